/*
 * Hosts the date range selector view, binding its layout to DateRangeViewModel and that model's
 * dateRange. It observes the view model's one-shot events and, on a custom-range request, chains
 * two DatePickerDialogs. Picking a start opens the finish picker, whose lower bound is the chosen
 * start and whose upper bound is the start plus limit days when limit is positive. The chosen pair
 * goes back through onCustomDateRangeSelected.
 */
package com.zalnevan.fragments.common.dateRangeSelector

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.addDays
import com.zalnevan.fragments.databinding.FragmentDateRangeBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class DateRangeFragment : Hilt_DateRangeFragment() {

    private val viewModel by viewModels<DateRangeViewModel>()

    private fun action(event: DateRangeViewModel.UiEvent) {
        when (event) {
            is DateRangeViewModel.UiEvent.SelectCustomDateRange -> {
                showDateRangePicker(
                    startDate = event.startDate,
                    endDate = event.endDate,
                    limit = event.limit,
                )
            }
        }
    }

    private fun buildDatePicker(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        title: String,
        onDateSetListener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        return DatePickerDialog(
            requireContext(),
            onDateSetListener,
            year,
            month,
            dayOfMonth
        ).apply {
            setTitle(title)
        }
    }

    private fun showDateRangePicker(
        startDate: Calendar,
        endDate: Calendar,
        limit: Int,
    ) {
        // The finish picker opens only from the start picker's callback, so dismissing the start
        // dialog ends the flow without reaching the view model. With limit 30 and a start of 1
        // March, the maximum is 31 March; with limit 0, the finish date has no upper bound.
        showStartDatePicker(startDate) { newStart ->
            showFinishDatePicker(
                calendar = endDate,
                minDate = newStart.timeInMillis,
                maxDate = if (limit > 0) (newStart.clone() as Calendar).addDays(limit)
                    .timeInMillis else null
            ) { newEnd ->
                viewModel.onCustomDateRangeSelected(startDate = newStart, endDate = newEnd)
            }
        }
    }

    /**
     * minDate and maxDate are epoch milliseconds set directly on the DatePicker; a null leaves
     * that bound at the picker's default.
     */
    private fun showFinishDatePicker(
        calendar: Calendar,
        minDate: Long?,
        maxDate: Long?,
        onDateSet: (newDate: Calendar) -> Unit,
    ) {
        // DatePickerDialog reports a zero-based month, matching Calendar.MONTH, so the values are
        // set as given. The new Calendar keeps the current time of day from getInstance.
        buildDatePicker(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
            title = "Finish Date",
            onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val newDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }

                onDateSet(newDate)
            },
        ).apply {
            if (minDate != null) {
                datePicker.minDate = minDate
            }
            if (maxDate != null) {
                datePicker.maxDate = maxDate
            }

            show()
        }
    }

    /**
     * Unlike the finish picker, no minimum or maximum is applied, so any start date can be chosen.
     */
    private fun showStartDatePicker(
        calendar: Calendar,
        onDateSet: (newDate: Calendar) -> Unit
    ) {
        // The same listener shape as the finish picker: the month is passed straight into
        // Calendar.MONTH, and the time of day comes from getInstance.
        buildDatePicker(
            year = calendar.get(Calendar.YEAR),
            month = calendar.get(Calendar.MONTH),
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH),
            title = "Start Date",
            onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val newDate = Calendar.getInstance().apply {
                    set(Calendar.YEAR, year)
                    set(Calendar.MONTH, month)
                    set(Calendar.DAY_OF_MONTH, dayOfMonth)
                }

                onDateSet(newDate)
            },
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentDateRangeBinding.inflate(
            inflater,
            container,
            false,
        ).apply {
            // Uses the view's lifecycle, so LiveData bound in the layout stops updating once the
            // view is destroyed, even while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@DateRangeFragment.viewModel
            daterange = this@DateRangeFragment.viewModel.dateRange
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // consume() is called on each delivery, and a null result skips action, so only a non-null
        // event opens the pickers.
        viewModel.event.observe(viewLifecycleOwner) {
            it.consume()?.let {
                action(it)
            }
        }
    }
}
