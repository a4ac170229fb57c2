package com.ixtetia.inappreview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.f_2
import eh.d
import f8.c_2
import rg.e_2

/**
 * Both review-flow calls go unchanged to the delegate built in init.
 */
class InAppReviewManager(private val context: Context) : ReviewManager {

    private val delegate: ReviewManager

    init {
        // Reading a static field makes sure the wrapper activity class is loaded
        PlayCoreDialogWrapperActivity.t
        e_2.d0(context.packageManager, ComponentName(context.packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1)

        // Uses the application context when there is one, so the delegate need not hold a
        // shorter-lived context passed in.
        delegate = d(f_2(context.applicationContext ?: context))
    }

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): c_2<Void> {
        return delegate.launchReviewFlow(activity, reviewInfo)
    }

    override fun requestReviewFlow(): c_2<ReviewInfo> {
        return delegate.requestReviewFlow()
    }
}
