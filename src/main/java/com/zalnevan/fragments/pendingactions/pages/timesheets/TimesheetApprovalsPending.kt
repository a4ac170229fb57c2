/*
 * Shows pending timesheet approvals grouped by employee, with a select-all header per employee,
 * per-row selection, text filtering and an approve-selected button. Assigning approvalsMap builds
 * a SectionModel whose Groupie Sections are shared by the full model and by any filtered copy.
 * updateApprovals then puts the filtered model's Sections into the single top-level section bound
 * to the RecyclerView. Selection lives in checkedMap, keyed by employee id, and survives
 * filtering, so the button count includes rows the current query hides. Row callbacks forward
 * approve, reject and open actions to onClickListener, which must be set before any click, as
 * newInstance does.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.TimesheetApproval
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem
import com.zalnevan.fragments.pendingactions.items.PendingApprovalItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Locale

/**
 * Callers must set approvalsMap first: filterApprovals, hideApproval and both listeners read
 * sectionModel or filteredSectionModel, which stay uninitialized until that setter has run.
 */
class TimesheetApprovalsPending : BaseFragment() {

    /**
     * Approve takes a list, so both a single row and the whole selection go through the same
     * method.
     */
    interface OnClickListener {
        fun onApproveClicked(approvals: List<TimesheetApproval>)
        fun onRejectClicked(approval: TimesheetApproval)
        fun onItemClicked(approval: TimesheetApproval)
    }

    /**
     * Pairs each employee's Groupie Section with the approvals and row items it currently holds,
     * so a row can be traced back to its approval.
     */
    data class SectionModel(val employeeSections: List<EmployeeSection>) {

        /**
         * employeeItems is a var so that a filtered copy can hold its own list while still
         * pointing at the same section.
         */
        data class EmployeeSection(
            val employeeId: String,
            val section: Section,
            var employeeItems: MutableList<EmployeeItem>
        )

        data class EmployeeItem(
            val timesheetApproval: TimesheetApproval,
            val item: PendingApprovalItem
        )

        /**
         * Returns a copy whose lists keep only rows where the lower-cased employee name or the
         * display-formatted date contains query; for example, a name lower-cased to "ab cd"
         * matches "cd". Filtering always starts from this model's lists, so a shorter query after
         * a longer one brings rows back.
         */
        fun filterApprovals(query: String): SectionModel {
            /**
             * Only the lists are copied, and each EmployeeSection keeps the same Section object,
             * so the update below also changes what the full model's Sections display.
             */
            val filteredSections = employeeSections
                .map { it.copy(employeeItems = it.employeeItems.toMutableList()) }
                .let { copy(employeeSections = it.toMutableList()) }
            filteredSections.employeeSections.forEach { employeeSection ->
                val filteredEmployeeItems = employeeSection.employeeItems.filter { employeeItem ->
                    val containsEmployeeName = employeeItem
                        .timesheetApproval
                        .employeeName
                        ?.lowercase(Locale.getDefault())
                        ?.contains(query) == true
                    val containsDate = employeeItem
                        .timesheetApproval
                        .date
                        ?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
                        ?.lowercase(Locale.getDefault())
                        ?.contains(query) == true
                    containsEmployeeName || containsDate
                }
                // Replacing the list only on the copy leaves the original model's list complete
                // for later filters and for removeApproval.
                employeeSection.employeeItems = filteredEmployeeItems.toMutableList()
                // update() swaps the Section's children for the matching rows; because
                // setHideWhenEmpty is set, an employee with no matches disappears along with its
                // header.
                employeeSection.section.update(filteredEmployeeItems.map { it.item })
            }
            return filteredSections
        }

        /**
         * Finds the employee by id and the row by timesheetApprovalId, then removes the row from
         * both the Section and the list; nothing happens if either lookup fails.
         */
        fun removeApproval(approval: TimesheetApproval) {
            employeeSections
                .firstOrNull { it.employeeId == approval.employeeId }
                ?.let { employeeSection ->
                    employeeSection.employeeItems
                        .firstOrNull { it.timesheetApproval.timesheetApprovalId == approval.timesheetApprovalId }
                        ?.let { employeeItem ->
                            employeeSection.section.remove(employeeItem.item)
                            employeeSection.employeeItems.remove(employeeItem)
                        }
                }
        }
    }

