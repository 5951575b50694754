/*
 * Extension functions that build, but do not start, an AnimatorSet scaling a view on both axes
 * together over one duration, so the caller must call start() on the result.
 */
package com.calvenor.guard.common.tool

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

/**
 * 缩放动画
 */
fun View.scaleTo(
    duration: Long,
    scaleX: Float,
    scaleY: Float,
): AnimatorSet {
    // Both axes start from 1f rather than the view's current scale, so a view already scaled jumps
    // to 1f when the set starts.
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1f, scaleX)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1f, scaleY)
    return AnimatorSet().apply {
        playTogether(scaleXAnimator, scaleYAnimator)
        this.duration = duration
    }
}

fun View.scaleBetween(
    duration: Long,
    scaleXStart: Float,
    scaleXEnd: Float,
    scaleYStart: Float,
    scaleYEnd: Float,
): AnimatorSet {
    val scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", scaleXStart, scaleXEnd)
    val scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", scaleYStart, scaleYEnd)
    return AnimatorSet().apply {
        playTogether(scaleXAnimator, scaleYAnimator)
        this.duration = duration
    }
}
