/*
 * Shows a full-screen filter dialog where the user picks a range and a date for the individual
 * variance dashboard; all state and decisions live in DashboardIndividualVarianceFilterViewModel.
 * Clicks are forwarded to the view model, which answers through a one-shot event LiveData that
 * handleEvent turns into shimmer, a date picker, a range popup or dismissal. Each change of the
 * filter LiveData rebuilds the two rows in presetSection. After a save completes, the listener
 * given to newInstance is told and the dialog closes.
 */
package com.zalnevan.fragments.dashboardIndividualVariance

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.libraryextensions.startShimmerAnimation
import com.ixtetia.libraryextensions.stopShimmerAnimation
import com.zalnevan.fragments.dashboard.DashboardRepositoryImpl.DashboardIndividualVarianceRange
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterViewModel.UiEvent
import com.zalnevan.fragments.databinding.FragmentDashboardIndividualVarianceFilterBinding
import com.zalnevan.fragments.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Calendar
import java.util.GregorianCalendar

class DashboardIndividualVarianceFilterFragment : BaseDialogFragment() {

    companion object {
        val TAG = "DashboardIndividualVarianceFilterFragment"

        /**
         * The listener is kept only in a field, so an instance the system recreates with the
         * no-argument constructor has it null, and a save then just dismisses.
         */
        fun newInstance(onFilterUpdatedListener: OnFilterUpdatedListener): DashboardIndividualVarianceFilterFragment {
            return DashboardIndividualVarianceFilterFragment().apply {
                this.onFilterUpdatedListener = onFilterUpdatedListener
            }
        }

        // Click entry points for FilterActionClickListener and FilterOptionClickListener; each
        // does what the matching listener set on this fragment's views does.
        @JvmStatic
        fun onCloseClickHandler(fragment: DashboardIndividualVarianceFilterFragment, view: View) = fragment.dismiss()

        @JvmStatic
        fun onSaveClickHandler(fragment: DashboardIndividualVarianceFilterFragment, view: View) = fragment.viewModel.saveClicked()

        @JvmStatic
        fun onDateClickHandler(fragment: DashboardIndividualVarianceFilterFragment, view: View) = fragment.viewModel.onDateClicked()

        @JvmStatic
        fun onRangeButtonClickHandler(fragment: DashboardIndividualVarianceFilterFragment, view: View) = fragment.viewModel.onRangeClicked()

        // The range popup and date picker listeners, for customfields.MenuItemClickDispatcher and
        // accrualbalances.DateSetDispatcher.
        @JvmStatic
        fun onRangeItemSelectedHandler(fragment: DashboardIndividualVarianceFilterFragment, item: MenuItem): Boolean {
            // item.toString() gives the menu item's title, which showRangePicker set to a range's
            // value string, so the view model gets that value back; returning true marks the click
            // as handled.
            fragment.viewModel.onRangeSelected(item.toString())
            return true
        }

        /**
         * DatePicker reports a zero-based month and GregorianCalendar takes a zero-based month, so
         * the values pass straight through before conversion to the server date string.
         */
        @JvmStatic
        fun onDatePicked(fragment: DashboardIndividualVarianceFilterFragment, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) =
            fragment.viewModel.onDateSelected(GregorianCalendar(year, month, dayOfMonth).toServerDate())
    }

    interface OnFilterUpdatedListener {
        fun onFilterUpdated()
    }

    /**
     * Null until newInstance sets it; the safe call on SaveComplete covers an instance built any
     * other way.
     */
    private var onFilterUpdatedListener: OnFilterUpdatedListener? = null

    override fun getTheme() = R.style.AppTheme_NoActionBar_PurpleStatusBar

    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation and
     * configuration changes.
     */
    private val viewModel: DashboardIndividualVarianceFilterViewModel by viewModels()

    private lateinit var binding: FragmentDashboardIndividualVarianceFilterBinding

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val presetSection = Section()

    /**
     * Both listeners are kept as fields so every rebuild in updateFilter hands the same instances
     * to the new rows.
     */
    private val onDateClicked = View.OnClickListener { viewModel.onDateClicked() }

    private val onRangeClicked = View.OnClickListener { viewModel.onRangeClicked() }

