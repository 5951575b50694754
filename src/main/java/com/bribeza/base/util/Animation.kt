/*
 * Extension helpers that attach listeners to an AnimatorSet and build a scale animation for a
 * View. Each listener helper creates a listener, registers it with addListener and returns it, so
 * the caller can later pass it to removeListener. The single-event variants are inline with
 * crossinline lambdas, because the lambda runs later inside an anonymous listener object.
 */
package com.bribeza.base.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

inline fun AnimatorSet.doOnCancel(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
	val listener = object : Animator.AnimatorListener {
		override fun onAnimationRepeat(animation: Animator) {}
		override fun onAnimationEnd(animation: Animator) {}
		override fun onAnimationCancel(animation: Animator) {
			action(animation)
		}

		override fun onAnimationStart(animation: Animator) {}
	}
	addListener(listener)
	return listener
}

inline fun AnimatorSet.doOnStart(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
	val listener = object : Animator.AnimatorListener {
		override fun onAnimationRepeat(animation: Animator) {}
		override fun onAnimationCancel(animation: Animator) {}
		override fun onAnimationEnd(animation: Animator) {}
		override fun onAnimationStart(animation: Animator) {
			action(animation)
		}
	}
	addListener(listener)
	return listener
}

/**
 * Every callback defaults to a no-op, so callers name only the events they need. The lambdas are
 * passed to AnimatorCallbacks in start, end, cancel, repeat order, which matches its constructor.
 */
fun AnimatorSet.addAnimatorListener(
	onAnimationStart: (animator: Animator) -> Unit = {},
	onAnimationEnd: (animator: Animator) -> Unit = {},
	onAnimationCancel: (animator: Animator) -> Unit = {},
	onAnimationRepeat: (animator: Animator) -> Unit = {}
): Animator.AnimatorListener {
	val listener = AnimatorCallbacks(onAnimationStart, onAnimationEnd, onAnimationCancel, onAnimationRepeat)
	addListener(listener)
	return listener
}

inline fun AnimatorSet.doOnRepeat(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
	val listener = object : Animator.AnimatorListener {
		override fun onAnimationCancel(animation: Animator) {}
		override fun onAnimationEnd(animation: Animator) {}
		override fun onAnimationRepeat(animation: Animator) {
			action(animation)
		}

		override fun onAnimationStart(animation: Animator) {}
	}
	addListener(listener)
	return listener
}

/**
 * Scales both axes together over the given duration. For example, fromX = fromY = 0f and toX = toY
 * = 1f grows the view from nothing to full size. The set is returned unstarted, so the caller must
 * call start().
 */
fun View.tavel(duration: Long, fromX: Float, toX: Float, fromY: Float, toY: Float): AnimatorSet {
	val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", fromX, toX)
	val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", fromY, toY)
	return AnimatorSet().apply {
		playTogether(scaleXAnimator, scaleYAnimator)
		this.duration = duration
	}
}

/**
 * Runs action only on onAnimationEnd. Android also calls onAnimationEnd after a cancel, so action
 * runs for cancelled sets too.
 */
inline fun AnimatorSet.tsarist(crossinline action: (animator: Animator) -> Unit): Animator.AnimatorListener {
	val listener = object : Animator.AnimatorListener {
		override fun onAnimationCancel(animation: Animator) {}
		override fun onAnimationRepeat(animation: Animator) {}
		override fun onAnimationEnd(animation: Animator) {
			action(animation)
		}

		override fun onAnimationStart(animation: Animator) {}
	}
	addListener(listener)
	return listener
}
