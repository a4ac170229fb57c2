/*
 * Shows pending leave approvals grouped by employee in a Groupie list, with per-approval and
 * per-employee checkboxes that feed an "Approve Selected" button. Assigning approvalsMap builds a
 * SectionModel that pairs each approval with its PendingApprovalItem inside one Section per
 * employee, and it resets all checked state. The list on screen changes only when updateApprovals
 * pushes the filtered model's Sections into the outer section, and filterApprovals and
 * hideApproval both end by calling it. checkedMap is shared by the item and header listeners and
 * the approve-all button. Approve, reject and click events go to the host's OnClickListener.
 */
package com.zalnevan.fragments.pendingactions.pages.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.LeaveApproval
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem
import com.zalnevan.fragments.pendingactions.items.PendingApprovalItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.Section
import com.xwray.groupie.GroupieViewHolder
import java.util.Locale

class LeaveApprovalsPending : BaseFragment() {
    companion object {
        val TAG = "LeaveApprovalsPending"

        /**
         * Assigning approvalsMap here runs its setter, so the model and its Sections are built
         * before any view exists.
         */
        fun newInstance(
            approvalsMap: Map<String, List<LeaveApproval>>,
            onClickListener: OnClickListener
        ): LeaveApprovalsPending =
            LeaveApprovalsPending().apply {
                this.approvalsMap = approvalsMap
                this.onClickListener = onClickListener
            }
    }

    private lateinit var binding: FragmentApprovalsContentBinding

    /**
     * The order matters: checkedMap is rebuilt with one empty set per key before initSectionModel
     * reads it, so every item starts unchecked. The filter is reset to the full model, which is
     * the same instance.
     */
    var approvalsMap: Map<String, List<LeaveApproval>> = mapOf()
        set(value) {
            field = value
            checkedMap = value.keys.associateWithTo(mutableMapOf()) { mutableSetOf() }
            sectionModel = initSectionModel()
            filteredSectionModel = sectionModel
        }

    private lateinit var onClickListener: OnClickListener

    private lateinit var sectionModel: SectionModel
    private lateinit var filteredSectionModel: SectionModel
    /**
     * The keys are the approvalsMap keys, but lookups use approval.employeeId. An approval is
     * tracked only when the two match, because the safe calls skip any missing key.
     */
    private var checkedMap: Map<String, MutableSet<LeaveApproval>> = mapOf()
    /**
     * The first updateEmptyState call only clears this flag, so the empty view is not changed on
     * that call.
     */
    private var isInitialLoad: Boolean = true
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val section: Section = Section()

    /**
     * The outer section keeps this header and footer around the employee Sections that
     * updateApprovals swaps in between them.
     */
    init {
        section.setHeader(DummyItem())
        section.setFooter(HeaderItem(null, true, false))
        groupAdapter.add(section)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
        binding.run {
            recyclerViewTimesheetApprovals.run {
                layoutManager = LinearLayoutManager(context)
                adapter = groupAdapter
            }

            emptyState.run {
                emptyStateText.text = "No Pending Actions found"
                emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
            }

            // Sends every checked approval for all employees as one flattened list.
            buttonApproveAll.setOnClickListener {
                onClickListener.onApproveClicked(
                    checkedMap.values.flatMap { it.toList() }
                )
            }
        }
        return binding.root
    }

    /**
     * Each list in approvalsMap must be non-empty, because first() throws on an empty list. The
     * header's name and number come from that first approval.
     */
    private fun initSectionModel() = SectionModel(
        approvalsMap.map { (employeeId, employeeApprovals) ->
            val firstApproval = employeeApprovals.first()
            val selectedApprovalsOfEmployee = checkedMap[firstApproval.employeeId]
            val isAllChecked =
                selectedApprovalsOfEmployee?.isNotEmpty() == true

            val employeeHeaderItem =
                ApprovalsHeaderItem(
                    firstApproval.employeeName,
                    firstApproval.employeeNumber,
                    isAllChecked,
                    onHeaderItemInteractionListener(employeeId)
                )

            val sectionEmployee =
                Section(employeeHeaderItem).apply {
                    // When a filter leaves an employee with no items, the whole Section, header
                    // included, is hidden.
                    setHideWhenEmpty(true)
                }

            val employeeItems = employeeApprovals.map {
                // One is added to the result of totalDaysBetween, so a result of 0 shows as "1
                // days".
                val days =
                    DateUtils.Iso8601.totalDaysBetween(it.start, it.finish) + 1
                val isChecked = checkedMap[it.employeeId]?.contains(it) == true
                val pendingApprovalItem = PendingApprovalItem(
                    textPrimary = it.leaveTypeName,
                    textSecondary = "$days days",
                    null,
                    isChecked = isChecked,
                    false,
                    false,
                    onInteractionListener = onItemInteractionListener(
                        it
                    )
                )
                // The item is added to the employee's Section while the map also records it in the
                // model, so the view and the model hold the same item objects.
                sectionEmployee.add(pendingApprovalItem)
                SectionModel.EmployeeItem(
                    it,
                    pendingApprovalItem
                )
            }

            SectionModel.EmployeeSection(employeeId, sectionEmployee, employeeItems)
        }
    )

