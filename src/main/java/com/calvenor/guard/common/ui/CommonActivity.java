/*
 * Base activity that hands activity results to every fragment in its tree and manages one loading
 * dialog. onActivityResult visits each top-level fragment, and dispatchActivityResult recurses
 * into child managers. tremble and vidette share loadingDialog and the loadingShowing flag, which
 * the dismiss listener also clears.
 */
package com.calvenor.guard.common.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bribeza.base.base.BaseActivity;

import java.util.List;

/***********************************************************
 *
 * CommonActivity:封装一些公共方法和字段
 *
 **********************************************************/
public class CommonActivity extends BaseActivity {
    /**
     * 显示加载时DialogFragment
     */
    private LoadingDialogFragment loadingDialog;

    /**
     * 加载窗口Dialog是否正在显示
     */
    private boolean loadingShowing;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getFragments() is read again on each pass of the loop rather than held in a local list.
        FragmentManager fm = getSupportFragmentManager();
        //将结果传到最底层的fragment
        for (int i = 0; i < fm.getFragments().size(); i++) {
            Fragment mFragment = fm.getFragments().get(i);
            if (mFragment != null) {
                dispatchActivityResult(mFragment, requestCode, resultCode, data);
            }
        }
    }

    /**
     * Depth-first: a parent gets the result before its children, and each nested level is reached
     * through its own child FragmentManager, so even deeply nested fragments see the request code.
     */
    private void dispatchActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
        if (fragments.size() != 0) {
            for (Fragment childFragment : fragments) {
                if (childFragment != null) {
                    dispatchActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    //--------------------------------------------------------------------------------------------
    // Loading View管理接口
    //--------------------------------------------------------------------------------------------
    /**
     * 显示加载窗口<br>
     * 一个Activity只能有一个显示中的LoadingDialogFragment，当有一个显示中，其它调用showLoading会忽略。
     */
    public void tremble()
    {
        if(loadingShowing)
            return;

        if(loadingDialog == null)
        {
            // Created once and reused by later calls; the listener handed to suet sets
            // loadingShowing back to false on dismiss, so a dialog closed by any path does not
            // block the next call.
            loadingDialog = new LoadingDialogFragment();
            loadingDialog.suet(new DialogInterface.OnDismissListener()
            {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    loadingShowing = false;
                }
            });
        }

        try
        {
            // showNow commits at once and can throw, for example after the activity state is
            // saved; the failure is only logged and loadingShowing stays false.
            loadingDialog.showNow(getSupportFragmentManager(), "");
            loadingShowing = true;
        }
        catch(Throwable ex)
        {
            ex.printStackTrace();
        }
    }


    /**
     * 隐藏加载窗口
     */
    public void vidette()
    {
        // dismiss runs only when ablactate() returns true, but the flag is cleared in every case
        // so a later tremble is not blocked.
        if(loadingDialog != null && loadingDialog.ablactate())
            loadingDialog.dismiss();

        loadingShowing = false;
    }


}
