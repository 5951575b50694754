package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface InstallCallback {
    void refresh();

    void ready();
    /**
     * The boolean passed in is isYoadxSource(), not a utm source.
     */
    void onInstallInfo(boolean utmSource, InstallInfoBean infoBean);
}
