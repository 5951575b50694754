/*
 * Listener callbacks escapee_2 invokes on refresh, plain signal, and delivery.
 */
package com.bribeza.base.installl;

import com.bribeza.base.installl.bean.InstallInfoBean;

public interface tinamou_2 {
    void again();

    void tinamou();
    void escapee(boolean utmSource, InstallInfoBean infoBean);
}
