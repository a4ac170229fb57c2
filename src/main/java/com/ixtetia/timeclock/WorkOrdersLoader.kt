/*
 * Chained after the day's schedule loads, ignores the Unit it receives and loads work orders for
 * the cached organization.
 */
package com.ixtetia.timeclock

import io.reactivex.SingleSource

internal class WorkOrdersLoader(private val viewModel: TimeClockViewModel) : Function1<Unit, SingleSource<out Unit>> {

    override operator fun invoke(it: Unit) = viewModel.timeClockRepository.getWorkOrdersForScheduledDay(
        viewModel.cachedOrganizationId
    )
}
