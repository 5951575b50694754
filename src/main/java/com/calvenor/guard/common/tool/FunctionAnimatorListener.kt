/*
 * Adapts four lambdas into a single Animator.AnimatorListener, so behaviour can be passed as
 * functions. Each callback hands its animator unchanged to the matching lambda, and all four
 * lambdas must be supplied.
 */
package com.calvenor.guard.common.tool

import android.animation.Animator

class FunctionAnimatorListener(
    private val onStartAction:(Animator)->Unit,
    private val onEndAction: (Animator) -> Unit,
    private val onCancelAction: (Animator) -> Unit,
    private val onRepeatAction: (Animator) -> Unit
):Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        onRepeatAction(animator)
    }

    override fun onAnimationEnd(animator: Animator) {
        onEndAction(animator)
    }

    override fun onAnimationStart(animator: Animator) {
        onStartAction(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
        onCancelAction(animator)
    }
}
