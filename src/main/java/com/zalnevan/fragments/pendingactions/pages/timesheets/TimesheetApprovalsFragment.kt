/*
 * Shows timesheet approvals on two pager tabs, pending and past, and acts as the view of a
 * presenter it builds in onCreate. The presenter registers itself through setPresenter, then
 * pushes lists, counts, messages and errors back through the view methods. Actions from the two
 * child pages come in through listener objects and go on to the presenter. The presenter is
 * started in onResume and stopped in onPause. Search text is debounced for one second, then
 * filters the pending page locally and asks the presenter to filter the past list, while badge
 * counts go to the data manager's summary and the host callback.
 */
package com.zalnevan.fragments.pendingactions.pages.timesheets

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
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.NetworkError
import com.ixtetia.models.TimesheetApproval
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.timesheetdetails.TimesheetDetailsFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentViewPagerBinding
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.ApprovalsModel
import com.zalnevan.fragments.pendingactions.items.ApprovalsViewPagerAdapter
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.text.Editable

/**
 * The coroutine scope is delegated to MainScope, so jobs from launch start on the main dispatcher
 * and all of them are cancelled together in onDestroy.
 */
@AndroidEntryPoint
class TimesheetApprovalsFragment : Hilt_TimesheetApprovalsFragment(), TimesheetApprovalsContract.View,
  SearchView.OnQueryTextListener, CoroutineScope by MainScope() {

  private lateinit var binding: FragmentViewPagerBinding

  /**
   * Read from the arguments in onCreate, where a missing value becomes an empty string; passed to
   * the presenter and to each detail page.
   */
  private lateinit var orgId: String

  /**
   * Set only by newInstance and not kept in the arguments, so after the system recreates this
   * fragment it is null and every badge update through it is skipped.
   */
  var callback: ApprovalsContract.BadgeUpdateCallback? = null

  @Inject lateinit var approvalsModel: ApprovalsModel
  @Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider
  @Inject lateinit var prefs: IPreference
  @Inject lateinit var dataManager: DataManager
  @Inject lateinit var eventLogger: EventLogger

  private lateinit var presenter: TimesheetApprovalsContract.Presenter

  private val pastFragment by lazy {
    // After recreation (e.g. rotation) the pager shows the page the system restored, which has no
    // listener: that page is kept and given it again.
    childFragmentManager.fragments.filterIsInstance<TimesheetApprovalsPast>().firstOrNull()?.also { it.listener = pastCallback() }
      ?: TimesheetApprovalsPast.newInstance(pastCallback())
  }

  /**
   * Starts with no approvals; showPendingApprovals fills it later.
   */
  private val pendingFragment by lazy {
    TimesheetApprovalsPending.newInstance(emptyMap(), pendingCallback())
  }

  /**
   * The current debounce job; each new query cancels it before starting another.
   */
  private var queryDisposable: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.arguments?.let {
      this.orgId = it.getString(ARG_ORG_ID).orEmpty()
      // The presenter hands itself to this view through setPresenter.
      TimesheetApprovalsPresenter(this, approvalsModel, orgId, prefs, baseSchedulerProvider, dataManager, eventLogger)
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentViewPagerBinding.inflate(inflater, container, false).apply {

      // Page order sets tab order, pending first and past second. Both pages are the lazy
      // instances above, so the presenter's results reach the same objects the pager shows.
      viewPager.adapter = ApprovalsViewPagerAdapter(childFragmentManager, listOf(
        Pair(pendingFragment, "Pending"),
        Pair(pastFragment, "Past")
      ))
      tabLayout.setupWithViewPager(viewPager)


      searchView.setOnClickListener {
        expandSearchView()
      }
      searchView.setOnQueryTextListener(this@TimesheetApprovalsFragment)
    }

    return binding.root
  }

  private fun expandSearchView() {
    binding.searchView.isIconified = false
  }

  /**
   * Pending-page actions; item clicks pass true so the presenter knows the item came from the
   * pending tab.
   */
  private fun pendingCallback() = object : TimesheetApprovalsPending.OnClickListener {
    override fun onApproveClicked(approvals: List<TimesheetApproval>) {
      presenter.onApproveClicked(approvals)
    }

    override fun onItemClicked(approval: TimesheetApproval) {
      presenter.onApprovalItemClicked(approval, true)
    }

    override fun onRejectClicked(approval: TimesheetApproval) {
      this@TimesheetApprovalsFragment.context?.let {
        // The rejection reason may not be left empty, and on the positive action the typed text
        // goes to the presenter. Nothing is shown while the fragment has no context.
        MaterialDialog.Builder(it)
          .title("Reject leave")
          .content("Please describe why this Timesheet has been rejected. ${approval.employeeName} will receive this message.")
          .positiveText("Reject")
          .negativeText("Cancel")
          .input("Reason for rejection", null, false) { _, input ->
            presenter.onRejectClicked(approval, input.toString())
          }
          .show()
      }
    }
  }

  /**
   * Past-page actions; item clicks pass false, and a change of sort order makes the presenter
   * reload the data.
   */
  private fun pastCallback() = object : ApprovalsListener {
    override fun onItemClicked(approval: TimesheetApproval) {
      presenter.onApprovalItemClicked(approval, false)
    }

    override fun onLoadMoreData() {
      presenter.onLoadMoreData()
    }

    override fun onSortOrderUpdated() {
      presenter.onReloadData()
    }
  }

  override fun setPresenter(presenter: TimesheetApprovalsContract.Presenter) {
    this.presenter = presenter
  }

  override fun onPause() {
    super.onPause()
    presenter.onStop()
  }

  /**
   * Cancelling the scope first stops a waiting debounced query, so it cannot touch the pages or
   * the presenter after destruction.
   */
  override fun onDestroy() {
    cancel()
    super.onDestroy()
  }

  override fun hideLoadingData() {
    loader.set(false)
  }

  override fun hidePendingApproval(approval: TimesheetApproval) {
    if (isActive().not()) { return }

    pendingFragment.hideApproval(approval)
  }

  /**
   * True only while attached to an activity; the view methods that touch child pages or show UI
   * return early otherwise.
   */
  override fun isActive(): Boolean {
    return isAdded
  }

  override fun onQueryTextChange(newText: String?): Boolean {
    updateQueryFilters(newText)
    return true
  }

  override fun onQueryTextSubmit(newText: String?): Boolean {
    updateQueryFilters(newText)
    return true
  }

  override fun onResume() {
    super.onResume()
    presenter.onStart()
    binding.searchView.onActionViewCollapsed()
  }

  override fun showError(error: NetworkError) {
    if (isActive()) {
      NetworkErrorDialog.Builder().setShowOffline(dataManager.canGoOffline).setNetworkError(error).show(requireContext())
    }
  }

  override fun showLoadingData() {
    loader.set(true)
    // The empty state is hidden only when the past page is on screen.
    if (pastFragment.isVisible) {
      pastFragment.hideEmptyState()
    }
  }

  override fun showMessage(message: String) {
    if (isActive().not()) { return }
    // Messages containing "approved" or "rejected", in any letter case, get the
    // ixtetiaPurplePrimary background; any other message keeps the default Snackbar look.
    Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).apply {
      this@TimesheetApprovalsFragment.context?.let { context ->
        when {
          message.contains("approved", ignoreCase = true) -> {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary))
          }
          message.contains("rejected", ignoreCase = true) -> {
            view.setBackgroundColor(ContextCompat.getColor(context, R.color.ixtetiaPurplePrimary))
          }
        }
      }
      show()
    }
  }

  override fun clearPastApprovalList() {
    pastFragment.clearPastApprovals()
  }

  override fun showPastApprovals(approvals: List<TimesheetApproval>) {
    if (isActive().not()) { return }

    pastFragment.addApprovals(approvals)
  }

  override fun showPendingApprovals(approvalsMap: Map<String, List<TimesheetApproval>>) {
    if (isActive().not()) { return }

    // The map is replaced whole, then the page redraws from it.
    pendingFragment.apply {
      this.approvalsMap = approvalsMap
      updateApprovals()
    }
  }

  override fun updateBottomNavigationBadgeCount(timesheetCount: Int, leaveCount: Int, rosterCount: Int, draftCount: Int) {
    // Forwards the four counts to the host unchanged.
    callback?.updateBadgeCounts(timesheetCount, leaveCount, rosterCount, draftCount)
  }

  interface ApprovalsListener {
    fun onItemClicked(approval: TimesheetApproval)

    fun onLoadMoreData()

    fun onSortOrderUpdated()
  }

  /**
   * Each call cancels the previous job, so only the last text typed within a second is applied.
   * For example, typing "Ann" quickly starts three jobs; the first two are cancelled and only
   * "ann" is applied, one second after the last key.
   */
  private fun updateQueryFilters(query: String?) {
    queryDisposable?.cancel()
    queryDisposable = launch(Dispatchers.IO) {
      // Debounce typing before filtering
      delay(TimeUnit.SECONDS.toMillis(1))
      // The child pages and the presenter are touched on the main thread only. Both get the query
      // lowercased. A null query becomes "".
      withContext(Dispatchers.Main) {
        pendingFragment.filterApprovals(query?.lowercase(Locale.getDefault()) ?: "")
        presenter.onFilterPast(query?.lowercase(Locale.getDefault()) ?: "")
      }
    }
  }

  /**
   * With increment true, count is a change added to the stored pending timesheet total, floored at
   * zero, and the host callback is told too: a total of 3 with count -1 becomes 2, and a total of
   * 0 with -1 stays 0. With increment false, count replaces the total and the callback is not
   * called. Nothing happens while baseActivity is null.
   */
  override fun updatePendingApprovalsCount(count: Int, increment: Boolean) {
    if (baseActivity != null) {
      dataManager.run {
        if (increment) {
          updatePendingAcknowledgementSummary {
            it.copy(pendingTimesheet = maxOf(0, it.pendingTimesheet + count))
          }
          callback?.updateBadgeCountForType(count, increment, ApprovalsContract.ApprovalItemType.TIMESHEET)
        } else {
          updatePendingAcknowledgementSummary {
            it.copy(pendingTimesheet = count)
          }
        }

      }
    }
  }

  /**
   * Each approval or rejection on the detail page lowers the pending count by one through
   * updatePendingApprovalsCount. The detail page replaces the current fragment and slides in from
   * the top over 225 ms.
   */
  override fun addTimesheetDetailFragment(employeeId: String, isPending: Boolean) {
    val fragment = TimesheetDetailsFragment.newInstance(orgId, employeeId, false, dataManager.selectedTimesheet, object : TimesheetDetailsFragment.OnApprovalAction {
      override fun onApproved() {
        updatePendingApprovalsCount(-1, true)
      }

      override fun onRejected() {
        updatePendingApprovalsCount(-1, true)
      }
    }, null)

    fragment.enterTransition = Slide(Gravity.TOP).apply {
      duration = 225
    }

    baseActivity?.replaceCurrentFragment(fragment, TimesheetDetailsFragment.TAG)
  }


  companion object {
    /** The reject reason input of the pending page, for customfields.CallbackDispatcher's last case. */
    @JvmStatic
    fun submitRejectReason(fragment: TimesheetApprovalsFragment, approval: TimesheetApproval, materialDialog: MaterialDialog, input: Editable) {
      // Does the same as the reject dialog callback in the pending listener.
      fragment.presenter.onRejectClicked(approval, input.toString())
    }

    val TAG = "TimesheetApprovalsFragment"

    private const val ARG_ORG_ID = "orgId"

    /**
     * The org id goes into the arguments under ARG_ORG_ID, where onCreate reads it back.
     */
    fun newInstance(orgId: String, callback: ApprovalsContract.BadgeUpdateCallback): TimesheetApprovalsFragment {
      val fragment = TimesheetApprovalsFragment()
      val args = Bundle()
      args.putString(ARG_ORG_ID, orgId)
      fragment.arguments = args
      fragment.callback = callback
      return fragment
    }
  }
}
