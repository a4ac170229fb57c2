/*
 * Runs a timesheet details screen with a timesheet page and an asset page: it loads a timesheet's
 * options, project data, schedule and asset selections, lets the user edit them, and sends delete,
 * approve, reject, withdraw, update and submit requests. Control starts in initialize, which sets
 * the ids and flags and calls loadEmployeePermissions. A successful permission load calls
 * loadTimesheetOptions, then parseTimesheetOptions, then loadProjectData, and ends in
 * updateForNewProjectData. The working timesheet is edited in place and pushed into three LiveData
 * states, while one-off messages go through an event LiveData and asset pickers through a
 * PublishSubject. Asset selections live in cachedSelectedAssetMeasurements and are written back to
 * timesheet.assets only when checkAssets passes. Each repository subscription is added to
 * compositeDisposable, which is disposed in onCleared.
 */
package com.ixtetia.timesheetdetails

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.containsOne
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.Permission
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Break
import com.ixtetia.models.CustomField
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.ProjectDepartment
import com.ixtetia.models.ProjectLocation
import com.ixtetia.models.ProjectRole
import com.ixtetia.models.ProjectTask
import com.ixtetia.models.ProjectWorkOrder
import com.ixtetia.models.ShiftType
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetHistory
import com.ixtetia.models.TimesheetOptions
import com.ixtetia.models.TimesheetRelatedEntries
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkExtensions
import com.ixtetia.networking.WebService
import com.ixtetia.timesheetdetails.TimesheetFragments.ASSET
import com.ixtetia.timesheetdetails.TimesheetFragments.TIMESHEET
import com.ixtetia.timesheetdetails.interfaces.AssetsInterface
import com.ixtetia.timesheetdetails.interfaces.AssetsInterface.AssetState
import com.ixtetia.timesheetdetails.interfaces.AssetsInterface.UiEvent
import com.ixtetia.timesheetdetails.interfaces.TimesheetDetailsInterface
import com.ixtetia.timesheetdetails.interfaces.TimesheetDetailsInterface.TimesheetDetailsState
import com.ixtetia.timesheetdetails.interfaces.TimesheetDetailsInterface.TimesheetEvent
import com.ixtetia.timesheetdetails.interfaces.TimesheetInterface
import com.ixtetia.timesheetdetails.interfaces.TimesheetInterface.TimesheetState

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function7
import io.reactivex.functions.Function9
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Implements the asset, timesheet and details screen interfaces on one object, so every page reads
 * and changes the same timesheet field and the same cached asset selections.
 */
