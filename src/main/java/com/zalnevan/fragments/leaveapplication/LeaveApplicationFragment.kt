/*
 * Shows one leave application as a scrolling list of grouped sections, lets an employee create or
 * edit it, and lets an approver approve or reject it. onCreate wires a LeaveApplicationPresenter
 * to this view, and the presenter then drives the screen through the show*, toggleEditMode and
 * removeFragment callbacks. Popup menus, date and time pickers, the partial-days dialog and the
 * file picker write their input into sectionModel.leaveApplication, and most of these edits end in
 * submitLeaveEstimate so the estimate header refreshes. Clicks are routed through static companion
 * functions that take the fragment as a parameter. Order matters: setLeaveTypes should come before
 * showLeaveApplication, because the section model is built from leaveTypes, and anything that
 * reads sectionModel needs showLeaveApplication to have run first. Attachments are fetched by the
 * system DownloadManager and opened when its completion broadcast arrives.
 */
package com.zalnevan.fragments.leaveapplication

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DownloadManager
import android.app.TimePickerDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.FrameLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.updateMargins
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.FileType
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveEstimate
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.ixtetia.timesheetdetails.items.ApprovalItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesSubItem
import com.zalnevan.fragments.databinding.DialogPartialDaysBinding
import com.zalnevan.fragments.databinding.FragmentLeaveApplicationBinding
import com.zalnevan.fragments.di.IBuildConfig
import com.zalnevan.fragments.leaveapplication.LeaveApplicationContract.ButtonFlags
import com.zalnevan.fragments.leavehistory.LeaveHistoryView
import com.zalnevan.fragments.recyclerview.LeaveHistoryItem
import com.zalnevan.fragments.utils.SafeBroadcastReceiver
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Acts as the contract's View and as the single OnDateSetListener for both the start-date and
 * end-date pickers; onDateSet tells the two apart by the picker's tag.
 */
