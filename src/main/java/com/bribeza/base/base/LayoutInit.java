package com.bribeza.base.base;

import android.os.Bundle;

/**
 * 页面如何初始化内容.
 */
public interface LayoutInit {

    /**
     * 页面对应的资源文件.
     */
    int getLayout();

    /**
     * 数据初始化.
     */
    void initData(Bundle savedInstanceState);
}
