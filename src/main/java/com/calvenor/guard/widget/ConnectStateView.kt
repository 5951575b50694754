/*
 * Text-and-icon label for a connection phase: each public method sets the visibility of
 * connectedIcon and connectedText and picks a string for that phase. The layout is inflated in
 * onFinishInflate, so until then binding is null and the phase methods do nothing.
 */
package com.calvenor.guard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvenor.guard.R
import valvovio.ConnectStateViewBinding

class ConnectStateView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var binding: ConnectStateViewBinding? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    private fun init() {
        // Inflating with attachToRoot false and then calling addView adds the inflated root as
        // this FrameLayout's child exactly once.
        val tBinding = ConnectStateViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(tBinding.root)
        onUnConnect()
        binding = tBinding
    }

    fun onUnConnect() {
        binding?.apply {
            connectedIcon.visibility = View.VISIBLE
            connectedText.visibility = View.VISIBLE
            connectedText.text = context.getString(R.string.main_connect_btn_connect)
        }
    }

    fun onConnecting() {
        binding?.apply {
            // While connecting, the icon is hidden and only the text shows.
            connectedIcon.visibility = View.GONE
            connectedText.visibility = View.VISIBLE
            connectedText.text = context.getString(R.string.main_connect_btn_connecting)
        }
    }

    fun onConnected() {
        binding?.apply {
            connectedIcon.visibility = View.VISIBLE
            connectedText.visibility = View.VISIBLE
            connectedText.text = context.getString(R.string.main_connect_btn_disconnected)
        }
    }

    fun onDisconnecting() {
        // While disconnecting, both icon and text are hidden and no text is set.
        binding?.apply {
            connectedIcon.visibility = View.GONE
            connectedText.visibility = View.GONE
        }
    }
}
