/*
 * Gives dialog fragments a title-less, full-screen window in two steps: the style is set in
 * onCreate, and the window size and background are set in onStart.
 */
package com.calvenor.guard.dialog.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.bribeza.base.widget.BaseDialogFragment;

/**
 * A dialog without a title whose window fills the screen; the layout draws its own background.
 */
public class BaseFullScreenDialogFragment extends BaseDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, and onCreate runs before that;
        // theme 0 keeps the default theme for the style.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // getDialog() is null when the fragment shows no dialog, so nothing is resized then.
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
