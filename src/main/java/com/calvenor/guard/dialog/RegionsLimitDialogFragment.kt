/*
 * A non-cancelable full-screen dialog whose OK button sends the user to the launcher, with hidden
 * gestures on the title and a second text view. Taps are counted per view, and a long press after
 * exactly nine taps either shows the stored user's uid on the title or writes the whitelist flag
 * and dismisses. Once the uid is shown, later title long presses call tsarist, and a tinamou value
 * of 0 also writes the whitelist flag.
 */
package com.calvenor.guard.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.calvenor.guard.R
import com.calvenor.guard.dialog.base.BaseFullScreenDialogFragment
import com.calvenor.guard.HomeTimeHelper
import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.viewmodel.escapee_2
import com.bribeza.cache.storage.suet_2.mailcatcher
import valvovio.DialogRegionsLimitBinding

class RegionsLimitDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener,
  View.OnLongClickListener {

  companion object {
    @JvmStatic
    fun hormonal(manager: FragmentManager): RegionsLimitDialogFragment {
      // Shows the dialog, tagged with its simple class name, before returning it.
      return RegionsLimitDialogFragment().apply {
        show(manager, RegionsLimitDialogFragment::class.java.simpleName)
      }
    }
  }

  private var titleClickCount = 0

  /**
   * Built directly by the factory rather than through a ViewModelProvider store, so each fragment
   * instance gets a new view model that is not kept across recreation.
   */
  private val viewModel = ViewModelProvider.AndroidViewModelFactory(BaseApplication.elravan.escapee())
    .create(escapee_2::class.java)
  private lateinit var binding: DialogRegionsLimitBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    binding = DialogRegionsLimitBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    isCancelable = false
    binding.dialogRegionsTittle.setOnLongClickListener(this)
    binding.dialogRegionsTittle.setOnClickListener(this)
    binding.dialogRegionsLimitOk.setOnClickListener(this)
    binding.tvWhiteUser.setOnLongClickListener(this)
    binding.tvWhiteUser.setOnClickListener(this)

    viewModel.tinamou().observe(this, Observer {
      if (it == 0) {
        mailcatcher("sp_key_app_white_list_user", true)
      }
    })
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.dialog_regions_limit_ok -> try {
        // Any failure, including an activity that is null or not an AppCompatActivity, is printed
        // and swallowed, and the dialog stays open.
        HomeTimeHelper.goToLauncher(activity as AppCompatActivity)
      } catch (e: Throwable) {
        e.printStackTrace()
      }

      R.id.dialog_regions_tittle -> titleClickCount++

      R.id.tv_white_user -> whiteUserClickCount++
    }
  }

  private var uidShown = false

  override fun onLongClick(v: View): Boolean {
    when (v.id) {
      R.id.dialog_regions_tittle -> {
        if (uidShown) {
          viewModel.tsarist()
        } else {
          // Exactly nine taps are needed: the counter only grows, so ten or more taps never reveal
          // the uid.
          if (titleClickCount == 9) {
            BaseAuthManager.currentUserOrStored()?.let {
              uidShown = true
              binding.dialogRegionsTittle.text = it.uid
            } ?: let {
              binding.dialogRegionsTittle.text = "User error"
            }
          }
        }
      }

      R.id.tv_white_user -> {
        if (whiteUserClickCount == 9) {
          mailcatcher("sp_key_app_white_list_user", true)
          dismiss()
        }
      }
    }
    // Returning true consumes every long press, so no click fires after it.
    return true
  }

  private var whiteUserClickCount = 0
}
