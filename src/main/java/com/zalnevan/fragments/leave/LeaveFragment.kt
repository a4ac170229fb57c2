/*
 * Shows leave requests for one employee, or for a team member chosen from an employee picker, as
 * two Groupie sections in a RecyclerView, with upcoming requests above history. The arguments read
 * in onCreate decide the mode: an empty employee id means team mode, which adds the picker. The
 * fragment is the view side of a LeaveContract presenter. It forwards lifecycle and click events
 * to the presenter, and the presenter calls back the show and hide methods to fill the sections,
 * switch the empty, placeholder and loading states, and report errors. Tapping a row or the apply
 * button replaces this screen with a LeaveApplicationFragment for the current employee and
 * organization.
 */
package com.zalnevan.fragments.leave

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Employee
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.NetworkError
import com.ixtetia.models.interfaces.LeaveContract
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentLeaveBinding
import com.zalnevan.fragments.employeepicker.EmployeePickerView
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment
import com.zalnevan.fragments.teamlisting.EmployeeItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LeaveFragment : Hilt_LeaveFragment(), LeaveContract.View {

    /**
     * Injected by Hilt and already set when onCreate passes both injected objects to the
     * presenter.
     */
    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var dataManager: DataManager

    private val groupAdapter by lazy { GroupAdapter<GroupieViewHolder>() }

    /**
     * These start empty and are read from the arguments; employeeId and employeeName change again
     * when a team member is picked.
     */
    private var organizationId = ""
    private var employeeId = ""
    private var employeeName = ""
    /**
     * Assigned only in setPresenter. onViewCreated, onResume and onDestroyView all dereference it,
     * so setPresenter must have run before the view is created.
     */
    private lateinit var presenter: LeaveContract.Presenter
    private lateinit var binding: FragmentLeaveBinding

    private var employeePickerView: EmployeePickerView? = null

    /**
     * Each section hides itself, header included, while it holds no items, so an empty list
     * removes the whole block with its title.
     */
    private val upcomingSection =
        Section().apply { setHeader(DenseHeaderItem("Upcoming Leave Requests", R.layout.payslip_header_item)); setHideWhenEmpty(true) }

    private val pastSection =
        Section().apply { setHeader(DenseHeaderItem("Leave History", R.layout.payslip_header_item)); setHideWhenEmpty(true) }

    /**
     * Fixed in onCreate from whether the argument employee id was empty. It stays true after
     * employeeId is later set by picking a team member.
     */
    private var isTeam = false

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * below the section properties; placed above them, it would add null sections. Upcoming is
     * added first so it renders above history.
     */
    init {
        groupAdapter.add(upcomingSection)
        groupAdapter.add(pastSection)
    }

    private val onItemClickListener = OnItemClickListener { item, view -> onEmployeePicked(item, view) }

    override fun hideEmptyState() {
        binding.emptyState.root.visibility = View.GONE
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    /**
     * Lets the presenter check whether the fragment is still added to an activity before it
     * updates the view.
     */
    override val isActive: Boolean
        get() = isAdded

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            organizationId = requireArguments().getString(ARG_ORGANIZATION_ID) ?: ""
            employeeId = requireArguments().getString(ARG_EMPLOYEE_ID) ?: ""
            isTeam = employeeId.isEmpty()
            // The result is not stored in a local, so the presenter field is filled only through
            // setPresenter.
            LeavePresenter(this, dataManager, organizationId, employeeId, baseSchedulerProvider, dataManager)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLeaveBinding.inflate(inflater, container, false)
        // Only team mode creates the picker; otherwise employeePickerView stays null and every ?.
        // call on it does nothing.
        if (isTeam) {
            employeePickerView = EmployeePickerView(requireContext()).apply {
                setOnItemClickListener(this@LeaveFragment.onItemClickListener)
            }
            binding.containerEmployeePicker.addView(employeePickerView)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the presenter when the view is torn down, while onStart runs on every onResume.
        presenter.onStop()
    }

    override fun onResume() {
        super.onResume()
        if (isTeam) {
            baseActivity?.setCurrentScreen("Team Leave")
            if (employeeId.isNotEmpty()) {
                // this condition will only met in case where a person has viewing another person leave
                employeePickerView?.setSearchText(employeeName)
            }
        } else {
            baseActivity?.setCurrentScreen("Leave")
        }
        presenter.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewLeave.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewLeave.adapter = groupAdapter
        // An empty id here means team mode with no member picked yet, so the initial prompt shows.
        // In both branches the apply button starts hidden, and only toggleApplyButtonVisibility
        // can show it.
        if (employeeId.isEmpty()) {
            binding.initialState.root.visibility = View.VISIBLE
            binding.buttonApply.visibility = View.GONE
        } else {
            binding.initialState.root.visibility = View.GONE
            binding.buttonApply.visibility = View.GONE

            // Single-employee mode adds no picker, so the content's top margin is set to 0. The
            // cast throws if the parent does not supply margin layout params.
            if (!isTeam) {
                val layoutParams = binding.layoutLeaveContent.layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
                binding.layoutLeaveContent.layoutParams = layoutParams
            }
        }
        // Section header items reach this listener too; onLeaveItemClicked ignores anything that
        // is not a LeaveItem.
        groupAdapter.setOnItemClickListener { item, itemView -> onLeaveItemClicked(item, itemView) }
        binding.buttonApply.setOnClickListener { onApplyButtonClicked(it) }
        // Called after the adapter and listeners are wired, so results the presenter pushes land
        // in a ready list.
        presenter.onViewCreated()
    }

    override fun setPresenter(presenter: LeaveContract.Presenter) {
        this.presenter = presenter
    }

    override fun showEmptyState() {
        binding.emptyState.root.visibility = View.VISIBLE
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    /**
     * A network error opens a dialog whose offline option follows dataManager.canGoOffline, while
     * a plain string gets a long Snackbar.
     */
    override fun showMessage(error: NetworkError) {
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(error)
            .show(requireContext())
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showPastLeaveApplications(leaveApplications: List<Pair<LeaveApplication, String>>) {
        // Each pair's second value becomes the row's primary text and the date range its secondary
        // text. Only the final row gets isLast and so its bottom divider; with one item, index 0
        // equals size - 1.
        pastSection.update(leaveApplications.mapIndexed { index, leaveApplication ->
            val startDateCalendar =
                leaveApplication.first.startDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.toCalendar()
            val endDateCalendar =
                leaveApplication.first.endDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.toCalendar()
            var timeString: String? = null
            // If either date is null or fails to parse, timeString stays null and the row shows an
            // empty secondary line.
            if (startDateCalendar != null && endDateCalendar != null) {
                timeString = startDateCalendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                // A leave with 0 days between start and end shows only the start date. With, say,
                // 3 days between, it shows "start - end".
                if (DateUtils.calendarDaysBetween(startDateCalendar,
                        endDateCalendar).toInt() != 0) {
                    timeString += " - " + endDateCalendar.time.toStringWithFormat(
                        DateFormat.DisplayDateFormat)
                }
            }
            LeaveItem(
                leaveApplication.first.leaveApplicationId,
                leaveApplication.second,
                timeString,
                leaveApplication.first.status,
                isLast = index == leaveApplications.size - 1
            )
        })
    }

    override fun showPlaceholder() {
        binding.layoutPlaceholderLeave.visibility = View.VISIBLE
    }

    override fun showTeamListing(teamListing: List<Employee>) {
        employeePickerView?.setData(teamListing)
    }

    override fun showUpcomingLeaveApplications(leaveApplications: List<Pair<LeaveApplication, String>>) {
        // Dates are formatted the same way as in history, but isLast keeps its default of false,
        // so upcoming rows never show the bottom divider.
        upcomingSection.update(leaveApplications.map {
            val startDateCalendar =
                it.first.startDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.toCalendar()
            val endDateCalendar =
                it.first.endDate?.parseDateUsingRegex(DateRegex.ServerDateRegex)?.toCalendar()
            var timeString: String? = null
            if (startDateCalendar != null && endDateCalendar != null) {
                timeString = startDateCalendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                if (DateUtils.calendarDaysBetween(startDateCalendar,
                        endDateCalendar).toInt() != 0) {
                    timeString += " - " + endDateCalendar.time.toStringWithFormat(
                        DateFormat.DisplayDateFormat)
                }
            }
            LeaveItem(it.first.leaveApplicationId, it.second, timeString, status = it.first.status)
        })
    }

    override fun toggleApplyButtonVisibility(visible: Boolean) {
        binding.buttonApply.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onApplyButtonClicked(view: View) {
        // Passes an empty id where a row tap passes the row's id, and tags the transaction with
        // LeaveApplicationFragment.TAG where a row tap uses no tag. After a pick, employeeId is
        // the picked member's id.
        with(LeaveApplicationFragment.newInstance("", employeeId, organizationId, false)) {
            val transition = Slide(
                Gravity.TOP)
            // Slides in from the top over 225 ms, the same as for row taps. If baseActivity is
            // null, no navigation happens.
            transition.duration = 225L
            enterTransition = transition
            this@LeaveFragment.baseActivity?.replaceCurrentFragment(this, LeaveApplicationFragment.TAG)
        }
    }

    private fun onLeaveItemClicked(item: Item<*>, view: View) {
        if (item is LeaveItem) {
            // Rows with a null id do nothing on tap.
            item.id?.let {
                with(LeaveApplicationFragment.newInstance(it, employeeId, organizationId, false)) {
                    val transition = Slide(
                        Gravity.TOP)
                    transition.duration = 225L
                    enterTransition = transition
                    this@LeaveFragment.baseActivity?.replaceCurrentFragment(
                        this, null)
                }
            }
        }
    }

    /**
     * The presenter gets the new id first. Then employeeId is updated so that later apply and row
     * taps target the picked member. The search is cleared and refilled with the member's name,
     * which onResume restores when the user comes back.
     */
    private fun onEmployeePicked(item: Item<*>, view: View) {
        if (item is EmployeeItem) {
            presenter.onEmployeeClicked(item.employeeId)
            employeeName = item.textPrimary
            employeeId = item.employeeId
            binding.initialState.root.visibility = View.GONE
            binding.buttonApply.visibility = View.GONE
            employeePickerView?.clearSearch()
            employeePickerView?.setSearchText(employeeName)
        }
    }

    companion object {
        val TAG = "LeaveFragment"

        private const val ARG_ORGANIZATION_ID = "organizationId"
        private const val ARG_EMPLOYEE_ID = "employeeId"

        /**
         * Both values are stored as arguments and read back in onCreate; an empty employeeId gives
         * team mode.
         */
        fun newInstance(organizationId: String, employeeId: String): LeaveFragment {
            val fragment = LeaveFragment()
            val bundle = Bundle()
            bundle.putString(ARG_ORGANIZATION_ID, organizationId)
            bundle.putString(ARG_EMPLOYEE_ID, employeeId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
