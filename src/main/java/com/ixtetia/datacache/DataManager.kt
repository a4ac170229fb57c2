package com.ixtetia.datacache

import android.annotation.SuppressLint
import androidx.lifecycle.v_2
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.enums.FeatureFlagCategory
import com.ixtetia.enums.Permission
import com.ixtetia.models.Domain
import com.ixtetia.models.Employee
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Organization
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Permissions
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.Timesheet
import com.ixtetia.models.User
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.dtos.ErrorLogDto
import com.ixtetia.models.dtos.FeatureReadDto
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.dtos.UserDeviceDto
import com.ixtetia.networking.NetworkExtensions.mapResult
import com.ixtetia.networking.NetworkExtensions.onResultSuccess
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.quicklinks.models.Settings
import java.io.IOException
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rb.m_2
import rb.n_2
import timber.log.Timber

class DataManager(
    private val quickLinksHelper: com.ixtetia.quicklinks.helpers.QuickLinksHelper,
    private val preferences: IPreference,
    private val userSettingsMapper: com.ixtetia.quicklinks.helpers.UserSettingsMapper,
    private val webService: com.ixtetia.networking.WebService,
    private val baseSchedulerProvider: com.ixtetia.models.BaseSchedulerProvider,
    val databaseService: com.ixtetia.database.DatabaseService,
    private val eventService: EventService,
    private val networkInterceptor: com.ixtetia.networking.NetworkInterceptor
) : com.ixtetia.models.interfaces.TimesheetsContract.Model,
    com.ixtetia.models.interfaces.LeaveContract.Model {

    override var cachedLeaveTypes = LinkedHashMap<String, LeaveType>()

    /**
     * Entries without a leaveTypeId are skipped. A repeated id overwrites the earlier entry but
     * keeps its original position in the LinkedHashMap. Nothing here clears the map, so types from
     * earlier loads stay.
     */
    private fun cacheLeaveTypesResponse(response: List<LeaveType>) {
        for (element in response) {
            element.leaveTypeId?.let { leaveTypeId -> cachedLeaveTypes.put(leaveTypeId, element) }
        }
    }

    /**
     * Both conditions are needed: the stored permission flag, and employee data already in the
     * database to work from.
     */
    val canGoOffline: Boolean
        get() = isOfflineModeAllowed() && databaseService.hasEmployeeData()

    fun isOfflineModeAllowed(): Boolean = preferences.isOfflineModeAllowed()

    lateinit var currentOrg: Organization
    var employeeId = ""
    var rosterPreviousTab: String? = null
    var hasMultipleOrganizations: Boolean = false

    lateinit var user: User

    /**
     * Every assignment pushes the token to the interceptor and to the bindings, so later requests
     * and image loads carry it.
     */
    var authToken = ""
        set(value) {
            field = value
            networkInterceptor.setAuthToken(value)
            com.ixtetia.bindings.BindingExtensions.setAuthToken(
                value
            )
        }

    var urlBase = ""
        set(value) {
            // The stored value is Domain(value).url, not the raw argument, so reading urlBase back
            // may differ from what was assigned. The interceptor and the bindings receive the same
            // normalised value.
            field = Domain(value).url
            networkInterceptor.setDomain(field)
            com.ixtetia.bindings.BindingExtensions.setUrlBase(
                field
            )
        }

    /**
     * hasMultipleOrganizations is kept in step here. An empty or single-item list gives false.
     */
    var organizations = listOf<Organization>()
        set(value) {
            field = value
            hasMultipleOrganizations = value.size > 1
        }

    val livePermissions = v_2<Permissions>()
    val liveLicensingSettings = v_2<LicensingSettingsDto>()
    val liveFeatureFlags = v_2<com.ixtetia.models.dtos.ListDto<com.ixtetia.models.dtos.FeatureReadDto>>()
    val liveSettings = v_2<Settings>()
    val livePendingAcknowledgementSummary = v_2<PendingAcknowledgementSummary>()
    override var selectedTimesheet: Timesheet? = null

    override fun loadTeamListing(organizationId: String): m_2<NetworkStateHandler<List<Employee>>> {
        return webService.getTeamEmployees(organizationId)
            .parseResultFor(NetworkRequestAction.LOAD, "team employees")
    }

    override fun loadTimesheets(
        organizationId: String,
        employeeId: String,
        startDate: String,
        endDate: String
    ): m_2<NetworkStateHandler<List<Timesheet>>> {
        return webService.getTimesheets(organizationId, employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "timesheets")
    }

    override fun loadWorkSchedule(
        employeeId: String,
        startDate: String,
        endDate: String,
        useScheduledEntries: Boolean
    ): m_2<NetworkStateHandler<List<EmployeeCalendar>>> = if (useScheduledEntries) {
        // Scheduled entries are converted so that both branches return List<EmployeeCalendar>.
        webService.getScheduledEntries(employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "Work schedule")
            .mapResult { schedules ->
                schedules.map {
                    it.toEmployeeCalendar()
                }
            }
    } else webService.getWorkSchedules(employeeId, startDate, endDate)
        .parseResultFor(NetworkRequestAction.LOAD, "Work schedule")

    override fun loadLeaveApplications(
        organizationId: String,
        employeeId: String,
        queryFrom: String?,
        queryTo: String?
    ): m_2<NetworkStateHandler<List<LeaveApplication>>> {
        return webService.getLeaveApplications(organizationId, employeeId, queryFrom, queryTo)
            .parseResultFor(NetworkRequestAction.LOAD, "leave applications")
    }

    override fun loadLeaveTypes(organizationId: String): m_2<NetworkStateHandler<List<LeaveType>>> {
        return fc.f_2(
            webService.getLeaveTypes(organizationId)
                .parseResultFor(NetworkRequestAction.LOAD, "leave types")
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    // Only a Success adds to the cache. An Error leaves cachedLeaveTypes as it
                    // was.
                    this.cacheLeaveTypesResponse(it.data)
                }
                is NetworkStateHandler.Error -> {}
            }
        }

    }

    override fun loadPublicHolidays(
        organizationId: String,
        employeeId: String,
        startDate: String,
        endDate: String
    ): m_2<NetworkStateHandler<List<PublicHoliday>>> {
        return webService.getPublicHolidays(organizationId, employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "public holidays")

    }

    override fun loadEmployeePermissions(employeeId: String): m_2<NetworkStateHandler<List<String>>> {
        // With no auth token, the method returns an Error before any network call is made. The
        // title is NOT_FOUND and the message is "Authentication failed".
        if (authToken.isEmpty()) return m_2.e(
            NetworkStateHandler.Error(
                NetworkError(
                    NetworkErrorTitle.NOT_FOUND,
                    "Authentication failed"
                )
            )
        )

        return webService.getPermissions(employeeId)
            .j(baseSchedulerProvider.io())
            .f(baseSchedulerProvider.main())
            .parseResultFor(NetworkRequestAction.LOAD, "permissions")
    }

    fun refreshLicensing(): m_2<NetworkStateHandler<LicensingSettingsDto>> {
        return fc.f_2(
            webService.getLicensingSettings()
                .j(baseSchedulerProvider.io())
                .parseResultFor(NetworkRequestAction.LOAD, "licensing")
                .f(baseSchedulerProvider.main())
        ) {
            if (it is NetworkStateHandler.Success) {
                liveLicensingSettings.j(it.data)
            }
        }
    }

    fun refreshFeatureFlags(): m_2<ListDto<FeatureReadDto>> {
        val licensingFlagsRequest = webService.getFeatures(FeatureFlagCategory.Licensed)
            .parseResultFor(NetworkRequestAction.LOAD, "licensing flags")
        val developmentFlagsRequest = webService.getFeatures(FeatureFlagCategory.DevelopmentFlag)
            .parseResultFor(NetworkRequestAction.LOAD, "development flags")
        val productionFlagsRequest = webService.getFeatures(FeatureFlagCategory.Flag)
            .parseResultFor(NetworkRequestAction.LOAD, "production flags")

        // A failed category contributes an empty list instead of failing the whole call, so
        // callers can get partial flags. The order is licensed, then development, then production,
        // and duplicates are not removed.
        return fc.f_2(
            m_2.l(
                licensingFlagsRequest,
                developmentFlagsRequest,
                productionFlagsRequest
            ) { licensingFlagsHandler, developmentFlagsHandler, productionFlagsHandler ->
                val licensingFlags = licensingFlagsHandler.getOrNull()?.items ?: emptyList()
                val developmentFlags = developmentFlagsHandler.getOrNull()?.items ?: emptyList()
                val productionFlags = productionFlagsHandler.getOrNull()?.items ?: emptyList()

                ListDto(
                    licensingFlags + developmentFlags + productionFlags
                )
            }.j(baseSchedulerProvider.io())
                .f(baseSchedulerProvider.main())
        ) {
            liveFeatureFlags.j(it)
        }
    }

    fun refreshPermissions(employeeId: String? = null): m_2<NetworkStateHandler<Permissions>> {
        // An explicit non-blank id wins. Otherwise currentOrg's id is used, if it is non-blank.
        // organizationId is sent only when neither yields an id, so the request is scoped either
        // to an employee or to an organization, never both. For example, refreshPermissions(" ")
        // with currentOrg.employeeId = "" sends (null, currentOrg.organizationId).
        val actualEmployeeId = when {
            employeeId?.isBlank() == false -> employeeId
            else -> currentOrg.employeeId.takeIf { !it.isBlank() }
        }
        val organizationId = when {
            actualEmployeeId?.isBlank() == false -> null
            else -> currentOrg.organizationId
        }
        return fc.j_2(
            webService.getPermissions(actualEmployeeId, organizationId)
                .j(oc.a_2.b)
                .f(tb.a_2.a())
                .parseResultFor(
                    NetworkRequestAction.LOAD,
                    "permissions"
                )
        ) { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val permissions = Permissions.newInstance(result.data)
                    // Shared state changes only when no employeeId was passed or it equals
                    // currentOrg.employeeId. Permissions fetched for another employee are still
                    // returned, but they do not touch the offline flag, currentOrg or
                    // livePermissions.
                    if (currentOrg.employeeId == employeeId || employeeId == null) {
                        setOfflineModeAllowed(permissions.hasPermission(Permission.OfflinePersonalTimeClock))
                        // currentOrg and livePermissions are kept in step. Both are updated only
                        // when the fetched permissions differ from livePermissions.d().
                        if (livePermissions.d() != permissions) {
                            currentOrg = currentOrg.copy(permissions = permissions)
                            livePermissions.j(permissions)
                        }
                    }

                    // The permissions are returned whether or not the shared state was updated.
                    NetworkStateHandler.Success(permissions)
                }

                is NetworkStateHandler.Error -> result
            }
        }
    }

    fun refreshSettings(): m_2<NetworkStateHandler<Settings>> {
        return webService.getUserSettings()
            .parseResultFor(NetworkRequestAction.LOAD, "licensing")
            .mapResult { userSettingsMapper.toModel(it) }
            .j(baseSchedulerProvider.io())
            .f(baseSchedulerProvider.main())
            .onResultSuccess { settings ->
                liveSettings.j(quickLinksHelper.updateQuickLinks(settings, true))
            }
    }

    fun updatePendingAcknowledgementSummary(function: (PendingAcknowledgementSummary) -> PendingAcknowledgementSummary) {
        // When no summary has been set yet, the function receives a default
        // PendingAcknowledgementSummary(), so callers never see null.
        val currentValue = livePendingAcknowledgementSummary.d() ?: PendingAcknowledgementSummary()
        val newValue = function(currentValue)
        livePendingAcknowledgementSummary.j(newValue)
    }

    fun refreshPendingAcknowledgementSummary(employeeId: String? = null): m_2<NetworkStateHandler<PendingAcknowledgementSummary>> {
        return fc.f_2(
            webService.getPendingAcknowledgementSummary(employeeId)
                .parseResultFor(NetworkRequestAction.LOAD, "Pending Acknowledgement Summary")
                .j(baseSchedulerProvider.io())
                .f(baseSchedulerProvider.main())
        ) {
            if (it is NetworkStateHandler.Success) {
                val pendingAcknowledgementSummary = it.data
                livePendingAcknowledgementSummary.j(pendingAcknowledgementSummary)
            }
        }
    }

    fun registerFirebaseToken(userDeviceDto: UserDeviceDto) {
        // This container only holds this one request. It is disposed from the block passed with
        // the request, so nothing outside this method holds the subscription.
        val compositeDisposable = ub.a_2()

        val disposable = nc.a_2.e(
            fc.b_2(
                webService.postFirebaseToken(userDeviceDto.userId, userDeviceDto)
                    .j(oc.a_2.b)
                    .f(tb.a_2.a())
                    .parseResultFor(NetworkRequestAction.REGISTER, "firebase token")
            ) {
                compositeDisposable.dispose()
            },
            defaultErrorHandler()
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    // Reading the response body as a string can throw IOException. It is caught so
                    // that a successful registration is still logged instead of failing in the
                    // handler.
                    try {
                        Timber.a("registerFireBaseToken: Success: ${it.data.string()}")
                    } catch (e: IOException) {
                        Timber.a("registerFireBaseToken: Success: IOException")
                    }
                }

                is NetworkStateHandler.Error -> {
                    Timber.a("registerFireBaseToken: Error: ${it.error.message}")
                }
            }
        }

        compositeDisposable.b(disposable)
    }

    fun unregisterFirebaseToken(
        userId: String,
        firebaseToken: String
    ) {
        val compositeDisposable = ub.a_2()

        val disposable = nc.a_2.e(
            fc.b_2(
                webService.deleteFirebaseToken(
                    userId,
                    firebaseToken
                )
                    .j(oc.a_2.b)
                    .f(tb.a_2.a())
                    .parseResultFor(NetworkRequestAction.WITHDRAW, "firebase token")
            ) {
                compositeDisposable.dispose()
            },
            defaultErrorHandler()
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    // As in registration, an IOException from reading the body is logged as a
                    // success, not raised.
                    try {
                        Timber.a("unregisterFireBaseToken: Success: ${it.data.string()}")
                    } catch (e: IOException) {
                        Timber.a("unregisterFireBaseToken: Success: IOException")
                    }
                }

                is NetworkStateHandler.Error -> {
                    Timber.a("unregisterFireBaseToken: Error: ${it.error.message}")
                }
            }
        }

        compositeDisposable.b(disposable)
    }

    fun reportError(error: ErrorLogDto) {
        val compositeDisposable = ub.a_2()

        nc.a_2.e(
            webService.postErrorLog(error)
                .j(oc.a_2.b)
                .f(tb.a_2.a())
                .parseResultFor(NetworkRequestAction.UPLOAD, "error log"),
            defaultErrorHandler()
        ) {
            when (it) {
                is NetworkStateHandler.Success -> {

                }

                is NetworkStateHandler.Error -> {

                }
            }
        }.also(compositeDisposable::b)
    }

    /**
     * A TimeoutException is reported as REQUEST_TIMEOUT and is not retried. Any other failure is
     * retried until retryCount drops below 1, and then a generic ERROR is emitted. With the
     * default of 3, the request runs at most 4 times: 3, 2, 1, 0.
     */
    fun <T : Any> requestWithRetry(
        request: m_2<T>,
        retryCount: Int = 3,
        timeout: Long = 120,
        unit: TimeUnit = TimeUnit.SECONDS
    ): m_2<T> {
        // The Error is cast to T, so T must be a type that can hold a NetworkStateHandler. Any
        // other result type ends in error("Request must return NetworkStateHandler").
        return fc.a_2<T> { emitter ->
            nc.a_2.e(
                request.j(oc.a_2.b)
                    .f(tb.a_2.a())
                    .k(timeout, unit),
                { e ->
                    when (e) {
                        is TimeoutException -> {
                            emitter.a(
                                NetworkStateHandler.Error(
                                    NetworkError(
                                        NetworkErrorTitle.REQUEST_TIMEOUT,
                                        e.message
                                    )
                                ) as T
                            )
                        }

                        else -> {
                            if (retryCount < 1) {
                                emitter.a(
                                    NetworkStateHandler.Error(
                                        NetworkError(
                                            NetworkErrorTitle.ERROR,
                                            "An application error occurred"
                                        )
                                    ) as T
                                )
                            } else
                                request.rerun(retryCount - 1, emitter)
                        }
                    }
                },
                { result ->
                    when (result) {
                        is NetworkStateHandler.Error, is NetworkStateHandler.Success<*> -> {
                            emitter.a(result)
                        }

                        else -> error("Request must return NetworkStateHandler")
                    }
                }
            )
        }
    }

    @SuppressLint("CheckResult")
    private fun <T : Any> m_2<T>.rerun(
        retryCount: Int,
        emitter: n_2<T>
    ) {
        // Retries go through requestWithRetry with the default timeout and unit, not the values
        // the first call was given.
        nc.a_2.e(
            requestWithRetry(this, retryCount).j(oc.a_2.b)
                .f(tb.a_2.a()),
            { e ->
                // Errors the emitter can no longer deliver go to the global error handler
                if (!emitter.b(e)) {
                    mc.a_2.b(e)
                }
            },
            {
                emitter.a(it)
            }
        )
    }

    fun setOfflineModeAllowed(value: Boolean) {
        preferences.setOfflineModeAllowed(value)

        // Employee data is only refreshed when offline mode is being allowed and the current org
        // grants SubmitTimeClockEvents. Passing false only stores the flag.
        if (value && currentOrg.permissions?.hasPermission(Permission.SubmitTimeClockEvents) == true) {
            preferences.getEmployeeDataLastUpdatedTimeFor(currentOrg.employeeId)?.let { updatedTime ->
                val now = Date().time

                // 3600000 ms is one hour (60 × 60 × 1000). If this employee's data was updated
                // less than an hour ago, the refresh is skipped. The preference write above has
                // already happened by then.
                if ((now - updatedTime) < 3600000)
                    return
            }

            val isIBeaconCheckBypassed =
                currentOrg.permissions?.hasPermission(Permission.BypassIBeaconCheck) == true

            eventService.updateEmployeeData(currentOrg.employeeId, isIBeaconCheckBypassed) {
                // The timestamp is written in the callback rather than before the call, so the
                // one-hour window starts only when eventService invokes it.
                preferences.setEmployeeDataLastUpdatedTimeFor(currentOrg.employeeId)
            }
        }
    }

    /**
     * The arguments are positional, so their order must match the EmployeeCalendar constructor
     * exactly. Fields that WorkSchedule does not have are passed as null.
     */
    private fun WorkSchedule.toEmployeeCalendar(): EmployeeCalendar {
        return EmployeeCalendar(
            null,
            null,
            date,
            startTimeOfDay,
            endTimeOfDay,
            durationHours,
            entryType,
            inputType,
            timePeriodMode,
            null,
            null,
            null,
            null,
            notes,
            null,
            null,
            projectId,
            projectName,
            projectWorkOrderId,
            projectWorkOrderName,
            roleId,
            roleName,
            locationId,
            locationName,
            departmentId,
            departmentName,
            shiftTypeId,
            shiftTypeName,
            null,
            breaks,
            null,
            null,
            null,
            null,
            null,
            null,
            totalBreakHours,
            workScheduleId,
            null,
            null
        )
    }
}
