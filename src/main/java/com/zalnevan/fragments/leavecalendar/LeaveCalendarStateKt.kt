/*
 * Reduces the leave calendar's state for each user action into a new copy. Date and month actions
 * look up the cached leave list for a month by its first seven characters. The date actions then
 * keep only leaves that touch a selected day. The list is grouped by the first ten characters of
 * each leave's start. While week is set, only the seven keys from the month's date onward are
 * kept. Collapsing the calendar sets week and expanding clears it, which switches that filter on
 * or off for later actions. A data load refreshes what is shown only when it is for the current
 * month.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.models.TeamLeave
import java.util.Calendar

fun LeaveCalendarState.reduce(action: LeaveCalendarState.Action):
        LeaveCalendarState {
    // Assigned exactly once in each branch that derives the shown leave; the collapse and expand
    // branches neither assign nor read it.
    val visibleLeaveMap: Map<String, List<TeamLeave>>

    val newState = when (action) {
        is LeaveCalendarState.Action.DateSelected -> {
            val selectedDays = this.selectedDays.toMutableSet()
            // Adding to a set ignores a duplicate date, and afterwards the set is never empty, so
            // the filter below always narrows by selected days.
            selectedDays.add(action.date)

            // Keyed by the first seven characters of month; a month with no cached entry gives
            // null, which ends as an empty map and shows the empty state.
            val visibleLeaveList = this.leaveMap[this.month.take(7)]
            // A leave stays if any selected day appears in its days: with selected {a, b}, a leave
            // on [b, c] stays and one on [c] is dropped. The !! in the grouping throws when a
            // remaining leave has a null start.
            val newVisibleLeaveMap = visibleLeaveList
                ?.asSequence()
                ?.filter { leave ->
                    selectedDays.isEmpty() || selectedDays.any {
                        leave.days.contains(it)
                    }
                }
                ?.groupBy { leave -> leave.start?.take(10)!! }
                ?.let { map: Map<String, List<TeamLeave>> ->
                    if (this.week != null) {
                        // Built from month's date rather than from week itself: that date plus six
                        // added days gives seven keys. If month can't be parsed, the list stays
                        // empty and every group is filtered out.
                        val week = mutableListOf<String>()
                        this.month.toCalendar()
                            ?.also {
                                week.add(it.toServerDate())
                                for (i in 1..6) {
                                    it.add(Calendar.DATE, 1)
                                    week.add(it.toServerDate())
                                }
                            }
                        map.filter { week.contains(it.key) }
                    } else {
                        map
                    }
                }
            visibleLeaveMap = newVisibleLeaveMap ?: emptyMap()
            this.copy(
                selectedDays = selectedDays,
                visibleLeave = visibleLeaveMap,
                isEmptyStateVisible = visibleLeaveMap.isEmpty()
            )
        }
        is LeaveCalendarState.Action.DateUnselected -> {
            val selectedDays = this.selectedDays.toMutableSet()
            // Removing a date that isn't selected changes nothing; removing the last one empties
            // the set, and then the filter keeps every leave of the month.
            selectedDays.remove(action.date)

            val visibleLeaveList = this.leaveMap[this.month.take(7)]
            val newVisibleLeaveMap = visibleLeaveList
                ?.asSequence()
                ?.filter { leave ->
                    selectedDays.isEmpty() || selectedDays.any {
                        leave.days.contains(it)
                    }
                }
                ?.groupBy { leave -> leave.start?.take(10)!! }
                ?.let { map: Map<String, List<TeamLeave>> ->
                    if (this.week != null) {
                        val week = mutableListOf<String>()
                        this.month.toCalendar()
                            ?.also {
                                week.add(it.toServerDate())
                                for (i in 1..6) {
                                    it.add(Calendar.DATE, 1)
                                    week.add(it.toServerDate())
                                }
                            }
                        map.filter { week.contains(it.key) }
                    } else {
                        map
                    }
                }
            visibleLeaveMap = newVisibleLeaveMap ?: emptyMap()
            this.copy(
                selectedDays = selectedDays,
                visibleLeave = visibleLeaveMap,
                isEmptyStateVisible = visibleLeaveMap.isEmpty()
            )
        }
        is LeaveCalendarState.Action.MonthChanged -> {
            // The lookup and the week keys below both use the new month from the action.
            val visibleLeaveList = this.leaveMap[action.date.take(7)]
            // Selected days are cleared here, so no day filter applies; leave comes from the
            // cached map for the new month, and isLoading stays true until a DataLoaded for the
            // current month arrives.
            val newVisibleLeaveMap = visibleLeaveList
                    ?.groupBy { leave -> leave.start?.take(10)!! }
                    ?.let { map: Map<String, List<TeamLeave>> ->
                        if (this.week != null) {
                            val week = mutableListOf<String>()
                            action.date.toCalendar()
                                ?.also {
                                    week.add(it.toServerDate())
                                    for (i in 1..6) {
                                        it.add(Calendar.DATE, 1)
                                        week.add(it.toServerDate())
                                    }
                                }
                            map.filter { week.contains(it.key) }
                        } else {
                            map
                        }
                    }
            visibleLeaveMap = newVisibleLeaveMap ?: emptyMap()
            this.copy(
                isLoading = true,
                month = action.date,
                selectedDays = emptySet(),
                visibleLeave = visibleLeaveMap,
                isEmptyStateVisible = visibleLeaveMap.isEmpty()
            )
        }
        is LeaveCalendarState.Action.DataLoaded -> {
            // Only a load for the current month recomputes the shown leave and clears isLoading,
            // and it does so without the selected-day filter, even if days are still selected.
            if (action.isCurrentMonth) {
                val visibleLeaveList = action.leaveMap[this.month.take(7)]
                val newVisibleLeaveMap = visibleLeaveList
                        ?.groupBy { leave -> leave.start?.take(10)!! }
                        ?.let { map: Map<String, List<TeamLeave>> ->
                            if (this.week != null) {
                                val week = mutableListOf<String>()
                                this.month.toCalendar()
                                    ?.also {
                                        week.add(it.toServerDate())
                                        for (i in 1..6) {
                                            it.add(Calendar.DATE, 1)
                                            week.add(it.toServerDate())
                                        }
                                    }
                                map.filter { week.contains(it.key) }
                            } else {
                                map
                            }
                        }
                visibleLeaveMap = newVisibleLeaveMap ?: emptyMap()
                this.copy(
                    isLoading = false,
                    leaveMap = action.leaveMap,
                    visibleLeave = visibleLeaveMap,
                    isEmptyStateVisible = visibleLeaveMap.isEmpty()
                )
            } else {
                // Other loads only replace the cached map, leaving visibleLeave and isLoading
                // unchanged.
                this.copy(
                    leaveMap = action.leaveMap
                )
            }
        }
        is LeaveCalendarState.Action.CollapseCalendar -> {
            // A non-null week turns on the seven-day key filter in later date, month and data
            // actions; this copy doesn't recompute visibleLeave itself.
            val week = action.startDay
            this.copy(
                isCalendarExpanded = false,
                week = week
            )
        }
        is LeaveCalendarState.Action.ExpandCalendar -> {
            // Clearing week shows the month's groups unfiltered on the next recompute; the current
            // visibleLeave is kept as is.
            this.copy(
                isCalendarExpanded = true,
                week = null
            )
        }
    }
    return newState
}
