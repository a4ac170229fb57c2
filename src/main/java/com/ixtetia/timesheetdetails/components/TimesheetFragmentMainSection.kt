/*
 * Builds the body of a timesheet detail screen as a Groupie section with up to ten child sections:
 * costing, time, breaks, tasks, work order tasks, notes, approvers, time clock events, history and
 * additional information. Each child is rebuilt by its own update method from the shared
 * Timesheet, the TimesheetOptions and the selectedProject set by setProjectData.
 * notifyTimesheetChanged runs every update method in a fixed order. Public setters change state
 * and then rebuild the parts they affect. Row clicks open pickers, selection lists or duration
 * dialogs, whose callbacks (some in listener and handler classes that are given this section)
 * write back into the Timesheet and call the matching update method again.
 */
package com.ixtetia.timesheetdetails.components

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.R
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.getColor
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.datacache.DataManager
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.dialogs.TimeRangePicker
import com.ixtetia.enums.CustomFieldDataType
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.groupieitems.NotesItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Break
import com.ixtetia.models.ShiftType
import com.ixtetia.models.TimeRange
import com.ixtetia.models.Timesheet
import com.ixtetia.models.TimesheetOptions
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.SelectionHelper
import com.ixtetia.timesheetdetails.TimesheetDetailsViewModel
import com.ixtetia.timesheetdetails.items.ApprovalItem
import com.ixtetia.timesheetdetails.items.RelatedEntryItem
import com.ixtetia.timesheetdetails.items.SpannedTextItem
import com.ixtetia.timesheetdetails.items.TimeClockEntryItem
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem
import com.ixtetia.timesheetdetails.items.TimesheetDetailWithWarningItem
import com.xwray.groupie.Group
import com.xwray.groupie.Section
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.launch
import spans.appendSpans
import android.text.Editable

/**
 * Holds the Timesheet by reference and mutates it in place, so the edits made through this
 * section's rows reach whoever else holds the same Timesheet. context may be null; dialogs,
 * toasts, colours and the time clock coroutine all receive that nullable activity.
 */
