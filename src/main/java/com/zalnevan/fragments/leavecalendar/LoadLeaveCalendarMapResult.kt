/*
 * Maps a leave calendar network result into LeaveCalendarModel's cache. On success it sorts leaves
 * by start and expands each leave that has both start and end into a list of server-format day
 * strings on a copy. It adds the leaves to the cache entry for the start key and returns the whole
 * cache. Errors pass through unchanged.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.wallClockMillis
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TeamLeave
import java.util.Calendar
import java.util.concurrent.TimeUnit

class LoadLeaveCalendarMapResult(
    private val start: String, private val model: LeaveCalendarModel
) : (NetworkStateHandler<List<TeamLeave>>) -> NetworkStateHandler<Map<String, Set<TeamLeave>>> {
    override fun invoke(result: NetworkStateHandler<List<TeamLeave>>): NetworkStateHandler<Map<String, Set<TeamLeave>>> {
        return when (result) {

            is NetworkStateHandler.Success -> {
                // makes sure the leave is listed in order of their start date.
                val sortedLeaves =
                    result.data.sortedWith(TeamLeaveStartComparator()).map { leave ->
                        val startCalendar = leave.start?.toCalendar()
                        val endCalendar = leave.end?.toCalendar()
                        val daysOfLeave = mutableListOf<String>()

                        // Leave missing a start or end is kept as received, without a day list.
                        if (startCalendar != null && endCalendar != null) {
                            daysOfLeave.add(startCalendar.toServerDate())
                            // The gap is counted in whole days by truncating wall-clock
                            // milliseconds. With start day 1 at 09:00 and end day 3 at 09:00, diff
                            // is 2 and the loop adds days 2 and 3. An end before the start gives
                            // diff 0 or less, so only the start day is listed.
                            var diff =
                                TimeUnit.MILLISECONDS.toDays(endCalendar.wallClockMillis() - startCalendar.wallClockMillis())
                                    .toInt()
                            while (diff > 0) {
                                startCalendar.add(Calendar.DAY_OF_MONTH, 1)
                                daysOfLeave.add(startCalendar.toServerDate())
                                diff = TimeUnit.MILLISECONDS.toDays(
                                    endCalendar.wallClockMillis() - startCalendar.wallClockMillis()
                                ).toInt()
                            }
                            // Setting days on a copy leaves the leave object in result.data
                            // unchanged.
                            leave.copy().also { it.days = daysOfLeave }
                        } else {
                            leave
                        }

                    }

                val key = start.take(7)

                if (sortedLeaves.isNotEmpty()) {
                    // mutableSetOf keeps insertion order, so the sorted order carries into the
                    // cache, and leaves equal to ones already stored are not added twice.
                    if (model.cachedLeaveCalendar[key] == null) {
                        model.cachedLeaveCalendar[key] = mutableSetOf()
                    }
                    model.cachedLeaveCalendar[key]?.addAll(sortedLeaves)
                } else {
                    // An empty result still stores an empty set, which marks the key as loaded so
                    // loadLeaveCalendar answers it from the cache next time.
                    model.cachedLeaveCalendar[key] = mutableSetOf()
                }


                NetworkStateHandler.Success(model.cachedLeaveCalendar)
            }
            is NetworkStateHandler.Error -> result as NetworkStateHandler<Map<String, Set<TeamLeave>>>
        }
    }
}
