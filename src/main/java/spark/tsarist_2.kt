/*
 * Combines UserRegionState flags into user-status answers through companion functions. isOldUser
 * and isNewUser read separate flags, suet() and afghanistani(), so nothing here forces them to be
 * opposites. Each call reads the flags afresh, and the functions keep no state of their own.
 */
package spark

import com.calvenor.guard.common.ad.lib.escapee_2 as PrivacyPolicyComp
import com.bribeza.base.auth.tsarist_2 as UserRegionState
import coryphee.again as HttpUrlConstants

class tsarist_2 {
    companion object escapee {
    var tag: String = tsarist_2::class.java.simpleName

    // 是否是老用户
    fun isOldUser(): Boolean {
        val oldUser = UserRegionState.suet()
        "是否老用户逻辑: $oldUser"
        return oldUser
    }

    // 是否是新用户
    fun isNewUser(): Boolean {
        return UserRegionState.afghanistani()
    }

    // 展示VIP弹窗逻辑
    fun tsarist(): Boolean {
        // Both flags must be false for true: isNewUser() false with again() false gives true,
        // while either flag true gives false.
        val show = isNewUser().not() && UserRegionState.again().not()
        "是否展示VIP弹窗: $show"
        return show
    }

    // 是否限制使用
    fun classified(): Boolean {
        // One flag is enough: again() or tavel() true marks the user as restricted.
        val restricted = UserRegionState.again() || UserRegionState.tavel()
        "是否限制使用: $restricted"
        return restricted
    }

    // 当前新用户or老用户
    fun escapee(): String {
        // New users get HttpUrlConstants.ablactate, and all others get HttpUrlConstants.tavel.
        return if (isNewUser()) {
            HttpUrlConstants.ablactate
        } else {
            HttpUrlConstants.tavel
        }
    }

    // 是否请求广告
    fun again() {
        "是否请求广告:${isNewUser()}, " +
            "isForbiddenRegion:${UserRegionState.again()}, " +
            "isLimitRegion:${UserRegionState.tavel()}, " +
            "isNotGpInstall:${UserRegionState.ablactate()}, " +
            "isOldUser:${UserRegionState.suet()}"
        // Passes only the new-user flag on to PrivacyPolicyComp.carnival.
        PrivacyPolicyComp.carnival(isNewUser())
    }

}
}
