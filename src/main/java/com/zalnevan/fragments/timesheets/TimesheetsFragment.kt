/*
 * Shows one employee's timesheets, work schedule, leave and scheduled leave for a chosen day under
 * a calendar that switches between week and month mode, and serves as the view side of the
 * timesheets presenter contract. The presenter pushes per-day data through the update callbacks,
 * which merge it into five CalendarDay-keyed maps. Calendar decorators read those maps to draw
 * dots and holiday styling, and the section builders turn the selected day's entries into rows of
 * four Groupie sections. Selecting a date, resuming or picking an employee rebuilds the sections
 * from the maps, while month changes and employee picks ask the presenter for fresh data. Row and
 * button clicks open detail or leave screens through the hosting activity.
 */
package com.zalnevan.fragments.timesheets

import android.animation.LayoutTransition
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.ViewType
import com.ixtetia.filter.FilterService
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Employee
import com.ixtetia.models.EmployeeCalendar
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.PublicHoliday
import com.ixtetia.models.Timesheet
import com.ixtetia.models.interfaces.TimesheetsContract
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.timesheetdetails.TimesheetDetailsFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentTimesheetsBinding
import com.zalnevan.fragments.employeepicker.EmployeePickerView
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.teamlisting.EmployeeItem
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import io.reactivex.disposables.CompositeDisposable
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

/**
 * The presenter field must be set through setPresenter before onViewCreated runs, because the
 * lifecycle methods call it directly.
 */
@AndroidEntryPoint
class TimesheetsFragment : Hilt_TimesheetsFragment(), TimesheetsContract.View, OnDateSelectedListener {
	@Inject
	lateinit var baseSchedulerProvider: BaseSchedulerProvider
	@Inject
	lateinit var dataManager: DataManager
	@Inject
	lateinit var preferences: IPreference
	@Inject
	lateinit var filterService: FilterService
	private lateinit var binding: FragmentTimesheetsBinding
	private lateinit var calendarView: MaterialCalendarView

	/**
	 * One adapter holds all four sections, and each section's rows are replaced with
	 * Section.update rather than by resetting the adapter.
	 */
	private val groupAdapter = GroupAdapter<GroupieViewHolder>()
	
	/**
	 * All four headers are built with both flags false; init sets their order and hides them when
	 * they are empty.
	 */
	private val timesheetSection = Section().apply { setHeader(HeaderItem("TIMESHEETS", false, false)) }
	private val workScheduleSection = Section().apply { setHeader(HeaderItem("WORK SCHEDULE", false, false)) }
	private val leaveSection = Section().apply { setHeader(HeaderItem("LEAVE", false, false)) }
	private val scheduledLeaveSection = Section().apply { setHeader(HeaderItem("SCHEDULED LEAVE", false, false)) }

	/**
	 * These per-day caches are filled by the update callbacks and read by the decorators and
	 * section builders. A day with no entry shows no row and no decoration, and putAll replaces a
	 * day's list rather than appending to it.
	 */
	private val holidayMap = mutableMapOf<CalendarDay, PublicHoliday>()
	private val timesheetMap = mutableMapOf<CalendarDay, List<Timesheet>>()
	private val workScheduleMap = mutableMapOf<CalendarDay, List<EmployeeCalendar>>()
	private val leaveMap = mutableMapOf<CalendarDay, List<LeaveApplication>>()
	private val scheduledLeaveMap = mutableMapOf<CalendarDay, List<EmployeeCalendar>>()

	private lateinit var presenter: TimesheetsContract.Presenter
	private lateinit var organizationId: String

	/**
	 * Leave rows are named by looking up leaveTypeId here, so an id that is not in the map gives a
	 * row with a null title.
	 */
	private var leaveTypes: Map<String, LeaveType> = emptyMap()

	// null until an employee is picked in the team view
	private var employeeId: String? = null
	/**
	 * It is created only in showEmployeePicker, so every call made through it does nothing until
	 * then.
	 */
	private var employeePickerView: EmployeePickerView? = null
	private val compositeDisposable: CompositeDisposable = CompositeDisposable()
	/**
	 * The value stays Own until onCreate reads it from saved state or arguments.
	 */
	private var viewType: ViewType = ViewType.Own
	private var title: String = "Timesheets"
	/**
	 * The expand icon toggles this flag, and it is passed to every onMonthChanged call so the
	 * presenter knows whether a week or a whole month is shown.
	 */
	private var isCalendarExpanded = false
	/**
	 * This holds the last picked name, and onResume puts it back into the picker search text in
	 * team view.
	 */
	private var employeeName = ""
	private var isTeam = false

	/**
	 * It is true only while the fragment is added to an activity.
	 */
	override val isActive: Boolean
		get() = isAdded

	override fun getCompositeDisposable(): CompositeDisposable = compositeDisposable

