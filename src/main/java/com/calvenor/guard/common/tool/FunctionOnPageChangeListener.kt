/*
 * Adapts three lambdas into a ViewPager.OnPageChangeListener. Each callback passes its arguments
 * straight through: the scroll state, the selected position, or the position with its offset
 * fraction and pixel offset.
 */
package com.calvenor.guard.common.tool

import androidx.viewpager.widget.ViewPager

class FunctionOnPageChangeListener (
    private val scrollStateAction: (Int) -> Unit,
    private val scrolledAction: (Int, Float, Int) -> Unit,
    private val selectedAction: (Int) -> Unit
):ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        scrollStateAction(state)
    }

    override fun onPageSelected(position: Int) {
        selectedAction(position)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        scrolledAction(position, positionOffset, positionOffsetPixels)
    }
}
