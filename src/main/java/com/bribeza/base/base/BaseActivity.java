package com.bribeza.base.base;

import com.bribeza.base.util.again;

/**
 * The app's screens' base: localized (LocalizationActivity), and known as the current activity
 * while it is in front, until it is destroyed.
 */
public class BaseActivity extends LocalizationActivity {

    @Override
    protected void onResume() {
        super.onResume();
        again.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        if (again.getCurrentActivity() == this) {
            again.setCurrentActivity(null);
        }
        super.onDestroy();
    }
}
