/*
 * Drives the time clock screen from TimeClockViewModel. onCreate gives the view model the current
 * organization's employee and organization ids and the offline flag. onCreateView wires the
 * timeline list, a MapView and three LiveData observers, and render redraws each viewState
 * emission in full. One-shot UiEvents become dialogs, messages, permission requests or navigation
 * runnables, whose answers go back to view model calls. The map arrives asynchronously, so markers
 * are drawn on every state and once more in onMapReady.
 */
package com.ixtetia.timeclock

import android.app.TimePickerDialog
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.florent37.runtimepermission.PermissionResult
import com.github.florent37.runtimepermission.RuntimePermission
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.ixtetia.bindings.BindingExtensions
import com.ixtetia.common.components.RadialMenu
import com.ixtetia.common.extensions.toDate
import com.ixtetia.common.extensions.toServerDateTime
import com.ixtetia.common.items.timeclockitems.OnActionListener
import com.ixtetia.common.items.timeclockitems.TimelineItem
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.MessageType
import com.ixtetia.enums.TimeClockEventType
import com.ixtetia.logging.EventLogger
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.models.Timesheet
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.settings.DialogActionClickListener
import com.ixtetia.timeclock.databinding.FragmentTimeClockBinding
import com.ixtetia.timeclock.models.TimeClockMapInfoWindowAdapter
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The time clock: the employee's status with a shift or break timer, the menus that register
 * events (the end menu registers at a time the employee specifies), a map of today's events and
 * their timeline. Location, Bluetooth and permission problems are shown in an error panel that
 * disables the menus.
 */
@AndroidEntryPoint
class TimeClockFragment : Hilt_TimeClockFragment(), OnMapReadyCallback, OnActionListener {

    /**
     * Logs each permission that requestPermissions sees granted or denied.
     */
    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var prefs: IPreference

    /**
     * Supplies the current organization for onCreate and the data for the map's info window
     * adapter.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Owned by this fragment through the default factory, so it outlives a view that is destroyed
     * and recreated.
     */
    val viewModel: TimeClockViewModel by viewModels()

    /**
     * Set in onCreateView; render and the companion helpers that touch it must not run before the
     * view exists.
     */
    private lateinit var binding: FragmentTimeClockBinding
    /**
     * Outlives each view; renderTimeline pushes new item lists into it with update.
     */
    private val timelineAdapter = GroupAdapter<GroupieViewHolder>()
    private var mapView: MapView? = null
    /**
     * Null until onMapReady and again after onDestroyView; renderMap draws nothing while it is
     * null.
     */
    private var map: GoogleMap? = null
    /**
     * Its events map is replaced on every renderMap, keyed by marker position.
     */
    private var infoWindowAdapter: TimeClockMapInfoWindowAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onStart, so the view model has its ids before viewModel.onStart is called.
        viewModel.setData(
            dataManager.currentOrg.employeeId,
            dataManager.currentOrg.organizationId,
            baseActivity?.isOfflineModeActivated == true
        )
        // A token from a time clock reminder lets the events bypass the beacon check.
        arguments?.getString(ARG_AUTH_TOKEN)?.let { viewModel.addCustomAuthToken(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentTimeClockBinding.inflate(inflater, container, false)
        // Lets LiveData used by the layout follow the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerViewTimeClock.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerViewTimeClock.adapter = timelineAdapter

        // The offline banner doubles as the Sync button.
        binding.textviewOfflineActivated.setOnClickListener(TimeClockFragmentClickListener(this, 0))

        // The MapView is built in code and added to mapLayout; it needs onCreate before
        // getMapAsync.
        mapView = MapView(requireContext()).also { mapView ->
            binding.mapLayout.addView(mapView)
            mapView.onCreate(savedInstanceState)
            // onMapReady may come after the first render, which is why it redraws from the current
            // state.
            mapView.getMapAsync(this)
        }

        // These stay fixed; renderStatus only changes the start menu's label and icon.
        binding.menuEnd.label = "Forgot?"
        binding.menuEnd.drawableResource = R.drawable.ic_access_time_black_24dp

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with the next view.
        viewModel.viewState.observe(viewLifecycleOwner) { state -> render(state) }
        // Only a non-null result of consume() is handled.
        viewModel.event.observe(viewLifecycleOwner) { event -> event.consume()?.let { onEvent(it) } }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading -> loader.set(isLoading) }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The MapView gets each lifecycle call forwarded by hand, matched to the fragment's own
        // callbacks.
        mapView?.onStart()
        // Paired with viewModel.onStop in onStop.
        viewModel.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        baseActivity?.setCurrentScreen(TAG, "Time Clock")
    }

