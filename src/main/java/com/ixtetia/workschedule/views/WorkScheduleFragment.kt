/*
 * Shows one day of a work schedule inside a pager. Each page gets its own view model, keyed by the
 * pager id stored in its arguments. The view model publishes ViewState objects, and render copies
 * each one into the data binding and into two Groupie sections, shift details then notes. Clicks,
 * whether from the binding listeners or the static entry points, go to the view model. Choosing a
 * work order also updates the tapped row directly. Messages arrive as one-shot events on an Rx
 * stream and are shown only while the fragment is visible. Build instances with newInstance,
 * because only it sets the listener that onCreate hands to the view model.
 */
package com.ixtetia.workschedule.views

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.toSpanned
import androidx.lifecycle.ViewModelProvider
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat.DisplayTimeFormat
import com.ixtetia.enums.DateRegex.ServerTimeRegex
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.SimpleDenseHeaderItem
import com.ixtetia.libraryextensions.addDividerDecoration
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.R
import com.ixtetia.models.TimeClockWorkScheduleData
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.WorkScheduleDay
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.SelectionHelper
import com.ixtetia.workschedule.components.WorkScheduleDetailItem
import com.ixtetia.workschedule.databinding.FragmentWorkScheduleBinding
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel.ViewState
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel.WorkScheduleInteraction
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class WorkScheduleFragment : Hilt_WorkScheduleFragment() {

    companion object {

        val TAG = WorkScheduleFragment::class.java.simpleName

        /**
         * Argument keys for the bundle built in newInstance; KEY holds the pager id, which also
         * names this page's view model.
         */
        const val SCHEDULE_DATA = "scheduleData"
        const val TIME_CLOCK_DATA = "timeClockData"
        const val IS_LAST_WORK_SCHEDULE_DAY = "isLast"
        const val IS_FIRST_WORK_SCHEDULE_DAY = "isFirst"
        const val KEY = "key"
        const val IS_LOADING_PAST_WORK_SCHEDULE_DAYS = "isLoadingPastWorkScheduleDays"
        const val IS_LOADING_FUTURE_WORK_SCHEDULE_DAYS = "isLoadingFutureWorkScheduleDays"

        /**
         * The listener is set as a field on the new instance and is not put in the bundle, so only
         * this object carries it. Every other value goes into the bundle, so each one must be a
         * type bundleOf accepts; bundleOf throws IllegalArgumentException for any other type.
         */
        fun newInstance(
            viewPagerId: Int = 0,
            interactions: WorkScheduleInteraction,
            workScheduleDay: WorkScheduleDay?,
            isFirst: Boolean,
            isLast: Boolean,
            isLoadingPastData: Boolean,
            isLoadingFutureData: Boolean,
            timeClockData: TimeClockWorkScheduleData? = null
        ): WorkScheduleFragment {
            return WorkScheduleFragment().apply {
                listener = interactions
                arguments = bundleOf(
                    KEY to viewPagerId,
                    IS_FIRST_WORK_SCHEDULE_DAY to isFirst,
                    IS_LAST_WORK_SCHEDULE_DAY to isLast,
                    IS_LOADING_PAST_WORK_SCHEDULE_DAYS to isLoadingPastData,
                    IS_LOADING_FUTURE_WORK_SCHEDULE_DAYS to isLoadingFutureData,
                    SCHEDULE_DATA to workScheduleDay,
                    TIME_CLOCK_DATA to timeClockData
                )
            }
        }

        // Click entry points for WorkScheduleClickListener, WorkScheduleSecondaryClickListener
        // and MixedClickListener; each does what the matching binding listener does.
        @JvmStatic
        fun handleLeftArrowClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onLeftArrowClicked()

        @JvmStatic
        fun handleRightArrowClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onRightArrowClicked()

        @JvmStatic
        fun handleLeftShiftArrowClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onLeftShiftArrowClicked()

        @JvmStatic
        fun handleRightShiftArrowClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onRightShiftArrowClicked()

        @JvmStatic
        fun handleShiftOption1Click(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onShiftOptionClicked(1)

        @JvmStatic
        fun handleShiftOption2Click(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onShiftOptionClicked(2)

        @JvmStatic
        fun handleShiftOption3Click(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onShiftOptionClicked(3)

        @JvmStatic
        fun handleConfirmShiftClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onConfirmShiftClicked()

        @JvmStatic
        fun handleSelectDutiesClick(fragment: WorkScheduleFragment, view: View) = fragment.viewModel.onSelectDutiesClicked()

        /**
         * Uses the work order list from the viewState it is given, not from whatever state is
         * current.
         */
        @JvmStatic
        fun handleWorkOrdersItemClick(fragment: WorkScheduleFragment, viewState: ViewState, item: WorkScheduleDetailItem, view: View) {
            fragment.showWorkOrders(view, viewState.workOrders, item)
        }
    }

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    private lateinit var binding: FragmentWorkScheduleBinding

    /**
     * Set only by newInstance and passed to the view model in onCreate.
     */
    private var listener: WorkScheduleInteraction? = null

    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white

    /**
     * Holds the events subscription. onDestroyView clears it and onDestroy disposes it.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * setHideWhenEmpty removes the header along with the rows, so if render drops every detail
     * item the "Shift Details" heading disappears too.
     */
    private val shiftSection = Section().apply {
        setHeader(SimpleDenseHeaderItem("Shift Details"))
        setHideWhenEmpty(true)
    }

    private val notesSection = Section().apply {
        setHeader(SimpleDenseHeaderItem("Notes"))
        setHideWhenEmpty(true)
    }

    /**
     * Created once per fragment instance and attached again to each new RecyclerView in
     * onCreateView, so the sections keep their items across view recreation.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf<Section>(
                shiftSection,
                notesSection
            )
        )
    }

    /**
     * The view model is keyed by the pager id as a string, so pages under the same owner get
     * separate instances. Two pages built with the default id of 0 share one view model.
     * requireArguments throws if there are no arguments, so this must not be touched before they
     * are set.
     */
    private val viewModel: WorkScheduleViewModel by lazy {
        ViewModelProvider(this).get(
            requireArguments().getInt(KEY).toString(),
            WorkScheduleViewModel::class.java
        )
    }

    /**
     * Returns null when the schedule, its timePeriodMode, or an unrecognised mode is absent.
     * Otherwise the first line is a time or hours figure with a clock icon, followed by one line
     * per break with a cafe icon.
     */
    private fun getScheduledSpanned(schedule: WorkSchedule?): Spanned? {
        if (schedule == null) { return null }

        return when (schedule.timePeriodMode ?: return null) {
            "StartEndTimes" -> {
                val startTime = schedule.startTimeOfDay
                    ?.convertToFormat(ServerTimeRegex, DisplayTimeFormat)
                    ?.toLowerCaseTime()

                val endTime = schedule.endTimeOfDay
                    ?.convertToFormat(ServerTimeRegex, DisplayTimeFormat)
                    ?.toLowerCaseTime()

                val builder: SpannableStringBuilder =
                    "$startTime - $endTime"
                        .let { SpannableStringBuilder(it) }

                // The "@" placeholder is replaced by the clock icon
                builder.append(" @")
                // indexOf finds the first "@", which is the one just appended as long as the time
                // text contains none. For example, "9:00 am - 5:00 pm @" puts the icon span on
                // 18..19, covering exactly that one character.
                val i = builder.indexOf("@")
                builder.setSpan(
                    ImageSpan(requireContext(), R.drawable.ic_access_time_black_18dp),
                    i,
                    i + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Null breaks are dropped. Each remaining break becomes its own line, and no
                // newline follows the last one.
                val breaks: SpannableStringBuilder = schedule
                    .breaks
                    ?.filterNotNull()
                    .orEmpty()
                    .let { breaks ->
                        SpannableStringBuilder().apply {
                            breaks.forEachIndexed { index, breakk ->
                                val breakStartTime = breakk
                                    .startTimeOfDay
                                    ?.convertToFormat(ServerTimeRegex, DisplayTimeFormat)
                                    ?.toLowerCaseTime()

                                val breakEndTime = breakk
                                    .endTimeOfDay
                                    ?.convertToFormat(ServerTimeRegex, DisplayTimeFormat)
                                    ?.toLowerCaseTime()

                                append("$breakStartTime - $breakEndTime")
                                // The "@" placeholder is replaced by the cafe icon
                                append(" @")
                                // indexOfLast picks the "@" just appended, so icons already placed
                                // for earlier breaks keep their positions.
                                val breakI = indexOfLast { it == '@' }
                                setSpan(
                                    ImageSpan(requireContext(), R.drawable.ic_local_cafe_black_18dp),
                                    breakI, breakI + 1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                // Newlines go only between breaks. With three breaks, two newlines
                                // are added.
                                if (index != breaks.size - 1) {
                                    append('\n')
                                }
                            }
                        }
                    }

                // Any break adds at least an "@" character, so the text is non-blank whenever one
                // break exists. The separating newline is therefore added only when there is
                // something to put under it.
                if (breaks.isNotBlank()) {
                    builder.append('\n')
                }

                builder.append(breaks).toSpanned()
            }
            "Duration" -> {
                // "%.2f" uses the default locale. A value of 7.5 gives "7.50 hrs" here, and the
                // decimal separator may differ in other locales.
                val duration: SpannableStringBuilder = String
                    .format("%.2f", schedule.durationHours)
                    .plus(" ")
                    .plus("hrs")
                    .let { SpannableStringBuilder(it) }

                duration.append(" @")
                val i = duration.indexOf("@")
                duration.setSpan(
                    ImageSpan(requireContext(), R.drawable.ic_access_time_black_18dp),
                    i,
                    i + 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                // Both null breaks and breaks without durationHours are skipped, so only breaks
                // with a number get a line.
                val breaks: SpannableStringBuilder = schedule
                    .breaks
                    ?.mapNotNull { it?.durationHours }
                    .orEmpty()
                    .let { breaks ->
                        SpannableStringBuilder().apply {
                            breaks.forEachIndexed { index, breakk ->
                                append(
                                    breakk
                                        .let { String.format("%.2f", it) }
                                        .plus(" ")
                                        .plus("hrs")
                                )
                                append(" @")
                                // As in the StartEndTimes branch, the icon goes on the last "@",
                                // the one just added for this break.
                                val breakI = indexOfLast { it == '@' }
                                setSpan(
                                    ImageSpan(requireContext(), R.drawable.ic_local_cafe_black_18dp),
                                    breakI, breakI + 1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )
                                if (index != breaks.size - 1) {
                                    append('\n')
                                }
                            }
                        }
                    }

                // Adds the newline before the break lines only when at least one break was
                // written.
                if (breaks.isNotBlank()) {
                    duration.append('\n')
                }

                duration.append(breaks).toSpanned()
            }
            else -> null
        }
    }

    /**
     * Sets every binding variable on each call, so each ViewState must be complete. A field left
     * unset would show a default, not the earlier value. The date is coloured from its first '('
     * to the end, and the span is applied to the state's own object.
     */
    private fun render(viewState: ViewState) {
        binding.day = viewState.dayOfSchedule
        binding.date = viewState.dateOfSchedule?.apply {
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.ixtetiaPurplePrimary
                    )
                ),
                indexOf('('),
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }?.toSpanned()

        binding.showLeftArrow = viewState.hasWorkScheduleBeforeToday
        binding.showLeftLoader = viewState.isLoadingWorkScheduleForYesterday
        binding.showRightArrow = viewState.hasWorkScheduleAfterToday
        binding.showRightLoader = viewState.isLoadingWorkScheduleForTomorrow
        binding.showOnLeave = viewState.showOnLeave
        binding.showPublicHoliday = viewState.showPublicHoliday
        binding.publicHolidayText = viewState.publicHolidayText
        binding.showShift1 = viewState.showShiftOption1
        binding.showShift2 = viewState.showShiftOption2
        binding.showShift3 = viewState.showShiftOption3
        binding.shift1Selected = viewState.isShiftOption1Selected
        binding.shift2Selected = viewState.isShiftOption2Selected
        binding.shift3Selected = viewState.isShiftOption3Selected
        binding.showShiftLeftArrow = viewState.showBackShiftArrow
        binding.showShiftRightArrow = viewState.showForwardShiftArrow
        binding.shift1Text = viewState.shiftOption1Text
        binding.shift2Text = viewState.shiftOption2Text
        binding.shift3Text = viewState.shiftOption3Text
        binding.showConfirmShift = viewState.showConfirm
        binding.showSelectDuties = viewState.showSelectDuties
        // A null noteItem gives an empty list, and the section then hides together with its
        // header.
        notesSection.update(listOfNotNull(viewState.noteItem))

        // Rows are handled by their primary label. A "Schedule" row can be dropped, and every
        // other row is kept.
        val detailItems = viewState
            .workScheduleDetailItems
            .mapNotNull {
                when (it.primary) {
                    "Work Order" -> {
                        // The listener is replaced on each render, so it always captures the
                        // latest work order list.
                        it.onClickListener = View.OnClickListener { view: View ->
                            showWorkOrders(view, viewState.workOrders, it)
                        }
                        it
                    }
                    "Schedule" -> {
                        // The row text comes from getScheduledSpanned. When that is null or blank,
                        // mapNotNull removes the row.
                        it.spanned = getScheduledSpanned(viewState.scheduleForText)
                        // Hide the schedule row when there is nothing to show
                        if (it.spanned?.isNotBlank() == true) it else null
                    }
                    else -> it
                }
            }

        // Section.update diffs the new list against the current rows, so unchanged items are not
        // rebound.
        shiftSection.update(detailItems)

        // Applies the binding changes now instead of on the next frame, so the view matches this
        // state as soon as render returns.
        binding.executePendingBindings()
    }

    /**
     * Does nothing and returns Unit when the fragment has no activity. On a pick, the view model
     * is told first, and then the row shows the chosen name. A null secondaryTextColor leaves the
     * row's colour unset, and notifyChanged rebinds only that row.
     */
    private fun showWorkOrders(
        anchor: View,
        workOrders: List<IdentityDto>,
        item: WorkScheduleDetailItem
    ) = activity?.let { activity ->
        SelectionHelper.selectSingleItem(
            "Work Order",
            workOrders,
            activity,
            anchor
        ) {
            viewModel.onWorkOrderSelected(it)

            item.secondary = it.name
            item.secondaryTextColor = null
            item.notifyChanged()
        }
    } ?: Unit

    override fun onBackPressed() {
        super.onBackPressed()
        parentFragmentManager.popBackStack()
    }

    /**
     * These flags make the base class route back and navigation presses to the overrides below,
     * which pop this fragment off the parent's back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
        // Runs on every creation. Because listener is set only by newInstance, the view model
        // receives it only for instances built there.
        viewModel.setArguments(arguments ?: bundleOf(), listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = FragmentWorkScheduleBinding.inflate(inflater, container, false)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addDividerDecoration(requireContext(), R.drawable.divider)

        binding.onLeftArrowClicked = View.OnClickListener {
            viewModel.onLeftArrowClicked()
        }

        binding.onRightArrowClicked = View.OnClickListener {
            viewModel.onRightArrowClicked()
        }

        binding.onLeftShiftArrowClicked = View.OnClickListener {
            viewModel.onLeftShiftArrowClicked()
        }

        binding.onRightShiftArrowClicked = View.OnClickListener {
            viewModel.onRightShiftArrowClicked()
        }

        binding.onShift1Clicked = View.OnClickListener {
            viewModel.onShiftOptionClicked(1)
        }

        binding.onShift2Clicked = View.OnClickListener {
            viewModel.onShiftOptionClicked(2)
        }

        binding.onShift3Clicked = View.OnClickListener {
            viewModel.onShiftOptionClicked(3)
        }

        binding.onConfirmShiftClicked = View.OnClickListener {
            viewModel.onConfirmShiftClicked()
        }

        binding.onSelectDutiesClicked = View.OnClickListener {
            viewModel.onSelectDutiesClicked()
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreated views never hold duplicate observers. When a view is recreated, LiveData sends
        // the latest state again.
        viewModel
            .viewState
            .observe(viewLifecycleOwner) { viewState: ViewState ->
                render(viewState)
            }

        // The subscription is made on the io scheduler and delivered on main, so showMessage runs
        // on the UI thread. consume() is called before the visibility check, so a message that
        // arrives while the fragment is hidden is not shown later.
        viewModel
            .events
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy { event: Event<String>? ->
                event
                    ?.consume()
                    ?.let { message ->
                        if (isVisible) {
                            showMessage(message, MessageType.NEGATIVE)
                        }
                    }
            }
            .let(compositeDisposable::add)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The events subscription belongs to this view and is made again in onCreateView.
        compositeDisposable.clear()
    }

    /**
     * dispose, unlike clear, also disposes anything added afterwards, which ends the subscriptions
     * for good once the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Pops this fragment off the parent's back stack after the base handling, the same as the back
     * press does.
     */
    override fun onNavigationIconPressed() {
        super.onNavigationIconPressed()
        parentFragmentManager.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name each time the fragment resumes, including when the user returns
        // to it. Nothing is reported when there is no baseActivity.
        baseActivity?.setCurrentScreen("Work Schedule")
    }

}
