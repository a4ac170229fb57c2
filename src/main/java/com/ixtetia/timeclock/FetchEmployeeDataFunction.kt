/*
 * Given an employee result, loads the employee's timesheets and the day's schedule followed by its
 * work orders on the io scheduler, then emits the original employee result once all three sources
 * have finished.
 */
package com.ixtetia.timeclock

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.Date

internal class FetchEmployeeDataFunction(private val viewModel: TimeClockViewModel)
    : Function1<NetworkStateHandler<TimeClockEmployee>, SingleSource<out NetworkStateHandler<TimeClockEmployee>>> {

    override operator fun invoke(employeeDataResult: NetworkStateHandler<TimeClockEmployee>)
        : SingleSource<out NetworkStateHandler<TimeClockEmployee>> {
        // The schedule always uses today's date, while the timesheets use the date of the last
        // event.
        val today = Date().toServerDate()
        // Timesheets are loaded for the date of the first cached time clock event, falling back to
        // the current date when there are no events or no parsed timestamp.
        val lastEventTimestamp = viewModel.timeClockRepository.getTimeClockEvents().firstOrNull()
            ?.timestamp?.parseDateUsingRegex(DateRegex.ServerDateRegex) ?: Date()
        val currentServerDate = lastEventTimestamp.toStringWithFormat(DateFormat.ServerDateFormat)
        // Single.zip emits only after every source succeeds, so an error from any of them fails
        // the whole result.
        return Single.zip(
            Single.just(employeeDataResult),
            viewModel.timeClockRepository
                .loadTimesheets(viewModel.cachedOrganizationId, viewModel.cachedEmployeeId, currentServerDate),
            viewModel.timeClockRepository.getScheduleForDay(
                viewModel.cachedOrganizationId,
                viewModel.cachedEmployeeId,
                today
            ).flatMap(
                WorkOrdersLoader(
                    viewModel
                )
            ),
            EmployeeDataCombiner
        ).subscribeOn(viewModel.schedulerProvider.io())
    }
}
