/*
 * Looks up a project's work orders through the fragment's view model. It can be passed wherever a
 * function from project id to a work-order Single is expected.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import io.reactivex.Single

class WorkOrderLookup(private val fragment: TimeClockFragment) :
    (String) -> Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
    override fun invoke(projectId: String): Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> =
        fragment.viewModel.getWorkOrder(projectId)
}
