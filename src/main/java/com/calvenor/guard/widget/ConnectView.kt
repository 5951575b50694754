/*
 * Connect graphic with two looks. While unconnected, the static mainConnectAnim view shows and the
 * root runs home_connect_anim; while connecting or disconnecting, a looping frame animation plays
 * in mainConnectLottieView. Each state method switches which of the two is visible and starts or
 * clears the root animation. Before onFinishInflate the binding is null and every method does
 * nothing.
 */
package com.calvenor.guard.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.calvenor.guard.R
import valvovio.HomeConnectViewBinding

class ConnectView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var binding: HomeConnectViewBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    private fun init() {
        val tBinding = HomeConnectViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(tBinding.root)
        // Assigned before onUnConnectState, so that call finds the binding and starts the
        // animation.
        binding = tBinding
        //初始状态 未连接
        onUnConnectState()
    }

    fun onUnConnectState() {
        binding?.apply {
            mainConnectAnim.visibility = View.VISIBLE
            mainConnectLottieView.visibility = View.GONE
            // Loads a new animation on every call; startAnimation replaces any animation already
            // running on root.
            val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.home_connect_anim)
            root.startAnimation(rotateAnimation)
        }
    }

    fun onConnectedState() {
        binding?.apply {
            mainConnectAnim.visibility = View.VISIBLE
            mainConnectLottieView.visibility = View.GONE
            // The connected state keeps the static view but stops the root animation.
            root.clearAnimation()
        }
    }

    fun onConnectingState() {
        binding?.apply {
            mainConnectAnim.visibility = View.GONE
            mainConnectLottieView.visibility = View.VISIBLE
            // Cleared so the root animation no longer moves the view that holds the frame
            // animation.
            root.clearAnimation()
            mainConnectLottieView.setImageResource(R.drawable.connecting)
            (mainConnectLottieView.drawable as AnimationDrawable).apply {
                // With isOneShot false, the frames loop instead of stopping on the last one.
                isOneShot = false
                start()
            }
        }
    }

    fun onDisconnectingState() {
        binding?.apply {
            mainConnectAnim.visibility = View.GONE
            mainConnectLottieView.visibility = View.VISIBLE
            root.clearAnimation()
            // Uses the same drawable and loop as the connecting state, so the two states look the
            // same.
            mainConnectLottieView.setImageResource(R.drawable.connecting)
            (mainConnectLottieView.drawable as AnimationDrawable).apply {
                isOneShot = false
                start()
            }
        }
    }
}
