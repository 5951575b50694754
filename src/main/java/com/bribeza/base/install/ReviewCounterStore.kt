/*
 * Stores two things through suet_2 under two fixed keys: the review info, and a boolean flag that
 * AppReviewHelper checks before going to the network. A new VersionReviewInfo and false are passed
 * alongside the keys when reading back.
 */
package com.bribeza.base.install

import com.bribeza.base.install.bean.VersionReviewInfo
import com.bribeza.cache.storage.suet_2

object ReviewCounterStore {
    const val COUNTER_KEY = "sp_key_common_request_cv_counter"
    const val INFO_KEY = "sp_key_common_request_cv_counter_info"

    /**
     * AppReviewHelper only ever calls this with true.
     */
    fun saveCounter(value: Boolean) {
        suet_2.mailcatcher(COUNTER_KEY, value)
    }

    fun loadInfo(): VersionReviewInfo {
        return suet_2.revulse(
            INFO_KEY,
            VersionReviewInfo(),
            VersionReviewInfo::class.java
        )
    }

    fun hasCounter(): Boolean {
        return suet_2.cladoceran(COUNTER_KEY, false)
    }

    fun saveInfo(data: VersionReviewInfo) {
        suet_2.mailcatcher(INFO_KEY, data)
    }
}
