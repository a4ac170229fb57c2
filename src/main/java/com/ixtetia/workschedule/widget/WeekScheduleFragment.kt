/*
 * Shows one week of a work schedule as a row of seven day cells, plus a header date range and left
 * and right arrows. newInstance supplies a ScheduleViewModel and a listener as plain fields, and
 * onCreateView then inflates the binding and draws either a loading state or the finished week. In
 * the finished week, each day gets its day-of-month number and a status icon, and the cell whose
 * date equals today's server-format date is highlighted by setCurrentDay. Taps on a day cell reach
 * the listener only when the week is ready and that day has a work schedule, while arrow taps are
 * always forwarded.
 */
package com.ixtetia.workschedule.widget

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.enums.Day
import com.ixtetia.workschedule.R
import com.ixtetia.workschedule.WorkScheduleModel.ScheduleViewModel
import com.ixtetia.workschedule.databinding.FragmentWeekScheduleBinding
import java.util.Calendar

/**
 * A simple [Fragment] subclass.
 * Use the [WeekScheduleFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class WeekScheduleFragment : Fragment() {
    /**
     * Read only inside onCreateView and onDayClicked, so it must be set before the view is
     * created. Only the arguments bundle survives when the system re-creates a fragment, so on a
     * re-created instance this field starts null: the view is then drawn without any state and no
     * day tap passes the check.
     */
    var viewModel: ScheduleViewModel? = null
    /**
     * Receives the arrow and day taps. It is held in a plain field like viewModel, so it is null
     * on a system-re-created instance, and every call through it uses ?. and then does nothing.
     */
    var onInteractionListener: OnInteractionListener? = null
    /**
     * Assigned anew on each onCreateView; reading it before the first call throws, as with any
     * unset lateinit property.
     */
    private lateinit var binding: FragmentWeekScheduleBinding

    /**
     * Because the binding is inflated fresh on every call, the state from an earlier view is never
     * carried over. That is why the Ready branch only sets what differs from the layout defaults
     * and never resets the Loading visibilities.
     */
    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWeekScheduleBinding.inflate(inflater, container, false)

        binding.run {
            arrowLeft.setOnClickListener { onInteractionListener?.onLeftArrowClicked() }
            arrowRight.setOnClickListener { onInteractionListener?.onRightArrowClicked() }
            layoutMonday.setOnClickListener { onDayClicked(Day.MONDAY) }
            layoutTuesday.setOnClickListener { onDayClicked(Day.TUESDAY) }
            layoutWednesday.setOnClickListener { onDayClicked(Day.WEDNESDAY) }
            layoutThursday.setOnClickListener { onDayClicked(Day.THURSDAY) }
            layoutFriday.setOnClickListener { onDayClicked(Day.FRIDAY) }
            layoutSaturday.setOnClickListener { onDayClicked(Day.SATURDAY) }
            layoutSunday.setOnClickListener { onDayClicked(Day.SUNDAY) }

            // The spinner starts hidden so that a null or Ready model shows no spinner; only the
            // Loading branch turns it back on.
            progressSpinner.visibility = View.GONE
        }

        // The current date is taken once per view creation and compared with each day's date using
        // ==. A view that stays on screen past midnight keeps the old highlight until it is
        // created again.
        val today = Calendar.getInstance().toServerDate()

        // A null model skips both branches, so the cells keep whatever the inflated layout gives
        // them, with the spinner hidden.
        viewModel?.let { vm ->
            when (vm) {
                is ScheduleViewModel.Loading -> {
                    binding.run {
                        // INVISIBLE rather than GONE keeps the space of the seven cells, so the
                        // spinner appears while the row keeps its width.
                        layoutMonday.visibility = View.INVISIBLE
                        layoutTuesday.visibility = View.INVISIBLE
                        layoutWednesday.visibility = View.INVISIBLE
                        layoutThursday.visibility = View.INVISIBLE
                        layoutFriday.visibility = View.INVISIBLE
                        layoutSaturday.visibility = View.INVISIBLE
                        layoutSunday.visibility = View.INVISIBLE
                        progressSpinner.visibility = View.VISIBLE
                        // The arrows are set only in the Loading state. The Ready branch leaves
                        // them as inflated, so hiding an arrow at the first or last week happens
                        // only while loading.
                        arrowLeft.visibility = if (vm.isFirst) View.GONE else View.VISIBLE
                        arrowRight.visibility = if (vm.isLast) View.GONE else View.VISIBLE
                    }
                }
                is ScheduleViewModel.Ready -> {
                    binding.run {
                        // The header text comes straight from the model; only the Ready state
                        // fills it.
                        textDate.text = vm.dateRange

                        // monday
                        val monday = vm.monday
                        textMonday.text = monday.dayOfMonth.toString()
                        // Each icon subtype is handled by type. Schedule, NoSchedule and Leave
                        // each carry a drawable resource that is put into the cell's ImageView.
                        // PublicHoliday instead hides that ImageView (GONE) and shows the separate
                        // holiday view. The same mapping is repeated below for the other six days
                        // with their own views.
                        monday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconMonday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconMonday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconMonday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconMonday.visibility = View.GONE
                                    publicHolidayMonday.visibility = View.VISIBLE
                                }
                            }
                        }
                        // At most the cells whose date equals today's get highlighted. In a week
                        // that does not contain today, none of the seven match and no cell changes
                        // colour.
                        if (monday.date == today) {
                            setCurrentDay(layoutMonday)
                        }

                        // tuesday
                        val tuesday = vm.tuesday
                        textTuesday.text = tuesday.dayOfMonth.toString()
                        tuesday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconTuesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconTuesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconTuesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconTuesday.visibility = View.GONE
                                    publicHolidayTuesday.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (tuesday.date == today) {
                            setCurrentDay(layoutTuesday)
                        }

                        // wednesday
                        val wednesday = vm.wednesday
                        textWednesday.text = wednesday.dayOfMonth.toString()
                        wednesday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconWednesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconWednesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconWednesday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconWednesday.visibility = View.GONE
                                    publicHolidayWednesday.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (wednesday.date == today) {
                            setCurrentDay(layoutWednesday)
                        }

                        // thursday
                        val thursday = vm.thursday
                        textThursday.text = thursday.dayOfMonth.toString()
                        thursday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconThursday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconThursday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconThursday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconThursday.visibility = View.GONE
                                    publicHolidayThursday.visibility = View.VISIBLE

                                }
                            }
                        }
                        if (thursday.date == today) {
                            setCurrentDay(layoutThursday)
                        }

                        // friday
                        val friday = vm.friday
                        // Same pattern as Monday: the number, then the icon or the holiday view,
                        // then the today check.
                        textFriday.text = friday.dayOfMonth.toString()
                        friday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconFriday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconFriday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconFriday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconFriday.visibility = View.GONE
                                    publicHolidayFriday.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (friday.date == today) {
                            setCurrentDay(layoutFriday)
                        }

                        // saturday
                        val saturday = vm.saturday
                        textSaturday.text = saturday.dayOfMonth.toString()
                        saturday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconSaturday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconSaturday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconSaturday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconSaturday.visibility = View.GONE
                                    publicHolidaySaturday.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (saturday.date == today) {
                            setCurrentDay(layoutSaturday)
                        }

                        // sunday
                        val sunday = vm.sunday
                        // Sunday is the last of the seven cells; after it the Ready branch ends
                        // without touching the arrows or the spinner.
                        textSunday.text = sunday.dayOfMonth.toString()
                        sunday.icon.apply {
                            when (this) {
                                is ScheduleViewModel.Ready.Icon.Schedule -> {
                                    iconSunday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.NoSchedule -> {
                                    iconSunday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.Leave -> {
                                    iconSunday.setImageResource(resource)
                                }
                                is ScheduleViewModel.Ready.Icon.PublicHoliday -> {
                                    iconSunday.visibility = View.GONE
                                    publicHolidaySunday.visibility = View.VISIBLE
                                }
                            }
                        }
                        if (sunday.date == today) {
                            setCurrentDay(layoutSunday)
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Shared by the click listeners set in onCreateView and by the static entry points in the
     * companion, so both paths apply the same rule.
     */
    private fun onDayClicked(day: Day) {
        // Picks the hasWorkSchedule flag of the tapped day from the Ready model. A Loading model
        // or a null model fails the as? cast, so the elvis gives false. For example, a tap on
        // Saturday in a Ready week whose saturday.hasWorkSchedule is false gives false, and
        // nothing is sent.
        val clickable = (viewModel as? ScheduleViewModel.Ready)?.run {
            when (day) {
                Day.MONDAY -> monday.hasWorkSchedule
                Day.TUESDAY -> tuesday.hasWorkSchedule
                Day.WEDNESDAY -> wednesday.hasWorkSchedule
                Day.THURSDAY -> thursday.hasWorkSchedule
                Day.FRIDAY -> friday.hasWorkSchedule
                Day.SATURDAY -> saturday.hasWorkSchedule
                Day.SUNDAY -> sunday.hasWorkSchedule
            }
        } ?: false

        // Only a day with a work schedule reaches the listener. Days with no schedule, leave or a
        // public holiday are blocked whenever their flag is false.
        if (clickable) {
            onInteractionListener?.onDayClicked(day)
        }
    }

    /**
     * Styling is applied by child position, not by view id. It assumes children 0, 1 and 3 are
     * TextViews and child 2 is an ImageView; a child of another type fails its as? cast and is
     * silently left unstyled.
     */
    private fun setCurrentDay(layout: LinearLayout) {
        // The whole cell gets the highlight background colour, and the text on it is switched to
        // the primary colour and bold below.
        layout.setBackgroundColor(ContextCompat.getColor(layout.context, R.color.ixtetia_blue_1))
        (layout.getChildAt(0) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            setTypeface(null, Typeface.BOLD)
        }
        (layout.getChildAt(1) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            setTypeface(null, Typeface.BOLD)
        }
        (layout.getChildAt(2) as? ImageView)?.apply {
            // Tints whatever drawable the icon currently holds to white. This runs after
            // setImageResource in onCreateView, so the tint lands on the day's status icon.
            setColorFilter(ContextCompat.getColor(context, R.color.white))
        }
        (layout.getChildAt(3) as? TextView)?.apply {
            setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            setTypeface(null, Typeface.BOLD)
        }
    }

    /**
     * Implemented by the host to react to taps. onDayClicked fires only for days that pass the
     * hasWorkSchedule check, while the two arrow callbacks fire on every tap.
     */
    interface OnInteractionListener {
        fun onDayClicked(day: Day)

        fun onLeftArrowClicked()

        fun onRightArrowClicked()
    }

    /**
     * Holds the factory and static click entry points; the key below names the only value placed
     * in the fragment's arguments.
     */
    companion object {
        private const val ARG_EMPLOYEE_ID = "employee_id"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment WeekScheduleFragment.
         */
        fun newInstance(
            employeeId: String,
            viewModel: ScheduleViewModel,
            onInteractionListener: OnInteractionListener
        ) =
            WeekScheduleFragment().apply {
                // The listener and the model are assigned as fields rather than put into the
                // arguments bundle, so they are not restored if the system re-creates the
                // fragment.
                this.onInteractionListener = onInteractionListener
                this.viewModel = viewModel
                // The employee id is the one value stored in the arguments bundle, under
                // ARG_EMPLOYEE_ID.
                arguments = Bundle().apply {
                    putString(ARG_EMPLOYEE_ID, employeeId)
                }
            }

        // Click entry points for WeekScheduleClickListener and WeekScheduleNavClickListener; each
        // does what the matching listener set in onCreateView does.
        @JvmStatic
        fun onLeftArrowClick(fragment: WeekScheduleFragment, view: View) {
            // Unlike the day entry points, this forwards without any check on the model's state.
            fragment.onInteractionListener?.onLeftArrowClicked()
        }

        @JvmStatic
        fun onRightArrowClick(fragment: WeekScheduleFragment, view: View) {
            fragment.onInteractionListener?.onRightArrowClicked()
        }

        /**
         * Each day entry point goes through the private onDayClicked, so a tap arriving here is
         * filtered by the same Ready and hasWorkSchedule check as a tap on the cell itself.
         */
        @JvmStatic
        fun onMondayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.MONDAY)

        @JvmStatic
        fun onTuesdayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.TUESDAY)

        @JvmStatic
        fun onWednesdayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.WEDNESDAY)

        @JvmStatic
        fun onThursdayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.THURSDAY)

        @JvmStatic
        fun onFridayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.FRIDAY)

        @JvmStatic
        fun onSaturdayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.SATURDAY)

        @JvmStatic
        fun onSundayClick(fragment: WeekScheduleFragment, view: View) = fragment.onDayClicked(Day.SUNDAY)
    }
}
