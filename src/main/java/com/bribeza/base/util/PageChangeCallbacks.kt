/*
 * Adapts three lambdas to ViewPager.OnPageChangeListener, passing each event's arguments straight
 * through. ViewPager.addPageChangeListener builds one with no-op defaults and registers it.
 */
package com.bribeza.base.util

import androidx.viewpager.widget.ViewPager

class PageChangeCallbacks(
	private val scrollStateCallback: (state: Int) -> Unit,
	private val scrolledCallback: (position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit,
	private val selectedCallback: (position: Int) -> Unit
) : ViewPager.OnPageChangeListener {
	override fun onPageScrollStateChanged(state: Int) {
		scrollStateCallback(state)
	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
		scrolledCallback(position, positionOffset, positionOffsetPixels)
	}

	override fun onPageSelected(position: Int) {
		selectedCallback(position)
	}
}