	/**
	 * This runs at construction, so the sections are already in the adapter before any lifecycle
	 * call. The addAll order is the on-screen order, and hiding empty sections drops their headers
	 * on days without rows.
	 */
	init {
		timesheetSection.setHideWhenEmpty(true)
		workScheduleSection.setHideWhenEmpty(true)
		leaveSection.setHideWhenEmpty(true)
		scheduledLeaveSection.setHideWhenEmpty(true)
		groupAdapter.addAll(listOf(
			timesheetSection,
			workScheduleSection,
			leaveSection,
			scheduledLeaveSection
		))
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Saved state takes precedence over arguments, and arguments over the default title.
		title = savedInstanceState?.getString(TITLE) ?: arguments?.getString(TITLE) ?: "Timesheets"


		// Without an organization id the method returns here, so nothing below it runs, including
		// presenter creation and enabling the options menu.
		organizationId = savedInstanceState?.getString(ORGANIZATION_ID) ?: arguments?.getString(ORGANIZATION_ID)
				?: return

		employeeId = savedInstanceState?.getString(EMPLOYEE_ID) ?: arguments?.getString(EMPLOYEE_ID)
		// A missing view type also returns early. The nullable cast lets an absent key fall
		// through the elvis chain instead of throwing.
		viewType = savedInstanceState?.getSerializable(VIEW_TYPE) as ViewType? ?: arguments?.getSerializable(VIEW_TYPE) as ViewType?
				?: return

		isTeam = viewType == ViewType.Team

		// The constructed presenter is not stored here; the presenter field is assigned only in
		// setPresenter.
		TimesheetsPresenter(this, dataManager, organizationId, employeeId, viewType,
			baseSchedulerProvider, filterService, preferences, dataManager)
		// Without this call, onCreateOptionsMenu is not called and the filter action never
		// appears.
		setHasOptionsMenu(true)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentTimesheetsBinding.inflate(inflater, container, false)
		calendarView = binding.calendarView
		return binding.root
	}

	/**
	 * The order matters: the presenter hears about the view first, then the list is wired, the
	 * empty prompt is shown or hidden, the argument date is applied, and only after that are the
	 * date listener and decorators registered.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		presenter.onViewCreated()

		binding.recyclerViewTimesheets.apply {
			layoutManager = LinearLayoutManager(this@TimesheetsFragment.context)
			adapter = groupAdapter
		}

		// With no employee a pick-an-employee prompt is shown; the blank check also covers an
		// empty id.
		if (employeeId == null || employeeId.isNullOrBlank()) {
			binding.initialState.emptyStateImage.setImageResource(R.drawable.ic_person_black_24dp)
			binding.initialState.emptyStateText.text = "Select an employee to view their Timesheets"
			binding.initialState.root.visibility = View.VISIBLE
		} else {
			binding.initialState.root.visibility = View.GONE
		}

		binding.fabAddTimesheet.setOnClickListener(onAddTimesheetClickListener())
		// This animates size changes of the content area, such as the calendar switching between
		// week and month mode.
		binding.layoutTimesheetsContent.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

		updateForSelectedDate()
		initCalendarView()
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_filter, menu)

		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// The presenter is told about the click before navigation to the filter screen, which
			// goes through navigationHandler and is skipped when that is null.
			R.id.action_filter -> {
				presenter.onFilterClicked()
				navigationHandler?.goToFilterFragment()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}

	override fun setLeaveTypes(leaveTypes: Map<String, LeaveType>) {
		this.leaveTypes = leaveTypes
	}

	override fun onResume() {
		super.onResume()
		// Team and Own use fixed screen names, while Individual reports the title taken from
		// arguments.
		val screen: String = when (viewType) {
			ViewType.Team -> "Team Timesheets"
			ViewType.Own -> "Timesheets"
			ViewType.Individual -> title
		}

		baseActivity?.setCurrentScreen(screen)
		presenter.onStart()
		// This runs only when an employee is chosen. The caches are cleared, the visible month is
		// fetched again, and the sections are rebuilt for the selected day or, when none is
		// selected, for today.
		if (employeeId.isNeitherNullNorBlank) {
			if (isTeam)
				employeePickerView?.setSearchText(employeeName)
			clearData()
			// The current month's calendar is cloned so the presenter gets its own instance.
			val date = calendarView.currentDate.calendar.clone() as Calendar
			presenter.onMonthChanged(date, isCalendarExpanded)
			if (calendarView.selectedDate != null) {
				onDateSelected(calendarView, calendarView.selectedDate!!, true)
			} else {
				onDateSelected(calendarView, CalendarDay.from(Calendar.getInstance()), true)
			}
		}
	}

	/**
	 * Each value is copied from the arguments, and onCreate reads the saved state before the
	 * arguments when the fragment is re-created.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(ORGANIZATION_ID, arguments?.getString(ORGANIZATION_ID))
		outState.putString(EMPLOYEE_ID, arguments?.getString(EMPLOYEE_ID))
		outState.putString(SELECTED_DATE, arguments?.getString(SELECTED_DATE))
		outState.putSerializable(VIEW_TYPE, arguments?.getSerializable(VIEW_TYPE))
		outState.putString(TITLE, arguments?.getString(TITLE))
	}

	override fun onDestroy() {
		super.onDestroy()
		// This disposes every subscription added to the CompositeDisposable through
		// getCompositeDisposable; anything added after disposal is disposed at once by RxJava.
		compositeDisposable.dispose()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		presenter.onStop()
	}

	/**
	 * This empties the four data caches and their sections and redraws the decorations. holidayMap
	 * is kept, so holiday styling survives an employee switch.
	 */
	private fun clearData() {
		timesheetMap.clear()
		workScheduleMap.clear()
		leaveMap.clear()
		scheduledLeaveMap.clear()

		timesheetSection.update(listOf())
		workScheduleSection.update(listOf())
		leaveSection.update(listOf())
		scheduledLeaveSection.update(listOf())
		calendarView.invalidateDecorators()
	}