    private fun onHeaderItemInteractionListener(employeeId: String) =
        object : ApprovalsHeaderItem.OnInteractionListener {
            override fun onCheckedChanged(
                item: ApprovalsHeaderItem,
                isChecked: Boolean,
                isHuman: Boolean
            ) {
                // Callbacks with isHuman false are ignored, so they change neither the checked
                // sets nor the button.
                if (isHuman) {
                    // The lookup uses filteredSectionModel, so toggling a header checks or
                    // unchecks only the approvals visible under the current query.
                    val section: SectionModel.EmployeeSection? =
                        filteredSectionModel.employeeSections.firstOrNull { it.employeeId == employeeId }
                    val employeeItems: List<SectionModel.EmployeeItem>? =
                        section?.employeeItems

                    employeeItems?.map { it.leaveApproval }
                        ?.forEach { leaveApproval ->
                            val approvalGroup =
                                checkedMap[leaveApproval.employeeId]

                            approvalGroup?.run {
                                if (isChecked) {
                                    add(leaveApproval)
                                } else {
                                    remove(leaveApproval)
                                }
                            }
                        }

                    // Index 0 is the ApprovalsHeaderItem header, and the type check skips it. Only
                    // the PendingApprovalItems get the IS_CHECKED payload.
                    for (i in 0 until (section?.section?.itemCount ?: 0)) {
                        val group = section!!.section.getItem(i)
                        if (group is PendingApprovalItem) {
                            group.apply {
                                group.isChecked = isChecked
                                notifyChanged(PendingApprovalItem.Payload.IS_CHECKED)
                            }
                        }
                    }

                    updateApproveAllButton()
                }
            }
        }

    private fun onItemInteractionListener(
        approval: LeaveApproval
    ): PendingApprovalItem.OnInteractionListener {
        return object : PendingApprovalItem.OnInteractionListener {
            override fun onCheckedChanged(
                item: PendingApprovalItem,
                isChecked: Boolean,
                isHuman: Boolean
            ) {
                if (isHuman) {
                    val section: SectionModel.EmployeeSection? =
                        filteredSectionModel.employeeSections.firstOrNull { it.employeeId == approval.employeeId }
                    val approvalGroup =
                        checkedMap[approval.employeeId]

                    approvalGroup?.run {
                        if (isChecked) {
                            add(approval)
                        } else {
                            remove(approval)
                        }
                    }

                    // Each employee Section was created with its header, so position 0 is always
                    // that header.
                    val headerItem =
                        (section?.section?.getItem(0) as? ApprovalsHeaderItem)
                    headerItem?.run {
                        // The header becomes checked only when every visible item is checked. With
                        // an empty item list, all() returns true.
                        this.isChecked = section!!.employeeItems.all { it.item.isChecked }
                        section.section.notifyItemChanged(0)
                    }
                    updateApproveAllButton()
                }
            }

            override fun onApproveClicked(item: PendingApprovalItem) {
                onClickListener.onApproveClicked(listOf(approval))
            }

            override fun onRejectClicked(item: PendingApprovalItem) {
                onClickListener.onRejectClicked(approval)
            }

            override fun onItemClicked(item: PendingApprovalItem) {
                onClickListener.onItemClicked(approval)
            }
        }
    }

