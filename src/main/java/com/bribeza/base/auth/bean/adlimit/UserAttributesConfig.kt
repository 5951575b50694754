package com.bribeza.base.auth.bean.adlimit

import com.google.gson.annotations.SerializedName

/**
 * The user-attribute limits of the asset user_attribute_config.json: which labels are in force
 * (limitLabels), each label's name, debug override and rule, and the utm sources that count as
 * Google Play.
 */
class UserAttributesConfig(
    @SerializedName("limitLabels") val limitLabels: List<String> = listOf(),
    @SerializedName("userLabel") val userLabel: UserLabel = UserLabel(),
    @SerializedName("gpStoreSource") val gpStoreSource: List<String> = listOf(),
    @SerializedName("gpUtmSource") val gpUtmSource: List<String> = listOf(),
    @SerializedName("gpUtmSourceProbability") val gpUtmSourceProbability: List<String> = listOf(),
) {
    class UserLabel(
        @SerializedName("oldUser") val oldUser: Label = Label(),
        @SerializedName("forbiddenRegion") val forbiddenRegion: Label = Label(),
        @SerializedName("notGpInstall") val notGpInstall: Label = Label(),
        @SerializedName("limitRegion") val limitRegion: Label = Label(),
    )

    class Label(
        @SerializedName("common") val common: Common = Common(),
        @SerializedName("rule") val rule: Rule = Rule(),
    )

    class Common(
        @SerializedName("label") val label: String = "",
        /** Debug only: true or false forces the limit on or off; null leaves it computed. */
        @SerializedName("debugState") val debugState: Boolean? = null,
    )

    class Rule(
        /** Days after the first start that a Google Play user may use the app. */
        @SerializedName("gpSourceLimit") val gpSourceLimit: Int = 0,
        /** Days after the first start that another user may use the app. */
        @SerializedName("notGpSourceLimit") val notGpSourceLimit: Int = 0,
        @SerializedName("limitMcc") val limitMcc: List<String> = listOf(),
    )
}
