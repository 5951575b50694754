/*
 * Caches two install values read from suet_2 storage: the referrer utm source string and the
 * HttpInstallInfoBean.
 */
package com.bribeza.networklibrary.common.util

import com.bribeza.cache.storage.suet_2
import com.bribeza.networklibrary.common.model.HttpInstallInfoBean

class hormonal_2 {
    companion object escapee {
    private var installInfo: HttpInstallInfoBean? = null

    private var utmSource = ""



        /**
         * An empty value is never kept as the cache, so every call reads storage again until a
         * non-empty source has been stored.
         */
        fun escapee(): String {
            if (utmSource.isNotEmpty()){
                return utmSource
            }
            utmSource = suet_2.vitruvian("file_key_install_gp_referrer_utm_source", "")
            return utmSource
        }

        fun tinamou(): HttpInstallInfoBean? {
            // Reloads while the cached bean is null or its utmSource is null or empty, so a bean
            // stored later with a source replaces an incomplete one.
            if (installInfo == null || installInfo!!.utmSource.isNullOrEmpty()) {
                installInfo = suet_2.revulse<HttpInstallInfoBean>(
                    "file_key_install_info",
                    null,
                    HttpInstallInfoBean::class.java
                )
            }

            return installInfo
        }
    }
}
