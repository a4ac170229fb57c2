/*
 * Converts a fetched project work order list into time clock work order models, one per item in
 * the same order. An error result passes through unchanged, so callers see the same failure.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.ProjectWorkOrder
import com.ixtetia.models.TimeClockEmployee

internal object WorkOrdersMapper : Function1<NetworkStateHandler<out List<ProjectWorkOrder>>, NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {

    override operator fun invoke(
        networkStateHandler: NetworkStateHandler<out List<ProjectWorkOrder>>
    ): NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>> = when (networkStateHandler) {
        is NetworkStateHandler.Success -> NetworkStateHandler.Success(
            networkStateHandler.data.map(ProjectWorkOrder::convertToTimeClockProjectWorkOrderModel)
        )
        is NetworkStateHandler.Error -> networkStateHandler
    }
}
