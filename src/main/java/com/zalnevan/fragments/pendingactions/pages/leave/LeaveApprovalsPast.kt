/*
 * Shows leave approvals that have already been decided in a RecyclerView. The owning screen
 * supplies each page of data and handles clicks, sort changes and scrolling near the end of the
 * list. Each approval becomes a row with a formatted date range, added to one section whose header
 * shows the current sort choice. Changing the sort saves the chosen index in prefs and asks the
 * listener to reload. onCreate builds the header once, and onCreateView attaches the adapter and
 * sets up the empty-state view.
 */
package com.zalnevan.fragments.pendingactions.pages.leave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.models.LeaveApproval
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.items.InfiniteGroupAdapter
import com.zalnevan.fragments.pendingactions.items.PastApprovalItem
import com.zalnevan.fragments.recyclerview.SortHeaderItem
import com.zalnevan.fragments.recyclerview.SortHeaderItem.SortOption
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LeaveApprovalsPast : Hilt_LeaveApprovalsPast() {

    companion object {
        val TAG = "LeaveApprovalsPast"

        fun newInstance(
            approvals: List<LeaveApproval>,
            approvalsListener: LeaveApprovalsFragment.ApprovalsListener
        ): LeaveApprovalsPast {
            val fragment = LeaveApprovalsPast()
            fragment.approvals = approvals
            fragment.listener = approvalsListener
            return fragment
        }
    }

    private lateinit var binding: FragmentApprovalsContentBinding
    /**
     * Only newInstance sets this, and every callback (load more, item click, sort change) goes
     * through it, so using it before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: LeaveApprovalsFragment.ApprovalsListener

    var approvals: List<LeaveApproval> = emptyList()


    @Inject
    lateinit var prefs: IPreference

    /**
     * Paging is left to the owner: the adapter signals the end of the list, and the owner is
     * expected to answer with addApprovals.
     */
    private val groupAdapter = InfiniteGroupAdapter(object : InfiniteGroupAdapter.LoadCallback {
        override fun loadMoreData() {
            listener.onLoadMoreData()
        }
    })

    private val section = PastSection()

    /**
     * Keeps its own list of the rows it added, so clearItems removes exactly those rows and leaves
     * the header in place.
     */
    class PastSection : Section() {

        private val items: MutableList<PastApprovalItem> = mutableListOf()

        init {
            setHideWhenEmpty(false)
        }

        fun addItems(items: List<PastApprovalItem>) {
            this.items.addAll(items)
            addAll(items)
            // Once rows exist, the section may hide itself again if it becomes empty.
            setHideWhenEmpty(true)
        }

        fun clearItems() {
            // Turning off hide-when-empty before removing rows keeps the header and its sort
            // control visible while the list is empty between a clear and the next load.
            setHideWhenEmpty(false)
            removeAll(items)
            items.clear()
        }

    }

    private fun onItemClickListener(approval: LeaveApproval) =
        object : PastApprovalItem.OnItemClickListener {
            override fun onItemClicked(item: PastApprovalItem) {
                listener.onItemClicked(approval)
            }
        }

    private fun onSortClickListener() = object : SortHeaderItem.OnSortClickListener {
        override fun onSortClicked(
            item: SortHeaderItem,
            selectedOption: SortOption,
            options: List<SortOption>
        ) {
            // The current option's ordinal is used as the preselected index into options, and the
            // callback maps the picked index back through the same list.
            MaterialDialog.Builder(requireContext()).apply {
                title("Sort By")
                items(options.map { it.value })
                itemsCallbackSingleChoice(
                    selectedOption.ordinal,
                    onSortOptionSelected(this@LeaveApprovalsPast, item, options)
                )
                show()
            }
        }
    }

    /**
     * Stores the picked index in prefs, which onCreate later reads through SortOption.values(). It
     * then updates the header's label and asks the listener to reload in the new order. Returning
     * true lets the dialog accept the selection.
     */
    private fun onSortOptionSelected(
        fragment: LeaveApprovalsPast,
        item: SortHeaderItem,
        options: List<SortOption>
    ) = MaterialDialog.ListCallbackSingleChoice { _, _, index, _ ->
        fragment.prefs.leaveApprovalsSortOrder = index
        item.sortOption = options[index]
        fragment.listener.onSortOrderUpdated()
        true
    }

    private fun updateEmptyState() {
        binding.emptyState.root.visibility = if (section.itemCount == 0) View.VISIBLE else View.GONE
    }

    /**
     * Appends to any rows already shown rather than replacing them, so a refresh must call
     * clearPastApprovals first.
     */
    fun addApprovals(approvals: List<LeaveApproval>) {
        section.addItems(approvals.map { approval ->
            val startCalendar = approval.start?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                ?.toCalendar()
            val finishCalendar =
                approval.finish?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.toCalendar()
            var prettyDate: String? = null
            // The date text is built only when both dates parse, and stays null otherwise. For
            // leave from the 3rd to the 5th, days is 2 and the text becomes the start date, " - ",
            // then the finish date. If both dates fall on the same day, only the start date is
            // shown.
            if (startCalendar != null && finishCalendar != null) {
                prettyDate = startCalendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                val days = DateUtils.calendarDaysBetween(startCalendar, finishCalendar).toInt()
                if (days != 0) {
                    prettyDate += " - " + finishCalendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                }
            }
            PastApprovalItem(
                approval.employeeName,
                prettyDate,
                approval.employeeNumber,
                approval.leaveTypeName,
                approval.leaveApplicationStatus,
                onItemClickListener(approval)
            )
        })
        // Re-evaluated after each batch so the empty view disappears as soon as any row exists.
        updateEmptyState()
    }

    /**
     * Leaves the empty view as it is: the next addApprovals or a hideEmptyState call decides what
     * shows.
     */
    fun clearPastApprovals() {
        section.clearItems()
    }

    fun hideEmptyState() {
        binding.emptyState.root.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stops the header and section from being added twice if onCreate runs again on this
        // instance. The saved sort index must fall within SortOption's range, or the lookup
        // throws.
        if (groupAdapter.itemCount == 0) {
            section.setHeader(
                SortHeaderItem(
                    "Past Approvals",
                    SortOption.values()[prefs.leaveApprovalsSortOrder],
                    onSortClickListener()
                )
            )
            section.setHideWhenEmpty(true)
            groupAdapter.add(section)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
        binding.recyclerViewTimesheetApprovals.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
            // This scroll listener lets the adapter fire loadMoreData as the user nears the end of
            // the list.
            addOnScrollListener(groupAdapter.scrollListener)
            // Does nothing except remove itself when the first child view attaches.
            addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    // once the RV has a child, remove this attach listener
                    binding.recyclerViewTimesheetApprovals.removeOnChildAttachStateChangeListener(this)
                }

                override fun onChildViewDetachedFromWindow(view: View) {
                }
            })
        }
        binding.emptyState.apply {
            emptyStateText.text = "No Pending Actions found"
            emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
        }
        return binding.root
    }
}
