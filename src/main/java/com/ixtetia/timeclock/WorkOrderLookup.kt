package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import rb.m_2

class WorkOrderLookup(private val fragment: TimeClockFragment) :
    (projectId: String) -> m_2<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
    /**
     * Reads viewModel on each call, so the fragment's current view model is used.
     */
    override fun invoke(projectId: String): m_2<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> =
        fragment.viewModel.getWorkOrder(projectId)
}