    override fun onPause() {
        // Pause and stop are passed to the map before super, the reverse of the start and resume
        // order.
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        viewModel.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        // The map belongs to the destroyed view, so both references are dropped; a renderMap
        // before the next onMapReady then returns early.
        mapView?.onDestroy()
        mapView = null
        map = null
        super.onDestroyView()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Starts with no events; the renderMap call below, and each later one, fills them in.
        infoWindowAdapter = TimeClockMapInfoWindowAdapter(requireContext(), dataManager, emptyMap()).also {
            map.setInfoWindowAdapter(it)
        }
        // A state that arrived before the map was ready is drawn now.
        viewModel.viewState.value?.let { renderMap(it.mapMarkerItems) }
    }

    // ========== TIMELINE ============================================================================================

    override fun onContentClicked(self: TimelineItem) {
        onTimelineItemClicked(self)
    }

    override fun onHeaderClicked(self: TimelineItem) {
        onTimelineItemClicked(self)
    }

    /**
     * Selecting the selected item again clears the selection, so every event shows on the map.
     */
    private fun onTimelineItemClicked(self: TimelineItem) {
        val selected = viewModel.viewState.value?.selectedTimelineItem
        // Example: with item A selected, tapping A sends null and tapping B sends B.
        viewModel.onTimelineContentSelected(if (selected == self.item) null else self.item)
    }

    // ========== STATE ===============================================================================================

    private fun render(state: TimeClockViewModel.ViewState) {
        binding.textEmployeeName.text = state.employeeName
        when (val photoState = state.photoState) {
            TimeClockViewModel.ViewState.PhotoState.DefaultImage -> BindingExtensions.setProfileImage(binding.imageEmployee, null as String?)
            is TimeClockViewModel.ViewState.PhotoState.ProfileImage -> BindingExtensions.setProfileImage(binding.imageEmployee, photoState.uri)
        }
        // This reads the view model's current mode check, not a field of the state.
        binding.textviewOfflineActivated.visibility = if (viewModel.isInOfflineMode()) View.VISIBLE else View.GONE

        renderStatus(state.status)
        // Whether the warning line shows depends on the status, separately from the beacon state.
        renderBeaconState(state.beaconState, state.status.showBeaconWarning)
        renderError(state.errorState)
        renderTimeline(state)
        renderMap(state.mapMarkerItems)
        // Handled last, after the screen reflects the new state.
        renderCamera(state.cameraState)
    }

