package com.calvenor.guard.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.calvenor.guard.R
import valvovio.vidette_2

class ConnectView(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    private var binding: vidette_2? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    /**
     * binding must be assigned before onUnConnectState, otherwise the initial state would be
     * skipped.
     */
    private fun init() {
        val tBinding = vidette_2.tsarist(LayoutInflater.from(context), this, false)
        addView(tBinding.root)
        binding = tBinding
        //初始状态 未连接
        onUnConnectState()
    }

    fun onUnConnectState() {
        binding?.apply {
            anime.visibility = View.VISIBLE
            connecting.visibility = View.GONE
            // The animation is loaded again on every call and runs on root until another state
            // calls clearAnimation.
            val rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.home_connect_anim)
            root.startAnimation(rotateAnimation)
        }
    }

    fun onConnectedState() {
        binding?.apply {
            anime.visibility = View.VISIBLE
            connecting.visibility = View.GONE
            // This stops the animation started in the unconnected state.
            root.clearAnimation()
        }
    }

    fun onConnectingState() {
        binding?.apply {
            anime.visibility = View.GONE
            connecting.visibility = View.VISIBLE
            root.clearAnimation()
            // The cast below throws ClassCastException unless R.drawable.connecting is an
            // AnimationDrawable.
            connecting.setImageResource(R.drawable.connecting)
            (connecting.drawable as AnimationDrawable).apply {
                // With isOneShot false, the frames keep looping.
                isOneShot = false
                start()
            }
        }
    }

    /**
     * This gives the same visuals as the connecting state.
     */
    fun onDisconnectingState() {
        binding?.apply {
            anime.visibility = View.GONE
            connecting.visibility = View.VISIBLE
            root.clearAnimation()
            connecting.setImageResource(R.drawable.connecting)
            (connecting.drawable as AnimationDrawable).apply {
                isOneShot = false
                start()
            }
        }
    }
}
