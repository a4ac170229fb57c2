/*
 * Loads one employee's variance summary and work-restriction alerts for a selected date range, and
 * loads them again when that range changes. setData stores the organisation, employee and team
 * filter and hands the preset range to dateRangeService. startObserving listens for range changes:
 * each range that passes cancels any pending request, waits 350 ms without a newer range, records
 * the range, signals reload and then calls reloadData on the main thread. reloadData sends both
 * requests together and pushes the result pair to data. cachedDateRange and hasData decide which
 * ranges are worth a new load, and stopObserving ends both the range subscription and any request
 * still pending.
 */
package com.zalnevan.fragments.variance

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.libraryextensions.defaultItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.models.dtos.VarianceFilterDto
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import com.ixtetia.variance.TeamVarianceFilter
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import com.zalnevan.fragments.common.dateRangeSelector.DateRangeService
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VarianceReportRepository @Inject constructor(
    private val dateRangeService: DateRangeService,
    private val webService: WebService,
    private val baseSchedulerProvider: BaseSchedulerProvider
) {
    /**
     * Holds only the date-range subscription made in startObserving.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds the pending zipped requests; it is cleared for every range that passes the filter, so
     * an older response cannot reach data after a newer range arrives.
     */
    private val reportDisposable = CompositeDisposable()

    /**
     * The last range that got through the debounce; startObserving compares new ranges against it.
     */
    var cachedDateRange: DateRange? = null
        private set
    /**
     * False from the start of each reloadData until both responses arrive; if a request fails it
     * stays false, so even an equal range passes the filter again.
     */
    private var hasData: Boolean = false
    /**
     * Set by the create lambda on each subscription, so only the latest subscriber of data
     * receives items, and items are dropped while no one has subscribed.
     */
    private var dataEmitter: ObservableEmitter<Pair<EmployeeVarianceModel?, WorkRestrictionAlertsModel?>>? =
        null
    private var reloadEmitter: ObservableEmitter<Unit>? = null
    private var cachedOrgId: String? = null
    private var cachedEmployeeId: String? = null
    var cachedTeamVarianceFilter: TeamVarianceFilter? = null
        private set

    /**
     * Emits report and alerts, either of which may be null when its request produced no value.
     */
    val data: Observable<Pair<EmployeeVarianceModel?, WorkRestrictionAlertsModel?>> =
        Observable.create { dataEmitter = it }

    /**
     * Fires after each debounced range is recorded and before reloadData starts. Debounce runs on
     * its own scheduler, so this does not fire on the main thread.
     */
    val reload: Observable<Unit> =
        Observable.create { reloadEmitter = it }

    fun setCustomDateRangeLimit(days: Int) {
        dateRangeService.customLimit = days
    }

    /**
     * Nothing is loaded here; reloadData only runs from the subscription set up in startObserving.
     */
    fun setData(
        orgId: String?,
        employeeId: String?,
        presetDateRange: DateRange?,
        teamVarianceFilter: TeamVarianceFilter?
    ) {
        this.cachedOrgId = orgId
        this.cachedEmployeeId = employeeId
        this.cachedTeamVarianceFilter = teamVarianceFilter
        // A null preset falls back to a default DateRange.
        dateRangeService.setDateRange(presetDateRange ?: DateRange())
    }

    private fun reloadData() {
        // With no organisation or employee stored, the call returns without loading, and hasData
        // keeps its old value.
        val orgId = cachedOrgId ?: return
        val employeeId = cachedEmployeeId ?: return
        val dateRange = dateRangeService.cachedDateRange ?: DateRange()
        val fromDate = dateRange.startDate.time.toStringWithFormat(DateFormat.ServerDateFormat)
        val toDate = dateRange.endDate.time.toStringWithFormat(DateFormat.ServerDateFormat)
        // An empty selection becomes null instead of an empty list; with no projects selected,
        // projectIds is null.
        val projectIds =
            cachedTeamVarianceFilter?.selectedProjects?.map { it.id }?.takeIf { it.isNotEmpty() }
        val roleIds =
            cachedTeamVarianceFilter?.selectedRoles?.map { it.id }?.takeIf { it.isNotEmpty() }
        val employeeIds = listOf(employeeId)
        // Inverts the filter flag; a missing filter or flag gives false.
        val disableScheduledHours =
            cachedTeamVarianceFilter?.enabledScheduledHours?.not() ?: false
        val filter = VarianceFilterDto(
            projectIds,
            roleIds,
            employeeIds,
            fromDate,
            toDate,
            disableScheduledHours,
            Date().toStringWithFormat(DateFormat.ServerDateFormat)
        )
        val varianceRequest = getVarianceReport(orgId, filter)
        val workRestrictionAlertsRequest = getWorkAlerts(orgId, employeeId, fromDate, toDate)
        // Cleared before the requests start, so a repeat of the same range during loading still
        // gets through the filter.
        hasData = false
        // zip emits only after both requests succeed. If either one throws, defaultErrorHandler
        // gets the error and data emits nothing.
        reportDisposable.add(
                Single.zip(
                    varianceRequest,
                    workRestrictionAlertsRequest,
                    BiFunction { a: NetworkStateHandler<VarianceSummaryReportModel>,
                      b: NetworkStateHandler<WorkRestrictionAlertsModel> ->
                        a to b
                    }
                ).subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                defaultErrorHandler()
            ) { (reportResult, alertsResult) ->
                val report = reportResult.getOrNull()?.items?.firstOrNull()
                val alerts = alertsResult.getOrNull()
                hasData = true
                dataEmitter?.onNext(report to alerts)
            }
        )
    }

    /**
     * Posts the filter and wraps the response as a NetworkStateHandler under the "variance" label.
     */
    private fun getVarianceReport(
        orgId: String,
        filter: VarianceFilterDto
    ): Single<NetworkStateHandler<VarianceSummaryReportModel>> {
        val networkRequest = webService.postVarianceQuery(orgId, filter)
        return networkRequest.parseResultFor(
            NetworkRequestAction.LOAD,
            "variance"
        )
    }

    /**
     * Makes two calls in order: the licensing settings are fetched first, and alerts are requested
     * only when workRestrictions is true. A failed or missing settings result counts as false.
     */
    private fun getWorkAlerts(
        orgId: String,
        employeeId: String,
        fromDate: String,
        toDate: String
    ): Single<NetworkStateHandler<WorkRestrictionAlertsModel>> {
        return webService.getLicensingSettings()
                .parseResultFor(
                    NetworkRequestAction.LOAD,
                    "licensing"
                )
        .flatMap<NetworkStateHandler<WorkRestrictionAlertsModel>> { settingsResult: NetworkStateHandler<LicensingSettingsDto> ->
            val workRestrictions =
                settingsResult.getOrNull()?.workRestrictions ?: false
            if (workRestrictions) {
                // Maps a successful DTO result to its model and passes errors through
                    webService.getWorkRestrictions(
                        orgId,
                        employeeId,
                        fromDate,
                        toDate
                    ).parseResultFor(
                        NetworkRequestAction.LOAD,
                        "work restrictions"
                    )
                .map<NetworkStateHandler<WorkRestrictionAlertsModel>> { result: NetworkStateHandler<WorkRestrictionAlertsDto> ->
                    when (result) {
                        is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.toModel())
                        is NetworkStateHandler.Error -> result
                    }
                }
            } else {
                // Returns an empty model as a success, so the zip in reloadData still completes.
                Single.just<NetworkStateHandler<WorkRestrictionAlertsModel>>(
                    NetworkStateHandler.Success(
                        WorkRestrictionAlertsModel()
                    )
                )
            }
        }
    }

    /**
     * Each call adds one more subscription, so calling it twice without stopObserving runs the
     * loads twice.
     */
    fun startObserving() {
        val dateRanges = dateRangeService.dateRangeObservable
            .defaultItem(dateRangeService.cachedDateRange ?: DateRange())
            .subscribeOn(
                baseSchedulerProvider.io()
            )
        // Passes a range only when it differs from the last loaded one, or when the last load has
        // not completed, so the first range always triggers a load even if it equals the cached one.
        val changedDateRanges = dateRanges.filter { range: DateRange ->
            cachedDateRange != range || !hasData
        }
        // Runs the consumer for each item; the error and completion callbacks are no-ops
        val clearedReports = changedDateRanges.doOnNext { _: DateRange ->
                reportDisposable.clear()
            }.debounce(350L, TimeUnit.MILLISECONDS)
        // Storing the range here, before reloadData, lets a later equal range be skipped after a
        // good load. For example, with A loaded and hasData true, A again is filtered out.
        val cachedRanges = clearedReports.doOnNext { range: DateRange ->
                cachedDateRange = range.copy()
                reloadEmitter?.onNext(Unit)
            }
        // observeOn moves reloadData and its emissions onto the main thread.
        compositeDisposable.add(
            cachedRanges.observeOn(baseSchedulerProvider.main()).subscribeBy(
                defaultErrorHandler(),
                { },
                { _: DateRange ->
                    reloadData()
                }
            )
        )
    }

    /**
     * clear disposes the subscriptions but keeps the containers usable, so startObserving can be
     * called again later.
     */
    fun stopObserving() {
        compositeDisposable.clear()
        reportDisposable.clear()
    }
}
