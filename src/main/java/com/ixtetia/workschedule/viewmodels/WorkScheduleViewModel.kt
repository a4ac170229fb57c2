/*
 * Turns one work-schedule day, passed in a Bundle and held by the repository, into immutable
 * ViewState snapshots for a screen that pages through that day's shifts three at a time and shows
 * details of the selected shift. setArguments must run first: it stores the listener, loads the
 * repository, fills the three visible slots and selects the first one. After that, arrow and
 * option clicks change the visible slots or the selection, and each one calls updateViewState,
 * which rebuilds every field by copying the current LiveData value. Day navigation, duty selection
 * and shift confirmation go to the listener, and any message it returns is pushed to the events
 * stream.
 */
package com.ixtetia.workschedule.viewmodels

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.annotation.ColorRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.common.extensions.dayOfWeek
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.Direction
import com.ixtetia.models.Event
import com.ixtetia.models.WorkSchedule
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.workschedule.R
import com.ixtetia.workschedule.components.WorkScheduleDetailItem
import com.ixtetia.workschedule.components.WorkScheduleNoteItem
import com.ixtetia.workschedule.datasource.WorkScheduleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class WorkScheduleViewModel @Inject constructor(private val repository: WorkScheduleRepository) : ViewModel() {

    /**
     * Snapshot rendered by the view; updateViewState recomputes every field on each refresh, so no
     * field keeps a stale value between refreshes.
     */
    data class ViewState(
        val dayOfSchedule: String = "",
        val dateOfSchedule: SpannableStringBuilder? = null,
        val hasWorkScheduleBeforeToday: Boolean = false,
        val hasWorkScheduleAfterToday: Boolean = false,
        val isLoadingWorkScheduleForTomorrow: Boolean = false,
        val isLoadingWorkScheduleForYesterday: Boolean = false,
        val showConfirm: Boolean = false,
        val showSelectDuties: Boolean = false,
        val shiftOption1Text: String? = null,
        val shiftOption2Text: String? = null,
        val shiftOption3Text: String? = null,
        val showShiftOption1: Boolean = false,
        val showShiftOption2: Boolean = false,
        val showShiftOption3: Boolean = false,
        val showBackShiftArrow: Boolean = false,
        val showForwardShiftArrow: Boolean = false,
        val isShiftOption1Selected: Boolean = false,
        val isShiftOption2Selected: Boolean = false,
        val isShiftOption3Selected: Boolean = false,
        val showOnLeave: Boolean = false,
        val showPublicHoliday: Boolean = false,
        val publicHolidayText: String? = null,
        val workOrders: List<IdentityDto> = listOf(),
        val scheduleForText: WorkSchedule? = null,
        val noteItem: WorkScheduleNoteItem? = null,
        val workScheduleDetailItems: List<WorkScheduleDetailItem> = listOf()
    ) {
        companion object {
            /**
             * Seeds the LiveData so its value is never null and the copy in updateViewState always
             * has something to copy from.
             */
            val Initial: ViewState = ViewState()
        }
    }

    /**
     * Every method has a default body, so a host overrides only what it needs; a non-null result
     * from onShiftSelected is emitted as an event.
     */
    interface WorkScheduleInteraction {
        fun onLeftArrowClicked() {}
        fun onRightArrowClicked() {}
        fun onSelectDutiesClicked() {}
        fun onShiftSelected(workSchedule: WorkSchedule): String? = null
    }

    private val _viewState = MutableLiveData(ViewState.Initial)
    val viewState: LiveData<WorkScheduleViewModel.ViewState> = _viewState

    /**
     * PublishSubject does not replay, so a subscriber only gets messages emitted after it
     * subscribes.
     */
    private val _event = PublishSubject.create<Event<String>>()
    val events: Observable<Event<String>> = _event

    // region members
    private var listener: WorkScheduleInteraction? = null

    /**
     * These stay true until setArguments reads the bundle, and are inverted into
     * hasWorkScheduleBeforeToday/AfterToday.
     */
    private var isFirstWorkScheduleDay = true
    private var isLastWorkScheduleDay = true

    /**
     * Copied straight into the loading flags of the view state.
     */
    private var isLoadingWorkScheduleDayForYesterday = false
    private var isLoadingWorkScheduleDayForTomorrow = false

    /**
     * The three shifts on the current page; the selector buttons are shown only for slots that are
     * not null.
     */
    private var firstVisibleWorkSchedule: WorkSchedule? = null
    private var secondVisibleWorkSchedule: WorkSchedule? = null
    private var thirdVisibleWorkSchedule: WorkSchedule? = null

    /**
     * indexOf matches by equals and gives -1 for a null slot or no loaded day, which the label
     * code turns into "Shift 0".
     */
    private val firstVisibleWorkScheduleIndex get() = repository.workScheduleDay?.workSchedules.orEmpty().indexOf(
        firstVisibleWorkSchedule
    )
    private val secondVisibleWorkScheduleIndex get() = repository.workScheduleDay?.workSchedules.orEmpty().indexOf(
        secondVisibleWorkSchedule
    )
    private val thirdVisibleWorkScheduleIndex get() = repository.workScheduleDay?.workSchedules.orEmpty().indexOf(
        thirdVisibleWorkSchedule
    )
    /**
     * Zero when no day is loaded; drives the single-shift and more-than-three-shifts checks.
     */
    private val workScheduleDayShiftCount get() = repository.workScheduleDay?.workSchedules.orEmpty().size
    private val lastWorkSchedule get() = repository.workScheduleDay?.workSchedules?.last()
    private val lastWorkScheduleIndex get() = repository.workScheduleDay?.workSchedules?.lastIndex ?: -1
    /**
     * Used to hide the forward arrow once the day's last shift sits in any of the three slots.
     */
    private val isLastWorkScheduleVisible get() = listOfNotNull(
        firstVisibleWorkSchedule,
        secondVisibleWorkSchedule,
        thirdVisibleWorkSchedule
    ).contains(lastWorkSchedule)

    /**
     * All detail getters below read from this, so changing it changes every detail row on the next
     * refresh.
     */
    private var selectedWorkSchedule: WorkSchedule? = null

    private val workScheduleDetail get() = selectedWorkSchedule
    private val notes get() = workScheduleDetail?.notes
    private val workOrder get() = workScheduleDetail?.projectWorkOrderName
    private val role get() = workScheduleDetail?.roleName
    private val project get() = workScheduleDetail?.projectName
    private val location get() = workScheduleDetail?.locationName
    private val department get() = workScheduleDetail?.departmentName
    private val shiftType get() = workScheduleDetail?.shiftTypeName
    /**
     * True when the loaded day has at least one leave application.
     */
    private val hasLeave get() = !repository.workScheduleDay?.leaveApplications.isNullOrEmpty()

    /**
     * Only the first public holiday's title is shown.
     */
    private val publicHolidayTitle
        get() = repository.workScheduleDay
            ?.publicHolidays
            ?.firstOrNull()
            ?.title

    /**
     * Time-clock mode shows the confirm and duty-selection buttons and enables the mandatory work
     * order check.
     */
    private val isFromTimeClock get() = repository.timeClockData != null
    // endregion

    fun onLeftArrowClicked() {
        // Day paging belongs to the host; without a listener these clicks do nothing.
        listener?.onLeftArrowClicked()
    }

    fun onRightArrowClicked() {
        listener?.onRightArrowClicked()
    }

    fun onLeftShiftArrowClicked() {
        // Pages the shift slots back by up to three, then refreshes.
        updateVisibleWorkSchedules(Direction.BACKWARD)
        updateViewState()
    }

    fun onRightShiftArrowClicked() {
        updateVisibleWorkSchedules(Direction.FORWARD)
        updateViewState()
    }

    /**
     * An option outside 1..3 leaves the selection unchanged but still refreshes the state.
     */
    fun onShiftOptionClicked(option: Int) {
        when (option) {
            1 -> selectedWorkSchedule = firstVisibleWorkSchedule
            2 -> selectedWorkSchedule = secondVisibleWorkSchedule
            3 -> selectedWorkSchedule = thirdVisibleWorkSchedule
        }
        updateViewState()
    }

    fun onSelectDutiesClicked() {
        listener?.onSelectDutiesClicked()
    }

    fun onConfirmShiftClicked() {
        selectedWorkSchedule?.let {
            // Emits only when a shift is selected, a listener is set, and it returns a non-null
            // message.
            listener?.onShiftSelected(it)?.let { message -> _event.onNext(Event(message)) }
        }
    }

    fun onWorkOrderSelected(workOrder: IdentityDto) {
        // Changes the selected WorkSchedule object in place and does not refresh the state; the
        // new name appears on the next updateViewState.
        selectedWorkSchedule?.projectWorkOrderId = workOrder.id
        selectedWorkSchedule?.projectWorkOrderName = workOrder.name
    }

    fun setArguments(bundle: Bundle, listener: WorkScheduleInteraction?) {
        this.listener = listener
        // getBoolean gives false for a missing key, which makes the day count as having neighbours
        // on both sides.
        isFirstWorkScheduleDay = bundle.getBoolean("isFirst")
        isLastWorkScheduleDay = bundle.getBoolean("isLast")
        isLoadingWorkScheduleDayForYesterday = bundle.getBoolean("isLoadingPastWorkScheduleDays")
        isLoadingWorkScheduleDayForTomorrow = bundle.getBoolean("isLoadingFutureWorkScheduleDays")

        repository.apply {
            workScheduleDay = bundle.getParcelable("scheduleData")
            timeClockData = bundle.getParcelable("timeClockData")
        }

        // The repository must hold the day before the slots are filled, and the selection defaults
        // to the first slot.
        setupVisibleWorkSchedules()
        selectedWorkSchedule = firstVisibleWorkSchedule
        updateViewState()
    }

    private fun updateViewState() {
        // Shift labels are 1-based positions in the day. Option 1 is hidden when the day has a
        // single shift, so a lone shift shows no selector. Both arrows need more than three
        // shifts. Back shows unless the first slot is index 0, and forward shows until the last
        // shift is visible. Work orders come from the time clock's mandatory map, keyed by the
        // selected shift's project id.
        _viewState.value?.copy(
            dayOfSchedule = firstVisibleWorkSchedule?.date?.toCalendar()?.dayOfWeek().orEmpty(),
            dateOfSchedule = getDateText(),
            hasWorkScheduleBeforeToday = !isFirstWorkScheduleDay,
            hasWorkScheduleAfterToday = !isLastWorkScheduleDay,
            isLoadingWorkScheduleForTomorrow = isLoadingWorkScheduleDayForTomorrow,
            isLoadingWorkScheduleForYesterday = isLoadingWorkScheduleDayForYesterday,
            showConfirm = isFromTimeClock,
            showSelectDuties = isFromTimeClock,
            shiftOption1Text = "Shift ${firstVisibleWorkScheduleIndex + 1}",
            shiftOption2Text = "Shift ${secondVisibleWorkScheduleIndex + 1}",
            shiftOption3Text = "Shift ${thirdVisibleWorkScheduleIndex + 1}",
            showShiftOption1 = firstVisibleWorkSchedule != null && workScheduleDayShiftCount > 1,
            showShiftOption2 = secondVisibleWorkSchedule != null,
            showShiftOption3 = thirdVisibleWorkSchedule != null,
            showBackShiftArrow = workScheduleDayShiftCount > 3 && firstVisibleWorkScheduleIndex != 0,
            showForwardShiftArrow = workScheduleDayShiftCount > 3 && !isLastWorkScheduleVisible,
            isShiftOption1Selected = selectedWorkSchedule == firstVisibleWorkSchedule,
            isShiftOption2Selected = selectedWorkSchedule == secondVisibleWorkSchedule,
            isShiftOption3Selected = selectedWorkSchedule == thirdVisibleWorkSchedule,
            showOnLeave = hasLeave,
            showPublicHoliday = publicHolidayTitle != null,
            publicHolidayText = publicHolidayTitle,
            workOrders = repository.timeClockData?.mandatoryWorkOrderMap?.get(selectedWorkSchedule?.projectId)?.map { it.toIdentity() }
                ?: emptyList(),
            scheduleForText = selectedWorkSchedule,
            noteItem = if (notes.isNeitherNullNorBlank) WorkScheduleNoteItem("\"$notes \"") else null,
            workScheduleDetailItems = createScheduleDetailItems()
        )?.let { _viewState.value = it }
    }

    private fun setupVisibleWorkSchedules() {
        // Fills the slots with the day's first three positions.
        firstVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(0)
        secondVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(1)
        thirdVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(2)
    }

    /**
     * The pages never run past either end. With 7 shifts (0..6) on page 0,1,2, FORWARD gives
     * min(4,3), min(5,4), min(6,5), so 3,4,5. FORWARD again gives min(4,6), min(5,7), min(6,8), so
     * 4,5,6: the last page is pulled back to end on the last shift and overlaps the one before.
     * BACKWARD from 4,5,6 gives max(0,1), max(1,2), max(2,3), so 1,2,3, and then 0,1,2.
     */
    private fun updateVisibleWorkSchedules(direction: Direction) {
        val indexes =  when (direction) {
            Direction.BACKWARD -> {
                Triple(
                    maxOf(0, firstVisibleWorkScheduleIndex - 3),
                    maxOf(1, secondVisibleWorkScheduleIndex - 3),
                    maxOf(2, thirdVisibleWorkScheduleIndex - 3)
                )
            }
            Direction.FORWARD -> {
                Triple(
                    minOf(lastWorkScheduleIndex - 2, firstVisibleWorkScheduleIndex + 3),
                    minOf(lastWorkScheduleIndex - 1, secondVisibleWorkScheduleIndex + 3),
                    minOf(lastWorkScheduleIndex - 0, thirdVisibleWorkScheduleIndex + 3)
                )
            }
        }

        firstVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(indexes.first)
        secondVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(indexes.second)
        thirdVisibleWorkSchedule = repository.getWorkScheduleDayWorkScheduleForIndex(indexes.third)
    }

    private fun getDateText(): SpannableStringBuilder? {
        // There is no date text without a first slot. The relative day text is measured from the
        // current time and, when the date can be formatted, prefixed with it as "formattedDate
        // relativeText".
        var dateText = firstVisibleWorkSchedule?.dayDifferenceStringSince(Date()) ?: return null
        firstVisibleWorkSchedule?.date?.toCalendar()?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)?.let {
            dateText = "$it $dateText"
        }

        return SpannableStringBuilder(dateText)
    }

    /**
     * Rows appear in this order: project, work order, role, location, department, shift type,
     * schedule. Rows with blank text are dropped, and the Schedule header is always last.
     */
    private fun createScheduleDetailItems(): List<WorkScheduleDetailItem> {
        val workScheduleDetail = workScheduleDetail ?: return listOf()

        val projectItem = setupDetailItem(
            primaryText = "Project",
            secondaryText = workScheduleDetail.projectName
        )

        val role = role

        val roleItem = setupDetailItem(
            primaryText = "Role",
            secondaryText = role
        )

        val workOrderItem = createWorkOrderItem(workScheduleDetail)

        val locationItem = setupDetailItem(
            primaryText = "Location",
            secondaryText = location
        )

        val departmentItem = setupDetailItem(
            primaryText = "Department",
            secondaryText = department
        )

        val shiftTypeItem = setupDetailItem(
            primaryText = "Shift Type",
            secondaryText = shiftType
        )

        val scheduleItem = WorkScheduleDetailItem("Schedule")

        return listOfNotNull(projectItem, workOrderItem, roleItem, locationItem, departmentItem, shiftTypeItem, scheduleItem)
    }

    /**
     * In time-clock mode, a shift whose project is in the mandatory map but has no work order id
     * shows a red placeholder. Otherwise it shows the work order name, and a blank name drops the
     * row.
     */
    private fun createWorkOrderItem(schedule: WorkSchedule): WorkScheduleDetailItem? {
        val secondaryText: String?
        var secondaryTextColor: Int? = null

        if (isFromTimeClock) {
            val hasMandatoryWorkOrder = repository.timeClockData?.mandatoryWorkOrderMap.orEmpty().containsKey(schedule.projectId)

            if (schedule.projectWorkOrderId.isNullOrBlank() && hasMandatoryWorkOrder) {
                secondaryText = "- Not Specified -"
                secondaryTextColor = R.color.ixtetiaRedPrimary
            } else {
                secondaryText = schedule.projectWorkOrderName
            }

        } else {
            secondaryText = schedule.projectWorkOrderName
        }
        return setupDetailItem(
            primaryText = "Work Order",
            secondaryText = secondaryText,
            secondaryTextColor = secondaryTextColor
        )
    }

    private fun setupDetailItem(
        primaryText: String,
        secondaryText: String? = null,
        spannedText: Spanned? = null,
        @ColorRes secondaryTextColor: Int? = null,
        onClickListener: View.OnClickListener? = null
    ): WorkScheduleDetailItem? {
        // Returning null lets listOfNotNull in createScheduleDetailItems leave out rows with
        // nothing to show.
        return if (secondaryText.isNullOrBlank() && spannedText.isNullOrBlank()) {
            null
        } else {
            WorkScheduleDetailItem(
                primary = primaryText,
                spanned = spannedText,
                secondary = secondaryText,
                secondaryTextColor = secondaryTextColor,
                onClickListener = onClickListener
            )
        }
    }
}
