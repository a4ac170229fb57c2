/*
 * Shows draft timesheets as a searchable list grouped under checkable headers, lets the user
 * select single timesheets or whole groups and submit them, and keeps the approval badge counts
 * current. onCreate reads the organisation and employee ids from saved state or arguments and
 * starts the view model loads. onViewCreated wires the RecyclerView, a debounced search stream and
 * the LiveData observers. Each view state rebuilds the Groupie sections. Item and header listeners
 * push selection changes to the view model and mirror them in the on-screen check boxes. The
 * binding must be inflated in onCreateView before onViewCreated uses it.
 */
package com.zalnevan.fragments.pendingactions.pages.drafttimesheets

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide

import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.PendingAcknowledgementSummary
import com.ixtetia.models.Timesheet
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.timesheetdetails.TimesheetDetailsFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@AndroidEntryPoint
class DraftApprovalsFragment : Hilt_DraftApprovalsFragment() {

    /**
     * Assigned in onCreateView and first read in onViewCreated, so touching it earlier throws for
     * an uninitialised lateinit.
     */
    lateinit var binding: FragmentApprovalsContentBinding
    @Inject
    lateinit var dataManager: DataManager

    private val viewModel by viewModels<DraftApprovalsViewModel>()
    /**
     * Holds the search-text subscription, which is tied to this view's SearchView and is disposed
     * in onDestroyView.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Set only through newInstance and kept only in memory, not in any Bundle; every badge update
     * goes through a safe call, so nothing is sent while it is null.
     */
    private var callback: ApprovalsContract.BadgeUpdateCallback? = null