    private fun renderStatus(status: TimeClockViewModel.ViewState.Status) {
        // Each branch sets both visibility groups and both duration rows, so no layout is left
        // over from the previous status.
        when (status) {
            is TimeClockViewModel.ViewState.Status.Off -> {
                binding.textStatus.text = TimeClockEventType.ClockOff.pastTenseDisplayValue
                binding.groupOff.visibility = View.VISIBLE
                binding.groupOn.visibility = View.GONE
                binding.layoutBreakDuration.visibility = View.GONE
                // The last shift's length is shown while off, when there was one.
                val shiftDuration = status.shiftDuration
                if (shiftDuration != null) {
                    binding.layoutShiftDuration.visibility = View.VISIBLE
                    // While off, the shift length is drawn as a fixed value, not a running time.
                    binding.textShiftDuration.setStaticTime(shiftDuration)
                } else {
                    binding.layoutShiftDuration.visibility = View.GONE
                }
                binding.menuStart.label = TimeClockEventType.ClockOn.displayValue
                binding.menuStart.drawableResource = TimeClockEventType.getIcon(TimeClockEventType.ClockOn)
                // Example: canClockOn true and canChangeDuties false gives [ClockOn]; with both
                // false the list is empty and setMenuItems hides both menus.
                setMenuItems(
                    listOfNotNull(
                        TimeClockEventType.ClockOn.takeIf { status.canClockOn },
                        TimeClockEventType.ChangeDuty.takeIf { status.canChangeDuties }
                    )
                )
            }
            is TimeClockViewModel.ViewState.Status.Working -> {
                binding.textStatus.text = "Working"
                binding.groupOff.visibility = View.GONE
                binding.groupOn.visibility = View.VISIBLE
                binding.layoutShiftDuration.visibility = View.VISIBLE
                binding.layoutBreakDuration.visibility = View.GONE
                // If toDate returns null, the row keeps whatever time it had before.
                status.clockOnTime.toDate()?.let { binding.textShiftDuration.time = it.time }
                binding.menuStart.label = TimeClockEventType.ClockOff.displayValue
                binding.menuStart.drawableResource = TimeClockEventType.getIcon(TimeClockEventType.ClockOff)
                // Clock off is always offered while working; break and change duties depend on the
                // flags.
                setMenuItems(
                    listOfNotNull(
                        TimeClockEventType.ClockOff,
                        TimeClockEventType.StartBreak.takeIf { status.canBreak },
                        TimeClockEventType.ChangeDuty.takeIf { status.canChangeDuties }
                    )
                )
            }
            is TimeClockViewModel.ViewState.Status.OnBreak -> {
                binding.textStatus.text = "On Break"
                binding.groupOff.visibility = View.GONE
                binding.groupOn.visibility = View.VISIBLE
                binding.layoutShiftDuration.visibility = View.VISIBLE
                binding.layoutBreakDuration.visibility = View.VISIBLE
                status.clockOnTime.toDate()?.let { binding.textShiftDuration.time = it.time }
                // The break row is given its own start time, so both rows show values while on a
                // break.
                status.startBreakTime.toDate()?.let { binding.textBreakDuration.time = it.time }
                binding.menuStart.label = TimeClockEventType.EndBreak.displayValue
                binding.menuStart.drawableResource = TimeClockEventType.getIcon(TimeClockEventType.EndBreak)
                // Ending the break comes first, then clock off, which stays offered during a
                // break.
                setMenuItems(
                    listOfNotNull(
                        TimeClockEventType.EndBreak,
                        TimeClockEventType.ClockOff,
                        TimeClockEventType.ChangeDuty.takeIf { status.canChangeDuties }
                    )
                )
            }
        }
    }

    /**
     * The start menu registers events now; the end menu offers the same events at a time the
     * employee specifies.
     */
    private fun setMenuItems(eventTypes: List<TimeClockEventType>) {
        val hasItems = eventTypes.isNotEmpty()
        binding.menuStart.visibility = if (hasItems) View.VISIBLE else View.GONE
        binding.menuEnd.visibility = if (hasItems) View.VISIBLE else View.GONE
        // With no items both menus are hidden, and their old items are left in place.
        if (!hasItems) return
        binding.menuStart.setMenuItems(eventTypes.map { menuItem(it, false) }, true)
        binding.menuEnd.setMenuItems(eventTypes.map { menuItem(it, true) }, false)
    }

