package com.bribeza.base.util

import android.animation.Animator

/**
 * Adapts four plain lambdas to Animator.AnimatorListener, forwarding each event and its Animator
 * unchanged to the matching callback. Every callback is required here, while addAnimatorListener
 * supplies no-op defaults.
 */
class AnimatorCallbacks(
	private val startCallback: (animator: Animator) -> Unit,
	private val endCallback: (animator: Animator) -> Unit,
	private val cancelCallback: (animator: Animator) -> Unit,
	private val repeatCallback: (animator: Animator) -> Unit
) : Animator.AnimatorListener {

	override fun onAnimationRepeat(animation: Animator) {
		repeatCallback(animation)
	}

	override fun onAnimationEnd(animation: Animator) {
		endCallback(animation)
	}

	override fun onAnimationCancel(animation: Animator) {
		cancelCallback(animation)
	}

	override fun onAnimationStart(animation: Animator) {
		startCallback(animation)
	}
}
