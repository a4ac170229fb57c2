package com.ixtetia.timeclock

import com.ixtetia.camera.CameraService
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.toServerDateTime
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.connectivity.ConnectivityService
import com.ixtetia.database.DatabaseService
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.Permission
import com.ixtetia.enums.TimeClockEmployeeState
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.libraryextensions.toMultipart
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Beacon
import com.ixtetia.models.Costing
import com.ixtetia.models.CustomField
import com.ixtetia.models.Either
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.Location
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.TimeClockEmployee
import com.ixtetia.models.TimeClockEvent
import com.ixtetia.models.TimeClockEventData
import com.ixtetia.models.TimeClockWorkScheduleData
import com.ixtetia.models.Timesheet
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.WorkScheduleDay
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.ListDto
import com.ixtetia.models.interfaces.TimelineRepresentable
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.networking.WebService
import com.ixtetia.services.BeaconService
import com.ixtetia.services.LocationService
import com.ixtetia.services.ServiceMonitor
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds the state of one time clock session: employee, permissions, selections and timeline. Only
 * timeClockEvents is read and written under a lock; the other fields are plain vars.
 */
class TimeClockRepository @Inject constructor(
	internal val webService: WebService,
	val cameraService: CameraService,
	internal val locationService: LocationService,
	internal val beaconService: BeaconService,
	private val serviceMonitor: ServiceMonitor,
	private val connectivityService: ConnectivityService,
	private val databaseService: DatabaseService,
	private val eventLogger: EventLogger,
	private val dataManager: DataManager
) {

	/**
	 * Used only as the monitor for synchronized blocks around timeClockEvents; its numeric value
	 * is never read here.
	 */
	private val eventsSyncLock = AtomicInteger(1)

	internal var latestBeaconId: String? = null

	private var cachedEmployee: TimeClockEmployee? = null
	/**
	 * Keyed by project id; filled by getWorkOrdersForScheduledDay.
	 */
	private val mandatoryWorkOrderMap = mutableMapOf<String, List<TimeClockEmployee.AvailableProject.WorkOrder>>()
	private var permissions: Permissions? = null
	private var selectDutiesCosting: Costing? = null
	private var specifiedTime: String? = null
	private var photoFile: ByteArray? = null
	private var fileId: String? = null
	private var timeClockWorkScheduleData: TimeClockWorkScheduleData? = null

	/**
	 * Mixes Timesheet and TimesheetTimeClockEvent items.
	 */
	private var timeClockEvents: List<TimelineRepresentable> = emptyList()
	private var customFieldSchema: List<CustomField> = emptyList()
	private var customFields: List<Timesheet.CustomField> = emptyList()
	private var cachedAssets: List<AssetOptionDto> = emptyList()
	internal var selectedAssets: MutableList<AssetMeasurementDto> = mutableListOf()

	private var workScheduleDay: WorkScheduleDay? = null

	//region Timeline Events
	/**
	 * Get the combined timeline of time clock events and timesheet entries.
	 */
	fun getTimeClockEvents(): List<TimelineRepresentable> = timeClockEvents

	/**
	 * Cache time clock events or process timesheet data to manage combined timeline state.
	 */
	private fun cacheTimeClockEntries(
		items: List<TimelineRepresentable>,
		itemType: TimelineItemType
	) {
		// A copy is taken before entering the lock, so the merge below works on its own list.
		val previousTimeClockEventItems = ArrayList(items)

		synchronized(eventsSyncLock) {
			when (itemType) {
				TimelineItemType.Timesheet -> {
					val latestTimesheets = items.filterIsInstance<Timesheet>()

					val timeClockEventItems = latestTimesheets
						.flatMap { timesheet ->
							timesheet.timeClockEvents ?: listOf()
						}
						.sortedBy { clockEvent ->
							clockEvent.timestamp
						}

					val latestEvent = timeClockEventItems.lastOrNull()

					// Events now covered by a fetched timesheet are removed by equality, so the
					// timeline does not show them twice.
					timeClockEvents = ArrayList(timeClockEvents).apply {
						removeAll { existingEvent ->
							existingEvent in timeClockEventItems
						}
					}

					// When the newest timesheet event is a ChangeDuty, it is put back after the
					// removal above so the timeline still shows it.
					if (latestEvent != null) {
						val isChangeDuty =
							TimeClockEventType.getValueOf(latestEvent.eventType) == TimeClockEventType.ChangeDuty

						val isExistingRecord = timeClockEventItems.any { existingEvent ->
							existingEvent.eventType == latestEvent.eventType &&
									existingEvent.timestamp == latestEvent.timestamp
						}

						if (isChangeDuty && isExistingRecord) {
							timeClockEvents = timeClockEvents + latestEvent
						}
					}
				}

				TimelineItemType.TimeClockEvent -> {
					val latestTimeClockEvents = items.filterIsInstance<Timesheet.TimesheetTimeClockEvent>()

					// Timestamps are compared as strings, and a null timestamp counts as "". This
					// ordering matches time only while every timestamp uses the same fixed format.
					// An empty list returns without touching the timeline.
					val latestEvent = latestTimeClockEvents.maxByOrNull { event ->
						event.timestamp.orEmpty()
					} ?: return

					// An unknown event type or an unparsable timestamp also leaves the timeline
					// unchanged.
					val eventType = TimeClockEventType.getValueOf(latestEvent.eventType) ?: return

					val eventDate = latestEvent.timestamp
						?.parseDateUsingRegex(DateRegex.ServerDateRegex)
						?: return

					// Formatting now with ServerDateFormat and parsing it back gives a value in
					// the same form as eventDate, so before() compares like with like.
					val currentDate = Date().toStringWithFormat(DateFormat.ServerDateFormat)
						.parseDateUsingRegex(DateRegex.ServerDateRegex)

					// A clock-off dated before today leaves the timeline untouched
					if (eventType == TimeClockEventType.ClockOff && eventDate.before(currentDate)) return
				}
			}

			// Incoming items come first, so for equal elements distinct() keeps the incoming
			// instance. For Timesheet input this also adds the Timesheet objects themselves to the
			// timeline.
			val result = (previousTimeClockEventItems + timeClockEvents).distinct()

			// Items without an event timestamp, such as Timesheet objects, get a null key and sort
			// before every event. The sort is stable, so their relative order is kept.
			timeClockEvents = result.sortedBy { item ->
				(item as? Timesheet.TimesheetTimeClockEvent)?.timestamp
			}
		}
	}

	/**
	 * Clear the cached time clock events list.
	 */
	fun clearTimelineCache() {
		synchronized(eventsSyncLock) { timeClockEvents = emptyList() }
	}

	/**
	 * Set the specified time for time clock events.
	 */
	fun setSpecifiedTime(specifiedTime: String?) {
		this.specifiedTime = specifiedTime
	}
	//endregion

	//region Data Fetching Methods
	/**
	 * Fetch timesheet entries for the specified date range and update the timeline cache.
	 *
	 * @param orgId The organisation identifier.
	 * @param employeeId The employee identifier.
	 * @param date The date from which to fetch timesheets.
	 * @return A Single emitting an error state on failure or the timesheet list on success.
	 */
	fun loadTimesheets(
		orgId: String,
		employeeId: String,
		date: String
	): Single<NetworkStateHandler<List<Timesheet>>> {
		// In offline mode an empty list is returned and the timeline cache is not touched.
		if (connectivityService.isOfflineModeActivated) {
			return Single.just(NetworkStateHandler.Success(listOf()))
		} else {
			// Requests timesheets from the given date up to today.
			return webService.getTimesheets(
				orgId,
				employeeId,
				date,
				Date().toStringWithFormat(DateFormat.ServerDateFormat)
			)
				.parseResultFor(NetworkRequestAction.LOAD, "timesheets")
				.doOnSuccess { timesheets ->
					timesheets.getOrNull()?.let { cacheTimeClockEntries(it, TimelineItemType.Timesheet) }
				}
		}
	}
	//endregion

	//region Location/Beacon Services
	/**
	 * Check if a beacon has been found.
	 */
	fun getBeaconFound(): Boolean = latestBeaconId.isNeitherNullNorBlank

	/**
	 * Check whether the employee's iBeacon has not been found while the current costing cannot bypass it.
	 */
	fun getBeaconMissingForCurrentCosting(): Boolean {
		// True when the costing cannot bypass and the last seen beacon differs from the
		// employee's. With no employee and no beacon seen, both ids are null and the result is
		// false.
		val canByPass = cachedEmployee?.currentCosting?.canBypassIBeacon == true
		return !canByPass && latestBeaconId != cachedEmployee?.iBeaconId
	}

	/**
	 * Check if the current costing can bypass iBeacon validation.
	 */
	fun getCurrentCostingCanBypassBeacon(): Boolean {
		return cachedEmployee?.currentCosting?.canBypassIBeacon == true
	}

	/**
	 * Force refresh location and beacon services to monitor for new data.
	 */
	fun forceRefreshServices() {
		serviceMonitor.forceRefresh()
	}

	/**
	 * Observe beacon state changes and map them to an Either result.
	 */
	fun observeBeacon(beaconId: String): Observable<Either<ServiceMonitor.BeaconState.Error, Beacon>> {
		// switchMap drops the beacon subscription whenever the state changes, and an Error state
		// emits a single Left.
		return serviceMonitor.observeBeaconState()
			.distinctUntilChanged()
			.switchMap { state ->
				when (state) {
					is ServiceMonitor.BeaconState.Error ->
						Observable.just<Either<ServiceMonitor.BeaconState.Error, Beacon>>(Either.Left(state))

					else -> beaconService.startObserving()
						.flatMapIterable { beacons -> beacons.filter { it.id == beaconId } }
						.map<Either<ServiceMonitor.BeaconState.Error, Beacon>> { beacon ->
							latestBeaconId = beaconId
							// latestBeaconId is set on each emission and keeps its value after the
							// stream ends.
							Either.Right(beacon)
						}
				}
			}
	}

	/**
	 * Observe location state changes and map them to an Either result.
	 */
	fun observeLocation(): Observable<Either<ServiceMonitor.LocationState.Error, Location>> {
		return serviceMonitor.observeLocationState()
			.distinctUntilChanged()
			.switchMap(LocationStateHandler(this))
	}
	//endregion

	//region Employee Data
	/**
	 * Get the cached employee data.
	 */
	fun getCachedEmployee(): TimeClockEmployee? = cachedEmployee

	/**
	 * Get the cached permissions.
	 */
	fun getPermissions(): Permissions? = permissions

	/**
	 * Get time clock employee data, using the local database or remote source as needed.
	 *
	 * @param employeeId The employee identifier as a String.
	 * @param date The date for which employee data is requested.
	 * @return A Single emitting an error state on failure or employee data on success.
	 */
	fun getTimeClockEmployeeData(
		employeeId: String,
		date: String,
		forceRefresh: Boolean
	): Single<NetworkStateHandler<TimeClockEmployee>> {
		return when {
			// The server is asked only when no events are queued locally and offline mode is off.
			// Otherwise the stored employee record is returned.
			databaseService.isEventsTableEmpty() && connectivityService.isOfflineModeActivated.not() -> {
				requestTimeClockEmployeeData(employeeId, date, forceRefresh)
			}

			else -> getTimeClockEmployeeDataFromOfflineDatabase(employeeId)
		}.doOnSuccess { result -> updateCachedData(result) }
	}

	/**
	 * Get permissions for the specified employee, using cache or remote source as needed.
	 *
	 * @param employeeId The employee identifier as a String.
	 * @return A Single emitting the permissions.
	 */
	fun getPermissions(employeeId: String): Single<NetworkStateHandler<Permissions>> {
		// Once set, cached permissions are returned without a request. The offline empty set below
		// is not cached, so a later online call still fetches.
		permissions?.let { return Single.just(NetworkStateHandler.Success(it)) }

		if (connectivityService.isOfflineModeActivated) {
			return Single.just(NetworkStateHandler.Success(Permissions.newInstance(emptyList())))
		}

		// Every result is mapped to Success. On an error, getOrNull() gives null, and an empty
		// permission set is built but not cached.
		return webService.getPermissions(employeeId)
			.parseResultFor(NetworkRequestAction.LOAD, "permissions")
			.map<NetworkStateHandler<Permissions>> { result ->
				val loaded = result.getOrNull()
				NetworkStateHandler.Success(Permissions.newInstance(loaded.orEmpty())).also {
					if (loaded != null) permissions = it.data
				}
			}
	}
	//endregion

	//region Time Clock Events

	/**
	 * Send a time clock event (e.g. clock on, clock off, start break, end break).
	 *
	 * @param eventType The [TimeClockEventType] to register.
	 * @param forceClockOff Whether to force a clock-off action.
	 * @param iBeaconId Optional token that bypasses the iBeacon check.
	 * @return A Single emitting an error state on failure or Unit on successful registration.
	 */
	fun sendEvent(
		eventType: TimeClockEventType,
		forceClockOff: Boolean,
		iBeaconId: String?
	): Single<NetworkStateHandler<Unit>> {
		// getTimeClockEmployeeData must have succeeded first; otherwise no request is made.
		val employee = getCachedEmployee()
			?: return Single.just(
				NetworkStateHandler.Error(
					NetworkError(
						title = NetworkErrorTitle.ERROR,
						message = "An application error occurred"
					)
				)
			)

		val eventTime = Date().toStringWithFormat(DateFormat.ServerDateTimeWithOffsetFormat)
		val requestType = eventType.name

		val location = locationService.lastLocation?.let {
			Location(it.latitude, it.longitude, it.accuracy.toDouble())
		}

		// A costing chosen through updateCosting takes precedence over the employee's current
		// costing.
		val event = TimeClockEvent(
			eventTime,
			requestType,
			forceClockOff,
			specifiedTime,
			null,
			location,
			null,
			selectDutiesCosting ?: employee.currentCosting,
			null,
			customFields,
			selectedAssets
		)

		val validatedIBeacon = validateForIBeacon(event, employee, iBeaconId)
		// A failed check also clears the selected costing and specified time, so they do not carry
		// over to the next event.
		if (!validatedIBeacon) {
			cleanupSelectedData()
			return Single.just(
				NetworkStateHandler.Error(
					NetworkError(
						title = NetworkErrorTitle.ERROR,
						message = "iBeacon required for this action"
					)
				)
			)
		}

		// Cleanup runs on a thrown error, on an Error result and on success. On success,
		// updateCachedEmployee runs first because it still reads selectDutiesCosting.
		return registerTimeClockEvent(event, employee)
			.doOnError {
				cleanupSelectedData()
			}
			.doOnSuccess { result ->
				when (result) {
					is NetworkStateHandler.Success -> {
						eventLogger.timeClockEventRegistered(eventType)
						updateCachedEmployee(eventType, eventTime)
					}
					else -> { }
				}
				cleanupSelectedData()
			}
	}

	/**
	 * EndBreak, ChangeDuty and any other type map to Working. lastClockOnTime changes only on
	 * ClockOn and statusTime only on StartBreak. With no cached employee, the cache stays null.
	 */
	private fun updateCachedEmployee(eventType: TimeClockEventType, eventTime: String) {
		val costing = selectDutiesCosting ?: cachedEmployee?.currentCosting
		val currentState = when (eventType) {
			TimeClockEventType.ClockOn -> TimeClockEmployeeState.Working.name
			TimeClockEventType.ClockOff -> TimeClockEmployeeState.Off.name
			TimeClockEventType.StartBreak -> TimeClockEmployeeState.OnBreak.name
			else -> TimeClockEmployeeState.Working.name
		}
		val lastClockOnTime = if (eventType == TimeClockEventType.ClockOn) eventTime else cachedEmployee?.lastClockOnTime
		val statusTime = if (eventType == TimeClockEventType.StartBreak) eventTime else cachedEmployee?.statusTime
		cachedEmployee = cachedEmployee?.copy(
			currentState = currentState,
			currentCosting = costing,
			lastClockOnTime = lastClockOnTime,
			statusTime = statusTime
		)
	}
	//endregion

	/**
	 * Update the cached employee and time clock events from the server result.
	 * On error, logs the error.
	 */
	private fun updateCachedData(result: NetworkStateHandler<TimeClockEmployee>) {
		// An Error leaves the previous employee and timeline in place and is only logged.
		when (result) {
			is NetworkStateHandler.Success -> {
				cachedEmployee = result.data
				updateCachedTimeClockEntries(result.data.eventsSinceLastClockOn)
			}
			is NetworkStateHandler.Error -> Timber.d(result.error.toString())
		}
	}
	/**
	 * Save a file/photo to the local cache for later upload.
	 */
	fun saveFileToCache(file: ByteArray?) {
		photoFile = file
		fileId = null
	}

	/**
	 * Get the uploaded file identifier.
	 */
	fun getFileId() = fileId

	//region Assets
	/**
	 * Get the cached list of assets available for the time clock.
	 */
	fun getCachedAssets(): List<AssetOptionDto> = cachedAssets

	/**
	 * Get the list of currently selected assets for the current time clock event.
	 */
	fun getSelectedAssets(): List<AssetMeasurementDto> = selectedAssets

	/**
	 * Fetch assets available for the time clock from the remote server or cache.
	 *
	 * @param employeeId The employee identifier.
	 * @param deviceId Optional device identifier.
	 * @param forceRefresh Whether to force refresh the data from the remote server.
	 * @return A Single emitting an error state on failure or the asset list on success.
	 */
	fun getAssets(
		employeeId: String,
		deviceId: String?,
		forceRefresh: Boolean
	): Single<NetworkStateHandler<ListDto<AssetOptionDto>>> {
		// An empty cache always triggers a fetch. A null deviceId is sent as "".
		if (!forceRefresh && cachedAssets.isNotEmpty()) {
			return Single.just(ListDto(cachedAssets)).map { NetworkStateHandler.Success(it) }
		}

		return webService
			.getAssetsForTimeClock(
				employeeId,
				Date().toServerDate(),
				deviceId.orEmpty()
			)
			.parseResultFor(NetworkRequestAction.LOAD, "assets")
			.doOnSuccess { result ->
				when (result) {
					is NetworkStateHandler.Success -> {
						cachedAssets = result.data.items
					}
					else -> {}
				}
			}
	}
	//endregion

	//region Custom Fields
	fun getCustomFieldSchema(): List<CustomField> = customFieldSchema

	fun getCustomFields(): List<Timesheet.CustomField> = customFields

	/**
	 * Build the custom field values from the cached custom field schema.
	 */
	fun setupCustomFieldInitialValues() {
		// Returns an empty list until getCustomFields has succeeded at least once.
		customFields = customFieldSchema.map { it.getTimesheetCustomField() }
	}

	/**
	 * Fetch custom fields available for time clock, transform them, and cache them.
	 *
	 * @param orgId The organisation identifier.
	 * @param employeeId The employee identifier.
	 * @param deviceId Optional device identifier.
	 * @return A Single emitting an error state on failure or the custom field list on success.
	 */
	fun getCustomFields(
		orgId: String,
		employeeId: String,
		deviceId: String?
	): Single<NetworkStateHandler<List<CustomField>>> {
		return webService.getCustomFieldsForTimeClock(
			employeeId = employeeId,
			entityType = "Timesheet",
			orgId = orgId,
			projectId = deviceId.orEmpty()
		)
			.parseResultFor(NetworkRequestAction.LOAD, "custom fields")
			.doOnSuccess { result ->
				when (result) {
					is NetworkStateHandler.Success -> {
						// Fields without a value start out as false
						val requiresDefaultFalseValue: (CustomField) -> Boolean = { field -> field.value == null }
						// Unnamed fields are dropped and the rest sorted by name. A null value is
						// replaced with false in place on the field object, and other values are
						// kept.
						val fields = result.data
							.filterNot { it.name.isNullOrEmpty() }
							.sortedBy { it.name }
							.onEach {
								if (requiresDefaultFalseValue(it)) {
									it.value = false
								}
							}
						customFieldSchema = fields
						setupCustomFieldInitialValues()
					}
					else -> {}
				}
			}
	}
	//endregion

	//region Work Orders
	/**
	 * Get work orders for a given project.
	 *
	 * @param projectId The project identifier.
	 * @return A Single emitting an error state on failure or the work order list on success.
	 */
	fun getProjectWorkOrders(
		projectId: String
	): Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
		if (connectivityService.isOfflineModeActivated) {
			return Single.fromCallable<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
				NetworkStateHandler.Success(databaseService.getWorkOrdersForProjectId(projectId))
			}
		}

		// Without a cached organizationId no request is made and a default NetworkError is
		// returned.
		return cachedEmployee?.organizationId?.let { organizationId ->
			webService
				.getTimeClockWorkOrders(organizationId, projectId, Date().toServerDate())
				.parseResultFor(NetworkRequestAction.LOAD, "work orders")
				.map { result ->
					when (result) {
						is NetworkStateHandler.Success -> {
							val workOrders = result.data.map { it.convertToTimeClockProjectWorkOrderModel() }
							// Work orders are stored only when offline mode is allowed, so the
							// offline branch above can read them later.
							if (dataManager.isOfflineModeAllowed()) {
								databaseService.setWorkOrdersForProjectId(projectId, workOrders)
							}
							NetworkStateHandler.Success(workOrders)
						}
						is NetworkStateHandler.Error -> result
					}
				}
		} ?: Single.just(NetworkStateHandler.Error(NetworkError()))
	}
	//endregion

	//region Work Schedule
	/**
	 * Get the cached work schedule data including mandatory work order information.
	 */
	fun getTimeClockWorkScheduleData(): TimeClockWorkScheduleData? = timeClockWorkScheduleData

	/**
	 * Fetch scheduled entries, leave applications, and public holidays for the given day.
	 *
	 * @param orgId The organisation identifier.
	 * @param employeeId The employee identifier.
	 * @param date The date for which to fetch the schedule.
	 * @return A Single emitting Unit once the work schedule day has been stored.
	 */
	fun getScheduleForDay(
		orgId: String,
		employeeId: String,
		date: String,
	): Single<Unit> {
		// Each request covers the single day passed, as both start and end.
		val scheduleEntries = webService.getScheduledEntries(employeeId, date, date)
			.parseResultFor(NetworkRequestAction.LOAD, "scheduled entries")

		val leaveApplications = webService.getLeaveApplications(orgId, employeeId, date, date)
			.parseResultFor(NetworkRequestAction.LOAD, "leave applications")

		val publicHolidays = webService.getPublicHolidays(orgId, employeeId, date, date)
			.parseResultFor(NetworkRequestAction.LOAD, "public holidays")

		// A part that ends in an Error value contributes an empty list, so the day is still
		// stored.
		return Single.zip(
			scheduleEntries,
			leaveApplications,
			publicHolidays,
			Function3<NetworkStateHandler<List<WorkSchedule>>, NetworkStateHandler<List<LeaveApplication>>, NetworkStateHandler<List<PublicHoliday>>, Unit> { shifts, leaves, holidays ->
				workScheduleDay = WorkScheduleDay(
					date = date,
					workSchedules = if (shifts is NetworkStateHandler.Success) shifts.data else emptyList(),
					leaveApplications = if (leaves is NetworkStateHandler.Success) leaves.data else emptyList(),
					publicHolidays = if (holidays is NetworkStateHandler.Success) holidays.data else emptyList()
				)
			}
		)
	}

	/**
	 * Fetch work orders for all missing mandatory work order schedules.
	 *
	 * @param orgId The organisation identifier.
	 * @return A Single emitting Unit once all work order requests have completed.
	 */
	fun getWorkOrdersForScheduledDay(orgId: String): Single<Unit> {
		// The map is emptied first so projects from a previous day do not remain.
		mandatoryWorkOrderMap.clear()

		// Requires workScheduleDay from getScheduleForDay and a cached employee; without either
		// the list is empty. Project ids are de-duplicated, so each project is requested once.
		val requests = getMissingMandatoryWorkOrderSchedules()
			.mapNotNull { it.projectId }
			.distinct()
			.map { projectId ->
				getWorkOrdersForProject(orgId, projectId)
					.doOnSuccess { result ->
						when (result) {
							is NetworkStateHandler.Success -> {
								mandatoryWorkOrderMap[projectId] = result.data
							}
							else -> {}
						}
					}
			}

		// Single.zip over an empty source list does not emit a success, so this case builds the
		// data directly.
		return if (requests.isEmpty()) {
			timeClockWorkScheduleData = TimeClockWorkScheduleData(
				workScheduleDay = workScheduleDay,
				mandatoryWorkOrderMap = mandatoryWorkOrderMap
			)
			Single.just(Unit)
		} else {
			// Failed project lookups add no entry to mandatoryWorkOrderMap. The data is built once
			// every request has completed.
			Single.zip<Any, Unit>(requests) {
				timeClockWorkScheduleData = TimeClockWorkScheduleData(
					workScheduleDay = workScheduleDay,
					mandatoryWorkOrderMap = mandatoryWorkOrderMap
				)
			}
		}
	}

	//region Helpers
	fun getSpecifiedTime(): String? = specifiedTime
	fun updateCosting(costing: Costing) { selectDutiesCosting = costing }
	//endregion

	//region Schedule Helpers
	private fun getMissingMandatoryWorkOrderSchedules(): List<WorkSchedule> {
		return workScheduleDay?.workSchedules
			?.filter { schedule ->
				val projectRequiresWorkOrders = getMandatoryWorkOrderProjects()
					.contains(schedule.projectId)

				val workOrderIdMissing = schedule.projectWorkOrderId.isNullOrBlank()
				projectRequiresWorkOrders && workOrderIdMissing
			}
			.orEmpty()
	}

	private fun getMandatoryWorkOrderProjects(): List<String> {
		return cachedEmployee?.availableProjects
			?.filter { it.isWorkOrderMandatory == true }
			?.mapNotNull { it.projectId }
			.orEmpty()
	}
	//endregion

	//region Private Functions
	/**
	 * Fetch and parse employee data from the remote server.
	 */
	private fun requestTimeClockEmployeeData(
		employeeId: String,
		date: String,
		forceRefresh: Boolean,
	): Single<NetworkStateHandler<TimeClockEmployee>> {
		// retry(1) resubscribes once on a thrown error, on top of requestWithRetry. Failures
		// delivered as Error values are not retried.
		return dataManager.requestWithRetry(
			webService.getTimeClockEmployees(employeeId, date)
				.parseResultFor(NetworkRequestAction.LOAD, "employee data")
		)
			.retry(1L) { true }
			.map { result ->
				when (result) {
					is NetworkStateHandler.Success -> {
						// Only the first employee is used. An empty list becomes an Error.
						val employee = result.data.firstOrNull()
						when {
							employee == null -> NetworkStateHandler.Error(
								NetworkError(
									title = NetworkErrorTitle.ERROR,
									message = "No information returned for employee"
								)
							)

							else -> {
								if (dataManager.isOfflineModeAllowed()) {
									databaseService.storeEmployeeDataLocally(employee, null)
								}
								NetworkStateHandler.Success(employee)
							}
						}
					}
					is NetworkStateHandler.Error -> result
				}
			}
	}

	/**
	 * Retrieve time clock employee data from the local database.
	 */
	private fun getTimeClockEmployeeDataFromOfflineDatabase(employeeId: String): Single<NetworkStateHandler<TimeClockEmployee>> {
		// A missing local record becomes an Error.
		return databaseService.getEmployeeData(employeeId)?.let {
			Single.just(NetworkStateHandler.Success(it))
		} ?: run {
			Single.just(NetworkStateHandler.Error(
				NetworkError(
					title = NetworkErrorTitle.ERROR,
					message = "No information returned for employee",
				)
			))
		}
	}

	/**
	 * Store a time clock event in the local database.
	 */
	private fun insertEventIntoDatabase(
		eventData: TimeClockEventData,
		employee: TimeClockEmployee
	): Single<NetworkStateHandler<Unit>> =
		Single.create { emitter ->
			databaseService.insertEvent(eventData, employee)
			// The insert runs on subscription, and an exception thrown by it reaches subscribers
			// as onError.
			emitter.onSuccess(NetworkStateHandler.Success(Unit))
		}

	/**
	 * Register a time clock event for the currently logged in employee.
	 *
	 * @param timeClockEventRecord The time clock event data containing all event details.
	 * @param employee The employee for whom the event is being registered.
	 */
	private fun registerTimeClockEvent(
		timeClockEventRecord: TimeClockEvent,
		employee: TimeClockEmployee,
	): Single<NetworkStateHandler<Unit>> {
		val eventRecord = TimeClockEventData(timeClockEventRecord, photoFile)
		// The local employee state is updated before the event is queued or uploaded, whatever the
		// later outcome.
		if (dataManager.isOfflineModeAllowed()) {
			databaseService.updateEmployeeState(employee, eventRecord.event)
		}

		return when {
			// While the events table holds rows, new events are appended there instead of
			// uploaded, so they stay behind the earlier queued ones.
			dataManager.isOfflineModeAllowed()
					&& !databaseService.isEventsTableEmpty() -> insertEventIntoDatabase(eventRecord, employee)
			else -> uploadTimeClockEvent(eventRecord, employee)
		}
	}

	/**
	 * Save the pending attachment (photo) to the remote server.
	 *
	 * @return A Single emitting an error state or the file identifier on success.
	 */
	private fun savePendingAttachment(): Single<NetworkStateHandler<String?>> {
		// With no photo, or with fileId already set, no upload happens and the current fileId
		// (possibly null) is returned. Otherwise the first id in the response is used and kept.
		return photoFile?.let {
			if (fileId == null) {
				webService.postTimeClockAttachments(
					listOf(it.toMultipart("image", "${Date().toServerDateTime()}.jpeg"))
				)
					.parseResultFor(NetworkRequestAction.SAVE, "image")
					.map<NetworkStateHandler<String?>> { result ->
						when (result) {
							is NetworkStateHandler.Success -> NetworkStateHandler.Success(result.data.firstOrNull()?.fileId.also { id -> fileId = id })
							is NetworkStateHandler.Error -> result
						}
					}
			} else {
				Single.just<NetworkStateHandler<String?>>(NetworkStateHandler.Success(fileId))
			}
		} ?: kotlin.run {
			Single.just<NetworkStateHandler<String?>>(NetworkStateHandler.Success(fileId))
		}
	}

	/**
	 * Validate whether the current event satisfies iBeacon requirements for the position.
	 */
	private fun validateForIBeacon(
		requestedEvent: TimeClockEvent,
		employee: TimeClockEmployee,
		customAuthToken: String?
	): Boolean {
		// Checks run in order and the first match decides: no beacon configured, matching
		// last-seen beacon, any non-null token (even an empty one), role permission, the
		// ChangeDuty rule, the event's project, then the current costing's project.
		val beaconId = employee.iBeaconId ?: kotlin.run {
			Timber.i("No BeaconId found - validateForIBeacon passed")
			return true
		}

		if (beaconId == latestBeaconId) {
			Timber.i("Found matching BeaconId for LatestBeaconId:$latestBeaconId - validateForIBeacon passed")
			return true
		}

		if (customAuthToken != null) {
			Timber.i("CustomAuthToken used - validateForIBeacon passed")
			return true
		}

		if (permissions?.hasPermission(Permission.BypassIBeaconCheck) == true) {
			Timber.i("Auth Role Permission BypassIBeaconCheck enabled - validateForIBeacon passed")
			return true
		}

		val currentState = TimeClockEmployeeState.getValueOf(cachedEmployee?.currentState)
		if (currentState != null) {
			val requestedEventType = TimeClockEventType.getValueOf(requestedEvent.eventType)

			// Changing duty while clocked on needs a costing that may bypass the iBeacon
			if (currentState != TimeClockEmployeeState.Off && requestedEventType == TimeClockEventType.ChangeDuty) {
				val costingCanBypass = cachedEmployee?.currentCosting?.canBypassIBeacon == true
				if (!costingCanBypass) return false
			}
		} else {
			Timber.i("Could not find employee currentState with value of: ${cachedEmployee?.currentState}")
		}

		// Without a costing on the event, the id is "". It then only matches a project or costing
		// whose id is "" as well.
		val projectId = requestedEvent.costing?.projectId.orEmpty()
		// A matching project returns its own flag, even when false, and the current-costing check
		// below is then skipped.
		employee.availableProjects?.firstOrNull { it.projectId == projectId }?.let { project ->
			val canBypass = project.canBypassIBeacon == true
			Timber.i("AvailableProject ${project.projectName} found - Value for CanBypassIBeacon is $canBypass - validateForIBeacon $canBypass")
			return canBypass
		}

		employee.currentCosting?.projectId?.takeIf { it == projectId }?.let {
			val currentCostingCanBypass = employee.currentCosting?.canBypassIBeacon == true
			Timber.i("CurrentCosting.ProjectId $it found - Value for CurrentCosting.CanBypassIBeacon is $currentCostingCanBypass - validateForIBeacon $currentCostingCanBypass")
			return currentCostingCanBypass
		}

		Timber.i("All checked completed for ProjectID $projectId and BeaconId $beaconId - validateForIBeacon failed")
		return false
	}

	/**
	 * Upload a time clock event to the remote server.
	 *
	 * @param timeClockEventRecord The time clock event data to upload.
	 * @param employee The employee for whom the event is being uploaded.
	 */
	private fun uploadTimeClockEvent(
		timeClockEventRecord: TimeClockEventData,
		employee: TimeClockEmployee,
	): Single<NetworkStateHandler<Unit>> {
		// In offline mode the event is queued locally, not uploaded.
		if (connectivityService.isOfflineModeActivated) {
			return insertEventIntoDatabase(timeClockEventRecord, employee)
		}

		val employeeId = employee.employeeId
		val orgId = employee.organizationId
		// Both ids are required before anything is sent.
		if (employeeId == null || orgId == null) {
			return Single.just(
				NetworkStateHandler.Error(
					NetworkError(
						title = NetworkErrorTitle.ERROR,
						message = "Invalid employee"
					)
				)
			)
		}

		// retry(1) below resubscribes once on a thrown error, which repeats the attachment upload.
		return savePendingAttachment()
			.flatMap { TimeClockUploadResultMapper(timeClockEventRecord, this, employee).invoke(it) }
			.retry(1L) { true }
			.map { result ->
				when (result) {
					is NetworkStateHandler.Success -> NetworkStateHandler.Success(Unit)
					is NetworkStateHandler.Error -> result
				}
			}
	}

	/**
	 * Convert the employee's time clock events to timeline items and cache them.
	 */
	private fun updateCachedTimeClockEntries(entries: List<TimeClockEvent>?) {
		// A null list becomes empty, and cacheTimeClockEntries then returns without changing the
		// timeline.
		cacheTimeClockEntries(entries.orEmpty().map { it.toTimesheetTimeClockEvent() }, TimelineItemType.TimeClockEvent)
	}

	/**
	 * Clear the selected costing and specified time after a time clock event has been processed.
	 */
	private fun cleanupSelectedData() {
		// Only the costing and specified time are reset; the photo, custom fields and assets are
		// kept.
		selectDutiesCosting = null
		specifiedTime = null
	}
	//endregion

	/**
	 * Enum representing timeline item types.
	 */
	enum class TimelineItemType {
		TimeClockEvent, Timesheet
	}

	/**
	 * Get work orders for a given project ID from the remote server.
	 *
	 * @param organizationId The organisation identifier.
	 * @param projectId The project identifier.
	 * @return A Single emitting an error state on failure or the list of work orders on success.
	 */
	private fun getWorkOrdersForProject(
		organizationId: String,
		projectId: String
	): Single<NetworkStateHandler<List<TimeClockEmployee.AvailableProject.WorkOrder>>> {
		// Same request and mapping as getProjectWorkOrders, without the offline read or local
		// storage.
		return webService
			.getTimeClockWorkOrders(organizationId, projectId, Date().toServerDate())
			.parseResultFor(NetworkRequestAction.LOAD, "work orders")
			.map { result ->
			when (result) {
				is NetworkStateHandler.Success ->
					NetworkStateHandler.Success(
						result.data.map { it.convertToTimeClockProjectWorkOrderModel() }
					)
				is NetworkStateHandler.Error -> result

			}
		}
	}
}