    private fun menuItem(eventType: TimeClockEventType, forgotEnabled: Boolean): RadialMenu.MenuItem {
        // The end menu uses the forgot wording for the same event type.
        val text = if (forgotEnabled) eventType.forgotDisplayValue else eventType.displayValue
        // The click passes forgotEnabled on, so both menus call the same view model method and
        // differ only in that flag.
        return RadialMenu.MenuItem(text, TimeClockEventType.getIcon(eventType)) {
            when (eventType) {
                TimeClockEventType.ClockOn -> viewModel.onClockOnClicked(forgotEnabled)
                TimeClockEventType.ClockOff -> viewModel.onClockOffClicked(forgotEnabled)
                TimeClockEventType.StartBreak -> viewModel.onStartBreakClicked(forgotEnabled)
                TimeClockEventType.EndBreak -> viewModel.onFinishBreakClicked(forgotEnabled)
                TimeClockEventType.ChangeDuty -> viewModel.onChangeDutiesClicked(forgotEnabled)
            }
        }
    }

    private fun renderBeaconState(beaconState: TimeClockViewModel.ViewState.BeaconState, showBeaconWarning: Boolean) {
        val text = when (beaconState) {
            // NotRequired hides the first beacon line altogether.
            TimeClockViewModel.ViewState.BeaconState.NotRequired -> null
            TimeClockViewModel.ViewState.BeaconState.Found -> "Beacon found"
            TimeClockViewModel.ViewState.BeaconState.NotFound -> "Beacon not found"
        }
        binding.textBeaconStateA.text = text
        binding.textBeaconStateA.visibility = if (text != null) View.VISIBLE else View.GONE
        binding.textBeaconStateB.text = "Your current duties require the beacon to be in range"
        binding.textBeaconStateB.visibility = if (showBeaconWarning) View.VISIBLE else View.GONE
    }

    private fun renderError(errorState: TimeClockViewModel.ErrorState) {
        // Each error gives a title, a message and, where the user can act on it, a button.
        val error: Triple<String, String, Pair<String, View.OnClickListener>?>? = when (errorState) {
            // Ok gives null, which hides the panel and enables the menus below.
            TimeClockViewModel.ErrorState.Ok -> null
            TimeClockViewModel.ErrorState.ResolvingLocation -> Triple(
                "Resolving Location", "Waiting for an accurate location", null
            )
            TimeClockViewModel.ErrorState.LocationDisabled -> Triple(
                "Location Disabled", "TimeClock requires high accuracy location to be enabled",
                "Settings" to TimeClockTimeClickListener(this, 0)
            )
            TimeClockViewModel.ErrorState.BluetoothDisabled -> Triple(
                "Bluetooth Disabled", "TimeClock requires Bluetooth to be enabled",
                "Enable" to TimeClockFragmentClickListener(this, 1)
            )
            TimeClockViewModel.ErrorState.LocationPermissionDenied -> Triple(
                "Precise Location Required", "TimeClock requires a precise location to function",
                "Allow" to TimeClockTimeClickListener(this, 1)
            )
            TimeClockViewModel.ErrorState.BluetoothPermissionDenied -> Triple(
                "Bluetooth Permission Required", "TimeClock requires access to Bluetooth and Nearby Devices to function",
                "Allow" to TimeClockTimeClickListener(this, 1)
            )
            TimeClockViewModel.ErrorState.LocationHardwareNotSupported -> Triple(
                "Location Not Supported", "This device does not support location services", null
            )
            TimeClockViewModel.ErrorState.BluetoothHardwareNotSupported -> Triple(
                "Bluetooth Not Supported", "Bluetooth LE is not supported on this device", null
            )
            TimeClockViewModel.ErrorState.MockLocationDetected -> Triple(
                "Mock Location Detected", "TimeClock cannot be used while a mock location is active", null
            )
            is TimeClockViewModel.ErrorState.NetworkError -> Triple(
                errorState.error.title?.toString() ?: "Error", errorState.error.message.orEmpty(),
                "Retry" to TimeClockFragmentClickListener(this, 2)
            )
            is TimeClockViewModel.ErrorState.ApplicationError -> Triple(
                "Error", errorState.message,
                "Retry" to TimeClockFragmentClickListener(this, 2)
            )
            TimeClockViewModel.ErrorState.BeaconNotFound -> Triple(
                "Beacon Not Found", "Move closer to your workplace beacon to use TimeClock", null
            )
        }

        binding.layoutError.visibility = if (error != null) View.VISIBLE else View.GONE
        // Any error disables both menus, so no event can be registered while the panel shows.
        binding.menuStart.isEnabled = error == null
        binding.menuEnd.isEnabled = error == null
        // With no error, the last title, message and button stay in the hidden panel.
        if (error == null) return
        binding.textErrorTitle.text = error.first
        binding.textErrorMessage.text = error.second
        val action = error.third
        // Errors without an action hide the button.
        binding.buttonErrorAction.visibility = if (action != null) View.VISIBLE else View.GONE
        binding.buttonErrorAction.text = action?.first
        // A null listener removes the previous error's click action.
        binding.buttonErrorAction.setOnClickListener(action?.second)
    }

