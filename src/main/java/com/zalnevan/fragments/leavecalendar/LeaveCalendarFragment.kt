/*
 * Shows a team's leave on a multi-select calendar with a list of matching leave below it, driven
 * by a presenter. Day selections, month changes and arrow clicks are turned into year-month-day
 * strings and sent to the presenter. The presenter's LiveData state comes back through render,
 * which stores the month-keyed leave map, redraws the day dots, switches week or month mode,
 * rebuilds the list and updates the clear-selection menu item. The leaveMap field is shared:
 * render writes it, and the dot decorator and the item click listener read it. render uses binding
 * and calendarView, which are only assigned in onCreateView.
 */
package com.zalnevan.fragments.leavecalendar

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide

import com.ixtetia.common.extensions.color
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.TeamLeave
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentLeaveCalendarBinding
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.CalendarMode
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Group
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section

import javax.inject.Inject

class LeaveCalendarFragment : Hilt_LeaveCalendarFragment(),
        LeaveCalendarContract.View,
        OnDateSelectedListener, OnMonthChangedListener {

    companion object {
        /**
         * The presenter reads both argument keys with !!, so the fragment must be built through
         * newInstance or it throws on first use of the presenter.
         */
        private const val ARG_ORG_ID = "org_id"
        private const val ARG_EMPLOYEE_ID = "employee_id"

        val TAG = "LeaveCalendarFragment"

        fun newInstance(orgId: String, employeeId: String): LeaveCalendarFragment {
            val leaveCalendarFragment = LeaveCalendarFragment()
            val args = Bundle()
            args.putString(ARG_ORG_ID, orgId)
            args.putString(ARG_EMPLOYEE_ID, employeeId)
            leaveCalendarFragment.arguments = args

            return leaveCalendarFragment
        }
    }

    /**
     * Assigned in onCreateView; calendarView refers to the same widget as
     * binding.calendarViewLeave and is set inside initCalendar.
     */
    private lateinit var binding: FragmentLeaveCalendarBinding
    private lateinit var calendarView: MaterialCalendarView

    /**
     * Stays null until onCreateOptionsMenu runs, and render then skips the menu update.
     */
    private var menu: Menu? = null

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val mainSection = Section()
    /**
     * Keyed by the first seven characters of a day string (year and month). render replaces the
     * whole map on each state.
     */
    private var leaveMap = mapOf<String, Set<TeamLeave>>()

    @Inject lateinit var webService: WebService
    /**
     * Built lazily on first access, which is the state observation in onCreate, so arguments must
     * already be set by then.
     */
    override val presenter: LeaveCalendarContract.Presenter by lazy {
        LeaveCalendarPresenter(
                this,
                LeaveCalendarModel(webService),
                arguments?.getString(ARG_ORG_ID)!!,
                arguments?.getString(ARG_EMPLOYEE_ID)!!
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        mainSection.setHeader(DummyItem())
        groupAdapter.add(mainSection)

        // onItemClickListener is declared further down, but property initializers all run in the
        // constructor, so it is already non-null here.
        groupAdapter.setOnItemClickListener(onItemClickListener)

        // Observing with the fragment as owner means states arrive only while it is started; null
        // states are dropped.
        presenter.state.observe(this) { state ->
            state?.let {
                render(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_leave_calendar, menu)
        // Kept so render can change the clear-selection item later.
        this.menu = menu
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentLeaveCalendarBinding.inflate(inflater, container, false)

        binding.recyclerViewLeaveCalendar.run {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        binding.emptyStateLeaveCalendar.run {
            emptyStateText.text = "No leave available for the selected dates"
            emptyStateImage.setImageResource(R.drawable.ic_airplanemode_inactive_black_24dp)
        }

        // Must run after the binding is inflated, since initCalendar assigns calendarView and
        // wires the expand icon.
        initCalendar(binding.calendarViewLeave)

        return binding.root
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        when (selected) {
            true -> presenter.onDateSelected(date.toServerString())
            false -> presenter.onDateUnselected(date.toServerString())
        }
    }

    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay) {
        // Selection is cleared before the presenter hears about the new month, so selected days
        // never carry over to another month.
        calendarView.clearSelection()
        presenter.onMonthChanged(date.toServerString())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_clear_selection -> {
                // Nothing to clear when no day is selected
                if (!calendarView.selectedDates.isEmpty()) {
                    calendarView.clearSelection()
                    // Reuses the month-change call with the month still on screen to reset the
                    // presenter's selection.
                    presenter.onMonthChanged(calendarView.currentDate.toServerString())
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Selection on the widget is dropped on every pause.
        calendarView.clearSelection()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Leave Calendar")
        // onStart runs on each resume, not only on start, and is paired with onStop.
        presenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun render(state: LeaveCalendarState) {
        // The map must be replaced before invalidateDecorators, because the dot decorator reads
        // this field when it re-evaluates each day.
        leaveMap = state.leaveMap

        calendarView.invalidateDecorators()

        binding.emptyStateLeaveCalendar.root.visibility = if (state.isEmptyStateVisible) View.VISIBLE else View.GONE
        loader.set(state.isLoading)

        // Both helpers check the current mode first, so repeated renders with the same flag do not
        // restart the arrow animation.
        when (state.isCalendarExpanded) {
            true -> expandCalendar()
            else -> collapseCalendar()
        }

        updateMainSection(state.visibleLeave)

        // The item is only found when the menu holds exactly one item; any other count leaves the
        // menu untouched.
        val clearSelectionItem = menu?.run {
            when (size()) {
                1 -> getItem(0)
                else -> null
            }
        }

        clearSelectionItem?.let {
            // With no selected days the item shows no icon, has an empty title and is disabled, so
            // it is effectively hidden.
            it.icon = when {
                state.selectedDays.isEmpty() -> null
                else -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_erase_white_24dp)
            }
            it.title = when {
                state.selectedDays.isEmpty() -> ""
                else -> "Clear Selection"
            }
            it.isEnabled = !state.selectedDays.isEmpty()
        }
    }

    override fun showMessage(message: String, type: MessageType) {
        // Returns early when there is no view or the fragment is detached, because requireView
        // below would throw.
        view?.takeIf { isAdded } ?: return

        val snackBar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)

        when (type) {
            MessageType.NEUTRAL -> snackBar.view.setBackgroundColor(snackBar.context.color(R.color.colorPrimary))
            MessageType.POSITIVE -> snackBar.view.setBackgroundColor(snackBar.context.color(R.color.ixtetia_green_1))
            MessageType.NEGATIVE -> snackBar.view.setBackgroundColor(snackBar.context.color(R.color.ixtetia_red_1))
        }

        snackBar.show()
    }

    private fun collapseCalendar() {
        // Only acts in month mode; the mode change goes through the calendar's state builder and
        // takes effect on commit.
        if (calendarView.displayMode == CalendarMode.MONTHS) {
            // Switch the calendar to week mode
            val state = calendarView.state()
            val stateBuilder = state.edit()
            stateBuilder.setCalendarDisplayMode(CalendarMode.WEEKS)
            stateBuilder.commit()
            binding.calendarExpandIcon.setImageResource(R.drawable.collapse_animated)
            (binding.calendarExpandIcon.drawable as Animatable).start()
        }
    }

    private fun expandCalendar() {
        if (calendarView.displayMode == CalendarMode.WEEKS) {
            // Switch the calendar to month mode
            val state = calendarView.state()
            val stateBuilder = state.edit()
            stateBuilder.setCalendarDisplayMode(CalendarMode.MONTHS)
            stateBuilder.commit()
            binding.calendarExpandIcon.setImageResource(R.drawable.expand_animated)
            (binding.calendarExpandIcon.drawable as Animatable).start()
        }
    }

    private fun initCalendar(calendarViewLeave: MaterialCalendarView) {
        calendarView = calendarViewLeave

        // findViewById also matches the view itself, so this resolves to the calendar passed in.
        calendarView.findViewById<MaterialCalendarView>(R.id.calendar_view_leave).run {
            selectionMode = MaterialCalendarView.SELECTION_MODE_MULTIPLE

            setOnDateChangedListener(this@LeaveCalendarFragment)
            setOnMonthChangedListener(this@LeaveCalendarFragment)

            // Applies the selection drawable to every day, since shouldDecorate always returns
            // true.
            addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    return true
                }

                override fun decorate(view: DayViewFacade) {
                    view.setSelectionDrawable(ContextCompat.getDrawable(context!!, R.drawable.selector_calendar_day)!!)
                }
            })

            // Marks the days that have leave
            addDecorator(object : DayViewDecorator {
                override fun shouldDecorate(day: CalendarDay): Boolean {
                    // take(7) cuts the day string down to its year-month key; a day gets a dot
                    // only when some leave in that month lists the full day string in its days.
                    return leaveMap[day.toServerString().take(7)]?.let {
                        it.isNotEmpty() && it.any { leave ->
                            leave.days.contains(day.toServerString())
                        }
                    } ?: false
                }

                override fun decorate(view: DayViewFacade) {
                    // The 2 dp radius is converted to pixels for the current screen density.
                    view.addSpan(DotSpan(TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            2f,
                            resources.displayMetrics),
                            ContextCompat.getColor(context!!, R.color.ixtetia_green_1)
                    )
                    )
                }
            })
        }

        // In week mode the presenter is asked to expand; in any other mode it is asked to collapse
        // and is given the date now shown. The mode only changes when render applies the resulting
        // state.
        binding.calendarExpandIcon.setOnClickListener {
            when (calendarView.displayMode) {
                CalendarMode.WEEKS -> {
                    presenter.onExpandArrowClicked()
                }
                else -> {
                    presenter.onCollapseArrowClicked(calendarView.currentDate.date.toServerDate())
                }
            }
        }
    }

    /**
     * This parameter shadows the leaveMap field and has a different type. Each key becomes a
     * formatted header, followed by one item per leave under it.
     */
    private fun updateMainSection(leaveMap: Map<String, List<TeamLeave>>) {
        val items = mutableListOf<Group>()

        for ((key, leaves) in leaveMap) {
            items.add(LeaveCalendarHeaderItem(DateUtils.Iso8601.toDateSimpleWithDayOfWeek(key)))

            leaves.map { leave ->
                LeaveCalendarItem(
                        leave.leaveApplicationId!!,
                        leave.employeeFullName,
                        when (leave.start) {
                            // No start gives no date text; equal start and end give one formatted
                            // date; otherwise the text is the start and end joined by " - ".
                            null -> null
                            else -> leave.start?.let { DateUtils.Iso8601.run { it.formatDate() } }?.let { start ->
                                if (leave.start == leave.end) start
                                else "$start - ${leave.end?.let { DateUtils.Iso8601.run { it.formatDate() } }}"
                            }
                        },
                        leave.employeeFullName?.let { name ->
                            leave.title?.let { it.removePrefix(name) }
                        },
                        leave.approvalStatus
                )
            }.let {
                items.addAll(it)
            }
        }

        // Section.update diffs against the current items, and the header equals override lets
        // headers with the same text count as the same.
        mainSection.update(items)
    }

    /**
     * The employee id is found by matching the item id against every leave in every month of the
     * stored map; nothing happens when no match or no org id is found.
     */
    private val onItemClickListener = OnItemClickListener { item, _ ->
        if (item is LeaveCalendarItem) {
            val employeeId = leaveMap.values
                    .flatten()
                    .firstOrNull { it.leaveApplicationId == item.id }
                    ?.employeeId
            val orgId = arguments?.getString(ARG_ORG_ID)

            if (employeeId != null && orgId != null) {
                LeaveApplicationFragment.newInstance(
                        item.id,
                        employeeId,
                        orgId,
                        item.status == ApprovalStatus.PENDING.value
                ).also {
                    it.enterTransition = Slide(Gravity.TOP).setDuration(225L)
                }.let {
                    baseActivity?.replaceCurrentFragment(it, null)
                }
            }
        }
    }

    /**
     * The month is stored zero-based, so 1 is added; values below 10 are zero-padded, so month 0
     * and day 5 become 01 and 05.
     */
    fun CalendarDay.toServerString(): String {
        val m = this.month.plus(1).let { if (it < 10) "0$it" else "$it" }
        val d = this.day.let { if (it < 10) "0$it" else "$it" }

        return "$year-$m-$d"
    }

    /**
     * The calendar's display mode. material-calendarview 1.4.3 keeps it in a private field with no
     * getter, so it is read from that field.
     */
    private val MaterialCalendarView.displayMode: CalendarMode
        get() = MaterialCalendarView::class.java.getDeclaredField("calendarMode")
            .apply { isAccessible = true }
            .get(this) as CalendarMode

    /**
     * LeaveCalendarHeaderItem class of HeaderItem.
     *
     * The purpose of this is to be able to determine
     * whether a HeaderItem is equal to other HeaderItem
     */
    class LeaveCalendarHeaderItem(text: String?) : HeaderItem(text) {

        /**
         * Comparing by text lets a rebuilt header match the header it replaces during
         * Section.update.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is LeaveCalendarHeaderItem) {
                text == other.text
            } else {
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Hashes by text so that it agrees with equals; it falls back to the default hash when
            // text is null.
            return text?.hashCode() ?: super.hashCode()
        }
    }
}
