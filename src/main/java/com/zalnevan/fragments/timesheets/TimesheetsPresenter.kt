/*
 * Drives a timesheet calendar screen: it loads public holidays, timesheets, work schedules and
 * leave for the shown period, groups each by calendar day, and pushes the maps to the view. A
 * month change clears queryDisposable, so only the latest period load stays subscribed. The filter
 * stream, team listing and leave types live in compositeDisposable, which onStart resets and
 * onStop clears. Filters are cached in memory and preferences, and a changed filter replays the
 * last period query. Timesheet clicks and add actions leave the selected or prepared Timesheet in
 * model.selectedTimesheet.
 */
package com.zalnevan.fragments.timesheets

import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.cloned
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.Permission
import com.ixtetia.enums.ViewType
import com.ixtetia.filter.FilterService
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Employee
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.Timesheet
import com.ixtetia.models.interfaces.TimesheetsContract
import com.ixtetia.timesheets.TimesheetsFilter

import com.prolificinteractive.materialcalendarview.CalendarDay

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH

class TimesheetsPresenter(
    private val view: TimesheetsContract.View,
    private val model: TimesheetsContract.Model,
    private val organizationId: String,
    private var employeeId: String?,
    viewType: ViewType,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val filterService: FilterService,
    private val preferences: IPreference,
    private val dataManager: DataManager
) : TimesheetsContract.Presenter {
    /**
     * Holds only the current period's zipped load; cleared on every month change so results for an
     * older period are not kept subscribed.
     */
    private val queryDisposable = CompositeDisposable()
    /**
     * Holds the filter subscription, team listing and leave type loads; onStart clears it before
     * subscribing again.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Start day and expanded state of the last period query, replayed by updateForNewFilter when
     * the filter changes.
     */
    private var lastQuery: Pair<Calendar, Boolean> = Pair(Calendar.getInstance(), true)
    /**
     * Starts from the filter saved in preferences; kept in step with preferences by
     * setCachedFilter.
     */
    private var cachedFilter = preferences.timesheetsFilter

    init {
        view.setPresenter(this)
    }

    private val isTeam = viewType == ViewType.Team

    init {
        // onStart clears compositeDisposable and calls startObserving again, so this first
        // subscription is not duplicated once the screen starts.
        startObserving()
    }

    /**
     * Employee list from the last team listing load, reused when the terminated filter changes
     * without a reload.
     */
    private var cachedEmployeeData = listOf<Employee>()

    private fun getCalendarDay(date: String): CalendarDay {
        // Turns a server date string, as built by onMonthChanged, into the CalendarDay that
        // view.clearCache expects.
        return CalendarDay.from(date.parseDateUsingRegex(DateRegex.ServerDateRegex))
    }

    private fun loadDataForNewTimePeriod(
        startDate: String,
        endDate: String,
        startDateExtended: String,
        endDateExtended: String
    ) {
        // Waits for all four requests; each one handles its own result
        Single.zipArray(
                    { _ -> },
                    loadPublicHolidays(startDateExtended, endDateExtended),
                    loadTimesheets(startDateExtended, endDateExtended),
                    loadWorkSchedule(startDate, endDate),
                    loadLeaveApplications(startDate, endDate)
                ).subscribeOn(baseSchedulerProvider.io()).observeOn(
                    baseSchedulerProvider.main()
                )
            .doOnSubscribe {
                // Shimmer calls are guarded, since the load may outlive the view.
                if (view.isActive) {
                    view.showLoadingShimmer()
                }
            }
        .doFinally {
            if (view.isActive) {
                view.hideLoadingShimmer()
            }
        }.let {
            it.subscribeBy(defaultErrorHandler()) {

            }
        }.also {
            queryDisposable.add(it)
        }
    }

    /**
     * Like the other period loaders, maps the model result to Unit after handing the data to the
     * view, so it can join the zip in loadDataForNewTimePeriod.
     */
    private fun loadLeaveApplications(startDate: String, endDate: String): Single<Unit> {
        return (
            model.loadLeaveApplications(organizationId, employeeId ?: "", startDate, endDate)
                .observeOn(
                    baseSchedulerProvider.main()
                )
        ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val data = result.data as MutableList<LeaveApplication>
                    if (view.isActive) {
                        parseLeaveApplications(data)
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = result.error
                    if (view.isActive) {
                        view.showError(error = error)
                    }
                }
            }
        }
    }

    private fun loadLeaveTypes() {
        model.loadLeaveTypes(organizationId).subscribeOn(baseSchedulerProvider.io()).observeOn(
                baseSchedulerProvider.main()
            ).subscribeBy(
            defaultErrorHandler()
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    val data = it.data as MutableList<LeaveType>
                    if (view.isActive) {
                        // Passes model.cachedLeaveTypes rather than the data just received.
                        view.setLeaveTypes(model.cachedLeaveTypes)
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = it.error
                    view.showError(error)
                }
            }
        }.also {
            compositeDisposable.add(it)
        }
    }

    private fun loadPermissions() {
        // Uses the global io and main schedulers rather than baseSchedulerProvider, and adds the
        // subscription to the view's disposable, so onStop here does not cancel it.
        dataManager.refreshPermissions().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            {
                if (view.isActive) {
                    view.showMessage("Could not load employee permissions")
                }
            },
            {
                when (it) {
                    is NetworkStateHandler.Error -> if (view.isActive) {
                        view.showError(it.error)
                    }

                    is NetworkStateHandler.Success -> if (view.isActive && !it.data.hasPermission(
                            Permission.SubmitTimesheet
                        )
                    ) {
                        // The FAB stays hidden for employees without the SubmitTimesheet
                        // permission.
                        view.hideFab()
                    }
                }
            }).also { view.getCompositeDisposable().add(it) }
    }

    private fun loadPublicHolidays(startDate: String, endDate: String): Single<Unit> {
        return (
            model.loadPublicHolidays(organizationId, employeeId ?: "", startDate, endDate)
                .observeOn(
                    baseSchedulerProvider.main()
                )
        ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val data = result.data as MutableList<PublicHoliday>
                    if (view.isActive) {
                        parsePublicHolidays(data)
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = result.error
                    if (view.isActive) {
                        view.showError(error = error)
                    }
                }
            }
        }
    }

    private fun loadTeamListing() {
        model.loadTeamListing(organizationId).subscribeOn(baseSchedulerProvider.io()).observeOn(
                    baseSchedulerProvider.main()
                )
            .doFinally {
                // Hides the shimmer that onStart shows, whether the listing succeeds or fails.
                view.hideLoadingShimmer()
            }.subscribeBy(
            defaultErrorHandler()
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    cachedEmployeeData = it.data
                    showTeamListing()

                    if (employeeId.isNeitherNullNorBlank) {
                        // Restores the name of an employee selected earlier; if that id is not in
                        // the list, the name is left unchanged.
                        val employee =
                            cachedEmployeeData.firstOrNull { it.employeeId == employeeId }
                        if (employee != null) {
                            view.setEmployeeName(employee.name)
                        }
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = it.error
                    view.showError(error)
                }
            }
        }.also {
            compositeDisposable.add(it)
        }
    }

    private fun loadTimesheets(startDate: String, endDate: String): Single<Unit> {
        return (
            model.loadTimesheets(organizationId, employeeId ?: "", startDate, endDate)
                .observeOn(
                    baseSchedulerProvider.main()
                )
        ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val data = result.data as MutableList<Timesheet>
                    if (view.isActive) {
                        parseTimesheets(data)
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = result.error
                    if (view.isActive) {
                        view.showError(error = error)
                    }
                }
            }
        }
    }

    private fun loadWorkSchedule(startDate: String, endDate: String): Single<Unit> {
        return (
            model.loadWorkSchedule(employeeId ?: "", startDate, endDate, cachedFilter.showScheduled)
                .observeOn(
                    baseSchedulerProvider.main()
                )
        ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val data = result.data as MutableList<EmployeeCalendar>
                    if (view.isActive) {
                        parseScheduledEntries(data)
                    }
                }

                is NetworkStateHandler.Error -> {
                    val error = result.error
                    if (view.isActive) {
                        view.showError(error = error)
                    }
                }
            }
        }
    }

    /**
     * Expands each leave application over every day from its start to its end date inclusive, so a
     * day can hold several applications. For example, an application from the 3rd to the 5th adds
     * entries under three days.
     */
    private fun parseLeaveApplications(leaveApplications: MutableList<LeaveApplication>) {
        val leave = mutableMapOf<CalendarDay, MutableList<LeaveApplication>>()

        leaveApplications.forEach {
            // An application whose start or end date does not parse is skipped entirely.
            val startDate = DateUtils.iso8601ToCalendarSimple(it.startDate) ?: return@forEach
            val endDate = DateUtils.iso8601ToCalendarSimple(it.endDate) ?: return@forEach

            // Adds the application to every day it covers
            while (!startDate.after(endDate)) {
                if (leave[CalendarDay.from(startDate)] == null) {
                    leave[CalendarDay.from(startDate)] = mutableListOf()
                }

                leave[CalendarDay.from(startDate)]?.add(it)
                // Moves startDate itself forward, which is what ends the loop.
                startDate.add(Calendar.DAY_OF_MONTH, 1)
            }
        }

        view.updateLeave(
            leave.mapValues {
                it.value.toList()
            }
        )
    }

    /**
     * Keeps one holiday per day; when two share a date, the later one in the list wins.
     */
    private fun parsePublicHolidays(holidays: MutableList<PublicHoliday>) {
        val publicHolidays = mutableMapOf<CalendarDay, PublicHoliday>()

        holidays.forEach {
            DateUtils.iso8601ToCalendarSimple(it.date)?.let { calendar ->
                publicHolidays[CalendarDay.from(calendar)] = it
            }
        }

        view.updatePublicHolidays(publicHolidays)
    }

    /**
     * Splits scheduled entries into two day maps: entries of type "Leave" go to planned and those
     * of type "Timesheet" to workSchedule. Any other entry type, and any entry whose date does not
     * parse, is dropped.
     */
    private fun parseScheduledEntries(scheduledEntries: MutableList<EmployeeCalendar>) {
        val workSchedule = mutableMapOf<CalendarDay, MutableList<EmployeeCalendar>>()
        val planned = mutableMapOf<CalendarDay, MutableList<EmployeeCalendar>>()

        scheduledEntries.forEach {
            // Entries whose inputType is not "Scheduled" are ignored.
            if (it.inputType != "Scheduled") {
                return@forEach
            }

            val calendar = DateUtils.iso8601ToCalendarSimple(it.date)

            if (calendar != null) {
                if (it.entryType == "Leave") {
                    if (planned[CalendarDay.from(calendar)] == null) {
                        planned[CalendarDay.from(calendar)] = mutableListOf()
                    }

                    planned[CalendarDay.from(calendar)]?.add(it)
                } else if (it.entryType == "Timesheet") {
                    if (workSchedule[CalendarDay.from(calendar)] == null) {
                        workSchedule[CalendarDay.from(calendar)] = mutableListOf()
                    }

                    workSchedule[CalendarDay.from(calendar)]?.add(it)
                }
            }
        }

        // Both maps are sent even when empty, so days from an earlier load are replaced.
        view.updateWorkSchedule(workSchedule.mapValues {
            it.value.toList()
        })

        view.updateScheduledLeave(planned.mapValues {
            it.value.toList()
        })
    }

    /**
     * Groups timesheets by day, leaving out withdrawn ones and those with unparseable dates.
     */
    private fun parseTimesheets(timesheets: MutableList<Timesheet>) {
        val timesheetData = mutableMapOf<CalendarDay, MutableList<Timesheet>>()

        timesheets.forEach {
            if (it.status == ApprovalStatus.WITHDRAWN.value) {
                return@forEach
            }

            val calendar = DateUtils.iso8601ToCalendarSimple(it.date)

            if (calendar != null) {
                if (timesheetData[CalendarDay.from(calendar)] == null) {
                    timesheetData[CalendarDay.from(calendar)] = mutableListOf()
                }

                timesheetData[CalendarDay.from(calendar)]?.add(it)
            }
        }

        view.updateTimesheets(timesheetData.mapValues { it.value.toList() })
        // Hides the shimmer as soon as timesheets are shown, which can be before the other three
        // requests finish.
        view.hideLoadingShimmer()
    }

    /**
     * Saves the filter both in memory and in preferences, so the next presenter starts from it.
     */
    private fun setCachedFilter(value: TimesheetsFilter) {
        cachedFilter = value
        preferences.timesheetsFilter = value
    }

    /**
     * Prepares the timesheet a later screen edits: it is converted from a schedule entry when one
     * is given, otherwise it is a blank timesheet for date. Either way it is made editable and
     * tied to the current employee.
     */
    private fun setupTimesheetData(
        workSchedule: EmployeeCalendar?,
        date: String? = null,
        publicHolidayWorked: Boolean? = null
    ) {
        val timesheet =
            if (workSchedule != null) workSchedule.convertToTimesheet() else Timesheet().also {
                it.date = date
            }

        timesheet.allowEditing = true
        timesheet.employeeId = employeeId
        timesheet.publicHolidayWorked = publicHolidayWorked

        model.selectedTimesheet = timesheet
    }

    /**
     * Passes showTerminated so the view can include or leave out terminated employees.
     */
    private fun showTeamListing() =
        view.showTeamListing(cachedEmployeeData, cachedFilter.showTerminated)

    private fun startObserving() {
        // Maps each applied filter set to a TimesheetsFilter on io, then compares it on main.
        filterService.applyObservable.subscribeOn(baseSchedulerProvider.io()).map {
                    TimesheetsFilter.create(
                        it
                    )
                }.observeOn(baseSchedulerProvider.main())
            .filter { cachedFilter != it }.subscribeBy(
            defaultErrorHandler(),
            {},
            {
                updateForNewFilter(it)
            }
        ).also { compositeDisposable.add(it) }
    }

    private fun updateForNewFilter(filter: TimesheetsFilter) {
        // Must be computed before setCachedFilter replaces the old value.
        val needsToUpdateEmployeeList = filter.showTerminated != cachedFilter.showTerminated

        setCachedFilter(filter)

        // Reloads only when an employee is selected, as all period loads depend on employeeId.
        if (employeeId.isNeitherNullNorBlank) {
            onMonthChanged(lastQuery.first, lastQuery.second)
        }

        if (needsToUpdateEmployeeList) {
            showTeamListing()
        }
    }

    /**
     * Builds a blank timesheet for the tapped date.
     */
    override fun onAddTimesheetClicked(date: String, publicHolidayWorked: Boolean?) {
        setupTimesheetData(null, date, publicHolidayWorked)
    }

    /**
     * Only records the employee and shows the calendar; the data for this employee is loaded by
     * the next onMonthChanged call.
     */
    override fun onEmployeeClicked(employeeId: String) {
        this.employeeId = employeeId

        view.showCalendar()
        view.showFab()
    }

    override fun onFilterClicked() {
        // Hands the cached filter items to the filter service to show.
        filterService.setFilters(cachedFilter.filterItems)
    }

    /**
     * Works out two ranges from startCal. Expanded with start S, the period is S-6 to S+41, and
     * the wider range is S-36 to S+72. Collapsed, the period is S to S+6, and the wider range is
     * S-7 to S+13. Schedule and leave use the period; timesheets and holidays use the wider range,
     * which the view cache is cleared for first. Note that startCal is shifted in place.
     */
    override fun onMonthChanged(startCal: Calendar, isCalendarExpanded: Boolean) {
        // Recorded before the add calls below shift startCal.
        lastQuery = Pair(startCal.cloned {}, isCalendarExpanded)

        // Cancels any load still running for the previous period.
        queryDisposable.clear()

        // Visible period, plus a wider period used for timesheets and public holidays
        val currentCalendar = startCal.clone() as Calendar
        val startDate = run {
            startCal.add(DAY_OF_MONTH, if (isCalendarExpanded) -6 else 0)
            startCal.time.toStringWithFormat(DateFormat.ServerDateFormat)
        }

        currentCalendar.add(DAY_OF_MONTH, if (isCalendarExpanded) 41 else 6)

        val endDate =
            currentCalendar.time.toStringWithFormat(DateFormat.ServerDateFormat)

        val monthStart = run {
            // Counted from startCal after its first shift, so expanded gives S-6-30 = S-36.
            startCal.add(DAY_OF_MONTH, if (isCalendarExpanded) -30 else -7)
            startCal.time.toStringWithFormat(DateFormat.ServerDateFormat)
        }
        // Counted on from endDate, so expanded gives S+41+31 = S+72.
        currentCalendar.add(DAY_OF_MONTH, if (isCalendarExpanded) 31 else 7)


        val monthEnd =
            currentCalendar.time.toStringWithFormat(DateFormat.ServerDateFormat)

        view.clearCache(getCalendarDay(monthStart), getCalendarDay(monthEnd))

        loadDataForNewTimePeriod(
            startDate,
            endDate, monthStart, monthEnd
        )
    }

    override fun onStart() {
        // Drops earlier subscriptions before startObserving subscribes again.
        compositeDisposable.clear()
        startObserving()

        view.showLoadingShimmer()

        // The team listing's doFinally hides the shimmer shown above; outside team view it stays
        // until a period load ends.
        if (isTeam) {
            loadTeamListing()
        }

        loadLeaveTypes()
        loadPermissions()
    }

    override fun onStop() {
        queryDisposable.clear()
        compositeDisposable.clear()
    }

    /**
     * Stores the tapped timesheet as the one for the next screen to use.
     */
    override fun onTimesheetClicked(timesheet: Timesheet) {
        model.selectedTimesheet = timesheet
    }

    override fun onViewCreated() {
        // Shows leave types cached by the model at once, before loadLeaveTypes finishes.
        if (model.cachedLeaveTypes.isNotEmpty()) {
            view.setLeaveTypes(model.cachedLeaveTypes)
        }

        if (isTeam) {
            view.showEmployeePicker()
        } else {
            view.hideEmployeePicker()
        }

        // Without a selected employee there is nothing to show, so the calendar and FAB stay
        // hidden until onEmployeeClicked.
        if (employeeId.isNullOrBlank()) {
            view.hideCalendar()
            view.hideFab()
        } else {
            view.showFab()
        }
    }

    /**
     * Turns a tapped schedule entry into a timesheet to fill in.
     */
    override fun onWorkScheduleClicked(workSchedule: EmployeeCalendar) {
        setupTimesheetData(workSchedule = workSchedule)
    }

    companion object {
        /** The doFinally of the calendar data load (BankAccountRunnable's last case). */
        @JvmStatic
        fun runAction(presenter: TimesheetsPresenter) {
            // Hides the shimmer only while the view is active.
            if (presenter.view.isActive) {
                presenter.view.hideLoadingShimmer()
            }
        }

        /** The doFinally of the team listing load (DispatchingRunnable's last case). */
        @JvmStatic
        fun hideShimmerForTeamListing(presenter: TimesheetsPresenter) {
            // Hides the shimmer without checking whether the view is active.
            presenter.view.hideLoadingShimmer()
        }
    }
}
