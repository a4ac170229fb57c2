/*
 * Sets out the model-view-presenter contract for the work schedule bottom sheet. The presenter
 * reacts to page changes. The model loads week schedules for a date range and contact as an Rx
 * Single wrapped in NetworkStateHandler, and it holds a mutable cached list of days. The view
 * shows page loading, updated days or network errors, and clears loading.
 */
package com.ixtetia.workschedule.bottomSheet

import com.ixtetia.base.classes.BasePresenterRefactor
import com.ixtetia.base.classes.BaseViewRefactor
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.WorkScheduleDay
import com.ixtetia.workschedule.WorkScheduleModel
import io.reactivex.Single

interface WorkScheduleSheetContract {

    interface View : BaseViewRefactor {

        fun setLoading(position: Int)
        fun updateWorkScheduleDays(workScheduleDays: List<WorkScheduleDay>)
        fun showNetworkError(networkError: NetworkError)
        fun clearLoading()
    }

    interface Presenter : BasePresenterRefactor {

        fun onPageChanged(position: Int)
    }

    interface Model {

        fun loadCachedWorkSchedules(
            beforeStartDate: String,
            afterEndDate: String,
            contactId: String
        ): Single<NetworkStateHandler<List<WorkScheduleModel.WeekWorkSchedule>>>

        var cachedWorkScheduleDays: List<WorkScheduleDay>

    }
}
