/*
 * Shows pending roster shift entries grouped by employee in a Groupie list, with per-entry and
 * per-employee checkboxes, a search filter and approve or reject actions that are handed to the
 * presenter. showApprovals rebuilds approvalsMap, checkedMap and sectionModel together. Search
 * derives filteredSectionModel from sectionModel, and the displayed list always comes from
 * filteredSectionModel. checkedMap holds the selected approvals per employee id and drives the
 * approve-selected button. After the presenter acts on an entry, hideApproval drops it from both
 * models and from the selection.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseMVPInjectionFragment
import com.ixtetia.common.R
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.RosterApproval
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.ApprovalsModel
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem
import com.zalnevan.fragments.pendingactions.items.PendingApprovalItem
import com.google.android.material.snackbar.Snackbar
import com.afollestad.materialdialogs.MaterialDialog
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

@AndroidEntryPoint
class RosterShiftEntriesFragment : Hilt_RosterShiftEntriesFragment(), RosterShiftEntriesContract.View,
    SearchView.OnQueryTextListener {

    companion object {
        val TAG = "RosterShiftEntriesFragment"

        /**
         * The approve-all button's click, for ClickRouter: approves every selected entry.
         */
        @JvmStatic
        fun onApproveAllClicked(fragment: RosterShiftEntriesFragment, view: View) {
            // Flattens every employee's selected set into one list, so selections hidden by the
            // current search filter are approved too.
            fragment.presenter.onApproveClicked(approvals = fragment.checkedMap.values.flatMap { items -> items.toList() })
        }

        /**
         * The callback is set directly on the instance, and every use goes through a safe call, so
         * a fragment built another way simply skips badge updates.
         */
        fun newInstance(callback: ApprovalsContract.BadgeUpdateCallback) =
            RosterShiftEntriesFragment().apply {
                this.callback = callback
            }
    }

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var approvalsModel: ApprovalsModel

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    private var callback: ApprovalsContract.BadgeUpdateCallback? = null

    private lateinit var binding: FragmentApprovalsContentBinding
    private lateinit var presenter: RosterShiftEntriesContract.Presenter
    /**
     * sectionModel always holds every entry from the last showApprovals, while
     * filteredSectionModel is what is displayed; both point to the same object until a search
     * runs.
     */
    private lateinit var sectionModel: SectionModel
    internal lateinit var filteredSectionModel: SectionModel

    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()

    private var approvalsMap: Map<String, List<RosterApproval>> = emptyMap()
    /**
     * Has one mutable set per key of approvalsMap; lookups for ids that are not keys return null
     * and are skipped by the safe calls.
     */
    internal var checkedMap: Map<String, MutableSet<RosterApproval>> = emptyMap()

    /**
     * The outer section keeps a DummyItem header and a HeaderItem footer around the employee
     * sections, and it is added to the adapter once so later changes go through section.update.
     */
    init {
        section.setHeader(DummyItem())
        section.setFooter(HeaderItem(null, true, false))
        groupAdapter.add(section)
    }

    /**
     * Filters from the full sectionModel each time, so widening a query brings back entries that a
     * narrower one removed.
     */
    private fun filterApprovals(query: String) {
        filteredSectionModel = sectionModel.filterApprovals(query)

        updateApprovals()
    }

    /**
     * Returning false leaves submit handling to SearchView, because filtering already happens on
     * each text change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {

        return false
    }

    override fun onQueryTextChange(query: String?): Boolean {
        // Lowercases with the default locale to match how filterApprovals lowercases the fields.
        // The isNotEmpty check also keeps the lateinit sectionModel from being read before the
        // first showApprovals.
        query?.lowercase(Locale.getDefault())?.let { lowercaseQuery ->
            if (approvalsMap.isNotEmpty()) {
                filterApprovals(query = lowercaseQuery)
            }
        }

        return false
    }

    /**
     * Each employee's list must be non-empty because first() supplies the header name. The header
     * starts checked only if that employee already has a selection, which is never the case
     * straight after setApprovalsMap.
     */
    private fun initSectionModel(): SectionModel {
        return SectionModel(
            employeeSections = approvalsMap.map { (employeeId, approvalList) ->
                val employee = approvalList.first()

                val employeeSection = Section(
                    ApprovalsHeaderItem(
                        employee.employeeFullName,
                        null,
                        checkedMap[employee.employeeId]?.isNotEmpty() == true,
                        onHeaderItemInteractionListener(employeeId)
                    )
                ).apply {
                    // Hides the employee header once filtering or removal leaves that employee
                    // with no entries.
                    setHideWhenEmpty(true)
                }

                val employeeItems = approvalList.map {
                    // Duration mode shows hours to two decimals in the default locale, e.g. 7.5
                    // becomes "7.50 hours". Other modes show converted start and end times joined
                    // as "start - end".
                    val time = if (it.timePeriodMode == "Duration") {
                        String.format("%.2f hours", it.durationHours)
                    } else {
                        listOf(
                            it.startTimeOfDay?.convertToFormat(
                                DateRegex.ServerTimeRegex,
                                DateFormat.DisplayTimeFormat
                            ).toLowerCaseTime(),
                            it.endTimeOfDay?.convertToFormat(
                                DateRegex.ServerTimeRegex,
                                DateFormat.DisplayTimeFormat
                            ).toLowerCaseTime()
                        ).joinToString(" - ")
                    }

                    val item = PendingApprovalItem(
                        it.roleTitle,
                        DateUtils.Iso8601.toDateSimple(it.date),
                        time,
                        checkedMap[it.employeeId]?.contains(it) == true,
                        false,
                        false,
                        onItemInteractionListener(it)
                    )
                    employeeSection.add(item)

                    // Pairs each approval with its list item, so filtering and removal can map
                    // between data and rows.
                    RosterShiftEntriesFragment.SectionModel.EmployeeItem(it, item)
                }

                RosterShiftEntriesFragment.SectionModel.EmployeeSection(
                    employeeId = employeeId,
                    section = employeeSection,
                    employeeItems = employeeItems.toMutableList()
                )
            }
        )
    }

    private fun onItemInteractionListener(
        approval: RosterApproval
    ) = object : PendingApprovalItem.OnInteractionListener {
        override fun onApproveClicked(item: PendingApprovalItem) {
            presenter.onApproveClicked(listOf(approval))
        }

        override fun onRejectClicked(item: PendingApprovalItem) {
            // The false argument disallows empty input in MaterialDialogs, so Reject is only
            // enabled once a reason is typed, and that reason goes to the presenter with the
            // captured approval.
            MaterialDialog.Builder(requireContext()).apply {
                title("Reject leave")
                content(
                    "Please describe why this roster has been rejected. ${approval.employeeFullName} will receive this message."
                )
                positiveText("Reject")
                negativeText("Cancel")

                input("Reason for rejection", null, false) { _, inputText ->
                    presenter.onRejectClicked(
                        approval = approval,
                        reason = inputText.toString()
                    )
                }
            }.show()
        }

        override fun onItemClicked(item: PendingApprovalItem) {
            presenter.onApprovalItemClicked(approval = approval)
        }

        override fun onCheckedChanged(
            item: PendingApprovalItem,
            isChecked: Boolean,
            isHuman: Boolean
        ) {
            // Only user toggles change state; this prevents loops when checkboxes are redrawn
            // after notifyChanged.
            if (isHuman) {
                // Uses the filtered model because its item lists match the rows currently shown.
                val employee = filteredSectionModel.employeeSections.firstOrNull {
                    it.employeeId == approval.employeeId
                }

                checkedMap[approval.employeeId]?.apply {
                    if (isChecked) {
                        add(approval)
                    } else {
                        remove(approval)
                    }
                }

                // The employee Section was built with its ApprovalsHeaderItem as the header, so
                // position 0 is that header.
                val headerItem: ApprovalsHeaderItem? =
                    employee?.section?.getItem(0) as? ApprovalsHeaderItem

                if (employee != null && headerItem != null) {
                    // The header is checked only while every item of the employee is checked
                    val allChecked = employee.employeeItems.all { it.item.isChecked }

                    // Only visible entries count. For example, if an employee has three entries
                    // and the filter shows two, checking those two checks the header.
                    headerItem.isChecked = allChecked

                    employee.section.notifyItemChanged(0)
                }

                // Refreshes the count after every user toggle, since checkedMap has just changed.
                updateApproveAllButton()
            }
        }
    }

    private fun onHeaderItemInteractionListener(
        employeeId: String
    ) = object : ApprovalsHeaderItem.OnInteractionListener {
        override fun onCheckedChanged(
            item: ApprovalsHeaderItem,
            isChecked: Boolean,
            isHuman: Boolean
        ) {
            // A header toggle affects only the entries visible under the current filter; hidden
            // entries keep their selection.
            if (isHuman) {

                val section = filteredSectionModel.employeeSections.firstOrNull {
                    it.employeeId == employeeId
                }

                // The employee's set is a Set, so checking an already selected entry adds no
                // duplicate.
                section?.employeeItems?.map { it.rosterApproval }?.forEach { approval ->
                    checkedMap[approval.employeeId]?.apply {
                        if (isChecked) {
                            checkedMap[approval.employeeId]?.add(approval)
                        } else {
                            checkedMap[approval.employeeId]?.apply {
                                remove(approval)
                            }
                        }
                    }
                }

                section?.section?.apply {
                    // Position 0 is the header, and the as? cast skips it, so only entry rows are
                    // changed.
                    for (positionStart in 0 until itemCount) {
                        val item = getItem(positionStart) as? PendingApprovalItem
                        item?.apply {
                            item.isChecked = isChecked

                            // The IS_CHECKED payload lets the row rebind just its checkbox.
                            item.notifyChanged(PendingApprovalItem.Payload.IS_CHECKED)
                        }
                    }
                }

                updateApproveAllButton()
            }
        }
    }

    /**
     * Any previous selection is discarded when new data arrives. checkedMap must exist before
     * initSectionModel runs, because the items read their checked state from it.
     */
    private fun setApprovalsMap(value: Map<String, List<RosterApproval>>) {
        approvalsMap = value

        checkedMap = value.keys.associate { employeeId ->
            employeeId to mutableSetOf<RosterApproval>()
        }.toMutableMap()

        sectionModel = initSectionModel()
        filteredSectionModel = sectionModel
    }

    private fun updateApprovals() {
        // section.update diffs the new employee sections against the current ones into the
        // adapter.
        section.update(filteredSectionModel.employeeSections.map { it.section })

        updateEmptyState()
    }

    internal fun updateApproveAllButton() {
        // Counts every selected entry, filtered or not. For example, two selected for one employee
        // and one for another gives "Approve Selected (3)", and zero hides the button.
        val selectedCount = checkedMap.values.flatMap { items -> items.toList() }.size

        binding.buttonApproveAll.apply {
            text = "Approve Selected ($selectedCount)"
            visibility = if (selectedCount == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    private fun updateEmptyState() {
        // The empty state shows when no employee section has any entry left under the current
        // filter.
        val empty = filteredSectionModel.employeeSections.flatMap { it.employeeItems }.isEmpty()

        binding.emptyState.root.visibility = if (empty) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Builds the presenter with this fragment as its view; the presenter field itself is
        // assigned only through setPresenter.
        RosterShiftEntriesPresenter(
            view = this,
            model = approvalsModel,
            orgId = dataManager.currentOrg.organizationId,
            eventLogger = eventLogger,
            baseSchedulerProvider = baseSchedulerProvider
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
            .apply {

                // The search card is shown on this page of the shared approvals layout.
                cardSearch.visibility = View.VISIBLE

                recyclerViewTimesheetApprovals.apply {
                    layoutManager =
                        LinearLayoutManager(context)
                    adapter = groupAdapter
                }

                emptyState.apply {
                    emptyStateText.text = "No Pending Actions found"
                    emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
                }

                buttonApproveAll.setOnClickListener { view ->
                    presenter.onApproveClicked(approvals = checkedMap.values.flatMap { items -> items.toList() })
                }

                searchView.apply {
                    // Tapping anywhere on the search view expands it for typing.
                    setOnClickListener { view ->
                        isIconified = false
                    }
                    setOnQueryTextListener(this@RosterShiftEntriesFragment)
                }
            }

        return binding.root
    }

    override fun onPause() {
        super.onPause()

        // Presenter start and stop mirror the fragment's resume and pause.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()

        presenter.onStart()

        // Collapses the search view and clears its text each time the fragment resumes.
        binding.searchView.onActionViewCollapsed()
    }

    /**
     * Reports active only while the fragment is attached.
     */
    override fun isActive(): Boolean
        = isAdded

    override fun showApprovals(approvalsMap: Map<String, List<RosterApproval>>) {
        setApprovalsMap(approvalsMap)

        updateApprovals()
    }

    override fun hideApproval(approval: RosterApproval) {
        // Removing from the full model also removes the row from the employee's Section, which the
        // filtered model shares.
        sectionModel.removeApproval(approval = approval)
        // A filtered model holds its own item lists, so the entry is dropped there as well.
        if (filteredSectionModel !== sectionModel) {
            filteredSectionModel.employeeSections.firstOrNull {
                it.employeeId == approval.employeeId
            }?.employeeItems?.removeAll { it.rosterApproval.rosterEntryId == approval.rosterEntryId }
        }
        // Drops the entry from the selection so the approve-selected count no longer includes it.
        checkedMap[approval.employeeId]?.remove(approval)

        updateApprovals()

        updateApproveAllButton()
    }

    override fun showEmptyState() {
    }

    override fun showError(error: NetworkError) {
        // The dialog needs a context, so it is only shown while the fragment is attached.
        if (isActive()) {
            NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(error)
                .show(requireContext())
        }
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    override fun showMessage(message: String) {
        // requireView would throw without a view, so messages arriving after the view is gone are
        // dropped.
        if (view != null && isAdded) {
            Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).apply {
                // Messages containing "approved" or "rejected", matched case-insensitively, get
                // the purple background; other messages keep the Snackbar default.
                if (message.contains("approved", ignoreCase = true)) {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary))
                } else if (message.contains("rejected", ignoreCase = true)) {
                    view.setBackgroundColor(ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary))
                }
            }.show()
        }
    }

    override fun updateBottomNavigationBadgeCount(timesheetCount: Int, leaveCount: Int, rosterCount: Int, draftCount: Int) {
        // Passes the counts straight to the callback when one was provided.
        callback?.updateBadgeCounts(timesheetCount, leaveCount, rosterCount, draftCount)
    }


    override fun updatePendingApprovalsCount(
        count: Int,
        increment: Boolean
    ) {
        // With increment set, count is a delta and pendingRoster is clamped at zero, e.g. 2 plus
        // -3 gives 0, and the callback is told; otherwise count replaces pendingRoster without a
        // callback. Nothing happens without a base activity.
        if (baseActivity != null) {
            if (increment) {
                dataManager.updatePendingAcknowledgementSummary {
                    it.copy(pendingRoster = max(0, it.pendingRoster + count))
                }

                callback?.updateBadgeCountForType(
                    amount = count,
                    increment = increment,
                    type = ApprovalsContract.ApprovalItemType.ROSTER
                )
            } else {
                dataManager.updatePendingAcknowledgementSummary {
                    it.copy(pendingRoster = count)
                }
            }
        }
    }

    override fun setPresenter(presenter: RosterShiftEntriesContract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Pairs each employee's Section with the approvals behind its rows, so the list can be
     * filtered and entries removed by data instead of by row position.
     */
    data class SectionModel(
        val employeeSections: List<EmployeeSection>
    ) {
        data class EmployeeSection(
            val employeeId: String,
            val section: Section,
            var employeeItems: MutableList<EmployeeItem>
        )

        data class EmployeeItem(
            val rosterApproval: RosterApproval,
            val item: PendingApprovalItem
        )

        /**
         * Matches a query that must already be lowercase against the employee name, role title or
         * the row's secondary text; an empty query matches everything. The copies share their
         * Section objects with this model, so updating them changes what is displayed, while this
         * model's own item lists stay complete.
         */
        fun filterApprovals(query: String): SectionModel {
            // Copy the item lists so filtering leaves this model's lists untouched
            val clonedModel = SectionModel(
                employeeSections = employeeSections.map {
                    EmployeeSection(
                        employeeId = it.employeeId,
                        section = it.section,
                        employeeItems = it.employeeItems.toMutableList()
                    )
                }
            )

            clonedModel.employeeSections.forEach { section ->
                val filteredItems = section.employeeItems.filter {
                    val employeeNameFilter =
                        it.rosterApproval.employeeFullName.lowercase(Locale.getDefault())
                            .contains(query)

                    val roleTitleFilter =
                        it.rosterApproval.roleTitle.lowercase(Locale.getDefault())
                            .contains(query)

                    val timePeriodFilter =
                        it.item.textSecondary?.lowercase(Locale.getDefault())?.contains(query) == true

                    employeeNameFilter || roleTitleFilter || timePeriodFilter
                }

                section.employeeItems = filteredItems.toMutableList()
                // Replaces the Section's rows with only the matching items.
                section.section.update((filteredItems.map { it.item }))
            }

            return clonedModel
        }

        /**
         * Matches on rosterEntryId instead of object equality. An unknown employee or entry leaves
         * the model unchanged, and a match is removed from both the Section and the item list.
         */
        fun removeApproval(approval: RosterApproval) {
            employeeSections.firstOrNull {
                it.employeeId == approval.employeeId
            }?.let { employeeSection ->
                employeeSection.employeeItems.find {
                    it.rosterApproval.rosterEntryId == approval.rosterEntryId
                }?.let { approvalItem ->
                    employeeSection.section.remove(approvalItem.item)
                    employeeSection.employeeItems.remove(approvalItem)
                }
            }
        }
    }
}
