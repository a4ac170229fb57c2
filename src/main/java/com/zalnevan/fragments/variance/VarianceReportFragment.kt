/*
 * Shows one employee's variance report inside a RecyclerView built from two Groupie sections.
 * onCreate reads the organisation, employee, view type, date range and team filter, taking each
 * from saved state first and arguments second, and passes them to the view model. onViewCreated
 * attaches the adapter and observes viewState and event on the view lifecycle. render fills the
 * header section (chart plus an optional totals row) and the report section (one row per summary).
 * Row clicks go to the view model, which answers with UiEvents that open the timesheet or
 * work-restriction screen through baseActivity.
 */
package com.zalnevan.fragments.variance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ViewType
import com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel
import com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel.VarianceSummaryModel
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.ixtetia.models.dtos.LicensingSettingsDto
import com.ixtetia.variance.TeamVarianceFilter
import com.zalnevan.fragments.common.dateRangeSelector.DateRange
import com.zalnevan.fragments.databinding.FragmentVarianceReportBinding
import com.zalnevan.fragments.timesheets.TimesheetsFragment
import com.zalnevan.fragments.variance.VarianceReportViewModel.UiEvent
import com.zalnevan.fragments.variance.VarianceReportViewModel.ViewState
import com.zalnevan.fragments.variance.items.VarianceReportChartIView
import com.zalnevan.fragments.variance.items.VarianceReportChartItem
import com.zalnevan.fragments.variance.items.VarianceReportItem
import com.zalnevan.fragments.variance.items.VarianceReportTotalItem
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VarianceReportFragment : Hilt_VarianceReportFragment() {

    /**
     * These keys are read from both the arguments bundle and the saved-state bundle, so the same
     * names must be used in both places.
     */
    companion object {

        const val EMPLOYEE_ID = "employeeId"
        const val ORG_ID = "orgId"
        const val PRESET_DATE_RANGE = "presetDateRange"
        const val TEAM_VARIANCE_FILTER = "teamVarianceFilter"
        const val TITLE = "title"
        const val VIEW_TYPE = "viewType"
        val TAG: String = VarianceReportFragment::class.java.simpleName

        /**
         * With null args, onCreate finds no employee or organisation id and dismisses the
         * fragment.
         */
        fun newInstance(args: Bundle?) = VarianceReportFragment().also {
            it.arguments = args
        }
    }

    private lateinit var binding: FragmentVarianceReportBinding

    @Inject
    lateinit var dataManager: DataManager

    /**
     * The adapter adds headers before report, so the chart and totals always appear above the
     * per-day rows.
     */
    private val headers =  Section()
    private val report =  Section()

    private val adapter: GroupAdapter<GroupieViewHolder> = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                headers,
                report
            )
        )
    }

    private val viewModel: VarianceReportViewModel by viewModels()

    /**
     * Turns one-shot view model events into navigation, passing the employee, organisation and
     * date through unchanged.
     */
    private fun action(event: UiEvent) {
        when (event) {
            is UiEvent.ShowTimesheet -> {
                showTimesheet(
                    employeeId = event.employeeId,
                    orgId = event.orgId,
                    date = event.date
                )
            }

            is UiEvent.ShowWorkRestrictionAlerts -> {
                showWorkAlerts(
                    employeeId = event.employeeId,
                    orgId = event.orgId,
                    date = event.date
                )
            }
        }
    }

    private fun dismiss() {
        // Returns when the fragment is detached or its state is already saved, because
        // FragmentManager rejects back-stack changes after state is saved.
        if(!isAdded || isStateSaved) {
            return
        }

        parentFragmentManager.popBackStack()
    }

    private fun render(viewState: ViewState) {
        // The loader is on only for Loading and goes off for every Ready state.
        loader
            .set(viewState == ViewState.Loading)

        when(viewState) {
            ViewState.Loading -> {
                // Clearing both sections while loading stops stale rows from a previous report
                // showing under the loader.
                headers.update(listOf())
                report.update(listOf())
            }
            is ViewState.Ready -> {

            }
        }
        // This sets the empty state to false for WithContent, so it must run before
        // updateForReport, which may turn it back on when the report has no items.
        binding.emptyStateVarianceListing.root.isVisible = (viewState == ViewState.Ready.WithNoContent)

        if(viewState is ViewState.Ready.WithContent) {
            updateForReport(
                employee = viewState.report,
                workAlerts = viewState.workAlerts
            )
        }
    }

    /**
     * Builds a new chart view from the current context on each call, so it must be called while
     * the fragment is attached.
     */
    private fun setupChart(employee: EmployeeVarianceModel) = VarianceReportChartItem(
        varianceChartView = VarianceReportChartIView(requireContext()).apply {
            showIndividualVariance(employee)
        }
    )

    private fun setupItems(
        items: List<VarianceSummaryModel>,
        workAlerts: WorkRestrictionAlertsModel
    ) {
        report.update(
            items.map {
                // Each row keeps only the alerts whose dateReached equals its own date, and null
                // alerts count as none. For example, alerts dated A, A and B give a row dated A
                // two alerts and a row dated C none.
                VarianceReportItem(
                    item = it,
                    workAlerts = (workAlerts.alerts
                        ?: emptyList()).filter { item ->
                                item.dateReached == it.date
                        },
                    onActionListener = object : VarianceReportItem.OnActionListener {
                        override fun onItemClicked(item: VarianceReportItem) {
                            viewModel.onItemClicked(item.item)
                        }

                        override fun onWorkAlertClicked(item: VarianceReportItem) {
                            viewModel.onWorkAlertClicked(item.item)
                        }
                    },
                    hasLicensing = (dataManager.liveLicensingSettings.value as LicensingSettingsDto?)?.workRestrictions
                        ?: false
                )
            }
        )
    }

    /**
     * Returns null for zero or one item so listOfNotNull leaves out the totals row. Two or more
     * items produce a total.
     */
    private fun setupTotals(employee: EmployeeVarianceModel): VarianceReportTotalItem? {
        val hasMultipleEntries = (employee.items ?: emptyList()).size > 1

        return if (!hasMultipleEntries) null
               else VarianceReportTotalItem(
                   report = employee
               )
    }

    /**
     * Does nothing if the fragment is detached, its state is saved, or baseActivity is null. The
     * title from the arguments is passed on to the timesheet screen.
     */
    private fun showTimesheet(employeeId: String, orgId: String, date: String) {
        if (!isAdded || isStateSaved) {
            return
        }
        val baseActivity = this@VarianceReportFragment.baseActivity ?: return

        val fragment = TimesheetsFragment.newInstance(
            organizationId = orgId,
            employeeId = employeeId,
            viewType = viewModel.viewType,
            selectedDate = date,
            title = arguments?.getString(TITLE)
        )

        baseActivity.replaceCurrentFragment(
            fragment = fragment,
            TimesheetsFragment.TAG
        )
    }

    /**
     * Uses the same guards as showTimesheet, but WorkRestrictionsFragment gets no title.
     */
    private fun showWorkAlerts(employeeId: String, orgId: String, date: String) {
        if (!isAdded || isStateSaved) {
            return
        }
        val baseActivity = this@VarianceReportFragment.baseActivity
                ?: return

        val fragment = WorkRestrictionsFragment.newInstance(
            employeeId = employeeId,
            organizationId = orgId,
            viewType = viewModel.viewType,
            selectedDate = date
        )

        baseActivity.replaceCurrentFragment(
            fragment = fragment,
            WorkRestrictionsFragment.TAG
        )
    }

    private fun updateForReport(
        employee: EmployeeVarianceModel,
        workAlerts: WorkRestrictionAlertsModel
    ) {
        // A WithContent report can still have a null or empty items list. In that case the empty
        // state shows together with the chart header.
        if ((employee.items ?: emptyList()).isEmpty()) {
            binding.emptyStateVarianceListing.root.isVisible = true
        }

        headers.update(
            listOfNotNull(
                setupChart(
                    employee = employee
                ),
                setupTotals(
                    employee = employee
                )
            )

        )

        setupItems(
            items = employee.items ?: emptyList(),
            workAlerts = workAlerts
        )
    }

    /**
     * Each value prefers the saved-state bundle and falls back to the arguments, and viewType
     * defaults to Own when neither has one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val orgId: String? = savedInstanceState?.getString(ORG_ID) ?: arguments?.getString(ORG_ID)
        val employeeId: String? = savedInstanceState?.getString(EMPLOYEE_ID) ?: arguments?.getString(EMPLOYEE_ID)
        val viewType: ViewType = savedInstanceState?.getSerializable(VIEW_TYPE) as ViewType?
            ?: arguments?.getSerializable(VIEW_TYPE) as ViewType?
            ?: ViewType.Own
        val presetDateRange: DateRange? = savedInstanceState?.getParcelable(PRESET_DATE_RANGE)
            ?: arguments?.getParcelable(PRESET_DATE_RANGE)
        val teamVarianceFilter: TeamVarianceFilter? = savedInstanceState?.getParcelable(TEAM_VARIANCE_FILTER)
            ?: arguments?.getParcelable(TEAM_VARIANCE_FILTER)

        // Without both ids the view model is never initialised, and the fragment asks to be popped
        // instead.
        if(employeeId == null || orgId == null) {
            dismiss()
            return
        }

        viewModel.onCreate(
            orgId = orgId,
            employeeId = employeeId,
            viewType = viewType,
            presetDateRange = presetDateRange,
            teamVarianceFilter = teamVarianceFilter
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, and onViewCreated and render depend on it already being set.
        return FragmentVarianceReportBinding.inflate(
            inflater,
            container,
            false
        ).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the view model's observation whenever the view is torn down, while the view model
        // itself outlives the view.
        viewModel.stopObserving()
    }

    override fun onResume() {
        super.onResume()
        // Falls back to "My Hours" when no title argument was supplied.
        baseActivity?.setCurrentScreen(arguments?.getString(TITLE) ?: "My Hours")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Copies the ids and title from the arguments, so onCreate finds the same values on
        // restore. The view model then adds its own entries to the same bundle.
        outState.putString(EMPLOYEE_ID, arguments?.getString(EMPLOYEE_ID))
        outState.putString(ORG_ID, arguments?.getString(ORG_ID))
        outState.putString(TITLE, arguments?.getString(TITLE))

        viewModel.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and its sections are fragment fields, so they survive view recreation and
        // are reattached here.
        binding.recyclerView.adapter = adapter

        viewModel.onViewCreated()

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) {
            render(it)
        }

        viewModel.event.observe(viewLifecycleOwner) {
            // consume() yields null for an event that has already been handled, so each navigation
            // runs once even when the observer re-subscribes.
            it.consume()?.let { event ->
                action(event)
            }
        }
    }
}
