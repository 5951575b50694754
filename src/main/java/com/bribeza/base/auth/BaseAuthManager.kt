/*
 * Keeps the signed-in user for the app in a shared in-memory field and in key-value storage under
 * "sp_key_auth_user", and tells registered listeners on the main thread when it changes. On
 * construction it registers itself as the network layer's status listener and loads the stored
 * user. By default any reported status code clears the user and requests a visitor login. saveUser
 * is the write path that updates storage and memory, reports the uid and notifies auth listeners.
 * setAuthManager must run before requireAuthManager.
 */
package com.bribeza.base.auth

import com.bribeza.base.app.BaseApplication
import com.bribeza.base.auth.again as ProfileStateListener
import com.bribeza.base.auth.bean.User
import com.bribeza.base.auth.bean.UserProfile
import com.bribeza.base.auth.tinamou_2 as AuthStateListener
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.ServerCallbackHelper
import com.bribeza.networklibrary.http.librequest.tavel_2
import com.bribeza.networklibrary.http.librequest.task.escapee_2
import com.bribeza.networklibrary.http.librequest.task.tsarist_2

import java.util.concurrent.CopyOnWriteArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

/**
 * Description
 *
 * 1、请在application或者其他地方初始化
 * @see setAuthManager(auth:BaseAuthManager) 配置自己的授权管理器
 * <p>
 * 2、如果只是获取
 * @see currentUserOrStored() 获取自己缓存的用户信息，并非保证返回的一定已经登录
 * <p>
 * 3、是否登录用 {@link #isVisitor} 状态判断
 * 4、如果存在授权失效可以在该类直接处理【默认以游客形式登录】，一般建议重新拉起登录，若有登录态也可以重刷用户信息
 */
open class BaseAuthManager : ServerCallbackHelper.StatusListener {

