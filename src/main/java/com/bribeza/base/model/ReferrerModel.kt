package com.bribeza.base.model

/**
 * The install-attribution settings read from the asset yolo_referrer.properties.
 */
class ReferrerModel {
    var appsflyerKey: String = ""
}
