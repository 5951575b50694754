/*
 * Animates a view from its current measured height to the height it wants at its parent's width.
 * It re-measures the view and hands both heights to HeightAnimator. When the animation ends, the
 * view's layout params go back to MATCH_PARENT by WRAP_CONTENT, so the fixed pixel height written
 * on each frame does not stick. The ViewHolder variant also locks the holder against recycling
 * while the animation runs. Callers change the content first, for example by hiding a child, and
 * then call expand, so it works for shrinking too.
 */
package com.calvenor.guard.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandAnimationUtil {

    public static Animator expand(View v) {
        View parent = (View) v.getParent();
        if (parent == null) {
            throw new IllegalStateException("Cannot animate the activity_summary of a view that has no parent");
        }
        // This is the height from before the content change, read before the measure below
        // overwrites it. For example, an item at 120 px that now measures 48 px after a child is
        // hidden animates from 120 to 48.
        int prevHeight = v.getMeasuredHeight();
        // Width is capped at the parent's width and height is unbounded, so the result is the full
        // height the content asks for.
        v.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        Animator animator = HeightAnimator.createHeightAnimator(v, prevHeight, v.getMeasuredHeight());
        animator.addListener(new ResetSizeListener(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return animator;
    }


    public static Animator expand(RecyclerView.ViewHolder vh) {
        View parent = (View) vh.itemView.getParent();
        if (parent == null) {
            throw new IllegalStateException("Cannot animate the activity_summary of a view that has no parent");
        }
        int prevHeight = vh.itemView.getMeasuredHeight();
        vh.itemView.measure(View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int newHeight = vh.itemView.getMeasuredHeight();

        Animator animator = HeightAnimator.createHeightAnimator(vh.itemView, prevHeight, newHeight);
        animator.addListener(new RecyclableListener(vh));
        animator.addListener(new ResetSizeListener(vh.itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return animator;
    }


    /**
     * Once the animation ends, this replaces the last animated pixel height with the given width
     * and height constants.
     */
    public static class ResetSizeListener extends AnimatorListenerAdapter {
        private final View view;
        private final int width;
        private final int height;


        public ResetSizeListener(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }


    /**
     * Keeps RecyclerView from reusing the holder while an animation resizes its itemView, and
     * releases it again on cancel or end.
     */
    public static class RecyclableListener extends AnimatorListenerAdapter {
        private final RecyclerView.ViewHolder holder;

        public RecyclableListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }


        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationStart(Animator animation) {
            holder.setIsRecyclable(false);
        }

    }
}
