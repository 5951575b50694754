/*
 * Shows or hides a holder's expandable child view, either at once or by animating the item's
 * height through ExpandAnimationUtil, and SingleExpandController keeps at most one adapter
 * position expanded. Collapsing hides the child first and then shrinks the item. Expanding makes
 * the child visible first, grows the item while the child keeps its current alpha, and then fades
 * it in. The callback is told the final state once the height animation stops.
 */
package com.calvenor.guard.common.more.faq.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VisibilityAnimations {
    /**
     * The holder type must be both a ViewHolder and an ExpandableHolder.
     */
    public interface ExpandCallback<VH extends RecyclerView.ViewHolder & ExpandableHolder> {
        /**
         * @param fullyExpanded true if the view was fully expanded after the animation, false if it was fully collapsed
         */
        void onExpandChanged(VH vh, boolean fullyExpanded);
    }

    public interface ExpandableHolder {
        View getExpandView();
    }

    public static void collapse(final RecyclerView.ViewHolder vh, final View v, boolean animate, final ExpandCallback callback) {
        if (animate) {
            // GONE must be set before the re-measure in ExpandAnimationUtil.expand, so that the
            // target height leaves this view out.
            v.setVisibility(View.GONE);
            Animator a = ExpandAnimationUtil.expand(vh);
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    v.setVisibility(View.GONE);
                    v.setAlpha(0);
                    if (callback != null) {
                        //noinspection unchecked
                        callback.onExpandChanged(vh, false);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    v.setVisibility(View.GONE);
                    // Alpha 0 leaves the view ready for the fade-in that expand starts after the
                    // height animation.
                    v.setAlpha(0);
                    if (callback != null) {
                        //noinspection unchecked
                        callback.onExpandChanged(vh, false);
                    }
                }
            });
            a.setDuration(300);
            a.start();
        } else {
            v.setVisibility(View.GONE);
            v.setAlpha(0);
        }
    }

    public static void expand(final RecyclerView.ViewHolder vh, final View v, boolean animate, final ExpandCallback callback) {
        // Unlike collapse, a null child is ignored.
        if (v == null) return;

        if (animate) {
            // VISIBLE is set before measuring so the item grows to include the child, and the
            // child's alpha stays unchanged until the height animation ends.
            v.setVisibility(View.VISIBLE);
            Animator a = ExpandAnimationUtil.expand(vh);
            a.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Fade the view in to full opacity
                    Animator a = ObjectAnimator.ofFloat(v, View.ALPHA, 1);
                    // The fade changes no size, but it still holds the holder against recycling
                    // until it finishes.
                    a.addListener(new ExpandAnimationUtil.RecyclableListener(vh));
                    a.start();
                    if (callback != null) {
                        //noinspection unchecked
                        callback.onExpandChanged(vh, true);
                    }
                }
            });
            a.setDuration(300);
            a.start();
        } else {
            v.setVisibility(View.VISIBLE);
            v.setAlpha(1);
        }

    }

    public static class SingleExpandController<VH extends RecyclerView.ViewHolder & ExpandableHolder> {
        /**
         * Adapter position of the one expanded item, or NO_POSITION when nothing is expanded.
         */
        private int expandedPosition = RecyclerView.NO_POSITION;

        public void toggle(final VH vh, final ExpandCallback callback) {
            // Toggling the expanded item collapses it; toggling any other item expands that one
            // and collapses the item that was expanded before.
            if (expandedPosition == vh.getPosition()) {
                // unexpand
                expandedPosition = RecyclerView.NO_POSITION;
                collapse(vh, vh.getExpandView(), true, callback);
            } else {
                // get previous position and expand this one
                int prevPosition = expandedPosition;
                expandedPosition = vh.getPosition();
                expand(vh, vh.getExpandView(), true, callback);

                // unexpand the previous
                RecyclerView recyclerView = (RecyclerView) vh.itemView.getParent();
                //noinspection unchecked
                VH prevVH = (VH) recyclerView.findViewHolderForPosition(prevPosition);
                // findViewHolderForPosition gives null when the previous position has no holder at
                // the moment. In that case only the stored position changes, and updateState
                // collapses that item when it is bound again.
                if (prevVH != null) {
                    collapse(prevVH, prevVH.getExpandView(), true, callback);
                }
            }
        }

        /**
         * Applies the stored state with no animation and no callback, for use when a holder is
         * bound to a position.
         */
        public void updateState(final VH vh, int position) {
            if (position == expandedPosition) {
                expand(vh, vh.getExpandView(), false, null);
            } else {
                collapse(vh, vh.getExpandView(), false, null);
            }
        }

        public boolean isExpanded(final VH vh) {
            return expandedPosition == vh.getPosition();
        }
    }
}