	/**
	 * It returns null before onCreateView has assigned calendarView, so update callbacks that
	 * arrive that early only fill the caches.
	 */
	private fun getCachedDate(): CalendarDay? {
		return if (::calendarView.isInitialized) calendarView.selectedDate else null
	}

	/**
	 * The SELECTED_DATE argument is parsed with the server date pattern, and the calendar is moved
	 * to that day and selects it. An absent or unparseable value leaves the calendar unchanged.
	 */
	private fun updateForSelectedDate() {
		val selectedDate = arguments?.getString(SELECTED_DATE)
		if (selectedDate != null) {
			val date = selectedDate.parseDateUsingRegex(DateRegex.ServerDateRegex)
			if (date != null) {
				val calendarDate = CalendarDay.from(date)
				if (calendarDate != null) {
					calendarView.setCurrentDate(calendarDate, true)
					calendarView.setDateSelected(calendarDate, true)
				}
			}
		}
	}

	/**
	 * Nothing happens without an employee. selectedTimesheet is read after the presenter call, so
	 * whatever that call leaves there is what the details screen receives; workedPublicHoliday is
	 * true or false from the holiday dialog and null otherwise.
	 */
	private fun addFragment(selectedDate: String, workedPublicHoliday: Boolean?) {
		val employeeId = employeeId ?: return
		presenter.onAddTimesheetClicked(selectedDate, workedPublicHoliday)
		val fragment = TimesheetDetailsFragment.newInstance(organizationId, employeeId, true, dataManager.selectedTimesheet, null, null)
		// Every screen opened from this class slides in from the top over 225 ms.
		fragment.enterTransition = Slide(Gravity.TOP).apply { duration = 225 }
		baseActivity?.replaceCurrentFragment(fragment, null)
	}

	override fun hideEmployeePicker() {
		// Setting the top margin to zero removes the space left for the picker container.
		val param = binding.layoutTimesheetsContent.layoutParams as ViewGroup.MarginLayoutParams
		param.topMargin = 0
		binding.layoutTimesheetsContent.layoutParams = param
	}

	override fun showEmployeePicker() {
		// The picker is built only when a context is available, and it is added to the container
		// each time this is called.
		context?.let { it ->
			employeePickerView = EmployeePickerView(it).apply {
				setOnItemClickListener(onEmployeeItemClickListener)
				binding.containerEmployeePicker.addView(this)
			}
		}
	}

	override fun showLoadingShimmer() {
		loader.set(true)
	}

	override fun hideLoadingShimmer() {
		loader.set(false)
	}

	override fun showTeamListing(teamListing: List<Employee>, showTerminated: Boolean) {
		employeePickerView?.setData(teamListing, showTerminated)
	}

	override fun showError(error: NetworkError) {
		// Errors are dropped while the fragment is not visible, so no dialog opens over another
		// screen.
		if (isVisible)
			NetworkErrorDialog.Builder()
				.setShowOffline(dataManager.canGoOffline)
				.setNetworkError(error)
				.show(requireContext())
	}

	override fun showMessage(message: String) {
		Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
	}

	override fun setPresenter(presenter: TimesheetsContract.Presenter) {
		this.presenter = presenter
	}

	override fun setEmployeeName(name: String) {
		this.employeeName = name
		// The search is cleared before the name is set, so the picker shows exactly the
		// presenter's name.
		employeePickerView?.clearSearch()
		employeePickerView?.setSearchText(employeeName)
	}

	override fun showFab() {
		binding.fabAddTimesheet.show()
	}

	override fun hideFab() {
		binding.fabAddTimesheet.hide()
	}

	override fun hideCalendar() {
		binding.layoutCalendar.visibility = View.GONE
	}

