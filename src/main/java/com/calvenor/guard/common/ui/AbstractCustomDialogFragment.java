/*
 * Base for dialog fragments whose content comes from subclasses: onCreateDialog builds an untitled
 * Dialog, stores the view returned by createContentView, sets it as content and then calls
 * initView, so findView and getContentView give results only from that point on.
 */
package com.calvenor.guard.common.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.bribeza.base.widget.BaseDialogFragment;

/**
 *
 * AbstractCustomDialogFragment 主要用来对话框类型 DialogFragment的基类；
 */
abstract public class AbstractCustomDialogFragment extends BaseDialogFragment {
    /**
     * 对话框内容View
     */
    private View contentView;

    /**
     * 根据ID获取控件View，内容View尚未创建时返回null
     */
    public <T extends View> T findView(final @IdRes int id) {
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    /**
     * 获取内容View
     */
    public View getContentView() {
        return contentView;
    }
    public abstract View createContentView();
    public abstract void initView();
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Stored before initView runs, so that initView can already reach its widgets through
        // findView.
        this.contentView = createContentView();
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the content view draw its own edges and corners.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initView();
        return dialog;
    }
}
