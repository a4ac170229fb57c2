// Stand-in for Play Core 1.10 (com.google.android.play:core), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
