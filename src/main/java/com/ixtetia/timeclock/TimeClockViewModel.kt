/*
 * Drives a time clock screen: it turns the employee's clock on, clock off, break and duty-change
 * taps into registered events, and turns repository data into a ViewState that the UI reads
 * through LiveData. Each tap action goes through up to three gates in turn: an optional
 * specified-time dialog, an optional photo capture and, for clock off and end break, a duration
 * alert. Only then does registerEvent send the event, fetch the employee again and rebuild the
 * state. onStart loads permissions and employee data, then joins the location and beacon streams
 * into one ErrorState. setData must run before onStart so that fetches use the right ids, and
 * cachedOnContinue holds the pending action across the camera steps.
 */
package com.ixtetia.timeclock

import android.Manifest
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.camera.CameraService
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toDate
import com.ixtetia.common.extensions.toServerDateTime
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.datacache.SyncService
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.Permission
import com.ixtetia.enums.TimeClockEmployeeState
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Costing
import com.ixtetia.models.CustomField
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.interfaces.TimelineRepresentable
import dagger.hilt.android.lifecycle.HiltViewModel
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber
import java.util.Date
import javax.inject.Inject

/**
 * One instance serves one screen. Subscriptions live in compositeDisposable, which is cleared in
 * onStop and disposed in onCleared, and one-shot UI requests go out as Event-wrapped UiEvents.
 */
