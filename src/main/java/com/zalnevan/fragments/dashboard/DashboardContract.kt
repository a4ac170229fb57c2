/*
 * Declares a model-view-presenter pair for a dashboard. The view shows and hides its loading,
 * variance, leave history and work schedule sections, and shows employee status and network
 * errors. The presenter loads variance for an organization and supplies the section title.
 */
package com.zalnevan.fragments.dashboard

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Organization
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.timeclock.TimeClockViewModel

interface DashboardContract {

    interface View : BaseView<Presenter> {

        val isActive: Boolean

        fun showLoading()

        fun hideLoading()

        fun showIndividualVariance()

        fun hideIndividualVariance()

        /**
         * Takes the report data itself, while showIndividualVariance only makes the section
         * visible.
         */
        fun updateIndividualVariance(reportModel: VarianceSummaryReportModel)

        fun showEmployeeStatus(status: TimeClockViewModel.ViewState.Status)

        fun showMessage(error: NetworkError)

        fun hideLeaveHistory()

        fun showLeaveHistory()

        fun updateLeaveHistory(leaveHistory: LeaveHistory)

        fun hideWorkSchedule()

        fun showWorkSchedule()

    }

    interface Presenter : BasePresenter {

        /**
         * Returns nothing, so any result has to reach the view through its callbacks.
         */
        fun getIndividualVariance(organization: Organization)

        fun getIndividualVarianceTitle(): String

        fun updateLocalVariancePresets()

    }
}
