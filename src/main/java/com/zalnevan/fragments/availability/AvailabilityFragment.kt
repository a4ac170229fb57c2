/*
 * Shows one employee's availability as a list with one row per day and lets users with edit rights
 * change each day's time periods. The presenter is created lazily from the fragment arguments,
 * started in onResume and stopped in onPause, and it drives the screen through the contract
 * methods below. Row taps go to the presenter through per-day listeners, and picker dialogs report
 * their results back to it. Its showSaveButton and hideSaveButton calls set changesMade and the
 * override flags, which make back presses and drawer openings ask whether to discard unsaved
 * edits.
 */
package com.zalnevan.fragments.availability

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.color
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAvailability
import com.ixtetia.models.NetworkError
import com.ixtetia.models.TimeRange
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentAvailabilityBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

/**
 * Injected fields are read only inside lazy blocks, callbacks and lifecycle methods, so none is
 * touched during construction.
 */
@AndroidEntryPoint
class AvailabilityFragment : Hilt_AvailabilityFragment(), AvailabilityContract.View {

    companion object {

        val TAG = "AvailabilityFragment"

        private const val ARG_EMPLOYEE_ID = "employee_id"
        private const val ARG_CAN_EDIT = "can_edit"

        /**
         * The fragment reads both values back from this bundle. A fragment built without them
         * fails the first time canEdit or the presenter is read.
         */
        fun newInstance(
            employeeId: String,
            hasEditPermissions: Boolean
        ): AvailabilityFragment {
            val availabilityFragment = AvailabilityFragment()
            availabilityFragment.arguments = bundleOf(
                ARG_EMPLOYEE_ID to employeeId,
                ARG_CAN_EDIT to hasEditPermissions
            )

            return availabilityFragment
        }
    }

    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Bundle.getBoolean returns false for a missing key, so the exception is thrown only when no
     * arguments bundle is set at all. A bundle without the edit flag simply yields read-only rows.
     */
    private val canEdit: Boolean by lazy {
        arguments?.getBoolean(ARG_CAN_EDIT)
            ?: throw IllegalArgumentException("missing argument: ARG_EDIT_PERMISSIONS")
    }

    /**
     * The adapter holds only mainSection, so every row, header, footer and placeholder comes from
     * that one section.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val mainSection = Section()

    /**
     * Keyed by Day.value and null until the first showAvailability call. Until then, updateDay has
     * nothing to change.
     */
    private var availabilityItems: Map<String, AvailabilityItem>? = null

    /**
     * The !! throws a NullPointerException on first access if the employee id argument is absent.
     */
    override val presenter: AvailabilityContract.Presenter by lazy {
        val availabilityModel = AvailabilityModel(webService)
        AvailabilityPresenter(
            view = this,
            model = availabilityModel,
            employeeId = arguments?.getString(ARG_EMPLOYEE_ID)!!,
            baseSchedulerProvider = baseSchedulerProvider
        )
    }

    /**
     * Gates the discard prompt in checkForChanges. Only showSaveButton sets it to true and only
     * hideSaveButton sets it back to false.
     */
    private var changesMade = false