    /**
     * Top-level section: a DummyItem header, one child Section per employee, and a HeaderItem
     * footer, all set up in init.
     */
    private val section = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private lateinit var binding: FragmentApprovalsContentBinding

    /**
     * Maps each employee id to the approvals the user has selected. Keys exist only for ids in
     * approvalsMap, so the ?.apply calls drop any selection for another id.
     */
    private var checkedMap: Map<String, MutableSet<TimesheetApproval>> = mapOf()
    /**
     * Holds the full model built from approvalsMap. filteredSectionModel is this same object until
     * filterApprovals makes a copy, which hideApproval detects by reference.
     */
    private lateinit var sectionModel: SectionModel

    private var filteredApprovalsMap: Map<String, List<TimesheetApproval>> = mapOf()
    /**
     * Holds the model currently on screen; both listeners, the empty state and updateApprovals
     * read it.
     */
    private lateinit var filteredSectionModel: SectionModel

    /**
     * Set by updateApprovals so that onCreateView knows whether the empty state already has data
     * to reflect.
     */
    private var hasLoadedData = false

    /**
     * Replacing the data clears every selection and any filter and rebuilds the model from
     * scratch; updateApprovals must still be called to show it.
     */
    var approvalsMap: Map<String, List<TimesheetApproval>> = mapOf()
        set(value) {
            field = value
            checkedMap = value
                .mapValues { mutableSetOf<TimesheetApproval>() }
            filteredApprovalsMap = value
            sectionModel = initSectionModel()
            filteredSectionModel = sectionModel
        }

    private fun initSectionModel(): SectionModel {
        return mutableListOf<SectionModel.EmployeeSection>()
            .apply {
                approvalsMap
                    .forEach { (employeeId, approvals) ->
                        val approval = approvals.first()
                        // This runs only from the approvalsMap setter, right after checkedMap is
                        // reset, so headers and rows built here start unchecked.
                        val isAnyItemChecked = checkedMap[approval.employeeId]?.isNotEmpty() == true
                        val approvalsHeaderItem = ApprovalsHeaderItem(
                            textPrimary = approval.employeeName,
                            textSecondary = approval.employeeNumber,
                            isChecked = isAnyItemChecked,
                            onInteractionListener = onHeaderItemInteractionListener(employeeId)
                        )
                        // The header sits at position 0 of the employee Section, which the row
                        // listener relies on when it calls getItem(0).
                        val employeeSection = Section(approvalsHeaderItem)
                            .apply { setHideWhenEmpty(true) }
                        val employeeItems = mutableListOf<SectionModel.EmployeeItem>()
                            .apply {
                                // Builds the hours text. In "Duration" mode it formats totalHours,
                                // so 7.5 becomes "7.50 hours" under a dot-decimal locale. In any
                                // other mode it formats totalTime only when both startTime and
                                // endTime are non-empty; otherwise the row gets null.
                                approvals
                                    .forEach { approval ->
                                        val totalHours = when (approval.timesheetMode) {
                                            "Duration" -> approval.totalHours?.let { "%.2f hours".format(it) }
                                            else -> {
                                                val startTime = approval.startTime
                                                val endTime = approval.endTime

                                                when {
                                                    startTime.isNullOrEmpty().not() && endTime.isNullOrEmpty().not() -> {
                                                        val totalHoursValue = approval.totalTime
                                                        "%.2f hours".format(totalHoursValue)
                                                    }
                                                    else -> null
                                                }
                                            }
                                        }
                                        // Flags a row when the employee entered their own start or
                                        // end time of day, either for the shift or for any break;
                                        // a null break entry counts as not entered.
                                        val hasItemsWarning = approval.employeeSpecifiedStartTimeOfDay.isNullOrBlank().not() ||
                                                approval.employeeSpecifiedEndTimeOfDay.isNullOrBlank().not() ||
                                                approval.timesheetBreaks?.any {
                                                    it?.employeeSpecifiedStartTimeOfDay.isNullOrBlank().not() ||
                                                            it?.employeeSpecifiedEndTimeOfDay.isNullOrBlank().not()
                                                } == true
                                        // Each row is added to the employee Section as it is
                                        // created, so the Section's order matches the order of
                                        // employeeItems.
                                        val employeeItem = SectionModel.EmployeeItem(
                                            timesheetApproval = approval,
                                            item = PendingApprovalItem(
                                                approval.date?.convertToFormat(
                                                    DateRegex.ServerDateRegex,
                                                    DateFormat.DisplayDateFormat
                                                ),
                                                totalHours,
                                                null,
                                                checkedMap[approval.employeeId]?.contains(approval) == true,
                                                approval.showWarning,
                                                hasItemsWarning,
                                                onItemInteractionListener(approval)
                                            )
                                        )
                                            .also { employeeSection.add(it.item) }
                                        add(employeeItem)
                                    }
                            }

                        this += SectionModel.EmployeeSection(
                            employeeId = employeeId,
                            section = employeeSection,
                            employeeItems = employeeItems
                        )
                    }
            }
            .let(::SectionModel)
    }