@HiltViewModel
class TimesheetDetailsViewModel @Inject constructor(
    private val baseSchedulerProvider: BaseSchedulerProvider,
    internal val repository: TimesheetDetailsRepository,
    private val dataManager: DataManager,
    internal val eventLogger: EventLogger,
    private val webService: WebService
) : ViewModel(), AssetsInterface,
    TimesheetInterface,
    TimesheetDetailsInterface {

    /**
     * Each state holder starts from its initial value, and every update copies the current value
     * with one field changed, so the other fields survive. An update is skipped only if the value
     * is null.
     */
    internal val _timesheetDetailsState = MutableLiveData(TimesheetDetailsState.initial)
    private val _timesheetState = MutableLiveData(TimesheetState.initial)
    private val _assetState = MutableLiveData(AssetState.initial)
    /**
     * A PublishSubject does not replay, so a picker event reaches only the observers that are
     * subscribed when onNext runs.
     */
    internal val _assetEvent = PublishSubject.create<Event<UiEvent>>()
    /**
     * Carries messages and the approved or rejected notifications. The Event wrapper is set as a
     * new value each time.
     */
    private val _timesheetDetailsEvents = MutableLiveData<Event<TimesheetEvent>>()

    /**
     * Holds the repository subscriptions so that onCleared can dispose of them together.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set by initialize to "" when the bundle lacks the key. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var organizationId: String
    private lateinit var employeeId: String
    /**
     * Set only by parseTimesheetOptions after a successful setup. Project names, roles and the
     * work-order-mandatory flag are looked up in it.
     */
    private var timesheetOptions: TimesheetOptions? = null
    /**
     * Assets offered by the current project. getAssetForId searches only this list, so asset or
     * unit selections whose id is not here are ignored.
     */
    private var availableAssets: List<AssetOptionDto> = listOf()
    /**
     * Both flags stay false until loadEmployeePermissions succeeds, so updateButtons produces no
     * buttons before then.
     */
    private var timesheetPermissions = TimesheetPermissions(false, false)
    internal var startInSubmitMode = false
    internal var isInEditMode = false
    private var canApprove = false
    private var canEdit = false
    /**
     * Approval id of the current user's first approval. When it is null, onApproveClicked and
     * onRejectClicked return without a request.
     */
    private var timesheetApprovalId: String? = null
    /**
     * Working copy that most methods change in place. repository.serverSelectedTimesheet holds the
     * baseline that discardChanges restores from.
     */
    internal var timesheet: Timesheet? = null
    /**
     * Each pair is an asset and its selected measurements. Adding or deleting an asset replaces
     * the outer list, but adding or removing a unit mutates the inner list in place, and those
     * same inner lists are handed to the asset state.
     */
    private var cachedSelectedAssetMeasurements: List<Pair<AssetOptionDto, MutableList<AssetMeasurementDto>>> =
        listOf()
    /**
     * Read from the bundle. For new timesheets that use scheduled time, the calendar entry whose
     * workScheduleId or customWorkScheduleId equals this value supplies the times.
     */
    private var workScheduleId: String? = null
    /**
     * Recomputed by updateNewTimesheetForScheduleDuration on every options load and read by
     * submitTimesheet when it picks what to send.
     */
    private var useScheduledTime = false

    companion object {
        const val ARG_EMPLOYEE_ID = "employeeId"
        const val ARG_ORGANIZATION_ID = "organizationId"
        const val ARG_EDIT_MODE = "edit_mode"
        const val ARG_WORK_SCHEDULE_ID = "work_schedule_id"
    }

    /**
     * canEditTimesheet is filled from the SubmitTimesheet permission in loadEmployeePermissions.
     */
    data class TimesheetPermissions(val canEditTimesheet: Boolean, val canDeleteTimesheet: Boolean)
    /**
     * Result of the zipped project requests. timesheetRelatedEntries and timesheetHistory are
     * filled only for a timesheet with a non-blank id.
     */
    data class ProjectData(
        val projectId: String,
        val projectRoles: List<ProjectRole>,
        val projectLocations: List<ProjectLocation>,
        val projectDepartments: List<ProjectDepartment>,
        val projectTasks: List<ProjectTask>,
        val projectWorkOrders: List<ProjectWorkOrder>,
        val projectCustomFields: List<CustomField>,
        val projectAssets: List<AssetOptionDto>,
        val timesheetRelatedEntries: List<TimesheetRelatedEntries>? = null,
        val timesheetHistory: TimesheetHistory? = null,
        val isWorkOrderMandatory: Boolean
    )

    /**
     * Must run before any other call, since it sets the lateinit ids and starts loading. A null
     * bundle gives empty ids, submit mode false and no work schedule.
     */
    override fun initialize(arguments: Bundle?, cachedTimesheet: Timesheet?) {
        employeeId = arguments?.getString(ARG_EMPLOYEE_ID) ?: ""
        organizationId = arguments?.getString(ARG_ORGANIZATION_ID) ?: ""
        startInSubmitMode = arguments?.getBoolean(ARG_EDIT_MODE) ?: false
        workScheduleId = arguments?.getString(ARG_WORK_SCHEDULE_ID)

        timesheet = cachedTimesheet
        /**
         * The baseline is timesheet?.clone(), so the working timesheet and the baseline are
         * separate references.
         */
        repository.serverSelectedTimesheet = timesheet?.clone()


        /**
         * Only approvals whose approverUserId equals the signed-in user's nameId count, and only
         * the first of them is used below.
         */
        val approvals = timesheet?.approvals?.filter { it.approverUserId == dataManager.user.nameId }
        /**
         * True unless the status is approved or partially approved. A null timesheet has a null
         * status, so it also gives true.
         */
        val isTimesheetEditing =
            timesheet?.status != ApprovalStatus.APPROVED.value && timesheet?.status != ApprovalStatus.PARTIALLY_APPROVED.value
        /**
         * Example: ARG_EDIT_MODE true on an APPROVED timesheet gives isInEditMode false, so the
         * screen opens read-only.
         */
        isInEditMode = startInSubmitMode && isTimesheetEditing
        timesheetApprovalId =
            if (approvals == null || approvals.isEmpty()) null else approvals[0]?.timesheetApprovalId
        /**
         * Approval is offered only when the user's first approval has status "Pending". No
         * matching approval gives false.
         */
        canApprove =
            if (approvals == null || approvals.isEmpty()) false else approvals[0]?.status == "Pending"
        canEdit = timesheet?.allowEditing == true
        /**
         * Starts the load chain. Options and project data follow only after permissions succeed.
         */
        loadEmployeePermissions()
    }

    override val assetState: LiveData<AssetState> get() = _assetState
    override val assetEvent: PublishSubject<Event<UiEvent>> get() = _assetEvent
    override val timesheetState: LiveData<TimesheetState> get() = _timesheetState
    override val timesheetDetailsState: LiveData<TimesheetDetailsState> get() =
        _timesheetDetailsState

    override val timesheetDetailsEvents: LiveData<Event<TimesheetEvent>> get() =
        _timesheetDetailsEvents

    override val employeeName: String? get() {
        return timesheet?.employeeName
    }

    override val isDraft: Boolean get() = timesheet?.status == ApprovalStatus.DRAFT.value

    /**
     * Answers from the bundle flag, which differs from the private isNew that checks for a missing
     * timesheet id.
     */
    override fun isNewTimesheet(): Boolean = startInSubmitMode

    override fun updateEditChecks() {
        // Asks the screen to check for unsaved changes whenever the timesheet is new or being
        // edited.
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                checkForChanges = isNew() || isInEditMode
            )
        }
    }

    override fun updateAdditionalBadge() {
        // Recomputes the page badge counts.
        showMandatoryFields()
    }

    /**
     * A new or edited timesheet always shows the prompt. Otherwise checkForUpdates compares the
     * working copy with the repository baseline and is handed the same prompt handler.
     */
    override fun checkForChanges(networkPromptHandler: NetworkPromptHandler) {
        val context = networkPromptHandler.context
        val modelPromptHandler = CheckForChangesPromptHandler(networkPromptHandler, this, context)
        if (isNew() || isInEditMode) {
            modelPromptHandler.showPrompt()
        } else {
            checkForUpdates(timesheet, repository.serverSelectedTimesheet, modelPromptHandler)
        }
    }

    override fun discardChanges() {
        // Returns silently unless both the baseline timesheet and its project data are held by the
        // repository.
        val originalTimesheet = repository.serverSelectedTimesheet ?: return
        val originalProjectData = repository.serverProjectData ?: return
        // Works on a clone of the baseline, not the baseline object, so later edits do not reach
        // the object that a later discard reads.
        val discardedTimesheet = originalTimesheet.clone()
        isInEditMode = false
        this.timesheet = discardedTimesheet
        _timesheetState.value?.let {
            _timesheetState.value = it.copy(
                timesheet = discardedTimesheet,
                timesheetOptions = it.timesheetOptions
            )
        }
        // Leaves edit mode, then replays the stored project data as the original timesheet, which
        // keeps the current role, shift and custom fields and uses repository.serverWorkOrderTasks
        // for the task list.
        updateEditMode(isInEditMode)
        updateForNewProjectData(
            originalProjectData,
            true,
            repository.serverWorkOrderTasks
        )
    }

    override fun onStart() {
        // The status banner applies only to saved timesheets. Buttons are refreshed either way.
        if (isNew().not()) {
            updateStatus()
        }
        updateButtons()
    }

    override fun onProjectChanged(projectId: String) {
        // Does nothing without a date, because every project request needs one.
        val selectedDate = timesheet?.date ?: return
        // Assets and the work order from the old project are cleared before the load. Passing
        // false makes the new project's work order and custom fields replace the old ones.
        clearAssets()
        clearWorkOrderData()
        showLoading(true)
        loadProjectData(projectId, selectedDate, false)
    }

    override fun onWorkOrderChanged(workOrderId: String) {
        // Task loading needs the project id as well, so nothing happens while no project is set.
        val projectId = timesheet?.projectId ?: return
        loadWorkOrderTasks(workOrderId, projectId)
    }

    /**
     * Ignored when the id is not among availableAssets. The asset is appended with an empty
     * measurement list, and nothing here checks for duplicates, though onAddNewAsset only offers
     * unselected assets.
     */
    override fun onNewAssetSelected(selected: IdentityDto, includeDefaultMeasurement: Boolean) {
        val selectedAsset = getAssetForId(selected.id) ?: return
        val list = cachedSelectedAssetMeasurements.toMutableList()
        list.add(selectedAsset to mutableListOf())
        cachedSelectedAssetMeasurements = list
        // Example: with no default unit and the units [kg], the only-unit step below picks kg.
        // With [kg, t] and no default, the list stays empty, so checkAssets rejects the asset
        // until a unit is chosen.
        if (includeDefaultMeasurement) {
            selectDefaultUnitOfMeasureForAsset(selected.id)
        }
        // If the same asset was added twice, firstOrNull finds the earlier pair.
        val foundItem = cachedSelectedAssetMeasurements.firstOrNull { it.first.asset.id == selectedAsset.asset.id }
        if (foundItem?.second.isNullOrEmpty()) {
            selectOnlyUnitOfMeasureForAsset(selected.id)
        }
        // Adding is allowed only with edit permission, in edit mode, and while some available
        // asset is still unselected.
        _assetState.value?.let { currentState ->
            _assetState.value = currentState.copy(
                selectedAssets = cachedSelectedAssetMeasurements,
                canAddNewAsset = getCanAddMoreAssets() && currentState.isInEditMode
            )
        }
        // Refreshes the badge counts after the selection changes.
        showMandatoryFields()
    }

    override fun onDeleteAsset(assetId: String) {
        val list = cachedSelectedAssetMeasurements.toMutableList()
        // Removes only the first pair with this id. An unknown id leaves the list unchanged, but
        // the state is still re-emitted.
        val selectedAssetWithMeasurements = list.find { it.first.asset.id == assetId }
        if (selectedAssetWithMeasurements != null) {
            list.remove(selectedAssetWithMeasurements)
        }
        cachedSelectedAssetMeasurements = list
        _assetState.value?.let { currentState ->
            _assetState.value = currentState.copy(
                selectedAssets = cachedSelectedAssetMeasurements,
                canAddNewAsset = getCanAddMoreAssets() && currentState.isInEditMode
            )
        }
        showMandatoryFields()
    }

    /**
     * Builds the list off the main thread with Anko's doAsync and shows the picker back on the UI
     * thread. The filter uses the ids in the current asset state, so assets already shown there
     * are left out.
     */
    override fun onAddNewAsset() {
        doAsync {
            val filterAssetIds = _assetState.value?.selectedAssets?.map { it.first.asset.id } ?: listOf()
            val validAssets = availableAssets.filterNot { filterAssetIds.contains(it.asset.id) }
            uiThread {
                AssetPicker(this@TimesheetDetailsViewModel, validAssets).showAssetPicker()
            }
        }
    }

    override fun onNewUOMSelected(selected: IdentityDto, assetId: String) {
        // Ignored for an asset that is not offered. The new measurement is appended in place to
        // the asset's inner list, and nothing here checks for duplicate units.
        val assetToAddMeasurementTo = getAssetForId(assetId) ?: return
        val measurement = AssetMeasurementDto(assetToAddMeasurementTo.asset, selected, null)
        (cachedSelectedAssetMeasurements.find { it.first.asset.id == assetId }?.second)?.add(
            measurement
        )
        _assetState.value?.let { currentState ->
            _assetState.value = currentState.copy(
                selectedAssets = cachedSelectedAssetMeasurements,
                canAddNewAsset = getCanAddMoreAssets() && currentState.isInEditMode
            )
        }
        showMandatoryFields()
    }

    override fun onAddNewMeasurementForAsset(assetId: String) {
        // Only units not yet chosen for the asset are candidates.
        val availableMeasurements = getUnselectedUnitOfMeasuresForAsset(assetId)
        // Example: 3 units with 1 chosen leaves 2, so the picker event is sent. With 1 left it is
        // added directly, and with 0 left nothing happens.
        when {
            availableMeasurements.size == 1 -> onNewUOMSelected(
                availableMeasurements.first(),
                assetId
            )
            availableMeasurements.size > 1 -> _assetEvent.onNext(
                Event(UiEvent.PickUOMForAsset(availableMeasurements, assetId))
            )
        }

    }

    override fun onDeleteUOMForAsset(uom: String, assetId: String) {
        // Removes the first measurement with this unit id from the inner list in place. The asset
        // stays selected even when its list becomes empty, and then it blocks checkAssets.
        val selectedMeasurements =
            cachedSelectedAssetMeasurements.find { it.first.asset.id == assetId }?.second
        val findMeasurement = selectedMeasurements?.find { it.unitOfMeasure.id == uom }
        if (findMeasurement != null) {
            selectedMeasurements.remove(findMeasurement)
        }
        _assetState.value?.let { currentState ->
            _assetState.value = currentState.copy(
                selectedAssets = cachedSelectedAssetMeasurements,
                canAddNewAsset = getCanAddMoreAssets() && currentState.isInEditMode
            )
        }
        showMandatoryFields()
    }

    override fun onDeleteClicked() {
        // Unsaved timesheets and timesheets without an id have nothing to delete on the server.
        if (isNew()) {
            return
        }
        val timesheetId = timesheet?.timesheetId ?: return
        val disposable = repository.deleteTimesheet(
            timesheetId
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->
                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            // On success the dismiss flag is true. Server errors pass false, so
                            // the screen stays open.
                            showMessage("Timesheet deleted", null, true)
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, networkStateHandler.error, false)
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun onApproveClicked() {
        // Needs the current user's approval id from initialize. The approval is sent with an empty
        // reason.
        val approvalId = timesheetApprovalId ?: return
        val disposable = repository.submitTimesheetApproval(
            organizationId,
            approvalId,
            ApprovalDto(ApprovalStatus.APPROVED.value, "")
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->
                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            // Logs the approval and emits OnApproved before the closing message,
                            // so observers see both in that order.
                            eventLogger.timesheetApproved()
                            _timesheetDetailsEvents.value = Event(TimesheetEvent.OnApproved)
                            showMessage("Timesheet Approved", null, true)
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, networkStateHandler.error, false)
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun onRejectClicked(reason: String) {
        val approvalId = timesheetApprovalId ?: return
        // Same flow as approval, but with REJECTED and the reason the user entered.
        val disposable = repository.submitTimesheetApproval(
            organizationId,
            approvalId,
            ApprovalDto(ApprovalStatus.REJECTED.value, reason)
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->
                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            eventLogger.timesheetRejected()
                            _timesheetDetailsEvents.value = Event(TimesheetEvent.onRejected)
                            showMessage("Timesheet rejected", null, true)
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, networkStateHandler.error, false)
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun onEditClicked() {
        toggleEditMode()
    }

    override fun onUpdateClicked() {
        // Custom fields are checked before assets. checkAssets writes the selected measurements
        // into timesheet.assets only when it passes, so a failed custom field check leaves
        // timesheet.assets untouched.
        if (!checkCustomFields()) {
            return
        }
        if (!checkAssets()) {
            return
        }
        timesheet?.let {
            updateTimesheet(it)
        }
    }

    /**
     * A failed custom-field or asset check, or a missing timesheet, still emits success with a
     * bare Any(), as submitTimesheet does after either answer of the server.
     */
    override fun onSubmitClicked(): Single<Any> = Single.create { emitter ->
        if (!checkCustomFields()) {
            emitter.onSuccess(Any())
            return@create
        }
        if (!checkAssets()) {
            emitter.onSuccess(Any())
            return@create
        }
        // The inner chain is scheduled on the main thread. submitTimesheet moves the repository
        // call to the io scheduler itself, and its result is forwarded to this emitter.
        timesheet?.let { it ->
            submitTimesheet(it)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { showLoading(true) }
                .doFinally { showLoading(false) }
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onSuccess = { result ->
                        emitter.onSuccess(result)
                    }
                )
        } ?: run {
            emitter.onSuccess(Any())
        }
    }

    override fun onWithdrawClicked() {
        // Same guards as delete: there is nothing to withdraw without a saved id.
        if (isNew()) {
            return
        }
        val timesheetId = timesheet?.timesheetId ?: return
        val disposable = repository.withdrawTimesheet(
            timesheetId
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->
                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            showMessage("Timesheet withdrawn", null, true)
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, networkStateHandler.error, false)
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun onDurationChanged() {
        // Refreshes the banner with the edited timesheet and flags the screen for change checks
        // whatever the edit mode.
        loadTimesheetInfoBanner(timesheet)
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                checkForChanges = true
            )
        }
    }

    /**
     * Builds today's midnight in ServerTimeFormat and returns a data class copy with equal start
     * and end, zero hours and no breaks. The object passed in is not altered.
     */
    private fun createCopyWithNoScheduledTime(timesheet: Timesheet): Timesheet {
        val concreteStartTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.toStringWithFormat(DateFormat.ServerTimeFormat)
        return timesheet.copy(
            durationHours = 0f,
            startTimeOfDay = concreteStartTime,
            endTimeOfDay = concreteStartTime,
            breaks = ArrayList<Break>()
        )
    }

    /**
     * Clears status, lastUpdated, timeClockEvents and employeeName directly on the passed object
     * before sending. A blank work order id also drops the work order name and tasks.
     */
    fun submitTimesheet(timesheet: Timesheet): Single<Any> =
        Single.create { emitter ->
            timesheet.status = null
            timesheet.lastUpdated = null
            timesheet.timeClockEvents = null
            timesheet.employeeName = null

            if (timesheet.projectWorkOrderId.isNullOrBlank()) {
                timesheet.projectWorkOrderId = null
                timesheet.workOrderName = null
                timesheet.workOrderTasks = null
            }

            // When a work schedule id is set and the options asked for scheduled time, the
            // midnight copy is sent. Otherwise the working timesheet itself is sent.
            val timesheetToSubmit = if (workScheduleId != null && useScheduledTime) {
                createCopyWithNoScheduledTime(timesheet)
            } else {
                timesheet
            }

            // Errors go through defaultErrorHandler, and every successful response goes to
            // SubmitTimesheetResultHandler, which is given this emitter.
            val disposable = repository.submitTimesheet(timesheetToSubmit)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doOnSubscribe { showLoading(true) }
                .doFinally { showLoading(false) }
                .subscribeBy(
                    onError = { error ->
                        defaultErrorHandler()(error)
                        emitter.onSuccess(Any())
                    },
                    onSuccess = SubmitTimesheetResultHandler(this, emitter)
                )
            compositeDisposable.add(disposable)
        }

    private fun updateTimesheet(timesheet: Timesheet) {

        // Updating needs an existing id. Without one, no request is made.
        val timesheetId = timesheet.timesheetId ?: return
        val disposable = repository.updateTimesheet(
            timesheetId, timesheet
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->
                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            showMessage("Timesheet updated", null, true)
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, networkStateHandler.error, false)
                        }
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // Disposing the composite ends every subscription still in flight that was added to it.
        super.onCleared()
        compositeDisposable.dispose()
    }

    private fun clearAssets() {
        // Empties the offered assets and the saved assets, then refreshes pages and buttons.
        // cachedSelectedAssetMeasurements is left alone until updateAssetsWithProjectData rebuilds
        // it.
        availableAssets = listOf()
        timesheet?.assets = listOf()
        batchUpdate()
    }

    private fun clearWorkOrderData() {
        // Drops the work order and its task list, both on the timesheet and in the page state.
        timesheet?.workOrderName = null
        timesheet?.workOrderTasks = null
        timesheet?.projectWorkOrderId = null

        _timesheetState.value?.let {
            _timesheetState.value = it.copy(
                tasks = listOf()
            )
        }
    }

    private fun loadTimesheetOptions(timesheetDate: String) {
        // Order matters: custom fields are refreshed first, then options are fetched, then
        // schedule times are applied. The value from updateCustomFieldsForTimesheet is not
        // inspected by flatMap, so only a thrown error stops the chain.
        val disposable =
            updateCustomFieldsForTimesheet().flatMap {
                repository.loadTimesheetOptions(
                    organizationId,
                    timesheetDate, employeeId
                )
            }.flatMap { result ->
                updateNewTimesheetForScheduleDuration(result)
            }
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .doFinally { batchUpdate() }
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onSuccess = { networkStateHandler ->
                        when (networkStateHandler) {
                            is NetworkStateHandler.Success -> {
                                parseTimesheetOptions(networkStateHandler.data)
                            }
                            is NetworkStateHandler.Error -> {
                                showLoading(false)
                                showMessage(null, networkStateHandler.error, false)
                            }
                        }
                    }
                )

        compositeDisposable.add(disposable)
    }

    fun parseTimesheetOptions(timesheetOptions: TimesheetOptions) {
        var setupSuccessfully = true
        // Setup fails only for a timesheet with neither id nor project when the options list an
        // empty project list. A null list does not fail.
        if (timesheet?.timesheetId.isNullOrEmpty() && timesheet?.projectId.isNullOrEmpty()) {
            if (timesheetOptions.availableProjects?.isEmpty() == true) {
                setupSuccessfully = false
            } else {
                timesheet?.useTime = timesheetOptions.useTime

                // Example: options listing exactly one project preselect it, so the block below
                // loads that project's data when a date is set.
                if (timesheetOptions.availableProjects?.size == 1) {
                    timesheet?.projectId = timesheetOptions.availableProjects!![0]?.projectId
                    timesheet?.projectName = timesheetOptions.availableProjects!![0]?.name
                }
            }
        }

        if (setupSuccessfully) {
            this.timesheetOptions = timesheetOptions
            batchUpdate()

            var isStillLoading = false

            val projectId = timesheet?.projectId
            val date = timesheet?.date
            // While project data loads, the indicator stays on. loadProjectData clears it in
            // doFinally.
            if (projectId != null && date != null && projectId.isNotEmpty() && date.isNotEmpty()) {
                loadProjectData(projectId, date, true)
                isStillLoading = true
            }

            timesheet?.let {
                _timesheetState.value?.let { state ->
                    _timesheetState.value = state.copy(
                        timesheet = it, timesheetOptions = timesheetOptions
                    )
                }
                // Edit mode is shown only when the timesheet allows editing. The next check forces
                // it off when editing is not allowed.
                updateEditMode(isInEditMode && canEdit)
            }

            if (!canEdit) {
                updateEditMode(false)
            }

            if (!isStillLoading) {
                showLoading(false)
            }
        } else {
            showLoading(false)
            // With no projects the message is sent with dismiss true, so the screen closes.
            showMessage(
                null,
                NetworkError(NetworkErrorTitle.ERROR, "No projects available"),
                true
            )
            batchUpdate()
        }
        // The banner is refreshed on both paths.
        loadTimesheetInfoBanner(timesheet)
    }

    private fun loadProjectData(projectId: String, date: String, originalTimesheet: Boolean) {
        // Seven requests always run. Related entries and history are added only for a saved
        // timesheet with a non-blank id.
        val roles = repository.getProjectRoles(projectId, date, organizationId, employeeId)
        val locations = repository.getProjectLocations(projectId, date, organizationId, employeeId)
        val departments = repository.getProjectDepartments(projectId, date, organizationId, employeeId)
        val tasks = repository.getProjectTasks(projectId, organizationId)
        val workOrders = repository.getProjectWorkOrders(projectId, organizationId, date)
        val customFields = repository.getCustomFields(projectId, organizationId, employeeId)
        val assets = repository.getAssets(projectId, date, employeeId)

        val timesheetId = timesheet?.timesheetId
        val relatedEntries =
            if (timesheetId != null && timesheetId.isBlank().not()) {
                repository.getTimesheetRelatedEntries(timesheetId)
            } else {
                null
            }
        val timesheetHistory =
            if (timesheetId != null && timesheetId.isBlank().not()) {
                repository.getTimesheetHistory(timesheetId)
            } else {
                null
            }

        // Single.zip waits for every source, and any failure fails the whole load, which the
        // onError branch below reports. isWorkOrderMandatory is read from timesheetOptions when
        // the zip completes.
        val combined = if (relatedEntries != null && timesheetHistory != null) {
            Single.zip(
                roles,
                locations,
                departments,
                tasks,
                workOrders,
                customFields,
                assets,
                relatedEntries,
                timesheetHistory,
                Function9 { t1: List<ProjectRole>, t2: List<ProjectLocation>, t3: List<ProjectDepartment>,
                            t4: List<ProjectTask>, t5: List<ProjectWorkOrder>, t6: List<CustomField>,
                            t7: List<AssetOptionDto>, t8: List<TimesheetRelatedEntries>, t9: TimesheetHistory ->
                    val isWorkOrderMandatory = timesheetOptions?.availableProjects
                        ?.firstOrNull { it?.projectId == projectId }
                        ?.isWorkOrderMandatory ?: false
                    ProjectData(projectId, t1, t2, t3, t4, t5, t6, t7, t8, t9, isWorkOrderMandatory)
                }
            )
        } else {
            Single.zip(
                roles,
                locations,
                departments,
                tasks,
                workOrders,
                customFields,
                assets,
                Function7 { t1: List<ProjectRole>, t2: List<ProjectLocation>, t3: List<ProjectDepartment>,
                            t4: List<ProjectTask>, t5: List<ProjectWorkOrder>, t6: List<CustomField>,
                            t7: List<AssetOptionDto> ->
                    val isWorkOrderMandatory = timesheetOptions?.availableProjects
                        ?.firstOrNull { it?.projectId == projectId }
                        ?.isWorkOrderMandatory ?: false
                    ProjectData(
                        projectId, t1, t2, t3, t4, t5, t6, t7,
                        isWorkOrderMandatory = isWorkOrderMandatory
                    )
                }
            )
        }

        val disposable = combined
            .subscribeOn(baseSchedulerProvider.io())
            .flatMap { projectData ->
                // Loads the tasks of the work order that applies to the loaded project
                val workOrderId = if (originalTimesheet) {
                    timesheet?.projectWorkOrderId
                } else {
                    projectData.projectWorkOrders.singleOrNull()?.projectWorkOrderId
                }
                if (workOrderId.isNullOrBlank()) {
                    Single.just(projectData to emptyList<String>())
                } else {
                    getWorkOrderTasks(workOrderId, projectId).map {
                        // A failed task request becomes an empty list here, so it does not fail
                        // the project load.
                        projectData to (it.getOrNull() ?: emptyList())
                    }
                }
            }
            .observeOn(baseSchedulerProvider.main())
            .doFinally { showLoading(false) }
            .subscribeBy(
                onError = {
                    showMessage(
                        null,
                        NetworkError(NetworkErrorTitle.ERROR, "Could not load project data"),
                        false
                    )
                    batchUpdate()
                },
                onSuccess = { (projectData, workOrderTasks) ->
                    updateForNewProjectData(projectData, originalTimesheet, workOrderTasks)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Applies fetched project data. Role defaults come before shift type defaults because the
     * shift type default is read from the selected role.
     */
    internal fun updateForNewProjectData(
        projectData: ProjectData,
        originalTimesheet: Boolean,
        workOrderTasks: List<String>?
    ) {
        // The offered assets change before anything reads getCanAddMoreAssets below.
        availableAssets = projectData.projectAssets
        //Only set default values if they haven't been set already
        if (timesheet?.roleId.isNullOrBlank()) {
            setDefaultRole(projectData)
        }

        if (timesheet?.shiftTypeId.isNullOrBlank()) {
            setDefaultShiftType(projectData)
        }

        updateWorkOrder(projectData, originalTimesheet)

        // For a non-blank work order, projectId is set first because onWorkOrderChanged returns
        // early without one. It then reloads the tasks separately from those passed in.
        timesheet?.projectWorkOrderId?.takeIf { it.isNeitherNullNorBlank }?.let {
            timesheet?.projectId = projectData.projectId
            onWorkOrderChanged(it)
        }

        // For the original timesheet, the baseline takes the new defaults and the existing custom
        // fields are kept. After a project change, custom fields are rebuilt from the project, and
        // values typed earlier are dropped.
        if (originalTimesheet) {
            updateServerTimesheet(projectData)
            batchUpdate()
            if (isNew().not()) {
                updateStatus()
            }
            val customFields = timesheet?.customFields
            if (customFields != null) {
                _timesheetState.value?.let {
                    _timesheetState.value = it.copy(
                        projectData = projectData,
                        tasks = workOrderTasks,
                        isInEditMode = it.isInEditMode,
                        customFields = customFields
                    )
                }
            } else {
                _timesheetState.value?.let {
                    _timesheetState.value = it.copy(
                        projectData = projectData,
                        tasks = workOrderTasks
                    )
                }
            }
        } else {
            val updatedCustomFields = mapCustomFields(projectData)
            timesheet?.customFields = updatedCustomFields
            batchUpdate()
            _timesheetState.value?.let {
                _timesheetState.value = it.copy(
                    projectData = projectData,
                    tasks = workOrderTasks,
                    isInEditMode = it.isInEditMode,
                    customFields = updatedCustomFields
                )
            }
        }
        // Asset selections are rebuilt from the saved assets, then the badges are recomputed.
        updateAssetsWithProjectData(projectData)
        showMandatoryFields()
    }

    private fun updateServerTimesheet(projectData: ProjectData) {
        // Copies the role, shift, project and default-derived values into the baseline so that
        // baseline and working copy hold the same values in these fields. It does nothing without
        // a baseline.
        val serverTimesheet = repository.serverSelectedTimesheet ?: return
        serverTimesheet.roleId = timesheet?.roleId
        serverTimesheet.roleName = timesheet?.roleName
        serverTimesheet.projectId = projectData.projectId
        serverTimesheet.shiftTypeId = timesheet?.shiftTypeId
        serverTimesheet.shiftTypeName = timesheet?.shiftTypeName
        val projectFromTimesheetOptions =
            (timesheetOptions?.availableProjects?.find { it?.projectId == projectData.projectId })
        // Keeps the baseline's own name when the project is not in the options.
        serverTimesheet.projectName =
            projectFromTimesheetOptions?.name ?: serverTimesheet.projectName
        // Only an empty baseline gets the project's custom fields. The working copy then takes the
        // baseline's fields through copy() if it has none.
        if (serverTimesheet.customFields.isNullOrEmpty()) {
            serverTimesheet.customFields =
                projectData.projectCustomFields.map { it.getTimesheetCustomField() }
        }

        if (timesheet?.customFields.isNullOrEmpty()) {
            timesheet?.customFields =
                serverTimesheet.customFields?.map { it.copy() }
        }
    }

    private fun mapCustomFields(projectData: ProjectData): List<Timesheet.CustomField> =
        projectData.projectCustomFields.map { it.getTimesheetCustomField() }

    /**
     * Groups a flat measurement list by asset, keeping only assets offered by the project. Order
     * follows availableAssets, and units are sorted by name. Example: [(A,kg),(A,t),(B,h)] with
     * offered [B,A,C] gives [(B,[h]),(A,[kg,t])]. Measurements for assets the project does not
     * offer are dropped.
     */
    private fun List<AssetMeasurementDto>.mapToAssetOptions(
        availableAssets: List<AssetOptionDto>
    ): List<Pair<AssetOptionDto, MutableList<AssetMeasurementDto>>> {
        val assetMeasurements = LinkedHashMap<AssetOptionDto, MutableList<AssetMeasurementDto>>()
        val selectedAssetIds = sortedBy { it.asset.name }.map { it.asset.id }
        for (availableAsset in availableAssets) {
            if (selectedAssetIds.contains(availableAsset.asset.id)) {
                assetMeasurements[availableAsset] = filter { it.asset.id == availableAsset.asset.id }
                    .sortedBy { it.unitOfMeasure.name }
                    .toMutableList()
            }
        }
        return assetMeasurements.toList()
    }

    private fun setDefaultShiftType(projectData: ProjectData) {
        // Roles are taken from projectData only when the project appears in the options. Otherwise
        // currentProject keeps the roles AvailableProject starts with.
        val currentProject = TimesheetOptions.AvailableProject(
            projectId = timesheet?.projectId,
            name = timesheet?.projectName
        )
        if (timesheetOptions?.availableProjects?.any { it?.projectId == projectData.projectId } == true) {
            currentProject.roles = projectData.projectRoles
        }

        fun getAvailableShiftTypes(): List<ShiftType?>? {
            return currentProject.roles
                .find { it.roleId == timesheet?.roleId }
                ?.availableShiftTypes
        }

        fun getShiftTypeNameFromId(defaultId: String?): String? {
            return getAvailableShiftTypes()
                ?.find { it?.shiftTypeId == defaultId }
                ?.name
        }

        // The shift type is reset to "" first, so it stays blank unless the selected role names a
        // default. A blank value lets the next load try the default again.
        timesheet?.shiftTypeId = ""
        timesheet?.shiftTypeName = ""
        val role =
            currentProject.roles.firstOrNull { it.roleId == timesheet?.roleId }
        val defaultShiftTypeId = role?.defaultShiftTypeId
        if (defaultShiftTypeId.isNullOrEmpty().not()) {
            // The name is looked up among the role's available shift types and is null if the
            // default id is not listed there.
            timesheet?.shiftTypeId = role?.defaultShiftTypeId
            timesheet?.shiftTypeName = getShiftTypeNameFromId(timesheet?.shiftTypeId)
        }
    }

    private fun setDefaultRole(projectData: ProjectData) {
        // Clears the role first. Example: two roles leave roleId as "", and one role is applied
        // with its name.
        timesheet?.roleId = ""
        timesheet?.roleName = ""
        val currentProject = TimesheetOptions.AvailableProject(
            projectId = timesheet?.projectId,
            name = timesheet?.projectName
        )
        if (timesheetOptions?.availableProjects?.any { it?.projectId == projectData.projectId } == true) {
            currentProject.roles = projectData.projectRoles
        }
        if (currentProject.roles.size == 1) {
            /*We don't want to default a role if there are multiple choices, so we'll only default if
            there is one choice*/
            val role = currentProject.roles.getOrNull(0)
            timesheet?.roleId = role?.roleId
            timesheet?.roleName = role?.name
        }
    }

    private fun updateWorkOrder(
        projectData: ProjectData,
        originalTimesheet: Boolean
    ) {
        // When projectWorkOrders.containsOne holds, its first work order is applied. Otherwise
        // only a project change clears the work order, and the original timesheet keeps its own.
        if (projectData.projectWorkOrders.containsOne) {
            timesheet?.projectWorkOrderId = projectData.projectWorkOrders.first().projectWorkOrderId
            timesheet?.workOrderName = projectData.projectWorkOrders.first().name
        } else if (!originalTimesheet) {
            timesheet?.projectWorkOrderId = null
            timesheet?.workOrderName = null
        }
    }

    private fun selectDefaultUnitOfMeasureForAsset(assetId: String?) {
        // Returns without a change when the asset is not offered or has no default unit.
        val asset = getAssetForId(assetId) ?: return
        val defaultUOM = asset.defaultUnitOfMeasureId ?: return
        selectMeasurementForAsset(defaultUOM, assetId)
    }

    private fun selectOnlyUnitOfMeasureForAsset(assetId: String?) {
        // Selects a unit only when the asset offers exactly one.
        val asset = getAssetForId(assetId) ?: return
        val measurements = asset.availableUnitsOfMeasures ?: return
        val onlyUnitOfMeasure = measurements.firstOrNull() ?: return
        if (measurements.size == 1) {
            selectMeasurementForAsset(onlyUnitOfMeasure.id, assetId)
        }
    }

    private fun selectMeasurementForAsset(unitOfMeasureId: String?, assetId: String?) {
        // Every step resolves ids against availableAssets, so unknown ids end the call without a
        // change.
        val asset = getAssetForId(assetId) ?: return
        val measurement = getMeasurementForAsset(unitOfMeasureId, asset.asset.id) ?: return
        addMeasurementToSelectedAsset(measurement, asset)
    }

    private fun getMeasurementForAsset(id: String?, assetId: String?): AssetMeasurementDto? {
        val asset = getAssetForId(assetId) ?: return null
        // Returns null when the unit id is not among the asset's units. The third argument of
        // AssetMeasurementDto is left null.
        val unitOfMeasure = asset.availableUnitsOfMeasures?.firstOrNull { it.id == id } ?: return null
        return AssetMeasurementDto(asset.asset, unitOfMeasure, null)
    }

    /**
     * Refreshes the visible pages and the buttons, which both depend on the edit flags,
     * permissions and assets.
     */
    fun batchUpdate() {
        updateFragments()
        updateButtons()
    }

    private fun loadTimesheetInfoBanner(it: Timesheet?) {
        // Shows the banner for the given timesheet, or for null when none is given.
        _assetState.value?.let { state ->
            _assetState.value = state.copy(
                bannerTimesheet = it, showBanner = true
            )
        }
    }

    private fun loadWorkOrderTasks(workOrderId: String, projectId: String) {
        // Success replaces the task list. A thrown error shows a default NetworkError, and a
        // server error shows its own error.
        val disposable = getWorkOrderTasks(workOrderId, projectId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    showMessage(null, NetworkError(), false)
                },
                onSuccess = {
                    when (it) {
                        is NetworkStateHandler.Success -> {
                            _timesheetState.value?.let { state ->
                                _timesheetState.value = state.copy(
                                    tasks = it.data
                                )
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            showMessage(null, it.error, false)
                        }
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Runs the request on the io scheduler. parseResultFor, from NetworkExtensions brought into
     * scope by with, turns the response into the NetworkStateHandler of task names that the return
     * type declares.
     */
    internal fun getWorkOrderTasks(
        workOrderId: String,
        projectId: String
    ): Single<NetworkStateHandler<List<String>>> =
        with(NetworkExtensions) {
            webService.getTimesheetWorkOrderTasks(
                organizationId,
                projectId, workOrderId
            )
                .subscribeOn(Schedulers.io())
                .parseResultFor(NetworkRequestAction.LOAD, "work order tasks")
        }
            .map { it }

    private fun updateEditMode(toEditMode: Boolean) {
        // Pushes one edit flag into all three states. Asset adding also requires the flag, and the
        // change check is enabled only while editing.
        _timesheetState.value?.let {
            _timesheetState.value = it.copy(
                isInEditMode = toEditMode
            )
        }
        _assetState.value?.let {
            _assetState.value = it.copy(
                isInEditMode = toEditMode,
                canAddNewAsset = getCanAddMoreAssets() && toEditMode
            )
        }
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                checkForChanges = toEditMode
            )
        }
    }

    private fun updateFragments() {
        // The timesheet page is always shown. The asset page is added only when
        // canSeeAssetsFragment allows it.
        val fragmentsToShow = mutableListOf(
            TIMESHEET
        )
        if (canSeeAssetsFragment()) {
            fragmentsToShow.add(ASSET)
        }
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                capsules = fragmentsToShow
            )
        }
    }

    private fun canSeeAssetsFragment(): Boolean {
        // && binds tighter than ||, so the page shows when saved assets exist, or when editing
        // with edit rights on a project that offers assets. Example: no saved assets, editing,
        // canEdit, 2 offered assets gives true.
        return timesheet?.assets != null && timesheet?.assets?.isNotEmpty() ?: false
                || isInEditMode && canEdit && availableAssets.isNotEmpty()
    }

    private fun updateButtons() {
        val buttons = mutableListOf<TimesheetButtons>()
        // Without delete or edit permission, the button list stays empty.
        if (timesheetPermissions.canDeleteTimesheet || timesheetPermissions.canEditTimesheet) {
            if (isInEditMode) {
                // Example: editing a saved pending timesheet with canEdit and delete permission
                // gives UPDATE and DELETE. An approved one gives UPDATE and WITHDRAW instead.
                if (isNew()) {
                    buttons.add(TimesheetButtons.SUBMIT)
                } else {
                    if (canEdit) {
                        buttons.add(TimesheetButtons.UPDATE)
                    }
                    when (timesheet?.status) {
                        ApprovalStatus.APPROVED.value -> {
                            buttons.add(TimesheetButtons.WITHDRAW)
                        }
                        ApprovalStatus.PARTIALLY_APPROVED.value -> {
                            buttons.add(TimesheetButtons.WITHDRAW)
                        }
                        else -> {
                            if (timesheetPermissions.canDeleteTimesheet) {
                                buttons.add(TimesheetButtons.DELETE)
                            }
                        }
                    }
                }
            } else {
                val pendingTimesheetStatus = timesheet?.status == ApprovalStatus.PENDING.value
                val partiallyApprovedTimesheetStatus =
                    timesheet?.status == ApprovalStatus.PARTIALLY_APPROVED.value

                // Outside edit mode, an approver of a pending or partially approved timesheet gets
                // REJECT, and gets APPROVE only when the times are complete.
                if (canApprove && (pendingTimesheetStatus || partiallyApprovedTimesheetStatus)) {
                    buttons.add(TimesheetButtons.REJECT)
                    if (checkTimesheetIsValid()) {
                        buttons.add(TimesheetButtons.APPROVE)
                    }
                }

                if (timesheetPermissions.canEditTimesheet) {
                    buttons.add(TimesheetButtons.EDIT)
                }
            }
        }
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                buttons = buttons
            )
        }
    }

    /**
     * The asset badge counts assets with compliance issues, not assets that lack units.
     */
    private fun getNoncomplianceAssets(): List<AssetOptionDto> = cachedSelectedAssetMeasurements
        .filter { !it.first.complianceIssues.isNullOrEmpty() }.map { it.first }


    private fun getIncompleteAssets(): List<AssetOptionDto> {
        // Assets whose measurement list is empty; showMissingAsset names the first one.
        val selectedAssetsWithMissingMeasurements = cachedSelectedAssetMeasurements
            .filter { it.second.isEmpty() }
        return selectedAssetsWithMissingMeasurements.map { it.first }
    }

    private fun showMandatoryFields() {
        _timesheetDetailsState.value?.let {
            // The ASSET badge holds the count of non-compliant assets, and the TIMESHEET badge
            // holds the count of incomplete mandatory custom fields.
            _timesheetDetailsState.value = it.copy(
                capsuleBadgeCounts = listOf(
                    ASSET to getNoncomplianceAssets().size,
                    TIMESHEET to getIncompleteCustomFields().size
                )
            )
        }
    }

    private fun getCanAddMoreAssets(): Boolean {
        val availableAssetIds = availableAssets.map { it.asset.id }
        val selectedAssetIds = cachedSelectedAssetMeasurements.map { it.first.asset.id }
        // Example: offered [A,B] with [A] selected gives true when edit permission is held. With
        // nothing offered, containsAll of an empty list is true, so the result is false.
        return timesheetPermissions.canEditTimesheet
                && !selectedAssetIds.containsAll(availableAssetIds)
    }

    private fun checkTimesheetIsValid(): Boolean {
        // A missing timesheet or a null useTime counts as valid.
        val timesheetDto = timesheet ?: return true
        val useTime = timesheetDto.useTime ?: return true
        return if (useTime) {
            // With useTime, start, end and every break's start and end must be filled. Null breaks
            // fail because null == true is false, while an empty list passes.
            timesheetDto.getStartTime().isNullOrEmpty().not() && timesheetDto.getEndTime().isNullOrEmpty().not()
                    && timesheetDto.breaks?.all {
                it.getStartTime().isNullOrBlank().not() && it.getEndTime().isNullOrBlank().not()
            } == true
        } else {
            true
        }
    }

    internal fun updateStatus() {
        // A null or unknown status is shown as PENDING.
        val state = when (timesheet?.status) {
            ApprovalStatus.DRAFT.value -> {
                ApprovalStatus.DRAFT
            }
            ApprovalStatus.PENDING.value -> {
                ApprovalStatus.PENDING
            }
            ApprovalStatus.APPROVED.value -> {
                ApprovalStatus.APPROVED
            }
            ApprovalStatus.REJECTED.value -> {
                ApprovalStatus.REJECTED
            }
            ApprovalStatus.WITHDRAWN.value -> {
                ApprovalStatus.WITHDRAWN
            }
            ApprovalStatus.PARTIALLY_APPROVED.value -> {
                ApprovalStatus.PARTIALLY_APPROVED
            }

            else                          -> ApprovalStatus.PENDING
        }
        // A rejection shows the first rejected approval that has a non-empty reason.
        val reason = if (state == ApprovalStatus.REJECTED) {
            timesheet?.approvals?.find { it.status == ApprovalStatus.REJECTED.value && it.reason != "" }?.reason
        } else {
            null
        }

        // Compares the strings lexicographically, with null treated as "". Example: a null
        // submittedDateTime with any non-empty lastUpdated counts as edited after submission.
        val editedAfterSubmission =
            (timesheet?.lastUpdated.orEmpty() > timesheet?.submittedDateTime.orEmpty())
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                status = TimesheetDetailsState.Status(
                    state,
                    reason,
                    timesheet?.timeClockEvents.isNullOrEmpty(),
                    editedAfterSubmission
                )
            )
        }
    }

    private fun getAssetForId(assetId: String?): AssetOptionDto? {
        // Looks only in the current project's offered assets, so a selection left over from
        // another project resolves to null.
        return availableAssets.firstOrNull { it.asset.id == assetId }
    }

    private fun getUnselectedUnitOfMeasuresForAsset(assetId: String): List<IdentityDto> {
        // Units already chosen for the asset are excluded. An asset that is not offered yields an
        // empty list.
        val selectedMeasurements = getSelectedUnitOfMeasuresForAsset(assetId)
            .map { it.unitOfMeasure.id }
        val allMeasurements = getAssetForId(assetId)?.availableUnitsOfMeasures ?: return listOf()
        return allMeasurements.filter {
            !selectedMeasurements.contains(it.id)
        }
    }

    private fun getSelectedUnitOfMeasuresForAsset(assetId: String): List<AssetMeasurementDto> =
        cachedSelectedAssetMeasurements.find { it.first.asset.id == assetId }?.second
            ?: listOf()


    private fun updateAssetsWithProjectData(projectData: ProjectData) {
        // Rebuilds the cache from the saved assets, so in-memory selections not yet written by
        // checkAssets are discarded. Null saved assets give an empty selection.
        val convertAssets = timesheet?.assets?.mapToAssetOptions(projectData.projectAssets)
        cachedSelectedAssetMeasurements = convertAssets ?: listOf()
        _assetState.value?.let {
            _assetState.value = it.copy(
                selectedAssets = cachedSelectedAssetMeasurements,
                isInEditMode = it.isInEditMode,
                showBanner = true,
                bannerTimesheet = timesheet,
                canAddNewAsset = getCanAddMoreAssets() && it.isInEditMode
            )
        }
    }

    private fun getIncompleteCustomFields(): List<Timesheet.CustomField> {
        val customfields = timesheet?.customFields ?: listOf()
        // Sorted by name, so the first missing field reported is the alphabetically first
        // mandatory field with an incomplete value. A null isMandatory counts as not mandatory.
        return customfields.sortedBy { it.name }.filter {
            it.isMandatory ?: false && it.isValueIncomplete
        }
    }

    private fun showMissingCustomField() {
        val mandatoryButMissing = getIncompleteCustomFields()
            .firstOrNull()
        // Falls back to "Custom Field" when no display name is available.
        val name = mandatoryButMissing?.displayName ?: "Custom Field"
        val errorMessage = "$name is mandatory"
        // Switches to the timesheet page before the error, so the missing field is on screen when
        // the message shows.
        goToPage(TIMESHEET)
        showMessage(null, NetworkError(
            NetworkErrorTitle.ERROR,
            errorMessage
        ), false)
    }

    private fun showMissingAsset() {
        goToPage(ASSET)
        // Names the first selected asset that has no unit, or "asset" when none is found.
        val errorMessage = "Unit of measure required for ${getIncompleteAssets().firstOrNull()
            ?.asset?.name ?: "asset"}"
        showMessage(
            null,
            NetworkError(
                NetworkErrorTitle.ERROR,
                errorMessage
            ), false
        )
    }

    private fun checkAssets(): Boolean {
        // Any selected asset without a unit fails the check. On success the measurements are
        // flattened into timesheet.assets, for example [(A,[kg,t]),(B,[h])] becomes [A kg, A t, B
        // h].
        val assetsAreIncomplete = cachedSelectedAssetMeasurements.any { it.second.isEmpty() }
        if (assetsAreIncomplete) {
            showMandatoryFields()
            showMissingAsset()
            return false
        } else {
            timesheet?.assets = cachedSelectedAssetMeasurements.flatMap { it.second }
            return true
        }
    }

    private fun checkCustomFields(): Boolean {
        // A timesheet without custom fields passes.
        val customFields = timesheet?.customFields?.sortedBy { it.name } ?: return true
        val anyCustomFieldMissing =
            customFields.firstOrNull { it.isMandatory ?: false && it.isValueIncomplete } != null
        return if (anyCustomFieldMissing) {
            showMandatoryFields()
            showMissingCustomField()
            false
        } else {
            true
        }
    }

    private fun updateTimesheetForNoSchedule() {
        // Same midnight values as createCopyWithNoScheduledTime, but written into the working
        // timesheet in place.
        val concreteStartTime = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time.toStringWithFormat(DateFormat.ServerTimeFormat)
        timesheet?.startTimeOfDay = concreteStartTime
        timesheet?.endTimeOfDay = concreteStartTime
        timesheet?.durationHours = 0f
        timesheet?.breaks = mutableListOf()
    }

    fun updateTimesheetForSchedule(calendarEntries: List<EmployeeCalendar>): Single<NetworkStateHandler<Unit>> {
        // Uses the first calendar entry whose work schedule id or custom work schedule id matches.
        // With no match the times stay as they are, and success is emitted either way.
        return Single.create { emitter ->
            val schedule =
                calendarEntries.find {
                    listOf(it.workScheduleId, it.customWorkScheduleId).contains(workScheduleId)
                }
            schedule?.let {
                timesheet?.startTimeOfDay = it.startTimeOfDay
                timesheet?.endTimeOfDay = it.endTimeOfDay
                timesheet?.durationHours = it.durationHours
                // Null breaks give an empty list, and null entries are dropped.
                timesheet?.breaks = (it.breaks ?: listOf()).filterNotNull().toMutableList()
            }
            emitter.onSuccess(NetworkStateHandler.Success(Unit))
        }
    }

    private fun updateCustomFieldsForTimesheet(): Single<NetworkStateHandler<Unit>> {
        val projectId = timesheet?.projectId
        val employeeId = timesheet?.employeeId
        // The organisation comes from dataManager.currentOrg, not from the organizationId in the
        // bundle.
        val organisationId = dataManager.currentOrg.organizationId

        // A blank project id returns success at once. A missing employee id returns an Error
        // value, which loadTimesheetOptions passes over.
        return if (projectId.isNullOrBlank()) { //no values to copy
            Single.just<NetworkStateHandler<Unit>>(NetworkStateHandler.Success(Unit))
        } else if (employeeId == null) {
            Single.just<NetworkStateHandler<Unit>>(
                NetworkStateHandler.Error(
                    NetworkError(
                        NetworkErrorTitle.INVALID_DATA, "EmployeeId missing from Work Schedule"
                    )
                )
            )
        } else {
            repository.getCustomFields(projectId, organisationId, employeeId)
                .map<NetworkStateHandler<Unit>> { customFields ->
                    val singleDayCustomFieldsByName =
                        (timesheet?.customFields ?: listOf()).associateBy({ it.name }, { it.value })
                    timesheet?.customFields = customFields.map {
                        val field = it.getTimesheetCustomField()
                        if (singleDayCustomFieldsByName.containsKey(field.name)) {
                            field.value = singleDayCustomFieldsByName.getValue(field.name)
                        }
                        field
                    }
                    NetworkStateHandler.Success(Unit)
                }
        }
    }

    private fun updateNewTimesheetForScheduleDuration(timesheetOptions: NetworkStateHandler<TimesheetOptions>)
            : Single<NetworkStateHandler<TimesheetOptions>> {
        // Recomputed on every load and is true only for a Success whose options request scheduled
        // time.
        useScheduledTime = (timesheetOptions is NetworkStateHandler.Success)
                && timesheetOptions.getOrNull()?.useScheduledTime == true
        return when {
            // Saved timesheets and options without scheduled time pass through unchanged. Without
            // a work schedule id, a new timesheet gets midnight times and zero hours.
            !isNew() || !useScheduledTime -> Single.just(timesheetOptions)
            workScheduleId == null -> {
                updateTimesheetForNoSchedule()
                Single.just(timesheetOptions)
            }
            timesheetOptions is NetworkStateHandler.Error -> Single.just(timesheetOptions)
            else                          -> {
                val successfulOptions = timesheetOptions as NetworkStateHandler.Success
                // A failed calendar request replaces the options result with its error. On success
                // the matching schedule is applied, and the original options are passed on.
                getScheduledTimesheetForToday().map<NetworkStateHandler<TimesheetOptions>> { scheduledTimesheetHandler ->
                    when (scheduledTimesheetHandler) {
                        is NetworkStateHandler.Error -> {
                            return@map scheduledTimesheetHandler
                        }
                        is NetworkStateHandler.Success -> {
                            val calendarEntries = scheduledTimesheetHandler.data
                            updateTimesheetForSchedule(calendarEntries)
                                .subscribeBy(onError = defaultErrorHandler())
                            return@map NetworkStateHandler.Success(successfulOptions.data)
                        }
                    }
                }
            }
        }
    }

    internal fun toggleEditMode() {
        // Flips the flag even without edit rights. Pages and buttons read the raw flag, while the
        // states receive it only together with canEdit.
        isInEditMode = isInEditMode.not()
        updateFragments()
        updateButtons()
        updateEditMode(isInEditMode && canEdit)
    }

    private fun getScheduledTimesheetForToday(): Single<NetworkStateHandler<List<EmployeeCalendar>>> {
        // Falls back to an empty employee id and today's date in ServerDateFormat, and asks for
        // that single day as both start and end.
        val timesheetEmployeeId = timesheet?.employeeId ?: ""
        val timesheetDate = timesheet?.date ?: Date().toStringWithFormat(DateFormat.ServerDateFormat)
        return repository.getScheduledEntry(timesheetEmployeeId, timesheetDate, timesheetDate)
    }

    private fun addMeasurementToSelectedAsset(
        unitOfMeasure: AssetMeasurementDto,
        assetToAddMeasurementTo: AssetOptionDto
    ) {
        // Appends in place to the selected asset's inner list, and does nothing when the asset is
        // not selected.
        cachedSelectedAssetMeasurements.find {
            it.first.asset.id == assetToAddMeasurementTo.asset.id
        }?.second?.add(unitOfMeasure)
    }

    private fun loadEmployeePermissions() {
        // Turns loading on at subscribe time without a doFinally. Later steps or the Error branch
        // turn it off.
        val disposable = repository.loadEmployeePermissions(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe { showLoading(true) }
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkStateHandler ->

                    when (networkStateHandler) {
                        is NetworkStateHandler.Success -> {
                            val permissions = networkStateHandler.data
                            // The SubmitTimesheet permission decides both creating and editing,
                            // through canEditTimesheet.
                            val canCreateTimesheet = permissions.hasPermission(
                                Permission.SubmitTimesheet
                            )
                            val canDeleteTimesheet =
                                permissions.hasPermission(Permission.DeleteTimesheet)
                            timesheetPermissions =
                                TimesheetPermissions(
                                    canEditTimesheet = canCreateTimesheet,
                                    canDeleteTimesheet = canDeleteTimesheet
                                )

                            // A new timesheet without that permission closes with a FORBIDDEN
                            // message, and options are never loaded. Otherwise options load for
                            // the timesheet's date, if it has one.
                            if (isNew() && canCreateTimesheet.not()) {
                                showMessage(
                                    null,
                                    NetworkError(
                                        NetworkErrorTitle.FORBIDDEN,
                                        "You do not have permission to create a Timesheet"
                                    ),
                                    true
                                )
                            } else {
                                batchUpdate()
                                timesheet?.date?.let { loadTimesheetOptions(it) }
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            val error = networkStateHandler.error
                            showLoading(false)
                            showMessage(null, error, false)
                            batchUpdate()
                        }
                    }
                })

        compositeDisposable.add(disposable)
    }

    internal fun showMessage(message: String? = null, error: NetworkError? = null, dismiss: Boolean = false) {
        // With every default, the message carries no text, no error and dismiss false.
        _timesheetDetailsEvents.value = Event(TimesheetEvent.Message(message, error, dismiss))
    }

    internal fun goToPage(page: TimesheetFragments) {
        // Changes only the active page in the details state.
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                activePage = page
            )
        }
    }

    fun showLoading(isLoading: Boolean) {
        // Both the permission, options and project loads and the action requests drive this one
        // loading flag, so whichever finishes last decides what is shown.
        _timesheetDetailsState.value?.let {
            _timesheetDetailsState.value = it.copy(
                loading = isLoading
            )
        }
    }

    /**
     * A null timesheet, or one without an id, counts as new.
     */
    private fun isNew() = timesheet?.timesheetId.isNullOrEmpty()
}
