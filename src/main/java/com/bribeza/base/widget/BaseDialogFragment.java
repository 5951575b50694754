package com.bribeza.base.widget;

import androidx.fragment.app.DialogFragment;

/**
 * The base of the app's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
