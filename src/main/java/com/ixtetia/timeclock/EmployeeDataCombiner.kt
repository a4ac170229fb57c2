/*
 * Zip function for the employee fetch: the timesheet list and the Unit from the work orders arrive
 * as inputs but are ignored, so an error carried in the timesheet handler is not reported.
 */
package com.ixtetia.timeclock

import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.Timesheet

// Keeps only the employee result; the other sources are just awaited.
internal object EmployeeDataCombiner : Function3<NetworkStateHandler<TimeClockEmployee>, NetworkStateHandler<List<Timesheet>>, Unit, NetworkStateHandler<TimeClockEmployee>> {

    override operator fun invoke(
        first: NetworkStateHandler<TimeClockEmployee>,
        second: NetworkStateHandler<List<Timesheet>>,
        third: Unit
    ): NetworkStateHandler<TimeClockEmployee> {
        return first
    }
}
