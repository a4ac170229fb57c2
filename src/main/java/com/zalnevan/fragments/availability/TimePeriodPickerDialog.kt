/*
 * Shows a bottom sheet listing the time periods of one availability entry as "start - end" rows,
 * and reports the tapped period back to a presenter. newInstance puts the Type, mode and periods
 * into fields before the dialog is shown. onCreateView then fills the header from the Type and
 * calls showTimePeriods, which builds one row per Period into the section held by the adapter. A
 * tap looks up the Period by its row position and sends it to the Type's presenter as an edit or a
 * removal, depending on mode. The dialog then closes.
 */
package com.zalnevan.fragments.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.RoundedBottomSheetDialogFragment
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.formatTime
import com.ixtetia.groupieitems.SimpleSingleLineItem
import com.ixtetia.models.EmployeeAvailability.DateAvailability
import com.ixtetia.models.EmployeeAvailability.Period
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.DialogAvailabilityTimePeriodPickerBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Locale

/**
 * Fragment showing the list of simple single line items with time periods of each availability item.
 * */
class TimePeriodPickerDialog : RoundedBottomSheetDialogFragment() {

    /**
     * Adapter bound to the recycler view in onCreateView; it holds the single section of period
     * rows.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Row positions in this section match indexes in timePeriods, because rows are added by
     * mapping that list in order. The click handler depends on this to find the tapped period.
     */
    private val section = Section()
    /**
     * MODE_EDIT or MODE_DELETE, set by newInstance; it stays null when the dialog is created any
     * other way.
     */
    private var mode: Int? = null
    /**
     * Set only by newInstance, together with timePeriods, so onCreateView checks just this one to
     * know that both are present.
     */
    private lateinit var type: Type
    private lateinit var timePeriods: List<Period>

    private fun showTimePeriods() {
        val timeItems = timePeriods.map { period ->
            val icon =
                when (mode) {
                    // Any mode other than MODE_EDIT, null included, gets the delete icon.
                    MODE_EDIT -> R.drawable.ic_edit_black_24dp
                    MODE_DELETE -> R.drawable.ic_delete_black_24dp
                    else -> R.drawable.ic_delete_black_24dp
                }
            SimpleSingleLineItem(
                text = "${period.startTimeOfDay?.formatTime(
                    true
                )} - ${period.endTimeOfDay?.formatTime(true)}",
                iconStart = icon,
                onItemClickListener = object : SimpleSingleLineItem.OnItemClickListener {
                    override fun onItemClicked(item: SimpleSingleLineItem) {
                        // getPosition gives the row's index in the section, which equals its index
                        // in timePeriods. For example, tapping the second row selects
                        // timePeriods[1].
                        val selectedTimePeriod = timePeriods[section.getPosition(item)]

                        when (type) {
                            is Type.Availability -> {
                                // The casts repeat the is-check because type is a mutable
                                // property, so the compiler cannot smart-cast it.
                                val presenter = (type as Type.Availability).presenter
                                val day = (type as Type.Availability).day

                                // A mode that is neither constant calls no presenter, but the
                                // dialog is still dismissed below.
                                when (mode) {
                                    MODE_EDIT -> presenter.onEditTimeClicked(
                                        day,
                                        selectedTimePeriod
                                    )
                                    MODE_DELETE -> presenter.onRemoveTimeClicked(
                                        day,
                                        selectedTimePeriod
                                    )
                                }
                            }
                            is Type.UnavailableDates -> {
                                val presenter = (type as Type.UnavailableDates).presenter
                                val dateAvailability =
                                    (type as Type.UnavailableDates).dateAvailability

                                when (mode) {
                                    MODE_EDIT -> presenter.onEditTimeClicked(
                                        dateAvailability,
                                        selectedTimePeriod
                                    )

                                    MODE_DELETE -> presenter.onRemoveTimeClicked(
                                        dateAvailability,
                                        selectedTimePeriod
                                    )
                                }
                            }
                        }
                        // Dismisses after every tap, whether or not a presenter was called, so one
                        // dialog handles one selection.
                        dismiss()
                    }
                }
            )
        }

        section.addAll(timeItems)
        groupAdapter.add(section)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Rebuilt by the system through the empty constructor (e.g. on rotation), the dialog has no
        // type, periods or presenter, and nothing hands them back: it closes, and the user opens it
        // again.
        if (!::type.isInitialized) {
            dismiss()
            return null
        }
        val binding = DialogAvailabilityTimePeriodPickerBinding.inflate(inflater, container, false)

        binding.recyclerViewDeleteAvailability.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // The header shows the capitalised weekday name for a weekly Availability, or the date or
        // date range for UnavailableDates.
        binding.textWeekDay.text = when (type) {
            is Type.Availability -> (type as Type.Availability)
                .day.value.capitalize(Locale.getDefault())

            is Type.UnavailableDates -> with(DateUtils.Iso8601) {
                val dateAvailability = (type as Type.UnavailableDates).dateAvailability

                // Both dates go through DateUtils.Iso8601's formatDate, and the formatted strings
                // are compared. Two dates that format to the same text therefore show as a single
                // date.
                dateAvailability.commencementDate?.formatDate().let { commencementDateString ->
                    val ceaseDateString = dateAvailability.ceaseDate?.formatDate()

                    // If both dates are not the same - show range. Otherwise show one date only.
                    if (commencementDateString != ceaseDateString) {
                        "$commencementDateString - $ceaseDateString"
                    } else {
                        commencementDateString
                    }
                }
            }
        }

        // Runs only when the type check above has passed, so timePeriods is set as well.
        showTimePeriods()

        return binding.root
    }

    /**
     * Decides which presenter receives the chosen period and what the header shows: a weekday with
     * the weekly-availability presenter, or a DateAvailability with the unavailable-dates
     * presenter.
     */
    sealed class Type {

        data class Availability(
            val day: AvailabilityContract.Day,
            val presenter: AvailabilityContract.Presenter
        ) : Type()

        data class UnavailableDates(
            val dateAvailability: DateAvailability,
            val presenter: UnavailableDatesContract.Presenter
        ) : Type()
    }

    companion object {

        /**
         * With this mode, tapping a row asks the presenter to edit that period.
         */
        const val MODE_EDIT = 1

        /**
         * With this mode, tapping a row asks the presenter to remove that period.
         */
        const val MODE_DELETE = 2

        /**
         * Values go straight into fields, not into the fragment arguments, so they exist only on
         * this instance. Call this before showing the dialog, because onCreateView needs type to
         * be set.
         */
        fun newInstance(
            type: Type,
            mode: Int,
            timePeriods: List<Period>
        ): TimePeriodPickerDialog {
            return TimePeriodPickerDialog().also {
                it.type = type
                it.mode = mode
                it.timePeriods = timePeriods
            }
        }
    }
}