    private fun renderTimeline(state: TimeClockViewModel.ViewState) {
        // An item is marked selected when it equals selectedTimelineItem.
        timelineAdapter.update(
            state.timelineItems.map { item -> TimelineItem(item, this, item == state.selectedTimelineItem) }
        )
    }

    private fun renderMap(events: List<Timesheet.TimesheetTimeClockEvent>) {
        // No map yet means nothing is drawn; onMapReady calls this again later.
        val map = this.map ?: return
        // Clears earlier markers, so every state draws the full set from scratch.
        map.clear()
        // Events with no location, or a location missing either coordinate, get no marker and no
        // info window entry.
        val markers = events.mapNotNull { event ->
            val location = event.location ?: return@mapNotNull null
            val latitude = location.latitude ?: return@mapNotNull null
            val longitude = location.longitude ?: return@mapNotNull null
            LatLng(latitude, longitude) to event
        }
        // Example: two events at the same LatLng both get markers, but toMap keeps only the later
        // one for that position.
        infoWindowAdapter?.events = markers.toMap()
        markers.forEach { (latLng, event) ->
            map.addMarker(MarkerOptions().position(latLng).title(event.getEventActionTitle()))
        }
        // With no markers the camera is left where it is.
        if (markers.isEmpty()) return
        // Each marker position is added to one builder, so the bounds cover every marker.
        val bounds = markers.fold(LatLngBounds.builder()) { builder, (latLng, _) -> builder.include(latLng) }.build()
        // The camera can only fit the bounds once the map has its size.
        map.setOnMapLoadedCallback(TimeClockMapReadyCallback(this, map, bounds))
    }

    /**
     * The camera flags are consumed here, so a later state does not ask again.
     */
    private fun renderCamera(cameraState: TimeClockViewModel.ViewState.CameraState) {
        if (cameraState.requestPermission) {
            cameraState.requestPermission = false
            // The flag is cleared before the request, so a state delivered during the request does
            // not ask again.
            requestCameraPermission()
        }
        if (cameraState.loadCamera) {
            cameraState.loadCamera = false
            // A sheet already shown under this tag is left alone, so only one is open at a time.
            if (childFragmentManager.findFragmentByTag(CameraBottomSheetFragment.getTAG()) == null) {
                // The captured bitmap is compressed to JPEG at quality 90 and the bytes go to
                // onImageSaved; the callback then returns true.
                CameraBottomSheetFragment.newInstance(
                    viewModel.cameraService,
                    false,
                    onDismiss = {},
                    onImageCaptured = { bitmap ->
                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        viewModel.onImageSaved(stream.toByteArray())
                        true
                    }
                ).show(childFragmentManager, CameraBottomSheetFragment.getTAG())
            }
        }
    }

