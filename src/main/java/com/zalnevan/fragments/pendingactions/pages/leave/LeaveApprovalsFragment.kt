/*
 * Hosts the leave approvals screen as two tabbed child pages, Pending and Past, and acts as the
 * view for a LeaveApprovalsPresenter that it creates in onCreate. Taps on the pages reach the
 * presenter through listener objects built when the fragment is constructed. The presenter pushes
 * data back through the view methods, and most of them do nothing once the fragment is no longer
 * added. Search text goes through a one-second debounced coroutine that filters both pages. Badge
 * counts go out through the callback given to newInstance.
 */
package com.zalnevan.fragments.pendingactions.pages.leave

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.transition.Slide
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.MessageType
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentViewPagerBinding
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.ApprovalsModel
import com.zalnevan.fragments.pendingactions.items.ApprovalsViewPagerAdapter
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import dagger.hilt.android.AndroidEntryPoint
import android.text.Editable

@AndroidEntryPoint
class LeaveApprovalsFragment : Hilt_LeaveApprovalsFragment(),
		LeaveApprovalsContract.View,
		SearchView.OnQueryTextListener, CoroutineScope by MainScope() {

	@Inject lateinit var dataManager: DataManager
	@Inject lateinit var prefs: IPreference

	@Inject lateinit var approvalsModel: ApprovalsModel
	@Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider
	@Inject lateinit var eventLogger: EventLogger

	private lateinit var binding: FragmentViewPagerBinding
	private lateinit var presenter: LeaveApprovalsContract.Presenter
	private lateinit var orgId: String
	
	/**
	 * Set only by newInstance, so every badge update is skipped while it is null.
	 */
	var callback: ApprovalsContract.BadgeUpdateCallback? = null
	
	/**
	 * Holds the pending debounced filter job so that the next query change can cancel it.
	 */
	private var queryDisposable: Job? = null
	
	companion object {
		/** The reject reason input of the pending page, for customfields.CallbackDispatcher case 7. */
		@JvmStatic
		fun onDialogInput(fragment: LeaveApprovalsFragment, approval: LeaveApproval, materialDialog: MaterialDialog, input: Editable) {
			// Sends the typed reason as a string down the same reject path as the inline dialog in
			// pendingCallback.
			fragment.presenter.onRejectClicked(approval, input.toString())
		}

		private const val ARG_ORG_ID = "orgId"

		fun newInstance(
			orgId: String,
			callback: ApprovalsContract.BadgeUpdateCallback,
		): LeaveApprovalsFragment {
			// The orgId travels in the arguments bundle so that onCreate can read it.
			val fragment = LeaveApprovalsFragment()
			val bundle = Bundle().apply {
				putString(ARG_ORG_ID, orgId)
			}
			fragment.arguments = bundle
			fragment.callback = callback
			return fragment
		}

		val TAG = "LeaveApprovalsFragment"
	}
	
	/**
	 * Both pages are created with empty data and filled later by the show methods. Their listeners
	 * read presenter only when invoked, so a tap before setPresenter would throw for the
	 * uninitialized lateinit.
	 */
	private val pendingFragment = LeaveApprovalsPending.newInstance(emptyMap(), pendingCallback())
	private val pastFragment = LeaveApprovalsPast.newInstance(emptyList(), pastCallback())

	private fun pastCallback() = object : ApprovalsListener {
		override fun onItemClicked(approval: LeaveApproval) {
			presenter.onApprovalItemClicked(approval, false)
		}

		override fun onLoadMoreData() {
			presenter.onLoadMoreData()
		}

		// A change of sort order reloads the data through the presenter instead of re-sorting
		// locally.
		override fun onSortOrderUpdated() {
			presenter.onReloadData()
		}
	}

	private fun pendingCallback() = object : LeaveApprovalsPending.OnClickListener {
		override fun onItemClicked(approval: LeaveApproval) {
			presenter.onApprovalItemClicked(approval, true)
		}

		override fun onApproveClicked(approvals: List<LeaveApproval>) {
			presenter.onApproveClicked(approvals)
		}

		override fun onRejectClicked(approval: LeaveApproval) {
			// The dialog is built only while a context is attached. The false input flag stops the
			// dialog from accepting an empty reason.
			context?.let {
				MaterialDialog.Builder(it)
					.title("Reject leave")
					.content("Please describe why this leave has been rejected. " +
							"${approval.employeeName} will receive this message.")
					.positiveText("Reject")
					.negativeText("Cancel")
					.input("Reason for rejection", null, false) { _, input ->
						presenter.onRejectClicked(approval, input.toString())
					}
					.show()
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The constructed presenter is not kept here. The presenter field is assigned only in
		// setPresenter, so onResume and the callbacks need that call to have happened first.
		arguments?.let { bundle ->
			orgId = bundle.getString(ARG_ORG_ID) ?: ""
			LeaveApprovalsPresenter(
				this,
				approvalsModel,
				orgId,
				prefs,
				baseSchedulerProvider,
				eventLogger,
				dataManager
			)
		}
	}

	override fun onResume() {
		super.onResume()
		// The presenter is started on every resume but stopped in onStop, so start and stop are
		// not a mirrored pair.
		presenter.onStart()
		// Collapses the search field each time the screen resumes.
		binding.searchView.onActionViewCollapsed()
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		binding = FragmentViewPagerBinding.inflate(inflater, container, false)
		binding.viewPager.apply {
			// The page order, Pending then Past, also sets the tab order and titles through
			// setupWithViewPager.
			adapter = ApprovalsViewPagerAdapter(
				childFragmentManager,
				listOf(
					Pair(pendingFragment, "Pending"),
					Pair(pastFragment, "Past")
				))
		}
		binding.tabLayout.setupWithViewPager(binding.viewPager)
		// A tap anywhere on the search view expands it, not only a tap on its icon.
		binding.searchView.setOnClickListener {
			binding.searchView.isIconified = false
		}
		binding.searchView.setOnQueryTextListener(this)
		return binding.root
	}

	override fun onStop() {
		super.onStop()
		presenter.onStop()
	}

	override fun updateBottomNavigationBadgeCount(timesheetCount: Int, leaveCount: Int, rosterCount: Int, draftCount: Int) {
		callback?.updateBadgeCounts(timesheetCount, leaveCount, rosterCount, draftCount)
	}

	override fun showPendingApprovals(approvalsMap: Map<String, List<LeaveApproval>>) {
		// Updates that arrive after the fragment is detached are dropped.
		if (isActive()) {
			pendingFragment.approvalsMap = approvalsMap
			pendingFragment.updateApprovals()
		}
	}

	override fun hidePendingApproval(approval: LeaveApproval) {
		if (!isActive()) { return }

		pendingFragment.hideApproval(approval)
	}

	override fun showPastApprovals(approvals: List<LeaveApproval>) {
		if (!isActive()) { return }

		pastFragment.approvals = approvals
		pastFragment.addApprovals(approvals)
	}

	override fun showSuccessMessage(message: String) {
		// This calls the base two-argument showMessage, not the override further down.
		if (isActive()) { showMessage(message, MessageType.NEUTRAL) }
	}

	override fun showError(error: NetworkError) {
		if (isActive()) {
			// The dialog offers the offline option only when dataManager.canGoOffline is true.
			NetworkErrorDialog.Builder()
				.setShowOffline(dataManager.canGoOffline)
				.setNetworkError(error).show(requireContext())
		}
	}

	override fun showLoadingPastData() {
		if (!isActive()) { return }
		loader.set(true)
		pastFragment.hideEmptyState()
	}

	override fun hideLoadingPastData() {
		if (!isActive()) { return }
		loader.set(false)
	}

	override fun setPresenter(presenter: LeaveApprovalsContract.Presenter) {
		this.presenter = presenter
	}

	override fun onDestroy() {
		// Cancelling the MainScope also kills any pending debounced filter job.
		cancel()
		super.onDestroy()
	}

	override fun onQueryTextSubmit(query: String?): Boolean {
		updateQueryFilters(query)
		// Returning true marks the query event as handled.
		return true
	}

	override fun onQueryTextChange(newText: String?): Boolean {
		updateQueryFilters(newText)
		return true
	}

	// Applies the filter one second after the last query change; a newer query cancels the pending one.
	private fun updateQueryFilters(query: String?) {
		queryDisposable?.cancel()
		// For example, typing "a" and then "b" within a second cancels the first job, and one
		// second after "b" only that text is applied.
		queryDisposable = launch(Dispatchers.IO) {
			delay(TimeUnit.SECONDS.toMillis(1))
			// The pages are touched only after switching back to the main thread.
			withContext(Dispatchers.Main) {
				// The pending page gets the raw text, while the past filter gets it lowercased in
				// the default locale. A null query becomes an empty string for both.
				pendingFragment.filterApprovals(query ?: "")
				presenter.onFilterPast(query?.lowercase(Locale.getDefault()) ?: "")
			}
		}
	}

	override fun addLeaveApplicationFragment(
			leaveApplicationId: String,
			employeeId: String,
			isPending: Boolean
	) {
		// Nothing opens when navigationHandler is null. The detail screen slides in from the top
		// over 225 ms.
		navigationHandler?.addFragment(
			LeaveApplicationFragment.newInstance(
				leaveApplicationId,
				employeeId,
				orgId,
				isPending
			)
				.apply {
					enterTransition = Slide(
							Gravity.TOP)
							.apply {
								setDuration(225L)
							}
				}
		)
	}

	override fun showMessage(message: String) {
		if (!isActive()) { return }
		// The snackbar is shown only if the fragment still has a view.
		view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG) }
			?.apply {
				this@LeaveApprovalsFragment.context?.let {
					// Case-insensitive matches on "approved" or "rejected" get the purple primary
					// background, and any other message keeps the default look.
					if (message.contains("approved", true)) {
						view.setBackgroundColor(
								ContextCompat.getColor(it,
										R.color.ixtetiaPurplePrimary))
					} else if (message.contains("rejected", true)) {
						view.setBackgroundColor(
								ContextCompat.getColor(it,
										R.color.ixtetiaPurplePrimary))
					}
				}
			}?.show()
	}

	override fun updatePendingApprovalsCount(count: Int, increment: Boolean) {
		// Only increments are forwarded, and only while baseActivity is non-null. For example,
		// count 3 with increment false changes nothing.
		baseActivity?.let {
			if (increment) {
				callback?.updateBadgeCountForType(count, increment, ApprovalsContract.ApprovalItemType.LEAVE)
			}
		}
	}

	override fun stopLoadingSpinners() {
		if (!isActive()) { return }
		pendingFragment.stopLoadingSpinners()
	}

	override fun isActive(): Boolean {
		// isAdded is true only while the fragment is attached to its activity.
		return isAdded
	}

	override fun clearPastApprovalList() {
		pastFragment.clearPastApprovals()
	}

	/**
	 * The past page reports taps, paging and sort changes through this interface.
	 */
	interface ApprovalsListener {
		fun onItemClicked(approval: LeaveApproval)

		fun onLoadMoreData()

		fun onSortOrderUpdated()
	}

}