@HiltViewModel
class TimeClockViewModel @Inject constructor(
    internal val schedulerProvider: BaseSchedulerProvider,
    internal val timeClockRepository: TimeClockRepository,
    private val dataManager: DataManager,
    private val syncService: SyncService,
    private val preferences: IPreference,
    internal val connectivityService: ConnectivityService
) : ViewModel() {

    /**
     * While non-null, this token is passed to sendEvent and makes getCanBypassBeaconGlobally
     * return true.
     */
    private var customAuthToken: String? = null
    /**
     * Holds the current sync subscription so that setSyncDisposable can remove it from the
     * composite when a new sync starts.
     */
    private var syncDisposable: Disposable? = null
    /**
     * Set by setData and read by every employee, asset and custom-field fetch, so setData has to
     * run before onStart.
     */
    internal var cachedEmployeeId: String = ""
    internal var cachedOrganizationId: String = ""
    /**
     * Stays true until setData supplies the real value.
     */
    private var cachedOfflineMode: Boolean = true
    /**
     * The action waiting on the camera flow. It is set by requestPhotoPermission and
     * requestPhotoIfRequired, and run by onPhotoPermissionGranted and onImageSaved.
     */
    internal var cachedOnContinue: (() -> Unit)? = null
    /**
     * Cleared in onStop and disposed only in onCleared, so it can be reused across start/stop
     * cycles.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Used both to request location access and to group a denied location permission for
     * re-request.
     */
    private val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * setValue on these must happen on the main thread. Background callers go through emitEvent or
     * emitState with fromBackgroundThread = true, which use postValue instead.
     */
    internal val _viewState = MutableLiveData<ViewState>()
    internal val _event = MutableLiveData<Event<UiEvent>>()
    internal val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    val viewState: LiveData<ViewState>
        get() = _viewState

    val event: LiveData<Event<UiEvent>>
        get() = _event

    /**
     * Reads the repository's cache on every access and makes no network call.
     */
    val assets: List<AssetOptionDto>
        get() = this.timeClockRepository.getCachedAssets()

    val cameraService: CameraService
        get() = timeClockRepository.cameraService

    /**
     * One-shot requests to the UI. Each is wrapped in Event before it is published on _event.
     */
    sealed class UiEvent {
        /**
         * projects is the beacon-filtered list from getFilteredAvailableProjects. filteredProjects
         * tells the UI whether that filter removed any project.
         */
        data class NavigationDialog(
            val eventType: TimeClockEventType,
            val projects: List<TimeClockEmployee.AvailableProject>?,
            val filteredProjects: Boolean,
            val forgotEnabled: Boolean,
            val timeClockRepository: TimeClockRepository
        ) : UiEvent()

        /**
         * The callback stores the chosen date as the repository's specified time, then continues
         * the pending action.
         */
        data class SpecifyTimeAlert(val eventType: TimeClockEventType, val onContinue: (date: String) -> Unit) : UiEvent()
        /**
         * onContinue registers the event anyway when the user accepts the alert.
         */
        data class DurationAlert(val eventType: TimeClockEventType, val onContinue: () -> Unit) : UiEvent()
        object RequestLoginActivity : UiEvent()
        object RequestEnableBluetooth : UiEvent()
        object NotifyOfReauthentication : UiEvent()
        data class ErrorMessage(val error: com.ixtetia.models.NetworkError?, val message: String? = null) : UiEvent()
        data class RegistrationFail(val message: String? = null) : UiEvent()
        data class RequestDeniedPermission(val permissions: List<String>, val title: String, val message: String) : UiEvent()
        data class RequestGoToSettings(val title: String, val message: String, val runtimePermission: RuntimePermission) : UiEvent()
        data class RequestPermissions(val permissions: List<String>) : UiEvent()
        data class RegistrationSuccess(val eventType: TimeClockEventType, val forgotEnabled: Boolean) : UiEvent()
    }

    /**
     * Exactly one value sits in ViewState.errorState. Ok means neither location nor beacon reports
     * a problem.
     */
    sealed class ErrorState {
        object Ok : ErrorState()
        object ResolvingLocation : ErrorState()
        object LocationDisabled : ErrorState()
        object BluetoothDisabled : ErrorState()
        object LocationPermissionDenied : ErrorState()
        object BluetoothPermissionDenied : ErrorState()
        object LocationHardwareNotSupported : ErrorState()
        object BluetoothHardwareNotSupported : ErrorState()
        object MockLocationDetected : ErrorState()
        data class NetworkError(val error: com.ixtetia.models.NetworkError) : ErrorState()
        data class ApplicationError(val message: String) : ErrorState()
        object BeaconNotFound : ErrorState()
    }

    /**
     * mapStateFromRepository builds this in full. Every other change goes through copy, which
     * replaces only the fields being updated.
     */
    data class ViewState(
        val employeeName: String,
        val timelineItems: List<TimelineRepresentable>,
        val selectedTimelineItem: TimelineRepresentable?, // currently selected timeline item
        val mapMarkerItems: List<Timesheet.TimesheetTimeClockEvent>,
        val status: Status,
        val photoState: PhotoState,
        val errorState: ErrorState,
        val cameraState: CameraState,
        val beaconState: BeaconState
    ) {
        sealed class PhotoState {
            object DefaultImage : PhotoState()
            data class ProfileImage(val uri: String) : PhotoState()
        }

        /**
         * Produced by getBeaconState, which checks bypass first, then whether a beacon was found.
         */
        enum class BeaconState{
            NotRequired,
            NotFound,
            Found
        }

        /**
         * The camera flow first sets requestPermission, then sets loadCamera once permission is
         * granted. Both return to false after an image is saved.
         */
        data class CameraState(var requestPermission: Boolean = false, var loadCamera: Boolean = false)

        /**
         * showBeaconWarning is a var on every subtype so that updateStateForBeaconWarning can
         * change it on the current status without rebuilding it.
         */
        sealed class Status(open var showBeaconWarning: Boolean) {
            data class OnBreak(
                val canChangeDuties: Boolean,
                val clockOnTime: String,
                val startBreakTime: String,
                override var showBeaconWarning: Boolean
            ) : Status(showBeaconWarning)

            /**
             * shiftDuration is milliseconds from the latest ClockOn event to the latest ClockOff
             * event, or null when the timeline has no ClockOn.
             */
            data class Off(
                val canClockOn: Boolean,
                val canChangeDuties: Boolean,
                val shiftDuration: Long?,
                val timesheet: Timesheet?,
                override var showBeaconWarning: Boolean
            ) : Status(showBeaconWarning)

            data class Working(
                val canBreak: Boolean,
                val canChangeDuties: Boolean,
                val clockOnTime: String,
                override var showBeaconWarning: Boolean
            ) : Status(showBeaconWarning)
        }
    }

    /**
     * Stores an authorization token that was provided from an external source.
     * While a token is set, the beacon check is bypassed.
     */
    fun addCustomAuthToken(token: String?) {
        // observeBeaconState checks for bypass once, when the stream is subscribed, so a token set
        // after onStart only changes the beacon stream at the next onStart.
        this.customAuthToken = token
    }

    fun changeDuties(eventType: TimeClockEventType, forgotEnabled: Boolean) {
        // Registers at once, skipping the specified-time, photo and duration steps that the click
        // handlers apply.
        this.registerEvent(eventType, forgotEnabled)
    }

    fun clockOff(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.ClockOff
        val register = { this.registerEvent(eventType, forgotEnabled) }

        // A user-specified time skips the check. Otherwise, a clock-on more than 16 hours ago
        // first shows a DurationAlert whose callback registers anyway.
        if(!forgotEnabled && !eventDurationIsWithinBounds(eventType)){
            emitEvent(UiEvent.DurationAlert(eventType) { register() })
        }else{
            register()
        }
    }

    fun eventTypeForChangeDuties(): TimeClockEventType {
        //Choose between starting clock or changing duties
        return if (timeClockRepository.getCachedEmployee()?.currentState == TimeClockEmployeeState.Off.name) {
            TimeClockEventType.ClockOn
        } else {
            TimeClockEventType.ChangeDuty
        }
    }

    fun getWorkOrder(projectId: String): Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
        return timeClockRepository.getProjectWorkOrders(projectId)
    }

    fun hasCustomAuthToken(): Boolean {
        return customAuthToken != null
    }

    fun isInOfflineMode(): Boolean {
        return this.cachedOfflineMode
    }

    fun onAssetsSelected(selectedAssets: List<AssetMeasurementDto>) {
        // Replaces the contents of the repository's own list rather than assigning a new list.
        timeClockRepository.selectedAssets.clear()
        timeClockRepository.selectedAssets.addAll(selectedAssets)
    }

    fun onChangeDutiesClicked(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.ChangeDuty
        // Order: optional specified time, then optional photo, then the project dialog. That
        // dialog receives the repository so it can load work orders and costings itself.
        val action = {
            requestPhotoIfRequired {
                emitEvent(
                    UiEvent.NavigationDialog(
                        eventType,
                        getFilteredAvailableProjects(),
                        isFilteringAvailableProjects(),
                        forgotEnabled,
                        timeClockRepository
                    )
                )
            }
        }
        requestSpecifiedTimeIfRequired(forgotEnabled, eventType, action)
    }

    fun onCheckPermissions() {
        // From Android 12 (API 31) this requests five permissions: three Bluetooth and two
        // location. On earlier versions it requests three: BLUETOOTH and the two location
        // permissions.
        val permissions = getBluetoothPermissions().plus(locationPermissions)
        emitEvent(UiEvent.RequestPermissions(permissions))
    }

    override fun onCleared() {
        super.onCleared()
        // Final teardown. Unlike clear, dispose also disposes anything added later.
        compositeDisposable.dispose()
    }

    /**
     * After the specified time and the photo, assets or custom fields to fill in open the shift
     * information first (ClockOffClickedAction); otherwise the clock-off is registered.
     */
    fun onClockOffClicked(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.ClockOff
        // After the time and photo steps, the continuation is a ClockOffClickedAction built from
        // this ViewModel and forgotEnabled, not a direct registerEvent.
        val action = {
            requestPhotoIfRequired(ClockOffClickedAction(this, forgotEnabled))
        }

        requestSpecifiedTimeIfRequired(forgotEnabled, eventType, action)
    }

    fun onClockOnClicked(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.ClockOn
        val action = {
            requestPhotoIfRequired {
                // Clock-on has no duration check; it registers straight after the photo step.
                registerEvent(eventType, forgotEnabled)
            }
        }

        requestSpecifiedTimeIfRequired(forgotEnabled, eventType, action)
    }

    fun onDutiesSelected(costing: Costing): TimeClockEventType {
        // Stores the chosen costing, then returns ClockOn when the employee is off and ChangeDuty
        // otherwise, so the caller knows which event to register.
        timeClockRepository.updateCosting(costing)
        return eventTypeForChangeDuties()
    }

    fun onEnableBluetoothClicked() {
        emitEvent(UiEvent.RequestEnableBluetooth)
    }

    fun onFinishBreakClicked(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.EndBreak
        val register = { registerEvent(eventType, forgotEnabled) }
        val action = {
            requestPhotoIfRequired {
                // The duration check runs after the photo step. Example: a break started 3 hours
                // ago gives 10,800,000 ms, which is not below 7,200,000, so the alert is shown
                // instead of registering.
                if (!forgotEnabled && !eventDurationIsWithinBounds(eventType)) {
                    emitEvent(UiEvent.DurationAlert(eventType, register))
                } else {
                    register()
                }
            }
        }
        requestSpecifiedTimeIfRequired(forgotEnabled, eventType, action)
    }

    /**
     * Saves the captured image into the repository's file cache in the background,
     * then continues with the pending action on the main thread.
     */
    fun onImageSaved(image: ByteArray) {
        // The cache write runs off the main thread. The state update and the continuation run on
        // the UI thread, in that order.
        doAsync {
            timeClockRepository.saveFileToCache(image)
            uiThread {
                // The camera state is reset before the continuation runs, so the camera is no
                // longer requested when registration begins.
                _viewState.value?.let {
                    _viewState.value = it.copy(cameraState = ViewState.CameraState())
                }
                cachedOnContinue?.invoke()
            }
        }
    }

    /**
     * @param result the result of the permissions request
     */
    fun onPermissionResults(result: PermissionResult) {
        // These three loops only log; the decisions follow below.
        for(permission in result.accepted){
            Timber.d("Accepted $permission permission")
        }

        for(permission in result.denied){
            Timber.d("Denied $permission permission")
        }

        for(permission in result.foreverDenied){
            Timber.d("Denied forever $permission permission")
        }

        // Refreshing services lets the location and beacon streams pick up newly granted access.
        timeClockRepository.forceRefreshServices()
        // Only one permission is handled per result. Any plain denial wins over forever-denied
        // ones, and only the first of each list is used.
        val denied = result.denied.firstOrNull()
        if(denied != null){
            onPermissionDenied(denied)
        } else {
            val forever = result.foreverDenied.firstOrNull()
            if(forever != null){
                onPermissionForeverDenied(forever, result.runtimePermission)
            }
        }
    }

    fun onPhotoPermissionGranted() {
        // Runs the continuation stored by requestPhotoIfRequired. That continuation then swaps in
        // the real action and asks the UI to load the camera.
        cachedOnContinue?.invoke()
    }

    fun onReauthenticate() {
        // The flag is set before the login screen is requested so it is already visible when that
        // screen runs.
        preferences.reauthenticating = true
        _event.value = Event(UiEvent.RequestLoginActivity)
    }

    fun onStart() {
        // Refreshes services before subscribing, so the new location and beacon streams start from
        // current hardware state.
        timeClockRepository.forceRefreshServices()
        startObservingSources()
    }

    fun onStartBreakClicked(forgotEnabled: Boolean) {
        val eventType = TimeClockEventType.StartBreak
        val action = {
            requestPhotoIfRequired {
                registerEvent(eventType, forgotEnabled)
            }
        }

        requestSpecifiedTimeIfRequired(forgotEnabled, eventType, action)
    }

    fun onStop() {
        // Cleared, not disposed: onStart adds new subscriptions to the same container.
        compositeDisposable.clear()
    }

    fun onTimelineContentSelected(content: TimelineRepresentable?) {
        // Nothing happens before a first state exists.
        val currentState = viewState.value ?: return
        // A null selection shows the events of every timeline item on the map. A selected item
        // shows only its own events.
        val events = content?.timelineCardEvents ?: currentState.timelineItems.flatMap { it.timelineCardEvents }
        _viewState.value = currentState.copy(
            selectedTimelineItem = content,
            mapMarkerItems = events
        )
    }

    /**
     * Sends the event with retries on io, then, on the main thread, reports success, fetches the
     * employee again and rebuilds the whole ViewState. The loading flag turns on at subscribe and
     * off in both terminal callbacks.
     */
    fun registerEvent(eventType: TimeClockEventType, forgotEnabled: Boolean) {
        Timber.d("Registering event ${eventType.name}")
        dataManager.requestWithRetry(timeClockRepository.sendEvent(eventType, forgotEnabled, customAuthToken))
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { _isLoading.value = true }
            .doOnSuccess {
                // A NetworkStateHandler error value is not a Success, so no success event fires.
                // The chain still goes on to the employee fetch.
                if (it is NetworkStateHandler.Success) {
                    emitEvent(UiEvent.RegistrationSuccess(eventType, forgotEnabled))
                }
            }
            .doOnError {
                Timber.e(it)
                emitEvent(UiEvent.RegistrationFail(it.message))
            }
            .flatMap { fetchEmployeeDataFromRepository() }
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                    _viewState.value?.let {
                        // Wraps the throwable as a network error, with a fixed message when the
                        // throwable has none.
                        val error = com.ixtetia.models.NetworkError(
                            NetworkErrorTitle.ERROR,
                            e.message ?: "An application error occurred"
                        )
                        _viewState.value = it.copy(errorState = ErrorState.NetworkError(error))
                    }
                    _isLoading.value = false
                },
                onSuccess = {
                    _isLoading.value = false
                    if (it is NetworkStateHandler.Success) {
                        // The state is rebuilt only when the employee fetch succeeded, which is
                        // when the cache holds fresh data.
                        _viewState.value = mapStateFromRepository()
                    }
                }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * Must be called before onStart, because both the initial fetch and the later fetches read
     * these fields.
     */
    fun setData(employeeId: String, orgId: String, offlineMode: Boolean) {
        this.cachedEmployeeId = employeeId
        this.cachedOrganizationId = orgId
        this.cachedOfflineMode = offlineMode
    }

    /**
     * A successful sync requests the login screen. emitErrors = false hides only generic sync
     * errors; a reauthentication request is still emitted.
     */
    fun syncOfflineTimeClock(emitErrors: Boolean = true) {
        val disposable = syncService.sync()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler(),
                onNext = {
                    when (it) {
                        is SyncService.SyncState.SyncStarted -> _isLoading.value = true
                        is SyncService.SyncState.Syncing -> _isLoading.value = true
                        is SyncService.SyncState.SyncSuccess -> {
                            _isLoading.value = false
                            _event.value = Event(UiEvent.RequestLoginActivity)
                        }
                        is SyncService.SyncState.SyncError.Error -> {
                            _isLoading.value = false
                            if(emitErrors)
                                _event.value = Event(UiEvent.ErrorMessage(null, it.message))
                        }
                        is SyncService.SyncState.SyncError.Reauthenticate -> {
                            _isLoading.value = false
                            _event.value = Event(UiEvent.NotifyOfReauthentication)
                        }
                    }
                }
            )

        // Replaces any earlier sync subscription so only the newest one stays tracked.
        setSyncDisposable(disposable)
    }

    /**
     * Set fromBackgroundThread when calling off the main thread, because setValue there throws
     * while postValue hands the value to the main thread.
     */
    internal fun emitEvent(event: UiEvent, fromBackgroundThread: Boolean = false) {
        if (fromBackgroundThread)
            _event.postValue(Event(event))
        else
            _event.value = Event(event)
    }

    internal fun emitState(state: ViewState, fromBackgroundThread: Boolean = false) {
        if(fromBackgroundThread)
            _viewState.postValue(state)
        else
            _viewState.value = state
    }

    /**
     * Determine if a particular event duration is allowed without having the user specify
     * an employee_specified_time
     */
    internal fun eventDurationIsWithinBounds(eventType: TimeClockEventType): Boolean {
        // Missing employee, time or an unparsable date counts as within bounds, so no alert is
        // shown in those cases.
        return when (eventType) {
            TimeClockEventType.EndBreak -> {
                val employee = timeClockRepository.getCachedEmployee() ?: return true
                val lastEventOnTime = employee.statusTime ?: return true
                val lastEventOnTimeDate = lastEventOnTime.toDate() ?: return true

                // Break must have started less than 2 hours ago
                Date().time - lastEventOnTimeDate.time < 7200000L
            }
            // 57,600,000 ms is 16 hours. Example: a clock-on 10 hours ago gives 36,000,000, which
            // is within bounds, so no alert.
            TimeClockEventType.ClockOff -> {
                val employee = timeClockRepository.getCachedEmployee() ?: return true
                val lastEventOnTime = employee.lastClockOnTime ?: return true
                val lastEventOnDate = lastEventOnTime.toDate() ?: return true

                // Clock on must have happened less than 16 hours ago
                Date().time - lastEventOnDate.time < 57600000L
            }
            else -> {
                // Clock on, start break and duty changes never need a duration alert.
                true
            }
        }
    }

    private fun fetchAssetsFromRepository(projectId: String?): Single<NetworkStateHandler<ListDto<AssetOptionDto>>> {
        // Uses the cached employee id, so it depends on setData having run.
        return timeClockRepository.getAssets(cachedEmployeeId, projectId, true)
    }

    private fun fetchCustomFieldsFromRepository(projectId: String?): Single<NetworkStateHandler<List<CustomField>>> {
        return timeClockRepository.getCustomFields(cachedOrganizationId, cachedEmployeeId, projectId)
    }

    /**
     * Reads the bypass permission from the current organization and passes it to the employee
     * request. The timeline cache is cleared only when the request is subscribed, and the response
     * is further processed by FetchEmployeeDataFunction. All of this runs on io.
     */
    private fun fetchEmployeeDataFromRepository(): Single<NetworkStateHandler<TimeClockEmployee>> {
        val organization = dataManager.currentOrg
        val permissions = organization.permissions ?: Permissions()
        val bypassEmployeeBluetoothRestrict = permissions.hasPermission(Permission.BypassIBeaconCheck)

        // The current time is sent in server date-time format.
        val employeeResponse = timeClockRepository.getTimeClockEmployeeData(cachedEmployeeId, Date().toServerDateTime(), bypassEmployeeBluetoothRestrict)
            .doOnSubscribe { this.timeClockRepository.clearTimelineCache() }
            .flatMap { FetchEmployeeDataFunction(this).invoke(it) }

        return employeeResponse
            .subscribeOn(schedulerProvider.io())
    }

    /**
     * Both requests run together. The zip drops both results, so only completion and the loading
     * flag matter here, and either request failing fails the whole zip.
     */
    internal fun fetchRequiredData(projectId: String?) {
        val customFields = fetchCustomFieldsFromRepository(projectId)
        val assets = fetchAssetsFromRepository(projectId)

        Single.zip(customFields, assets, { _, _ -> Unit })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { _isLoading.value = true }
            .doOnSuccess { _isLoading.value = false }
            .doOnError { _isLoading.value = false }
            .subscribeBy(onError = defaultErrorHandler())
            .also { compositeDisposable.add(it) }
    }

    /**
     * Determines whether a beacon is required and, if so, whether it was found
     * @return [ViewState.BeaconState]
     */
    private fun getBeaconState(): ViewState.BeaconState {
        // Bypass is checked first, so a found beacon still reports NotRequired whenever bypass
        // applies.
        return when {
            getCanBypassBeaconGlobally() -> ViewState.BeaconState.NotRequired
            timeClockRepository.getBeaconFound() -> ViewState.BeaconState.Found
            else -> ViewState.BeaconState.NotFound
        }
    }

    /**
     * Get the bluetooth permissions for this version of android
     * @return [List<String>]
     */
    private fun getBluetoothPermissions(): List<String> {
        return mutableListOf<String>().apply {
            // VERSION_CODES.S is API 31, where Bluetooth scan and connect became runtime
            // permissions.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH)
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                add(Manifest.permission.BLUETOOTH)
            }
        }
    }

    /**
     * Provides a boolean indicating whether the employee can skip the bluetooth beacon check.
     * This is the case when:<br></br>
     * - the employee does not have an iBeacon Id,<br></br>
     * - the permissions include the Bypass iBeacon check permission, or<br></br>
     * - a custom auth token was provided.
     * @return [Boolean]
     */
    private fun getCanBypassBeaconGlobally(): Boolean {
        val employeeIBeaconId = timeClockRepository.getCachedEmployee()?.iBeaconId
        val hasBypassIBeaconIdPermission = timeClockRepository.getPermissions()?.hasPermission(Permission.BypassIBeaconCheck) == true
        // An employee without an iBeacon id, the bypass permission or a custom token are each
        // enough to skip the beacon check.
        return employeeIBeaconId == null || hasBypassIBeaconIdPermission || hasCustomAuthToken()
    }

    /**
     * Get the appropriate title and message to display to the user based on the permission denied.
     * @param permission - String name of the permission
     * @return [Pair]
     */
    private fun getDeniedTextForPermission(permission: String): Pair<String, String> {
        // Both location permissions share one text, as do all three Bluetooth permissions.
        return when (permission) {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION -> {
                Pair(
                        "Precise Location Required",
                        "TimeClock requires a precise location to function"
                )
            }
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT -> {
                Pair(
                        "Bluetooth Permission Required",
                        "TimeClock requires access to Bluetooth and Nearby Devices to function"
                )
            }
            else -> {
                // Any other permission gets a generic title and message.
                Pair("Permission required", "Please allow all permissions for TimeClock to function")
            }
        }
    }

    /**
     * Returns the allowed available projects the employee can clock on to.
     * @return [List<TimeClockEmployee.AvailableProject>]
     */
    internal fun getFilteredAvailableProjects(): List<TimeClockEmployee.AvailableProject>? {
        val allowAllProjects: Boolean = getCanBypassBeaconGlobally()

        // Filtering applies only when there is no global bypass and no beacon is found. In that
        // case only projects whose canBypassIBeacon is exactly true remain; a null flag excludes
        // the project. A missing employee gives null.
        return if(!allowAllProjects && !timeClockRepository.getBeaconFound()) {
            timeClockRepository.getCachedEmployee()?.availableProjects?.filter { it.canBypassIBeacon == true }
        } else {
            timeClockRepository.getCachedEmployee()?.availableProjects
        }
    }

    private fun getShowBeaconWarning(): Boolean {
        // The warning needs all three: no global bypass, a current costing that cannot bypass, and
        // the beacon for that costing missing.
        return !getCanBypassBeaconGlobally() && !timeClockRepository.getCurrentCostingCanBypassBeacon() && timeClockRepository.getBeaconMissingForCurrentCosting()
    }

    /**
     * Determine if a particular permission is a bluetooth permission
     * @return [Boolean]
     */
    private fun isBluetoothPermission(permission: String): Boolean {
        return getBluetoothPermissions().contains(permission)
    }

    /**
     * Determines if we are filtering projects out based on what costings we can use
     * @return [Boolean]
     */
    internal fun isFilteringAvailableProjects(): Boolean {
        // Example: 5 available projects, 2 of them able to bypass, and beacon missing, gives 5 !=
        // 2, so true. With no cached employee both sizes are 0, so false.
        val availableProjectsSize = timeClockRepository.getCachedEmployee()?.availableProjects.orEmpty().size
        val filteredProjectsSize = getFilteredAvailableProjects().orEmpty().size
        return availableProjectsSize != filteredProjectsSize
    }

    /**
     * Check if the permission is a location permission
     * @return [Boolean]
     */
    private fun isLocationPermission(permission: String): Boolean {
        return locationPermissions.contains(permission)
    }

    private fun isPhotoRequired(): Boolean {
        val employee = timeClockRepository.getCachedEmployee()
        // Only an explicit true requires a photo; null counts as not required.
        return employee?.enforcePicturesForPersonalApp == true
    }

    /**
     * Treats a missing beacon as fine when the current costing can bypass the beacon,
     * or when the employee is off and at least one available project can bypass it.
     */
    private fun mapForAvailableProjectsBeaconCheck(source: Observable<ErrorState>): Observable<ErrorState> {
        // Other error states pass through unchanged.
        return source.map { state ->
            if (state is ErrorState.BeaconNotFound) {
                val isOff = TimeClockEmployeeState.getValueOf(timeClockRepository.getCachedEmployee()?.currentState) == TimeClockEmployeeState.Off
                val costingCanBypass = timeClockRepository.getCachedEmployee()?.currentCosting?.canBypassIBeacon == true
                val anyProjectCanBypass = timeClockRepository.getCachedEmployee()?.availableProjects.orEmpty()
                    .any { it.canBypassIBeacon == true }
                // Example: the employee is off, the costing cannot bypass and one project can.
                // isOff && anyProjectCanBypass is true, so the state becomes Ok and clocking on to
                // that project stays possible.
                if (costingCanBypass || (isOff && anyProjectCanBypass)) ErrorState.Ok else state
            } else {
                state
            }
        }
    }

    /**
     * Observes whether a bluetooth beacon associated with the users costing is visible
     * @return [Observable]
     */
    private fun observeBeaconState(): Observable<ErrorState> {
        // This runs once per subscription. With bypass, one Ok is emitted and beacon changes are
        // not observed until the next onStart.
        return when {
            getCanBypassBeaconGlobally() -> {
                Observable.just(ErrorState.Ok)
            }
            else -> {
                // No bypass means iBeaconId was non-null when getCanBypassBeaconGlobally checked
                // it.
                val iBeaconId = requireNotNull(timeClockRepository.getCachedEmployee()?.iBeaconId)
                observeBeaconState(iBeaconId)
            }
        }
    }

    /**
     * Observes the location services
     */
    private fun observeLocationState(): Observable<ErrorState> {
        // Each location state maps to its error state (a location is Ok); the stream starts with Ok.
        return timeClockRepository.observeLocation()
                .map<ErrorState> { LocationStateMapper(it) }
                .startWith(ErrorState.Ok)
                .distinctUntilChanged()
    }

    /**
     * Observes changes in bluetooth and GPS states
     */
    private fun observeServices(): Observable<ErrorState> {
        val location = observeLocationState()
        val beacon = observeBeaconState()

        // combineLatest emits once both streams have a value, and both start with one. Any
        // location problem wins over the beacon state. Example: location Ok and beacon
        // BeaconNotFound gives BeaconNotFound.
        return Observable.combineLatest(location, beacon) { a, b ->
            when (a) {
                is ErrorState.Ok -> b
                else -> a
            }
        }
    }

    /**
     * Handle what action to take based on which permission was denied
     * @param permission [String] the name of the permission
     */
    private fun onPermissionDenied(permission: String) {
        // The whole group is asked for again, not just the one denied permission.
        val (title, message) = getDeniedTextForPermission(permission)

        //Get the associated permission group for the denied permission
        val takePermissions = when {
            // Bluetooth is tested first. Its list changes with the Android version, while location
            // is a fixed pair.
            isBluetoothPermission(permission) -> getBluetoothPermissions()
            isLocationPermission(permission) -> locationPermissions
            else -> listOf(permission)
        }

        emitEvent(UiEvent.RequestDeniedPermission(takePermissions, title, message), false)
    }

    /**
     * Handle a permission that was denied forever and requires
     * explicit user action to enable it again.
     * @param permission
     */
    private fun onPermissionForeverDenied(permission: String, runtimePermission: RuntimePermission) {
        //User denied permission forever

        val (title, message) = getDeniedTextForPermission(permission)
        // A forever-denied permission can only be re-enabled from system settings, so the UI gets
        // the RuntimePermission to open them.
        emitEvent(UiEvent.RequestGoToSettings(title, message, runtimePermission), false)
    }

    /**
     * If a photo is required, ask for permission to use the camera.
     */
    private fun requestPhotoIfRequired(onContinue: () -> Unit) {
        // A two-step handoff. requestPhotoPermission stores the wrapper below as cachedOnContinue.
        // When permission is granted, the wrapper stores the real action and asks for the camera.
        // After the image is saved, onImageSaved runs that real action.
        if (isPhotoRequired()) {
            requestPhotoPermission {
                cachedOnContinue = onContinue
                _viewState.value?.let {
                    _viewState.value = it.copy(cameraState = it.cameraState.copy(requestPermission = false, loadCamera = true))
                }
            }
        } else {
            onContinue.invoke()
        }
    }

    /**
     * Set the state to request permission for the camera
     */
    private fun requestPhotoPermission(onContinue: (() -> Unit)? = null) {
        // Overwrites any earlier pending continuation.
        this.cachedOnContinue = onContinue
        _viewState.value?.let {
            // A fresh CameraState, so loadCamera is false while permission is requested.
            _viewState.value = it.copy(cameraState = ViewState.CameraState(requestPermission = true))
        }
    }

    private fun requestSpecifiedTimeIfRequired(forgotEnabled: Boolean, eventType: TimeClockEventType, onContinue: () -> Unit) {
        // Clears any earlier specified time so it cannot leak into this event.
        timeClockRepository.setSpecifiedTime(null)
        if(forgotEnabled) {
            val timeSelectDialog = { date: String ->
                timeClockRepository.setSpecifiedTime(date)
                onContinue()
            }
            // With forgotEnabled set, the action waits until the user picks a time in the dialog.
            _event.value = Event(UiEvent.SpecifyTimeAlert(eventType, timeSelectDialog))
        } else {
            onContinue()
        }
    }

    private fun setSyncDisposable(disposable: Disposable?) {
        // CompositeDisposable.remove also disposes the removed item, so an earlier running sync is
        // cancelled here.
        syncDisposable?.let { compositeDisposable.remove(it) }
        this.syncDisposable = disposable
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Observe sources of data and sync it with the view
     */
    private fun startObservingSources() {
        // A permissions error is reported before an employee error when both fail. Either one
        // turns the zipped result into an Error.
        Single.zip(timeClockRepository.getPermissions(cachedEmployeeId), fetchEmployeeDataFromRepository(), { permissions, employee ->
            val result: NetworkStateHandler<Unit> = when {
                permissions is NetworkStateHandler.Error -> NetworkStateHandler.Error(permissions.error)
                employee is NetworkStateHandler.Error -> NetworkStateHandler.Error(employee.error)
                else -> NetworkStateHandler.Success(Unit)
            }
            result
        })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .doOnSubscribe { _isLoading.value = true }
            .doOnSuccess {
                Timber.d(it.toString())
                when (it) {
                    is NetworkStateHandler.Success -> {
                        // Success leaves the loading flag on, and fetchRequiredData turns it off
                        // when it finishes. The state is published before that fetch completes.
                        fetchRequiredData(timeClockRepository.getCachedEmployee()?.currentCosting?.projectId)
                        val viewState = mapStateFromRepository()
                        _viewState.value = viewState
                    }
                    is NetworkStateHandler.Error -> {
                        // An Error value shows a message but still proceeds to observing services.
                        // With no state published yet, the let blocks below then do nothing.
                        _isLoading.value = false
                        _event.value = Event(UiEvent.ErrorMessage(it.error))
                    }
                }
            }
            .doOnError {
                Timber.e(it)
                _isLoading.value = false
            }
            .flatMapObservable { observeServices() }
            .observeOn(schedulerProvider.main())
            .distinctUntilChanged()
            .subscribeBy(
                onError = { e ->
                    Timber.e(e)
                    _viewState.value?.let {
                        _viewState.value = it.copy(errorState = ErrorState.ApplicationError(e.message ?: "Unknown error"))
                    }
                },
                onNext = { state ->
                    Timber.d(state.toString())
                    _viewState.value?.let {
                        // Only errorState is replaced; the rest of the view state stays as it is.
                        _viewState.value = it.copy(errorState = state)
                    }
                }
            )
            .also { compositeDisposable.add(it) }
    }

    /**
     * startWith comes after the bypass mapping, so the first BeaconNotFound reaches subscribers
     * unmapped until a real beacon reading arrives. doOnNext sits before distinctUntilChanged, so
     * the beacon warning is refreshed on every emission, repeats included.
     */
    private fun observeBeaconState(beaconId: String): Observable<ErrorState> {
        return mapForAvailableProjectsBeaconCheck(
            timeClockRepository.observeBeacon(beaconId)
                .map<ErrorState> { BeaconStateMapper(it) }
        )
            .startWith(ErrorState.BeaconNotFound)
            .doOnNext { updateStateForBeaconWarning() }
            .distinctUntilChanged()
    }

    /**
     * Map and update view state from the data in the repository
     */

    internal fun mapStateFromRepository(): ViewState {
        // Throws when the cache holds no employee. Callers use this after a successful employee
        // fetch.
        val employee = timeClockRepository.getCachedEmployee() ?: throw IllegalStateException("Employee is null")
        val timelineEvents = timeClockRepository.getTimeClockEvents()

        val beaconState = getBeaconState()

        val employeeName = employee._safeName
        val mapMarkerItems = timelineEvents.flatMap { it.timelineCardEvents }

        // Time of an event, falling back to the employee specified time, or 0 if it can't be parsed
        fun eventTime(event: Timesheet.TimesheetTimeClockEvent): Long =
            (event.timestamp ?: event.employeeSpecifiedTime)?.parseDateUsingRegex(DateRegex.ServerTimeRegex)?.time ?: 0L

        // A state string that getValueOf cannot map throws instead of picking a status.
        val status = when (TimeClockEmployeeState.getValueOf(employee.currentState) ?: throw IllegalArgumentException("Employee state is invalid")) {
            TimeClockEmployeeState.Off -> {
                val showBeaconWarning = getShowBeaconWarning()
                val canClockOn = employee.canClockOn()
                val canChangeDuties = employee.canChangeDuties()

                // Compute shift duration.
                val clockInEvent = timelineEvents.flatMap { it.timelineCardEvents }
                    .filter { it.eventType in listOf(TimeClockEventType.ClockOn.name) }
                    .maxByOrNull { eventTime(it) }
                // Example: a latest clock-on at 08:00 and a latest clock-off at 16:30 give
                // 30,600,000 ms.
                val shiftDuration = clockInEvent?.let { clockIn ->
                    val clockInTime = eventTime(clockIn)
                    val clockOutEvent = timelineEvents.flatMap { it.timelineCardEvents }
                        .filter { it.eventType in listOf(TimeClockEventType.ClockOff.name) }
                        .maxByOrNull { eventTime(it) }
                    val clockOutTime = clockOutEvent?.let { eventTime(it) } ?: 0L
                    clockOutTime - clockInTime
                }

                // Compute current clock on timesheet
                val timesheet = timeClockRepository.getTimeClockEvents()
                    .filterIsInstance<Timesheet>()
                    .filter { !it.timeClockEvents.isNullOrEmpty() }
                    .sortedBy { it.timeClockEvents?.size ?: 0 }
                    .find { timesheet ->
                        val latestTimestamp = timeClockRepository.getTimeClockEvents()
                            .flatMap { it.timelineCardEvents }
                            .maxByOrNull { it.timestamp?.parseDateUsingRegex(DateRegex.ServerTimeRegex)?.time ?: 0L }
                            ?.timestamp
                        timesheet.timeClockEvents.orEmpty().any { event -> event.timestamp == latestTimestamp }
                    }

                ViewState.Status.Off(canClockOn, canChangeDuties, shiftDuration, timesheet, showBeaconWarning)
            }
            TimeClockEmployeeState.Working -> {
                val showBeaconWarning =  getShowBeaconWarning()
                // Breaks are allowed only when allowBreaks is exactly true.
                val canBreak = employee.allowBreaks == true
                val canChangeDuties = employee.canChangeDuties()
                // Without a recorded clock-on time, the current time in server format is shown.
                val lastClockOnTime = employee.lastClockOnTime ?: Date().toServerDateTime()
                ViewState.Status.Working(canBreak, canChangeDuties, lastClockOnTime, showBeaconWarning)
            }
            TimeClockEmployeeState.OnBreak -> {
                val showBeaconWarning = getShowBeaconWarning()
                val canChangeDuties = employee.canChangeDuties()
                val lastClockOnTime = employee.lastClockOnTime ?: Date().toServerDateTime()
                val statusTime = employee.statusTime ?: Date().toServerDateTime()
                ViewState.Status.OnBreak(canChangeDuties, lastClockOnTime, statusTime, showBeaconWarning)
            }
        }

        // A null or empty URI falls back to the default image.
        val photoState = if(employee.profilePictureUri.isNullOrEmpty()) ViewState.PhotoState.DefaultImage
        else ViewState.PhotoState.ProfileImage(requireNotNull(employee.profilePictureUri))

        // Selection, error and camera fields start at their defaults. The service stream sets
        // errorState again on its next distinct value.
        return ViewState(
            employeeName = employeeName,
            timelineItems = timelineEvents,
            selectedTimelineItem = null,
            mapMarkerItems = mapMarkerItems,
            status = status,
            photoState = photoState,
            errorState = ErrorState.Ok,
            cameraState = ViewState.CameraState(false),
            beaconState = beaconState
        )
    }

    /**
     * Helper method to update the view state to show/hide the beacon warning
     */
    private fun updateStateForBeaconWarning() {
        val currentState = viewState.value

        // postValue lets this be called from whichever thread the beacon stream emits on. The
        // status is changed in place before copy, so the copied state shares that same status
        // object.
        _viewState.postValue(currentState?.let {
            it.status.showBeaconWarning = getShowBeaconWarning()
            it.copy(beaconState = getBeaconState())
        })
    }
}