    /**
     * A null result is a refused camera request: it can then only be granted in the settings.
     */
    fun handleCameraPermission(result: PermissionResult?) {
        if (result != null) {
            // A non-null result goes to OnCameraPermissionGranted.
            OnCameraPermissionGranted(this).invoke(result)
        } else {
            // Settings opens this app's details page, and its result goes to
            // CameraSettingsActivityResult.
            AlertDialog.Builder(requireContext())
                .setTitle("Camera Permission Required")
                .setMessage("TimeClock requires access to the camera to take your photo")
                .setPositiveButton("Settings") { _, _ -> openSettings(appSettingsIntent(), CameraSettingsActivityResult(this)) }
                .setNegativeButton("Cancel", DialogActionClickListener(2))
                .show()
        }
    }

    // ========== EVENTS ==============================================================================================

    private fun onEvent(event: TimeClockViewModel.UiEvent) {
        // Every UiEvent type has a branch here; each ends in a dialog, a message, a permission
        // request, navigation or a new activity.
        when (event) {
            is TimeClockViewModel.UiEvent.NavigationDialog -> showNavigation(event)
            is TimeClockViewModel.UiEvent.SpecifyTimeAlert -> showSpecifyTimeDialog(event)
            is TimeClockViewModel.UiEvent.DurationAlert -> AlertDialog.Builder(requireContext())
                .setTitle(event.eventType.displayValue)
                .setMessage("Your last event was a long time ago. Continue, or specify the time of this event?")
                .setPositiveButton("Continue", TimeClockDialogActionListener(0, event.onContinue))
                .setNegativeButton("Specify Time", TimeClockDialogListener(0, this))
                .setNeutralButton("Cancel", DialogActionClickListener(2))
                .show()
            // The activity is finished after login is started, so back does not return to this
            // screen.
            TimeClockViewModel.UiEvent.RequestLoginActivity -> {
                startActivity(LoginActivity.newIntent(requireContext()))
                activity?.finish()
            }
            // Bluetooth is turned on through the system request screen, and its result goes to
            // ErrorStateSettingsActivityResult.
            TimeClockViewModel.UiEvent.RequestEnableBluetooth ->
                openSettings(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ErrorStateSettingsActivityResult(this))
            TimeClockViewModel.UiEvent.NotifyOfReauthentication -> AlertDialog.Builder(requireContext())
                .setTitle("Session Expired")
                .setMessage("Please log in again to continue")
                .setPositiveButton("Log In", TimeClockDialogListener(1, this))
                .setNegativeButton("Cancel", DialogActionClickListener(2))
                .show()
            is TimeClockViewModel.UiEvent.ErrorMessage ->
                showMessage(event.message ?: event.error?.message ?: "An application error occurred", MessageType.NEGATIVE)
            is TimeClockViewModel.UiEvent.RegistrationFail ->
                showMessage(event.message ?: "The event could not be registered", MessageType.NEGATIVE)
            is TimeClockViewModel.UiEvent.RegistrationSuccess ->
                showMessage(event.eventType.registrationDisplayValue, MessageType.POSITIVE)
            is TimeClockViewModel.UiEvent.RequestDeniedPermission -> {
                // Confirming requests the same permissions again; declining only shows a message.
                val onExplanation: (Boolean) -> Unit = { confirmed ->
                    if (confirmed) requestPermissions(event.permissions) else showMessage("Permission denied", MessageType.NEGATIVE)
                }
                // The explanation dialog both requests again and reports a refusal through
                // onExplanation.
                AlertDialog.Builder(requireContext())
                    .setTitle(event.title)
                    .setMessage(event.message)
                    .setPositiveButton("OK", TimeClockDialogListener(3, onExplanation))
                    .setNegativeButton("Cancel", TimeClockDialogActionListener(1, onExplanation))
                    .show()
            }
            is TimeClockViewModel.UiEvent.RequestGoToSettings -> AlertDialog.Builder(requireContext())
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton("Settings", TimeClockDialogActionListener(3, event.runtimePermission))
                .setNegativeButton("Cancel", TimeClockDialogActionListener(2, this))
                .show()
            is TimeClockViewModel.UiEvent.RequestPermissions -> requestPermissions(event.permissions)
        }
    }

