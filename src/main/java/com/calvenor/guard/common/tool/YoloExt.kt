/*
 * Extension helpers for starting activities, toggling view visibility, attaching lambda-based
 * listeners to AnimatorSet and ViewPager, and making part of a TextView clickable. Every
 * add-listener helper builds a listener, registers it on the receiver and returns it to the
 * caller. The combined helpers wrap the adapter classes and use no-op defaults. The single-event
 * helpers use anonymous objects whose other callbacks are empty.
 */
package com.calvenor.guard.common.tool

import android.animation.Animator
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.viewpager.widget.ViewPager

/**
 * Reified T lets T::class.java be resolved at the call site, as in launchActivity<SomeActivity>().
 * Extras are copied into the intent only when the bundle is non-null.
 */
inline fun <reified T: Activity> Activity.launchActivity(bundle: Bundle? = null){
    val intent = Intent(this, T::class.java)
    bundle?.also {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun View.show(){
    this.visibility = View.VISIBLE
}

fun View.hide(){
    // GONE, unlike INVISIBLE, also takes the view out of layout, so the views around it take up
    // its space.
    this.visibility = View.GONE
}

/**
 * Every parameter defaults to an empty lambda, so callers name only the events they need, for
 * example addOnAnimatorListener(onAnimationEnd = { ... }).
 */
fun AnimatorSet.addOnAnimatorListener(
    onAnimationStart: (Animator) -> Unit = {},
    onAnimationEnd: (Animator) -> Unit = {},
    onAnimationCancel: (Animator) -> Unit = {},
    onAnimationRepeat: (Animator) -> Unit = {}
): Animator.AnimatorListener{
    return FunctionAnimatorListener(
        onStartAction = onAnimationStart,
        onEndAction = onAnimationEnd,
        onCancelAction = onAnimationCancel,
        onRepeatAction = onAnimationRepeat
    ).also {
        this.addListener(it)
    }
}
/**
 * Only start events reach action; repeat, end and cancel do nothing. The three helpers below
 * follow the same pattern, each forwarding just one event.
 */
fun AnimatorSet.addOnStartListener(action:(Animator)->Unit): Animator.AnimatorListener{
    return object :Animator.AnimatorListener{
        override fun onAnimationStart(animator: Animator) {
            action(animator)
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }

    }.also {
        this.addListener(it)
    }
}

/**
 * Android also calls onAnimationEnd after a cancel, so this action runs both when the set finishes
 * and when it is cancelled.
 */
fun AnimatorSet.addOnEndListener(action: (Animator)->Unit): Animator.AnimatorListener{
    return object: Animator.AnimatorListener{
        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {
            action(animator)
        }

        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }

    }.also {
        this.addListener(it)
    }
}

fun AnimatorSet.addOnCancelListener(action: (Animator) -> Unit): Animator.AnimatorListener{
    return object: Animator.AnimatorListener{
        override fun onAnimationCancel(animator: Animator) {
            action(animator)
        }

        override fun onAnimationRepeat(animator: Animator) {

        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {

        }

    }.also {
        this.addListener(it)
    }
}

fun AnimatorSet.addOnRepeatListener(action: (Animator)->Unit): Animator.AnimatorListener{
    return object: Animator.AnimatorListener{
        override fun onAnimationRepeat(animator: Animator) {
            action(animator)
        }

        override fun onAnimationEnd(animator: Animator) {

        }

        override fun onAnimationStart(animator: Animator) {

        }

        override fun onAnimationCancel(animator: Animator) {

        }

    }.also {
        this.addListener(it)
    }
}

/**
 * The inner call resolves to ViewPager's own member addOnPageChangeListener(listener), not to this
 * extension. A member wins over an extension with a matching signature, so the call does not
 * recurse.
 */
fun ViewPager.addOnPageChangeListener(
    onPageScrollStateChanged:(Int) ->Unit = {},
    onPageScrolled: (Int, Float, Int)->Unit = {_, _, _ -> },
    onPageSelected: (Int) -> Unit = {}
): ViewPager.OnPageChangeListener {
    return FunctionOnPageChangeListener(
        scrollStateAction = onPageScrollStateChanged,
        scrolledAction = onPageScrolled,
        selectedAction = onPageSelected
        ).also {
        this.addOnPageChangeListener(it)
    }
}

fun ViewPager.addOnPageSelectedListener(action: (Int)->Unit): ViewPager.OnPageChangeListener{
    return object :ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            action(position)
        }

    }.also {
        this.addOnPageChangeListener(it)
    }
}

fun ViewPager.addOnPageScrolledListener(action: (Int, Float, Int) -> Unit): ViewPager.OnPageChangeListener{
    return object: ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            action(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {

        }

    }.also {
        this.addOnPageChangeListener(it)
    }
}

/**
 * state is one of ViewPager's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING or SCROLL_STATE_SETTLING
 * constants.
 */
fun ViewPager.addOnPageScrollStateChangedListener(action: (Int) -> Unit): ViewPager.OnPageChangeListener{
    return object: ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {
            action(state)
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {

        }

    }.also {
        this.addOnPageChangeListener(it)
    }
}

/**
 * Indexes come from the parsed plain text, not the raw markup, and cover only the first occurrence
 * of discolorStr. For example, str "Agree to <b>Terms</b>" with discolorStr "Terms" gives the
 * range 9 to 14. discolorStr must appear in the parsed text, because indexOf supplies the span
 * start.
 */
fun TextView.setClickableSpan
            (str: String, discolorStr: String,
             @ColorInt color: Int,
             callBack: (View)->Unit) {

    // LinkMovementMethod routes taps to ClickableSpan.onClick; without it the span is drawn but
    // taps do nothing.
    this.movementMethod = LinkMovementMethod.getInstance()
    val result = SpannableStringBuilder()
    val spanned = Html.fromHtml(str)
    result.append(spanned)
    // SPAN_INCLUSIVE_EXCLUSIVE widens the span over text inserted at its start but not at its end.
    // onClick passes the tapped view to callBack.
    result.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            callBack(widget)
        }
    }, result.toString().indexOf(discolorStr), result.toString().indexOf(discolorStr)+discolorStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

    // By default ClickableSpan draws with the link colour and an underline. This second span over
    // the same range applies the requested color instead.
    result.setSpan(object:UnderlineSpan(){
        override fun updateDrawState(ds: TextPaint) {
            //수퍼 클래스를 호출하지 않고 밑줄을 끄므로, 대상 텍스트는 밑줄 없이 지정한 색으로만 그려진다.
            ds.color = color
            ds.isUnderlineText = false
        }
    }, result.toString().indexOf(discolorStr), result.toString().indexOf(discolorStr)+discolorStr.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    this.text = result

}
