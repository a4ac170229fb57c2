/*
 * Holds the immutable state of a team leave calendar screen, a starting value for it, and the
 * actions that can change it. Days and months travel as server-formatted date strings.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.models.TeamLeave
import java.util.Calendar

/**
 * As a data class, each change is made with copy and the altered fields; week is the only nullable
 * field and starts as null.
 */
data class LeaveCalendarState(
    val isLoading: Boolean,
    val isCalendarExpanded: Boolean,
    val month: String,
    val week: String?,
    val selectedDays: Set<String>,
    val leaveMap: Map<String, Set<TeamLeave>>,
    val visibleLeave: Map<String, List<TeamLeave>>,
    val isEmptyStateVisible: Boolean
) {

    companion object {
        /**
         * Built once, when the companion first loads, so month keeps the month of that moment
         * rather than of each later use.
         */
        val initial: LeaveCalendarState =
            LeaveCalendarState(
                isLoading = true,
                // Server date with its day part replaced by "01": the first day of the current month
                month = "${Calendar.getInstance().toServerDate().dropLast(2)}01",
                selectedDays = setOf(),
                isCalendarExpanded = true,
                leaveMap = mapOf(),
                visibleLeave = mapOf(),
                week = null,
                isEmptyStateVisible = false
            )
    }

    sealed class Action {

        data class CollapseCalendar(val startDay: String) : Action()
        /**
         * An object because it carries no data, so one instance serves every expand.
         */
        object ExpandCalendar : Action()
        data class DateSelected(val date: String) : Action()
        data class MonthChanged(val date: String) : Action()
        data class DateUnselected(val date: String) : Action()
        /**
         * The leave arrives already grouped into sets, the same shape as the state's leaveMap
         * field.
         */
        data class DataLoaded(val leaveMap: Map<String, Set<TeamLeave>>, val isCurrentMonth: Boolean) : Action()

    }

}
