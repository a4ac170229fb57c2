/*
 * Shows one employee's unavailable dates in a list split into upcoming and past sections, and acts
 * as the view half of a presenter pair. The presenter pushes data and UI state in through the
 * contract methods. Taps on items, the add button and the shared floating save button go back out
 * to presenter calls. Date and time pickers collect values and hand them to the presenter, which
 * then calls back with updated entries. The changesMade flag is set and cleared only through
 * showSaveButton and hideSaveButton, and it decides whether leaving the screen through the drawer
 * or back press triggers a prompt.
 */
package com.zalnevan.fragments.availability

import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.color
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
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
import com.ixtetia.models.EmployeeAvailability.DateAvailability
import com.ixtetia.models.EmployeeAvailability.Period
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
import java.util.GregorianCalendar
import javax.inject.Inject

/**
 * Hilt injects the lateinit services when the fragment attaches, so the lazy presenter, which
 * reads webService, must not be touched before then.
 */
@AndroidEntryPoint
class UnavailableDatesFragment : Hilt_UnavailableDatesFragment(), UnavailableDatesContract.View {

    companion object {
        val TAG = UnavailableDatesFragment::class.java.simpleName
        private const val ARG_EMPLOYEE_ID = "employee_id"
        private const val ARG_CAN_EDIT = "can_edit"

        /**
         * Both arguments are required in practice: the presenter reads the employee id with !!, so
         * a fragment created without this factory crashes the first time the presenter is used.
         */
        fun newInstance(employeeId: String, hasEditPermissions: Boolean): UnavailableDatesFragment {
            return UnavailableDatesFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_EMPLOYEE_ID, employeeId)
                    putBoolean(ARG_CAN_EDIT, hasEditPermissions)
                }
            }
        }
    }

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider
    @Inject
    lateinit var webService: WebService
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Built on first access, normally from onResume, once injection and arguments are in place;
     * the same instance is reused for the fragment's lifetime.
     */
    override val presenter: UnavailableDatesContract.Presenter by lazy {
        UnavailableDatesPresenter(
                view = this,
                model = UnavailableDatesModel(webService),
                employeeId = arguments?.getString(ARG_EMPLOYEE_ID)!!,
                baseSchedulerProvider = baseSchedulerProvider
        )
    }

    /**
     * The button lives in the host activity's layout, not this fragment's. The first access, from
     * onPause or showSaveButton, restyles it as a green check that saves. The !! throws if the
     * activity has no R.id.fab or the fragment is detached.
     */
    private val fab by lazy {
        activity?.findViewById<FloatingActionButton>(R.id.fab)!!.apply {
            backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.ixtetia_green_1))
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_black_24dp))
            setOnClickListener(::onSaveButtonClick)
        }
    }

    /**
     * A missing key reads as false, but a null arguments bundle throws IllegalArgumentException.
     */
    private val canEdit: Boolean by lazy {
        requireNotNull(arguments) {
            "missing argument: ARG_EDIT_PERMISSIONS"
        }.getBoolean(ARG_CAN_EDIT, false)
    }

    /**
     * The adapter and both sections are created with the fragment, not the view, so they keep
     * their items when the view is recreated.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val upcomingSection = Section()
    private val pastSection = Section()

    private lateinit var binding: FragmentAvailabilityBinding
    private var unavailableDateItems = setOf<UnavailableDateItem>()
    /**
     * True only between showSaveButton and hideSaveButton; checkForChanges does nothing while it
     * is false.
     */
    private var changesMade = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        upcomingSection.setHeader(HeaderItem(text = "Upcoming Dates", showTopDivider = false))
        pastSection.setHeader(HeaderItem(text = "Past Dates", showTopDivider = true))
        // The past section also gets a divider-only footer to close off the list.
        pastSection.setFooter(HeaderItem(showTopDivider = true))

        // This keeps a header from appearing over an empty section, for example no past dates.
        upcomingSection.setHideWhenEmpty(true)
        pastSection.setHideWhenEmpty(true)

        // The order of adding fixes the order on screen, so upcoming dates come first.
        groupAdapter.apply {
            add(upcomingSection)
            add(pastSection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAvailabilityBinding.inflate(inflater, container, false).apply {
            recyclerViewAvailability.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = groupAdapter
            }
            // When editing is not allowed, the add button keeps the visibility set by the layout
            // and gets no click handler.
            if (canEdit) {
                buttonAddDate.apply {
                    visibility = View.VISIBLE
                    setOnClickListener(::onAddDateButtonClick)
                }
            }
            emptyStateAvailability.apply {
                emptyStateImage.setImageResource(R.drawable.ic_calendar_remove_black_24dp)
                emptyStateText.text = "You have not added any unavailable dates"
            }
        }
        return binding.root
    }

    override fun onDrawerState(drawerState: DrawerState) {
        if (drawerState == DrawerState.OPENED) {
            checkForChanges()
        }
    }

    override fun onBackPressed() {
        checkForChanges()
    }

    /**
     * The FAB is shared with the activity, so it is hidden here so it does not stay on other
     * screens; the presenter is stopped here and started again in onResume.
     */
    override fun onPause() {
        super.onPause()
        fab.hide()
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Unavailable Dates")
        presenter.onStart()
    }

    override fun showUnavailableDates(dateAvailabilities: List<DateAvailability>) {
        // The list is sorted newest commencement first before partition, and partition keeps that
        // order, so both sections list the latest dates first. Entries with a null ceaseDate
        // always land in past.
        val todaysDate = Calendar.getInstance().toServerDate()
        // Dates that end today or later count as upcoming
        val (upcomingAvailability, pastAvailability) = dateAvailabilities
                .sortedByDescending { it.commencementDate }
                .partition { dateAvailability ->
                    dateAvailability.ceaseDate?.let { it >= todaysDate } ?: false
                }

        // Each item gets its own listener when editing is allowed. Otherwise the listener is null,
        // so item taps reach no presenter method.
        val upcomingAvailabilityItems = upcomingAvailability.map { dateAvailability ->
            UnavailableDateItem(
                    dateAvailability = dateAvailability,
                    onInteractionListener = when (canEdit) {
                        true -> onItemInteractionListener()
                        false -> null
                    }
            )
        }

        val pastAvailabilityItems = pastAvailability.map { dateAvailability ->
            UnavailableDateItem(
                    dateAvailability = dateAvailability,
                    onInteractionListener = when (canEdit) {
                        true -> onItemInteractionListener()
                        false -> null
                    }
            )
        }

        // Groupie's Section.update diffs the new list against the shown one and animates only the
        // changed rows.
        upcomingSection.update(upcomingAvailabilityItems)
        pastSection.update(pastAvailabilityItems)

        // This is replaced on every refresh so that updateAvailability only searches the items
        // currently shown.
        unavailableDateItems = (upcomingAvailabilityItems + pastAvailabilityItems).toSet()
    }

    override fun updateEmptyState(shouldShow: Boolean) {
        binding.emptyStateAvailability.root.visibility = when (shouldShow) {
            true -> View.VISIBLE
            false -> View.GONE
        }
    }

    fun onAddDateButtonClick(view: View) {
        presenter.onAddDateClicked()
    }

    /**
     * The event is logged on every tap, whatever the save result turns out to be.
     */
    fun onSaveButtonClick(view: View) {
        presenter.onSaveClicked()
        eventLogger.unavailableDatesUpdated()
    }

    override fun showMessage(message: String, type: MessageType) {
        // Presenter callbacks can arrive after the view is gone, and requireView would then throw.
        if (view == null || !isAdded) return

        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        // The apply block runs on the snackbar's context so the color extension resolves colours
        // there. Any other message type keeps the default snackbar background.
        snackbar.context.apply {
            when (type) {
                MessageType.NEUTRAL -> snackbar.view.setBackgroundColor(color(R.color.colorPrimary))
                MessageType.POSITIVE -> snackbar.view.setBackgroundColor(color(R.color.ixtetia_green_1))
                MessageType.NEGATIVE -> snackbar.view.setBackgroundColor(color(R.color.ixtetia_red_1))
                else -> {}
            }
        }
        snackbar.show()
    }

    /**
     * The pickers are chained: the start date opens the finish picker with that date as its
     * minimum. The presenter is called only once both are chosen, so cancelling either picker
     * sends nothing.
     */
    override fun showDateRangePicker(dateAvailability: DateAvailability) {
        showStartDatePicker(dateAvailability) { startDate ->
            val commencementDateTimeInMillis = startDate.toCalendar()?.timeInMillis
            showFinishDatePicker(dateAvailability, commencementDateTimeInMillis) { finishDate ->
                presenter.onDateRangeSet(dateAvailability, startDate, finishDate)
            }
        }
    }

    override fun showEditTimePeriodPicker(
        dateAvailability: DateAvailability,
        timePeriods: List<Period>
    ) {
        // showing needs parentFragmentManager, which throws when the fragment is not attached.
        if(isAdded) {
            TimePeriodPickerDialog.newInstance(
                    type = TimePeriodPickerDialog.Type.UnavailableDates(dateAvailability, presenter),
                    mode = TimePeriodPickerDialog.MODE_EDIT,
                    timePeriods = timePeriods
            ).show(parentFragmentManager, null)
        }
    }

    override fun showNetworkError(networkError: NetworkError) {
        NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(networkError)
                .show(requireContext())
    }

    override fun showRemoveTimePeriodPicker(
        dateAvailability: DateAvailability,
        timePeriods: List<Period>
    ) {
        if(isAdded) {
            TimePeriodPickerDialog.newInstance(
                    type = TimePeriodPickerDialog.Type.UnavailableDates(dateAvailability, presenter),
                    mode = TimePeriodPickerDialog.MODE_DELETE,
                    timePeriods = timePeriods
            ).show(parentFragmentManager, null)
        }
    }

    /**
     * A null timePeriod opens an empty picker for a new period; otherwise the existing period
     * pre-fills it. Only hour and minute from Calendar.getInstance are used, so today's date has
     * no effect. For example, 9:05 to 17:30 becomes "09:05:00" and "17:30:00".
     */
    override fun showTimePicker(dateAvailability: DateAvailability, timePeriod: Period?) {
        TimeRangePicker.newInstance(
            onTimeRangeSetListener = object : TimeRangePicker.OnTimeRangeSetListener {
                override fun onTimeRangeSet(
                    startHour: Int,
                    startMinute: Int,
                    endHour: Int,
                    endMinute: Int
                ) {
                    val startTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, startHour)
                        set(Calendar.MINUTE, startMinute)
                    }.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")
                    val endTime = Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, endHour)
                        set(Calendar.MINUTE, endMinute)
                    }.time.toStringWithFormat(DateFormat.Custom, "HH:mm:00")
                    presenter.onTimeSet(dateAvailability, timePeriod, startTime, endTime)
                }
            },
            initialTime = timePeriod?.let { period ->
                val start = Calendar.getInstance().withDate(period.startTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex))
                val end = Calendar.getInstance().withDate(period.endTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex))
                TimeRange(start[Calendar.HOUR_OF_DAY], start[Calendar.MINUTE], end[Calendar.HOUR_OF_DAY], end[Calendar.MINUTE])
            }
        ).show(activity)
    }

    /**
     * Items are matched by data equality with the old value, and only the first match is updated;
     * if none matches, nothing changes. The STATUS payload lets the item rebind just its status
     * instead of the whole row.
     */
    override fun updateAvailability(
        old: DateAvailability,
        new: DateAvailability
    ) {
        unavailableDateItems.firstOrNull { it.dateAvailability == old }?.also { item ->
            item.dateAvailability = new
            item.notifyChanged(UnavailableDateItem.Payload.STATUS)
        }
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    /**
     * A new listener object is made for each item; each callback only forwards the tapped entry to
     * the matching presenter method.
     */
    private fun onItemInteractionListener(): UnavailableDateItem.OnInteractionListener {
        return object : UnavailableDateItem.OnInteractionListener {
            override fun onAddTimeClick(dateAvailability: DateAvailability) {
                presenter.onAddTimeClicked(dateAvailability)
            }

            override fun onDateClick(dateAvailability: DateAvailability) {
                presenter.onDateClicked(dateAvailability)
            }

            override fun onItemClick(dateAvailability: DateAvailability) {
                presenter.onToggleAvailabilityClicked(dateAvailability)
            }

            override fun onRemoveTimeClick(dateAvailability: DateAvailability) {
                presenter.onRemoveLastTimeClicked(dateAvailability)
            }

            override fun onTimeClick(dateAvailability: DateAvailability) {
                presenter.onTimeClicked(dateAvailability)
            }
        }
    }

    /**
     * No prompt appears unless the fragment is attached and the presenter has flagged unsaved
     * changes. Cancelling closes the drawer, and the presenter is told to discard only when the
     * handler reports changes.
     */
    private fun checkForChanges() {
        if (context == null || !changesMade) return

        checkForUpdates(
            lhs = null,
            rhs = Any(),
            promptHandler = object : NetworkPromptHandler(requireContext()) {
                override fun cancelAction() {
                    baseActivity?.drawerHandler?.closeDrawer()
                }

                override fun discardOrNoChanges(changes: Boolean) {
                    if (changes) presenter.discardChanges()
                }
            }
        )
    }

    /**
     * Setting the override flags makes the base class send drawer and back events to onDrawerState
     * and onBackPressed, so unsaved edits get the prompt; hideSaveButton clears them again.
     */
    override fun showSaveButton() {
        changesMade = true
        shouldOverrideDrawerState = true
        shouldOverrideOnBackPressed = true
        // The visibility check skips show when the button is already showing or about to, so its
        // animation does not restart.
        if (fab.isOrWillBeHidden()) fab.show()
    }

    override fun hideSaveButton() {
        changesMade = false
        shouldOverrideDrawerState = false
        shouldOverrideOnBackPressed = false
        if (fab.isOrWillBeShown()) fab.hide()
    }

    /**
     * This falls back to today when there is no commencement date or it does not parse. Calendar
     * months and DatePickerDialog months both start at zero, so the values pass straight through;
     * March is 2 in both.
     */
    private fun showStartDatePicker(dateAvailability: DateAvailability, onStartDatePicked: (String) -> Unit) {
        val calendar = dateAvailability.commencementDate?.toCalendar()
            ?: Calendar.getInstance()

        buildDatePicker(
            year = calendar[Calendar.YEAR],
            month = calendar[Calendar.MONTH],
            dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
            title = "Start Date",
            onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                onStartDatePicked(GregorianCalendar(year, month, dayOfMonth).toServerDate())
            }
        ).show()
    }

    private fun showFinishDatePicker(dateAvailability: DateAvailability, commencementDateTimeInMillis: Long?, onFinishDatePicked: (String) -> Unit) {
        val calendar = dateAvailability.ceaseDate?.toCalendar()
            ?: Calendar.getInstance()

        buildDatePicker(
            year = calendar[Calendar.YEAR],
            month = calendar[Calendar.MONTH],
            dayOfMonth = calendar[Calendar.DAY_OF_MONTH],
            title = "Finish Date",
            onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                onFinishDatePicked(GregorianCalendar(year, month, dayOfMonth).toServerDate())
            }
        ).apply {
            // The minimum date is set only when the start date parsed into a calendar; without it
            // the finish picker has no lower limit.
            commencementDateTimeInMillis?.let { datePicker.minDate = it }
        }.show()
    }

    private fun buildDatePicker(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        title: String,
        onDateSetListener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        // requireContext throws if the fragment has been detached by the time a picker is built.
        return DatePickerDialog(requireContext(), onDateSetListener, year, month, dayOfMonth).apply {
            setTitle(title)
        }
    }
}
