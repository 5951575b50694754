/*
 * A scroll listener that tracks the last visible adapter position and notifies a ScrollCallback
 * when scrolling stops near the end of the list. onScrolled forwards every scroll, detects the
 * layout manager type once and refreshes lastVisiblePosition. onScrollStateChanged reads that
 * stored value, so its near-end test depends on an earlier onScrolled call.
 */
package com.bribeza.base.widget.baserecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Desc : recyclerView滑动监听
 **/
public class OnRecyclerViewScrollImpl extends RecyclerView.OnScrollListener {

    private ScrollCallback callback;
    private int scrollState = 0;

    /**
     * Starts at 0 and is updated only in onScrolled, so a state change before any scroll compares
     * against 0.
     */
    private int lastVisiblePosition;

    /**
     * 布局管理器类型
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * 每列最后可见的位置
     */
    private int[] spanLastPositions;

    public interface ScrollCallback {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState);
        public void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }


    /**
     * 自动识别布局管理器
     */
    public enum LAYOUT_MANAGER_TYPE {

        LINEAR, GRID, STAGGERED_GRID
    }

    /**
     * 找到最大的一个
     */
    private int findMaxPosition(int[] lastPositions) {

        // Expects a non-empty array; for spans ending at 7, 9 and 8 it returns 9.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        this.scrollState = newState;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        final int visibleItemCount = layoutManager.getChildCount();
        final int totalItemCount = layoutManager.getItemCount();

        //滚动停止且接近底部时回调
        if (visibleItemCount > 0
                && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= totalItemCount - 2) {
            // Reached only when children exist, the state is idle and the last visible position is
            // within the last two items: with 20 items, positions 18 and 19 pass.
            if (callback != null){
                callback.onScrollStateChanged(recyclerView,newState);
            }
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (callback != null){
            callback.onScrolled(recyclerView,dx,dy);
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The type is cached on the first scroll and not checked again, so later scrolls cast to
        // that first type.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                // Any other layout manager makes the first scroll fail with this exception.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
        case LINEAR:
            lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
            break;
        case GRID:

        	lastVisiblePosition =  ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();

            break;
        case STAGGERED_GRID:

            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
            // Sized once from the span count on first use, then refilled in place on each scroll.
            if (spanLastPositions == null) {
                spanLastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
            }
            staggeredGridLayoutManager.findLastVisibleItemPositions(spanLastPositions);
            // The furthest span decides, so the near-end test passes once any column reaches the
            // last two items.
            lastVisiblePosition = findMaxPosition(spanLastPositions);
            break;
        default:
            break;

        }

    }

    public void setCallback(ScrollCallback callback) {
        this.callback = callback;
    }
}
