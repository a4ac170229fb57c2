/*
 * Shows an employee's accrual balances as expandable rows under a date row whose tap opens a date
 * picker. The presenter field is assigned only through setPresenter, while onCreate builds the
 * presenter with this view and the injected services. onCreateView then observes the presenter's
 * state, and each render pushes the loading flag, the balances with leave history, and the date
 * into the two Groupie sections. Picked dates go back to presenter.onDateSelected, so the next
 * state carries the new date and data.
 */
package com.zalnevan.fragments.accrualbalances

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.common.extensions.withDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.groupieitems.SimpleSingleLineItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesDateItem
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesItem
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesSubItem
import com.zalnevan.fragments.databinding.FragmentAccrualBalancesBinding
import com.zalnevan.fragments.leavehistory.LeaveHistoryView
import com.zalnevan.fragments.recyclerview.LeaveHistoryItem
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class AccrualBalancesFragment : Hilt_AccrualBalancesFragment(), AccrualBalancesContract.View,
    DatePickerDialog.OnDateSetListener {


    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    private lateinit var presenter: AccrualBalancesContract.Presenter

    /**
     * Last balances shown; a render with equal balances skips the rebuild of the detail rows.
     */
    private var accrualBalances: EmployeeAccrualBalances? = null


    /**
     * The adapter and both sections live as long as the fragment, not its view, and keep the order
     * date row first, details second.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private var sectionDate = Section()
    private var sectionDetails = Section()

    private val actionListener = object : AccrualBalancesDateItem.ActionListener {
        override fun onClick() {
            showDatePicker()
        }
    }

    /**
     * Runs at construction, before any view exists, so the sections are built once and only
     * reattached to each new RecyclerView; the date row starts with today's date until the first
     * render replaces it.
     */
    init {
        // Shown by the section while it has no groups, such as after a render with null balances.
        sectionDetails.setPlaceholder(SimpleSingleLineItem("No accrual balances available"))
        sectionDetails.setHeader(HeaderItem(
            text = "Accrual Balances",
            showTopDivider = true,
            false
        ))
        sectionDetails.setFooter(HeaderItem(null, showTopDivider = true, false))

        sectionDate.setHeader(HeaderItem(
            null,
            showTopDivider = false,
            true
        ))
        sectionDate.add(AccrualBalancesDateItem(Date().toStringWithFormat(DateFormat.DisplayDateFormat), actionListener))

        groupAdapter.clear()
        groupAdapter.addAll(listOf(sectionDate, sectionDetails))
    }

    /**
     * DatePickerDialog reports a 0-based month, the same convention as Calendar.MONTH, and it is
     * passed on unchanged.
     */
    private val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        presenter.onDateSelected(year, month, dayOfMonth)
    }

    /**
     * Narrows the leave history to one accrual type: per-day entries whose leaveType equals the
     * type name, and at most the first leaveTypes entry of that name. For type "Vacation", "Sick"
     * days are dropped. Returns null when the fragment has no context.
     */
    private fun createLeaveHistoryView(leaveHistory: LeaveHistory, accrualType: EmployeeAccrualBalances.Balance.AccrualType?): LeaveHistoryView? {
        val context = context ?: return null
        val leaveHistoryView = LeaveHistoryView(context)
        leaveHistoryView.showLeaveHistory(leaveHistory.copy(
            perDayData = leaveHistory.perDayData
                    ?.filter { it?.leaveType == accrualType?.name },
            leaveTypes = listOfNotNull(leaveHistory.leaveTypes
                ?.firstOrNull { it?.name == accrualType?.name })
            ))
        leaveHistoryView.hideTitle()
        return leaveHistoryView
    }

    /**
     * The dialog opened here uses onDateSetListener, but both paths end in
     * presenter.onDateSelected.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        setDate(year, month, dayOfMonth)
    }

    private fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        presenter.onDateSelected(year, month, dayOfMonth)
    }


    private fun showDatePicker() {
        // The picker opens on the presenter's current date, not on today.
        val date = Calendar.getInstance().withDate(presenter.selectedDate)
            DatePickerDialog(
                requireContext(),
                onDateSetListener,
                date[Calendar.YEAR],
                date[Calendar.MONTH],
                date[Calendar.DAY_OF_MONTH]
            ).show()
    }

    private fun updateDate(date: String) {
        // Replaces the section's content with a single new date row.
        sectionDate.update(listOf(AccrualBalancesDateItem(date, actionListener)))
    }

    override fun isActive() = isAdded


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built only when arguments exist, as newInstance sets them; a missing
        // employee id becomes an empty string.
        if (arguments != null) {
            AccrualBalancesPresenter(
                this,
                AccrualBalancesModel(webService),
                requireArguments().getString(ARG_EMPLOYEE_ID) ?: "",
                baseSchedulerProvider
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAccrualBalancesBinding.inflate(inflater, container, false)
        binding.recyclerViewAccrualBalances.adapter = groupAdapter
        // Bound to the view lifecycle so updates stop when the view is destroyed and a recreated
        // view adds only one live observer.
        presenter.state.observe(viewLifecycleOwner, Observer {
            render(it)
        })
        return binding.root
    }

    override fun onDestroyView() {
        // The view is already bound, so its binding is looked up rather than bound again.
        view?.let { DataBindingUtil.getBinding<FragmentAccrualBalancesBinding>(it)?.recyclerViewAccrualBalances?.adapter = null }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("Accrual Balances")
        // Called on every resume, so coming back to this screen calls presenter.onStart again.
        presenter.onStart()
    }
    /**
     * data holds balances first and leave history second; when data is null both are passed as
     * null.
     */
    override fun render(state: AccrualBalancesState) {
        loader.set(state.isLoading)
        showAccrualBalances(state.data?.first, state.data?.second)
        updateDate(state.date)
    }

    override fun showAccrualBalances(accrualBalances: EmployeeAccrualBalances?, leaveHistory: LeaveHistory?) {

        // Compared with equals, so a change only in leave history with the same balances leaves
        // the rows as they are; going from data to null clears the rows and brings back the
        // placeholder.
        if (this.accrualBalances != accrualBalances) {
            this.accrualBalances = accrualBalances

            val sections = mutableListOf<ExpandableGroup>()

            // Server dates are converted to display format once and shared by every accrual type's
            // rows.
            val currentDate = accrualBalances?.currentBalanceDate?.convertToFormat(
                DateRegex.ServerDateRegex,
                DateFormat.DisplayDateFormat
            )

            val projectedDate = accrualBalances?.projectionDate?.convertToFormat(
                DateRegex.ServerDateRegex,
                DateFormat.DisplayDateFormat
            )

            // Locale grouping with exactly two decimals, e.g. 1234.5 becomes "1,234.50" in a US
            // locale.
            val formatter = NumberFormat.getNumberInstance(Locale.getDefault())
            formatter.minimumFractionDigits = 2
            formatter.maximumFractionDigits = 2


            accrualBalances?.balances?.forEach {
                val totalAvailable = formatter.format(it?.availableEntitledUnits)
                val currentAvailable = formatter.format(it?.currentEntitledUnits)
                val projectAvailable = formatter.format(it?.projectedEntitledUnits)
                // Prorated units are only shown when positive
                val proratedUnits = it?.availableProratedUnits
                    ?.takeIf { units -> units.toFloat() > 0.0f }
                    ?.let { units -> "%.2f".format(units.toFloat()) }
                val leaveBeforeTaken = formatter.format(it?.unitsApprovedBefore)
                val leaveAfterTaken = formatter.format(it?.unitsApprovedAfter)

                // A leave history row is added only when history is loaded and the view could be
                // created.
                val leaveHistoryView = leaveHistory?.let { leaveHistory ->
                    createLeaveHistoryView(leaveHistory, it?.accrualType)?.let { view -> LeaveHistoryItem(view) }
                }

                sections.add(createExpandableGroup(
                    it?.accrualType?.name,
                    totalAvailable,
                    proratedUnits,
                    currentDate,
                    projectedDate,
                    currentAvailable,
                    projectAvailable,
                    leaveBeforeTaken,
                    leaveAfterTaken,
                    leaveHistoryView
                ))
            }

            // Groupie diffs the new groups against the current ones, so expanded state is not
            // carried over to these new groups.
            sectionDetails.update(sections)
        }

    }

    /**
     * The header row shows type, total and prorated units; when expanded it shows five fixed rows,
     * then the leave history if present.
     */
    private fun createExpandableGroup(
        accrualType: String?,
        totalAvailable: String?,
        totalProrated: String?,
        currentDate: String?,
        projectedDate: String?,
        currentAvailable: String?,
        projectAvailable: String?,
        leaveBeforeTaken: String?,
        leaveAfterTaken: String?,
        leaveHistoryItem: LeaveHistoryItem?
    ): ExpandableGroup {
        val expandableGroup = ExpandableGroup(AccrualBalancesItem(accrualType, totalAvailable, totalProrated))

        expandableGroup.add(AccrualBalancesSubItem("Current", currentDate, currentAvailable))
        expandableGroup.add(AccrualBalancesSubItem("Projected", projectedDate, projectAvailable))
        expandableGroup.add(AccrualBalancesSubItem("Leave Before", null, leaveBeforeTaken))
        expandableGroup.add(AccrualBalancesSubItem("Leave After", null, leaveAfterTaken))
        // Shows the same value as the header's total.
        expandableGroup.add(AccrualBalancesSubItem("Total", null, totalAvailable))

        leaveHistoryItem?.let(expandableGroup::add)

        return expandableGroup
    }

    override fun showMessage(networkError: NetworkError) {
        // Network errors get a dialog whose offline option follows dataManager.canGoOffline.
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(networkError)
            .show(requireContext())
    }

    override fun showMessage(message: String) {
        // Without a view the message is dropped.
        view?.let { Snackbar.make(it, message, Snackbar.LENGTH_LONG).show() }
    }

    override fun setPresenter(presenter: AccrualBalancesContract.Presenter) {
        this.presenter = presenter
    }

    companion object {
        val TAG: String = "AccrualBalancesFragment"

        private const val ARG_EMPLOYEE_ID = "employeeId"

        /**
         * The id stored here is what onCreate needs to build the presenter, so this factory is the
         * way to create the fragment.
         */
        fun newInstance(employeeId: String): AccrualBalancesFragment {
            val fragment = AccrualBalancesFragment()
            val args = Bundle()
            args.putString(ARG_EMPLOYEE_ID, employeeId)
            fragment.arguments = args
            return fragment
        }
    }
}
