package com.bribeza.base.model;

/**
 * The referrer library's settings, read from its properties asset.
 */
public class ReferrerModel {
    public String appsflyerKey = "";
}
