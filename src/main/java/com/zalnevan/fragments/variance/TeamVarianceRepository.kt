/*
 * Loads a variance summary report for one organisation and republishes it, filtered, through
 * onReportLoaded. loadData fetches project and role options in parallel, stores them in
 * cachedFilter and pushes matching filter groups into FilterService. startObserving then listens
 * to applied filter groups and to date ranges, turns the groups back into a TeamVarianceFilter and
 * chooses between a new server query and re-filtering the cached report on the device. Server
 * results land in cachedReport and always pass through updateLocally before subscribers see them.
 * hasInvalidData forces a server query on the first update, after every debounced date range and
 * after stopObserving, which also drops the cached report.
 */
package com.zalnevan.fragments.variance

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.filter.FilterService
import com.ixtetia.filter.groups.FilterGroup
import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.models.FilterItemCheck
import com.ixtetia.filter.models.FilterItemMultiSelect
import com.ixtetia.libraryextensions.defaultItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.models.dtos.VarianceFilterDto
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel
import com.ixtetia.networking.NetworkExtensions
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

/**
 * Keeps one organisation id, one unfiltered report, one filter and one date range as shared state;
 * every callback runs on the main scheduler except the date-range stream's debounce and doOnNext
 * steps.
 */
class TeamVarianceRepository @Inject constructor(
    private val filterService: FilterService,
    private val dateRangeService: DateRangeService,
    private val webService: WebService,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val dataManager: DataManager,
) {

    // # Observables
    private var reportLoadedEmitter: ObservableEmitter<VarianceSummaryReportModel>? = null
    /**
     * Observable.create stores the emitter of the latest subscription; until something subscribes
     * the field is null and updateLocally emits nothing.
     */
    val onReportLoaded: Observable<VarianceSummaryReportModel> = Observable.create<VarianceSummaryReportModel> { reportLoadedEmitter = it }

    private var reloadingReportEmitter: ObservableEmitter<Unit>? = null
    /**
     * Fires once for each accepted filter and once for each debounced date range, before the
     * matching report arrives.
     */
    val onReloadingReport: Observable<Unit> = Observable.create<Unit> { reloadingReportEmitter = it }

    /**
     * Holds the option loading and both observation streams; cleared only by stopObserving.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only in-flight report queries, so it can be cleared to drop a pending response when a
     * newer filter or range arrives without stopping observation.
     */
    private val reportDisposable = CompositeDisposable()

    /**
     * Becomes empty when loadData is given null.
     */
    private var cachedOrgId = ""
    private var cachedReport: VarianceSummaryReportModel? = null
    /**
     * Every assignment, even of an equal range, marks the data invalid so the next
     * updateForNewFilter goes to the server.
     */
    var cachedDateRange: DateRange? = null
        set(value) {
            hasInvalidData = true
            field = value
        }
    /**
     * Cleared only by updateLocally once a report is cached; while true, both observation streams
     * let every value through.
     */
    private var hasInvalidData: Boolean = true

    /**
     * Builds two groups, costing with the project and role multi-selects and hours-and-issues with
     * the checks; the defaults are copies, so resetting never changes the current selections.
     */
    private fun convertFromVarianceFilter(
        varianceFilter: TeamVarianceFilter,
    ): List<FilterGroupBase> {
        // Without the work-restrictions license the issues check is null, so the hours group leaves
        // it out of both lists.
        val hasWorkRestrictionsLicense = getHasWorkRestrictionsLicense()

        val projectsFilter = FilterItemMultiSelect(
            filterName = TeamVarianceFilter.Companion.Filters.PROJECT.displayName,
            allValues = varianceFilter.allProjects,
            isSelected = varianceFilter.enabledProjects,
            selectedValues = varianceFilter.selectedProjects,
        )

        val rolesFilter = FilterItemMultiSelect(
            filterName = TeamVarianceFilter.Companion.Filters.ROLE.displayName,
            allValues = varianceFilter.allRoles,
            isSelected = varianceFilter.enabledRoles,
            selectedValues = varianceFilter.selectedRoles,
        )

        val includeScheduledHoursFilter = FilterItemCheck(
            filterName = TeamVarianceFilter.Companion.Filters.INCLUDE_SCHEDULED_HOURS.displayName,
            isSelected = varianceFilter.enabledScheduledHours,
        )

        val includeIssuesFilter = FilterItemCheck(
            filterName = TeamVarianceFilter.Companion.Filters.INCLUDE_ISSUES.displayName,
            isSelected = varianceFilter.enabledIssues,
        )
            .takeIf { hasWorkRestrictionsLicense }

        val includeNegativeVarianceFilter = FilterItemCheck(
            filterName = TeamVarianceFilter.Companion.Filters.INCLUDE_NEGATIVE_VARIANCE_HOURS.displayName,
            isSelected = varianceFilter.enabledNegativeVariance,
        )

        val includePositiveVarianceFilter = FilterItemCheck(
            filterName = TeamVarianceFilter.Companion.Filters.INCLUDE_POSITIVE_VARIANCE_HOURS.displayName,
            isSelected = varianceFilter.enabledPositiveVariance,
        )

        val includeZeroVarianceFilter = FilterItemCheck(
            filterName = TeamVarianceFilter.Companion.Filters.INCLUDE_ZERO_VARIANCE_HOURS.displayName,
            isSelected = varianceFilter.enabledZeroVariance,
        )

        return listOf(
            FilterGroup(
                groupName = TeamVarianceFilter.Companion.Groups.COSTING.displayName,
                filters = listOf(projectsFilter, rolesFilter),
                defaults = listOf(
                    projectsFilter.copy().apply {
                        // A reset costing filter is enabled with no chosen values;
                        // convertToVarianceFilter turns the null into an empty list.
                        selectedValues = null
                        isSelected = true
                    },
                    rolesFilter.copy().apply {
                        selectedValues = null
                        isSelected = true
                    },
                ),
            ),
            FilterGroup(
                groupName = TeamVarianceFilter.Companion.Groups.HOURS_AND_ISSUES.displayName,
                filters = listOfNotNull(
                    includeScheduledHoursFilter,
                    includeIssuesFilter,
                    includeNegativeVarianceFilter,
                    includePositiveVarianceFilter,
                    includeZeroVarianceFilter,
                ),
                defaults = listOfNotNull(
                    includeScheduledHoursFilter.copy().apply { isSelected = true },
                    includeIssuesFilter?.copy()?.apply { isSelected = true },
                    includeNegativeVarianceFilter.copy().apply { isSelected = true },
                    includePositiveVarianceFilter.copy().apply { isSelected = true },
                    includeZeroVarianceFilter.copy().apply { isSelected = true },
                ),
            ),
        )
    }

    /**
     * Reverses convertFromVarianceFilter; first throws when a group or a required filter is
     * absent, and the hard casts throw when a check has another type, so the group and filter
     * names here must match those above.
     */
    private fun convertToVarianceFilter(filters: List<FilterGroupBase>): TeamVarianceFilter {
        val costing =
            filters.first { it.groupName == TeamVarianceFilter.Companion.Groups.COSTING.displayName }

        // The soft cast means a filter of another type yields empty lists and a disabled flag
        // instead of an error.
        val projectFilter =
            costing.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.PROJECT.displayName } as? FilterItemMultiSelect

        val roleFilter =
            costing.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.ROLE.displayName } as? FilterItemMultiSelect

        val hoursAndIssues = filters.first { it.groupName == TeamVarianceFilter.Companion.Groups.HOURS_AND_ISSUES.displayName }

        val includeScheduledHoursFilter =
            (hoursAndIssues.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.INCLUDE_SCHEDULED_HOURS.displayName }
                    as FilterItemCheck)
                .isSelected

        // Uses find because the issues check may be missing; then it counts as enabled, so
        // updateLocally keeps employees with Breach, Critical or Warning levels.
        val includeIssuesFilter =
            (hoursAndIssues.filters.find { it.filterName == TeamVarianceFilter.Companion.Filters.INCLUDE_ISSUES.displayName }
                    as? FilterItemCheck)?.isSelected ?: true

        val includeNegativeVarianceFilter =
            (hoursAndIssues.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.INCLUDE_NEGATIVE_VARIANCE_HOURS.displayName }
                    as FilterItemCheck)
                .isSelected

        val includePositiveVarianceFilter =
            (hoursAndIssues.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.INCLUDE_POSITIVE_VARIANCE_HOURS.displayName }
                    as FilterItemCheck)
                .isSelected

        val includeZeroVarianceFilter =
            (hoursAndIssues.filters.first { it.filterName == TeamVarianceFilter.Companion.Filters.INCLUDE_ZERO_VARIANCE_HOURS.displayName }
                    as FilterItemCheck)
                .isSelected
        
        return TeamVarianceFilter(
            allProjects = projectFilter?.allValues.orEmpty(),
            enabledProjects = projectFilter?.isSelected == true,
            selectedProjects = projectFilter?.selectedValues.orEmpty(),

            allRoles = roleFilter?.allValues.orEmpty(),
            enabledRoles = roleFilter?.isSelected == true,
            selectedRoles = roleFilter?.selectedValues.orEmpty(),

            enabledScheduledHours = includeScheduledHoursFilter,

            enabledIssues = includeIssuesFilter,

            enabledNegativeVariance = includeNegativeVarianceFilter,
            enabledPositiveVariance = includePositiveVarianceFilter,
            enabledZeroVariance = includeZeroVarianceFilter,
        )
    }

    /**
     * False while the licensing settings have no value yet.
     */
    private fun getHasWorkRestrictionsLicense(): Boolean {
        val licensingSettings: LicensingSettingsDto? = dataManager.liveLicensingSettings.value
        return licensingSettings != null && licensingSettings.workRestrictions
    }

    /**
     * The query runs on the io scheduler and the result is stored on the main one; if getOrNull
     * gives null, cachedReport is cleared, updateLocally emits nothing and hasInvalidData stays as
     * it was.
     */
    private fun getVarianceReport(orgId: String, filterDto: VarianceFilterDto) {
        val source = with(NetworkExtensions) {
            webService.postVarianceQuery(orgId, filterDto)
                .subscribeOn(baseSchedulerProvider.io())
                .parseResultFor(NetworkRequestAction.LOAD, "variance")
                .observeOn(baseSchedulerProvider.main())
        }

        reportDisposable.apply {
            add(
                source.subscribeBy(defaultErrorHandler()) {
                    cachedReport = it.getOrNull()
                    updateLocally()
                }
            )
        }
    }

    /**
     * Returns an unsubscribed Single sorted by name; loadData zips it with loadRoles and chooses
     * the schedulers.
     */
    private fun loadProjects(orgId: String): Single<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            webService.getFiltersProjectOptions(orgId)
                .parseResultFor(NetworkRequestAction.LOAD, "projects")
                .flattenListDto()
                .mapResult { projects -> projects.sortedBy { it.name } }
        }
    }

    private fun loadRoles(orgId: String): Single<NetworkStateHandler<List<IdentityDto>>> {
        return with(NetworkExtensions) {
            webService.getFiltersRoleOptions(orgId)
                .parseResultFor(NetworkRequestAction.LOAD, "roles")
                .flattenListDto()
                .mapResult { roles -> roles.sortedBy { it.name } }
        }
    }

    var cachedFilter = TeamVarianceFilter()

    /**
     * Also stores newFilter in cachedFilter, which updateFromNetwork reads, so it must run first.
     * Because && binds tighter than ||, a changed selection counts only while its category is
     * enabled, while toggling a category always counts. The issues and variance-sign checks are
     * left out because updateLocally applies them: turning off only the negative check on valid
     * data returns false and re-filters locally.
     */
    private fun requiresNetworkUpdate(newFilter: TeamVarianceFilter): Boolean {
        val requiresUpdate =
            hasInvalidData
                    || cachedFilter.selectedProjects != newFilter.selectedProjects && newFilter.enabledProjects
                    || cachedFilter.enabledProjects != newFilter.enabledProjects
                    || cachedFilter.selectedRoles != newFilter.selectedRoles && newFilter.enabledRoles
                    || cachedFilter.enabledRoles != newFilter.enabledRoles
                    || cachedFilter.enabledScheduledHours != newFilter.enabledScheduledHours

        cachedFilter = newFilter
        return requiresUpdate
    }

    /**
     * Forwards only a range that differs from the service's cached one.
     */
    private fun setDateRange(dateRange: DateRange) {
        if (dateRangeService.cachedDateRange != dateRange) {
            dateRangeService.setDateRange(dateRange)
        }
    }

    private fun updateForNewFilter(newFilter: TeamVarianceFilter) {
        if (requiresNetworkUpdate(newFilter)) {
            updateFromNetwork()
        } else {
            updateLocally()
        }
    }

    /**
     * A disabled project or role category sends null ids, while an enabled one with nothing chosen
     * sends an empty list.
     */
    private fun updateFromNetwork() {
        val selectedProjectsFilter = cachedFilter.selectedProjects.takeIf { cachedFilter.enabledProjects }
        val selectedProjectIds = selectedProjectsFilter?.map { it.id }

        val selectedRolesFilter = cachedFilter.selectedRoles.takeIf { cachedFilter.enabledRoles }
        val selectedRoleIds = selectedRolesFilter?.map { it.id }

        // Dates are null when no range has been cached yet.
        val startDate = cachedDateRange?.startDate?.time?.let {
            it.toStringWithFormat(DateFormat.ServerDateFormat)
        }

        val endDate = cachedDateRange?.endDate?.time?.let {
            it.toStringWithFormat(DateFormat.ServerDateFormat)
        }

        // The DTO takes the inverse of the scheduled-hours check.
        val excludeScheduledHours = !cachedFilter.enabledScheduledHours
        // Today's date at the time of the call, in the same server format as the range.
        val localStartDate = Date().toStringWithFormat(DateFormat.ServerDateFormat)

        val filterDto = VarianceFilterDto(
                selectedProjectIds,
                selectedRoleIds,
                null,
                startDate,
                endDate,
                excludeScheduledHours,
                localStartDate,
            )

        getVarianceReport(cachedOrgId, filterDto)
    }

    /**
     * Does nothing without a cached report, so a failed query leaves subscribers on their last
     * report.
     */
    private fun updateLocally() {
        cachedReport?.let { report ->
            hasInvalidData = false

            // An employee is kept when any enabled condition matches. With issues off and negative
            // on, variance -2 is kept; variance 0 with the zero check off is dropped.
            reportLoadedEmitter?.run {
                val filteredEmployees = report.items.orEmpty()
                    .filter { model ->
                        val varianceHours = model.totalVarianceHours
                        // Only these three threshold levels count as a work-restriction issue.
                        val haveWorkRestrictionIssue = cachedFilter.enabledIssues && model.highestThresholdLevel in listOf(
                            WorkRestrictionThresholdLevel.Breach,
                            WorkRestrictionThresholdLevel.Critical,
                            WorkRestrictionThresholdLevel.Warning,
                        )

                        val excludeNegativeVariance = cachedFilter.enabledNegativeVariance && varianceHours < 0
                        val excludePositiveVariance = cachedFilter.enabledPositiveVariance && varianceHours > 0
                        // Exact float comparison, so 0.01 hours is positive, not zero.
                        val excludeZeroVariance = cachedFilter.enabledZeroVariance && varianceHours == 0f

                        haveWorkRestrictionIssue
                                || excludeNegativeVariance
                                || excludePositiveVariance
                                || excludeZeroVariance
                    }

                onNext(
                    report.run {
                        // Only the item list is replaced; cachedReport keeps the full list, so
                        // later local updates start from every employee.
                        copy(items = filteredEmployees)
                    }
                )
            }
        }
    }

    /**
     * Both option requests must finish before the filter groups are published; a failed result
     * becomes an empty option list rather than cancelling the other.
     */
    fun loadData(orgId: String?) {
        cachedOrgId = orgId ?: ""
        // Pushes the cached range, or a new DateRange, into the service before options load.
        setDateRange(cachedDateRange ?: DateRange())

        compositeDisposable.apply {
            add(
                Single.zip(
                        loadProjects(cachedOrgId),
                        loadRoles(cachedOrgId),
                        BiFunction { projectsResult: NetworkStateHandler<List<IdentityDto>>, rolesResult: NetworkStateHandler<List<IdentityDto>> ->
                            Pair(projectsResult, rolesResult)
                        }
                    )
                        .subscribeOn(baseSchedulerProvider.io())
                        .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(
                    defaultErrorHandler()
                ) {
                    // Only the option lists change; current selections and checks are kept.
                    cachedFilter = cachedFilter
                        .copy(
                            allProjects = it.first.getOrNull() ?: emptyList(),
                            allRoles = it.second.getOrNull() ?: emptyList(),
                        )

                    reloadFilter()
                }
            )
        }
    }

    /**
     * The issues check is included only if the license setting is known when this runs.
     */
    fun reloadFilter() {
        filterService.setFilters(convertFromVarianceFilter(cachedFilter))
    }

    fun setCustomDateRangeLimit(days: Int) {
        dateRangeService.customLimit = days
    }

    /**
     * Applied groups are converted and ignored when equal to cachedFilter while the data is valid.
     */
    fun startObserving() {
        val filterFlowable = filterService.applyObservable.subscribeOn(baseSchedulerProvider.io())
            .map {
                convertToVarianceFilter(it)
            }
                .observeOn(baseSchedulerProvider.main())
            .filter { newFilter: TeamVarianceFilter ->
            cachedFilter != newFilter || hasInvalidData
        }

        // Clearing reportDisposable first stops an older query from overwriting cachedReport after
        // this filter is applied.
        compositeDisposable.add(
                filterFlowable
                    .doOnNext { _: TeamVarianceFilter ->
                        reportDisposable.clear()
                        // Signals for each accepted filter, even when the update turns out to be
                        // local.
                        reloadingReportEmitter?.onNext(Unit)
                    }
                    .subscribeBy(
                defaultErrorHandler(),
                { },
            ) { newFilter: TeamVarianceFilter ->
                updateForNewFilter(newFilter)
            }
        )

        // Each passing range clears any pending query at once, but the debounce lets only a range
        // that stays unchanged for 350 ms through: three changes 100 ms apart give one query, 350
        // ms after the last.
        val filterDateRange =
                    dateRangeService.dateRangeObservable
                        .defaultItem(
                            dateRangeService.cachedDateRange ?: DateRange()
                        )
                        .subscribeOn(baseSchedulerProvider.io())
                .filter {
                    // cachedDateRange is assigned only after the debounce, so ranges inside the
                    // window are compared with the older value.
                    cachedDateRange != it || hasInvalidData
                }
                .doOnNext { _: DateRange ->
                    reportDisposable.clear()
                }
                .debounce(350L, TimeUnit.MILLISECONDS)
            .doOnNext { range: DateRange ->
                cachedDateRange = range.copy()
                reloadingReportEmitter?.onNext(Unit)
            }
            .observeOn(baseSchedulerProvider.main())

        compositeDisposable.add(
                filterDateRange.subscribeBy(
                defaultErrorHandler(),
                { },
            ) {
                // Setting cachedDateRange made the data invalid, so this always ends in a server
                // query with the unchanged filter.
                updateForNewFilter(cachedFilter)
            }
        )
    }

    /**
     * clear keeps both containers usable, and marking the data invalid makes the next
     * startObserving refetch instead of reusing a stale report.
     */
    fun stopObserving() {
        compositeDisposable.clear()
        reportDisposable.clear()
        cachedReport = null
        hasInvalidData = true
    }

    /**
     * Each helper only returns the predicate applied to the value; the two are identical.
     */
    companion object {
        /*
         * Filter steps, for Function1Adapter.
         */
        @JvmStatic
        fun testRecentVarianceByDay(function: (Any?) -> Boolean, value: Any?): Boolean = function(value)

        @JvmStatic
        fun testRecentVarianceByDayItem(function: (Any?) -> Boolean, value: Any?): Boolean = function(value)
    }
}