    private fun updateApproveAllButton() {
        // For example, two checked approvals for one employee and one for another give "Approve
        // Selected (3)". With zero, the button is hidden.
        val approvals = checkedMap.values.flatMapTo(mutableListOf()) { it.toList() }
        val totalApprovals = approvals.size

        binding.buttonApproveAll.run {
            text = "Approve Selected ($totalApprovals)"
            visibility = if (totalApprovals != 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Requires onCreateView to have run, because it reads binding.
     */
    private fun updateEmptyState() {
        if (isInitialLoad) {
            isInitialLoad = false
        } else {
            // The empty view shows only when no employee has a visible item under the current
            // filter.
            binding.emptyState.root.visibility = if (filteredSectionModel.employeeSections
                    .flatMap { it.employeeItems.toList() }
                    .isEmpty())
                View.VISIBLE
            else
                View.GONE
        }
    }

    /**
     * Replaces everything between the outer header and footer with the filtered employee Sections,
     * then refreshes the empty state.
     */
    fun updateApprovals() {
        section.update(
            filteredSectionModel.employeeSections.map { it.section }
        )
        updateEmptyState()
    }

    /**
     * Always filters from the full sectionModel, so widening the query brings back items hidden by
     * an earlier, narrower query.
     */
    fun filterApprovals(query: String) {
        filteredSectionModel =
            sectionModel.filterApprovals(query)
        updateApprovals()
    }

    /**
     * The approval is removed from three places: the full model together with its Section view,
     * the checked set, and the filtered copy's own item list, which is matched by leaveApprovalId.
     * The button count and the list are then refreshed.
     */
    fun hideApproval(approval: LeaveApproval) {
        sectionModel.removeApproval(approval)
        checkedMap[approval.employeeId]?.remove(approval)
        filteredSectionModel.employeeSections.firstOrNull { it.employeeId == approval.employeeId }
            ?.let { s -> s.employeeItems = s.employeeItems.filterNot { it.leaveApproval.leaveApprovalId == approval.leaveApprovalId } }
        updateApprovals()
        updateApproveAllButton()
    }

    /**
     * The outer section's getItem reaches items across the nested employee Sections, not only its
     * direct children. STOP_SPINNER goes only to items that are approving or rejecting.
     */
    fun stopLoadingSpinners() {
        for (i in 0 until section.itemCount) {
            val group = section.getItem(i)
            if (group is PendingApprovalItem) {
                if (group.isApproving || group.isRejecting) {
                    group.notifyChanged(PendingApprovalItem.Payload.STOP_SPINNER)
                }
            }
        }
    }

    /**
     * Keeps each LeaveApproval paired with the view item that shows it, so checkbox state can be
     * read from the item and mapped back to the approval.
     */
    data class SectionModel(val employeeSections: List<EmployeeSection>) {
        data class EmployeeSection(
            val employeeId: String,
            val section: Section,
            var employeeItems: List<EmployeeItem>
        )

        data class EmployeeItem(
            val leaveApproval: LeaveApproval,
            val item: PendingApprovalItem
        )

        /**
         * Each copied EmployeeSection gets its own item list but shares the same Section view, so
         * update on that Section changes what both models display. The full model keeps its item
         * lists intact for the next query.
         */
        fun filterApprovals(query: String): SectionModel {
            val employeeSections = employeeSections.map { employeeSection ->
                employeeSection.copy(
                    employeeItems = employeeSection.employeeItems.toMutableList()
                )
            }.toMutableList()

            val copy = copy(employeeSections = employeeSections)
            copy.employeeSections.forEach { employeeSection ->
                val employeeItems = employeeSection.employeeItems.mapNotNullTo(mutableListOf()) {
                    // Text and query are both lowercased, so matching ignores case. An empty query
                    // matches every approval with a non-null name
                    // or leave type.
                    val nameContainsQuery =
                        it.leaveApproval.employeeName?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true

                    val leaveTypeNameContainsQuery =
                        it.leaveApproval.leaveTypeName?.lowercase(Locale.getDefault())?.contains(query.lowercase(Locale.getDefault())) == true

                    // An approval is kept when either its employee name or its leave type name
                    // contains the query, and it is dropped otherwise.
                    when {
                        nameContainsQuery || leaveTypeNameContainsQuery -> it
                        else -> null
                    }
                }.toMutableList()

                employeeSection.employeeItems = employeeItems
                employeeSection.section.update(employeeItems.map { it.item })
            }

            return copy
        }

        /**
         * Matches by leaveApprovalId within the employee's section. If no section or no item
         * matches, nothing changes.
         */
        fun removeApproval(approval: LeaveApproval) {
            val employeeSection: EmployeeSection? =
                employeeSections.firstOrNull { it.employeeId == approval.employeeId }

            val employeeItem: EmployeeItem? = employeeSection?.employeeItems?.firstOrNull {
                it.leaveApproval.leaveApprovalId == approval.leaveApprovalId
            }

            employeeSection?.let { section ->
                employeeItem?.let { item ->
                    section.section.remove(item.item)
                    (section.employeeItems as MutableList).remove(item)
                }
            }
        }
    }

    /**
     * Approval always receives a list, so approving a single item and approving the checked
     * selection use the same method.
     */
    interface OnClickListener {
        fun onItemClicked(leaveApproval: LeaveApproval)
        fun onApproveClicked(multiLeaveApproval: List<LeaveApproval>)
        fun onRejectClicked(leaveApproval: LeaveApproval)
    }
}