    /**
     * On a user toggle, the header applies its new state to every row in that employee's filtered
     * list, so rows hidden by the query are neither selected nor cleared. Changes reported with
     * isHuman false are ignored.
     */
    private fun onHeaderItemInteractionListener(employeeId: String) = object : ApprovalsHeaderItem.OnInteractionListener {
        override fun onCheckedChanged(item: ApprovalsHeaderItem, isChecked: Boolean, isHuman: Boolean) {
            when {
                isHuman -> {
                    val employeeSection = filteredSectionModel
                        .employeeSections
                        .find { it.employeeId == employeeId }
                    employeeSection
                        ?.employeeItems
                        ?.map { it.timesheetApproval }
                        ?.forEach { approval ->
                            checkedMap[approval.employeeId]
                                ?.apply {
                                    when {
                                        isChecked -> add(approval)
                                        else -> remove(approval)
                                    }
                                }
                        }
                    employeeSection
                        ?.section
                        ?.apply {
                            // Walks every position in the employee Section, letting the cast skip
                            // the header, and notifies each row with the IS_CHECKED payload rather
                            // than a full change.
                            for (position in 0 until itemCount) {
                                (getItem(position) as? PendingApprovalItem)
                                    ?.apply {
                                        this.isChecked = isChecked
                                        notifyChanged(PendingApprovalItem.Payload.IS_CHECKED)
                                    }
                            }
                        }
                    updateApproveAllButton()
                }
            }
        }
    }

    /**
     * Each row gets its own listener that captures its approval, so callbacks forward that
     * approval rather than reading it from the item.
     */
    private fun onItemInteractionListener(approval: TimesheetApproval) = object : PendingApprovalItem.OnInteractionListener {

        override fun onApproveClicked(item: PendingApprovalItem) {
            onClickListener.onApproveClicked(listOf(approval))
        }

        override fun onRejectClicked(item: PendingApprovalItem) {
            onClickListener.onRejectClicked(approval)
        }

        override fun onItemClicked(item: PendingApprovalItem) {
            onClickListener.onItemClicked(approval)
        }

        // Records the row's new selection, then checks the header only if every row in the
        // employee's filtered list reports isChecked; for example, two of three rows checked
        // leaves the header clear.
        override fun onCheckedChanged(item: PendingApprovalItem, isChecked: Boolean, isHuman: Boolean) {
            when {
                isHuman -> {
                    val employeeSection = filteredSectionModel
                        .employeeSections
                        .find { it.employeeId == approval.employeeId }
                    checkedMap[approval.employeeId]
                        ?.apply {
                            when {
                                isChecked -> add(approval)
                                else -> remove(approval)
                            }
                        }
                    // Position 0 of the employee Section is its header, added as the Section's
                    // header in initSectionModel.
                    val headerItem = employeeSection
                        ?.section
                        ?.getItem(0)
                        as? ApprovalsHeaderItem
                    headerItem
                        ?.apply {
                            if (employeeSection != null) {
                                val isAllChecked = employeeSection
                                    .employeeItems
                                    .all { it.item.isChecked }
                                headerItem.isChecked = isAllChecked

                                employeeSection
                                    .section
                                    .notifyItemChanged(0)
                            }
                        }
                    updateApproveAllButton()
                }
            }
        }
    }

