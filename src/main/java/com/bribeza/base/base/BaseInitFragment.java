/*
 * Fragment base that inflates the layout id from getLayout into rootView, then calls initData once
 * the activity is created, so subclasses supply only a layout and setup code.
 */
package com.bribeza.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseInitFragment extends BaseFragment implements LayoutInit {

    public View rootView;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already set here unless inflation failed.
        initData(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Any inflation failure is logged and null returned, leaving rootView unchanged;
        // subclasses must cope with that.
        try {
            rootView = LayoutInflater.from(getContext()).inflate(getLayout(), container, false);
            return rootView;
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return null;
    }
}
