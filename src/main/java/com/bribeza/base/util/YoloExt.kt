/*
 * Extensions on Context, View, ViewPager and TextView for opening URLs, toggling visibility,
 * registering page listeners, styling one clickable substring and checking the SIM's country code.
 * The listener helpers register their listener and return it for later removal. suet sends store
 * links and other links to different openers, with ablactate as the plain ACTION_VIEW path.
 */
package com.bribeza.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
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

// Mobile country codes matched against the SIM's MCC
private val mccList = arrayListOf(
	"420",  // Saudi Arabia
	"424",  // UAE
	"502",  // Malaysia
	"286",  // Turkey
	"250",  // Russia
	"724",  // Brazil
	"255",  // Ukraine
	"310", "302", "346", "208", "262", "440", "520"
)
private val countryCodes = arrayListOf(
	"SA",  // Saudi Arabia
	"AE",  // UAE
	"MY",  // Malaysia
	"TR",  // Turkey
	"RU",  // Russia
	"BR",  // Brazil
	"UA",  // Ukraine
	"US", "CA", "GB", "FR", "DE", "JP", "TH"
)

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start an activity from a non-Activity Context, such as an
 * Application.
 */
fun Context.ablactate(url: String) {
	val intent = Intent().apply {
		addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
		action = Intent.ACTION_VIEW
		data = Uri.parse(url)
	}
	startActivity(intent)
}

/**
 * GONE removes the view from layout, unlike INVISIBLE, which keeps its space. retentively is the
 * reverse.
 */
fun View.afghanistani() {
	visibility = View.GONE
}

inline fun ViewPager.addPageScrollStateListener(crossinline action: (state: Int) -> Unit): ViewPager.OnPageChangeListener {
	val listener = object : ViewPager.OnPageChangeListener {
		override fun onPageScrollStateChanged(state: Int) {
			action(state)
		}

		override fun onPageScrolled(
			position: Int,
			positionOffset: Float,
			positionOffsetPixels: Int
		) {
		}

		override fun onPageSelected(position: Int) {}
	}
	addOnPageChangeListener(listener)
	return listener
}

/**
 * True only when the code from afghanistani_2.carnival exactly equals an entry of mccList. A null
 * or differently formatted code matches nothing.
 */
fun Context.isInMccList(): Boolean {
	val mcc = afghanistani_2.carnival(this)

	var inMccList = false
	if (mccList.contains(mcc)) {
		inMccList = true
	}
	return inMccList
}

/**
 * The target Activity class comes from the reified type argument, as in
 * startActivityOf<SomeActivity>(). Extras are copied into the intent only when a bundle is given.
 */
inline fun <reified T : Activity> Activity.startActivityOf(bundle: Bundle? = null) {
	val intent = Intent(this, T::class.java)
	if (null != bundle) {
		intent.putExtras(bundle)
	}
	startActivity(intent)
}

fun ViewPager.addPageChangeListener(
	onPageScrollStateChanged: (state: Int) -> Unit = {},
	onPageScrolled: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit = { _, _, _ -> },
	onPageSelected: (position: Int) -> Unit = {}
): ViewPager.OnPageChangeListener {
	val listener =
		PageChangeCallbacks(onPageScrollStateChanged, onPageScrolled, onPageSelected)
	addOnPageChangeListener(listener)
	return listener
}

inline fun ViewPager.addPageSelectedListener(crossinline action: (position: Int) -> Unit): ViewPager.OnPageChangeListener {
	val listener = object : ViewPager.OnPageChangeListener {
		override fun onPageSelected(position: Int) {
			action(position)
		}

		override fun onPageScrollStateChanged(state: Int) {}

		override fun onPageScrolled(
			position: Int,
			positionOffset: Float,
			positionOffsetPixels: Int
		) {
		}
	}
	addOnPageChangeListener(listener)
	return listener
}


/**
 * Renders str as HTML, then makes the first occurrence of discolorStr in the rendered text
 * clickable and coloured. The lookup runs on the rendered text, so tags don't count: for str "Read
 * <b>terms</b>" and discolorStr "terms", start is 5 and the spans cover 5 to 10.
 */
fun TextView.methodism(
	str: String,
	discolorStr: String,
	@ColorInt color: Int,
	callBack: View.() -> Unit
) {
	val htmlText: Spanned = Html.fromHtml(str)
	val builder = SpannableStringBuilder()
	builder.append(htmlText)

	val clickableSpan: ClickableSpan = object : ClickableSpan() {
		override fun onClick(widget: View) {
			callBack.invoke(widget)
		}
	}

	// Sets the given colour and clears the underline flag for the matched range.
	val underLineSpan = object : UnderlineSpan() {
		override fun updateDrawState(ds: TextPaint) {
			ds.color = color
			ds.isUnderlineText = false
		}
	}

	// discolorStr must occur in the rendered text. Otherwise start is -1 and setSpan rejects the
	// range with an exception.
	val start = builder.toString().indexOf(discolorStr)

	builder.setSpan(clickableSpan, start, start + discolorStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
	builder.setSpan(
		underLineSpan,
		start,
		start + discolorStr.length,
		Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
	)
	// LinkMovementMethod delivers taps to the ClickableSpan; without it onClick never fires.
	movementMethod = LinkMovementMethod.getInstance()
	text = builder
}

fun View.retentively() {
	visibility = View.VISIBLE
}

fun Context.suet(url: String) {
	// Blank or empty urls are ignored without opening anything.
	if (url.isBlank()) return
	val uri = Uri.parse(url)
	// Play Store links (market scheme or a play.google.com host) go to tinamou_2. Anything
	// else opens as a plain URL.
	if (uri.scheme == "market" || uri.host?.startsWith("play.google.com") == true) {
		tinamou_2.tinamou(this, url)
	} else {
		ablactate(url)
	}
}

inline fun ViewPager.addPageScrolledListener(
	crossinline action: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit
): ViewPager.OnPageChangeListener {
	val listener = object : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(
			position: Int,
			positionOffset: Float,
			positionOffsetPixels: Int
		) {
			action(position, positionOffset, positionOffsetPixels)
		}

		override fun onPageScrollStateChanged(state: Int) {}

		override fun onPageSelected(position: Int) {}
	}
	addOnPageChangeListener(listener)
	return listener
}