    /**
     * Runs once per fragment instance; the employee Sections are added later, when updateApprovals
     * calls section.update.
     */
    init {
        section.setHeader(DummyItem())
        section.setFooter(HeaderItem(null, true, false))
        groupAdapter.add(section)
    }

    /**
     * Counts selected approvals across all employees, including ones the filter hides. For
     * example, {A: 2, B: 1} gives "Approve Selected (3)", and a count of zero hides the button.
     */
    private fun updateApproveAllButton() {
        val itemCount = checkedMap
            .values
            .flatten()
            .count()
        binding
            .buttonApproveAll
            ?.apply {
                text = "Approve Selected ($itemCount)"
                isVisible = itemCount != 0
            }
    }

    /**
     * Must be set before any click reaches a listener; newInstance sets it right after
     * approvalsMap.
     */
    lateinit var onClickListener: OnClickListener

    /**
     * updateApprovals can run before onCreateView, so this checks the binding first; onCreateView
     * repeats the update once the view exists.
     */
    private fun updateEmptyState() {
        if (this::binding.isInitialized) {
            val emptyState = filteredSectionModel
                .employeeSections
                .flatMap { it.employeeItems }
                .isEmpty()
            binding
                .emptyState
                .root
                .isVisible = emptyState
        }
    }

    /**
     * Filters from the full model each time and then redisplays. An empty query matches every row
     * whose name or formatted date is non-null.
     */
    fun filterApprovals(query: String) {
        filteredSectionModel = sectionModel.filterApprovals(query)
        updateApprovals()
    }

    /**
     * Drops a handled approval from the full model and its Section, from the filtered list and
     * from the selection, then refreshes the rows, the empty state and the button.
     */
    fun hideApproval(approval: TimesheetApproval) {
        sectionModel.removeApproval(approval)
        // A filtered model holds its own item lists but shares the Sections, which the line above
        // has updated, so only its list drops the approval.
        if (filteredSectionModel !== sectionModel) {
            filteredSectionModel.employeeSections
                .firstOrNull { it.employeeId == approval.employeeId }
                ?.employeeItems
                ?.removeAll { it.timesheetApproval.timesheetApprovalId == approval.timesheetApprovalId }
        }
        checkedMap[approval.employeeId]?.remove(approval)
        updateApprovals()
        updateApproveAllButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
        binding
            .apply {
                recyclerViewTimesheetApprovals.apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = groupAdapter
                }
                emptyState.apply {
                    emptyStateText.text = "No Pending Actions found"
                    emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
                }
                // Sends every selected approval across all employees, including those the filter
                // hides. The selection is not cleared here; hideApproval clears it one approval at
                // a time.
                buttonApproveAll.setOnClickListener {
                    val approvals = checkedMap
                        .values
                        .flatten()
                    onClickListener.onApproveClicked(approvals)
                }
                // Data may have been set before the view existed, so the empty state is brought up
                // to date now.
                if (hasLoadedData) {
                    updateEmptyState()
                }
            }
        return binding.root
    }

    /**
     * Replaces the top-level section's children with the filtered model's employee Sections,
     * keeping the dummy header and the footer, then refreshes the empty state.
     */
    fun updateApprovals() {
        hasLoadedData = true
        section.update(
            filteredSectionModel
                .employeeSections
                .map { it.section }
        )
        updateEmptyState()
    }

    companion object {

        val TAG = TimesheetApprovalsPending::class.java.simpleName

        /**
         * The approve-all button's click, for DraftApprovalsClickListener: sends every selected
         * approval.
         */
        @JvmStatic
        fun onApproveAllButtonClick(pending: TimesheetApprovalsPending, view: View) {
            pending.onClickListener.onApproveClicked(pending.checkedMap.values.flatten())
        }

        /**
         * Sets approvalsMap first so that the model exists before anything reads it; nothing is
         * displayed until updateApprovals is called.
         */
        fun newInstance(approvalsMap: Map<String, List<TimesheetApproval>>, onClickListener: OnClickListener) =
            TimesheetApprovalsPending()
                .apply {
                    this.approvalsMap = approvalsMap
                    this.onClickListener = onClickListener
                }
    }
}
