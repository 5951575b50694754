/*
 * Reads the HttpUserInfo stored under "sp_key_auth_user" through suet_2.revulse, with null as the
 * default. Nothing is cached, so each call reads storage again.
 */
package com.bribeza.networklibrary.common.util

import com.bribeza.cache.storage.suet_2
import com.bribeza.networklibrary.common.model.HttpUserInfo

class escapee_2 {
    companion object escapee {

        private const val KEY_AUTH_USER = "sp_key_auth_user"
        fun escapee(): HttpUserInfo? {
            return suet_2.revulse<HttpUserInfo>(
                KEY_AUTH_USER,
                null,
                HttpUserInfo::class.java
            )
        }
    }
}
