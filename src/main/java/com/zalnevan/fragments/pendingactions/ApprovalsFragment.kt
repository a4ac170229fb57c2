/*
 * Hosts the timesheet, leave, roster and draft approval pages behind a bottom navigation bar,
 * swapping the chosen page into a container whenever a tab is selected. The org and employee ids
 * and the selected tab come from the arguments or the saved bundle and are written back on save.
 * The view model's state drives the loader and error display, and its emissions also apply the
 * wanted tab, falling back to the first visible one. Pages get this fragment as their
 * BadgeUpdateCallback and report counts back, which set or add to the badge of the matching tab
 * unless that tab is hidden.
 */
package com.zalnevan.fragments.pendingactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsBinding
import com.zalnevan.fragments.pendingactions.ApprovalsContract.ApprovalItemType
import com.zalnevan.fragments.pendingactions.ApprovalsContract.BadgeUpdateCallback
import com.zalnevan.fragments.pendingactions.ApprovalsViewModel.ViewState
import com.zalnevan.fragments.pendingactions.pages.drafttimesheets.DraftApprovalsFragment
import com.zalnevan.fragments.pendingactions.pages.leave.LeaveApprovalsFragment
import com.zalnevan.fragments.pendingactions.pages.roster.RosterFragment
import com.zalnevan.fragments.pendingactions.pages.timesheets.TimesheetApprovalsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApprovalsFragment : Hilt_ApprovalsFragment(), BadgeUpdateCallback {

    @Inject
    lateinit var dataManager: DataManager

    private var orgId = ""
    private var employeeId = ""

    private val viewModel: ApprovalsViewModel by viewModels()

    private lateinit var binding: FragmentApprovalsBinding
    private var selectedTabId: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over the arguments, and either id becomes an empty string when neither
        // bundle holds it.
        orgId = savedInstanceState?.getString(ARG_ORG_ID) ?: arguments?.getString(ARG_ORG_ID) ?: ""
        employeeId = savedInstanceState?.getString(ARG_EMPLOYEE_ID) ?: arguments?.getString(ARG_EMPLOYEE_ID) ?: ""

        // The tab is read back only on recreation; otherwise the value set by newInstance, or -1,
        // stays.
        if(savedInstanceState != null) selectedTabId = savedInstanceState.getInt(ARG_SELECTED_TAB)

        // The remembered roster sub-page is dropped unless roster is the selected tab, so a roster
        // page opened later from another tab starts on its default page.
        if(selectedTabId != R.id.navigation_roster) dataManager.rosterPreviousTab = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentApprovalsBinding.inflate(inflater, container, false)
        // The listener must be attached here, before onViewCreated's observer sets selectedItemId,
        // or setting the tab would show no page.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Pending Actions")
        // Runs on every resume, not only the first.
        viewModel.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_ORG_ID, orgId)
        outState.putString(ARG_EMPLOYEE_ID, employeeId)
        outState.putInt(ARG_SELECTED_TAB, selectedTabId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag belongs to this view, so a recreated view applies the tab on its first emission
        // even when the bar already shows the same id.
        var tabApplied = false
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            updateLoading(viewState.loading)

            if(viewState.errorState is ViewState.ErrorState.Error) {
                // Messages and the network dialog are shown only while the fragment is visible.
                if(isVisible) {
                    viewState.errorState.message?.let { message ->
                        showMessage(message, MessageType.NEGATIVE)
                    }
                    viewState.errorState.networkError?.let { networkError ->
                        NetworkErrorDialog.Builder()
                            .setShowOffline(dataManager.canGoOffline)
                            .setNetworkError(networkError)
                            .show(requireContext())
                    }
                }
            }
            // Setting selectedItemId goes through the item-selected listener and replaces the shown
            // page, so it is set on the first emission for this view or when the wanted tab differs.
            initiallySelectedId?.let { selectedId ->
                if(!tabApplied || selectedId != binding.bottomNavigationView.selectedItemId) {
                    tabApplied = true
                    binding.bottomNavigationView.selectedItemId = selectedId
                }
            }
        }
    }

    /**
     * Sets, not adds, every type's count, one update per enum value, each going through the
     * hidden-tab check.
     */
    override fun updateBadgeCounts(
        timesheetCount: Int,
        leaveCount: Int,
        rosterCount: Int,
        draftCount: Int
    ) {
        for(type in ApprovalItemType.values()) {
            updateBadgeCountForType(
                amount = when(type) {
                    ApprovalItemType.TIMESHEET -> timesheetCount
                    ApprovalItemType.LEAVE -> leaveCount
                    ApprovalItemType.ROSTER -> rosterCount
                    ApprovalItemType.DRAFT -> draftCount
                },
                increment = false,
                type = type
            )
        }
    }

    override fun updateBadgeCountForType(
        amount: Int,
        increment: Boolean,
        type: ApprovalItemType
    ) {
        // Hidden tabs keep their badge untouched
        when(type) {
            ApprovalItemType.TIMESHEET -> {
                // A missing menu item does not stop the update; only an item that is present and
                // hidden does.
                if(timesheetMenuItem != null) {
                    if(!timesheetMenuItem!!.isVisible) {
                        return
                    }
                }
            }
            ApprovalItemType.LEAVE -> {
                if(leaveMenuItem != null) {
                    if(!leaveMenuItem!!.isVisible) {
                        return
                    }
                }
            }
            ApprovalItemType.ROSTER -> {
                if(rosterMenuItem != null) {
                    if(!rosterMenuItem!!.isVisible) {
                        return
                    }
                }
            }
            ApprovalItemType.DRAFT -> {
                if(draftMenuItem != null) {
                    if(!draftMenuItem!!.isVisible) {
                        return
                    }
                }
            }
        }

        val badge = when(type) {
            ApprovalItemType.TIMESHEET -> timesheetBadge
            ApprovalItemType.LEAVE -> leaveBadge
            ApprovalItemType.ROSTER -> rosterBadge
            ApprovalItemType.DRAFT -> draftBadge
        }

        // For example, a badge at 3 given amount 2 with increment becomes 5, while amount 0
        // without increment sets 0 and hides it; a negative total hides it too.
        badge.number = if (increment) badge.number + amount else amount
        val visible = badge.number > 0
        badge.setVisible(visible)
    }

    private fun addFragment(fragment: Fragment, tag: String) {
        // The activity's fragment manager does the replace, so only one page is shown at a time,
        // each under its own tag; with no activity attached the switch is skipped.
        activity?.supportFragmentManager?.let { fragmentManager ->
            fragmentManager.beginTransaction()
                .replace(R.id.approvals_fragment_container, fragment, tag)
                .commit()
        }
    }

    /**
     * Each handled branch records the tab so it is saved and restored, and returns true so the bar
     * marks the item selected; unknown ids return false and leave the selection as it was.
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { menuItem ->
        when (menuItem.itemId) {
            R.id.navigation_timesheet -> {
                selectedTabId = menuItem.itemId
                addFragment(TimesheetApprovalsFragment.newInstance(orgId, this), TimesheetApprovalsFragment.TAG)
                true
            }
            R.id.navigation_leave -> {
                selectedTabId = menuItem.itemId
                addFragment(LeaveApprovalsFragment.newInstance(orgId, this), LeaveApprovalsFragment.TAG)
                true
            }
            R.id.navigation_roster -> {
                selectedTabId = menuItem.itemId
                // The roster page reopens on the sub-page held in the data manager, or on its
                // default when none is held.
                addFragment(RosterFragment.newInstance(this, dataManager.rosterPreviousTab ?: RosterFragment.DEFAULT_SELECTED_PAGE), RosterFragment.TAG)
                true
            }
            R.id.navigation_drafts -> {
                selectedTabId = menuItem.itemId
                addFragment(DraftApprovalsFragment.newInstance(orgId, employeeId, this), DraftApprovalsFragment.TAG)
                true
            }
            else -> false
        }
    }

    /**
     * These getters read the binding on each access, so they work only after onCreateView, and the
     * first access to a tab creates its badge.
     */
    private val timesheetBadge get() = binding.bottomNavigationView.getOrCreateBadge(R.id.navigation_timesheet)
    private val leaveBadge get() = binding.bottomNavigationView.getOrCreateBadge(R.id.navigation_leave)
    private val rosterBadge get() = binding.bottomNavigationView.getOrCreateBadge(R.id.navigation_roster)
    private val draftBadge get() = binding.bottomNavigationView.getOrCreateBadge(R.id.navigation_drafts)

    private val timesheetMenuItem get() = binding.bottomNavigationView.menu.findItem(R.id.navigation_timesheet)
    private val leaveMenuItem get() = binding.bottomNavigationView.menu.findItem(R.id.navigation_leave)
    private val rosterMenuItem get() = binding.bottomNavigationView.menu.findItem(R.id.navigation_roster)
    private val draftMenuItem get() = binding.bottomNavigationView.menu.findItem(R.id.navigation_drafts)

    /**
     * True only when the stored tab is one of the four, its menu item exists and it is visible;
     * the initial -1 always gives false.
     */
    private val selectedTabIsVisible: Boolean get() {
        if(selectedTabId == R.id.navigation_timesheet) {
            if(timesheetMenuItem != null) {
                if(timesheetMenuItem!!.isVisible) {
                    return true
                }
            }
        } else if(selectedTabId == R.id.navigation_leave) {
            if(leaveMenuItem != null) {
                if(leaveMenuItem!!.isVisible) {
                    return true
                }
            }
        } else if(selectedTabId == R.id.navigation_roster) {
            if(rosterMenuItem != null) {
                if(rosterMenuItem!!.isVisible) {
                    return true
                }
            }
        } else if(selectedTabId == R.id.navigation_drafts) {
            if(draftMenuItem != null) {
                if(draftMenuItem!!.isVisible) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * The check order timesheet, leave, roster, drafts decides the fallback tab; null when all
     * four are hidden, and then the observer leaves the selection untouched.
     */
    private val firstVisibleTabId: Int? get() {
        return when {
            timesheetMenuItem?.isVisible == true -> {
                R.id.navigation_timesheet
            }
            leaveMenuItem?.isVisible == true -> {
                R.id.navigation_leave
            }
            rosterMenuItem?.isVisible == true -> {
                R.id.navigation_roster
            }
            draftMenuItem?.isVisible == true -> {
                R.id.navigation_drafts
            }
            else -> null
        }
    }

    /**
     * For example, a stored leave tab that is hidden while timesheet is visible yields the
     * timesheet id.
     */
    private val initiallySelectedId: Int? get() {
        return if(selectedTabIsVisible) {
            selectedTabId
        } else {
            firstVisibleTabId
        }
    }

    private fun updateLoading(show: Boolean) {
        loader.set(show)
    }

    companion object {
        const val pastApprovalLoadLimit = 100
        val TAG = "ApprovalsFragment"

        private const val ARG_ORG_ID = "orgId"
        private const val ARG_EMPLOYEE_ID = "employeeId"
        private const val ARG_SELECTED_TAB = "selectedTab"

        /**
         * The target tab goes into the field, not the arguments, so it survives recreation only
         * through onSaveInstanceState; a null employeeId is stored as null and read back as an
         * empty string.
         */
        fun newInstance(orgId: String, employeeId: String? = null, navigateTo: ApprovalItemType? = null): ApprovalsFragment {
            val fragment = ApprovalsFragment()
            val args = Bundle()
            args.putString(ARG_ORG_ID, orgId)
            args.putString(ARG_EMPLOYEE_ID, employeeId)
            fragment.arguments = args

            navigateTo?.let {
                fragment.selectedTabId = when(navigateTo) {
                    ApprovalItemType.TIMESHEET -> R.id.navigation_timesheet
                    ApprovalItemType.LEAVE -> R.id.navigation_leave
                    ApprovalItemType.ROSTER -> R.id.navigation_roster
                    ApprovalItemType.DRAFT -> R.id.navigation_drafts
                }
            }


            return fragment
        }
    }
}