    /**
     * Kept as a field, so the same adapter is reattached to each new RecyclerView and receives the
     * rebuilt sections through update().
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    companion object {
        // The same keys are used for the arguments Bundle and the saved-state Bundle.
        private const val ORG_ID = "orgId"
        private const val EMPLOYEE_ID = "employeeId"
        val TAG = "DraftApprovalsFragment"

        fun newInstance(
            orgId: String,
            employeeId: String?,
            callback: ApprovalsContract.BadgeUpdateCallback
        ): DraftApprovalsFragment {
            return DraftApprovalsFragment().apply {
                this.callback = callback
                // A null employeeId is stored as a null value, and getString(key, "") later turns
                // it into "".
                arguments = bundleOf(ORG_ID to orgId, EMPLOYEE_ID to employeeId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked first and the arguments second. Both hold the same values,
        // because onSaveInstanceState copies them from the arguments.
        val orgId = savedInstanceState?.getString(ORG_ID) ?: requireArguments().getString(ORG_ID, "")
        val employeeId =
            savedInstanceState?.getString(EMPLOYEE_ID) ?: requireArguments().getString(EMPLOYEE_ID, "")
        viewModel.loadDrafts(orgId, employeeId)
        viewModel.loadPendingApprovalCount(orgId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null employee id is saved as "", so a restored fragment reloads with an empty id
        // rather than null.
        outState.putString(ORG_ID, requireArguments().getString(ORG_ID, ""))
        outState.putString(EMPLOYEE_ID, requireArguments().getString(EMPLOYEE_ID, ""))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (searchDisposable != null && !searchDisposable!!.isDisposed)
            searchDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.cardSearch.visibility = View.VISIBLE

        binding.buttonApproveAll.setOnClickListener { viewModel.onSubmitTimesheets() }

        binding.recyclerViewTimesheetApprovals.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
            // The custom divider drawable is applied only when it resolves; otherwise the
            // decoration keeps its default divider.
            addItemDecoration(
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.divider)
                        ?.let { setDrawable(it) }
                }
            )
        }

        binding.emptyState.emptyStateText.text = "No Pending Actions found"
        binding.emptyState.emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)

        // Tapping anywhere on the collapsed search view expands it for typing.
        binding.searchView.setOnClickListener { binding.searchView.isIconified = false }

        // skipInitialValue drops the text emitted at subscription. Typing "abc" quickly sends only
        // "abc", 500 ms after the last keystroke. debounce emits off the main thread, so observeOn
        // is needed before the view model is called.
        searchDisposable = binding.searchView.queryTextChanges()
            .skipInitialValue()
            .debounce(500, TimeUnit.MILLISECONDS)
            .flatMap { Observable.just(it.toString()) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = defaultErrorHandler()) { viewModel.updateQueryFilters(it) }

        viewModel.viewState.observe(viewLifecycleOwner) { renderViewState(it) }
        viewModel.submitState.observe(viewLifecycleOwner) { renderSubmitState(it) }
        // The visibility check runs before consume(), so an event arriving while the fragment is
        // hidden is left unconsumed here. Only Message events are handled, and they are shown as
        // positive messages.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (!isVisible) return@observe
            event.consume()?.let {
                when (it) {
                    is DraftApprovalsViewModel.UiEvent.Message -> showMessage(
                        it.message,
                        MessageType.POSITIVE
                    )
                }
            }
        }

        // Errors are passed on every emission, and actionErrorState applies its own visibility
        // check. Badge counts change only while the fragment is visible and a summary exists.
        viewModel.pendingCountState.observe(viewLifecycleOwner) {
            actionErrorState(it.errorState)
            val acknowledgementSummary = it.acknowledgementSummary
            if (isVisible && acknowledgementSummary != null)
                updatePendingApprovalsCounts(acknowledgementSummary, it.increment, it.incrementAmount)
        }
    }

    /**
     * submitState.color is a colour resource id resolved against the context; the text colour is
     * always white.
     */
    private fun renderSubmitState(submitState: DraftApprovalsViewModel.SubmitState) {
        binding.buttonApproveAll.apply {
            visibility = if (submitState.show) View.VISIBLE else View.GONE
            isEnabled = submitState.enabled
            text = submitState.displayText
            context?.let {
                setTextColor(ContextCompat.getColor(it, R.color.white))
                backgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        it,
                        submitState.color
                    )
                )
            }
        }
    }

    /**
     * Each emission builds new header and item objects for every group, keyed by the group title
     * in items, and groupAdapter.update works out the changes from the previous sections.
     */
    private fun renderViewState(viewState: DraftApprovalsViewModel.ViewState) {

        actionErrorState(viewState.errorState)

        val sections = viewState.items.map { entry ->
            val approveAll: (ApprovalsHeaderItem.OnInteractionListener) -> ApprovalsHeaderItem = { listener ->
                ApprovalsHeaderItem(
                    textPrimary = entry.key,
                    isChecked = viewState.selectedDrafts.containsAll(entry.value),
                    onInteractionListener = listener
                )
            }

            // The header and item listeners need each other, so items is declared first and filled
            // in later. The header listener reads the list only when it is clicked, after the
            // assignment at the map below.
            var items: List<DraftApprovalsItem> = emptyList()
            lateinit var headerItem: ApprovalsHeaderItem

            headerItem = approveAll(
                object : ApprovalsHeaderItem.OnInteractionListener {
                    override fun onCheckedChanged(item: ApprovalsHeaderItem, isChecked: Boolean, isHuman: Boolean) {
                        // Check changes made in code report isHuman false and are ignored, so
                        // setting isChecked programmatically does not feed back into the view
                        // model.
                        if (isHuman) {
                            viewModel.onGroupChecked(entry.value, isChecked)
                            items.forEach {
                                it.isChecked = isChecked
                                // Notifying while the RecyclerView computes a layout throws, so
                                // the redraw is skipped then. The item's isChecked flag is already
                                // updated and shows on its next bind.
                                if (!binding.recyclerViewTimesheetApprovals.isComputingLayout) {
                                    it.notifyChanged(DraftApprovalsItem.Payload.IS_CHECKED)
                                }
                            }
                        }
                    }
                }
            )

            items = entry.value.map {
                toApprovalItem(
                    timesheet = it,
                    onInteractionListener = createOnItemInteractionListener(it) {
                        // Keeps the group header checked only while every timesheet of the group is selected
                        headerItem.isChecked = viewState.selectedDrafts.containsAll(entry.value)
                        if (!binding.recyclerViewTimesheetApprovals.isComputingLayout) {
                            headerItem.notifyChanged(ApprovalsHeaderItem.Payload.IS_CHECKED)
                        }
                    },
                    isChecked = viewState.selectedDrafts.contains(it)
                )
            }

            return@map Section(items).apply {
                // An empty group would report its header as checked, because containsAll on an
                // empty list is true, so the header is attached only when the group has items.
                if (items.isNotEmpty()) {
                    setHeader(headerItem)
                }
            }
        }

        groupAdapter.update(sections)
        updateLoadingState(viewState.loading)
        // The empty state shows only after loading, when every group is empty or there are no
        // groups; all on an empty map is true.
        updateEmptyState(!viewState.loading && viewState.items.values.all { it.isEmpty() })
    }

    private fun createOnItemInteractionListener(
        timesheet: Timesheet,
        onCheckedChanged: () -> Unit
    ): DraftApprovalsItem.OnInteractionListener {
        return object : DraftApprovalsItem.OnInteractionListener {
            override fun onApproveClicked(item: DraftApprovalsItem) {
                viewModel.onItemSubmit(timesheet)
            }

            override fun onCheckedChanged(
                item: DraftApprovalsItem,
                isChecked: Boolean,
                isHuman: Boolean
            ) {
                // Only user taps change the selection; the callback then recomputes the group
                // header.
                if (isHuman) {
                    viewModel.onItemChecked(timesheet, isChecked)
                    onCheckedChanged()
                }
            }

            override fun onItemClicked(item: DraftApprovalsItem) {
                // Missing or null ids fall back to "" before the details screen is opened.
                val orgId = requireArguments().getString(ORG_ID) ?: ""
                val employeeId = requireArguments().getString(EMPLOYEE_ID) ?: ""
                val timesheetDetailsFragment = TimesheetDetailsFragment.newInstance(
                    orgId,
                    employeeId,
                    true,
                    timesheet,
                    workScheduleId = null
                )
                timesheetDetailsFragment.enterTransition =
                    Slide(Gravity.TOP).apply {
                        setDuration(225)
                    }
                // Replacing fragments after onSaveInstanceState would fail the transaction, so
                // navigation happens only while the fragment is attached and its state is unsaved.
                if (isAdded && !isStateSaved)
                    baseActivity?.replaceCurrentFragment(timesheetDetailsFragment, null)
            }

        }
    }

    private fun updateEmptyState(show: Boolean) {
        binding.emptyState.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun updateLoadingState(show: Boolean) {
        loader.set(show)
    }

    private fun actionErrorState(errorState: DraftApprovalsViewModel.ErrorState) {
        // Both branches can run for one error: a network error dialog with the offline option,
        // then a negative message.
        if (errorState is DraftApprovalsViewModel.ErrorState.Error && isVisible) {
            errorState.error?.let {
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(it)
                    .show(requireContext())
            }

            errorState.message?.let {
                showMessage(it, MessageType.NEGATIVE)
            }
        }
    }

    private fun updatePendingApprovalsCounts(
        acknowledgementSummary: PendingAcknowledgementSummary,
        increment: Boolean,
        incrementAmount: Int
    ) {
        baseActivity?.let {
            // In the increment path the cached draft count is adjusted and clamped at zero: 2
            // drafts with incrementAmount -5 gives 0. The callback receives the same delta.
            // Otherwise the absolute counts from the summary replace all four badges.
            if (increment) {
                dataManager.updatePendingAcknowledgementSummary {
                    it.copy(draftTimesheet = maxOf(0, it.draftTimesheet + incrementAmount))
                }

                callback?.updateBadgeCountForType(incrementAmount, increment, ApprovalsContract.ApprovalItemType.DRAFT)
            } else {
                callback?.updateBadgeCounts(
                    acknowledgementSummary.pendingTimesheet,
                    acknowledgementSummary.pendingLeave,
                    acknowledgementSummary.pendingRoster,
                    acknowledgementSummary.draftTimesheet
                )
            }
        }
    }

    private fun toApprovalItem(
        timesheet: Timesheet,
        onInteractionListener: DraftApprovalsItem.OnInteractionListener,
        isChecked: Boolean
    ): DraftApprovalsItem {
        return DraftApprovalsItem(
            timesheet = timesheet,
            isChecked = isChecked,
            onInteractionListener = onInteractionListener
        )
    }
}
