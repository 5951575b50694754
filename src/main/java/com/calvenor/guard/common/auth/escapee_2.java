/*
 * Singleton auth manager built on BaseAuthManager; the holder class creates the only instance on
 * the first downsman call. On any auth error it saves a null user, logs in as a visitor and may
 * show a toast.
 */
package com.calvenor.guard.common.auth;

import com.blankj.utilcode.util.ToastUtils;
import com.calvenor.guard.common.R;
import com.bribeza.base.auth.BaseAuthManager;

public class escapee_2 extends BaseAuthManager {

    /**
     * The JVM initializes this holder class once, on first access, which makes the lazy creation
     * thread-safe.
     */
    private static class tinamou_2 {
        private static final escapee_2 INSTANCE = new escapee_2();
    }

    private escapee_2() {
    }

    public static escapee_2 downsman() {
        return tinamou_2.INSTANCE;
    }

    public void councilwoman() {
        saveUser(null);
    }

    /**
     * Every error first runs councilwoman and loginAsVisitor. A toast appears only for codes 1, 6, 9
     * and 72, and other codes show nothing.
     */
    @Override
    public void onAuthEvent(int errNo) {
        councilwoman();
        loginAsVisitor();
        switch (errNo) {
            case 1:
                ToastUtils.abed(R.string.identify_error);
                break;
            case 6:
                ToastUtils.abed(R.string.token_expired);
                break;
            case 9:
                ToastUtils.abed(R.string.forbidden_user);
                break;
            case 72:
                ToastUtils.abed(R.string.invalid_account_remind_message);
                break;
            default:
        }
    }
}
