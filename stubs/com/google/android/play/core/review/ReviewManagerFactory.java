package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;

/**
 * Stand-in for the Play In-App Review client (there is no Play Store here): a review flow is
 * granted at once, and launching it completes at once without showing a sheet, as the real client
 * does when the quota is used up.
 */
public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Task<ReviewInfo> task = new Task<>();
                task.complete(true, new ReviewInfo());
                return task;
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                Task<Void> task = new Task<>();
                task.complete(reviewInfo != null && !activity.isFinishing(), null);
                return task;
            }
        };
    }
}
