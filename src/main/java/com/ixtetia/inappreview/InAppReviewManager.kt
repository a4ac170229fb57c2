/*
 * Forwards both review calls to a Play Core ReviewManager and does setup in its constructor. At
 * construction it makes sure the Play Core dialog wrapper activity component is enabled, then
 * creates the delegate manager. The review service calls requestReviewFlow first and
 * launchReviewFlow second, and both pass straight through.
 */
package com.ixtetia.inappreview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class InAppReviewManager @Inject constructor(@ApplicationContext private val context: Context) : ReviewManager {

    private val delegate: ReviewManager

    init {
        // Reading a static field makes sure the wrapper activity class is loaded
        PlayCoreDialogWrapperActivity::class.java
        // DONT_KILL_APP stops the package manager from killing the running process when this
        // component's enabled state changes.
        context.packageManager.setComponentEnabledSetting(ComponentName(context.packageName, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

        // The application context is preferred, so the manager never holds on to a shorter-lived
        // context; the injected one is used if it is null.
        delegate = ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    override fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        return delegate.launchReviewFlow(activity, reviewInfo)
    }

    override fun requestReviewFlow(): Task<ReviewInfo> {
        return delegate.requestReviewFlow()
    }
}
