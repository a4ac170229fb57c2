/*
 * Hosts the dashboard screen as the view side of a presenter contract. It builds a
 * DashboardPresenter from the organization in its arguments, starts it in onResume and stops it in
 * onPause, and lets the presenter decide which widgets appear. The individual-variance,
 * leave-history and work-schedule widgets are created lazily, cached in nullable fields, and added
 * to or removed from one container. Hiding a widget keeps its instance so a later show call
 * re-attaches it. When the view is destroyed, the widgets are detached and dropped, and the clock
 * status toggles two duration rows in the binding.
 */
package com.zalnevan.fragments.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.commit
import androidx.lifecycle.LifecycleOwner

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.ViewType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Organization
import com.ixtetia.models.VarianceSummaryReportModel
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.ixtetia.timeclock.TimeClockViewModel
import com.ixtetia.workschedule.widget.WorkScheduleContract
import com.ixtetia.workschedule.widget.WorkScheduleView
import com.zalnevan.fragments.R
import com.zalnevan.fragments.announcements.AnnouncementsFragment
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterFragment
import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceLineChartView
import com.zalnevan.fragments.databinding.FragmentDashboardBinding
import com.zalnevan.fragments.leavehistory.LeaveHistoryView
import com.zalnevan.fragments.utils.AnnouncementHandler
import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class DashboardFragment : Hilt_DashboardFragment(), DashboardContract.View,
	WorkScheduleContract.WorkScheduleView {

	companion object {
		val TAG = "DashboardFragment"
		/**
		 * Bundle key under which newInstance stores the organization and onCreate reads it back.
		 */
		private const val ORGANIZATION = "com.ixtetia.extra.organizations"

		fun newInstance(organization: Organization): DashboardFragment {
			return DashboardFragment().apply {
				val bundle = Bundle().apply {
					putParcelable(ORGANIZATION, organization)
				}
				arguments = bundle
			}
		}
	}

	@Inject lateinit var announcementHandler: AnnouncementHandler
	@Inject lateinit var dashboardRepositoryImpl: DashboardRepository
	@Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider
	@Inject lateinit var dataManager: DataManager
	@Inject lateinit var preferences: IPreference
	@Inject lateinit var webService: WebService

	/**
	 * Disposed in onDestroy rather than onDestroyView, so it lasts as long as the fragment
	 * instance.
	 */
	private val compositeDisposable = CompositeDisposable()
	private lateinit var binding: FragmentDashboardBinding
	private lateinit var presenter: DashboardContract.Presenter
	private lateinit var layoutContainer: ViewGroup

	/**
	 * Set in onCreate from the arguments, then read by the presenter constructor and by
	 * showWorkSchedule for the ids to load.
	 */
	internal lateinit var organization: Organization
	/**
	 * Each widget field caches its view across hide and show calls, and cleanUpWidgets resets all
	 * three to null.
	 */
	internal var individualVarianceView: DashboardIndividualVarianceLineChartView? = null
	private var leaveHistoryView: LeaveHistoryView? = null
	private var workScheduleView: WorkScheduleView? = null

	/**
	 * Exposes the view lifecycle rather than the fragment's, so observers registered with it end
	 * at onDestroyView.
	 */
	override val lifecycleOwner: LifecycleOwner
		get() = viewLifecycleOwner

	private val chartListener = object : DashboardIndividualVarianceLineChartView.ChartListener {
		override fun onChartClicked() {
			// Takes its ids from dataManager.currentOrg rather than the organization field, and
			// always opens the report for the user's own hours.
			navigationHandler?.goToVarianceReportFragment(
				bundleOf(
					"orgId" to dataManager.currentOrg.organizationId,
					"employeeId" to dataManager.currentOrg.employeeId,
					"title" to "My Hours",
					"viewType" to ViewType.Own
				)
			)
		}

		override fun onFilterClicked() {
			childFragmentManager
				.commit {
					// The filter opens as a child fragment. When it reports a change, the chart
					// shows loading, local presets are refreshed, and only after that is variance
					// requested again.
					add(DashboardIndividualVarianceFilterFragment.newInstance(object : DashboardIndividualVarianceFilterFragment.OnFilterUpdatedListener {
						override fun onFilterUpdated() {
							individualVarianceView?.showLoading()
							presenter.updateLocalVariancePresets()
							presenter.getIndividualVariance(organization)
						}

					}), DashboardIndividualVarianceFilterFragment.TAG)
				}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)

		// The presenter below reads organization, so the fragment has to be made through
		// newInstance; otherwise the lateinit field is still unset when read.
		if (arguments != null) {
			(requireArguments().getParcelable<Organization>(ORGANIZATION))?.let {
				organization = it
			}
		}

		// The constructed presenter is not kept here. The presenter field is filled only through
		// setPresenter, which has to happen before onResume uses it.
		DashboardPresenter(
				this
				, dashboardRepositoryImpl
				, organization
				, baseSchedulerProvider
				, dataManager
				, preferences
				, webService
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = FragmentDashboardBinding.inflate(inflater, container, false)
		layoutContainer = binding.containerDashboard.apply {
			// Stops the container's layout transition from also animating its parent views as
			// widgets are added or removed.
			layoutTransition.setAnimateParentHierarchy(false)
		}
		return binding.root
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		inflater.inflate(R.menu.menu_dashboard, menu)
		super.onCreateOptionsMenu(menu, inflater)
	}

	override fun onDestroy() {
		compositeDisposable.dispose()
		super.onDestroy()
	}

	override fun onDestroyView() {
		// The widgets belong to the view hierarchy being destroyed, so they are detached and
		// dropped here; the next onCreateView starts with none.
		cleanUpWidgets()
		super.onDestroyView()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.action_announcements) {
			baseActivity?.replaceCurrentFragment(AnnouncementsFragment.newInstance(), AnnouncementsFragment.TAG)
			true
		} else {
			super.onOptionsItemSelected(item)
		}
	}

	override fun onPause() {
		super.onPause()

		workScheduleView?.clearAdapter()
		// Pairs with presenter.onStart in onResume, so the presenter runs only while the fragment
		// is resumed.
		presenter.onStop()
	}

	override fun onResume() {
		super.onResume()

		baseActivity?.setCurrentScreen("Dashboard")
		presenter.onStart()
		baseActivity?.let { announcementHandler.loadAnnouncementsAndShowUnacknowledged(it) }
	}

	override fun setPresenter(presenter: DashboardContract.Presenter) {
		this.presenter = presenter
	}

	override val isActive: Boolean
		get() = isAdded

	override fun showIndividualVariance() {
		// The factory lambda runs only when no widget is cached, and it stores the new view in the
		// field so later calls reuse it.
		synchronized(this) {
			updateViewGroupForView(individualVarianceView) {
				DashboardIndividualVarianceLineChartView.newInstance(requireContext(), chartListener).apply {
					individualVarianceView = this
				}
			}
		}
	}

	override fun updateIndividualVariance(reportModel: VarianceSummaryReportModel) {
		individualVarianceView?.showIndividualVariance(reportModel, presenter.getIndividualVarianceTitle())
	}

	override fun hideIndividualVariance() {
		// Removes the widget but keeps the reference, so the next show call re-adds the same
		// instance at the end of the container.
		individualVarianceView?.let { layoutContainer.removeView(it) }
	}

	override fun showLeaveHistory() {
		synchronized(this) {
			updateViewGroupForView(leaveHistoryView) {
				LeaveHistoryView(requireContext()).apply {
					leaveHistoryView = this
				}
			}
		}
	}

	override fun updateLeaveHistory(leaveHistory: LeaveHistory) {
		leaveHistoryView?.showLeaveHistory(leaveHistory)
	}

	override fun hideLeaveHistory() {
		leaveHistoryView?.let { layoutContainer.removeView(it) }
	}

	override fun showEmployeeStatus(status: TimeClockViewModel.ViewState.Status) {
		when (status) {
			is TimeClockViewModel.ViewState.Status.Off -> {
				with (binding) {
					layoutShiftDuration.visibility = View.GONE
					layoutBreakDuration.visibility = View.GONE
				}
			}
			is TimeClockViewModel.ViewState.Status.Working -> {
				with (binding) {
					// If the clock-on time does not parse, the shift timer is given 0L.
					textShiftDuration.time = status.clockOnTime.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)?.time?: 0L
					layoutShiftDuration.visibility = View.VISIBLE
					layoutBreakDuration.visibility = View.GONE
				}
			}
			is TimeClockViewModel.ViewState.Status.OnBreak -> {
				with (binding) {
					textBreakDuration.time = status.startBreakTime.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)?.time?: 0L
					layoutBreakDuration.visibility = View.VISIBLE
					layoutShiftDuration.visibility = View.GONE
				}
			}
		}
	}

	override fun showWorkSchedule() {
		synchronized(this) {
			updateViewGroupForView(workScheduleView) {
				WorkScheduleView(requireContext()).apply {
					workScheduleView = this
				}
			}
		}
		// Runs on every show, including when a cached widget was only re-attached, so the schedule
		// is loaded again each time.
		workScheduleView?.loadSchedule(organization.employeeId, organization.organizationId, this, childFragmentManager, dataManager)
	}

	override fun hideWorkSchedule() {
		workScheduleView?.let { layoutContainer.removeView(it) }
	}

	override fun showLoading() {
		loader.set(true)
	}

	override fun hideLoading() {
		loader.set(false)
	}

	override fun showMessage(message: String) {
		view?.let {
			Snackbar.make(it, message, Snackbar.LENGTH_LONG).show()
		}
	}

	override fun showMessage(error: NetworkError) {
		// The dialog appears only while the fragment is visible; otherwise the error is not shown.
		if (error != null && isVisible) {
			showDialogWithNetworkError(error, dataManager)
		}
	}

	override fun showDialogWithNetworkError(networkError: NetworkError, dataManager: DataManager) {
		NetworkErrorDialog.Builder().setShowOffline(dataManager.canGoOffline).setNetworkError(networkError).show(requireContext())
	}

	private fun cleanUpWidgets() {
		workScheduleView?.clearAdapter()
		hideLeaveHistory()
		hideWorkSchedule()
		hideIndividualVariance()
		leaveHistoryView = null
		workScheduleView = null
		individualVarianceView = null
	}

	// Re-attaches an existing widget at its previous position if possible, otherwise appends it;
	// creates the widget when none exists yet.
	private fun updateViewGroupForView(view: View?, createView: () -> View) {
		// The index comes from the current parent but is applied to layoutContainer. For example,
		// a widget at index 1 of three children leaves two after removal; since 1 < 2, it returns
		// to index 1. At index 2, the check fails and it is appended, which again lands it at
		// index 2.
		if (view?.parent != null) {
			val parent = view.parent as ViewGroup
			val index = parent.indexOfChild(view)
			parent.removeView(view)

			if (index >= 0 && index < layoutContainer.children.toList().size) {
				layoutContainer.addView(view, index)
			} else {
				layoutContainer.addView(view)
			}
		} else if (view != null) {
			// This is the detached-but-cached case, as after a hide call, so the widget goes to
			// the end.
			layoutContainer.addView(view)
		} else {
			layoutContainer.addView(createView())
		}
	}
}