@AndroidEntryPoint
class LeaveApplicationFragment() : Hilt_LeaveApplicationFragment(),
    LeaveApplicationContract.View,
    DatePickerDialog.OnDateSetListener {

    /**
     * Holds the argument keys, the factory, and the static click entry points, which reach the
     * fragment's private members through the fragment instance they receive.
     */
    companion object {
        /**
         * newInstance writes these keys and onCreate reads them back, so both sides must use the
         * same constants.
         */
        private const val ARG_LEAVE_APPLICATION_ID = "leaveApplicationId"
        private const val ARG_EMPLOYEE_ID = "employeeId"
        private const val ARG_ORGANIZATION_ID = "organizationId"
        private const val ARG_APPROVAL_MODE = "approvalMode"
        /**
         * Request code passed with the storage permission request in hasWritePermissions.
         */
        private const val REQUEST_PERMISSION = 100

        /**
         * An empty leaveApplicationId marks a new application: onCreate then sets isNew,
         * isInEditMode and canEdit to true. For example, newInstance("", "e1", "o1", false) opens
         * a blank form that is already in edit mode.
         */
        fun newInstance(
            leaveApplicationId: String,
            employeeId: String,
            organizationId: String,
            isInApprovalMode: Boolean
        ): LeaveApplicationFragment {
            return LeaveApplicationFragment().apply {
                arguments = bundleOf(
                    ARG_LEAVE_APPLICATION_ID to leaveApplicationId,
                    ARG_EMPLOYEE_ID to employeeId,
                    ARG_ORGANIZATION_ID to organizationId,
                    ARG_APPROVAL_MODE to isInApprovalMode
                )
            }
        }

        val TAG: String = "LeaveApplicationFragment"

        /*
         * Entry points for the click and callback classes (DialogCallbacks, FragmentButtonClickListener,
         * FragmentClickListener, ItemClickListener, MenuItemClickListener, ClickRouter,
         * MixedClickListener); the listeners set in this fragment go through the same members.
         */
        @JvmStatic
        fun onFabClick(fragment: LeaveApplicationFragment, view: View) {
            // The FAB only forwards to the presenter; what it does depends on the presenter's
            // state.
            fragment.presenter.onFabClicked()
        }

        @JvmStatic
        fun onApproveClick(fragment: LeaveApplicationFragment, view: View) {
            fragment.presenter.onApproveClicked()
        }

        @JvmStatic
        fun onRejectClick(fragment: LeaveApplicationFragment, view: View) {
            // The employee name is shown in the prompt; when the name is null, no dialog opens and
            // the click does nothing.
            with(fragment) {
                sectionModel.leaveApplication.employeeName?.let { employeeName ->
                    showRejectionReasonDialog(employeeName, DialogCallbacks(this))
                }
            }
        }

        @JvmStatic
        fun onWithdrawClick(fragment: LeaveApplicationFragment, view: View) {
            // Asks for confirmation before withdrawing; with no attached context nothing is shown,
            // and the positive button is routed through DialogCallbacks.
            fragment.context?.let {
                MaterialDialog.Builder(it)
                    .title("Withdraw Leave Application?")
                    .content("This action cannot be undone")
                    .positiveText("Withdraw")
                    .negativeText("Cancel")
                    .onPositive(DialogCallbacks(fragment))
                    .show()
            }
        }

        @JvmStatic
        fun onDialogInput(fragment: LeaveApplicationFragment, dialog: MaterialDialog, input: CharSequence?) {
            // A null input is passed on as an empty string, so the presenter always receives a
            // String.
            fragment.presenter.onRejectClicked(input?.toString() ?: "")
        }

        @JvmStatic
        fun onDialogButtonClick(fragment: LeaveApplicationFragment, dialog: MaterialDialog, which: DialogAction) {
            // updateLeaveApplication runs before the presenter call, in the same order that
            // submit, update and checkForChanges use.
            fragment.sectionModel.updateLeaveApplication()
            fragment.presenter.onWithdrawClicked()
        }

        @JvmStatic
        fun onSubmitClick(fragment: LeaveApplicationFragment, contentResolver: ContentResolver, view: View) {
            with(fragment) {
                // The section model is flushed first, so the presenter receives the same
                // leaveApplication object right after the fields are written back.
                sectionModel.updateLeaveApplication()
                presenter.onSubmitClicked(sectionModel.leaveApplication, contentResolver)
            }
        }

        @JvmStatic
        fun onPartialDaysClick(fragment: LeaveApplicationFragment, view: View) {
            // Builds a fresh listener each time and runs it at once; the dialog it opens reads the
            // current start and end dates.
            fragment.onPartialDaysClickListener().onClick(view)
        }

        @JvmStatic
        fun onAddAttachmentClick(fragment: LeaveApplicationFragment, view: View) {
            fragment.onAddAttachmentClickListener.onClick(view)
        }

        @JvmStatic
        fun onUpdateClick(fragment: LeaveApplicationFragment, contentResolver: ContentResolver, view: View) {
            fragment.sectionModel.updateLeaveApplication()
            fragment.presenter.onUpdateClicked(fragment.sectionModel.leaveApplication, contentResolver)
        }

        @JvmStatic
        fun onLeaveTypeClick(fragment: LeaveApplicationFragment, item: LeaveApplicationItem, view: View) {
            fragment.onLeaveTypeClickListener(item).onClick(view)
        }

        @JvmStatic
        fun onLeaveReasonClick(fragment: LeaveApplicationFragment, item: LeaveApplicationItem, view: View) {
            fragment.onLeaveReasonClickListener(item).onClick(view)
        }

        /**
         * Menu item ids are leaveTypeId hash codes (see onLeaveTypeClickListener). leaveTypeIdMap
         * turns an id back into the leaveTypeId string, and that string keys leaveTypes.
         */
        @JvmStatic
        fun onLeaveTypeMenuClick(item: LeaveApplicationItem, fragment: LeaveApplicationFragment, menuItem: MenuItem): Boolean =
            with(fragment) {
                item.textSecondary = menuItem.title.toString()
                item.notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                // When the hash is not in the map, or the id is not in leaveTypes, leaveType is
                // null and leaveTypeId is stored as null further down.
                val leaveType = leaveTypes[leaveTypeIdMap[menuItem.itemId]]
                // A reason counts as active unless archived is exactly true, so a null archived
                // flag still counts as active.
                val activeReasons = leaveType?.leaveReasons?.filter { reason -> reason?.archived != true }
                // a single available reason is picked automatically
                if (activeReasons?.size == 1) {
                    // This picks the same reason that was counted above. For example, with reasons
                    // [A archived, B active], B's description and id are stored and the edit icon
                    // is removed.
                    val reason = leaveType!!.leaveReasons!!.first { reason -> reason?.archived != true }
                    sectionModel.leaveReason.textSecondary = reason?.description
                    sectionModel.leaveApplication.leaveReasonId = reason?.leaveReasonId
                    sectionModel.leaveReason.iconRes = null
                } else {
                    // With zero or several active reasons, any earlier reason is cleared and the
                    // edit icon returns, so the user has to choose again.
                    sectionModel.leaveReason.textSecondary = null
                    sectionModel.leaveApplication.leaveReasonId = null
                    sectionModel.leaveReason.iconRes = R.drawable.ic_edit_black_24dp
                }
                // The label and the icon change separately, so each gets its own payload
                // notification.
                sectionModel.leaveReason.notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                sectionModel.leaveReason.notifyChanged(LeaveApplicationItem.Payload.ICON_CLICK_LISTENER)
                // The type id is written after the reason, so the estimate below sees both values.
                sectionModel.leaveApplication.leaveTypeId = leaveType?.leaveTypeId

                // Balances are reloaded for the start date only when a start date is already shown
                // and an employee id exists; onDateSet reloads them for the end date instead.
                if (!sectionModel.startDate.textSecondary.isNullOrEmpty()) {
                    val leaveApplication = sectionModel.leaveApplication
                    if (!leaveApplication.employeeId.isNullOrEmpty()) {
                        leaveApplication.startDate?.let { startDate ->
                            presenter.loadAccrualBalances(leaveApplication.employeeId!!, startDate)
                        }
                    }
                }
                presenter.onLeaveTypeSelected(menuItem.title.toString())
                // Each type change sends the whole application for a new estimate.
                presenter.submitLeaveEstimate(sectionModel.leaveApplication)
                true
            }

        @JvmStatic
        fun onLeaveReasonMenuClick(item: LeaveApplicationItem, fragment: LeaveApplicationFragment, menuItem: MenuItem): Boolean =
            with(fragment) {
                // The chosen reason is matched by description text among the active reasons of the
                // current type. When descriptions repeat, the last match wins; when none match,
                // the previous leaveReasonId stays.
                item.textSecondary = menuItem.title.toString()
                item.notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                leaveTypes[sectionModel.leaveApplication.leaveTypeId]?.leaveReasons
                    ?.filter { reason -> reason?.archived != true }
                    ?.forEach { reason ->
                        if (menuItem.title == reason?.description) {
                            sectionModel.leaveApplication.leaveReasonId = reason?.leaveReasonId
                        }
                    }
                presenter.submitLeaveEstimate(sectionModel.leaveApplication)
                true
            }

        @JvmStatic
        fun onAttachmentItemClick(attachment: Attachment?, fragment: LeaveApplicationFragment, view: View) {
            fragment.onAttachmentItemClickListener(attachment).onClick(view)
        }

        @JvmStatic
        fun onRemoveAttachmentClick(
            fragment: LeaveApplicationFragment,
            attachment: Attachment?,
            item: LeaveApplicationAttachmentItem,
            view: View
        ) {
            with(fragment) {
                // The presenter is told by filename, the model's list drops the attachment, and
                // the local item list drops the row.
                presenter.onAttachmentRemoved(attachment?.filename)
                // minus removes the first element equal to the attachment; a null attachments list
                // stays null.
                sectionModel.leaveApplication.attachments = sectionModel.leaveApplication.attachments?.minus(attachment)
                attachmentItems.remove(item)
            }
        }

        @JvmStatic
        fun onStartTimeClick(context: Context, partialDaysItem: PartialDaysItem, view: View) {
            // The picker opens at 00:00 in 12-hour display. Calendar.getInstance() supplies
            // today's date, and only the hour and minute chosen are applied before formatting with
            // ServerTimeFormat.
            val timePickerDialog = TimePickerDialog(context, { _, hourOfDay, minute ->
                val time = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }.time
                partialDaysItem.partDay.startTimeOfDay = time.toStringWithFormat(DateFormat.ServerTimeFormat)
                // The MODEL payload redraws the row with the new start time.
                partialDaysItem.notifyChanged(PartialDaysItem.Payload.MODEL)
            }, 0, 0, false)
            timePickerDialog.setTitle("Start Time")
            timePickerDialog.show()
        }

        @JvmStatic
        fun onPartialDaysSaved(
            dialog: Dialog,
            fragment: LeaveApplicationFragment,
            partialDaysItems: List<PartialDaysItem>,
            view: View
        ) {
            with(fragment) {
                // The dialog closes before the model changes, and only the rows whose switch is
                // checked become partDays.
                dialog.dismiss()
                sectionModel.leaveApplication.partDays = partialDaysItems
                    .filter { partialDay -> partialDay.switch?.isChecked == true }
                    .map { partialDay -> partialDay.partDay }
                val partDaysCount = sectionModel.leaveApplication.partDays?.size
                // The list assigned just above is never null, so the label shows the count: three
                // checked days give "3", and zero gives "None".
                sectionModel.partialDays.textSecondary =
                    if (partDaysCount == null || partDaysCount != 0) partDaysCount.toString() else "None"
                sectionModel.partialDays.notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                // Part days change the estimate, so the application is sent again.
                presenter.submitLeaveEstimate(sectionModel.leaveApplication)
            }
        }
    }

    /**
     * The fields below are filled by Hilt injection before onCreate uses them to build the
     * presenter.
     */
    @Inject
    lateinit var buildConfig: IBuildConfig
    @Inject
    lateinit var dataManager: DataManager
    @Inject
    lateinit var eventLogger: EventLogger
    @Inject
    lateinit var leaveApplicationModel: LeaveApplicationModel
    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * Inflated in onCreateView; the view callbacks read it, and showButtons returns early when the
     * fragment has no view.
     */
    private lateinit var binding: FragmentLeaveApplicationBinding
    /**
     * Assigned only through setPresenter, which the presenter constructed in onCreate calls.
     */
    internal lateinit var presenter: LeaveApplicationContract.Presenter
    /**
     * Built in showLeaveApplication. Any handler that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sectionModel: LeaveApplicationSection

    /**
     * The three ids come from the arguments, and checkNonNull needs all of them before a presenter
     * is created.
     */
    private var leaveApplicationId: String? = null
    private var employeeId: String? = null
    private var organizationId: String? = null
    private var isInApprovalMode: Boolean = false
    /**
     * isInEditMode follows toggleEditMode later on; for a new application it starts as true.
     */
    private var isInEditMode: Boolean = false
    private var canEdit: Boolean = false
    private var isNew: Boolean = false

    /**
     * Each section is added once in init and refilled later, so their order in the list never
     * changes.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val mainSection: Section = Section()
    /**
     * With hideWhenEmpty, a section's header disappears while the section has no items.
     */
    private val approversSection: Section = Section().apply {
        setHeader(HeaderItem("Approvers", true, false))
        setHideWhenEmpty(true)
    }
    private val attachmentSection: Section = Section().apply {
        setHeader(HeaderItem("Attachments", true, false))
        setHideWhenEmpty(true)
    }
    private val accrualSection: Section = Section().apply {
        setHeader(HeaderItem("Accrual Balance", true, true))
        setHideWhenEmpty(true)
    }
    private val leaveHistorySection: Section = Section().apply {
        setHeader(HeaderItem("Leave History", true, true))
        setHideWhenEmpty(true)
    }
    /**
     * Has no header of its own; showLeaveEstimate puts a DenseHeaderItem in as its only row.
     */
    private val leaveEstimateSection: Section = Section()
    private val onTheseDatesSection: Section = Section().apply {
        setHeader(HeaderItem("On These Dates", true, true))
        setHideWhenEmpty(true)
    }

    /**
     * The code indexes this map by leaveTypeId, both here and in the menu handlers.
     */
    private var leaveTypes: Map<String, LeaveType> = emptyMap()
    /**
     * PopupMenu item ids must be ints, so this maps leaveTypeId.hashCode() back to the id. A later
     * id with the same hash code overwrites the earlier entry.
     */
    private var leaveTypeIdMap: MutableMap<Int, String> = mutableMapOf()
    /**
     * Kept alongside attachmentSection so that edit-mode changes and removals can reach each row.
     */
    private var attachmentItems: MutableList<LeaveApplicationAttachmentItem> = mutableListOf()

    /**
     * Registered as a field initializer so the launcher exists while the fragment is being
     * created.
     */
    private val filePickerLauncher = ResultLauncher.FilePickerLauncher(this)
    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white

    // Opens the attachment once the system download manager reports completion
    internal val receiver: SafeBroadcastReceiver by lazy {
        object : SafeBroadcastReceiver(requireActivity()) {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing extra yields -1; the id is looked up in openDownloadedAttachment,
                // which opens only a successful download it finds.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
                openDownloadedAttachment(context, downloadId)
            }
        }
    }

    /**
     * Fixes the adapter layout: a DummyItem first, then estimate, main form, attachments,
     * approvers, accruals, history, the dates section, and a trailing untitled header.
     */
    init {
        groupAdapter.add(DummyItem())
        groupAdapter.add(leaveEstimateSection)
        groupAdapter.add(mainSection)
        groupAdapter.add(attachmentSection)
        groupAdapter.add(approversSection)
        groupAdapter.add(accrualSection)
        groupAdapter.add(leaveHistorySection)
        groupAdapter.add(onTheseDatesSection)
        groupAdapter.add(HeaderItem(null, true, false))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each id is set only when the argument is present, so a missing one stays null and fails
        // checkNonNull.
        arguments?.getString(ARG_LEAVE_APPLICATION_ID)?.let { leaveApplicationId = it }
        arguments?.getString(ARG_EMPLOYEE_ID)?.let { employeeId = it }
        arguments?.getString(ARG_ORGANIZATION_ID)?.let { organizationId = it }
        // getBoolean returns false when the key is absent.
        arguments?.let { isInApprovalMode = it.getBoolean(ARG_APPROVAL_MODE) }

        // Back and navigation presses are routed to onBackPressed and onNavigationIconPressed,
        // where edit mode can ask about unsaved changes.
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true

        // Returning here leaves presenter unassigned, so the later presenter.onStart() in
        // onViewCreated would throw.
        if (!checkNonNull()) return

        // An empty id is the "new application" case from newInstance.
        isNew = leaveApplicationId!!.isEmpty()
        isInEditMode = isNew
        canEdit = isNew

        // the presenter registers itself through setPresenter
        LeaveApplicationPresenter(
            this,
            leaveApplicationModel,
            leaveApplicationId!!,
            organizationId!!,
            employeeId!!,
            isInApprovalMode,
            baseSchedulerProvider,
            eventLogger,
            dataManager
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created with attachToRoot false; the fragment framework attaches the returned root.
        binding = FragmentLeaveApplicationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerViewLeaveApplication.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // The FAB is shown only in approval mode here; showButtons and toggleEditMode may hide it
        // later.
        binding.fab.setOnClickListener { onFabClick(this, it) }
        if (isInApprovalMode) binding.fab.show()

        val contentResolver = requireContext().contentResolver
        // Buttons get their listeners before onStart, so presenter-driven showButtons finds them
        // wired.
        initButtons(contentResolver)

        // Loading begins once the list and buttons exist; onPause pairs with it through
        // presenter.onStop().
        presenter.onStart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in downloadAttachment. The lazy receiver is created here if
        // it was never used, which calls requireActivity.
        receiver.unregister()
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.let {
            it.setCurrentScreen("Leave Application")
        }
    }

    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }

    override fun setPresenter(presenter: LeaveApplicationContract.Presenter) {
        this.presenter = presenter
    }

    override fun isActive(): Boolean {
        // The presenter checks this before touching the view; it is true only while the fragment
        // is added.
        return isAdded
    }

    override fun showLoadingShimmer() {
        loader.set(true)
    }

    override fun hideLoadingShimmer() {
        loader.set(false)
    }

    override fun showMessage(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        // Raises the snackbar text limit to five lines so long server messages are not cut short.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
        snackbar.show()
    }

    override fun showSuccessMessage(message: String) {
        // Uses the inherited showMessage(message, MessageType) overload, and only while the
        // fragment is added.
        if (isActive()) showMessage(message, MessageType.NEUTRAL)
    }

    override fun showNetworkError(networkError: NetworkError) {
        if (!isActive()) return

        // The dialog offers the offline option only when dataManager.canGoOffline is set.
        NetworkErrorDialog.Builder()
            .setShowOffline(dataManager.canGoOffline)
            .setNetworkError(networkError)
            .show(requireContext())
    }

    override fun incrementApprovalsBadge(amount: Int) {
        // Adds the amount to the cached pending-approvals summary through dataManager.
        dataManager.updatePendingAcknowledgementSummary(IncrementApprovalsBadgeUpdate(amount))
    }

    override fun setLeaveTypes(leaveTypes: Map<String, LeaveType>) {
        // Entries are only added to leaveTypeIdMap and never cleared, so ids from an earlier call
        // keep their mapping.
        this.leaveTypes = leaveTypes
        leaveTypes.forEach {
            it.value.leaveTypeId?.let { typeId ->
                leaveTypeIdMap[typeId.hashCode()] = typeId
            }
        }
    }

    override fun showLeaveApplication(application: LeaveApplication) {
        // A new section model is built on every call, and its icon listeners are wired again
        // before the main section is replaced.
        sectionModel = LeaveApplicationSection(application, leaveTypes)
        sectionModel.leaveType.apply {
            // Each item's icon opens its own picker: type menu, reason menu, date pickers, or the
            // partial-days dialog.
            onIconClickListener = onLeaveTypeClickListener(sectionModel.leaveType)
        }
        sectionModel.leaveReason.apply {
            onIconClickListener = onLeaveReasonClickListener(sectionModel.leaveReason)
        }
        sectionModel.startDate.apply {
            onIconClickListener = onCalendarIconClickListener(sectionModel.startDate)
        }
        sectionModel.endDate.apply {
            onIconClickListener = onCalendarIconClickListener(sectionModel.endDate)
        }
        sectionModel.partialDays.apply {
            onIconClickListener = onPartialDaysClickListener()
        }
        mainSection.update(sectionModel.toList())

        // Attachments are refreshed only when the list is non-null; otherwise the earlier rows
        // stay.
        application.attachments?.let(::showAttachments)
    }

    override fun showAttachments(attachments: List<Attachment?>) {
        attachmentItems = attachments.map { attachment ->
            // the part after the first dot decides the icon
            val ext = attachment?.filename?.split(".")?.getOrNull(1)?.lowercase(Locale.getDefault())
            val icon = when (ext) {
                "bmp", "gif", "jpg", "png", "jpeg" -> R.drawable.ic_file_image_black_24dp
                "doc", "odt", "pdf", "rtf", "txt", "docx" -> R.drawable.ic_file_document_black_24dp
                else -> R.drawable.ic_insert_drive_file_black_24dp
            }

            // Each row gets an open listener for its attachment and the isInEditMode flag, so the
            // remove icon matches the current mode.
            LeaveApplicationAttachmentItem(
                attachment?.filename,
                icon,
                R.drawable.ic_clear_white_24dp,
                null,
                null,
                onAttachmentItemClickListener(attachment),
                false,
                isInEditMode
            ).apply {
                // The remove icon passes this row item so that onRemoveAttachmentClick can drop it
                // from attachmentItems.
                onIconEndClickListener = View.OnClickListener { onRemoveAttachmentClick(this@LeaveApplicationFragment, attachment, this, it) }
            }
        }.toMutableList()

        attachmentSection.update(attachmentItems)
    }

    override fun showApprovers(approvers: List<LeaveApplication.Approval?>) {
        // Null approvals are dropped, and the remaining ones replace the section's items.
        approversSection.clear()
        approvers.mapNotNull { it?.let { ApprovalItem(it) } }
            .let { approversSection.update(it) }
    }

    override fun showLeaveEstimate(leaveEstimate: LeaveEstimate?) {
        // On the first call a placeholder row is created; later calls only change its title.
        if (leaveEstimateSection.itemCount == 0) {
            leaveEstimateSection.add(DenseHeaderItem("Estimated Total leave: Calculating..."))
        }
        (leaveEstimateSection.getItem(0) as? DenseHeaderItem)?.apply {
            // A non-null estimate is shown with two decimals in the default locale, so 7.5 hours
            // reads "7.50 hours"; null shows "Calculating...".
            title = leaveEstimate?.let {
                "Estimated Total leave: ${"%.2f".format(it.estimatedHours)} hours"
            } ?: "Estimated Total leave: Calculating..."
            // The string payload makes the item redraw only its title.
            notifyChanged("PAYLOAD_TITLE")
        }
    }

    override fun showAccrualBalances(accrualBalances: EmployeeAccrualBalances) {
        val list = mutableListOf<AccrualBalancesSubItem>()
        // A date that cannot be parsed gives null, so that row's date label is null.
        val currentDate = DateUtils.iso8601ToCalendar(accrualBalances.currentBalanceDate)
        val projectionDate = DateUtils.iso8601ToCalendar(accrualBalances.projectionDate)

        val currentDateFormatted = currentDate?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)
        val projectionDateFormatted = projectionDate?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)

        accrualBalances.balances.forEach {
            // Only balances whose accrual type name equals the displayed leave type label are
            // kept. Each match adds five rows, so two matches give ten.
            if (it?.accrualType?.name != sectionModel.leaveType.textSecondary) return@forEach

            val total = "%.2f".format(it?.availableEntitledUnits)
            val current = "%.2f".format(it?.currentEntitledUnits)
            val projected = "%.2f".format(it?.projectedEntitledUnits)
            val leaveBefore = "%.2f".format(it?.unitsApprovedBefore)
            val leaveAfter = "%.2f".format(it?.unitsApprovedAfter)

            list.add(AccrualBalancesSubItem("Current", currentDateFormatted, current))
            list.add(AccrualBalancesSubItem("Projected", projectionDateFormatted, projected))
            list.add(AccrualBalancesSubItem("Leave Before", null, leaveBefore))
            list.add(AccrualBalancesSubItem("Leave After", null, leaveAfter))
            list.add(AccrualBalancesSubItem("Total", null, total))
        }

        accrualSection.update(list)
    }

    override fun showOnTheseDates(onTheseDates: List<OnTheseDates>) {
        // The section is cleared first; an empty list shows a single message header instead of
        // rows.
        onTheseDatesSection.clear()
        if (onTheseDates.isEmpty()) {
            onTheseDatesSection.add(HeaderItem("No team members are unavailable during this time"))
        } else {
            onTheseDatesSection.update(onTheseDates.map { OnTheseDatesItem(it) })
        }
    }

    override fun showLeaveHistory(leaveHistory: LeaveHistory) {
        // A new LeaveHistoryView wraps the history as one item; without a context the section is
        // left as it was.
        context?.let {
            val leaveHistoryView = LeaveHistoryView(it)
            leaveHistoryView.showLeaveHistory(leaveHistory)
            leaveHistoryView.hideTitle()
            leaveHistorySection.update(listOf(LeaveHistoryItem(leaveHistoryView)))
        }
    }

    override fun showStatus(status: ApprovalStatus, reason: String?) {
        binding.textApplicationStatus.setText(status.getDisplayName())
        // The reason row is visible whenever a reason is given, but its text is set only in the
        // rejected and withdrawn branch.
        binding.textApplicationStatusReason.visibility = if (reason != null) View.VISIBLE else View.GONE
        binding.layoutApplicationStatus.visibility = View.VISIBLE
        context?.let { c ->
            when (status) {
                // Each status group sets its own background colour and icon; other statuses keep
                // the current background and icon.
                ApprovalStatus.APPROVED, ApprovalStatus.PARTIALLY_APPROVED -> {
                    binding.layoutApplicationStatus.background = ContextCompat.getDrawable(c, R.color.ixtetia_green_1)
                    binding.imageApplicationStatus.setImageResource(R.drawable.ic_check_black_24dp)
                }
                ApprovalStatus.PENDING, ApprovalStatus.WAITING -> {
                    binding.layoutApplicationStatus.background = ContextCompat.getDrawable(c, R.color.colorPrimaryLight)
                    binding.imageApplicationStatus.setImageResource(R.drawable.ic_info_black_24dp)
                }
                ApprovalStatus.REJECTED, ApprovalStatus.WITHDRAWN -> {
                    binding.layoutApplicationStatus.background = ContextCompat.getDrawable(c, R.color.ixtetia_red_1)
                    binding.textApplicationStatusReason.text = "Reason: $reason"
                    binding.imageApplicationStatus.setImageResource(R.drawable.ic_clear_white_24dp)
                }
                else -> Unit
            }
        }
    }

    override fun showEarlierLeaveRejected(
        message: String,
        callback: DialogInterface.OnClickListener?,
    ) {
        // With a callback, an Approve/Cancel dialog lets the approver go ahead; without one, an
        // OK-only notice is shown. Neither can be dismissed by tapping outside.
        context?.let {
            callback?.let { onClickListener ->
                MaterialAlertDialogBuilder(it)
                    .setTitle("Overlapping Rejected Application")
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Approve", onClickListener)
                    .setNegativeButton("Cancel", null)
                    .show()
            } ?: MaterialAlertDialogBuilder(it)
                .setTitle("Earlier Leave Rejected")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .show()
        }
    }

    override fun showButtons(buttonFlags: List<ButtonFlags>) {
        // Returns when the view is gone, because binding would refer to a destroyed layout.
        this.view ?: return

        binding.buttonSubmit.visibility = if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_SUBMIT)) View.VISIBLE else View.GONE
        binding.buttonApprove.visibility = if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_APPROVE)) View.VISIBLE else View.GONE
        binding.buttonReject.visibility = if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_REJECT)) View.VISIBLE else View.GONE
        binding.buttonUpdate.visibility = if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_UPDATE)) View.VISIBLE else View.GONE
        if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_WITHDRAW)) {
            // When withdraw is the only action, the FAB is hidden so that only the withdraw button
            // remains.
            if (buttonFlags.size == 1) binding.fab.hide()
            binding.buttonWithdraw.visibility = View.VISIBLE
        } else {
            binding.buttonWithdraw.visibility = View.GONE
        }
        // Submit or update turns edit mode on; this method never turns it off.
        if (buttonFlags.contains(ButtonFlags.BUTTON_FLAG_SUBMIT) ||
            buttonFlags.contains(ButtonFlags.BUTTON_FLAG_UPDATE)) {
            toggleEditMode(true)
        }

        // Pixels are density times dp: at density 2.0 sixteenDp is 32 px and eightDp 16 px.
        val scale = context?.resources?.displayMetrics?.density
        // A null context leaves both values null, and the margins are not changed.
        val sixteenDp = scale?.let { (it * 16f).roundToInt() }
        val eightDp = scale?.let { (it * 8f).roundToInt() }
        (binding.fab.layoutParams as FrameLayout.LayoutParams).apply {
            if (buttonFlags.isNotEmpty()) {
                if (sixteenDp != null && eightDp != null) {
                    updateMargins(left = sixteenDp, top = sixteenDp, right = sixteenDp, bottom = eightDp)
                }
            } else
                if (sixteenDp != null) {
                    updateMargins(left = sixteenDp, top = sixteenDp, right = sixteenDp, bottom = sixteenDp)
                }
        }
    }

    private fun showRejectionReasonDialog(approverName: String, callback: MaterialDialog.InputCallback) {
        context?.also {
            val builder = MaterialDialog.Builder(it)
            builder.title("Reject Leave")
            builder.content("Please describe why this leave has been rejected. $approverName will receive this message.")
            builder.positiveText("Reject")
            builder.negativeText("Cancel")
            // Passing false for allowEmptyInput stops Reject from accepting an empty reason, and
            // the text goes to the given InputCallback.
            builder.input("Reason for rejection", null, false, callback)
            builder.show()
        }
    }

    override fun removeFragment() {
        // Pops the back stack only while visible and before state is saved; otherwise the call
        // does nothing.
        if (!isVisible) return

        if (!isStateSaved) parentFragmentManager.popBackStack()
    }

    override fun onNavigationIconPressed() {
        // In edit mode, leaving goes through checkForChanges so the presenter can prompt about
        // unsaved edits.
        if (isInEditMode) checkForChanges() else removeFragment()
    }

    override fun onBackPressed() {
        if (isInEditMode) checkForChanges() else removeFragment()
    }

    override fun onDrawerState(drawerState: DrawerState) {
        // Opening the drawer also triggers the unsaved-changes check.
        if (drawerState == DrawerState.OPENED) checkForChanges()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // month is 0-based as DatePicker reports it, and the same values go to toIso8601Simple.
        val calendar = Calendar.getInstance().apply {
            set(year, month, dayOfMonth)
        }
        when (view?.tag) {
            "Start Date" -> {
                sectionModel.leaveApplication.startDate = DateUtils.toIso8601Simple(year, month, dayOfMonth)
                sectionModel.startDate.apply {
                    textSecondary = calendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                    notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                }
                // Keeps start ≤ end. Picking 10 March as start while the end is 5 March moves the
                // end to 10 March; an empty end is also set to the start.
                val shouldSetEndAsStartDate = sectionModel.leaveApplication.endDate.isNullOrEmpty() ||
                        sectionModel.leaveApplication.endDate
                            ?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                            ?.toCalendar()
                            ?.before(calendar) == true
                if (shouldSetEndAsStartDate) {
                    sectionModel.leaveApplication.endDate = DateUtils.toIso8601Simple(year, month, dayOfMonth)
                    sectionModel.endDate.apply {
                        textSecondary = calendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                        notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                    }
                }
            }
            "End Date" -> {
                sectionModel.leaveApplication.endDate = DateUtils.toIso8601Simple(year, month, dayOfMonth)
                sectionModel.endDate.apply {
                    textSecondary = calendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                    notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                }
                // The mirror rule: picking an end earlier than the stored start, or with no start,
                // sets the start to that end date.
                val shouldSetStartAsEndDate = sectionModel.leaveApplication.startDate.isNullOrEmpty() ||
                        sectionModel.leaveApplication.startDate
                            ?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                            ?.toCalendar()
                            ?.after(calendar) == true
                if (shouldSetStartAsEndDate) {
                    sectionModel.leaveApplication.startDate = DateUtils.toIso8601Simple(year, month, dayOfMonth)
                    sectionModel.startDate.apply {
                        textSecondary = calendar.time.toStringWithFormat(DateFormat.DisplayDateFormat)
                        notifyChanged(LeaveApplicationItem.Payload.TEXT_SECONDARY)
                    }
                }
            }
        }

        // balances are only loaded once a leave type and an end date are known
        if (!sectionModel.leaveType.textSecondary.isNullOrEmpty() &&
            !sectionModel.leaveApplication.endDate.isNullOrEmpty() &&
            !sectionModel.leaveApplication.employeeId.isNullOrEmpty()
        ) {
            sectionModel.leaveApplication.endDate?.let { endDate ->
                presenter.loadAccrualBalances(sectionModel.leaveApplication.employeeId!!, endDate)
            }
        }

        // Every date change requests a new estimate, whether or not the other date moved.
        presenter.submitLeaveEstimate(sectionModel.leaveApplication)

        // Runs after both dates are final, so the partial days match the new range.
        sectionModel.updatePartialDays()
    }

    private fun checkNonNull(): Boolean {
        // All three arguments must be present for the presenter to be built.
        return leaveApplicationId != null &&
                employeeId != null &&
                organizationId != null
    }

    private fun startFilePicker() {
        // Accepts any file type; the presenter receives the content uri and the display filename.
        filePickerLauncher.launch(FileType.ALL) { uri: Uri, filename: String ->
            presenter.onAttachmentSelected(uri, filename)
        }
    }

    private fun showDownloading() {
        Toast.makeText(context, "Downloading attachment...", Toast.LENGTH_SHORT).show()
    }

    /**
     * getColumnIndex can return -1, and the lint check for that is suppressed here.
     */
    @SuppressLint("Range")
    internal fun openDownloadedAttachment(context: Context, downloadId: Long) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = downloadManager.query(query)
        // Opens the file only when the id is found, the status is successful and a local uri
        // exists; the cursor is closed either way.
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            val localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            val mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE))
            if (status == DownloadManager.STATUS_SUCCESSFUL && localUri != null) {
                openDownloadedAttachment(context, Uri.parse(localUri), mediaType)
            }
        }
        cursor.close()
    }

    private fun openDownloadedAttachment(
        context: Context,
        attachmentUri: Uri?,
        attachmentMimeType: String?
    ) {
        // Returns when there is no uri or the fragment is no longer added, so requireContext below
        // is not reached while detached.
        if (attachmentUri == null || !isAdded) return

        var uri: Uri = attachmentUri
        // file:// uris have to be shared through the FileProvider
        if ("file" == uri.scheme) {
            val file = File(uri.path ?: "")
            // The authority is applicationId plus ".provider"; it must match the provider declared
            // by the app. Other schemes are used as they are.
            uri = FileProvider.getUriForFile(context, buildConfig.applicationId + ".provider", file)
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, attachmentMimeType)
        // Grants read access to the uri for the viewer; OpenAttachmentFallback is passed in for
        // when launching fails.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        ResultLauncher.ActivityLauncher(requireContext()).launch(intent, OpenAttachmentFallback(requireContext()))
    }

    private fun initButtons(contentResolver: ContentResolver) {
        // Submit and update get the same ContentResolver, which the presenter uses with the
        // application.
        binding.buttonSubmit.setOnClickListener { onSubmitClick(this, contentResolver, it) }
        binding.buttonApprove.setOnClickListener { onApproveClick(this, it) }
        binding.buttonReject.setOnClickListener { onRejectClick(this, it) }
        binding.buttonUpdate.setOnClickListener { onUpdateClick(this, contentResolver, it) }
        binding.buttonWithdraw.setOnClickListener { onWithdrawClick(this, it) }
    }

    private fun onLeaveTypeClickListener(item: LeaveApplicationItem): View.OnClickListener {
        return View.OnClickListener {
            // Anchored at the item's icon; archived types are left out, and each item id is the
            // hash of leaveTypeId.
            val menu = PopupMenu(context, item.icon)
            leaveTypes.filter { entry -> entry.value.archived != true }
                .forEach { entry ->
                    entry.value.leaveTypeId?.let { leaveTypeId ->
                        menu.menu.add(0, leaveTypeId.hashCode(), 0, entry.value.name)
                    }
                }
            menu.setOnMenuItemClickListener { menuItem -> onLeaveTypeMenuClick(item, this@LeaveApplicationFragment, menuItem) }
            menu.show()
        }
    }

    private fun onLeaveReasonClickListener(item: LeaveApplicationItem): View.OnClickListener {
        return View.OnClickListener {
            // A type label must be present; an empty label still passes this null check.
            if (sectionModel.leaveType.textSecondary != null) {
                val menu = PopupMenu(context, item.icon)
                for (entry in leaveTypes.entries) {
                    // Reasons are collected from every type whose name matches the selected type's
                    // name, so types that share a name contribute together.
                    if (entry.value.name == leaveTypes[sectionModel.leaveApplication.leaveTypeId]?.name) {
                        entry.value.leaveReasons
                            ?.filter { reason -> reason?.archived != true }
                            ?.forEach { reason -> menu.menu.add(reason?.description) }
                    }
                }
                menu.setOnMenuItemClickListener { menuItem -> onLeaveReasonMenuClick(item, this@LeaveApplicationFragment, menuItem) }
                // With exactly one reason the menu is not shown, because picking the type already
                // chose it; with none a message appears.
                if (menu.menu.size() > 1) {
                    menu.show()
                } else if (menu.menu.size() == 0) {
                    showMessage("There are no leave reasons available for this leave type")
                }
            } else {
                showMessage("Please select a leave type first")
            }
        }
    }

    private fun onCalendarIconClickListener(item: LeaveApplicationItem): View.OnClickListener {
        return View.OnClickListener {
            context?.let { context ->
                var calendar = Calendar.getInstance()
                if (item.textPrimary == "Start Date" && !sectionModel.leaveApplication.startDate.isNullOrEmpty()) {
                    sectionModel.leaveApplication.startDate
                        ?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                        ?.toCalendar()
                        ?.let { calendar = it }
                }
                if (item.textPrimary == "End Date" && !sectionModel.leaveApplication.endDate.isNullOrEmpty()) {
                    sectionModel.leaveApplication.endDate
                        ?.parseDateUsingRegex(DateRegex.ServerDateRegex)
                        ?.toCalendar()
                        ?.let { calendar = it }
                }

                val datePickerDialog = DatePickerDialog(
                    context,
                    this@LeaveApplicationFragment,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
                // the tag tells onDateSet which date was picked
                datePickerDialog.datePicker.tag = item.textPrimary
                datePickerDialog.show()
            }
        }
    }

    private fun onPartialDaysClickListener(): View.OnClickListener {
        return View.OnClickListener {
            context?.let { context ->
                val calendar = DateUtils.Iso8601.toCalendarSimple(sectionModel.leaveApplication.startDate)
                // Requires a parseable start date; this calendar is also the cursor that walks
                // through the days below.
                if (sectionModel.leaveApplication.startDate == null || calendar == null) {
                    showMessage("Please select a start date")
                    return@let
                }

                val dialog = Dialog(context)
                val adapter = GroupAdapter<GroupieViewHolder>()
                val section = Section()
                val partialDaysItems = mutableListOf<PartialDaysItem>()
                adapter.add(section)

                // An empty or missing end date is passed through to totalDaysBetween unchanged.
                val totalDaysBetween = DateUtils.Iso8601.totalDaysBetween(
                    sectionModel.leaveApplication.startDate,
                    sectionModel.leaveApplication.endDate
                )
                // one item per day, reusing an existing part day for that date
                for (i in 0..totalDaysBetween) {
                    val partDay = sectionModel.leaveApplication.partDays?.firstOrNull { day ->
                        DateUtils.Iso8601.toCalendarSimple(day?.date)?.equals(calendar) == true
                    }
                    // A stored part day comes back switched on; other days start switched off at
                    // 00:00 to 00:00.
                    val partialDaysItem = if (partDay != null) {
                        PartialDaysItem(partDay, true, isInEditMode)
                    } else {
                        PartialDaysItem(
                            LeaveApplication.PartDay(
                                DateUtils.toIso8601Simple(
                                    calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH),
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                ),
                                "00:00:00",
                                "00:00:00"
                            ),
                            false,
                            isInEditMode
                        )
                    }
                    partialDaysItem.onStartTimeClickListener = View.OnClickListener { onStartTimeClick(context, partialDaysItem, it) }
                    // Works like onStartTimeClick but writes endTimeOfDay.
                    partialDaysItem.onEndTimeClickListener = (View.OnClickListener {
                        val timePickerDialog = TimePickerDialog(context, { _, hourOfDay, minute ->
                            val time = Calendar.getInstance().apply {
                                set(Calendar.HOUR_OF_DAY, hourOfDay)
                                set(Calendar.MINUTE, minute)
                            }.time
                            partialDaysItem.partDay.endTimeOfDay = time.toStringWithFormat(DateFormat.ServerTimeFormat)
                            partialDaysItem.notifyChanged(PartialDaysItem.Payload.MODEL)
                        }, 0, 0, false)
                        timePickerDialog.setTitle("End Time")
                        timePickerDialog.show()
                    })
                    partialDaysItems.add(partialDaysItem)
                    // Moves the cursor to the next day for the next row.
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                section.update(partialDaysItems)

                // requestWindowFeature must come before setContentView, or Android throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val binding = DialogPartialDaysBinding.inflate(LayoutInflater.from(context))
                dialog.setContentView(binding.root)
                // Save keeps only the checked rows through onPartialDaysSaved; Cancel throws away
                // the changes made in the dialog.
                binding.btnPositive.setOnClickListener { onPartialDaysSaved(dialog, this@LeaveApplicationFragment, partialDaysItems, it) }
                binding.btnNegative.setOnClickListener { dialog.dismiss() }
                binding.recyclerViewPartialDays.layoutManager = LinearLayoutManager(context)
                binding.recyclerViewPartialDays.adapter = adapter
                dialog.show()

                // Applied after show() so the window exists. The width is stretched to full screen
                // and the height wraps the list.
                val params = WindowManager.LayoutParams()
                dialog.window?.attributes?.let { attributes ->
                    params.copyFrom(attributes)
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                }
                dialog.window?.attributes = params
            }
        }
    }

    private fun onAttachmentItemClickListener(attachment: Attachment?): View.OnClickListener {
        return View.OnClickListener {
            // Downloads only when the attachment has both a fileId and a filename.
            if (attachment != null && !attachment.fileId.isNullOrEmpty() && !attachment.filename.isNullOrEmpty()) {
                downloadAttachment(attachment.fileId!!, attachment.filename!!)
            }
        }
    }

    private fun downloadAttachment(fileId: String, fileName: String) {
        val urlString = "${dataManager.urlBase}/api/attachments/$fileId"
        // Without permission it may ask for it and return, so the user has to tap again after
        // granting.
        if (!hasWritePermissions()) return

        try {
            showDownloading()
            val activity = activity
            if (activity != null && urlString.isNotBlank()) {
                val downloadRequest = DownloadManager.Request(Uri.parse(urlString)).apply {
                    // The auth token header lets DownloadManager's own request authenticate, and
                    // the file is saved under the public Downloads folder with its filename.
                    addRequestHeader("X-Auth-Token", dataManager.authToken)
                    setTitle(fileName)
                    setDescription("Downloading attachment..")
                    setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                }
                // The receiver is registered before enqueue so the completion broadcast is not
                // missed.
                receiver.register(IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                downloadManager.enqueue(downloadRequest)
            }
        } catch (e: IllegalStateException) {
            Toast.makeText(context, "Unable to download file", Toast.LENGTH_LONG).show()
        }
    }

    private fun checkForChanges() {
        context?.apply {
            // Writes the field values back first, so the presenter compares the current form with
            // the saved one.
            sectionModel.updateLeaveApplication()
            presenter.checkForChanges(LeaveApplicationChangesPrompt(this, this@LeaveApplicationFragment))
        }
    }

    private fun toggleEditAttachments(canEdit: Boolean) {
        if (canEdit) {
            // In edit mode the section stays visible even when empty, and its header gains an add
            // button.
            attachmentSection.setHideWhenEmpty(false)
            attachmentSection.setHeader(HeaderItem(
                "Attachments",
                true,
                false,
                R.drawable.ic_add_box_black_24dp,
                onAddAttachmentClickListener
            ))
        } else {
            attachmentSection.setHideWhenEmpty(true)
            attachmentSection.setHeader(HeaderItem("Attachments", true, false))
        }
        // Each row is told the new mode so its remove icon appears or hides.
        attachmentItems.forEach {
            it.canEdit = canEdit
            it.notifyChanged(LeaveApplicationAttachmentItem.Payload.CAN_EDIT)
        }
    }

    override fun toggleEditMode(enable: Boolean) {
        // The FAB is hidden while editing and shown otherwise.
        if (enable) binding.fab.hide() else binding.fab.show()

        sectionModel.toggleEditMode(enable)
        toggleEditAttachments(enable)
        isInEditMode = enable
        // While editing, back and drawer events are intercepted so checkForChanges can run.
        shouldOverrideOnBackPressed = enable
        shouldOverrideDrawerState = enable
    }

    private fun hasWritePermissions(): Boolean {
        val context = context ?: return false
        val activity = activity ?: return false
        // API levels above 29 skip the storage permission check.
        if (Build.VERSION.SDK_INT > 29 ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
            PackageManager.PERMISSION_GRANTED
        ) {
            return true
        }
        // Asks for the permission and reports false, so the current download is not started.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            REQUEST_PERMISSION
        )
        return false
    }

    /**
     * Used as the click listener of the attachments header's add button in edit mode.
     */
    private val onAddAttachmentClickListener = View.OnClickListener {
        startFilePicker()
    }
}
