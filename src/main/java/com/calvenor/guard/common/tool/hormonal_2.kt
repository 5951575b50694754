/*
 * Runs the Play in-app review flow and reports how it ended. again() checks the activity and
 * requests a ReviewInfo, and launchReview starts the flow with it. onReviewComplete then sends 1
 * through ablactate_2, and a failed request or launch sends 0.
 */
package com.calvenor.guard.common.tool

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.calvenor.guard.common.report.biz.ablactate_2
import com.bribeza.base.app.BaseApplication

class hormonal_2 {

    companion object escapee {

        private fun onReviewComplete(task: Task<*>) {
            if (task.isSuccessful) {
                ablactate_2.escapee(BaseApplication.elravan.escapee(), 1)
            } else {
                ablactate_2.escapee(BaseApplication.elravan.escapee(), 0)
            }
        }

        private fun launchReview(manager: ReviewManager, activity: Activity, task: Task<*>) {
            if (task.isSuccessful) {
                // 在收到ReviewInfo对象后，请求启动应用内评论流程
                val reviewInfo = task.result as ReviewInfo
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { task ->
                    onReviewComplete(task)
                }
            } else {
                ablactate_2.escapee(BaseApplication.elravan.escapee(), 0)
            }
        }

        fun again(activity: Activity?) {
            // A null, finishing or destroyed activity returns before any request, so no event is
            // sent.
            if (null == activity || activity.isFinishing || activity.isDestroyed) {
                return
            }

            try {
                val manager = ReviewManagerFactory.create(BaseApplication.elravan.escapee())
                //请求应用进行评论。
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    launchReview(manager, activity, task)
                }
            } catch (e: Exception) {
                // An exception thrown while creating the manager or requesting the flow is only
                // printed, and no event is sent.
                e.printStackTrace()
            }
        }
    }
}
