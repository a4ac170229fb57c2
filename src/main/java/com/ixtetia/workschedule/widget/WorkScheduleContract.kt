/*
 * Declares what a work-schedule view supplies: its hosting activity, which may be null, a
 * lifecycle owner, and a way to show network errors.
 */
package com.ixtetia.workschedule.widget

import androidx.lifecycle.LifecycleOwner
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkError

interface WorkScheduleContract {

    interface WorkScheduleView {
        val baseActivity: BaseActivity?

        val lifecycleOwner: LifecycleOwner

        fun showDialogWithNetworkError(networkError: NetworkError, dataManager: DataManager)
    }
}
