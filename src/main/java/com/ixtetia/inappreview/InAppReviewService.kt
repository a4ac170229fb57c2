/*
 * Decides when to show the in-app review prompt and runs the two-step Play Core flow. A request
 * goes ahead only if the app was first seen more than 42 days ago, no review was shown in the last
 * 3 days, and no other flow is running. It requests a ReviewInfo, launches the flow with it on the
 * main thread, then records the show time and releases the in-progress flag. A failed request also
 * releases the flag, through onRequestFailed.
 */
package com.ixtetia.inappreview

import android.app.Activity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.tasks.TaskExecutors
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class InAppReviewService @Inject constructor(private val manager: InAppReviewManager,
                                             private val preferences: InAppPreferences) {

    /**
     * Claimed in requestReview and released only by a completed launch or a failed request.
     */
    private val isLaunchingReviewFlow = AtomicBoolean(false)

    private val hasBeenInstalledForLongerThan6Weeks: Boolean
        get() {
            // The first read stores the current time as the installation date, so the 42-day clock
            // starts at the first check and that check returns false.
            val installationDate = preferences.installationDate ?: Date().time.also { preferences.installationDate = it }
            // 42 days is 3,628,800,000 ms; an install time 43 days back passes, one 41 days back
            // does not.
            return Date().time - installationDate > TimeUnit.DAYS.toMillis(42L)
        }

    private val hasShownInTheLast3Days: Boolean
        get() {
            // With no recorded show, this is false and the prompt is allowed.
            return preferences.lastShownDate?.let { lastShownDate ->
                Date().time - lastShownDate < TimeUnit.DAYS.toMillis(3L)
            } ?: false
        }

    private fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) {
        val result = manager.launchReviewFlow(activity, reviewInfo)
        result.addOnCompleteListener(TaskExecutors.MAIN_THREAD) {
            // Runs on success or failure, so even a launch that fails blocks further prompts for 3
            // days.
            preferences.lastShownDate = Date().time
            isLaunchingReviewFlow.set(false)
        }
    }

    fun requestReview(activity: Activity) {
        // Short-circuiting means getAndSet only runs when both date checks pass, so the flag is
        // claimed only for a request that will really be made.
        if (hasBeenInstalledForLongerThan6Weeks && !hasShownInTheLast3Days && !isLaunchingReviewFlow.getAndSet(true)) {
            val result = manager.requestReviewFlow()
            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { reviewInfo ->
                launchReviewFlow(activity, reviewInfo)
            }
            result.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                onRequestFailed(this, it)
            }
        }
    }

    companion object {
        /**
         * Releases the flag claimed in requestReview when the review request fails.
         */
        @JvmStatic
        fun onRequestFailed(service: InAppReviewService, exception: Exception) {
            service.isLaunchingReviewFlow.set(false)
        }
    }
}
