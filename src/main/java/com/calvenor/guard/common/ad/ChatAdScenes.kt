/*
 * Holds three string constants used as ad scene keys, each prefixed ad_scenes_.
 */
package com.calvenor.guard.common.ad

object ChatAdScenes {

    const val WITH_CHAT_TIMES: String = "ad_scenes_with_chat_times"
    const val ENTER_CHAT_ROL: String = "ad_scenes_enter_chat_rol"
    const val LEAVE_CHAT_PAGE: String = "ad_scenes_leave_chat_page"
}
