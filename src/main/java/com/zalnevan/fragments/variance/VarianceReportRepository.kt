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
import ec.d
import ec.i_2
import ec.n_2
import rb.b_2
import rb.g_2
import rb.m_2
import java.util.Date
import java.util.concurrent.TimeUnit

class VarianceReportRepository(
    private val dateRangeService: DateRangeService,
    private val webService: WebService,
    private val baseSchedulerProvider: BaseSchedulerProvider
) {
    private val compositeDisposable = ub.a_2()
    private val reportDisposable = ub.a_2()

    /**
     * Last range that passed the change filter and started a load, kept apart from the date range
     * service's own cached range.
     */
    private var cachedDateRange: DateRange? = null
    private var hasData: Boolean = false
    private var dataEmitter: b_2<Pair<EmployeeVarianceModel?, WorkRestrictionAlertsModel?>>? =
        null
    private var reloadEmitter: b_2<Unit>? = null
    private var cachedOrgId: String? = null
    private var cachedEmployeeId: String? = null
    private var cachedTeamVarianceFilter: TeamVarianceFilter? = null

    fun getCachedTeamVarianceFilter(): TeamVarianceFilter? = cachedTeamVarianceFilter

    fun getData() = data
    private val data: g_2<Pair<EmployeeVarianceModel?, WorkRestrictionAlertsModel?>> =
        d { dataEmitter = it }

    val reload: g_2<Unit> =
        d { reloadEmitter = it }

    fun setCustomDateRangeLimit(days: Int) = dateRangeService.setCustomLimit(days)

    fun setData(
        orgId: String?,
        employeeId: String?,
        presetDateRange: DateRange?,
        teamVarianceFilter: TeamVarianceFilter?
    ) {
        this.cachedOrgId = orgId
        this.cachedEmployeeId = employeeId
        this.cachedTeamVarianceFilter = teamVarianceFilter
        dateRangeService.setDateRange(presetDateRange ?: DateRange())
    }

    private fun reloadData() {
        // Does nothing until setData has supplied both an org and an employee id.
        val orgId = cachedOrgId ?: return
        val employeeId = cachedEmployeeId ?: return
        val dateRange = dateRangeService.getCachedDateRange() ?: DateRange()
        val fromDate = dateRange.startDate.time.toStringWithFormat(DateFormat.ServerDateFormat)
        val toDate = dateRange.endDate.time.toStringWithFormat(DateFormat.ServerDateFormat)
        // An empty selection becomes null rather than an empty list; roles are handled the same
        // way.
        val projectIds =
            cachedTeamVarianceFilter?.selectedProjects?.map { it.id }?.takeIf { it.isNotEmpty() }
        val roleIds =
            cachedTeamVarianceFilter?.selectedRoles?.map { it.id }?.takeIf { it.isNotEmpty() }
        val employeeIds = listOf(employeeId)
        // With no filter, scheduled hours stay enabled.
        val disableScheduledHours =
            cachedTeamVarianceFilter?.enabledScheduledHours?.not() ?: false
        // The last argument is today's date in server format.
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
        // Pairs the report and alerts results, so dataEmitter receives one value after both
        // requests have emitted.
        reportDisposable.b(
            nc.a_2.e(
                m_2.m(
                    varianceRequest,
                    workRestrictionAlertsRequest,
                    { a: NetworkStateHandler<VarianceSummaryReportModel>,
                      b: NetworkStateHandler<WorkRestrictionAlertsModel> ->
                        a to b
                    }
                ).j(baseSchedulerProvider.io())
                    .f(baseSchedulerProvider.main()),
                defaultErrorHandler()
            ) { (reportResult, alertsResult) ->
                val report = reportResult.getOrNull()?.items?.firstOrNull()
                val alerts = alertsResult.getOrNull()
                // Set even when both results failed or are empty, so the filter in startObserving
                // then lets a repeated identical range through no more.
                hasData = true
                dataEmitter?.d(report to alerts)
            }
        )
    }

    private fun getVarianceReport(
        orgId: String,
        filter: VarianceFilterDto
    ): m_2<NetworkStateHandler<VarianceSummaryReportModel>> {
        val networkRequest = webService.postVarianceQuery(orgId, filter)
        return networkRequest.parseResultFor(
            NetworkRequestAction.LOAD,
            "variance"
        )
    }

    private fun getWorkAlerts(
        orgId: String,
        employeeId: String,
        fromDate: String,
        toDate: String
    ): m_2<NetworkStateHandler<WorkRestrictionAlertsModel>> {
        return fc.h<NetworkStateHandler<LicensingSettingsDto>, NetworkStateHandler<WorkRestrictionAlertsModel>>(
            webService.getLicensingSettings()
                .parseResultFor(
                    NetworkRequestAction.LOAD,
                    "licensing"
                )
        ) { settingsResult: NetworkStateHandler<LicensingSettingsDto> ->
            val workRestrictions =
                settingsResult.getOrNull()?.workRestrictions ?: false
            // Alerts are fetched only when licensing enables work restrictions; otherwise an empty
            // model is emitted as a success without a request.
            if (workRestrictions) {
                // Maps a successful DTO result to its model and passes errors through
                fc.j_2<NetworkStateHandler<WorkRestrictionAlertsDto>, NetworkStateHandler<WorkRestrictionAlertsModel>>(
                    webService.getWorkRestrictions(
                        orgId,
                        employeeId,
                        fromDate,
                        toDate
                    ).parseResultFor(
                        NetworkRequestAction.LOAD,
                        "work restrictions"
                    )
                ) { result: NetworkStateHandler<WorkRestrictionAlertsDto> ->
                    when (result) {
                        is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.toModel())
                        is NetworkStateHandler.Error -> result
                    }
                }
            } else {
                m_2.e<NetworkStateHandler<WorkRestrictionAlertsModel>>(
                    NetworkStateHandler.Success(
                        WorkRestrictionAlertsModel()
                    )
                )
            }
        }
    }

    fun getCachedDateRange(): DateRange? {
        return cachedDateRange
    }

    fun startObserving() {
        // Seeds the stream with the current range, so a load starts as soon as observing begins.
        val dateRanges = dateRangeService.getDateRangeObservable()
            .defaultItem(dateRangeService.getCachedDateRange() ?: DateRange())
            .n(
                baseSchedulerProvider.io()
            )
        // Passes a range only when it differs from the last loaded one, or when nothing has loaded
        // yet, so the first range always triggers a load even if it equals the cached one.
        val changedDateRanges = n_2<DateRange>(dateRanges) { range: DateRange ->
            getCachedDateRange() != range || !hasData
        }
        // Runs the consumer for each item; the error and completion callbacks are no-ops
        val clearedReports = i_2<DateRange>(
            changedDateRanges,
            { _: DateRange ->
                reportDisposable.d()
            },
            xb.a_2.d,
            xb.a_2.c
        ).f(350L, TimeUnit.MILLISECONDS)
        // Updates cachedDateRange and signals reload before reloadData runs on the main scheduler.
        val cachedRanges = i_2<DateRange>(
            clearedReports,
            { range: DateRange ->
                cachedDateRange = range.copy()
                reloadEmitter?.d(Unit)
            },
            xb.a_2.d,
            xb.a_2.c
        )
        compositeDisposable.b(
            nc.a_2.f(
                cachedRanges.j(baseSchedulerProvider.main()),
                defaultErrorHandler(),
                { },
                { _: DateRange ->
                    reloadData()
                }
            )
        )
    }

    /**
     * Disposes the range stream and any report request in flight.
     */
    fun stopObserving() {
        compositeDisposable.d()
        reportDisposable.d()
    }
}
