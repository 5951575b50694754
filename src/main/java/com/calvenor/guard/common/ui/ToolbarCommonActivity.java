/*
 * Base activity that places each subclass's layout under a shared toolbar. onCreate installs the
 * base layout through super.setContentView and then wires the toolbar and its back icon. A
 * subclass's setContentView(int) inflates into the content wrapper. The overridden findViewById
 * searches only that content, so base views are looked up through super.findViewById. A subclass
 * must call setContentView before using findViewById.
 */
package com.calvenor.guard.common.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.calvenor.guard.common.R;

public class ToolbarCommonActivity extends CommonActivity {
    private ViewGroup contentWrapper;
    private Toolbar toolbar;
    private View contentView;

    private void initView() {
        // super.findViewById is needed here because the override searches contentView, which is
        // still null.
        contentWrapper = super.findViewById(R.id.content_wrapper_view);

        toolbar = super.findViewById(R.id.toolbar_view);
        toolbar.setTitle(R.string.app_name_str);
        setSupportActionBar(toolbar);
        super
            .findViewById(R.id.toolbar_back_iv)
            .setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        try {
            // Ignores clicks that arrive while the activity is already going away.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            onBackPressed();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /** 只在子类设置的内容布局中查找 */
    @Override
    public <T extends View> T findViewById(@IdRes int id) {
        // contentView is null until setContentView(int) has run, so calling this earlier throws a
        // NullPointerException.
        return contentView.findViewById(id);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after the default back handling regardless of what that handling did.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_toolbar_base);
        initView();
    }

    /** 子类布局被添加到工具栏下方的内容容器中 */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        contentView = LayoutInflater
            .from(this)
            .inflate(layoutResID, contentWrapper, true);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes the title to the toolbar's own TextView, found in the base layout.
        TextView tvTitle = super.findViewById(R.id.toolbar_title_tv);
        tvTitle.setText(title);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }
}
