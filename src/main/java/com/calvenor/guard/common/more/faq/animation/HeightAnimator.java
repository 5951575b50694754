/*
 * Builds an integer animator between two heights. On every frame it writes the current value into
 * the view's layout height and reapplies the params, so layout runs on each frame. No duration is
 * set here; callers set it.
 */
package com.calvenor.guard.common.more.faq.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimator {


    public static Animator createHeightAnimator(View v, int start, int end) {
        ValueAnimator va = ValueAnimator.ofInt(start, end);
        va.addUpdateListener(new HeightUpdateListener(v));
        return va;
    }


    public static class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

        private final View view;

        public HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = (Integer) valueAnimator.getAnimatedValue();
            view.setLayoutParams(lp);
        }
    }

}
