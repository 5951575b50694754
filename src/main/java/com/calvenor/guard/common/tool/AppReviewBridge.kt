/*
 * Forwards review requests, the reviewed-state check and the review prompt straight to
 * AppReviewHelper.escapee, keeping no state or logic of its own.
 */
package com.calvenor.guard.common.tool

import com.bribeza.base.install.AppReviewHelper

/**
 * 应用评分桥接类，连接 base 模块的 AppReviewHelper
 */
object AppReviewBridge {
    
    /**
     * 请求应用评分
     * @param callback 评分结果回调
     */
    fun requestReview(callback: (Boolean) -> Unit) {
        AppReviewHelper.escapee.methodism(callback)
    }
    
    /**
     * 检查是否已经评分过
     */
    fun isReviewed(): Boolean {
        return AppReviewHelper.escapee.classified()
    }
    
    /**
     * 显示评分提示
     */
    fun showReviewPrompt() {
        AppReviewHelper.escapee.carnival()
    }
}