    private fun requestPermissions(permissions: List<String>) {
        // Granted permissions are logged as granted, and both denied kinds as denied; then the
        // whole result goes to the view model.
        val onResult: (PermissionResult) -> Unit = { result ->
            result.accepted.forEach { eventLogger.permissionGranted(it) }
            (result.denied + result.foreverDenied).forEach { eventLogger.permissionDenied(it) }
            viewModel.onPermissionResults(result)
        }
        // The same handler is given for acceptance and for decline, so the view model hears back
        // in both cases.
        askPermission(*permissions.toTypedArray(), acceptedblock = onResult).onDeclined(onResult)
    }

    /**
     * Change duties asks for the shift information first when the employee is on shift and there
     * are assets or custom fields to fill in; otherwise the duties are picked at once.
     */
    private fun showNavigation(event: TimeClockViewModel.UiEvent.NavigationDialog) {
        val repository = event.timeClockRepository
        val onComplete = OnNavigationComplete(this, event.eventType, event.forgotEnabled)
        // A null state counts as on shift, because null is not Status.Off.
        val isOnShift = viewModel.viewState.value?.status !is TimeClockViewModel.ViewState.Status.Off
        // Shift information exists when there are cached assets or a custom field schema.
        val hasShiftInformation = repository.getCachedAssets().isNotEmpty() || repository.getCustomFieldSchema().isNotEmpty()
        val runnable = if (isOnShift && hasShiftInformation) {
            // Falls back to the current time when there is no cached employee, no clock-on time,
            // or it cannot be parsed.
            val clockOnTime = repository.getCachedEmployee()?.lastClockOnTime?.toDate()?.time ?: Date().time
            ShowNavigationRunnable(
                this, repository, listOf(TimeClockShiftInformationFragment.TAG), event.eventType, clockOnTime,
                WorkOrderLookup(this), event.projects, event.filteredProjects, onComplete
            )
        } else {
            ShowChangeDutiesRunnable(
                listOf(ChangeDutiesFragment.TAG), WorkOrderLookup(this), event.projects, event.filteredProjects,
                repository.getTimeClockWorkScheduleData(), onComplete, this
            )
        }
        // Posting to the view runs the navigation in a later pass of the main thread's queue, not
        // inside this observer call.
        requireView().post(runnable)
    }

