package com.calvenor.guard.common.ad.handler.handler

/**
 * 一些异常错误
 */
object AdErrors {
    //广告展示超限错误码
    const val SHOW_OVER_LIMIT_CODE: Int = 10003

    //广告展示超限异常描述
    const val SHOW_OVER_LIMIT_MESSAGE: String = "Show over limit"

    //广告点击错误码
    const val CLICK_OVER_LIMIT_CODE: Int = 10002

    //广告点击异常描述
    const val CLICK_OVER_LIMIT_MESSAGE: String = "Click over limit"

    //广告前端间隔错误码
    const val INTERVAL_NOT_EXPIRED_CODE: Int = 10001

    //广告前端间隔异常描述
    const val INTERVAL_NOT_EXPIRED_MESSAGE: String = "The interval has not expired"
}
