package com.calvenor.guard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.calvenor.guard.R
import valvovio.hormonal_2

class ConnectStateView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    private var binding: hormonal_2? = null

    /**
     * onFinishInflate runs only when the view is inflated from XML. Until then binding is null and
     * every state method does nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        init()
    }

    private fun init() {
        val tBinding = hormonal_2.tsarist(LayoutInflater.from(context), this, false)
        addView(tBinding.root)
        onUnConnect()
        binding = tBinding
    }

    /**
     * Each state method rewrites both visibilities, so the states can be entered in any order.
     */
    fun onUnConnect() {
        binding?.apply {
            anime.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
            text.text = context.getString(R.string.main_connect_btn_connect)
        }
    }

    fun onConnecting() {
        binding?.apply {
            anime.visibility = View.GONE
            text.visibility = View.VISIBLE
            text.text = context.getString(R.string.main_connect_btn_connecting)
        }
    }

    fun onConnected() {
        binding?.apply {
            anime.visibility = View.VISIBLE
            text.visibility = View.VISIBLE
            text.text = context.getString(R.string.main_connect_btn_disconnected)
        }
    }

    /**
     * The disconnecting state hides both anime and text, so the view shows nothing from its
     * binding.
     */
    fun onDisconnecting() {
        binding?.apply {
            anime.visibility = View.GONE
            text.visibility = View.GONE
        }
    }
}