    /**
     * The employee picks the time of day, today, that the event happened.
     */
    private fun showSpecifyTimeDialog(event: TimeClockViewModel.UiEvent.SpecifyTimeAlert) {
        // Starts at now, so the picker opens on the current hour and minute, shown in 12-hour
        // form.
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
                calendar.set(Calendar.MINUTE, minute)
                // Only hour, minute and second change, so the date stays today; at 14:05:37.250,
                // picking 9:30 gives 09:30:00.250 today.
                calendar.set(Calendar.SECOND, 0)
                event.onContinue(calendar.time.toServerDateTime())
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            false
        ).apply { setTitle(event.eventType.forgotDisplayValue) }.show()
    }

    /**
     * Points at this app's own details page in system settings.
     */
    private fun appSettingsIntent() =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null))

    private fun openSettings(intent: Intent, onResult: ResultLauncher.ActivityLauncher.OnActivityResult) {
        ResultLauncher.ActivityLauncher(requireContext()).launch(intent, onResult)
    }

    /**
     * Static helpers that take their target, the fragment or a callback, as the first argument;
     * the view, dialog and which arguments are not used, except by ignoreDialog.
     */
    companion object {
        const val TAG = "TimeClockFragment"
        /**
         * Bundle key that newInstance writes and onCreate reads.
         */
        private const val ARG_AUTH_TOKEN = "authToken"

        /**
         * [authToken] is the token of a time clock reminder; events sent with it bypass the
         * beacon check.
         */
        @JvmStatic
        fun newInstance(authToken: String? = null) = TimeClockFragment().apply {
            // A null token is still put into the bundle; getString then gives null and onCreate
            // skips it.
            arguments = Bundle().apply { putString(ARG_AUTH_TOKEN, authToken) }
        }

        @JvmStatic
        fun onSyncClicked(fragment: TimeClockFragment, view: View) {
            fragment.viewModel.syncOfflineTimeClock()
        }

        @JvmStatic
        fun enableBluetooth(fragment: TimeClockFragment, view: View) {
            fragment.viewModel.onEnableBluetoothClicked()
        }

        /**
         * Refreshes the services and loads the employee again.
         */
        @JvmStatic
        fun retryPermissionCheck(fragment: TimeClockFragment, view: View) {
            fragment.viewModel.onStart()
        }

        @JvmStatic
        fun checkPermissions(fragment: TimeClockFragment, view: View) {
            // Asks the view model to check the permissions again.
            fragment.viewModel.onCheckPermissions()
        }

        @JvmStatic
        fun openLocationSettings(fragment: TimeClockFragment, view: View) {
            // The result of the location settings screen goes to ErrorStateSettingsActivityResult.
            fragment.openSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ErrorStateSettingsActivityResult(fragment))
        }

        @JvmStatic
        fun openLocationSettingsFromPermissionDialog(fragment: TimeClockFragment, dialog: DialogInterface, which: Int) {
            // Opens the same location settings screen as openLocationSettings, from a dialog
            // button.
            fragment.openSettings(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), ErrorStateSettingsActivityResult(fragment))
        }

        /**
         * Opens the end menu, whose events are registered at a time the employee specifies.
         */
        @JvmStatic
        fun showEndMenu(fragment: TimeClockFragment, dialog: DialogInterface, which: Int) {
            // Reads binding, so it needs the fragment's view to exist.
            fragment.binding.menuEnd.showCircleMenu()
        }

        @JvmStatic
        fun reauthenticate(fragment: TimeClockFragment, dialog: DialogInterface, which: Int) {
            fragment.viewModel.onReauthenticate()
        }

        @JvmStatic
        fun onExplanationConfirmed(onResult: Function1<Boolean, Unit>, dialog: DialogInterface, which: Int) {
            // Reports the explanation as confirmed, which leads to a new permission request.
            onResult(true)
        }

        @JvmStatic
        fun onExplanationDeclined(onResult: Function1<Boolean, Unit>, dialog: DialogInterface, which: Int) {
            // Reports the explanation as declined, which leads to the denied message.
            onResult(false)
        }

        /**
         * Runs the stored continuation, which goes on with the event.
         */
        @JvmStatic
        fun invokeOnContinue(onContinue: Function0<Unit>, dialog: DialogInterface, which: Int) {
            onContinue()
        }

        @JvmStatic
        fun showPermissionDenied(fragment: TimeClockFragment, dialog: DialogInterface, which: Int) {
            fragment.showMessage("Permission denied", MessageType.NEGATIVE)
        }

        @JvmStatic
        fun openAppSettings(runtimePermission: RuntimePermission, dialog: DialogInterface, which: Int) {
            // Leaves it to RuntimePermission to open the settings screen.
            runtimePermission.goToSettings()
        }

        @JvmStatic
        fun ignoreDialog(dialog: DialogInterface, which: Int) {
            // Only closes the dialog.
            dialog.dismiss()
        }

        @JvmStatic
        fun moveCameraToBounds(fragment: TimeClockFragment, map: GoogleMap, bounds: LatLngBounds, padding: Int) {
            // The padding, in pixels, is kept on every side of the bounds.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding))
        }
    }
}
