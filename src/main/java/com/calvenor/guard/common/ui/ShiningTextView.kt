/*
 * Draws text with a yellow-white-yellow gradient that sweeps horizontally, redrawing every 100 ms.
 * onSizeChanged builds the gradient and matrix, and nothing animates until it runs.
 */
package com.calvenor.guard.common.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet

class ShiningTextView(context: Context, attrs: AttributeSet?) : YoloTextView(context, attrs) {

  private var mPaint: Paint? = null
  private var mLinearGradient: LinearGradient? = null
  private var mGradientMatrix: Matrix? = null
  private var mViewWidth = 0
  private var mTranslate = 0

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    mGradientMatrix?.let {
      // 逐帧平移渐变，形成闪光扫过的效果
      mTranslate += mViewWidth / 5
      // With width 500, mTranslate steps 100, 200 up to 1000, then 1100 exceeds 1000 and resets to
      // -500, so the shine re-enters from the left.
      if (mTranslate > 2 * mViewWidth) {
        mTranslate = -mViewWidth
      }
      mGradientMatrix!!.setTranslate(mTranslate.toFloat(), 0f)
      mLinearGradient?.setLocalMatrix(mGradientMatrix)
      postInvalidateDelayed(100)
    }
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // Only the first measured width is kept, so later size changes rebuild the gradient with that
    // same width.
    if (mViewWidth == 0) {
      mViewWidth = w
    }
    if (mViewWidth > 0) {
      mPaint = paint
    }
    mLinearGradient = LinearGradient(
        0f,
        0f,
        mViewWidth.toFloat(),
        0f,
        intArrayOf(Color.parseColor("#FDDF61"), Color.parseColor("#ffffff"), Color.parseColor("#FDDF61")),
        null,
        Shader.TileMode.CLAMP
    )
    mPaint?.shader = mLinearGradient
    mGradientMatrix = Matrix()
  }
}
