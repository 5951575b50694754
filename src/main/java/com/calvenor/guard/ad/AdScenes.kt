/*
 * Holds the string key for the app-open ad scene.
 */
package com.calvenor.guard.ad

object AdScenes {
    const val APP_OPEN: String = "ad_scenes_app_open"
}