	override fun showCalendar() {
		binding.layoutCalendar.visibility = View.VISIBLE
	}

	/**
	 * This registers the date listener, four decorators and the month listener. Decorators are
	 * checked again only after invalidateDecorators, which is why the leave, timesheet and holiday
	 * updates call it; work schedules and scheduled leave have no decorator, so their updates skip
	 * that call.
	 */
	private fun initCalendarView() {
		calendarView.apply {
			setOnDateChangedListener(this@TimesheetsFragment)
			// This decorator applies the selector drawable to every day.
			addDecorator(object : DayViewDecorator {
				override fun shouldDecorate(day: CalendarDay): Boolean {
					return true
				}

				override fun decorate(view: DayViewFacade?) {
					view?.let {
						it.setSelectionDrawable(ContextCompat.getDrawable(context, R.drawable.selector_calendar_day)!!)
					}
				}
			})

			// Days with leave get a dot in the mint primary colour.
			addDecorator(object : DayViewDecorator {
				override fun shouldDecorate(day: CalendarDay): Boolean {
					return leaveMap.containsKey(day)
				}

				override fun decorate(view: DayViewFacade?) {
					// The 2 dp radius is converted to pixels for the screen density; for example,
					// 2 dp is 6 px at density 3.
					val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
					view?.let { it.addSpan(DotSpan(radius, ContextCompat.getColor(context, R.color.ixtetiaMintPrimary))) }
				}
			})

			// Days with timesheets get a dot in the light purple colour.
			addDecorator(object : DayViewDecorator {
				override fun shouldDecorate(day: CalendarDay): Boolean {
					return timesheetMap.containsKey(day)
				}

				override fun decorate(view: DayViewFacade?) {
					val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
					view?.let { it.addSpan(DotSpan(radius, ContextCompat.getColor(context, R.color.ixtetiaPurpleLite))) }
				}
			})

			// Holiday days get bold text in the mint primary colour.
			addDecorator(object : DayViewDecorator {
				override fun shouldDecorate(day: CalendarDay): Boolean {
					return holidayMap.containsKey(day)
				}

				override fun decorate(view: DayViewFacade?) {
					view?.addSpan(StyleSpan(Typeface.BOLD))
					view?.addSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.ixtetiaMintPrimary)))
				}
			})

			// Each month swipe asks the presenter for that month's data, using a cloned Calendar.
			setOnMonthChangedListener { widget, date ->
				val calendar = date.calendar.clone() as Calendar
				presenter.onMonthChanged(calendar, isCalendarExpanded)
			}

			binding.calendarExpandIcon.setOnClickListener(onExpandClickListener())
		}
	}

	/**
	 * The holiday title and all four sections are rebuilt for the given day from the caches. The
	 * selected flag is not read, and onResume calls this method directly to refresh the view.
	 */
	override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
		updateHolidays(date)
		updateTimesheetSection(date)
		updateWorkScheduleSection(date)
		updateScheduledLeaveSection(date)
		updateLeaveSection(date)
	}

	/**
	 * Each map is rebuilt from the entries that CalendarDay.isInRange places outside start to end.
	 * Sections and decorators are not redrawn here.
	 */
	override fun clearCache(start: CalendarDay, end: CalendarDay) {
		// Drop every cached day that lies within the given range
		val holidays = holidayMap.filterNot { (date, _) -> date.isInRange(start, end) }
		holidayMap.clear()
		holidayMap.putAll(holidays)
		val timesheets = timesheetMap.filterNot { (date, _) -> date.isInRange(start, end) }
		timesheetMap.clear()
		timesheetMap.putAll(timesheets)
		val workSchedules = workScheduleMap.filterNot { (date, _) -> date.isInRange(start, end) }
		workScheduleMap.clear()
		workScheduleMap.putAll(workSchedules)
		val leaves = leaveMap.filterNot { (date, _) -> date.isInRange(start, end) }
		leaveMap.clear()
		leaveMap.putAll(leaves)
		val scheduledLeaves = scheduledLeaveMap.filterNot { (date, _) -> date.isInRange(start, end) }
		scheduledLeaveMap.clear()
		scheduledLeaveMap.putAll(scheduledLeaves)
	}

	/**
	 * New holidays are merged in, replacing days already present, then decorations are redrawn and
	 * the holiday title is refreshed if a day is selected.
	 */
	override fun updatePublicHolidays(holidayMap: Map<CalendarDay, PublicHoliday>) {
		this.holidayMap.putAll(holidayMap)
		calendarView.invalidateDecorators()

		getCachedDate()?.let { date -> updateHolidays(date) }
	}

	override fun updateTimesheets(timesheetMap: Map<CalendarDay, List<Timesheet>>) {
		if (timesheetMap.containsKey(calendarView.selectedDate)) updateTimesheetSection(calendarView.selectedDate!!)
		this.timesheetMap.putAll(timesheetMap)
		calendarView.invalidateDecorators()

		getCachedDate()?.let { date -> updateTimesheetSection(date) }
	}

	override fun updateWorkSchedule(workScheduleMap: Map<CalendarDay, List<EmployeeCalendar>>) {
		this.workScheduleMap.putAll(workScheduleMap)

		getCachedDate()?.let { date -> updateWorkScheduleSection(date) }
	}

	override fun updateLeave(leaveMap: Map<CalendarDay, List<LeaveApplication>>) {
		this.leaveMap.putAll(leaveMap)
		calendarView.invalidateDecorators()

		getCachedDate()?.let { date -> updateLeaveSection(date) }
	}

	override fun updateScheduledLeave(scheduledLeaveMap: Map<CalendarDay, List<EmployeeCalendar>>) {
		this.scheduledLeaveMap.putAll(scheduledLeaveMap)

		getCachedDate()?.let { date -> updateScheduledLeaveSection(date) }
	}

	/**
	 * The holiday title is shown for a day found in holidayMap; for any other day it is hidden and
	 * cleared.
	 */
	private fun updateHolidays(date: CalendarDay) {
		if (holidayMap.containsKey(date)) {
			binding.textHolidayTitle.text = holidayMap[date]?.title
			binding.textHolidayTitle.visibility = View.VISIBLE
		} else {
			binding.textHolidayTitle.visibility = View.GONE
			binding.textHolidayTitle.text = ""
		}
	}

	/**
	 * This builds one row per timesheet of the day, in list order. The title is "Public Holiday
	 * Not Worked" only when publicHolidayWorked is exactly false; null or true fall back to the
	 * project name, or to "No Project".
	 */
	private fun updateTimesheetSection(date: CalendarDay) {
		val timesheetItems = arrayListOf<Item<*>>()

		if (timesheetMap.containsKey(date)) {
			timesheetMap[date]?.forEachIndexed { index, timesheet ->
				val isLast = index == timesheetMap[date]?.lastIndex
				var primary = R.drawable.circle_black_solid_background
				val onClickListener = onTimesheetItemClickListener(timesheet)

				val text = when (timesheet.publicHolidayWorked == false) {
					true -> "Public Holiday Not Worked"
					false -> timesheet.projectName ?: "No Project"
				}

				var secondary = Color.BLACK
				// The icon and colour are chosen in two passes. The first pass picks the warning
				// for a time containing "?", or else the pending or draft look. The second pass
				// overrides with the clock icon when the employee gave a start or end time, or
				// else sets the approved or rejected colour. For example, a draft with an employee
				// end time ends up with the orange clock icon. Without a context the row keeps the
				// black circle.
				context?.let {
					if (timesheet.getTime()?.contains("?") == true) {
						primary = R.drawable.ic_warning_black_24dp
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaOrangePrimary)
					} else if (timesheet.status == ApprovalStatus.PENDING.value) {
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaPurpleMid)
					} else if (timesheet.status == ApprovalStatus.DRAFT.value) {
						primary = R.drawable.ic_draft_black_24dp
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaTangerinePrimary)
					}


					if (!timesheet.employeeSpecifiedEndTimeOfDay.isNullOrBlank()) {
						primary = R.drawable.ic_user_clock_solid_32
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaOrangePrimary)
					} else if (!timesheet.employeeSpecifiedStartTimeOfDay.isNullOrBlank()) {
						primary = R.drawable.ic_user_clock_solid_32
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaOrangePrimary)
					} else if (listOf(ApprovalStatus.APPROVED.value, ApprovalStatus.PARTIALLY_APPROVED.value).contains(timesheet.status)) {
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaMintPrimary)
					} else if (listOf(ApprovalStatus.REJECTED.value, ApprovalStatus.WITHDRAWN.value).contains(timesheet.status)) {
						secondary = ContextCompat.getColor(requireContext(), R.color.ixtetiaRedPrimary)
					}
				}

				// A start later than the end marks an overnight entry. For example, a start of
				// 22:00 and an end of 06:00 gets " (the following day)" appended to the time text.
				val subTitle = (timesheet.getTime() ?: "").let {
					val subTitleBuilder = StringBuilder(it)
					val start = timesheet.getStartTime()
					val end = timesheet.getEndTime()
					if (start != null && end != null) {
						if (start.compareTo(end) > 0) {
							subTitleBuilder.append(" (the following day)")
						}
					}
					subTitleBuilder.toString()
				}

				timesheetItems.add(TimesheetsItem(text, timesheet.getDuration(), subTitle, primary, secondary, isLast, onClickListener))
			}
		}

		timesheetSection.update(timesheetItems)
	}

	/**
	 * Work schedule rows are built only when a context is available. In "Duration" mode, breaks
	 * are subtracted from durationHours, so 8 and 0.5 give "7.50 hours". "StartEndTimes" adds a
	 * start-to-end subtitle and works out the hours, and any other mode leaves the duration empty.
	 */
	private fun updateWorkScheduleSection(date: CalendarDay) {
		val workScheduleItems = arrayListOf<Item<*>>()

		if (workScheduleMap.containsKey(date)) {
			context?.let {
				val workColor = ContextCompat.getColor(requireContext(), R.color.ixtetiaPurpleLite)
				workScheduleMap[date]?.forEachIndexed { index, workSchedule ->
					val isLast = index == workScheduleMap[date]?.lastIndex
					val primary = R.drawable.circle_black_solid_background

					var subTitle: String? = null
					val title = workSchedule.projectName

					val duration = when (workSchedule.timePeriodMode) {
						"Duration" -> {
							// A missing durationHours gives an empty duration.
							workSchedule.durationHours?.let {
								var duration = it.toFloat()
								workSchedule.totalBreakHours?.let {
									duration = duration.minus(it.toFloat())
								}
								"%.2f hours".format(duration)
							} ?: ""
						}
						"StartEndTimes" -> {
							// A missing time shows as "?", and any "?" skips the calculation and
							// shows "?" as the duration.
							val start = workSchedule.startTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat) ?: "?"
							val end = workSchedule.endTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat) ?: "?"
							subTitle = "$start  -  $end"

							if (!subTitle.contains("?")) {
								val startTime = workSchedule.startTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
								val endTime = workSchedule.endTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
								var duration = timeBetween(startTime, endTime, TimeUnit.HOURS)
								// Shift ends past midnight
								if (startTime?.after(endTime) == true) {
									// When the start is after the end, the gap becomes abs(24 -
									// gap); for example, a gap of 16 hours gives 8.
									duration = Math.abs(24 - duration)
								}

								// Breaks come off last, so 8 hours with a 1 hour break shows "7.00
								// hours".
								workSchedule.totalBreakHours?.let {
									duration = duration.minus(it.toFloat())
								}

								"%.2f hours".format(duration)
							} else "?"
						}
						else -> {
							""
						}
					}

					workScheduleItems.add(TimesheetsItem(title, duration, subTitle, primary, workColor, isLast, onWorkScheduleItemClickListener(workSchedule)))
				}
			}
		}

		workScheduleSection.update(workScheduleItems)
	}

	/**
	 * Each leave row is titled from leaveTypes, has a date subtitle, and is coloured by approval
	 * status.
	 */
	private fun updateLeaveSection(date: CalendarDay) {
		val leaveItems = arrayListOf<Item<*>>()
		val leaveBackground = R.drawable.circle_black_solid_background

		if (leaveMap.containsKey(date)) {
			leaveMap[date]?.forEachIndexed { index, leaveApplication ->
				val leaveType = leaveTypes[leaveApplication.leaveTypeId]?.name
				var leaveColor = Color.BLACK
				val isLast = index == leaveMap[date]?.lastIndex
				// An application without an id gets a row with no click listener.
				val onClickListener = leaveApplication.leaveApplicationId?.let { onLeaveItemClickListener(it) }
				// This value shadows the day parameter. A span of zero days shows one date, a
				// longer span shows "start - end", and a missing start or end date gives no
				// subtitle.
				val date: String? = if (leaveApplication.startDate != null && leaveApplication.endDate != null) {
					val start = leaveApplication.startDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)
					val end = leaveApplication.endDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)
					val duration = timeBetween(start, end, TimeUnit.DAYS)

					val startDate = start?.toStringWithFormat(DateFormat.DisplayDateFormat)
					if (duration != 0F) "$startDate - ${end?.toStringWithFormat(DateFormat.DisplayDateFormat)}" else startDate
				} else null

				// Approved or partially approved leave is mint, rejected or withdrawn is red,
				// pending is purple, and any other status stays black.
				if (listOf(ApprovalStatus.APPROVED.value, ApprovalStatus.PARTIALLY_APPROVED.value).contains(leaveApplication.status))
					leaveColor = ContextCompat.getColor(requireContext(), R.color.ixtetiaMintPrimary)
				else if (listOf(ApprovalStatus.REJECTED.value, ApprovalStatus.WITHDRAWN.value).contains(leaveApplication.status))
					leaveColor = ContextCompat.getColor(requireContext(), R.color.ixtetiaRedPrimary)
				else if (leaveApplication.status == ApprovalStatus.PENDING.value)
					leaveColor = ContextCompat.getColor(requireContext(), R.color.ixtetiaPurplePrimary)

				leaveItems.add(TimesheetsItem(leaveType, null, date, leaveBackground, leaveColor, isLast, onClickListener))
			}
		}

		leaveSection.update(leaveItems)
	}

	/**
	 * Scheduled leave rows are built only when a context is available; all of them are orange and
	 * have no click listener.
	 */
	private fun updateScheduledLeaveSection(date: CalendarDay) {
		val scheduledLeaveItems = arrayListOf<Item<*>>()
		val scheduledLeaveBackground = R.drawable.circle_black_solid_background

		if (scheduledLeaveMap.containsKey(date)) {
			context?.let {
				val scheduledLeaveColor = ContextCompat.getColor(requireContext(), R.color.ixtetiaOrangePrimary)
				scheduledLeaveMap[date]?.forEachIndexed { index, scheduledLeave ->
					val leaveType = scheduledLeave.leaveTypeName
					val isLast = index == scheduledLeaveMap[date]?.lastIndex
					val duration: String
					val time: String?

					if (scheduledLeave.timePeriodMode == "Duration") {
						// The hour value is printed as it is rather than to two decimals; for
						// example, 7.5 prints as "7.5 hours".
						duration = "${scheduledLeave.durationHours.toString()} hours"
						time = null
					} else if (scheduledLeave.timePeriodMode == "StartEndTimes") {
						val start = scheduledLeave.startTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat) ?: "?"
						val end = scheduledLeave.endTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat) ?: "?"
						time = "$start  -  $end"

						duration = if (!time.contains("?")) {
							val startDate = scheduledLeave.startTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
							val endDate = scheduledLeave.endTimeOfDay?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
							// This uses the same past-midnight rule as work schedules, but without
							// a break deduction.
							val sum = timeBetween(startDate, endDate, TimeUnit.HOURS)

							// Leave ends past midnight
							if (startDate?.after(endDate) == true) {
								"%.2f hours".format(Math.abs(24 - sum))
							} else {
								"%.2f hours".format(sum)
							}
						} else "?"
					} else {
						time = null
						duration = ""
					}
					scheduledLeaveItems.add(TimesheetsItem(leaveType, duration, time, scheduledLeaveBackground, scheduledLeaveColor, isLast))
				}
			}
		}

		scheduledLeaveSection.update(scheduledLeaveItems)
	}

	/**
	 * Only EmployeeItem clicks are handled. The caches are cleared, the presenter is told, and the
	 * month is fetched again before the new name and id are stored and the empty prompt is hidden.
	 */
	private val onEmployeeItemClickListener = OnItemClickListener { item, _ ->
		if (item is EmployeeItem) {
			clearData()
			presenter.onEmployeeClicked(item.employeeId)
			val date = calendarView.currentDate.calendar.clone() as Calendar
			presenter.onMonthChanged(date, isCalendarExpanded)
			employeeName = item.textPrimary
			employeeId = item.employeeId
			employeePickerView?.clearSearch()
			employeePickerView?.setSearchText(employeeName)
			binding.initialState.root.visibility = View.GONE
		}
	}

	/**
	 * This needs a chosen employee. It opens the details screen with workScheduleId, or with
	 * customWorkScheduleId when that is null, and reads selectedTimesheet after the presenter
	 * call.
	 */
	private fun onWorkScheduleItemClickListener(workSchedule: EmployeeCalendar): View.OnClickListener = View.OnClickListener {
		employeeId?.let {
			presenter.onWorkScheduleClicked(workSchedule)
			val fragment = TimesheetDetailsFragment.newInstance(organizationId, it, true, dataManager.selectedTimesheet, null, workSchedule.workScheduleId ?: workSchedule.customWorkScheduleId)
			fragment.enterTransition = Slide(Gravity.TOP).apply { duration = 225 }
			baseActivity?.replaceCurrentFragment(fragment, null)
		}
	}

	/**
	 * This needs a chosen employee. selectedTimesheet is read after presenter.onTimesheetClicked,
	 * so the details screen receives whatever that call leaves there.
	 */
	private fun onTimesheetItemClickListener(timesheet: Timesheet): View.OnClickListener = View.OnClickListener {
		employeeId?.let {
			presenter.onTimesheetClicked(timesheet)
			val fragment = TimesheetDetailsFragment.newInstance(organizationId, it, true, dataManager.selectedTimesheet, workScheduleId = null)
			fragment.enterTransition = Slide(Gravity.TOP).apply { duration = 225 }
			baseActivity?.replaceCurrentFragment(fragment, null)
		}
	}

	/**
	 * This needs a chosen employee and opens the leave screen for the given application id,
	 * passing false as the last argument.
	 */
	private fun onLeaveItemClickListener(id: String): View.OnClickListener = View.OnClickListener {
		employeeId?.let {
			val fragment = LeaveApplicationFragment.newInstance(id, it, organizationId, false)
			fragment.enterTransition = Slide(Gravity.TOP).apply { duration = 225 }
			baseActivity?.replaceCurrentFragment(fragment, null)
		}
	}

	/**
	 * The selected day, or today, is formatted with the server date pattern. Only a selected day
	 * found in holidayMap opens the dialog, whose buttons call addFragment with true or false;
	 * dismissing the dialog adds nothing. Every other case calls addFragment with null.
	 */
	private fun onAddTimesheetClickListener(): View.OnClickListener = View.OnClickListener {
		val calendar = calendarView.selectedDate?.calendar ?: Calendar.getInstance()
		val date = calendar.time.toStringWithFormat(DateFormat.ServerDateFormat)
		if (calendarView.selectedDate != null) {
			if (holidayMap.containsKey(calendarView.selectedDate)) {
				this@TimesheetsFragment.context?.let {
					MaterialDialog.Builder(it)
						.title("Public holiday worked?")
						.content("The date you are trying to add a Timesheet on has been marked as a public holiday.")
						.positiveText("Public Holiday Worked")
						.negativeText("Public Holiday Not Worked")
						.onPositive { _, _ -> addFragment(date, true) }
						.onNegative { _, _ -> addFragment(date, false) }
						.show()
				}
				// Returning here keeps the null-holiday path below from running while the dialog
				// is open.
				return@OnClickListener
			}
		}
		addFragment(date, null)
	}

	private fun onExpandClickListener(): View.OnClickListener = View.OnClickListener {
		// The display mode flips and the matching animated icon is swapped in; the new mode is
		// applied to later onMonthChanged calls through isCalendarExpanded.
		if (isCalendarExpanded) {
			isCalendarExpanded = false
			calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit()
			binding.calendarExpandIcon.setImageResource(R.drawable.collapse_animated)
		} else {
			isCalendarExpanded = true
			calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit()
			binding.calendarExpandIcon.setImageResource(R.drawable.expand_animated)
		}

		(binding.calendarExpandIcon.drawable as Animatable).start()
	}

	/**
	 * These bundle keys are shared by newInstance, onCreate and onSaveInstanceState.
	 */
	companion object {
		private const val ORGANIZATION_ID: String = "organizationId"
		private const val EMPLOYEE_ID: String = "employeeId"
		private const val SELECTED_DATE: String = "selectedDate"
		private const val VIEW_TYPE: String = "viewType"
		private const val TITLE = "title"
		val TAG: String = TimesheetsFragment::class.java.simpleName

		/**
		 * employeeId and title may be null. selectedDate is applied only when it parses with the
		 * server date pattern.
		 */
		fun newInstance(organizationId: String, employeeId: String?, viewType: ViewType, selectedDate: String, title: String? = null): TimesheetsFragment {
			val fragment = TimesheetsFragment()
			fragment.arguments = bundleOf(
				ORGANIZATION_ID to organizationId,
				EMPLOYEE_ID to employeeId,
				VIEW_TYPE to viewType,
				SELECTED_DATE to selectedDate,
				TITLE to title
			)
			return fragment
		}

		/** Click on a timesheet row, as timeclockitems.ClickRouter calls it. */
		@JvmStatic
		fun onTimesheetItemClick(fragment: TimesheetsFragment, timesheet: Timesheet, view: View) {
			// Each forwarder builds a fresh listener and fires it at once, so the listener's own
			// checks, such as requiring an employee, still apply.
			fragment.onTimesheetItemClickListener(timesheet).onClick(view)
		}

		/** Click on a leave row, as timeclockitems.ClickRouter calls it. */
		@JvmStatic
		fun onLeaveItemClick(fragment: TimesheetsFragment, id: String, view: View) {
			fragment.onLeaveItemClickListener(id).onClick(view)
		}

		/** Click on the add timesheet button, as shiftEntries.ClickRouter calls it. */
		@JvmStatic
		fun onAddTimesheetClick(fragment: TimesheetsFragment, view: View) {
			fragment.onAddTimesheetClickListener().onClick(view)
		}

		/** "Public Holiday Not Worked" in the add timesheet dialog, as CallbackDispatcher calls it. */
		@JvmStatic
		fun onPublicHolidayNotWorkedConfirmed(date: String, fragment: TimesheetsFragment, dialog: MaterialDialog, action: DialogAction) {
			// This goes straight to addFragment with false; the dialog and action are not read.
			fragment.addFragment(date, false)
		}

		/** Click on the calendar expand icon, as DraftApprovalsClickListener calls it. */
		@JvmStatic
		fun onExpandClick(fragment: TimesheetsFragment, view: View) {
			fragment.onExpandClickListener().onClick(view)
		}

		/** Click on a work schedule row, as DispatchingClickListener calls it. */
		@JvmStatic
		fun onWorkScheduleClick(fragment: TimesheetsFragment, workSchedule: EmployeeCalendar, view: View) {
			fragment.onWorkScheduleItemClickListener(workSchedule).onClick(view)
		}
	}
}
