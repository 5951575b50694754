/*
 * A TextView that reads yoloTextStyle once at construction and sets a weight: 1 uses the default
 * bold typeface, 2 adds a density-scaled outline, and other values leave the text as styled.
 */
package com.calvenor.guard.common.ui

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.calvenor.guard.common.R

/**
 * 文字粗细自定义style
 * 0 - 正常粗细
 * 1 - 中等粗细
 * 2 - 比中等粗细得粗
 */
open class YoloTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs){

  /**
   * 文字粗细自定义style = 0
   */
  private var textStyle: Int = 0

  init {
    initView(context, attrs)
  }

  private fun initView(context: Context, attrs: AttributeSet?) {

    /**
     * 初始化自定义属性值
     */
    context.theme.obtainStyledAttributes(
      attrs, R.styleable.YoloTextView, 0, 0
    ).apply {
      try {
        textStyle = getInt(R.styleable.YoloTextView_yoloTextStyle, 0)
      } finally {
        // The TypedArray must be recycled even if reading throws, hence the finally.
        recycle()
      }
    }

    when (textStyle) {
      1 -> setMiddleWeight()
      2 ->setBoldWeight()
    }

  }

  fun setBoldWeight(){
    paint.style = Paint.Style.FILL_AND_STROKE;
    // The outline scales with density, so at density 3 the stroke is 2.4 px.
    paint.strokeWidth = resources.displayMetrics.density * 0.8f
  }

  fun setMiddleWeight(){
    typeface = Typeface.defaultFromStyle(Typeface.BOLD);
  }

  fun setNormalWeight(){
    typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
  }
}