    /**
     * The button belongs to the activity, not to this layout. It is restyled and given a save
     * listener on first access, which may happen in onPause, showSaveButton or hideSaveButton. Any
     * null from activity or the lookup throws.
     */
    private val fab: FloatingActionButton by lazy {
        activity?.findViewById<FloatingActionButton>(R.id.fab)!!.also {
            it.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    it.context,
                    R.color.ixtetia_green_1
                )
            )
            it.setImageDrawable(
                ContextCompat.getDrawable(
                    it.context,
                    R.drawable.ic_check_black_24dp
                )
            )
            it.setOnClickListener {
                presenter.onSaveClicked()
                eventLogger.availabilityUpdated()
            }
        }
    }

    /**
     * Back presses lead to a prompt only when there are unsaved changes, because checkForChanges
     * checks changesMade.
     */
    override fun onBackPressed() {
        checkForChanges()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The header is built here in onCreate, not in onCreateView, so the section survives view
        // recreation without being added to the adapter twice.
        mainSection.setHeader(HeaderItem("Availability"))
        mainSection.setFooter(HeaderItem(null, true, false))
        val placeholder = Section()
        // The placeholder shows one row per day with no availability and no listener until real
        // data replaces it.
        for (day in AvailabilityContract.Day.values()) {
            placeholder.add(AvailabilityItem(day, null, null))
        }
        mainSection.setPlaceholder(placeholder)
        groupAdapter.add(mainSection)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAvailabilityBinding.inflate(inflater, container, false)
        // The adapter is created once per fragment, so a recreated view reuses the same adapter
        // and keeps its rows.
        with(binding.recyclerViewAvailability) {
            val manager = LinearLayoutManager(this.context)
            layoutManager = manager
            adapter = groupAdapter
        }
        return binding.root
    }

    override fun onDrawerState(drawerState: DrawerState) {
        // Only an opening drawer leads to the check. Other drawer states are ignored.
        if (drawerState == DrawerState.OPENED) checkForChanges()
    }

    override fun onPause() {
        super.onPause()
        // The button is shared with the activity, so it is hidden here to keep it from showing on
        // the next screen.
        fab.hide()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("My Availability")
        presenter.onStart()
    }

    override fun showAvailability(availability: Map<String, EmployeeAvailability.DayAvailability>) {
        // A day missing from the server map gets a null dayAvailability. Rows get a listener only
        // when canEdit is true, so read-only users see the same rows without interaction.
        val items = AvailabilityContract.Day.values()
            .map { day ->
                AvailabilityItem(
                    day = day,
                    dayAvailability = availability[day.value],
                    onInteractionListener = if (canEdit) onItemInteractionListener(day) else null
                )
            }
        // The map points to the same item instances held by mainSection. This lets updateDay
        // change one row in place without rebuilding the list.
        availabilityItems = items
            .associateBy {
                it.day.value
            }

        // The placeholder is removed before the update, so the seven empty rows are replaced
        // rather than shown alongside the real ones.
        mainSection.removePlaceholder()
        mainSection.update(items)
    }

    override fun showEditTimePeriodPicker(
        day: AvailabilityContract.Day,
        timePeriods: List<EmployeeAvailability.Period>
    ) {
        // parentFragmentManager throws when the fragment is not attached, so the dialog is skipped
        // in that case.
        if (isAdded) {
            TimePeriodPickerDialog.newInstance(
                type = TimePeriodPickerDialog.Type.Availability(day, presenter),
                mode = TimePeriodPickerDialog.MODE_EDIT,
                timePeriods = timePeriods
            ).show(parentFragmentManager, null)
        }
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    override fun hideSaveButton() {
        // Clears the unsaved state, so back presses and the drawer stop asking about discarding.
        changesMade = false
        shouldOverrideDrawerState = false
        shouldOverrideOnBackPressed = false
        // The state check avoids restarting the hide animation when the button is already hidden
        // or hiding.
        if (fab.isOrWillBeShown) fab.hide()
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    override fun showMessage(message: String, type: MessageType) {
        // requireView throws when there is no view, so the message is dropped while the view is
        // absent or the fragment is detached.
        if (view != null && isAdded) {
            val snackbar =
                Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
            val context = snackbar.context
            val snackView = snackbar.view
            // Any other message type keeps the Snackbar's default background.
            when (type) {
                MessageType.NEUTRAL -> snackView.setBackgroundColor(context.color(R.color.colorPrimary))
                MessageType.POSITIVE -> snackView.setBackgroundColor(context.color(R.color.ixtetia_green_1))
                MessageType.NEGATIVE -> snackView.setBackgroundColor(context.color(R.color.ixtetia_red_1))
                else -> {}
            }
            snackbar.show()
        }
    }

    override fun showNetworkError(networkError: NetworkError) {
        // requireContext throws if this is called while the fragment is detached.
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(networkError)
            .show(requireContext())
    }

    override fun showRemoveTimePeriodPicker(
        day: AvailabilityContract.Day,
        timePeriods: List<EmployeeAvailability.Period>
    ) {
        if (isAdded) {
            TimePeriodPickerDialog.newInstance(
                type = TimePeriodPickerDialog.Type.Availability(day, presenter),
                mode = TimePeriodPickerDialog.MODE_DELETE,
                timePeriods = timePeriods
            ).show(parentFragmentManager, null)
        }
    }

    override fun showSaveButton() {
        changesMade = true
        shouldOverrideDrawerState = true
        shouldOverrideOnBackPressed = true
        if (fab.isOrWillBeHidden) fab.show()
    }

    override fun showTimePicker(day: AvailabilityContract.Day, timePeriod: EmployeeAvailability.Period?) {
        val onTimeRangeSetListener = object : TimeRangePicker.OnTimeRangeSetListener {
            override fun onTimeRangeSet(
                startHourOfDay: Int,
                startMinute: Int,
                endHourOfDay: Int,
                endMinute: Int
            ) {

                // Only the hour and minute are taken from the picker. Seconds are written as a
                // literal 00, so picking 9:30 to 17:00 sends "09:30:00" and "17:00:00". The order
                // of start and end is not checked here.
                val formattedStartTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, startHourOfDay)
                    set(Calendar.MINUTE, startMinute)
                }.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")

                val formattedEndTime = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, endHourOfDay)
                    set(Calendar.MINUTE, endMinute)
                }.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")

                // The tapped period, or null when none was given, is passed back so the presenter
                // can tell which period the new times belong to.
                presenter.onTimeSet(
                    day = day,
                    startTimeOfDay = formattedStartTime,
                    endTimeOfDay = formattedEndTime,
                    timePeriod = timePeriod
                )

            }

        }

        // Without a period, initialTime stays null and the picker opens with its own default.
        // Otherwise the stored server times are parsed into today's calendar to read their hour
        // and minute.
        val initialTime = timePeriod?.let {
            val startTime = Calendar.getInstance().withDate(
                date = it.startTimeOfDay?.parseDateUsingRegex(
                    fromRegex = DateRegex.ServerTimeRegex
                )
            )

            val endTime = Calendar.getInstance().withDate(
                date = it.endTimeOfDay?.parseDateUsingRegex(
                    fromRegex = DateRegex.ServerTimeRegex
                )
            )

            TimeRange(
                startHourOfDay = startTime.get(Calendar.HOUR_OF_DAY),
                startMinute = startTime.get(Calendar.MINUTE),
                endHourOfDay = endTime.get(Calendar.HOUR_OF_DAY),
                endMinute = endTime.get(Calendar.MINUTE)
            )

        }

        TimeRangePicker.newInstance(
            onTimeRangeSetListener = onTimeRangeSetListener,
            initialTime = initialTime
        ).show(activity = activity)
    }

    override fun updateDay(
        day: AvailabilityContract.Day,
        dayAvailability: EmployeeAvailability.DayAvailability
    ) {
        // Nothing happens before the first showAvailability call or for a day missing from the
        // map. Otherwise the row is changed in place and rebound with only the STATUS payload,
        // which avoids a full redraw of that row.
        availabilityItems?.get(day.value)?.let {
            it.dayAvailability = dayAvailability
            it.notifyChanged(AvailabilityItem.Payload.STATUS)
        }
    }

    private fun checkForChanges() {
        // The prompt appears only while edits are unsaved and a context exists. The !! is safe to
        // reach because context was checked just before.
        if (context != null && changesMade) {
            checkForUpdates(
                null,
                Any(),
                object : NetworkPromptHandler(context = context!!) {

                    override fun discardOrNoChanges(changes: Boolean) {
                        // Presenter changes are discarded only when the prompt reports that there
                        // were changes.
                        if (changes) presenter.discardChanges()
                    }

                    override fun cancelAction() {
                        // Cancelling closes the drawer, so the user stays on this screen with the
                        // edits kept.
                        baseActivity?.drawerHandler?.closeDrawer()
                    }

                }
            )
        }
    }

    /**
     * Each listener captures its day, so every callback tells the presenter which row was used.
     */
    private fun onItemInteractionListener(day: AvailabilityContract.Day) = object : AvailabilityItem.OnInteractionListener {
        override fun onAddTimeClick() {
            presenter.onAddTimeClicked(day)
        }

        override fun onItemClick() {
            presenter.onAvailabilityClicked(day)
        }

        override fun onRemoveTimeClick() {
            presenter.onRemoveLastTimeClicked(day)
        }

        override fun onTimeClick() {
            presenter.onTimeClicked(day)
        }
    }

}
