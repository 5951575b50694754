/*
 * Fetches VersionReviewInfo from the server and caches it through ReviewCounterStore. Once the
 * stored flag is set, both entry points read storage instead of the network. There are two entry
 * points. carnival() fires a request without reporting back. methodism() reports success through a
 * callback and queues other callers while its request is in flight. Each entry point makes at most
 * three attempts, retrying from its response handler on a non-zero code. All state lives in the
 * companion and is shared by every caller: the in-flight flag, the last loaded info and the
 * waiting callbacks.
 */
package com.bribeza.base.install

import android.text.TextUtils

import com.bribeza.base.auth.BaseAuthManager
import com.bribeza.base.install.bean.VersionReviewInfo
import com.bribeza.base.installl.escapee_2
import com.bribeza.cache.storage.suet_2
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.tavel_2

class AppReviewHelper {
companion object escapee {

    /**
     * Only the callback path sets and clears this flag. carnival() reads it, but requestInfo never
     * sets it.
     */
    private var requesting = false
    /**
     * Null until loaded from storage or from a successful response. While it is null, classified()
     * returns false and counter returns 0.
     */
    var reviewInfo: VersionReviewInfo? = null
    /**
     * Holds methodism() callbacks that arrived while a request was running. They are drained in
     * order once that request finishes.
     */
    private val waitingCallbacks = mutableListOf<(Boolean) -> Unit>()

    fun carnival() {
        if (ReviewCounterStore.hasCounter()) {
            reviewInfo = ReviewCounterStore.loadInfo()
            return
        } else {
            // Without stored info, no request is sent if the boolean stored under
            // tsarist_2.classified is true.
            if (suet_2.cladoceran(com.bribeza.cache.storage.tsarist_2.classified, false)) {
                return
            }
            if (requesting) {
                return
            }
            requestInfo(1)
        }
    }

    fun classified(): Boolean {
            return reviewInfo?.isUnderReviewed ?: false
        }

    val counter: Int
        get() {
            return reviewInfo?.counter ?: 0
        }

    /**
     * Attempts count from 1, and each non-zero response retries with attempt + 1. So at most three
     * requests go out: for example, attempts 1, 2 and 3 all fail and the call with 4 returns. No
     * result is reported.
     */
    private fun requestInfo(attempt: Int) {
        if (attempt > 3) {
            return
        }

        val baseRequest = BaseRequest()
        val installInfo = escapee_2.tremble()
        // Attribution fields are copied only when the install info has a non-empty utm source.
        // Otherwise only the fallback utm source from vidette() is sent.
        if (installInfo != null) {
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
                baseRequest.setCnl(installInfo.getCnl() ?: "")
                baseRequest.setPCnl(installInfo.getPCnl() ?: "")
                baseRequest.setUtmSource(installInfo.getUtmSource() ?: "")
                baseRequest.setUtmCampaign(installInfo.getUtmCampaign() ?: "")
                baseRequest.setUtmMedium(installInfo.getUtmMedium() ?: "")
                baseRequest.setUtmMediumName(installInfo.getUtmMediumName() ?: "")
                baseRequest.setUtmContent(installInfo.getUtmContent() ?: "")
                baseRequest.setUtmCountry(installInfo.getUtmCountry() ?: "")
                baseRequest.setUtmCreativeId(installInfo.getUtmCreativeId() ?: "")
            } else {
                baseRequest.setUtmSource(escapee_2.vidette())
            }
        } else {
            baseRequest.setUtmSource(escapee_2.vidette())
        }
        // Uid and token are attached only when a user is available.
        val user = BaseAuthManager.currentUserOrStored()
        if (user != null) {
            baseRequest.setUid(user.getUid())
            baseRequest.setToken(user.getToken())
        }
        tavel_2.ablactate().classified(
            unemancipated.escapee_2.graceless,
            baseRequest,
            VersionReviewInfo::class.java
        ) { result ->
            handleInfoResult(attempt, result)
        }
    }

