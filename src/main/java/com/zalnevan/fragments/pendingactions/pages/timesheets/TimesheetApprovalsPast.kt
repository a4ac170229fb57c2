/*
 * Shows past timesheet approvals as a paged list under a sortable header. It forwards row clicks,
 * sort changes and load-more requests to the ApprovalsListener given to newInstance. The section
 * and adapter belong to the fragment instance and are filled once in onCreate, while onCreateView
 * attaches them to each newly inflated layout. addApprovals appends rows and marks data as loaded,
 * which decides whether a recreated view refreshes its empty state. The chosen sort index is kept
 * in the injected preferences and read back on creation.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.TimesheetApproval
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.items.InfiniteGroupAdapter
import com.zalnevan.fragments.pendingactions.items.PastApprovalItem
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment.ApprovalsListener
import com.zalnevan.fragments.recyclerview.SortHeaderItem
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimesheetApprovalsPast : Hilt_TimesheetApprovalsPast() {

    companion object {
        val TAG = "TimesheetApprovalsPast"

        fun newInstance(listener: ApprovalsListener) = TimesheetApprovalsPast().also {
            it.listener = listener
        }
    }

    /**
     * Assigned only by newInstance. Every click, sort choice and load-more request goes through
     * it, so it must be set before any of these can happen.
     */
    lateinit var listener: ApprovalsListener

    @Inject
    lateinit var prefs: IPreference

    private lateinit var binding: FragmentApprovalsContentBinding
    /**
     * Stays false until addApprovals first runs. Until then, onCreateView leaves the empty view as
     * the layout defines it.
     */
    private var hasLoadedData = false

    /**
     * Tracks its own added rows so clearItems removes exactly those and keeps the header. While
     * cleared, hide-when-empty is off, so the sort header stays visible with no rows; adding items
     * turns it back on.
     */
    class PastSection : Section() {
        private val items = mutableListOf<PastApprovalItem>()

        init {
            setHideWhenEmpty(false)
        }

        fun addItems(items: List<PastApprovalItem>) {
            this.items.addAll(items)
            addAll(items)
            setHideWhenEmpty(true)
        }

        fun clearItems() {
            setHideWhenEmpty(false)
            removeAll(items)
            items.clear()
        }
    }

    private val section = PastSection()
    /**
     * Requests for more rows go straight to the listener; this fragment keeps no paging state of
     * its own.
     */
    private val groupAdapter = InfiniteGroupAdapter(object : InfiniteGroupAdapter.LoadCallback {
        override fun loadMoreData() {
            listener.onLoadMoreData()
        }
    })

    /**
     * Captures the approval for this row so a click reports the model object, not the list item.
     */
    private fun onItemClickListener(approval: TimesheetApproval): PastApprovalItem.OnItemClickListener {
        return object : PastApprovalItem.OnItemClickListener {
            override fun onItemClicked(item: PastApprovalItem) {
                listener.onItemClicked(approval)
            }
        }
    }

    private fun onSortClickListener(): SortHeaderItem.OnSortClickListener {
        return object : SortHeaderItem.OnSortClickListener {
            override fun onSortClicked(item: SortHeaderItem, selectedOption: SortHeaderItem.SortOption, options: List<SortHeaderItem.SortOption>) {
                // Preselects the current option by its ordinal and maps the picked index i back
                // through options[i]. Both rely on options being in SortOption's enum order.
                MaterialDialog.Builder(requireContext())
                    .title("Sort By")
                    .items(options.map { it.value })
                    .itemsCallbackSingleChoice(selectedOption.ordinal) { materialDialog, view, i, charSequence ->
                        onSortOptionSelected(this@TimesheetApprovalsPast, item, options, materialDialog, view, i, charSequence)
                    }
                    .show()
            }
        }
    }


    private fun onSortOptionSelected(
        past: TimesheetApprovalsPast,
        item: SortHeaderItem,
        options: List<SortHeaderItem.SortOption>,
        dialog: MaterialDialog?,
        view: View?,
        i: Int,
        sequence: CharSequence?
    ): Boolean {
        // The stored index is what onCreate later passes to SortOption.values(), so the same
        // option is restored on the next creation. Returning true lets the dialog accept the
        // selection.
        past.prefs.timesheetApprovalsSortOrder = i
        item.sortOption = options[i]
        past.listener.onSortOrderUpdated()
        return true
    }

    private fun updateEmptyState() {
        // addApprovals can run before onCreateView has inflated the binding, so this check skips
        // the update in that case. Otherwise the empty view is shown exactly when the section
        // reports zero items.
        if (::binding.isInitialized) {
            binding.emptyState.apply {
                root.isVisible = section.itemCount == 0
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Guards against adding the header and section a second time. A stored sort index of 0,
        // for example, selects the first SortOption.
        if (groupAdapter.itemCount == 0) {
            val options = SortHeaderItem.SortOption.values()[prefs.timesheetApprovalsSortOrder]

            section.setHeader(SortHeaderItem(
                text = "Past Approvals",
                sortOption = options,
                onSortClickListener = onSortClickListener()
            ))
            section.setHideWhenEmpty(true)
            groupAdapter.add(section)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
        binding.apply {
            val layoutManager = LinearLayoutManager(recyclerViewTimesheetApprovals.context)
            recyclerViewTimesheetApprovals.layoutManager = layoutManager
            recyclerViewTimesheetApprovals.adapter = groupAdapter
            recyclerViewTimesheetApprovals.addOnScrollListener(groupAdapter.scrollListener)
            binding.recyclerViewTimesheetApprovals.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    binding.recyclerViewTimesheetApprovals.removeOnChildAttachStateChangeListener(this)
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }

            })

            binding.emptyState.apply {
                emptyStateText.text = "No Pending Actions found"
                emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
            }

            // Applies only after data has arrived, so a recreated view matches the rows the
            // section already holds.
            if (hasLoadedData) {
                updateEmptyState()
            }
        }

        return binding.root
    }

    fun clearPastApprovals() {
        section.clearItems()
    }

    fun hideEmptyState() {
        binding.emptyState.root.isVisible = false
    }

    /**
     * Appends rather than replaces, so pages accumulate until clearPastApprovals is called. Each
     * approval becomes one row with its date converted from server to display format. Total hours
     * are shown to two decimals, so 7.5 becomes "7.50 hours", or "?" when the value is null.
     */
    fun addApprovals(approvals: List<TimesheetApproval>) {
        hasLoadedData = true

        val items = approvals.map {
            PastApprovalItem(
                textPrimary = it.employeeName,
                textSecondary = it.date?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat),
                employeeNumber = it.employeeNumber,
                leaveType = it.totalHours?.let{ value -> "%.2f hours".format(value) } ?: "?",
                status = it.timesheetStatus,
                onItemClickListener = onItemClickListener(it)
            )
        }
        section.addItems(items)
        updateEmptyState()
    }
}
