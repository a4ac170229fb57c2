/*
 * Shows a team compliance report under a backdrop of filters, driven by ComplianceViewModel.
 * Filter rows, the report button and list items send clicks to the view model. In onStart the
 * fragment observes two streams from it: a view state, which redraws the filter labels and the
 * report, and one-shot events, which open pickers, dialogs or the document detail screen. Both
 * observers are removed in onStop, so they are active only between onStart and onStop. All report
 * content goes through a single Groupie Section whose children are replaced on each state.
 */
package com.zalnevan.fragments.compliance

import android.app.DatePickerDialog
import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.common.extensions.getSpannedString
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toDateString
import com.ixtetia.common.extensions.toPx
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentComplianceBinding
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment
import com.zalnevan.fragments.documents.DocumentsContract
import com.zalnevan.fragments.recyclerview.EmptyStateItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class ComplianceFragment : Hilt_ComplianceFragment() {

    companion object {

        /**
         * Tag under which this fragment is identified by callers.
         */
        val TAG = "ComplianceFragment"

        fun newInstance(): ComplianceFragment = ComplianceFragment()

        /*
         * The filter and report clicks of onCreateView, for QualificationComplianceClickListener and
         * EmployeeComplianceClickListener.
         */
        @JvmStatic
        fun onProjectFilterClick(fragment: ComplianceFragment, view: View) = fragment.viewModel.onProjectFilterClicked()

        @JvmStatic
        fun onRoleFilterClick(fragment: ComplianceFragment, view: View) = fragment.viewModel.onRoleFilterClicked()

        @JvmStatic
        fun onQualificationFilterClick(fragment: ComplianceFragment, view: View) = fragment.viewModel.onQualificationFilterClicked()

        @JvmStatic
        fun onDateFilterClick(fragment: ComplianceFragment, view: View) = fragment.viewModel.onDateFilterClicked()

        @JvmStatic
        fun onTerminatedFilterClick(fragment: ComplianceFragment, view: View) =
            fragment.viewModel.onTerminatedFilterSelected(!fragment.binding.switchTerminated.isChecked)

        @JvmStatic
        fun onGenerateReportClick(fragment: ComplianceFragment, view: View) = fragment.viewModel.onGenerateReportClicked()

    }

    @Inject lateinit var dataManager: DataManager

    private lateinit var binding: FragmentComplianceBinding
    /**
     * Slides the foreground layer over the filter layer; it is created in onCreateView and must
     * exist before the options menu or view-state observer touch it.
     */
    private lateinit var backdrop: IxtetiaBackdrop

    /**
     * Set in onCreateOptionsMenu; onBackDropToggle reads it, so the toggle callback relies on the
     * menu having been created first.
     */
    private lateinit var filterMenuItem: MenuItem

    /**
     * Disposed in onStop; nothing in this class assigns it, so it stays null unless set elsewhere.
     */
    private var searchDisposable: Disposable? = null

    private val viewModel: ComplianceViewModel by viewModels()

    /**
     * DummyItem is the Section's header, so it stays in place while update() replaces only the
     * children below it.
     */
    private val report = Section(DummyItem())

    override fun onBackPressed() {
        // Hands back navigation to the view model, which decides whether to leave the detail view
        // or the screen.
        viewModel.onBackClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentComplianceBinding.inflate(inflater, container, false)

        val adapter = GroupAdapter<GroupieViewHolder>()
        // The adapter holds only the report section; every later redraw goes through report.update
        // rather than the adapter.
        adapter.add(report)

        binding.recyclerViewCompliance.adapter = adapter

        // These listeners make the same view-model calls as the static companion handlers.
        binding.layoutFilterProject.setOnClickListener { viewModel.onProjectFilterClicked() }
        binding.layoutFilterRole.setOnClickListener { viewModel.onRoleFilterClicked() }
        binding.layoutFilterQualification.setOnClickListener { viewModel.onQualificationFilterClicked() }
        binding.layoutFilterDate.setOnClickListener { viewModel.onDateFilterClicked() }
        binding.layoutFilterTerminated.setOnClickListener { viewModel.onTerminatedFilterSelected(!binding.switchTerminated.isChecked) }
        binding.buttonGenerateReport.setOnClickListener { viewModel.onGenerateReportClicked() }

        // Extends the outline below the view so only the top corners appear rounded
        binding.layoutForeground.outlineProvider = object: ViewOutlineProvider() {
            override fun getOutline(v: View, out: Outline) =
                out.setRoundRect(0, 0, v.width, v.height + 16.toPx(), 16.toPx().toFloat())
        }
        // Without clipping, the outline would only shape the shadow and the content would still
        // draw square corners.
        binding.layoutForeground.clipToOutline = true

        backdrop = IxtetiaBackdrop(binding.layoutForeground, binding.layoutBackground, AccelerateDecelerateInterpolator()) {
            onBackDropToggle(it)
        }.also { binding.root.post { it.setExpanded(true) } }

        return binding.root
    }

    private fun onBackDropToggle(isExpanded: Boolean) {
        // Swaps the filter icon for a clear icon while the filters are showing and reports the
        // screen name for each state.
        if (isExpanded) {
            filterMenuItem.setIcon(R.drawable.ic_clear_white_24dp)
            baseActivity?.setCurrentScreen("Filters")
        } else {
            filterMenuItem.setIcon(R.drawable.ic_funnel_filter_white_24dp)
            baseActivity?.setCurrentScreen("Team Compliance")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.action_filter -> {
                // The filter action works as a toggle: it opens the backdrop when closed and
                // closes it when open.
                backdrop.setExpanded(!backdrop.isExpanded())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onStart() {
        super.onStart()

        baseActivity?.setCurrentScreen("Team Compliance")
        // These app bar settings are reversed in onStop, keeping the toolbar flat only while this
        // screen is visible.
        baseActivity?.shouldAppBarExpand = false
        baseActivity?.flattenElevation()

        // The filters are redrawn on every state before the report branch, so labels stay in sync
        // whatever the report shows.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            updateFilters(viewState.filters)

            when(val report = viewState.report) {
                is ComplianceViewModel.ViewState.Report.OnBoard -> updateReportOnboard()
                is ComplianceViewModel.ViewState.Report.Loading -> {
                    loader.set(true)
                    binding.emptyStateCompliance.root.visibility = View.GONE
                    // Closing the backdrop while loading reveals the report area where the result
                    // will appear.
                    backdrop.hide()
                }
                is ComplianceViewModel.ViewState.Report.Overview -> {
                    // The flag is false in the overview and true in the detail view.
                    shouldOverrideOnBackPressed = false
                    loader.set(false)
                    updateReportOverview(report.items)
                }
                is ComplianceViewModel.ViewState.Report.Detail -> {
                    shouldOverrideOnBackPressed = true
                    loader.set(false)
                    updateReportDetail(report.employeeItem, report.qualifications, report.missingQualifications)
                }
            }
        }

        viewModel.event.observe(viewLifecycleOwner) { event ->
            val uiEvent = event.consume() ?: return@observe

            when (uiEvent) {
                is ComplianceViewModel.UiEvent.Error -> {
                    loader.set(false)

                    // When there is a network error and the dialog's show() returns non-null, the
                    // handler returns early and the text message is skipped; otherwise it falls
                    // through to the message.
                    uiEvent.networkError?.let { error ->
                        NetworkErrorDialog.Builder()
                            .setShowOffline(dataManager.canGoOffline)
                            .setNetworkError(error)
                            .show(requireContext())
                            ?.let { return@observe }
                    }

                    uiEvent.message?.let {
                        showMessage(it, MessageType.NEGATIVE)
                    }
                }
                // The three list filters share one picker fragment, told by a source constant
                // which list to show.
                ComplianceViewModel.UiEvent.ProjectSelection -> showIdentitySelectFragment(IdentitySelectFragment.SOURCE_PROJECT)
                ComplianceViewModel.UiEvent.RoleSelection -> showIdentitySelectFragment(IdentitySelectFragment.SOURCE_ROLE)
                ComplianceViewModel.UiEvent.QualificationSelection -> showIdentitySelectFragment(IdentitySelectFragment.SOURCE_QUALIFICATION)
                is ComplianceViewModel.UiEvent.DateSelection -> showDatePickerDialog(uiEvent.currentSelectedDate)
                is ComplianceViewModel.UiEvent.Qualification.Loading -> loader.set(true)
                is ComplianceViewModel.UiEvent.Qualification.Details -> {
                    loader.set(false)
                    navigateToComplianceDetail(uiEvent.employeeId, uiEvent.document, uiEvent.documentTypes, uiEvent.permissions)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Runs before the observers are removed; the remaining steps undo what onStart set on the
        // activity.
        searchDisposable?.dispose()

        // The observers are added again in `onStart`.
        viewModel.viewState.removeObservers(viewLifecycleOwner)
        viewModel.event.removeObservers(viewLifecycleOwner)

        baseActivity?.shouldAppBarExpand = true
        baseActivity?.setRoundedToolbar(false)
    }

    private fun showIdentitySelectFragment(source: String) {
        val fragment = IdentitySelectFragment.newInstance(source)
        // parentFragmentManager throws when the fragment is not attached, so the isAdded check
        // guards it. The picker is added by tag without a container.
        if (this.isAdded) parentFragmentManager.beginTransaction().add(fragment, IdentitySelectFragment.TAG).commit()
    }

    private fun showDatePickerDialog(currentFilterDate: String) {
        // An as-of date that cannot be parsed stops here with an exception instead of opening the
        // picker at a wrong day.
        val currentDate = currentFilterDate.toCalendar() ?: throw IllegalArgumentException("Could not parse date")
        val datePickerDialog = buildDatePicker(currentDate[Calendar.YEAR],
            currentDate[Calendar.MONTH],
            currentDate[Calendar.DATE]) { _, year, month, dayOfMonth ->
            val date = buildString {
                append(year)
                append("-")
                append(month.plus(1))
                append("-")
                append(dayOfMonth)
            }

            viewModel.onDateSelected(date)
        }

        datePickerDialog.show()
    }

    private fun updateFilters(filters: Filters) {
        // Each list filter label follows the same rule: none gives "No Filters", one gives that
        // item's name, three gives "3 Projects Selected".
        binding.textProjectSelection.text = when {
            filters.projects.isEmpty() -> "No Filters"
            filters.projects.size == 1 -> filters.projects.first().name
            else -> "${filters.projects.size} Projects Selected"
        }

        binding.textRoleSelection.text = when {
            filters.roles.isEmpty() -> "No Filters"
            filters.roles.size == 1 -> filters.roles.first().name
            else -> "${filters.roles.size} Roles Selected"
        }

        binding.textQualificationSelection.text = when {
            filters.qualifications.isEmpty() -> "No Filters"
            filters.qualifications.size == 1 -> filters.qualifications.first().name
            else -> "${filters.qualifications.size} Types Selected"
        }

        // Shows "Today" when the formatted as-of date equals today's formatted date; if parsing
        // fails the text is set to null.
        binding.textDateSelection.text = filters.asOfDate.toCalendar()
            ?.toDateString()
            ?.let { if (it == Calendar.getInstance().toDateString()) "Today" else it }

        // The switch is checked when terminated entries are excluded, the opposite of
        // includeTerminated.
        binding.switchTerminated.isChecked = !filters.includeTerminated
    }

    private fun updateReportOnboard() = with(binding) {
        emptyStateCompliance.root.visibility = View.VISIBLE
        // The non-breaking space keeps "Generate Report" on one line in the bold run.
        emptyStateCompliance.emptyStateText.text = getSpannedString("Select your filters above and press <b>Generate\u00A0Report</b> to get started")
        emptyStateCompliance.emptyStateImage.setImageResource(R.drawable.ic_help_outline_black_24dp)
        // Clears the children so no earlier report shows behind the onboarding empty state.
        report.update(emptyList())
    }

    private fun updateReportOverview(items: List<ComplianceViewModel.EmployeeItemModel>) = with(binding) {
        // The empty state shows only when the report came back with no employees, with a different
        // text and icon than onboarding.
        emptyStateCompliance.root.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        emptyStateCompliance.emptyStateText.setText(R.string.empty_state_default)
        emptyStateCompliance.emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)

        val sectionList = mutableListOf<Group>()

        if (items.isNotEmpty()) {
            // Groups are emitted in a fixed order (missing, expired, expires soon, compliant, no
            // requirements), not in the order of the input list. A status with no employees gets
            // no header; any status outside these five is not shown.
            items.groupBy { it.status }.apply {
                this[ComplianceViewModel.Status.MISSING]?.let {
                    val header = HeaderItem(
                        text = "COMPLIANCE RECORD REQUIRED (${it.size}/${items.size})",
                        showTopDivider = true,
                        showBottomDivider = true)

                    sectionList.add(header)
                    // Each row's click sends that row's model to the view model, which may lead to
                    // the detail state.
                    it.forEach { item -> sectionList.add(EmployeeComplianceItem(item, dataManager) { employeeItem -> viewModel.onEmployeeItemClicked(employeeItem.model) }) }
                }

                this[ComplianceViewModel.Status.EXPIRED]?.let {
                    val header = HeaderItem(
                        text = "COMPLIANCE RECORD EXPIRED (${it.size}/${items.size})",
                        showTopDivider = true,
                        showBottomDivider = true)

                    sectionList.add(header)
                    it.forEach { item -> sectionList.add(EmployeeComplianceItem(item, dataManager) { employeeItem -> viewModel.onEmployeeItemClicked(employeeItem.model) }) }
                }

                this[ComplianceViewModel.Status.EXPIRES_SOON]?.let {
                    val header = HeaderItem(
                        text = "COMPLIANCE RECORD EXPIRES SOON (${it.size}/${items.size})",
                        showTopDivider = true,
                        showBottomDivider = true)

                    sectionList.add(header)
                    it.forEach { item -> sectionList.add(EmployeeComplianceItem(item, dataManager) { employeeItem -> viewModel.onEmployeeItemClicked(employeeItem.model) }) }
                }

                this[ComplianceViewModel.Status.CURRENT]?.let {
                    val header = HeaderItem(
                        text = "COMPLIANT (${it.size}/${items.size})",
                        showTopDivider = true,
                        showBottomDivider = true)

                    sectionList.add(header)
                    it.forEach { item -> sectionList.add(EmployeeComplianceItem(item, dataManager) { employeeItem -> viewModel.onEmployeeItemClicked(employeeItem.model) }) }
                }

                this[ComplianceViewModel.Status.NO_REQUIREMENTS]?.let {
                    val header = HeaderItem(
                        text = "NO REQUIREMENTS (${it.size}/${items.size})",
                        showTopDivider = true,
                        showBottomDivider = true)

                    sectionList.add(header)
                    it.forEach { item -> sectionList.add(EmployeeComplianceItem(item, dataManager) { employeeItem -> viewModel.onEmployeeItemClicked(employeeItem.model) }) }
                }

                // A textless header with only a top divider closes the last group.
                sectionList.add(HeaderItem(null, true, false))
            }
        }

        // For an empty list this leaves the section with no children under its placeholder header.
        report.update(sectionList)
    }

    private fun updateReportDetail(employee: ComplianceViewModel.EmployeeItemModel, qualifications: List<ComplianceViewModel.QualificationItemModel>, missingQualifications: List<ComplianceViewModel.QualificationItemModel>) = with(binding) {
        val viewList = mutableListOf<Group>()

        // The employee row at the top of the detail view gets no click handler.
        viewList.add(EmployeeComplianceItem(employee, dataManager))

        // When the employee has neither missing nor held records, a divider and a green
        // empty-state message naming the employee are shown instead.
        if (missingQualifications.isEmpty() && qualifications.isEmpty()) {
            viewList.add(HeaderItem(null, true, false))
            viewList.add(
                EmptyStateItem(
                    message = requireContext().getString(R.string.empty_state_compliance_requirements, employee.employeeName),
                    drawableId = R.drawable.ic_account_check_black_24dp,
                    iconTint = R.color.ixtetia_green_1))
        }

        // Missing records come first, under their own header, above the records the employee
        // holds.
        if (missingQualifications.isNotEmpty()) {
            val header = HeaderItem(
                text = "REQUIRED COMPLIANCE RECORDS",
                showTopDivider = true,
                showBottomDivider = true)
            viewList.add(header)

            missingQualifications.map { QualificationComplianceItem(it) { item -> onQualificationComplianceItemClicked(employee.employeeId, item) } }
                .forEach { viewList.add(it) }
        }

        if (qualifications.isNotEmpty()) {
            val header = HeaderItem(
                "COMPLIANCE RECORDS",
                missingQualifications.isEmpty(),
                true)
            viewList.add(header)

            qualifications.map { QualificationComplianceItem(it) { item -> onQualificationComplianceItemClicked(employee.employeeId, item) } }
                .forEach { viewList.add(it) }
        }

        report.update(viewList)
    }

    private fun onQualificationComplianceItemClicked(employeeId: String, item: QualificationComplianceItem) =
        viewModel.onQualificationComplianceItemClicked(employeeId, item.model.id)

    private fun navigateToComplianceDetail(employeeId: String, document: Document, documentTypes: List<DocumentType>, permissions: Permissions) {
        // Opens the document detail in qualification mode, replacing this fragment in the
        // activity.
        val fragment = DocumentDetailFragment.newInstance(employeeId, document, documentTypes, DocumentsContract.Mode.QUALIFICATION, permissions)
        baseActivity?.replaceCurrentFragment(fragment, null)
    }

    /**
     * The month is zero-based, as read from Calendar in showDatePickerDialog and as
     * DatePickerDialog expects.
     */
    private fun buildDatePicker(year: Int, month: Int, dayOfMonth: Int, onDateSetListener: DatePickerDialog.OnDateSetListener) =
        DatePickerDialog(requireContext(), onDateSetListener, year, month, dayOfMonth)

}