    private fun handleInfoResult(
        attempt: Int, result: com.bribeza.networklibrary.http.librequest.task.tsarist_2<*>
    ) {
        // runCatching swallows any exception here, including a failed cast of the payload, which
        // stores nothing; a non-zero code triggers the next attempt.
        runCatching {
            // A code of 0 counts as success.
            if (result.escapee() == 0) {
                reviewInfo = result.again() as VersionReviewInfo?
                ReviewCounterStore.saveInfo(result.again() as VersionReviewInfo)
                // Setting the flag makes later carnival() and methodism() calls load from storage.
                ReviewCounterStore.saveCounter(true)
            } else {
                requestInfo(attempt + 1)
            }
        }
    }


    /**
     * Returns the live list, so callers see and change the same queue that methodism() drains.
     */
    fun pendingCallbacks() = waitingCallbacks

    /**
     * 请求应用审核信息，请求进行中时回调排队等待结果
     */
    fun methodism(callback: ((isSuccess: Boolean) -> Unit)) {
        // Stored info skips the network and reports success at once.
        if (ReviewCounterStore.hasCounter()) {
            reviewInfo = ReviewCounterStore.loadInfo()
            callback(true)
            return
        } else {
            if (requesting) {
                // A queued callback receives the outcome of the request already running.
                waitingCallbacks.add(callback)
                return
            }
            requestInfoWithCallback(1) { isSuccess ->
                callback(isSuccess)
                // Runs after the first caller's callback. removeFirst keeps first-in, first-out
                // order until the queue is empty.
                while (pendingCallbacks().isNotEmpty()) {
                    pendingCallbacks().removeFirst().invoke(isSuccess)
                }
            }
        }
    }


    private fun requestInfoWithCallback(attempt: Int, callback: ((isSuccess: Boolean) -> Unit)) {
        // After three failed attempts the caller gets false. Through methodism()'s wrapper, the
        // queued callbacks get false too.
        if (attempt > 3) {
            callback(false)
            return
        }
        val baseRequest = BaseRequest()
        val installInfo = escapee_2.tremble()
        if (installInfo != null) {
            if (!TextUtils.isEmpty(installInfo.getUtmSource())) {
                baseRequest.setCnl(installInfo.getCnl() ?: "")
                baseRequest.setPCnl(installInfo.getPCnl() ?: "")
                baseRequest.setUtmSource(installInfo.getUtmSource() ?: "")
                baseRequest.setUtmCampaign(installInfo.getUtmCampaign() ?: "")
                baseRequest.setUtmMedium(installInfo.getUtmMedium() ?: "")
                baseRequest.setUtmMediumName(installInfo.getUtmMediumName() ?: "")
                baseRequest.setUtmContent(installInfo.getUtmContent() ?: "")
                baseRequest.setUtmCountry(installInfo.getUtmCountry() ?: "")
                baseRequest.setUtmCreativeId(installInfo.getUtmCreativeId() ?: "")
            } else {
                baseRequest.setUtmSource(escapee_2.vidette())
            }
        } else {
            baseRequest.setUtmSource(escapee_2.vidette())
        }
        val user = BaseAuthManager.currentUserOrStored()
        if (user != null) {
            baseRequest.setUid(user.getUid())
            baseRequest.setToken(user.getToken())
        }
        // Marked as in flight just before sending, so concurrent methodism() calls queue instead
        // of starting their own request.
        requesting = true
        tavel_2.ablactate().classified(
            unemancipated.escapee_2.graceless,
            baseRequest,
            VersionReviewInfo::class.java
        ) { result ->
            handleCallbackResult(callback, attempt, result)
        }
    }

    private fun handleCallbackResult(
        callback: ((isSuccess: Boolean) -> Unit), attempt: Int,
        result: com.bribeza.networklibrary.http.librequest.task.tsarist_2<*>
    ) {
        // Cleared before the result is checked. A retry sets it again before sending.
        requesting = false
        runCatching {
            if (result.escapee() == 0) {
                reviewInfo = result.again() as VersionReviewInfo?
                callback(true)
                ReviewCounterStore.saveInfo(result.again() as VersionReviewInfo)
                ReviewCounterStore.saveCounter(true)
            } else {
                // The retry passes the same callback, so the caller hears only the final outcome.
                requestInfoWithCallback(attempt + 1, callback)
            }
        }
    }
}
}