    /**
     * Errors from registering or reading storage are caught and printed, so construction does not
     * throw; the user field then keeps its previous value.
     */
    init {
        try {
            //监听登录态失效
            ServerCallbackHelper.setStatusListener(this)
            // currentUser lives in the companion, so it is shared by every instance, and each new
            // manager reloads it from storage.
            currentUser = com.bribeza.cache.storage.suet_2.revulse("sp_key_auth_user", null, User::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    private val authStateListeners: MutableList<AuthStateListener> = CopyOnWriteArrayList()

    private val profileStateListeners: MutableList<ProfileStateListener> = CopyOnWriteArrayList()

    /**
     * A listener added while a user with a non-blank uid exists is called at once, on the caller's
     * thread rather than the main thread, so late subscribers still see the current state.
     */
    fun addAuthStateListener(authStateListener: AuthStateListener): Unit {
        authStateListeners.add(authStateListener)
        currentUserOrStored()?.let {
            if (!it.uid.isBlank()) {
                authStateListener.escapee()
            }
        }

    }

    fun removeAuthStateListener(authStateListener: AuthStateListener): Unit {
        authStateListeners.remove(authStateListener)
    }

    fun removeProfileStateListener(profileStateListener: ProfileStateListener): Unit {
        profileStateListeners.remove(profileStateListener)
    }

    /**
     * Same immediate callback as for auth listeners; later profile notifications come only from
     * notifyProfileStateChanged.
     */
    fun addProfileStateListener(profileStateListener: ProfileStateListener): Unit {
        profileStateListeners.add(profileStateListener)
        currentUserOrStored()?.let {
            if (!it.uid.isBlank()) {
                profileStateListener.escapee()
            }
        }

    }


    /****************** 用户信息与登录态处理 ************************/

    /**
     * 保存登录用户
     */
    open fun saveUser(user: User?): Unit {
        // A null user removes the stored entry; otherwise the user is written with the flag set to
        // true.
        if (user == null) com.bribeza.cache.storage.suet_2.retentively("sp_key_auth_user")
        else com.bribeza.cache.storage.suet_2.sterile("sp_key_auth_user", user, true)
        currentUser = user
        // For a null save, storage was just cleared, so the lookup normally finds nothing and no
        // uid is reported.
        currentUserOrStored()?.let {
            com.bribeza.base.report.tsarist_2.tavel(BaseApplication.elravan.escapee(), it.uid)
        }
        notifyAuthStateChanged()
    }

    /**
     * 将内部中用户的登录态及资料的信息共享发送出去
     */
    protected fun notifyAuthStateChanged(): Unit {
        // Listeners run in a coroutine on Dispatchers.Main, so they fire after saveUser returns;
        // the copy-on-write list lets a listener remove itself during iteration.
        GlobalScope.launch(Dispatchers.Main) {
            authStateListeners.forEach { t -> t.escapee() }
        }
    }

    /**
     * 在主线程通知用户资料变化
     */
    protected fun notifyProfileStateChanged(): Unit {
        GlobalScope.launch(Dispatchers.Main) {
            profileStateListeners.forEach { t -> t.escapee() }
        }
    }

    /**
     * The request is skipped while a user with a non-blank uid exists, so repeated calls do not
     * replace a logged-in user.
     */
    open fun loginAsVisitor() {
        currentUserOrStored()?.let {
            if (it.uid.isNotBlank()) {
                return
            }
        }

        tavel_2.ablactate().classified(microbic.ablactate(), BaseRequest(), AuthResponse::class.java,
            object : escapee_2<AuthResponse> {
                override fun escapee(task: tsarist_2<AuthResponse>) {
                    // On a failed task nothing is saved and no listener is notified.
                    if (!task.tsarist()) return
                    val response = task.again()
                    val user = User()
                    user.loginWith = "visitor"
                    user.userProfile = response.profile
                    user.uid = response.uid
                    user.token = response.token
                    saveUser(user)

                }


            })


    }

    /**
     * 是否游客登录
     */
    open fun isVisitor(): Boolean {
        // With no user or profile, the flag comes from a freshly built default UserProfile.
        return currentProfile().isVisitor
    }

    /**
     * 用户资料
     */
    open fun currentProfile(): UserProfile {
        // Each currentUserOrStored call may read storage when the in-memory user is missing or has
        // a blank uid.
        return if (currentUserOrStored() != null && currentUserOrStored()?.userProfile != null) {
            currentUserOrStored()!!.userProfile!!
        } else UserProfile()
    }

    /**
     * 登录态事件
     */
    override fun onStatusCode(code: Int) {
        onAuthEvent(code)
    }

    /**
     * also can listen other code
     *
     * @param code action code
     */
    open fun onAuthEvent(code: Int) {
        // Clearing first matters: with the user removed from memory and storage, loginAsVisitor's
        // guard passes and a new visitor request is sent.
        saveUser(null)
        loginAsVisitor()
    }


    companion object {
        private var currentUser: User? = null

        @Volatile
        private var instance: BaseAuthManager? = null

        @JvmStatic
        private fun defaultInstance(): BaseAuthManager {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = BaseAuthManager()
                    }
                }
            }
            return instance!!
        }

        /**
         * 请处理authManager未初始化情况
         *
         * @throw  kt.UninitializedPropertyAccessException
         */
        private lateinit var authManager: BaseAuthManager

        fun setAuthManager(auth: BaseAuthManager) {
            authManager = auth
        }

        /**
         * Changes only the in-memory user: storage is untouched and no listener is notified.
         */
        fun setCurrentUser(user: User?) {
            currentUser = user
        }

        /**
         * 获取缓存中的用户信息
         */
        fun currentUserOrStored(): User? {

            // The in-memory user wins only with a non-blank uid; otherwise storage is read on
            // every call.
            if (currentUser != null && !currentUser?.uid!!.isBlank()) return currentUser
            return com.bribeza.cache.storage.suet_2.revulse("sp_key_auth_user", null, User::class.java)

        }

        /**
         * Throws UninitializedPropertyAccessException if setAuthManager has not been called.
         */
        fun requireAuthManager(): BaseAuthManager = authManager

    }
}
