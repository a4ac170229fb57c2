/*
 * Holds the signed-in session (auth token, base URL, current organization, user) and wraps
 * WebService calls as RxJava Singles of NetworkStateHandler. A typical call goes from the
 * webService request through parseResultFor, optional scheduler switches and a doOnSuccess or
 * onResultSuccess step, which writes successful results into the leave-type cache or one of the
 * LiveData fields. Setting authToken or urlBase also pushes the value into the network interceptor
 * and BindingExtensions, so later requests pick it up. currentOrg must be assigned before
 * refreshPermissions or setOfflineModeAllowed run. requestWithRetry adds a timeout and bounded
 * retries around any request that yields a NetworkStateHandler.
 */
package com.ixtetia.datacache

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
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
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One injected instance serves both the timesheet and leave contracts, so session fields set
 * through it are seen by every caller that receives it.
 */
@Singleton
class DataManager @Inject constructor(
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

    /**
     * Keyed by leaveTypeId, in insertion order; only successful loadLeaveTypes calls add to it,
     * and nothing in this class removes entries.
     */
    override var cachedLeaveTypes = LinkedHashMap<String, LeaveType>()

    /**
     * Elements whose leaveTypeId is null are skipped; a repeated id replaces the stored value but
     * keeps the key's original position in the LinkedHashMap.
     */
    private fun cacheLeaveTypesResponse(response: List<LeaveType>) {
        for (element in response) {
            element.leaveTypeId?.let { leaveTypeId -> cachedLeaveTypes.put(leaveTypeId, element) }
        }
    }

    /**
     * True only when the stored offline preference is on and the database already holds employee
     * data, so granting the permission alone is not enough.
     */
    val canGoOffline: Boolean
        get() = isOfflineModeAllowed() && databaseService.hasEmployeeData()

    fun isOfflineModeAllowed(): Boolean = preferences.isOfflineModeAllowed

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException;
     * refreshPermissions and setOfflineModeAllowed both read it.
     */
    lateinit var currentOrg: Organization
    var employeeId = ""
    var rosterPreviousTab: String? = null
    var hasMultipleOrganizations: Boolean = false

    lateinit var user: User

    var authToken = ""
        set(value) {
            field = value
            networkInterceptor.authToken = value
            com.ixtetia.bindings.BindingExtensions.authToken =
                value

        }

    var urlBase = ""
        set(value) {
            field = Domain(value).url
            networkInterceptor.domain = field
            com.ixtetia.bindings.BindingExtensions.urlBase =
                field

        }

    var organizations = listOf<Organization>()
        set(value) {
            field = value
            hasMultipleOrganizations = value.size > 1
        }

    /**
     * Refresh methods assign .value, which LiveData requires on the main thread, so each one
     * switches to the main scheduler before its success callback.
     */
    val livePermissions = MutableLiveData<Permissions>()
    val liveLicensingSettings = MutableLiveData<LicensingSettingsDto>()
    val liveFeatureFlags = MutableLiveData<com.ixtetia.models.dtos.ListDto<com.ixtetia.models.dtos.FeatureReadDto>>()
    val liveSettings = MutableLiveData<Settings>()
    val livePendingAcknowledgementSummary = MutableLiveData<PendingAcknowledgementSummary>()
    override var selectedTimesheet: Timesheet? = null

    /**
     * No scheduler is set here, so the request runs wherever the caller subscribes.
     */
    override fun loadTeamListing(organizationId: String): Single<NetworkStateHandler<List<Employee>>> {
        return webService.getTeamEmployees(organizationId)
            .parseResultFor(NetworkRequestAction.LOAD, "team employees")
    }

    override fun loadTimesheets(
        organizationId: String,
        employeeId: String,
        startDate: String?,
        endDate: String?
    ): Single<NetworkStateHandler<List<Timesheet>>> {
        return webService.getTimesheets(organizationId, employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "timesheets")
    }

    /**
     * With scheduled entries the server returns WorkSchedule items, which mapResult turns into
     * EmployeeCalendar; otherwise the work-schedule endpoint already yields EmployeeCalendar.
     */
    override fun loadWorkSchedule(
        employeeId: String,
        startDate: String,
        endDate: String,
        useScheduledEntries: Boolean
    ): Single<NetworkStateHandler<List<EmployeeCalendar>>> = if (useScheduledEntries) {
        webService.getScheduledEntries(employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "Work schedule")
            .mapResult { schedules ->
                schedules.map {
                    it.toEmployeeCalendar()
                }
            }
    } else webService.getWorkSchedules(employeeId, startDate, endDate)
        .parseResultFor(NetworkRequestAction.LOAD, "Work schedule")

    /**
     * The time-clock events of one timesheet, as the server holds them now; they come with the
     * timesheet itself, so date is not needed for the request. The request runs on the io
     * dispatcher; an unknown timesheet or a failed request gives an empty list.
     */
    suspend fun getTimeClockEventsInRange(date: String, timesheetId: String): List<Timesheet.TimesheetTimeClockEvent> =
        withContext(Dispatchers.IO) {
            // blockingGet holds the IO thread until the Single finishes; an onError signal, as
            // opposed to an Error result, is rethrown to the suspending caller.
            webService.getTimesheet(timesheetId)
                .parseResultFor(NetworkRequestAction.LOAD, "time clock events")
                .blockingGet()
                .getOrNull()
                ?.timeClockEvents
                .orEmpty()
        }

    override fun loadLeaveApplications(
        organizationId: String,
        employeeId: String,
        queryFrom: String?,
        queryTo: String?
    ): Single<NetworkStateHandler<List<LeaveApplication>>> {
        return webService.getLeaveApplications(organizationId, employeeId, queryFrom, queryTo)
            .parseResultFor(NetworkRequestAction.LOAD, "leave applications")
    }

    /**
     * The cache is written as a side effect on each subscription, so subscribing twice fetches and
     * caches twice; Error results leave the cache untouched.
     */
    override fun loadLeaveTypes(organizationId: String): Single<NetworkStateHandler<List<LeaveType>>> {
        return webService.getLeaveTypes(organizationId)
                .parseResultFor(NetworkRequestAction.LOAD, "leave types").doOnSuccess {
            when (it) {
                is NetworkStateHandler.Success -> {
                    this.cacheLeaveTypesResponse(it.data)
                }
                is NetworkStateHandler.Error -> {}
            }
        }

    }

    override fun loadPublicHolidays(
        organizationId: String,
        employeeId: String,
        startDate: String?,
        endDate: String?
    ): Single<NetworkStateHandler<List<PublicHoliday>>> {
        return webService.getPublicHolidays(organizationId, employeeId, startDate, endDate)
            .parseResultFor(NetworkRequestAction.LOAD, "public holidays")

    }

    override fun loadEmployeePermissions(employeeId: String): Single<NetworkStateHandler<List<String>>> {
        // Returns an Error titled NOT_FOUND without any network call when no token is set.
        if (authToken.isEmpty()) return Single.just(
            NetworkStateHandler.Error(
                NetworkError(
                    NetworkErrorTitle.NOT_FOUND,
                    "Authentication failed"
                )
            )
        )

        // The scheduler hops come before parseResultFor, so parsing runs on the main thread.
        return webService.getPermissions(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .parseResultFor(NetworkRequestAction.LOAD, "permissions")
    }

    fun refreshLicensing(): Single<NetworkStateHandler<LicensingSettingsDto>> {
        // Parsing runs on io, and the switch to main comes before doOnSuccess so the LiveData
        // assignment is legal; an Error result leaves the previous licensing value in place.
        return webService.getLicensingSettings()
                .subscribeOn(baseSchedulerProvider.io())
                .parseResultFor(NetworkRequestAction.LOAD, "licensing")
                .observeOn(baseSchedulerProvider.main()).doOnSuccess {
            if (it is NetworkStateHandler.Success) {
                liveLicensingSettings.value = it.data
            }
        }
    }

    fun refreshFeatureFlags(): Single<ListDto<FeatureReadDto>> {
        // All three category requests are built up front and subscribed together by zip below.
        val licensingFlagsRequest = webService.getFeatures(FeatureFlagCategory.Licensed)
            .parseResultFor(NetworkRequestAction.LOAD, "licensing flags")
        val developmentFlagsRequest = webService.getFeatures(FeatureFlagCategory.DevelopmentFlag)
            .parseResultFor(NetworkRequestAction.LOAD, "development flags")
        val productionFlagsRequest = webService.getFeatures(FeatureFlagCategory.Flag)
            .parseResultFor(NetworkRequestAction.LOAD, "production flags")

        // zip waits for all three; a category that comes back as an Error adds an empty list
        // instead of failing the whole result. For example, 2 licensed items, a failed development
        // request and 3 production items give a ListDto of 5 items: licensed first, then
        // production. Duplicates across categories are kept.
        return Singles.zip(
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
            }.subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main()).doOnSuccess {
            liveFeatureFlags.value = it
        }
    }

    fun refreshPermissions(employeeId: String? = null): Single<NetworkStateHandler<Permissions>> {
        // A non-blank argument wins; otherwise the current organization's employeeId is used, and
        // a blank one resolves to null.
        val actualEmployeeId = when {
            employeeId?.isBlank() == false -> employeeId
            else -> currentOrg.employeeId.takeIf { !it.isBlank() }
        }
        // The organization id is sent only when no employee id was resolved. For example, an
        // argument of null plus a blank currentOrg.employeeId sends (null,
        // currentOrg.organizationId).
        val organizationId = when {
            actualEmployeeId?.isBlank() == false -> null
            else -> currentOrg.organizationId
        }
        return webService.getPermissions(actualEmployeeId, organizationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .parseResultFor(
                    NetworkRequestAction.LOAD,
                    "permissions"
                ).map { result ->
            when (result) {
                is NetworkStateHandler.Success -> {
                    val permissions = Permissions.newInstance(result.data)
                    // This tests the raw argument, not actualEmployeeId: null or an id equal to
                    // the current employee's applies the result to session state. A blank argument
                    // resolves to the current employee above but passes this test only when
                    // currentOrg.employeeId is that same string.
                    if (currentOrg.employeeId == employeeId || employeeId == null) {
                        // Runs on every successful fetch for the current employee, even when
                        // permissions are unchanged, so it may start an employee data refresh.
                        setOfflineModeAllowed(permissions.hasPermission(Permission.OfflinePersonalTimeClock))
                        // currentOrg and livePermissions are kept in step. Both are updated only
                        // when the fetched permissions differ from livePermissions.value.
                        if (livePermissions.value != permissions) {
                            currentOrg = currentOrg.copy(permissions = permissions)
                            livePermissions.value = permissions
                        }
                    }

                    // Wraps the built Permissions model; Error results pass through unchanged.
                    NetworkStateHandler.Success(permissions)
                }

                is NetworkStateHandler.Error -> result
            }
        }
    }

    fun refreshSettings(): Single<NetworkStateHandler<Settings>> {
        // The DTO is mapped to Settings, then quickLinksHelper.updateQuickLinks(settings, true)
        // produces the value posted on the main thread; Error results post nothing.
        return webService.getUserSettings()
            .parseResultFor(NetworkRequestAction.LOAD, "licensing")
            .mapResult { userSettingsMapper.toModel(it) }
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .onResultSuccess { settings ->
                liveSettings.value = quickLinksHelper.updateQuickLinks(settings, true)
            }
    }

    /**
     * Applies the given transform to the current summary, or to a default
     * PendingAcknowledgementSummary when none is set yet, and must be called on the main thread
     * because it assigns .value.
     */
    fun updatePendingAcknowledgementSummary(function: (PendingAcknowledgementSummary) -> PendingAcknowledgementSummary) {
        val currentValue = livePendingAcknowledgementSummary.value ?: PendingAcknowledgementSummary()
        val newValue = function(currentValue)
        livePendingAcknowledgementSummary.value = newValue
    }

    fun refreshPendingAcknowledgementSummary(employeeId: String? = null): Single<NetworkStateHandler<PendingAcknowledgementSummary>> {
        // A null employeeId is passed through to the web service unchanged; only Success updates
        // the LiveData.
        return webService.getPendingAcknowledgementSummary(employeeId)
                .parseResultFor(NetworkRequestAction.LOAD, "Pending Acknowledgement Summary")
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main()).doOnSuccess {
            if (it is NetworkStateHandler.Success) {
                val pendingAcknowledgementSummary = it.data
                livePendingAcknowledgementSummary.value = pendingAcknowledgementSummary
            }
        }
    }

    fun registerFirebaseToken(userDeviceDto: UserDeviceDto) {
        // Fire-and-forget: each call gets its own CompositeDisposable, which doFinally disposes
        // once the request terminates.
        val compositeDisposable = CompositeDisposable()

        val disposable = webService.postFirebaseToken(userDeviceDto.userId, userDeviceDto)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .parseResultFor(NetworkRequestAction.REGISTER, "firebase token").doFinally {
                compositeDisposable.dispose()
            }.subscribeBy(defaultErrorHandler()) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    // Reading the response body with string() can throw IOException, which is
                    // caught and only logged; onError signals go to defaultErrorHandler.
                    try {
                        Timber.d("registerFireBaseToken: Success: ${it.data.string()}")
                    } catch (e: IOException) {
                        Timber.d("registerFireBaseToken: Success: IOException")
                    }
                }

                is NetworkStateHandler.Error -> {
                    Timber.d("registerFireBaseToken: Error: ${it.error.message}")
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    fun unregisterFirebaseToken(
        userId: String,
        firebaseToken: String
    ) {
        // Same fire-and-forget pattern as registration, with its own CompositeDisposable disposed
        // in doFinally.
        val compositeDisposable = CompositeDisposable()

        val disposable = webService.deleteFirebaseToken(
                    userId,
                    firebaseToken
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .parseResultFor(NetworkRequestAction.WITHDRAW, "firebase token").doFinally {
                compositeDisposable.dispose()
            }.subscribeBy(defaultErrorHandler()) {
            when (it) {
                is NetworkStateHandler.Success -> {
                    try {
                        Timber.d("unregisterFireBaseToken: Success: ${it.data.string()}")
                    } catch (e: IOException) {
                        Timber.d("unregisterFireBaseToken: Success: IOException")
                    }
                }

                is NetworkStateHandler.Error -> {
                    Timber.d("unregisterFireBaseToken: Error: ${it.error.message}")
                }
            }
        }

        compositeDisposable.add(disposable)
    }

    fun reportError(error: ErrorLogDto) {
        // The outcome is discarded in both branches; only onError signals reach
        // defaultErrorHandler.
        val compositeDisposable = CompositeDisposable()

        webService.postErrorLog(error)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .parseResultFor(NetworkRequestAction.UPLOAD, "error log").subscribeBy(defaultErrorHandler()) {
            when (it) {
                is NetworkStateHandler.Success -> {

                }

                is NetworkStateHandler.Error -> {

                }
            }
        }.also { compositeDisposable.add(it) }
    }

    /**
     * Every onError other than a timeout is retried by resubscribing through rerun until
     * retryCount reaches 0. With the default of 3 that is at most four attempts, and the fourth
     * failure emits a generic ERROR result. A TimeoutException is never retried: it emits a
     * REQUEST_TIMEOUT Error at once. Error results that the request emits normally are passed on,
     * not retried. rerun passes only the count, so retried attempts use the default 120-second
     * timeout. The casts to T are unchecked, so T must be a NetworkStateHandler type.
     */
    fun <T : Any> requestWithRetry(
        request: Single<T>,
        retryCount: Int = 3,
        timeout: Long = 120,
        unit: TimeUnit = TimeUnit.SECONDS
    ): Single<T> {
        return Single.create<T> { emitter ->
            request.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(timeout, unit).subscribeBy({ e ->
                    when (e) {
                        is TimeoutException -> {
                            emitter.onSuccess(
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
                                emitter.onSuccess(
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
                }, { result ->
                    when (result) {
                        is NetworkStateHandler.Error, is NetworkStateHandler.Success<*> -> {
                            // Any emitted value other than a NetworkStateHandler is rejected with
                            // an IllegalStateException from error().
                            emitter.onSuccess(result)
                        }

                        else -> error("Request must return NetworkStateHandler")
                    }
                })
        }
    }

    /**
     * Subscribes a fresh requestWithRetry chain and forwards its success or failure to the outer
     * emitter; the Disposable is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    private fun <T : Any> Single<T>.rerun(
        retryCount: Int,
        emitter: SingleEmitter<T>
    ) {
        requestWithRetry(this, retryCount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy({ e ->
                // Errors the emitter can no longer deliver go to the global error handler
                if (!emitter.tryOnError(e)) {
                    RxJavaPlugins.onError(e)
                }
            }, {
                emitter.onSuccess(it)
            })
    }

    fun setOfflineModeAllowed(value: Boolean) {
        // The preference is always stored first; the employee data refresh below runs only when
        // offline mode is allowed and the current organization can submit time clock events.
        preferences.isOfflineModeAllowed = value

        if (value && currentOrg.permissions?.hasPermission(Permission.SubmitTimeClockEvents) == true) {
            // Skips the refresh when the last update was under an hour ago (3,600,000 ms). For
            // example, an update 20 minutes ago gives 1,200,000, which is below the limit, so the
            // method returns. With no recorded time the refresh goes ahead.
            preferences.getEmployeeDataLastUpdatedTimeFor(currentOrg.employeeId)?.let { updatedTime ->
                val now = Date().time

                if ((now - updatedTime) < 3600000)
                    return
            }

            val isIBeaconCheckBypassed =
                currentOrg.permissions?.hasPermission(Permission.BypassIBeaconCheck) == true

            // The timestamp is written only from eventService's callback, so a refresh that never
            // calls back leaves the previous time in place.
            eventService.updateEmployeeData(currentOrg.employeeId, isIBeaconCheckBypassed) {
                preferences.setEmployeeDataLastUpdatedTimeFor(currentOrg.employeeId)
            }
        }
    }

    /**
     * Arguments are positional, so they must follow EmployeeCalendar's constructor order exactly;
     * fields that WorkSchedule does not carry are passed as null.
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
