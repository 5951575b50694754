/*
 * Centered popup with a title, a subtitle and one button. It starts non-dismissable by back press
 * or outside touch, and its default button just closes it. The five-argument showWithText changes
 * the dismiss behavior and replaces the button listener on this instance, so later calls to the
 * shorter overloads keep those changes.
 */
package com.calvenor.guard.popup

import android.app.Activity
import android.view.Gravity
import android.view.animation.Animation
import valvovio.UpdateVersionPopBinding
import razerdp.basepopup.BasePopupWindow

class UpdatePopup(activity: Activity) : BasePopupWindow(activity.applicationContext) {

    /**
     * Inflated with the activity's inflater, although the popup itself is built on the application
     * context.
     */
    private val binding = UpdateVersionPopBinding.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        bindEvent()
        popupGravity = Gravity.CENTER
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    private fun bindEvent() {
        binding.singleOk.setOnClickListener {
            dismiss()
        }
    }

    fun showWithText(title: String, subTitle: String) {
        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        showPopupWindow()
    }

    fun showWithText(title: String, subTitle: String, buttonText: String) {
        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        // This button text stays on the instance, so a later two-argument call shows it too.
        binding.singleOk.text = buttonText
        showPopupWindow()
    }

    fun showWithText(
        title: String,
        subTitle: String,
        buttonText: String,
        dismissable: Boolean,
        doSomething: (() -> Unit)?
    ) {
        if (dismissable) {
            setBackPressEnable(true)
            setOutSideDismiss(true)
        } else {
            setBackPressEnable(false)
            setOutSideDismiss(false)
        }

        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        binding.singleOk.text = buttonText
        binding.singleOk.setOnClickListener {
            // When not dismissable, the button runs doSomething but leaves the popup open, so the
            // callback must close it if that is wanted.
            if (dismissable) {
                dismiss()
            }
            doSomething?.invoke()
        }

        showPopupWindow()
    }

}
