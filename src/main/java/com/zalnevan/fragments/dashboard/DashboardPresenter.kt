/*
 * Drives a dashboard screen: on start it hides every widget, then loads pending approvals
 * alongside permission-gated data fetched after the employee's permissions are refreshed. That
 * data is today's time clock state plus whichever widgets appear in the saved widget order and are
 * allowed by those permissions. Widget results are matched back to widgets by their data type and
 * applied on the main thread, each only while the view is active. A loading indicator covers both
 * loads, and every subscription goes into one CompositeDisposable that onStop clears.
 */
package com.zalnevan.fragments.dashboard

import android.os.Handler
import android.os.Looper
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.defaultNetworkErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.toServerDateTime
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.Permission
import com.ixtetia.enums.TimeClockEmployeeState
import com.ixtetia.enums.Widget
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Organization
import com.ixtetia.models.Permissions
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import com.ixtetia.timeclock.TimeClockViewModel
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.Calendar
import java.util.Date

class DashboardPresenter(
    val view: DashboardContract.View,
    private val repository: DashboardRepository,
    private val organization: Organization,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val dataManager: DataManager,
    private val preferences: IPreference,
    private val webService: WebService
) : DashboardContract.Presenter {

    /**
     * Holds the subscriptions from onStart and getIndividualVariance so onStop can dispose all of
     * them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    init {
        // Registers with the view at construction, before any lifecycle call reaches this
        // presenter.
        view.setPresenter(this)
    }

    override fun onStart() {
        // Widgets start hidden and become visible only when their data arrives successfully or
        // they need no data.
        hideAllWidgets()

        // The zip below discards this Single's value, so it only affects how long the loading
        // indicator stays up and whether an error is reported.
        val pendingApprovals = repository.loadPendingApprovals(organization.organizationId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())

        // A refresh that yields no permissions falls back to a default Permissions instance
        // instead of failing the chain.
        val permissionBasedData = dataManager.refreshPermissions(organization.employeeId).flatMap {
            loadPermissionBasedData(it.getOrNull() ?: Permissions())
        }

        // Loading is shown until both the pending approvals and the permission based data have finished
        Single.zip(pendingApprovals, permissionBasedData) { _, _ -> }
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                view.showLoading()
            }
            .doFinally {
                // doFinally runs on success, error or disposal, so the indicator is hidden in
                // every outcome.
                view.hideLoading()
            }
            .subscribeBy(defaultErrorHandler()) {
            }
            .run(compositeDisposable::add)
    }

    override fun onViewCreated() {
    }

    private fun hideAllWidgets() {
        view.hideLeaveHistory()
        view.hideWorkSchedule()
        view.hideIndividualVariance()
    }

    /**
     * Builds one Single per needed request, zips them, and applies the results to the widgets; the
     * returned Single emits Unit once all requests finish.
     */
    private fun loadPermissionBasedData(permission: Permissions): Single<Unit> {

        val observables: MutableList<Single<*>> = mutableListOf()

        if (permission.hasPermission(Permission.SubmitTimeClockEvents)) {
            // This Single's value becomes Unit once the status is applied, so it drops out when
            // results are later filtered to NetworkStateHandler instances.
            observables += getClockOnEventForToday()
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .map { handler ->
                    updateForTimeClockEmployee(handler)
                }
        }

        val widgetsToLoad = getWidgetsToLoad(permission)

        // WorkSchedule has no request and maps to null here, but it stays in widgetsToLoad so it
        // is still shown later.
        observables += (widgetsToLoad).map { widget ->
            when (widget) {
                Widget.LeaveHistory.id -> getLeaveHistory()
                Widget.IndividualVariance.id -> getIndividualVariance()
                else -> null
            }
        }.filterNotNull()

        // Gives zip at least one source, so the Single still emits Unit when no request is
        // permitted, e.g. no time clock permission and an empty widgetsToLoad.
        if (observables.isEmpty()) observables += Single.just(Unit)

        return Single.zip(observables) { results: Array<Any> ->
            // Widget updates touch the view, so they are posted to the main thread
            Handler(Looper.getMainLooper()).post {
                // Results arrive in source order, but widgets are matched to them by data type,
                // not position.
                updateWidgetsForResults(widgetsToLoad, results.toList())
            }
            // The posted update runs after this returns, so onStart's hideLoading can happen
            // before the widgets are shown.
            Unit
        }.subscribeOn(baseSchedulerProvider.io())
    }

    /**
     * For each requested widget, finds the first successful result whose data has that widget's
     * type; Error results and missing matches leave the widget hidden.
     */
    private fun updateWidgetsForResults(widgetsToLoad: List<Int>, results: List<Any>) {

        val networkResults = results.filterIsInstance<NetworkStateHandler<out Any>>()

        val successResults = networkResults.filterIsInstance<NetworkStateHandler.Success<out Any>>()

        widgetsToLoad.forEach { widgetType ->
            when (widgetType) {
                Widget.LeaveHistory.id -> {
                    successResults.firstOrNull {
                        it.data is LeaveHistory
                    }?.let { result ->
                        @Suppress("UNCHECKED_CAST")
                        updateLeaveHistory(result as NetworkStateHandler<LeaveHistory>)
                    }
                }
                Widget.WorkSchedule.id -> {
                    // WorkSchedule needs no loaded data; it is shown whenever getWidgetsToLoad
                    // kept it.
                    if (view.isActive)
                        view.showWorkSchedule()
                }
                Widget.IndividualVariance.id -> {
                    successResults.firstOrNull {
                        it.data is VarianceSummaryReportModel
                    }?.let { result ->
                        @Suppress("UNCHECKED_CAST")
                        updateIndividualVariance(result as NetworkStateHandler<VarianceSummaryReportModel>)
                    }
                }
            }
        }
    }


    private fun updateLeaveHistory(historyResult: NetworkStateHandler<LeaveHistory>) {
        // A result without data leaves the widget hidden.
        historyResult.getOrNull()?.let { history ->
            if (view.isActive) {
                view.showLeaveHistory()
                view.updateLeaveHistory(history)
            }
        }
    }

    private fun updateIndividualVariance(result: NetworkStateHandler<VarianceSummaryReportModel>) {
        // Shared by the initial dashboard load and the getIndividualVariance refresh; anything
        // other than Success changes nothing here.
        if (result is NetworkStateHandler.Success<VarianceSummaryReportModel>) {
            val report = result.data
            if (view.isActive) {
                view.showIndividualVariance()
                view.updateIndividualVariance(report)
            }
        }
    }

    /**
     * Keeps the saved order, dropping unknown ids and widgets the permissions do not allow; each
     * comma-separated entry must parse with toInt.
     */
    private fun getWidgetsToLoad(permissions: Permissions): List<Int> = preferences.dashboardWidgetOrder.split(",").map {
        when (it.toInt()) {
            Widget.LeaveHistory.id -> {
                if (permissions.hasPermission(Permission.ViewEmployeeLeaveBalances)) Widget.LeaveHistory.id else null
            }
            Widget.WorkSchedule.id -> {
                // WorkSchedule additionally requires a non-blank employee id on the data manager's
                // current organisation.
                if ((permissions.hasPermission(Permission.ViewEmployeeCalendar)) && dataManager.currentOrg.employeeId.isNeitherNullNorBlank) Widget
                    .WorkSchedule.id else null
            }
            Widget.IndividualVariance.id -> {
                if (permissions.hasPermission(Permission.ViewTimeAttendanceVarianceReport)) Widget.IndividualVariance.id else null
            }
            else -> {
                null
            }
        }
    }.filterNotNull()

    override fun onStop() {
        // clear disposes the subscriptions but leaves the container usable, so a later onStart can
        // add new ones.
        compositeDisposable.clear()
    }


    private fun updateForTimeClockEmployee(result: NetworkStateHandler<TimeClockEmployee>) {
        // Errors from the time clock request go to the default network error handler rather than
        // the view.
        val errorHandler = defaultNetworkErrorHandler<NetworkError>()
        when (result) {
            is NetworkStateHandler.Success -> {
                if (view.isActive)
                    updateClockOnEventForToday(result.data)
            }
            is NetworkStateHandler.Error -> {
                errorHandler(result.error)
            }
        }
    }

    private fun updateClockOnEventForToday(employee: TimeClockEmployee) {
        // States other than Working, OnBreak and Off fall to the else branch and leave the shown
        // status unchanged.
        when (TimeClockEmployeeState.getValueOf(employee.currentState)) {
            TimeClockEmployeeState.Working -> view.showEmployeeStatus(
                TimeClockViewModel.ViewState.Status.Working(
                    employee.allowBreaks == true,
                    false,
                    employee.lastClockOnTime ?: Date().toServerDateTime(),
                    false
                )
            )
            TimeClockEmployeeState.OnBreak -> view.showEmployeeStatus(
                TimeClockViewModel.ViewState.Status.OnBreak(
                    false,
                    employee.lastClockOnTime ?: Date().toServerDateTime(),
                    employee.statusTime ?: Date().toServerDateTime(),
                    false
                )
            )
            TimeClockEmployeeState.Off -> view.showEmployeeStatus(
                TimeClockViewModel.ViewState.Status.Off(
                    false,
                    false,
                    null,
                    null,
                    false
                )
            )
            else -> {
            }
        }
    }


    /**
     * Reloads the variance widget on request; unlike the dashboard load, an Error result is shown
     * to the user through showMessage.
     */
    override fun getIndividualVariance(organization: Organization) {
        repository.loadIndividualVariance(organization.organizationId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(defaultErrorHandler()) { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    updateIndividualVariance(result)
                }
                is NetworkStateHandler.Error -> {
                    if (view.isActive) {
                        view.showMessage(result.error)
                    }
                }
            }
        }
            .run(compositeDisposable::add)
    }

    override fun updateLocalVariancePresets() {
        repository.updateLocalVariancePresets()
    }

    override fun getIndividualVarianceTitle(): String = repository.getVarianceTitle()


    /**
     * On success, rebuilds the LeaveHistory with its leave types sorted by name (entries with a
     * null name sort first); errors pass through unchanged.
     */
    private fun getLeaveHistory(): Single<NetworkStateHandler<LeaveHistory>> = repository.loadLeaveHistory(organization.employeeId).map { historyResult ->
        when (historyResult) {
            is NetworkStateHandler.Success -> {
                val history = historyResult.data
                NetworkStateHandler.Success(
                    LeaveHistory(
                        history.perDayData,
                        history.leaveTypes?.sortedBy { it?.name })
                )
            }
            is NetworkStateHandler.Error -> {
                historyResult
            }
        }
    }

    /**
     * The with block brings parseResultFor into scope for the request chain.
     */
    private fun getClockOnEventForToday(): Single<NetworkStateHandler<TimeClockEmployee>> = with(NetworkExtensions) {
        webService.getTimeClockEmployees(
            employeeId = organization.employeeId,
            localDateTime = Calendar.getInstance().toServerDate(),
            includeWorkOrders = false
        ).parseResultFor(
            NetworkRequestAction.LOAD,
            "employee info"
        ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> result.data.singleOrNull()
                    ?.run { NetworkStateHandler.Success(this) }
                    ?: NetworkStateHandler
                        .Error(NetworkError(message = "No information returned for employee"))
                is NetworkStateHandler.Error -> result
            }
        }
    }

    /**
     * Private overload used by loadPermissionBasedData; it applies no threading or error handling,
     * which the zip in that method supplies.
     */
    private fun getIndividualVariance(): Single<NetworkStateHandler<VarianceSummaryReportModel>> = repository.loadIndividualVariance(organization.organizationId)

    companion object {
        val TAG = "DashboardPresenter"
    }
}
