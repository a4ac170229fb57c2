/*
 * Splits the timesheet calendar screen into view, presenter and model roles. The presenter
 * receives lifecycle, month-change, filter and click events. The model loads work schedules, leave
 * types, public holidays, timesheets, leave applications and the team listing, each as a Single of
 * NetworkStateHandler. The view gets the results as CalendarDay-keyed maps and also manages the
 * loading, error, FAB and employee-picker state. Because the view hands out the
 * CompositeDisposable, subscriptions the presenter adds to it share the view's disposal.
 */
package com.ixtetia.models.interfaces

import com.ixtetia.models.Employee
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.Timesheet
import com.prolificinteractive.materialcalendarview.CalendarDay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar

/**
 * TimesheetsContract includes multiple interfaces but this is only for use by the MVP architecture.
 * Therefore, this type should not be used in other elements, cast to a more specific object.
 */
interface TimesheetsContract {

    interface View : IView<Presenter> {
        val isActive: Boolean
        fun setPresenter(presenter: Presenter)
        fun setEmployeeName(name: String)
        fun setLeaveTypes(leaveTypes: Map<String, LeaveType>)
        fun showCalendar()
        fun hideCalendar()
        fun showLoadingShimmer()
        fun hideLoadingShimmer()
        fun showMessage(message: String)
        /**
         * The update* maps are all keyed by CalendarDay and replace what the view shows for those keys.
         */
        fun updateWorkSchedule(workScheduleMap: Map<CalendarDay, List<EmployeeCalendar>>)
        /**
         * Holds one holiday per day, whereas the other update maps hold a list per day.
         */
        fun updatePublicHolidays(holidayMap: Map<CalendarDay, PublicHoliday>)
        fun updateTimesheets(timesheetMap: Map<CalendarDay, List<Timesheet>>)
        fun updateScheduledLeave(scheduledLeaveMap: Map<CalendarDay, List<EmployeeCalendar>>)
        fun updateLeave(leaveMap: Map<CalendarDay, List<LeaveApplication>>)
        fun showError(error: NetworkError)
        /**
         * The list is passed together with a flag that says whether terminated employees should be
         * shown.
         */
        fun showTeamListing(teamListing: List<Employee>, showTerminated: Boolean)
        fun showEmployeePicker()
        fun hideEmployeePicker()
        /**
         * The range is given as start and end CalendarDay values.
         */
        fun clearCache(
            start: CalendarDay,
            end: CalendarDay
        )
        /**
         * Shows the floating action button; hideFab reverses it.
         */
        fun showFab()
        fun hideFab()
        /**
         * The view supplies the CompositeDisposable the presenter uses.
         */
        fun getCompositeDisposable(): CompositeDisposable
    }

    interface Presenter : IPresenter {
        fun onViewCreated()
        fun onStart()
        fun onStop()
        fun onFilterClicked()
        /**
         * Receives the new month's start as a Calendar and whether the calendar is currently
         * expanded.
         */
        fun onMonthChanged(startCal: Calendar, isCalendarExpanded: Boolean)
        fun onWorkScheduleClicked(workSchedule: EmployeeCalendar)
        fun onTimesheetClicked(timesheet: Timesheet)
        fun onEmployeeClicked(employeeId: String)
        /**
         * Implementations cannot redeclare this default. When a caller omits publicHolidayWorked,
         * Kotlin passes the null declared here.
         */
        fun onAddTimesheetClicked(date: String, publicHolidayWorked: Boolean? = null)
    }

    interface Model {
        /**
         * Mutable, insertion-ordered cache of leave types keyed by String, with the same shape as
         * the Map that setLeaveTypes accepts.
         */
        var cachedLeaveTypes: LinkedHashMap<String, LeaveType>
        /**
         * Nullable state that the model keeps between calls; it is null when no timesheet is held.
         */
        var selectedTimesheet: Timesheet?
        fun loadWorkSchedule(
            employeeId: String,
            startDate: String,
            endDate: String,
            useScheduledEntries: Boolean
        ): Single<NetworkStateHandler<List<EmployeeCalendar>>>

        fun loadLeaveTypes(
            organizationId: String
        ): Single<NetworkStateHandler<List<LeaveType>>>

        /**
         * Unlike loadWorkSchedule, which requires both dates and takes a useScheduledEntries flag,
         * this load and the two that follow accept null start and end dates.
         */
        fun loadPublicHolidays(
            organizationId: String,
            employeeId: String,
            startDate: String?,
            endDate: String?
        ): Single<NetworkStateHandler<List<PublicHoliday>>>

        fun loadTimesheets(
            organizationId: String,
            employeeId: String,
            startDate: String?,
            endDate: String?
        ): Single<NetworkStateHandler<List<Timesheet>>>

        fun loadLeaveApplications(
            organizationId: String,
            employeeId: String,
            startDate: String?,
            endDate: String?
        ): Single<NetworkStateHandler<List<LeaveApplication>>>

        fun loadTeamListing(organizationId: String): Single<NetworkStateHandler<List<Employee>>>
    }
}