    /**
     * Runs at construction, before any view exists; the adapter and section are fields, so a
     * recreated view reattaches the same adapter in onViewCreated.
     */
    init {
        presetSection.setHeader(HeaderItem("PRESETS"))
        groupAdapter.add(presetSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.onCreate()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentDashboardIndividualVarianceFilterBinding.inflate(inflater, container, false)

        // Both observers are bound to viewLifecycleOwner so they stop with the view; an event
        // whose consume() yields null is skipped, so each event is handled at most once.
        viewModel.event.observe(viewLifecycleOwner, Observer { event ->
            event.consume()?.let {
                handleEvent(it)
            }
        })

        // Any new filter value redraws both rows; FilterLoaded triggers the same redraw.
        viewModel.filter.observe(viewLifecycleOwner, Observer {
            updateFilter()
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        binding.buttonClose.setOnClickListener { dismiss() }
        binding.buttonConfirm.setOnClickListener { viewModel.saveClicked() }
    }

    /**
     * month is zero-based, matching what Calendar.MONTH returns in showDatePickerDialog.
     */
    private fun buildDatePicker(year: Int, month: Int, day: Int, onDateSetListener: DatePickerDialog.OnDateSetListener): DatePickerDialog {
        return DatePickerDialog(requireContext(), onDateSetListener, year, month, day).apply {
            setTitle("Date")
        }
    }

    private fun handleEvent(event: DashboardIndividualVarianceFilterViewModel.UiEvent) {
        when (event) {
            UiEvent.StartLoading -> {
                showShimmer()
            }
            UiEvent.StopLoading -> {
                hideShimmer()
            }
            is UiEvent.DateSelection -> {
                showDatePickerDialog(event.currentSelectedDate)
            }
            UiEvent.RangeSelection -> {
                showRangePicker()
            }
            // The listener is called before dismiss(), while the fragment is still attached.
            UiEvent.SaveComplete -> {
                onFilterUpdatedListener?.onFilterUpdated()
                dismiss()
            }
            is UiEvent.FilterLoaded -> {
                updateFilter()
            }
        }
    }

    private fun hideShimmer() {
        binding.shimmerLayout.stopShimmerAnimation()
    }

    private fun showDatePickerDialog(currentFilterDate: String?) {
        // When toCalendar gives null, the picker opens on today's date.
        val date = currentFilterDate.toCalendar() ?: Calendar.getInstance()
        val listener =
                DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                    viewModel.onDateSelected(GregorianCalendar(year, month, dayOfMonth).toServerDate())
                }
        val datePicker = buildDatePicker(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), listener)
        datePicker.show()
    }

    private fun showRangePicker() {
        // Anchor the popup on the range row, falling back to the list itself
        val anchor = ((presetSection.getItem(1) as? DashboardIndividualVarianceItem)?.view
                ?: binding.recyclerView)
        // i++ is a post-increment, so each entry gets the same number as id and order: the first
        // range gets 0 and 0, the second 1 and 1, and so on.
        val popupMenu = PopupMenu(context, anchor).apply {
            var i = 0
            DashboardIndividualVarianceRange.values().map { it.value }.forEach {
                menu.add(0, i, i++, it)
            }
        }

        // This listener does the same as onRangeItemSelectedHandler: the selected title goes to
        // onRangeSelected and the click is consumed.
        popupMenu.setOnMenuItemClickListener { item ->
            viewModel.onRangeSelected(item.toString())
            true
        }
        popupMenu.show()
    }

    private fun showShimmer() {
        binding.shimmerLayout.startShimmerAnimation()
    }

    private fun updateFilter() {
        // The rows are rebuilt from scratch on every call; the header is set again after the
        // section is cleared.
        presetSection.clear()
        presetSection.setHeader(HeaderItem("PRESETS"))

        // Range falls back to an empty string when no filter is loaded. The date is parsed with
        // toCalendar and then formatted by calendarToSimpleDate. Icons are only looked up while a
        // context exists, otherwise they are null.
        listOf(
                DashboardIndividualVarianceItem(
                        "Range",
                        viewModel.filter.value?.range ?: "",
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_tune_black_24dp) },
                        onRangeClicked
                ),
                DashboardIndividualVarianceItem(
                        "Date",
                        DateUtils.calendarToSimpleDate(viewModel.filter.value?.date.toCalendar()),
                        context?.let { ContextCompat.getDrawable(it, R.drawable.ic_date_range_black_24dp) },
                        onDateClicked
                )
        ).also {
            // The Range row is added first so that it sits right after the header, the position
            // showRangePicker reads as index 1 to anchor its popup.
            presetSection.update(it)
        }
    }
}
