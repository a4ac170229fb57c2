/*
 * Shows the entries from DailyDigestViewModel as a list, switches among loading, list, empty and
 * error layouts, and opens a matching screen when an entry is tapped. The view model's viewState
 * LiveData drives renderUIFor, which sets view visibility and passes entries through
 * updateRecyclerViewWithContent into one Groupie Section. One-off events go to handleEvent, which
 * shows a network error dialog. Observers are added in onStart and removed in onStop. onCreateView
 * must run before any state is rendered, because binding is lateinit.
 */
package com.zalnevan.fragments.dailydigest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ViewType
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.compliance.ComplianceFragment
import com.zalnevan.fragments.databinding.FragmentDailyDigestBinding
import com.zalnevan.fragments.documents.DocumentsContract
import com.zalnevan.fragments.documents.DocumentsFragment
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.ApprovalsFragment
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DailyDigestFragment : Hilt_DailyDigestFragment() {

    companion object {
        val TAG: String = "DailyDigestFragment"

        /**
         * Takes no arguments, so the fragment needs no saved arguments to build its screen.
         */
        fun newInstance() = DailyDigestFragment()
    }

    /**
     * Supplies the current organization and employee ids used for navigation and the canGoOffline
     * flag used for the error dialog.
     */
    @Inject
    lateinit var dataManager: DataManager

    private val viewModel: DailyDigestViewModel by viewModels()
    /**
     * One Section is kept for the fragment's whole life and added to each new adapter in
     * onCreateView, so updates to it reach whichever list is showing.
     */
    private val section = Section()
    private lateinit var binding: FragmentDailyDigestBinding

    private fun handleEvent(event: DailyDigestViewModel.UiEvent) {
        when (event) {
            is DailyDigestViewModel.UiEvent.Error -> {
                // The dialog offers the offline option only when dataManager.canGoOffline allows
                // it.
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(event.error)
                    .show(requireContext())
            }
        }
    }

    private fun onClick(item: DailyDigestItem) {
        // The when is an expression assigned to a val, so it must cover every DailyDigestItemType;
        // adding a type will not compile until it is mapped here.
        val destination: BaseFragment = when (item.dailyDigestItem.type) {
            DailyDigestViewModel.DailyDigestItemType.INDIVIDUAL_WORK_RESTRICTION -> {
                WorkRestrictionsFragment.newInstance(
                    organizationId = dataManager.currentOrg.organizationId,
                    employeeId = dataManager.currentOrg.employeeId,
                    viewType = ViewType.Own
                )
            }
            // Unlike the individual case, the team view passes a null employeeId with
            // ViewType.Team.
            DailyDigestViewModel.DailyDigestItemType.TEAM_WORK_RESTRICTION -> {
                WorkRestrictionsFragment.newInstance(
                    organizationId = dataManager.currentOrg.organizationId,
                    employeeId = null,
                    viewType = ViewType.Team
                )
            }
            // Timesheet, leave and draft entries all open ApprovalsFragment and differ only in
            // navigateTo.
            DailyDigestViewModel.DailyDigestItemType.TIMESHEET_APPROVAL -> {
                ApprovalsFragment.newInstance(
                    orgId = dataManager.currentOrg.organizationId,
                    employeeId = dataManager.currentOrg.employeeId,
                    navigateTo = ApprovalsContract.ApprovalItemType.TIMESHEET
                )
            }
            DailyDigestViewModel.DailyDigestItemType.LEAVE_APPROVAL -> {
                ApprovalsFragment.newInstance(
                    orgId = dataManager.currentOrg.organizationId,
                    employeeId = dataManager.currentOrg.employeeId,
                    navigateTo = ApprovalsContract.ApprovalItemType.LEAVE
                )
            }
            // Only the employee id is passed here; no organization id is given.
            DailyDigestViewModel.DailyDigestItemType.INDIVIDUAL_COMPLIANCE -> {
                DocumentsFragment.newInstance(
                    employeeId = dataManager.currentOrg.employeeId,
                    mode = DocumentsContract.Mode.QUALIFICATION
                )
            }
            DailyDigestViewModel.DailyDigestItemType.TEAM_COMPLIANCE -> {
                ComplianceFragment.newInstance()
            }
            DailyDigestViewModel.DailyDigestItemType.DRAFT_TIMESHEET -> {
                ApprovalsFragment.newInstance(
                    orgId = dataManager.currentOrg.organizationId,
                    employeeId = dataManager.currentOrg.employeeId,
                    navigateTo = ApprovalsContract.ApprovalItemType.DRAFT
                )
            }
        }
        // When baseActivity is null, the tap does nothing.
        baseActivity?.replaceCurrentFragment(destination, null)
    }

    private fun renderUIFor(state: DailyDigestViewModel.ViewState) {
        // Every branch sets the visibility of the message, the list and the empty state, so
        // nothing from an earlier state stays visible.
        when (state) {
            DailyDigestViewModel.ViewState.Loading -> {
                loader.set(true)
                binding.textViewMessage.visibility = View.GONE
                binding.recyclerViewDailyDigest.visibility = View.GONE
                binding.emptyStateDailyDigest.root.visibility = View.GONE
            }
            is DailyDigestViewModel.ViewState.Ready.WithContent -> {
                // The figure is the sum of each entry's count, not the number of entries; counts
                // of 2 and 3 give "There are 5 items in your Daily Digest."
                binding.textViewMessage.text =
                    "There are ${state.content.sumOf(DailyDigestViewModel.DailyDigestItemModel::count)} items in your Daily Digest."
                loader.set(false)
                binding.textViewMessage.visibility = View.VISIBLE
                binding.recyclerViewDailyDigest.visibility = View.VISIBLE
                binding.emptyStateDailyDigest.root.visibility = View.GONE
                updateRecyclerViewWithContent(content = state.content)
            }
            DailyDigestViewModel.ViewState.Ready.WithNoContent -> {
                binding.emptyStateDailyDigest.emptyStateText.text =
                    "You're all caught up"
                binding.emptyStateDailyDigest.emptyStateImage.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
                loader.set(false)
                binding.textViewMessage.visibility = View.GONE
                binding.recyclerViewDailyDigest.visibility = View.GONE
                binding.emptyStateDailyDigest.root.visibility = View.VISIBLE
                // The list is cleared so stale rows are not kept behind the empty state.
                updateRecyclerViewWithContent(content = emptyList())
            }
            is DailyDigestViewModel.ViewState.Error -> {
                binding.emptyStateDailyDigest.emptyStateText.text =
                    "An error occurred"
                binding.emptyStateDailyDigest.emptyStateImage.setImageResource(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                loader.set(false)
                binding.textViewMessage.visibility = View.GONE
                binding.recyclerViewDailyDigest.visibility = View.GONE
                binding.emptyStateDailyDigest.root.visibility = View.VISIBLE
            }
        }
    }

    private fun updateRecyclerViewWithContent(content: List<DailyDigestViewModel.DailyDigestItemModel>) {
        // Each model is wrapped with ::onClick, so a tap on any row goes through the type mapping
        // in onClick.
        section.update(content.map { item -> DailyDigestItem(dailyDigestItem = item, onClickListener = ::onClick) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to container here; the returned view is attached to the
        // container separately.
        binding = FragmentDailyDigestBinding.inflate(inflater, container, false)
        // A new adapter is built for each created view, and the long-lived section is added to it.
        binding.recyclerViewDailyDigest.adapter = GroupAdapter<GroupieViewHolder>().apply {
            add(section)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        baseActivity?.setCurrentScreen("Daily Digest")
        // The view model is told about each start before the observers below are registered.
        viewModel.onStart()

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed even if onStop
        // is skipped.
        viewModel.viewState.observe(viewLifecycleOwner) { state -> renderUIFor(state = state) }
        // Only a non-null result from consume() reaches handleEvent.
        viewModel.event.observe(viewLifecycleOwner) { event -> event.consume()?.let(::handleEvent) }
    }

    override fun onStop() {
        super.onStop()
        // This removal pairs with the registration in onStart; without it, every restart would add
        // another observer, and each state or event would be handled more than once.
        viewModel.viewState.removeObservers(viewLifecycleOwner)
        viewModel.event.removeObservers(viewLifecycleOwner)
    }
}
