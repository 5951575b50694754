/*
 * A RecyclerView preset with fixed size and a default (vertical) LinearLayoutManager that can
 * bring an item to its top edge and relay scroll events to one callback. setScrollCallback
 * registers an OnRecyclerViewScrollImpl whose callback is this view. The view forwards scrolls to
 * the stored callback at once and scroll-state changes after a 200 ms delay. The listener is
 * removed when the view leaves the window. scrollToPositionWhenReady keeps pendingScroll and
 * targetPosition between calls, so a target beyond the visible range is aligned once scrolling
 * stops.
 */
package com.bribeza.base.widget.baserecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bribeza.base.util.ThreadUtils;

public class BaseRecyclerView extends RecyclerView implements
        OnRecyclerViewScrollImpl.ScrollCallback {

    private OnRecyclerViewScrollImpl.ScrollCallback callback;
    private OnRecyclerViewScrollImpl scrollListener;
    private boolean listenerAttached;
    /**
     * Set while a scroll toward a target past the visible range is running, and cleared by the
     * idle listener just before it retries targetPosition.
     */
    private boolean pendingScroll;
    private int targetPosition;
    /**
     * Guards the one-time registration of the idle listener in scrollToPositionWhenReady, so
     * repeated calls do not stack listeners.
     */
    private boolean pendingListenerAdded;


    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (callback != null) {
            callback.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // The callback field is read when the runnable runs, so a callback replaced within the 200
        // ms receives the event.
        if (scrollListener != null) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onScrollStateChanged(recyclerView, newState);
                    }
                }
            }, 200);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listenerAttached) {
            removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
        super.onDetachedFromWindow();
    }


    /**
     * 跳转到指定位置，目标在可见范围之后时滚动停止后会再次调用
     */
    public void scrollToPositionWhenReady(int index) {

        if (!pendingListenerAdded) {
            pendingListenerAdded = true;
            addOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        pendingScroll = false;
                        // If the target is now visible, this call takes the middle branch and
                        // aligns it to the top; otherwise it scrolls and waits for the next idle
                        // state.
                        scrollToPositionWhenReady(targetPosition);
                    }
                }

            });
        }
        // Nothing to align against until at least one child is laid out.
        if (getChildCount() == 0) {
            return;
        }
        int firstVisiblePosition = getChildLayoutPosition(getChildAt(0));
        int lastVisiblePosition = getChildLayoutPosition(getChildAt(getChildCount() - 1));
        if (index < firstVisiblePosition) {//如果跳转位置在第一个可见位置之前，就smoothScrollToPosition可以直接跳转
            this.smoothScrollToPosition(index);
        } else if (index <= lastVisiblePosition) {//跳转位置在第一个可见位置之后
            // Example: with positions 10 to 15 visible and index 12, movePosition is 2, and
            // scrolling by that child's top moves item 12 to the top edge.
            int movePosition = index - firstVisiblePosition;
            if (movePosition >= 0 && movePosition < this.getChildCount()) {
                int top = this.getChildAt(movePosition).getTop();
                this.smoothScrollBy(0, top);
            }

        } else {//如果要跳转的位置在当前可见的范围之后，则先使用smoothScrollToPosition（），滚动停止后再次调用scrollToPositionWhenReady（）
            // The target only comes into view here, so it is remembered and aligned once the
            // scroll stops.
            this.smoothScrollToPosition(index);
            targetPosition = index;
            pendingScroll = true;
        }
    }

    /**
     * 设置滚动回调监听
     */
    public BaseRecyclerView setScrollCallback(OnRecyclerViewScrollImpl.ScrollCallback cb) {
        callback = cb;
        if (scrollListener == null) {
            scrollListener = new OnRecyclerViewScrollImpl();
        } else {
            // Removing before re-adding keeps a single registration when the callback is replaced.
            removeOnScrollListener(scrollListener);
        }
        addOnScrollListener(scrollListener);
        scrollListener.setCallback(this);
        listenerAttached = true;

        return this;
    }


}
