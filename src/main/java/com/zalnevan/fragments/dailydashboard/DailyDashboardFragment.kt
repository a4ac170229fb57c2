/*
 * Shows one day's dashboard of employees for a chosen date and lets the user step through days,
 * search the list and set display filters kept in preferences. Any date change goes through
 * setDate, which relabels the date button and asks the view model to load that day. The view
 * model's state, observed between onStart and onStop, drives the loading, list, empty and error
 * layouts. Loaded content is narrowed by the search text into contentToDisplay, and each remaining
 * employee becomes a DailyDashboardItem in one Groupie Section. The direct reports filter triggers
 * a reload, while the other filters only rebuild the items.
 */
package com.zalnevan.fragments.dailydashboard

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import android.graphics.Outline
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.toPx
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.MessageType
import com.ixtetia.models.dtos.DailyDashboardEmployeeDto
import com.zalnevan.fragments.R
import com.zalnevan.fragments.compliance.IxtetiaBackdrop
import com.zalnevan.fragments.databinding.FragmentDailyDashboardBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class DailyDashboardFragment: Hilt_DailyDashboardFragment(), DatePickerDialog.OnDateSetListener, SearchView.OnQueryTextListener {

    /**
     * Each function here repeats a listener that onCreateView sets up in code. The companion can
     * reach the fragment's private binding, filters and methods because it is declared inside the
     * class.
     */
    companion object {
        fun newInstance() = DailyDashboardFragment()
        val TAG = "DailyDashboardFragment"

        /*
         * The clicks and check changes of onCreateView, for DailyDashboardClickListener,
         * DailyDashboardActionListener, DailyDashboardSearchListener, DailyDashboardCheckedListener
         * and DailyDashboardToggleListener.
         */
        @JvmStatic
        fun onDateButtonClick(fragment: DailyDashboardFragment, view: View) = fragment.showDatePicker()

        @JvmStatic
        fun onPrevDayClick(fragment: DailyDashboardFragment, view: View) = fragment.addDay(-1)

        @JvmStatic
        fun onNextDayClick(fragment: DailyDashboardFragment, view: View) = fragment.addDay(1)

        @JvmStatic
        fun onSearchViewClick(searchView: SearchView, view: View) {
            searchView.isIconified = false
        }

        /**
         * Flips the box from the stored flag rather than from the box's own state; the
         * checked-change handler then records the flag and saves it.
         */
        @JvmStatic
        fun onDirectReportsFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxDirectReports.isChecked = !fragment.filters.directReports
        }

        @JvmStatic
        fun onCostingFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxCosting.isChecked = !fragment.filters.costing
        }

        @JvmStatic
        fun onVarianceFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxVariance.isChecked = !fragment.filters.variance
        }

        @JvmStatic
        fun onTimeclockEventsFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxTimeclockEvents.isChecked = !fragment.filters.timeclockEvents
        }

        @JvmStatic
        fun onScheduledEntriesFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxScheduledEntries.isChecked = !fragment.filters.scheduledEntries
        }

        @JvmStatic
        fun onActualEntriesFilterClick(fragment: DailyDashboardFragment, view: View) {
            fragment.binding.checkBoxActualEntries.isChecked = !fragment.filters.actualEntries
        }

        /**
         * This is the only filter that changes the request, so it reloads the day instead of just
         * rebuilding the list.
         */
        @JvmStatic
        fun onDirectReportsChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.directReports = isChecked
            fragment.saveFilterOptions()
            fragment.loadDailyDashboardData()
        }

        @JvmStatic
        fun onCostingChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.costing = isChecked
            fragment.saveFilterOptions()
            fragment.updateRecyclerView()
        }

        @JvmStatic
        fun onVarianceChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.variance = isChecked
            fragment.saveFilterOptions()
            fragment.updateRecyclerView()
        }

        @JvmStatic
        fun onTimeclockEventsChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.timeclockEvents = isChecked
            fragment.saveFilterOptions()
            fragment.updateRecyclerView()
        }

        @JvmStatic
        fun onScheduledEntriesChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.scheduledEntries = isChecked
            fragment.saveFilterOptions()
            fragment.updateRecyclerView()
        }

        @JvmStatic
        fun onActualEntriesChecked(fragment: DailyDashboardFragment, view: CompoundButton, isChecked: Boolean) {
            fragment.filters.actualEntries = isChecked
            fragment.saveFilterOptions()
            fragment.updateRecyclerView()
        }
    }

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var prefs: IPreference

    private lateinit var binding: FragmentDailyDashboardBinding
    private lateinit var backdrop: IxtetiaBackdrop
    private lateinit var filterMenuItem: MenuItem

    private val viewModel: DailyDashboardViewModel by viewModels()
    /**
     * Built on first access from the saved preference set, so that access must come after prefs is
     * injected; the same instance is then changed in place by every checkbox handler.
     */
    private val filters: DailyDashboardFilters by lazy { loadFilterOptions() }

    private val section = Section()
    /**
     * Starts as the moment the fragment is created, which includes the time of day; only the date
     * part is shown and sent.
     */
    private var date = Calendar.getInstance().time
    private var content: List<DailyDashboardEmployeeDto> = emptyList()
    /**
     * Holds the employees from content that match the current search text; updateRecyclerView
     * builds rows from this list only.
     */
    private var contentToDisplay: List<DailyDashboardEmployeeDto> = content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyDashboardBinding.inflate(inflater, container, false).apply {
            recyclerViewDailyDashboard.run {
                // The adapter holds this single section for the fragment's life, and later updates
                // only replace the section's items.
                adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
            }
            buttonDate.setOnClickListener {
                showDatePicker()
            }
            buttonPrevDay.setOnClickListener {
                addDay(-1)
            }
            buttonNextDay.setOnClickListener {
                addDay(1)
            }
            searchView.run {
                setOnQueryTextListener(this@DailyDashboardFragment)
                setOnClickListener {
                    isIconified = false
                }
            }
            // Row taps invert the stored flag and set the box; filters and the boxes stay in step
            // because every box change writes its flag back.
            layoutFilterDirectReports.setOnClickListener {
                checkBoxDirectReports.isChecked = !filters.directReports
            }
            layoutFilterCosting.setOnClickListener {
                checkBoxCosting.isChecked = !filters.costing
            }
            layoutFilterVariance.setOnClickListener {
                checkBoxVariance.isChecked = !filters.variance
            }
            layoutFilterTimeclockEvents.setOnClickListener {
                checkBoxTimeclockEvents.isChecked = !filters.timeclockEvents
            }
            layoutFilterScheduledEntries.setOnClickListener {
                checkBoxScheduledEntries.isChecked = !filters.scheduledEntries
            }
            layoutFilterActualEntries.setOnClickListener {
                checkBoxActualEntries.isChecked = !filters.actualEntries
            }
            // Direct reports changes what the server returns, so this handler reloads the day; the
            // five handlers below only rebuild rows from data already loaded.
            checkBoxDirectReports.setOnCheckedChangeListener { _, isChecked ->
                filters.directReports = isChecked
                saveFilterOptions()
                loadDailyDashboardData()
            }
            checkBoxCosting.setOnCheckedChangeListener { _, isChecked ->
                filters.costing = isChecked
                saveFilterOptions()
                updateRecyclerView()
            }
            checkBoxVariance.setOnCheckedChangeListener { _, isChecked ->
                filters.variance = isChecked
                saveFilterOptions()
                updateRecyclerView()
            }
            checkBoxTimeclockEvents.setOnCheckedChangeListener { _, isChecked ->
                filters.timeclockEvents = isChecked
                saveFilterOptions()
                updateRecyclerView()
            }
            checkBoxScheduledEntries.setOnCheckedChangeListener { _, isChecked ->
                filters.scheduledEntries = isChecked
                saveFilterOptions()
                updateRecyclerView()
            }
            checkBoxActualEntries.setOnCheckedChangeListener { _, isChecked ->
                filters.actualEntries = isChecked
                saveFilterOptions()
                updateRecyclerView()
            }
            layoutForeground.run {
                // Extends the outline below the view so only the top corners appear rounded
                outlineProvider = object: ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        val right = view.width
                        // The outline is 16.toPx() taller than the view, so the rounded bottom
                        // corners lie outside it and get clipped. If 16.toPx() gives 32, a 400 by
                        // 300 view gets the rectangle 0,0,400,332 with radius 32.
                        val bottom = view.height + 16.toPx()
                        outline.setRoundRect(0, 0, right, bottom, 16.toPx().toFloat())
                    }
                }
                clipToOutline = true
            }
            // The backdrop reports expand and collapse through onBackDropToggle, which needs
            // filterMenuItem to be set already by onCreateOptionsMenu.
            backdrop = IxtetiaBackdrop(
                foregroundView = layoutForeground,
                backgroundView = layoutBackground,
                interpolator = AccelerateDecelerateInterpolator(),
                onToggle = ::onBackDropToggle
            )
        }
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            backdrop.setExpanded(!backdrop.isExpanded())
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // binding is lateinit, so this check avoids touching it if no view was ever created;
        // collapsing the search view drops its text when the screen is left.
        if (::binding.isInitialized) {
            binding.searchView.onActionViewCollapsed()
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        // set leaves the current time of day in place, and month is zero-based, as DatePicker
        // passes it, so March arrives as 2.
        c.set(year, month, dayOfMonth)
        setDate(c.time)
    }

    /**
     * Returning false lets SearchView handle submit its own way; filtering already happens on each
     * text change.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String?): Boolean {
        updateDataToDisplay(newText)
        return false
    }

    override fun onStart() {
        super.onStart()
        val activity = baseActivity
        activity?.setCurrentScreen("Daily Dashboard")
        activity?.shouldAppBarExpand = false
        activity?.flattenElevation()
        // With no argument the current date is kept but the label is redrawn and the day is
        // reloaded, so coming back to the screen refreshes the same day.
        setDate()
        // Observers are added on every start and removed in onStop, so they don't pile up across
        // start and stop cycles.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderUIFor(viewState)
        }
        // Only a non-null result of consume() is passed to handleEvent.
        viewModel.event.observe(viewLifecycleOwner) { it.consume()?.let { event -> handleEvent(event) } }
        // Setting a box runs its listener only when its state actually changes, so only boxes
        // whose state differs from the saved flags save again and reload or redraw.
        updateFilters()
    }

    override fun onStop() {
        super.onStop()
        baseActivity?.shouldAppBarExpand = true
        baseActivity?.setRoundedToolbar(false)
        // Matches the observers added in onStart.
        viewModel.viewState.removeObservers(viewLifecycleOwner)
        viewModel.event.removeObservers(viewLifecycleOwner)
    }

    private fun onBackDropToggle(isExpanded: Boolean) {
        if (isExpanded) {
            filterMenuItem.setIcon(R.drawable.ic_clear_white_24dp)
            baseActivity?.setCurrentScreen("Filters")
        } else {
            filterMenuItem.setIcon(R.drawable.ic_funnel_filter_white_24dp)
            baseActivity?.setCurrentScreen("Daily Dashboard")
        }
    }

    private fun addDay(value: Int) {
        val c = Calendar.getInstance()
        c.time = date
        // Calendar.add rolls across month and year ends, so one day after 31 December is 1 January
        // of the next year.
        c.add(Calendar.DAY_OF_YEAR, value)
        setDate(c.time)
    }

    private fun handleEvent(event: DailyDashboardViewModel.UiEvent) {
        // Error is the only event handled; it shows the message as a negative message.
        when (event) {
            is DailyDashboardViewModel.UiEvent.Error ->
                showMessage(event.message, MessageType.NEGATIVE)
        }
    }

    private fun loadDailyDashboardData() {
        viewModel.loadDailyDashboard(
            orgId = dataManager.currentOrg.organizationId,
            date = date.toStringWithFormat(DateFormat.ServerDateFormat),
            directReportsOnly = filters.directReports
        )
    }

    private fun loadFilterOptions(): DailyDashboardFilters {
        // These defaults apply only when nothing has been saved: costing off, every other filter
        // on.
        val loadedFilters = DailyDashboardFilters(
            directReports = true,
            costing = false,
            variance = true,
            timeclockEvents = true,
            scheduledEntries = true,
            actualEntries = true
        )
        // Once a set has been saved, each flag is true only if its value is in the set, so a saved
        // empty set turns every filter off rather than falling back to the defaults.
        prefs.dailyDashboardFilterOptions?.let {
            loadedFilters.directReports = it.contains(DailyDashboardFilterOptions.DIRECT_REPORTS.value)
            loadedFilters.costing = it.contains(DailyDashboardFilterOptions.COSTING.value)
            loadedFilters.variance = it.contains(DailyDashboardFilterOptions.VARIANCE.value)
            loadedFilters.timeclockEvents = it.contains(DailyDashboardFilterOptions.TIMECLOCK_EVENTS.value)
            loadedFilters.scheduledEntries = it.contains(DailyDashboardFilterOptions.SCHEDULED_ENTRIES.value)
            loadedFilters.actualEntries = it.contains(DailyDashboardFilterOptions.ACTUAL_ENTRIES.value)
        }
        return loadedFilters
    }

    private fun renderUIFor(report: DailyDashboardViewModel.ViewState) {
        when (report) {
            DailyDashboardViewModel.ViewState.Loading -> {
                loader.set(true)
                binding.apply {
                    cardViewSearch.visibility = GONE
                    recyclerViewDailyDashboard.visibility = GONE
                    emptyStateDailyDashboard.root.visibility = GONE
                }
                // The filter backdrop is closed while loading and on error.
                backdrop.hide()
            }
            is DailyDashboardViewModel.ViewState.Ready.WithContent -> {
                // Clears old search text before new content arrives so the new day is not filtered
                // by it; updateDataToDisplay with no query then keeps every employee.
                binding.searchView.setQuery("", false)
                content = report.content
                updateDataToDisplay()
                loader.set(false)
                binding.apply {
                    cardViewSearch.visibility = VISIBLE
                    recyclerViewDailyDashboard.visibility = VISIBLE
                    emptyStateDailyDashboard.root.visibility = GONE
                }
            }
            DailyDashboardViewModel.ViewState.Ready.WithNoContent -> {
                content = emptyList()
                updateDataToDisplay()
                loader.set(false)
                binding.apply {
                    // An earlier error leaves its text and icon on the empty state; an empty day
                    // shows neither.
                    emptyStateDailyDashboard.emptyStateText.text = null
                    emptyStateDailyDashboard.emptyStateImage.setImageDrawable(null)
                    cardViewSearch.visibility = GONE
                    recyclerViewDailyDashboard.visibility = GONE
                    emptyStateDailyDashboard.root.visibility = VISIBLE
                }
            }
            DailyDashboardViewModel.ViewState.Error -> {
                binding.emptyStateDailyDashboard.apply {
                    // This text and image stay until a WithNoContent state clears them.
                    emptyStateText.text = "An error occurred"
                    emptyStateImage.setImageResource(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                }
                loader.set(false)
                binding.apply {
                    cardViewSearch.visibility = GONE
                    recyclerViewDailyDashboard.visibility = GONE
                    emptyStateDailyDashboard.root.visibility = VISIBLE
                }
                backdrop.hide()
            }
        }
    }

    private fun saveFilterOptions() {
        // Only the filters that are on are stored, so turning all of them off stores an empty set,
        // which loadFilterOptions reads back as all off.
        val set = mutableSetOf<String>()
        if (filters.directReports) {
            set.add(DailyDashboardFilterOptions.DIRECT_REPORTS.value)
        }
        if (filters.costing) {
            set.add(DailyDashboardFilterOptions.COSTING.value)
        }
        if (filters.variance) {
            set.add(DailyDashboardFilterOptions.VARIANCE.value)
        }
        if (filters.timeclockEvents) {
            set.add(DailyDashboardFilterOptions.TIMECLOCK_EVENTS.value)
        }
        if (filters.scheduledEntries) {
            set.add(DailyDashboardFilterOptions.SCHEDULED_ENTRIES.value)
        }
        if (filters.actualEntries) {
            set.add(DailyDashboardFilterOptions.ACTUAL_ENTRIES.value)
        }
        prefs.dailyDashboardFilterOptions = set
    }

    private fun setDate(newDate: Date? = null) {
        // A null argument keeps the current date and only redraws and reloads.
        newDate?.let { date = it }
        // The label has two lines: day, short month name and year on the first, the weekday name
        // on the second, both in the device locale.
        binding.buttonDate.text = SimpleDateFormat("d MMM yyyy\nEEEE", Locale.getDefault()).format(date)
        loadDailyDashboardData()
    }

    private fun showDatePicker() {
        val c = Calendar.getInstance()
        c.time = date
        // The fragment is the listener, so the chosen day arrives in onDateSet; the dialog opens
        // on the current date, with Calendar.DATE as the day of the month.
        DatePickerDialog(
            requireContext(),
            this,
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DATE)
        ).show()
    }

    private fun updateDataToDisplay(query: String? = null) {
        val newContentToDisplay = mutableListOf<DailyDashboardEmployeeDto>()
        // A null query keeps every employee, while a non-null query keeps only those for which
        // containsSearchText is true.
        content.forEach { employee ->
            query?.let { value ->
                if (employee.containsSearchText(value)) {
                    newContentToDisplay.add(employee)
                }
            } ?: run {
                newContentToDisplay.add(employee)
            }
        }
        contentToDisplay = newContentToDisplay
        updateRecyclerView()
    }

    private fun updateFilters() {
        binding.apply {
            // Runs once filters have been read from prefs, so on the first onStart this call is
            // what triggers that read.
            checkBoxDirectReports.isChecked = filters.directReports
            checkBoxCosting.isChecked = filters.costing
            checkBoxVariance.isChecked = filters.variance
            checkBoxTimeclockEvents.isChecked = filters.timeclockEvents
            checkBoxScheduledEntries.isChecked = filters.scheduledEntries
            checkBoxActualEntries.isChecked = filters.actualEntries
        }
    }

    private fun updateRecyclerView() {
        // Every item shares the same filters object, which is why a change to costing, variance or
        // the entry filters only needs this rebuild and no reload.
        val items = contentToDisplay.map {
            DailyDashboardItem(it, filters, dataManager)
        }
        // Replaces the section's items; Groupie's Section works out the changes against the
        // previous list.
        section.update(items)
    }
}