class TimesheetFragmentMainSection(
    internal val context: FragmentActivity?,
    internal val timesheet: Timesheet,
    private val timesheetOptions: TimesheetOptions,
    var isInEditMode: Boolean,
    private val isNewTimesheet: Boolean,
    internal val callback: SectionCallback,
    internal val eventLogger: EventLogger,
    internal val customFieldsHelper: CustomFieldsHelper,
    internal val dataManager: DataManager
) : Section() {

    /**
     * Each child section gets its header at construction. updateTimeSection and updateBreakHeader
     * later replace the TIME and BREAKS headers with labels that carry a total in hours.
     */
    private val costingSection = Section(HeaderItem("COSTING"))
    private val timeSection = Section(HeaderItem("TIME"))
    private val breakSection = Section(HeaderItem("BREAKS"))
    internal val taskSection = Section(HeaderItem("TASK"))
    private val workOrderTaskSection = Section(HeaderItem("WORK ORDER TASKS"))
    private val notesSection = Section(HeaderItem("NOTES"))
    private var approversSection = Section(HeaderItem("APPROVERS"))
    internal val timeClockEventsSection = Section(HeaderItem("TIME CLOCK EVENTS"))
    private var historySection = Section(HeaderItem("HISTORY"))
    private val additionalInformationSection = Section(HeaderItem("ADDITIONAL INFORMATION"))

    /**
     * Null until setProjectData runs. Every project-driven row (roles, locations, departments,
     * work orders, tasks, shift types, related entries, history) reads from it, so those rows stay
     * empty while it is null.
     */
    var selectedProject: TimesheetOptions.AvailableProject? = null

    /**
     * Last list passed to updateCustomFields. It is kept so that notifyTimesheetChanged can
     * rebuild the additional information rows after an edit mode toggle without the caller sending
     * the fields again.
     */
    private var cachedCustomFields: List<Timesheet.CustomField>? = null

    /**
     * Task names offered by the work order task dialogs. When this list is empty, the work order
     * task section appears only for a work order that allows custom tasks.
     */
    private var workOrderTaskOptions = emptyList<String>()

    /**
     * Rebuilt on every read from the current selectedProject, so it always reflects the latest
     * project history rather than a stored copy.
     */
    private val adjustmentLog: Spanned
        get() {
            val adjustmentLogItems = selectedProject?.timesheetHistory?.adjustmentLog
            return buildParagraph("Adjustment Log:", adjustmentLogItems)
        }
    private val approvalLog: Spanned
        get() {
            val approvalLogItems = selectedProject?.timesheetHistory?.approvalLog
            return buildParagraph("Approval Log:", approvalLogItems)
        }

    /**
     * The three placeholder rows added here are replaced by the first update of their sections.
     * Hide-when-empty must be set on all sections so that an update with no rows removes the
     * section from the list entirely, header included.
     */
    init {
        costingSection.add(TimesheetDetailItem("Project"))
        timeSection.add(TimesheetDetailItem("Time"))
        breakSection.add(TimesheetDetailItem("Add Break"))

        costingSection.setHideWhenEmpty(true)
        timeSection.setHideWhenEmpty(true)
        breakSection.setHideWhenEmpty(true)
        taskSection.setHideWhenEmpty(true)
        workOrderTaskSection.setHideWhenEmpty(true)
        notesSection.setHideWhenEmpty(true)
        approversSection.setHideWhenEmpty(true)
        timeClockEventsSection.setHideWhenEmpty(true)
        historySection.setHideWhenEmpty(true)
        additionalInformationSection.setHideWhenEmpty(true)

        // only the notes are shown when the timesheet is not a worked public holiday
        if (timesheet.publicHolidayWorked == false) {
            add(notesSection)
        } else {
            // The order of this list is the on-screen order of the sections.
            addAll(
                listOf(
                    costingSection,
                    timeSection,
                    breakSection,
                    taskSection,
                    workOrderTaskSection,
                    notesSection,
                    approversSection,
                    timeClockEventsSection,
                    historySection,
                    additionalInformationSection
                )
            )
        }

        // A timesheet without a project is rendered straight away. A timesheet with a project
        // keeps the placeholder rows until setProjectData or toggleEditMode calls
        // notifyTimesheetChanged.
        if (timesheet.projectId.isNullOrEmpty()) {
            notifyTimesheetChanged()
        }
    }

    fun getCallback(): SectionCallback = callback
    fun getContext(): FragmentActivity? = context
    fun getTimesheet(): Timesheet = timesheet
    fun getTimesheetOptions(): TimesheetOptions = timesheetOptions

    /**
     * Returns the header in bold, followed by one bulleted, indented line for each item that is
     * neither null nor blank. Example: header "Approval Log:" with items ["Approved", "", null]
     * yields the bold header, then a newline, the bulleted "Approved" and another newline. The
     * blank and null items add nothing.
     */
    private fun buildParagraph(header: String, items: List<String?>?): Spanned {
        val builder = SpannableStringBuilder(header)
        // SPAN_INCLUSIVE_EXCLUSIVE covers exactly the header characters, so the bold style does
        // not run into the bullet lines appended after it.
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, header.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        items?.forEach { item ->
            if (item.isNeitherNullNorBlank) {
                builder.appendLine()
                // The elvis fallback only satisfies the type checker. The surrounding check has
                // already ruled out null and blank items.
                builder.appendSpans(item ?: "", LeadingMarginSpan.Standard(10), BulletSpan(15))
                builder.appendLine()
            }
        }
        return builder
    }

    /**
     * True only when the selected project has a non-empty adjustment log. It is false when no
     * project is selected or the history is missing.
     */
    private fun hasAdjustmentLog(): Boolean {
        return !selectedProject?.timesheetHistory?.adjustmentLog.isNullOrEmpty()
    }

    private fun hasApprovalLog(): Boolean {
        return !selectedProject?.timesheetHistory?.approvalLog.isNullOrEmpty()
    }

    /**
     * Concatenates the adjustment paragraph and then the approval paragraph, each followed by a
     * newline. A log that is absent is skipped, so when only one log exists the result holds just
     * that paragraph.
     */
    private fun getLogString(): Spanned {
        val logString = SpannableStringBuilder()
        if (hasAdjustmentLog()) {
            logString.appendSpans(adjustmentLog)
            logString.appendLine()
        }

        if (hasApprovalLog()) {
            logString.appendSpans(approvalLog)
            logString.appendLine()
        }

        return logString
    }

    /**
     * Shift types come from the selected project's role whose id equals timesheet.roleId. The
     * result is null when no project is selected or no role matches, so the shift type row and
     * picker depend on the role being set first.
     */
    private val availableShiftTypes: List<ShiftType?>?
        get() = selectedProject?.roles?.firstOrNull { it.roleId == timesheet.roleId }?.availableShiftTypes

    /**
     * The useScheduledTime option is the lock flag here. While it is true, break rows and related
     * entries lose their edit state and the add break row is not offered.
     */
    private val timesheetScheduleLocked: Boolean
        get() = timesheetOptions.useScheduledTime == true

    /**
     * Returns null when the id is not among the current role's shift types, including the case
     * where no role matches.
     */
    private fun getShiftTypeNameFromId(shiftTypeId: String?): String? {
        return availableShiftTypes?.find { it?.shiftTypeId == shiftTypeId }?.name
    }

    /**
     * Clears every costing choice that depends on the project (role, department, location, work
     * order, shift type), along with tasks, work order tasks, custom fields and approvals. The
     * project id, notes, breaks and times are left as they are. Lists are cleared only when they
     * are mutable at run time. No section is rebuilt here, so the screen still shows the old
     * values until an update method runs.
     */
    fun resetTimesheetData() {
        timesheet.roleId = ""
        timesheet.roleName = ""
        timesheet.departmentId = ""
        timesheet.departmentName = ""
        timesheet.locationId = ""
        timesheet.locationName = ""
        timesheet.projectWorkOrderId = ""
        timesheet.workOrderName = ""
        timesheet.shiftTypeId = ""
        timesheet.shiftTypeName = ""
        (timesheet.tasks as? MutableList<Timesheet.Task>)?.clear()
        (timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.clear()
        timesheet.customFields = null

        (timesheet.approvals as? MutableList<Timesheet.Approval>)?.clear()
    }

    /**
     * Resolves the display name from availableProjects and keeps the current name when the id is
     * not listed. selectedProject is then replaced by a fresh AvailableProject. Roles, locations,
     * departments, tasks, work orders, related entries and history are copied from projectData
     * only when the id is among the available projects. Otherwise the new object carries just the
     * id and the name.
     */
    fun setProjectData(projectData: TimesheetDetailsViewModel.ProjectData) {
        timesheet.projectId = projectData.projectId
        timesheet.projectName = timesheetOptions.availableProjects
            ?.find { it?.projectId == projectData.projectId }
            ?.name ?: timesheet.projectName

        selectedProject = TimesheetOptions.AvailableProject(timesheet.projectId, timesheet.projectName)

        if (timesheetOptions.availableProjects?.any { it?.projectId == projectData.projectId } == true) {
            selectedProject?.roles = projectData.projectRoles
            selectedProject?.locations = projectData.projectLocations
            selectedProject?.departments = projectData.projectDepartments
            selectedProject?.tasks = projectData.projectTasks
            selectedProject?.workOrders = projectData.projectWorkOrders
            selectedProject?.isWorkOrderMandatory = projectData.isWorkOrderMandatory
            selectedProject?.timesheetRelatedEntries = projectData.timesheetRelatedEntries
            selectedProject?.timesheetHistory = projectData.timesheetHistory
        }

        // Rebuilding everything here lets updateCostingSection auto-assign single roles,
        // locations, departments and work orders from the new project before the other sections
        // read them.
        notifyTimesheetChanged()
    }

    /**
     * The section is rebuilt at once because the options decide whether the work order task
     * section is visible at all.
     */
    fun setWorkOrderTasks(options: List<String>) {
        workOrderTaskOptions = options
        updateWorkOrderTaskSection()
    }

    /**
     * Every row captures the edit flag when it is built, so all sections must be rebuilt for a
     * toggle to change icons, edit states and add rows.
     */
    fun toggleEditMode(isInEditMode: Boolean) {
        this.isInEditMode = isInEditMode
        notifyTimesheetChanged()
    }

    /**
     * Costing runs first because it can write roleId, locationId, departmentId and
     * projectWorkOrderId into the timesheet. The shift type row and the work order task section
     * read those ids. The time clock update finishes later, inside a coroutine.
     */
    private fun notifyTimesheetChanged() {
        updateCostingSection()
        updateTimeSection()
        updateBreakSection()
        updateTaskSection()
        updateWorkOrderTaskSection()
        updateNotesSection()
        updateTimeClockEventsSection()
        updateApprovalsSection()
        updateHistorySection()
        updateCustomFieldsSection()
    }

    fun updateCustomFields(customFields: List<Timesheet.CustomField>) {
        cachedCustomFields = customFields

        updateCustomFieldsSection()
    }

    /**
     * One row per cached field, sorted by display name. The value text and the action icon come
     * from customFieldsHelper.
     */
    private fun updateCustomFieldsSection() {
        val items = mutableListOf<Group>()
        cachedCustomFields?.sortedBy { it.displayName }?.forEach { customField ->
            val name = customField.displayName
            // A boolean field gets a switch set to its value, and a non-boolean value or a missing
            // one turns the switch off. Time-based fields and all other types get null, meaning no
            // switch.
            val hasSwitch = when {
                customField.isTimeBased() -> null
                customField.dataType == CustomFieldDataType.Boolean.name -> customField.value as? Boolean
                    ?: false
                else -> null
            }

            val actionIconRes = customFieldsHelper.displayIconForValue(customField)
            val value = customFieldsHelper.displayStringForValue(customField)
            // The red colour is requested with a condition that is true when the field has no
            // value.
            val textColor = getColor(context, R.color.ixtetia_red_1) {
                customField.value == null
            }
            // Time-based fields stay editable outside edit mode, but their click listener is still
            // given the real isInEditMode.
            val canEdit = isInEditMode || customField.isTimeBased()

            items.add(
                TimesheetDetailItem(
                    name,
                    value,
                    textPrimaryColor = textColor,
                    iconRes = actionIconRes,
                    onClickListener = onCustomFieldItemClickListener(customField, isInEditMode = isInEditMode),
                    canEdit = canEdit,
                    isChecked = hasSwitch
                )
            )
        }

        additionalInformationSection.update(items)
    }

    /**
     * Tapping the icon behaves exactly like tapping the row.
     */
    private fun onTimeClickListener(): TimesheetDetailWithWarningItem.OnItemClickListener {
        return object : TimesheetDetailWithWarningItem.OnItemClickListener {
            override fun onIconClicked(item: TimesheetDetailWithWarningItem) {
                onItemClicked(item)
            }

            override fun onItemClicked(item: TimesheetDetailWithWarningItem) {
                // With useTime true, the picker opens prefilled with the current start and end
                // hour and minute. False or null opens the decimal hours dialog instead.
                if (timesheet.useTime == true) {
                    val existingStartTime = timesheet.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    val existingEndTime = timesheet.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    val existingTimeRange = rangeFromDates(existingStartTime, existingEndTime)

                    // Passing null as the field tells the range listener that the change applies
                    // to the shift itself rather than to a break.
                    TimeRangePicker.newInstance(
                        onTimeRangeSetListener(null),
                        existingTimeRange
                    ).show(context)
                } else {
                    // The null item reaches the else branch of onDurationSetListener, which stores
                    // the value in timesheet.durationHours.
                    showDurationInputDialog(
                        "shift",
                        onDurationSetListener(null),
                        timesheet.durationHours?.toString()
                    )
                }
            }
        }
    }

    /**
     * The listener gets this section plus the field, so it can reach the timesheet, callback and
     * helpers through the internal properties and getters.
     */
    private fun onCustomFieldItemClickListener(
        customfield: Timesheet.CustomField,
        isInEditMode: Boolean
    ): CustomFieldItemClickListener {
        return CustomFieldItemClickListener(this, customfield, isInEditMode)
    }


    /**
     * The shift type is always cleared first, so a role without a default leaves the timesheet
     * with no shift type. When the role has a default, the name is looked up among that same
     * role's shift types. The name stays null if the default id is not listed there.
     */
    fun setDefaultShiftType() {
        timesheet.shiftTypeId = ""
        timesheet.shiftTypeName = ""

        // auto populate the entry's shift type if there is a default in the role
        val roleMatch = selectedProject?.roles?.find { it.roleId == timesheet.roleId }
        if (!roleMatch?.defaultShiftTypeId.isNullOrEmpty()) {
            timesheet.shiftTypeId = roleMatch?.defaultShiftTypeId
            timesheet.shiftTypeName = getShiftTypeNameFromId(timesheet.shiftTypeId)
        }
    }

    /**
     * The header shows the shift length only in time mode with both ends present. Any other case
     * shows plain "TIME". The time row is followed by one row for each related entry of the
     * selected project.
     */
    fun updateTimeSection() {
        val items = mutableListOf<Group>()

        val timeLabel = if (timesheet.useTime == true) {
            // A missing time, or one that convertToFormat cannot handle, shows up as "?". The
            // check below uses that marker to skip the duration.
            val startTimeString =
                timesheet.getStartTime()?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.ServerTimeFormat) ?: "?"
            val endTimeString =
                timesheet.getEndTime()?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.ServerTimeFormat) ?: "?"

            // display the total duration of the time range
            if (!startTimeString.contains("?") && !endTimeString.contains("?")) {
                val startTimeDate = timesheet.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                val endTimeDate = timesheet.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                // a range that ends before it starts crosses midnight
                var totalDuration = timeBetween(startTimeDate, endTimeDate, TimeUnit.HOURS)
                if (startTimeDate?.after(endTimeDate) == true) {
                    // Arithmetic of the wrap: a value of 20 becomes abs(24 - 20) = 4 hours.
                    totalDuration = abs(24 - totalDuration)
                }

                // Exactly 1.0 gets the singular label. Any other value is formatted with two
                // decimals in the default locale, so 7.5 becomes "TIME (7.50 hours)".
                val timeString = if (totalDuration == 1.0f) {
                    "TIME (1 hour)"
                } else {
                    "TIME (%.2f hours)".format(totalDuration)
                }

                timeString
            } else {
                "TIME"
            }
        } else {
            "TIME"
        }

        // canEdit follows the scheduled-time option alone, while the edit icon needs edit mode and
        // no schedule lock.
        val canEdit = timesheetOptions.useScheduledTime == true
        // The chevron appears only for an explicit false useTime, which is duration mode.
        val showChevron = timesheet.useTime == false
        val showIcon = isInEditMode && !timesheetScheduleLocked

        items.add(
            TimesheetDetailWithWarningItem(
                timesheet,
                null,
                null,
                showChevron,
                canEdit,
                showIcon,
                isNewTimesheet,
                R.drawable.ic_edit_black_24dp,
                onTimeClickListener()
            )
        )

        selectedProject?.timesheetRelatedEntries?.forEach {
            items.add(
                RelatedEntryItem(
                    it,
                    isEditModeEnabled = isInEditMode && !timesheetScheduleLocked
                )
            )
        }

        timeSection.setHeader(HeaderItem(timeLabel))
        timeSection.update(items)
    }

    /**
     * The task and this section are handed to a separate listener class, which can reach the
     * timesheet and the update methods through this section.
     */
    private fun onTaskClickListener(task: Timesheet.Task): TaskItemClickListener {
        return TaskItemClickListener(task, this)
    }

    /**
     * Reads only hour-of-day and minute. Dates are dropped, so a range from 22:00 to 02:00 becomes
     * TimeRange(22, 0, 2, 0). A null date leaves its pair as null, and the picker receives that
     * unset end.
     */
    private fun rangeFromDates(startDate: Date?, endDate: Date?): TimeRange {
        var startHour: Int? = null
        var startMinute: Int? = null

        var endHour: Int? = null
        var endMinute: Int? = null

        try {
            // One Calendar in the device's default time zone is reused for both dates. Each read
            // happens right after its own assignment, so the values cannot mix.
            val calendar = Calendar.getInstance()
            if (startDate != null) {
                calendar.time = startDate
                startHour = calendar[Calendar.HOUR_OF_DAY]
                startMinute = calendar[Calendar.MINUTE]
            }
            if (endDate != null) {
                calendar.time = endDate
                endHour = calendar[Calendar.HOUR_OF_DAY]
                endMinute = calendar[Calendar.MINUTE]
            }

        } catch (exception: ArrayIndexOutOfBoundsException) {
            // keep whatever values were read before the failure
        }
        return TimeRange(startHour, startMinute, endHour, endMinute)
    }

    /**
     * Shows nothing, not even the add row, when the selected project offers no tasks, even if the
     * timesheet already holds some. Otherwise there is one row per timesheet task, plus an add row
     * in edit mode.
     */
    fun updateTaskSection() {
        val items = mutableListOf<Group>()

        val taskCount = selectedProject?.tasks?.size ?: 0
        if (taskCount != 0) {
            timesheet.tasks?.forEach { task ->
                val taskDurationLabel: String
                // Only an explicit false gives a duration label such as "2.5 hours". True or null
                // shows "start  -  end", with "?" for a missing end.
                if (timesheet.useTime == false) {
                    taskDurationLabel = "${task.durationHours} hours"
                } else {
                    val taskStartTimeString =
                        task.startTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                            ?.toLowerCaseTime()
                            ?: "?"
                    val taskEndTimeString =
                        task.endTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                            ?.toLowerCaseTime()
                            ?: "?"

                    taskDurationLabel = "$taskStartTimeString  -  $taskEndTimeString"
                }

                items.add(
                    TimesheetDetailItem(
                        selectedProject?.tasks?.find { it.taskId == task.taskId }?.name
                            ?: "Unnamed",
                        taskDurationLabel,
                        textPrimaryColor = if (taskDurationLabel.contains("?") && context != null) ContextCompat.getColor(context, R.color.ixtetia_red_1) else null,
                        iconRes = R.drawable.ic_edit_black_24dp,
                        canEdit = isInEditMode,
                        onClickListener = onTaskClickListener(task)
                    )
                )
            }

            if (isInEditMode) {
                items.add(
                    TimesheetDetailItem(
                        "Add Task",
                        iconRes = R.drawable.ic_add_box_black_24dp,
                        onClickListener = onAddTaskClickListener()
                    )
                )
            }
        }

        taskSection.update(items)
    }

    /**
     * Visible only when the timesheet's work order is one of the selected project's work orders,
     * and either task options have been supplied through setWorkOrderTasks or that work order
     * allows custom tasks.
     */
    fun updateWorkOrderTaskSection() {
        val items = mutableListOf<Group>()
        val workOrderOptions =
            selectedProject?.workOrders?.find { it.projectWorkOrderId == timesheet.projectWorkOrderId }

        if (workOrderOptions != null && (workOrderTaskOptions.isNotEmpty() || workOrderOptions.allowCustomTasks == true)) {
            timesheet.workOrderTasks?.forEach { task ->
                val taskDurationLabel: String
                if (timesheet.useTime == false) {
                    taskDurationLabel = "${task.durationHours} hours"
                } else {
                    val taskStartTimeString =
                        task.startTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                            ?.toLowerCaseTime()
                            ?: "?"
                    val taskEndTimeString =
                        task.endTimeOfDay?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                            ?.toLowerCaseTime()
                            ?: "?"

                    taskDurationLabel = "$taskStartTimeString  -  $taskEndTimeString"
                }

                items.add(
                    TimesheetDetailItem(
                        task.taskName,
                        taskDurationLabel,
                        textPrimaryColor = if (taskDurationLabel.contains("?") && context != null) ContextCompat.getColor(context, R.color.ixtetia_red_1) else null,
                        iconRes = R.drawable.ic_edit_black_24dp,
                        canEdit = isInEditMode,
                        onClickListener = onWorkOrderTaskClickListener(task)
                    )
                )
            }
            if (isInEditMode) {
                items.add(
                    TimesheetDetailItem(
                        "Add Work Order Task",
                        iconRes = R.drawable.ic_add_box_black_24dp,
                        onClickListener = onAddWorkOrderTaskClickListener()
                    )
                )
            }
        }

        workOrderTaskSection.update(items)
    }

    /**
     * Adds the task to the timesheet only when it is absent, so a task that is edited again is not
     * listed twice. When timesheet.tasks is null, contains yields null rather than false and
     * nothing is added.
     */
    private fun onTaskDurationListener(): (Any) -> Unit {
        return { item ->
            when (item) {
                is Timesheet.Task -> {
                    if (timesheet.tasks?.contains(item) == false) {
                        (timesheet.tasks as? MutableList<Timesheet.Task>)?.add(item)
                    }
                    updateTaskSection()
                }
            }
        }
    }

    /**
     * Creates the work order task list when it is missing, so the first saved task can be added.
     * The task is added only when it is not already present.
     */
    private fun onWorkOrderTaskDurationListener(): (Any) -> Unit {
        return { item ->
            when (item) {
                is Timesheet.WorkOrderTask -> {
                    if (timesheet.workOrderTasks == null) {
                        timesheet.workOrderTasks = mutableListOf()
                    }

                    if (timesheet.workOrderTasks?.contains(item) == false) {
                        (timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.add(item)
                    }
                    updateWorkOrderTaskSection()
                }
            }
        }
    }

    /**
     * Rows are numbered from 1 in list order, so removing a break renumbers the rows on the next
     * full rebuild.
     */
    fun updateBreakSection() {
        val items = mutableListOf<Group>()
        timesheet.breaks.orEmpty().forEachIndexed { index, breakItem ->
            items.add(
                TimesheetDetailWithWarningItem(
                    null,
                    breakItem,
                    index + 1,
                    timesheet.useTime == false,
                    isEditModeEnabled = isInEditMode && !timesheetScheduleLocked,
                    isNewTimesheet = isNewTimesheet,
                    onClickListener = onBreakClickListener(breakItem)
                )
            )
        }

        // The add break row uses the same rule as the row edit state: edit mode and no schedule
        // lock.
        if (isInEditMode && !timesheetScheduleLocked) {
            items.add(
                TimesheetDetailItem("Add Break",
                    iconRes = R.drawable.ic_add_box_black_24dp,
                    onClickListener = onAddBreakClickListener())
            )
        }

        breakSection.update(items)
        // Must follow the update, because the header total is derived from the same break list.
        updateBreakHeader()
    }

    /**
     * Sums the break lengths. In duration mode it adds durationHours, counting null as 0. In time
     * mode it measures each range with the same midnight wrap as the shift. A break with a missing
     * or unreadable end adds 0.
     */
    private fun updateBreakHeader() {
        val duration = (timesheet.breaks ?: mutableListOf())
            .fold(0.0f) { total, breakItem ->
                total + if (timesheet.useTime == false) {
                    breakItem.durationHours ?: 0.0f
                } else {
                    val startTimeString = breakItem.getStartTime()
                        ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                        ?.toLowerCaseTime() ?: "?"
                    val endTimeString = breakItem.getEndTime()
                        ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                        ?.toLowerCaseTime() ?: "?"

                    // do not calculate values for broken break times
                    if (!"$startTimeString  -  $endTimeString".contains("?")) {
                        val startTimeDate = breakItem.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                        val endTimeDate = breakItem.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)

                        // a range that ends before it starts crosses midnight
                        var totalDuration = timeBetween(startTimeDate, endTimeDate, TimeUnit.HOURS)
                        if (startTimeDate?.after(endTimeDate) == true) {
                            totalDuration = abs(24 - totalDuration)
                        }

                        totalDuration
                    } else {
                        0.0f
                    }
                }
            }

        // Under two breaks, the total appears only in time mode with one break present. For
        // example, a single 0.5-hour break in duration mode shows plain "BREAK". With two or more
        // breaks the total always appears, so 0.5 + 0.25 gives "BREAK (0.75 hours)".
        val breakHeaderLabel = if ((timesheet.breaks ?: mutableListOf()).size < 2) {
            if (timesheet.useTime == true && !timesheet.breaks.isNullOrEmpty()) {
                if (duration == 1.0f) {
                    "BREAK (1 hour)"
                } else {
                    "BREAK (%.2f hours)".format(duration)
                }
            } else {
                "BREAK"
            }
        } else {
            if (duration != 1.0f) {
                "BREAK (%.2f hours)".format(duration)
            } else {
                "BREAK (1 hour)"
            }
        }

        breakSection.setHeader(HeaderItem(breakHeaderLabel))
    }

    /**
     * A long press switches the row between the edit icon and the clear icon. The clear icon marks
     * the row for deletion on the next icon tap.
     */
    private fun onBreakClickListener(breakItem: Break?): TimesheetDetailWithWarningItem.OnItemClickListener {
        return object : TimesheetDetailWithWarningItem.OnItemClickListener {
            override fun onItemLongClicked(item: TimesheetDetailWithWarningItem) {
                if (item.iconRes == R.drawable.ic_edit_black_24dp) {
                    item.iconRes = R.drawable.ic_clear_white_24dp
                } else {
                    item.iconRes = R.drawable.ic_edit_black_24dp
                }
                // The payload lets the row redraw only its icon instead of rebinding completely.
                item.notifyChanged("iconRes")
            }

            override fun onItemClicked(item: TimesheetDetailWithWarningItem) {
                // Editing follows the same mode split as the shift. The picker or dialog gets this
                // break, so the listeners update it in place.
                if (timesheet.useTime == true) {
                    val existingStartTime =
                        breakItem?.getStartTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    val existingEndTime =
                        breakItem?.getEndTime()?.parseDateUsingRegex(DateRegex.ServerTimeRegex)
                    val existingTimeRange =
                        rangeFromDates(existingStartTime, existingEndTime)

                    TimeRangePicker.newInstance(
                        onTimeRangeSetListener(breakItem),
                        existingTimeRange
                    ).show(context)
                } else {
                    showDurationInputDialog("break", onDurationSetListener(breakItem), breakItem?.durationHours?.toString())
                }
            }

            override fun onIconClicked(item: TimesheetDetailWithWarningItem) {
                // icon clicking only applies to break rows that have a delete action attached
                if (item.iconRes != R.drawable.ic_clear_white_24dp) {
                    onItemClicked(item)
                } else {
                    (timesheet.breaks as? MutableList<Break>)?.remove(breakItem)
                    callback.onDurationChanged()

                    // Calculate new values
                    breakSection.remove(item)
                    updateBreakHeader()
                }
            }
        }
    }

    /**
     * One approval row per approval. A null list empties the section, which then hides.
     */
    private fun updateApprovalsSection() {
        approversSection.update(timesheet.approvals?.map {
            ApprovalItem(
                it
            )
        }.orEmpty())
    }

    /**
     * Runs asynchronously on the activity's lifecycle scope, so the rows appear after
     * notifyTimesheetChanged has returned. With a null context nothing is launched.
     */
    private fun updateTimeClockEventsSection() {
        context?.lifecycleScope?.launch {
            // A new timesheet has no stored events to load, so its section stays empty and hidden.
            if (isNewTimesheet) {
                return@launch
            }

            // A missing date or id ends the coroutine without touching the section. A failure in
            // the data manager yields an empty list, which hides the section.
            val timeClockEvents = runCatching {
                dataManager.getTimeClockEventsInRange(
                    timesheet.date ?: return@launch,
                    timesheet.timesheetId ?: return@launch
                )
            }.getOrElse { emptyList() }

            timeClockEventsSection.update(timeClockEvents.map { TimeClockEntryItem(timeClockEvent = it) })
        }
    }

    private fun updateNotesSection() {
        // The notes row is offered in edit mode, or when notes already exist, so read-only screens
        // hide an empty notes box.
        if (isInEditMode || !timesheet.notes.isNullOrEmpty()) {
            notesSection.update(
                listOf(
                    NotesItem(
                        timesheet.notes,
                        isInEditMode,
                        onTextChanged = { newNotes: String ->
                            timesheet.notes = newNotes
                        }
                    )
                )
            )
        } else {
            notesSection.update(mutableListOf())
        }
    }

    /**
     * A single spanned text row carries both logs. Without either log the section empties and
     * hides.
     */
    private fun updateHistorySection() {
        if (hasApprovalLog() || hasAdjustmentLog()) {
            historySection.update(
                listOf(
                    SpannedTextItem(getLogString())
                )
            )
        } else {
            historySection.update(mutableListOf())
        }
    }

    internal fun updateCostingSection() {
        val items = mutableListOf<Group>()
        // Elvis binds tighter than the comparison, so this reads (size ?: 0) > 1. The project row
        // appears only when more than one project is offered.
        if (timesheetOptions.availableProjects?.size ?: 0 > 1) {
            items.add(TimesheetDetailItem("Project",
                timesheet.projectName,
                iconRes = R.drawable.ic_edit_black_24dp,
                canEdit = isInEditMode,
                onClickListener = onProjectClickListener()
            ))
        }

        // if for some reason we have only one role, lets just set it here
        selectedProject?.roles?.let { roles ->
            if (roles.size > 1) {
                items.add(TimesheetDetailItem("Role",
                    timesheet.roleName,
                    iconRes = R.drawable.ic_edit_black_24dp,
                    canEdit = isInEditMode,
                    onClickListener = onRoleClickListener()
                ))
            } else if (roles.size == 1) {
                timesheet.roleId = roles.firstOrNull()?.roleId
                timesheet.roleName = roles.firstOrNull()?.name
            }
        }

        selectedProject?.locations?.let { locations ->
            if (locations.size > 1) {
                items.add(TimesheetDetailItem("Location",
                    timesheet.locationName,
                    iconRes = R.drawable.ic_edit_black_24dp,
                    canEdit = isInEditMode,
                    onClickListener = onLocationClickListener()
                ))
            } else if (locations.size == 1) {
                timesheet.locationId = locations.firstOrNull()?.locationId
                timesheet.locationName = locations.firstOrNull()?.name
            }
        }

        selectedProject?.departments?.let { departments ->
            if (departments.size > 1) {
                items.add(TimesheetDetailItem("Department",
                    timesheet.departmentName,
                    iconRes = R.drawable.ic_edit_black_24dp,
                    canEdit = isInEditMode,
                    onClickListener = onDepartmentClickListener()
                ))
            } else if (departments.size == 1) {
                timesheet.departmentId = departments.firstOrNull()?.departmentId
                timesheet.departmentName = departments.firstOrNull()?.name
            }
        }

        // With several work orders and none chosen, a mandatory work order shows the stored empty
        // name, while an optional one shows "-Not Specified-". That text matches the extra choice
        // the work order picker adds.
        selectedProject?.workOrders?.let { workOrders ->
            if (workOrders.size > 1) {
                val workOrderName = if (!timesheet.workOrderName.isNullOrEmpty()) {
                    timesheet.workOrderName
                } else {
                    if (selectedProject?.isWorkOrderMandatory == true) {
                        timesheet.workOrderName
                    } else {
                        "-Not Specified-"
                    }
                }

                items.add(TimesheetDetailItem("Work Order",
                    workOrderName,
                    iconRes = R.drawable.ic_edit_black_24dp,
                    canEdit = isInEditMode,
                    onClickListener = onWorkOrdersClickListener()
                ))
            } else if (workOrders.size == 1) {
                timesheet.projectWorkOrderId = workOrders.firstOrNull()?.projectWorkOrderId
                timesheet.workOrderName = workOrders.firstOrNull()?.name
            }
        }

        // Shift types are never auto-assigned here. The row only appears when the current role
        // offers more than one; setDefaultShiftType is where a default is written.
        availableShiftTypes?.let { shiftTypes ->
            if (shiftTypes.size > 1) {
                items.add(TimesheetDetailItem("Shift Type",
                    timesheet.shiftTypeName,
                    iconRes = R.drawable.ic_edit_black_24dp,
                    canEdit = isInEditMode,
                    onClickListener = onShiftTypeClickListener()
                ))
            }
        }

        costingSection.update(items)
    }

    /**
     * Null entries in availableProjects, and projects without an identity, are left out of the
     * choices. The picker returns here through onProjectSelected.
     */
    private fun onProjectClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val projects = timesheetOptions.availableProjects ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                projects.forEach { project ->
                    project?.toIdentity()?.let { identity ->
                        identityDtoList.add(identity)
                    }
                }

                SelectionHelper.selectSingleItem(
                    "Projects",
                    identityDtoList,
                    context,
                    item.icon,
                    onProjectSelected()
                )
            }
        }
    }

    private fun onRoleClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                // A click does nothing when no project has been selected.
                val roles = selectedProject?.roles ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                roles.forEach { role ->
                    identityDtoList.add(role.toIdentity())
                }

                SelectionHelper.selectSingleItem(
                    "Roles",
                    identityDtoList,
                    context,
                    item.icon,
                    onRoleSelected()
                )
            }
        }
    }

    private fun onLocationClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val locations = selectedProject?.locations ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                locations.forEach { location ->
                    identityDtoList.add(location.toIdentity())
                }

                SelectionHelper.selectSingleItem(
                    "Locations",
                    identityDtoList,
                    context,
                    item.icon,
                    onLocationSelected(item)
                )
            }
        }
    }

    private fun onDepartmentClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val departments = selectedProject?.departments ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                departments.forEach { department ->
                    identityDtoList.add(department.toIdentity())
                }

                SelectionHelper.selectSingleItem(
                    "Departments",
                    identityDtoList,
                    context,
                    item.icon,
                    onDepartmentSelected(item)
                )
            }
        }
    }

    private fun onWorkOrdersClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val workOrders = selectedProject?.workOrders ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                // Every work order becomes a choice in its original order.
                identityDtoList += workOrders.map { it.toIdentity() }

                // offer an empty choice when a work order is not mandatory
                if (selectedProject?.isWorkOrderMandatory != true) {
                    // Index 0 puts the empty choice at the top of the list, ahead of every real
                    // work order.
                    identityDtoList.add(0, IdentityDto("-Not Specified-", "-Not Specified-"))
                }

                SelectionHelper.selectSingleItem(
                    "Work Orders",
                    identityDtoList,
                    context,
                    item.icon,
                    onWorkOrderSelected(item)
                )
            }
        }
    }

    /**
     * The dialog needs the timesheet's current work order. Without a match the click is ignored.
     */
    private fun onWorkOrderTaskClickListener(workOrderTask: Timesheet.WorkOrderTask): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val workOrderOptions = selectedProject?.workOrders?.find { it.projectWorkOrderId == timesheet.projectWorkOrderId } ?: return
                WorkOrderTaskDialog.newInstance(workOrderTask, workOrderOptions, workOrderTaskOptions, timesheet.useTime == true, WorkOrderTaskSavedListener(workOrderTask, this@TimesheetFragmentMainSection)).show(context)
            }

            /**
             * In delete mode the tapped task is removed from the timesheet and its row is dropped
             * directly. In any other state the tap opens the dialog.
             */
            override fun onIconClicked(item: TimesheetDetailItem) {
                if (item.iconRes != R.drawable.ic_clear_white_24dp) {
                    onItemClicked(item)
                } else {
                    (timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.remove(workOrderTask)
                    workOrderTaskSection.remove(item)
                }
            }

            /**
             * Any icon other than edit becomes edit and edit becomes clear, so repeated long
             * presses alternate between the two.
             */
            override fun onItemLongClicked(item: TimesheetDetailItem) {
                if (item.iconRes != R.drawable.ic_edit_black_24dp) {
                    item.iconRes = R.drawable.ic_edit_black_24dp
                } else {
                    item.iconRes = R.drawable.ic_clear_white_24dp
                }
                item.notifyChanged(TimesheetDetailItem.Payload.ICON)
            }
        }
    }

    /**
     * The new task starts with blank times in time mode or zero hours in duration mode. The other
     * field is null, matching what the task row label reads for each mode. It reaches the
     * timesheet only through the save listener.
     */
    private fun onAddTaskClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val task = Timesheet.Task(
                    startTimeOfDay = if (timesheet.useTime == true) "" else null,
                    endTimeOfDay = if (timesheet.useTime == true) "" else null,
                    durationHours = if (timesheet.useTime != true) 0.0f else null
                )

                TaskDialog.newInstance(task, selectedProject?.tasks, timesheet.useTime == true, AddTaskSaveListener(this@TimesheetFragmentMainSection)).show(context)
            }
        }
    }

    /**
     * The new work order task is built the same way as a project task. Nothing is offered unless
     * the timesheet's work order is found in the selected project.
     */
    private fun onAddWorkOrderTaskClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val workOrderOptions = selectedProject?.workOrders?.find { it.projectWorkOrderId == timesheet.projectWorkOrderId } ?: return
                val newWorkOrderTask = Timesheet.WorkOrderTask(
                    startTimeOfDay = if (timesheet.useTime == true) "" else null,
                    endTimeOfDay = if (timesheet.useTime == true) "" else null,
                    durationHours = if (timesheet.useTime != true) 0.0f else null
                )
                WorkOrderTaskDialog.newInstance(newWorkOrderTask, workOrderOptions, workOrderTaskOptions, timesheet.useTime == true, AddWorkOrderTaskSaveListener(this@TimesheetFragmentMainSection)).show(context)
            }
        }
    }

    /**
     * The new Break is not in the timesheet yet. The duration listener below adds it only after a
     * valid value is entered, so a cancelled dialog leaves no empty break behind.
     */
    private fun onAddBreakClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                val newBreak = Break()

                if (timesheet.useTime == true) {
                    TimeRangePicker.newInstance(onTimeRangeSetListener(newBreak)).show(context)
                } else {
                    showDurationInputDialog("break", onDurationSetListener(newBreak))
                }
            }
        }
    }

    private fun onShiftTypeClickListener(): TimesheetDetailItem.OnItemClickListener {
        return object : TimesheetDetailItem.OnItemClickListener {
            override fun onItemClicked(item: TimesheetDetailItem) {
                // Null entries and shift types without an identity are skipped.
                val shiftTypes = availableShiftTypes ?: return

                val identityDtoList = mutableListOf<IdentityDto>()
                shiftTypes.forEach { availableShiftType ->
                    availableShiftType?.toIdentity()?.let { identityDto ->
                        identityDtoList.add(identityDto)
                    }
                }

                SelectionHelper.selectSingleItem(
                    "Shift Types",
                    identityDtoList,
                    context,
                    item.icon,
                    onShiftTypeSelected(item)
                )
            }
        }
    }

    /**
     * The handlers below wrap separate classes as (IdentityDto) -> Unit values, so SelectionHelper
     * can call them with the chosen entry. Some also receive the tapped row.
     */
    private fun onDepartmentSelected(item: TimesheetDetailItem): (IdentityDto) -> Unit {
        return DepartmentSelectedHandler(this, item)
    }

    private fun onLocationSelected(item: TimesheetDetailItem): (IdentityDto) -> Unit {
        return LocationSelectedHandler(this, item)
    }

    private fun onRoleSelected(): (IdentityDto) -> Unit {
        return RoleSelectedHandler(this)
    }

    private fun onWorkOrderSelected(item: TimesheetDetailItem): (IdentityDto) -> Unit {
        return WorkOrderSelectionHandler(this, item)
    }

    private fun onWorkOrderTaskEdited(workOrderTask: Timesheet.WorkOrderTask): (Any) -> Unit {
        return { updatedWorkOrderTask: Any ->

        }
    }

    private fun onShiftTypeSelected(item: TimesheetDetailItem): (IdentityDto) -> Unit {
        return ShiftTypeSelectedHandler(this, item)
    }

    private fun onProjectSelected(): (IdentityDto) -> Unit {
        return ProjectSelectedHandler(this)
    }

    /**
     * One input callback serves the shift and all three kinds of child row. The runtime type of
     * item chooses which field receives the hours and which section is rebuilt, and a null item
     * means the shift itself.
     */
    private fun <T> onDurationSetListener(item: T): MaterialDialog.InputCallback {
        return MaterialDialog.InputCallback { _, input ->
            try {
                // round the entered value to two decimals
                val numberFormat = NumberFormat.getNumberInstance(Locale.getDefault())
                numberFormat.minimumFractionDigits = 2
                numberFormat.maximumFractionDigits = 2
                val duration = numberFormat.parse(numberFormat.format(input.toString().toDouble())).toFloat()

                when (item) {
                    is Break -> {
                        item.durationHours = duration
                        // Adding only when absent makes the same callback work for new items and
                        // for ones already in the list.
                        if (timesheet.breaks?.contains(item) == false) {
                            (timesheet.breaks as? MutableList<Break>)?.add(item)
                        }
                        updateBreakSection()
                        // Break and shift changes notify the callback so the totals outside this
                        // section can update. Task and work order task changes do not.
                        callback.onDurationChanged()
                    }
                    is Timesheet.Task -> {
                        item.durationHours = duration
                        if (timesheet.tasks?.contains(item) == false) {
                            (timesheet.tasks as? MutableList<Timesheet.Task>)?.add(item)
                        }
                        updateTaskSection()
                    }
                    is Timesheet.WorkOrderTask -> {
                        item.durationHours = duration
                        if (timesheet.workOrderTasks == null) {
                            timesheet.workOrderTasks = ArrayList()
                        }
                        if (timesheet.workOrderTasks?.contains(item) == false) {
                            (timesheet.workOrderTasks as? MutableList<Timesheet.WorkOrderTask>)?.add(item)
                        }
                        updateWorkOrderTaskSection()
                    }
                    else -> {
                        timesheet.durationHours = duration
                        updateTimeSection()
                        callback.onDurationChanged()
                    }
                }
            } catch (exception: NumberFormatException) {
                Toast.makeText(context, "Invalid duration entered", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The listener gets the field being edited: null for the shift, a Break for a break. It also
     * gets this section, so it can write back and refresh.
     */
    private fun onTimeRangeSetListener(timesheetField: Any?): TimesheetTimeRangeSetListener {
        return TimesheetTimeRangeSetListener(timesheetField, this)
    }

    @SuppressLint("DefaultLocale")
    private fun showDurationInputDialog(timeDescription: String, callback: MaterialDialog.InputCallback, initialValue: String? = null) {
        var correctTimeDescription = timeDescription
        if (correctTimeDescription.isNotEmpty()) {
            val first = correctTimeDescription[0]
            // Only the title is capitalised, so "break" gives the title "Break Duration". The
            // message keeps the lowercase word, as in "your break in hours".
            correctTimeDescription = if (Character.isLowerCase(first)) {
                first.titlecase(Locale.getDefault()) + correctTimeDescription.substring(1)
            } else {
                correctTimeDescription
            }
        }

        // The builder may return no dialog, for example when context is null. In that case nothing
        // is shown.
        SimpleDialogBuilder().decimalInput(context, correctTimeDescription + " Duration", "Please enter the total duration of your $timeDescription in hours", "Hours", initialValue, callback)?.show()
    }

    /**
     * Implemented by the host screen. onDurationChanged fires after a break is added, edited or
     * removed, and after the shift duration is set.
     */
    interface SectionCallback {
        fun onDurationChanged()

        fun onProjectChanged(projectId: String)

        fun onWorkOrderChanged(workOrderId: String?)

        fun updateAdditionalBadges()
    }

    companion object {
        /** The duration input of a shift or break, as customfields.CallbackDispatcher calls it. */
        @JvmStatic
        fun onDurationEntered(item: Any?, section: TimesheetFragmentMainSection, materialDialog: MaterialDialog, input: Editable) {
            // Builds the same listener that the dialogs here use and invokes it at once, so an
            // input coming from elsewhere gets the same rounding, type dispatch and section
            // refresh.
            section.onDurationSetListener(item).onInput(materialDialog, input)
        }
    }
}
