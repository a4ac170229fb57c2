/*
 * Drives a leave application screen that either creates a new application or shows, edits,
 * withdraws, approves or rejects an existing one. onStart loads permissions first, then leave
 * types and leave history. Once leave types arrive, loadLeaveApplication either builds a blank
 * application or fetches the stored one. A fetched application in turn triggers accrual balances,
 * the leave estimate, overlapping items and the button set. Mutable fields such as permissions,
 * isInApprovalMode, canEdit, isNew and attachmentUris are shared between the load path and the
 * click handlers. Every request is held in compositeDisposable, which onStop clears.
 */
package com.zalnevan.fragments.leaveapplication

import android.content.ContentResolver
import android.content.DialogInterface
import android.net.Uri
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.FileType
import com.ixtetia.enums.Permission
import com.ixtetia.libraryextensions.toMultiPart
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Attachment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.LeaveEstimateRequestDto
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * An empty leaveApplicationId marks a new application; startInApprovalMode is the mode the screen
 * returns to on discardChanges.
 */
class LeaveApplicationPresenter(
    internal val view: LeaveApplicationContract.View,
    private val model: LeaveApplicationContract.Model,
    private val leaveApplicationId: String,
    private val organizationId: String,
    private val employeeId: String,
    private val startInApprovalMode: Boolean,
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val eventLogger: EventLogger,
    private val dataManager: DataManager
) : LeaveApplicationContract.Presenter {

    /**
     * Only set to true, when a fetched application is shown and the user holds SubmitTeamLeave or
     * SubmitLeave, and never set back to false here; initButtons reads it to offer update or
     * withdraw.
     */
    private var canEdit = false
    /**
     * Limits the automatic rejected-leave alert in showAlertIfEarlierLeaveRejected to one showing;
     * onApproveClicked shows its own dialog regardless of this flag.
     */
    private var earlierRejectMessageShown = false
    /**
     * Id of the current user's approval entry on the fetched application; while null,
     * submitApproval and onRejectClicked do nothing.
     */
    private var leaveApprovalId: String? = null
    private var leaveHistory: LeaveHistory? = null
    /**
     * Set to false by onFabClicked, set to true after a successful update, and reset to
     * startInApprovalMode by discardChanges.
     */
    private var isInApprovalMode = startInApprovalMode
    /**
     * Defaults to true so approve and reject buttons stay hidden until a fetched application shows
     * a Pending entry for the current user.
     */
    private var isApprovedByCurrentUser = true
    internal var isNew = leaveApplicationId.isEmpty()
    /**
     * Local files picked but not yet uploaded, as (uri, display filename); the filename is the key
     * for removal, and the list is cleared after a successful fetch and on discard.
     */
    internal val attachmentUris = arrayListOf<Pair<Uri, String>>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * Team unavailability and calendar entries overlapping the application's dates;
     * loadOverlappingItems rebuilds it and getExistingRejectedLeaveText searches it.
     */
    private val overlappingItems = arrayListOf<OnTheseDates>()
    /**
     * Stays an empty Permissions until loaded, and is reset to one if loading fails, so every
     * permission check fails until then.
     */
    private var permissions = Permissions()

    /**
     * Registers this presenter with the view as soon as it is built.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * Order matters: loadLeaveHistory and loadLeaveApplication both check permissions, so they
     * only start inside the loadPermissions callback. The shimmer is hidden only by
     * loadLeaveApplication.
     */
    override fun onStart() {
        view.showLoadingShimmer()
        loadPermissions {
            loadLeaveTypes()
            loadLeaveHistory()
        }
    }

    /**
     * Returns the first failed check in order, or null when the form may be sent. The non-null
     * assertion cannot fail because the first branch already returns on a null or empty
     * leaveTypeId. An attachment is required when the chosen reason's attachmentRequired is true
     * or null. Example: attachmentRequired null, no picked files and no stored attachments gives
     * the attachment message. If the type is not cached or the reason is not found, the chain
     * yields null, and the check passes.
     */
    private fun fieldVerificationError(application: LeaveApplication): String? = when {
        application.leaveTypeId.isNullOrEmpty() -> "Please select a leave type"
        application.leaveReasonId.isNullOrEmpty() -> "Please select a leave reason"
        application.startDate.isNullOrEmpty() -> "Please select a start date"
        model.cachedLeaveTypes[application.leaveTypeId!!]?.leaveReasons?.find {
            it?.leaveReasonId == application.leaveReasonId
        }?.let { it.attachmentRequired != false } == true && attachmentUris.isEmpty() &&
                application.attachments.isNullOrEmpty() ->
            "Attachment required for selected leave type"
        else -> null
    }

    /**
     * Without ViewTeamAvailability this returns a ready Error result instead of calling the model,
     * so the zip in loadOverlappingItems still completes and contributes no items.
     */
    private fun getEmployeeUnavailability(
        permissions: Permissions,
        application: LeaveApplication
    ): Single<NetworkStateHandler<List<OnTheseDates>>> =
        when {
            permissions.hasPermission(Permission.ViewTeamAvailability) ->
                model.loadEmployeeUnavailability(
                    organizationId, application.startDate.orEmpty(), application.endDate.orEmpty()
                )
            else -> Single.just(
                NetworkStateHandler.Error(
                    NetworkError(NetworkErrorTitle.FORBIDDEN, "Permission denied")
                )
            )
        }

    /**
     * Finds the first overlapping item from the same employee as the cached application whose
     * status is the literal "Rejected". Returns null when none matches. Otherwise it returns
     * "<employee name> has a rejected application", then the optional " (<type name>)", then the
     * date text.
     */
    private fun getExistingRejectedLeaveText(): String? {
        val rejectedLeave =
            overlappingItems.find {
                it.leaveApplication?.employeeId ==
                        model.cachedLeaveApplication?.employeeId &&
                        it.leaveApplication?.status == "Rejected"
            }
        // Generic wording kept when either date is missing or blank, or when parsing throws.
        var leaveDateText = " in this date range"
        var leaveTypeText = ""
        rejectedLeave?.leaveApplication?.let {
            try {
                val startDate = it.startDate
                    ?.takeIf(String::isNeitherNullNorBlank)
                    ?.let { date -> date.parseDateUsingRegex(DateRegex.ServerDateRegex) }
                val endDate = it.endDate
                    ?.takeIf(String::isNeitherNullNorBlank)
                    ?.let { date -> date.parseDateUsingRegex(DateRegex.ServerDateRegex) }
                // The formatted dates have any dots removed, such as those some locales add after
                // an abbreviated month.
                val dateFormat =
                    SimpleDateFormat("d MMM yyyy", Locale.getDefault())
                leaveDateText =
                    when {
                        // Equal start and end dates give " on <date>"; different dates give " from
                        // <start> to <end>".
                        endDate != null && startDate != null &&
                                startDate.compareTo(endDate) == 0 ->
                            " on ${dateFormat.format(startDate).replace(".", "")}"
                        endDate != null && startDate != null ->
                            " from ${dateFormat.format(startDate).replace(".", "")} to " +
                                    dateFormat.format(endDate).replace(".", "")
                        else -> leaveDateText
                    }
            } catch (e: Exception) {
                // Dates that cannot be parsed keep the generic date range text
            }
            // Stays empty when the rejected leave's type is not in the cached leave types.
            leaveTypeText = model.cachedLeaveTypes[it.leaveTypeId]?.name?.let { leaveTypeName ->
                " ($leaveTypeName)"
            } ?: ""
        }
        return rejectedLeave?.leaveApplication?.let {
            "${model.cachedLeaveApplication?.employeeName} has a rejected application" +
                    leaveTypeText + leaveDateText
        }
    }

    /**
     * Calls the model only with ViewTeamCalendar and a non-null leaveApplicationId; either gap
     * yields an Error result that the zip treats as an empty list.
     */
    private fun getLeaveCalendar(
        permissions: Permissions,
        application: LeaveApplication
    ): Single<NetworkStateHandler<List<LeaveApplication>>> =
        when {
            permissions.hasPermission(Permission.ViewTeamCalendar) -> {
                when {
                    application.leaveApplicationId != null -> model.loadLeaveCalendar(
                        organizationId, requireNotNull(application.leaveApplicationId),
                        application.startDate.orEmpty(), application.endDate.orEmpty()
                    )
                    else -> Single.just(
                        NetworkStateHandler.Error(
                            NetworkError(
                                NetworkErrorTitle.BAD_REQUEST, "Missing leave application id"
                            )
                        )
                    )
                }
            }
            else -> Single.just(
                NetworkStateHandler.Error(
                    NetworkError(NetworkErrorTitle.FORBIDDEN, "Permission denied")
                )
            )
        }

    /**
     * Used as the display name of calendar entries whose leave type is not cached.
     */
    private fun getLeaveTypeName(application: LeaveApplication) =
        model.cachedLeaveTypes[application.leaveTypeId]?.name ?: "Unavailable"

    /**
     * Branch order sets priority. Approval mode wins even for new or editable applications, and
     * there it offers approve and reject only when the current user's entry is Pending. Otherwise
     * a new application gets submit. An editable one gets withdraw and update while pending, or
     * only withdraw when approved or partially approved. Rejected or withdrawn applications get
     * nothing. The list goes to the view even when empty, which leaves no buttons.
     */
    private fun initButtons() {
        val flags = ArrayList<LeaveApplicationContract.ButtonFlags>()
        when {
            // Tick/Cross
            isInApprovalMode -> {
                if (!isApprovedByCurrentUser) {
                    flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_APPROVE)
                    flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_REJECT)
                }
            }
            // Submit button
            isNew -> flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_SUBMIT)
            // Update button and pending -> withdraw button
            // Approved -> withdraw
            canEdit -> when {
                model.cachedLeaveApplication?.status == ApprovalStatus.PENDING.value -> {
                    flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_WITHDRAW)
                    flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_UPDATE)
                }
                model.cachedLeaveApplication?.status == ApprovalStatus.APPROVED.value ||
                        model.cachedLeaveApplication?.status ==
                        ApprovalStatus.PARTIALLY_APPROVED.value -> {
                    flags.add(LeaveApplicationContract.ButtonFlags.BUTTON_FLAG_WITHDRAW)
                }
            }
        }
        view.showButtons(flags)
    }

    /**
     * A new application is built locally and needs no request; an existing one is fetched, and its
     * result drives the rest of the screen.
     */
    private fun loadLeaveApplication() {
        when {
            isNew -> {
                val leaveApplication = LeaveApplication(
                    leaveApplicationId = leaveApplicationId,
                    employeeId = employeeId,
                    organizationId = organizationId
                )
                // A clone is kept as the server baseline that checkForChanges compares against, so
                // it is a separate object from the one handed to the view.
                model.serverLeaveApplication = leaveApplication.clone()
                view.showLeaveApplication(leaveApplication)
                initButtons()
                view.hideLoadingShimmer()
            }
            else -> compositeDisposable.add(
                model.loadLeaveApplication(leaveApplicationId)
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                // Approval entries that belong to the logged-in user
                                val currentApprover =
                                    networkState.data.approvals
                                        ?.filter {
                                            // Entries are matched on approverUserId against the
                                            // logged-in user's nameId.
                                            it?.approverUserId ==
                                                    dataManager.user.nameId
                                        }
                                        .orEmpty()
                                // Only the first matching entry counts. Example: a single matching
                                // entry with status "Pending" gives false, so approve and reject
                                // appear in approval mode. No matching entry gives true.
                                isApprovedByCurrentUser = currentApprover.isEmpty() ||
                                        currentApprover[0]?.status != "Pending"
                                leaveApprovalId = currentApprover.getOrNull(0)?.leaveApprovalId
                                // Approval fields above and the clearing of attachmentUris below
                                // still run when the view is inactive; everything inside this
                                // block is skipped.
                                if (view.isActive()) {
                                    parseStatus(networkState.data)
                                    // Balances are projected to the application's end date and are
                                    // requested only when both the employee id and end date are
                                    // present.
                                    if (networkState.data.employeeId.isNullOrEmpty().not()) {
                                        networkState.data.endDate?.let { endDate ->
                                            loadAccrualBalances(
                                                employeeId = requireNotNull(networkState.data.employeeId),
                                                projectedEndDate = endDate
                                            )
                                        }
                                    }
                                    // Re-requests the estimate for the fetched dates;
                                    // submitLeaveEstimate clears the shown estimate first.
                                    submitLeaveEstimate(networkState.data)
                                    if (permissions.hasPermission(Permission.SubmitTeamLeave) ||
                                        permissions.hasPermission(Permission.SubmitLeave)) {
                                        canEdit = true
                                    }
                                    // Finds the type by id so its name can filter the leave
                                    // history; if the history request has not finished yet,
                                    // onLeaveTypeSelected does nothing.
                                    val leaveType = model.cachedLeaveTypes.values.find {
                                        it.leaveTypeId == networkState.data.leaveTypeId
                                    }
                                    leaveType?.name?.let(::onLeaveTypeSelected)
                                    // Refreshes the baseline used by checkForChanges after every
                                    // fetch, including the reload after an update.
                                    model.serverLeaveApplication = networkState.data.clone()
                                    view.showLeaveApplication(networkState.data)
                                    initButtons()
                                    // Runs after initButtons and needs the permissions loaded in
                                    // onStart to decide which overlap sources to call.
                                    loadOverlappingItems(networkState.data)
                                    view.showApprovers(networkState.data.approvals.orEmpty())
                                    view.hideLoadingShimmer()
                                }
                                // Once the stored application is reloaded, pending local files are
                                // no longer tracked, including after the update that uploaded
                                // them.
                                attachmentUris.clear()
                            }
                            is NetworkStateHandler.Error ->
                                view.showNetworkError(networkState.error)
                        }
                    }
            )
        }
    }

    /**
     * Skipped without ViewEmployeeLeaveBalances, leaving leaveHistory null. The result is only
     * stored, for onLeaveTypeSelected to filter later. This runs alongside loadLeaveTypes, so it
     * may finish before or after the application loads.
     */
    private fun loadLeaveHistory() {
        if (!permissions.hasPermission(Permission.ViewEmployeeLeaveBalances)) {
            return
        }
        compositeDisposable.add(
            model.loadLeaveHistory(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Success -> {
                            leaveHistory = networkState.data
                        }
                        is NetworkStateHandler.Error ->
                            view.showNetworkError(networkState.error)
                    }
                }
        )
    }

    /**
     * Loading the application waits for leave types so that names, reasons and attachment rules
     * can be looked up in model.cachedLeaveTypes.
     */
    private fun loadLeaveTypes() {
        compositeDisposable.add(
            model.loadLeaveTypes(organizationId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Success -> {
                            if (view.isActive()) {
                                // Hands the view model.cachedLeaveTypes rather than the response
                                // payload.
                                view.setLeaveTypes(model.cachedLeaveTypes)
                                loadLeaveApplication()
                            }
                        }
                        is NetworkStateHandler.Error -> view.showNetworkError(networkState.error)
                    }
                }
        )
    }

    /**
     * Needs an application with non-blank start and end dates; otherwise the previous list stays
     * and the view is not updated. Both sources are fetched together, and zip waits for both. A
     * failed or forbidden source contributes nothing through getOrNull.
     */
    private fun loadOverlappingItems(leaveApplication: LeaveApplication?) {
        if (leaveApplication != null &&
            leaveApplication.startDate.isNeitherNullNorBlank &&
            leaveApplication.endDate.isNeitherNullNorBlank) {
            overlappingItems.clear()
            val leaveCalendar = getLeaveCalendar(permissions, leaveApplication)
            val unavailability = getEmployeeUnavailability(permissions, leaveApplication)
            compositeDisposable.add(
                Single.zip(
                    leaveCalendar,
                    unavailability,
                    { leaveCalendarResult, employeeUnavailabilityResult ->
                        overlappingItems.addAll(employeeUnavailabilityResult.getOrNull().orEmpty())
                        overlappingItems.addAll(
                            leaveCalendarResult.getOrNull()?.map {
                                OnTheseDates(it, getLeaveTypeName(it))
                            }.orEmpty()
                        )
                    }
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(defaultErrorHandler()) {
                        // Compares the date strings lexicographically: by startDate, and on equal
                        // startDate by endDate. A first item with a null date compares as -1,
                        // placing it before the other item.
                        overlappingItems.sortWith(Comparator { firstDate, secondDate ->
                            if (firstDate?.startDate == secondDate?.startDate) {
                                firstDate?.endDate?.compareTo(secondDate?.endDate.orEmpty()) ?: -1
                            } else {
                                firstDate?.startDate?.compareTo(secondDate?.startDate.orEmpty())
                                    ?: -1
                            }
                        })
                        // Runs after the list is complete because the rejected-leave text is built
                        // from overlappingItems.
                        showAlertIfEarlierLeaveRejected()
                        view.showOnTheseDates(overlappingItems)
                    }
            )
        }
    }

    /**
     * No schedulers are set here, so the callback runs on whatever thread the model's Single emits
     * on. A failure shows the error but still resets permissions to the empty default and runs
     * block, so the screen keeps loading with no permissions.
     */
    private fun loadPermissions(block: () -> Unit) {
        compositeDisposable.add(
            model.loadEmployeePermissions(employeeId)
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    permissions = networkState.getOrNull() ?: Permissions()
                    if (networkState is NetworkStateHandler.Error) {
                        view.showNetworkError(networkState.error)
                    }
                    block()
                }
        )
    }

    /**
     * Existing applications show their stored attachments plus the pending local files. Pending
     * files get a fresh random fileId on every call, so their ids differ between refreshes.
     */
    private fun parseAttachments() {
        val attachments = arrayListOf<Attachment>()
        if (isNew.not()) {
            model.cachedLeaveApplication?.attachments?.let { attachments.addAll(it.filterNotNull()) }
        }
        attachmentUris.forEach {
            attachments.add(Attachment(filename = it.second, fileId = UUID.randomUUID().toString()))
        }
        view.showAttachments(attachments)
    }

    /**
     * Any status not matched, including null, is shown as PENDING.
     */
    private fun parseStatus(application: LeaveApplication) {
        val status = when (application.status) {
            ApprovalStatus.APPROVED.value -> ApprovalStatus.APPROVED
            ApprovalStatus.REJECTED.value -> ApprovalStatus.REJECTED
            ApprovalStatus.WITHDRAWN.value -> ApprovalStatus.WITHDRAWN
            ApprovalStatus.PARTIALLY_APPROVED.value -> ApprovalStatus.PARTIALLY_APPROVED
            else -> ApprovalStatus.PENDING
        }
        var reason: String? = null
        // Only a rejection carries a reason: that of the first rejected approval with a non-empty
        // reason, or null if none has one.
        if (status == ApprovalStatus.REJECTED) {
            reason = application.approvals?.find {
                it?.status == ApprovalStatus.REJECTED.value && it.reason.isNullOrEmpty().not()
            }?.reason
        }
        view.showStatus(status, reason)
    }

    /**
     * All four must hold: the alert has not been shown, the approval entry whose
     * approverEmployeeId equals the current organisation's employee id is Pending, the screen is
     * in approval mode, and a rejected overlapping application exists.
     */
    private fun shouldShowRejectDialog() = earlierRejectMessageShown.not() &&
            model.cachedLeaveApplication?.approvals?.find {
            it?.approverEmployeeId == dataManager.currentOrg.employeeId
        }?.status == ApprovalStatus.PENDING.value &&
            isInApprovalMode && getExistingRejectedLeaveText().isNeitherNullNorBlank

    private fun showAlertIfEarlierLeaveRejected() {
        if (shouldShowRejectDialog()) {
            eventLogger.leavePreviouslyRejected()
            // The text is rebuilt here; the flag is set only if it is non-null, so a missed build
            // leaves the alert eligible next time.
            getExistingRejectedLeaveText()?.let {
                earlierRejectMessageShown = true
                view.showEarlierLeaveRejected(it, null)
            }
        }
    }

    /**
     * Approves with an empty reason using the stored leaveApprovalId; on success, the badge drops
     * by one, the fragment closes and the event is logged, all only while the view is active.
     */
    private fun submitApproval() {
        leaveApprovalId?.let {
            compositeDisposable.add(
                model.submitApproval(
                    organizationId, it, ApprovalDto(ApprovalStatus.APPROVED.value, "")
                )
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                if (view.isActive()) {
                                    view.showSuccessMessage("Leave approved")
                                    view.incrementApprovalsBadge(-1)
                                    view.removeFragment()
                                    eventLogger.leaveApproved()
                                }
                            }
                            is NetworkStateHandler.Error ->
                                view.showNetworkError(networkState.error)
                        }
                    }
            )
        }
    }

    /**
     * The submit event is logged even when the view is no longer active; only the message and
     * closing depend on it.
     */
    private fun submitLeaveApplication(application: LeaveApplication) {
        compositeDisposable.add(
            model.submitLeaveApplication(application)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Success -> {
                            eventLogger.leaveSubmitted()
                            if (view.isActive()) {
                                view.showMessage("Application submitted")
                                view.removeFragment()
                            }
                        }
                        is NetworkStateHandler.Error -> view.showNetworkError(networkState.error)
                    }
                }
        )
    }

    /**
     * Does nothing when the application has no id. On success, it returns to approval mode and
     * refetches, which rebuilds the buttons, baseline and overlaps, and clears pending files.
     */
    private fun updateLeaveApplication(application: LeaveApplication) {
        application.leaveApplicationId?.let {
            compositeDisposable.add(
                model.updateLeaveApplication(it, application)
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                eventLogger.leaveUpdated()
                                if (view.isActive()) {
                                    isInApprovalMode = true
                                    loadLeaveApplication()
                                }
                            }
                            is NetworkStateHandler.Error -> {
                                view.showNetworkError(networkState.error)
                            }
                        }
                    }
            )
        }
    }

    /**
     * New applications upload the picked files and replace application.attachments with the
     * returned list before submitting. Existing ones upload against leaveApplicationId and append
     * each returned attachment. Example: stored [a] plus returned [b, c] gives [a, b, c]. In both
     * branches, a failed upload shows the error and still sends the application without the new
     * files.
     */
    private fun uploadAttachments(
        application: LeaveApplication,
        contentResolver: ContentResolver
    ) {
        when {
            isNew -> compositeDisposable.add(
                model.uploadAttachments(
                    attachmentUris.toMultiPart(contentResolver, FileType.ALL)
                )
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                eventLogger.leaveAttachmentsUploadedForNewLeave()
                                application.attachments = networkState.data.toMutableList()
                                submitLeaveApplication(application)
                            }
                            is NetworkStateHandler.Error -> {
                                // Attachment failed to upload. Upload request without them.
                                view.showNetworkError(networkState.error)
                                submitLeaveApplication(application)
                            }
                        }
                    }
            )
            else -> compositeDisposable.add(
                model.uploadExistingLeaveAttachments(
                    leaveApplicationId,
                    attachmentUris.toMultiPart(contentResolver, FileType.ALL)
                )
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                eventLogger.leaveAttachmentsUploadedForExistingLeave()
                                networkState.data.forEach {
                                    application.attachments = application.attachments.orEmpty().plus(it)
                                }
                                updateLeaveApplication(application)
                            }
                            is NetworkStateHandler.Error -> {
                                // Attachment failed to upload. Upload update request without it.
                                view.showNetworkError(networkState.error)
                                updateLeaveApplication(application)
                            }
                        }
                    }
            )
        }
    }

    /**
     * The withdraw request uses dataManager.employeeId, not the employeeId passed to this
     * presenter.
     */
    private fun withdrawLeaveApplication() {
        compositeDisposable.add(
            model.withdrawLeaveApplication(dataManager.employeeId, leaveApplicationId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Success -> {
                            eventLogger.leaveWithdrawn()
                            if (view.isActive()) {
                                view.showSuccessMessage("Application withdrawn")
                                view.removeFragment()
                            }
                        }
                        is NetworkStateHandler.Error -> view.showNetworkError(networkState.error)
                    }
                }
        )
    }


    /**
     * Wraps the caller's handler: cancel is passed through, and discarding drops pending files. It
     * closes a new application's screen directly and otherwise defers to the caller. An existing
     * application with no pending files is compared with the server baseline through
     * checkForUpdates. A new application, or any pending file, always shows the prompt.
     */
    override fun checkForChanges(networkPromptHandler: NetworkPromptHandler) {
        object : NetworkPromptHandler(networkPromptHandler.context) {
            override fun cancelAction() {
                networkPromptHandler.cancelAction()
            }

            override fun discardOrNoChanges(fromCancel: Boolean) {
                attachmentUris.clear()
                when {
                    isNew -> view.removeFragment()
                    else -> networkPromptHandler.discardOrNoChanges(fromCancel)
                }
            }
        }.apply {
            when {
                isNew.not() && attachmentUris.isEmpty() ->
                    checkForUpdates(
                        model.cachedLeaveApplication,
                        model.serverLeaveApplication,
                        networkPromptHandler
                    )
                else -> showPrompt()
            }
        }
    }

    /**
     * Restores the starting mode and reloads, which for an existing application refetches it and
     * clears pending files.
     */
    override fun discardChanges() {
        isInApprovalMode = startInApprovalMode
        loadLeaveApplication()
        view.toggleEditMode(enable = false)
    }

    /**
     * Skipped entirely without ViewEmployeeLeaveBalances.
     */
    override fun loadAccrualBalances(employeeId: String, projectedEndDate: String) {
        if (permissions.hasPermission(Permission.ViewEmployeeLeaveBalances).not()) {
            return
        }
        compositeDisposable.add(
            model.loadAccrualBalances(employeeId, projectedEndDate)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(defaultErrorHandler()) { networkState ->
                    when (networkState) {
                        is NetworkStateHandler.Success -> {
                            if (view.isActive()) {
                                view.showAccrualBalances(networkState.data)
                            }
                        }
                        is NetworkStateHandler.Error -> {
                            view.showNetworkError(networkState.error)
                        }
                    }
                }
        )
    }

    /**
     * When a rejected overlapping application exists, approval waits for the dialog's button;
     * otherwise it is sent at once. The text is built twice, and the elvis branch approves
     * directly if the second build is null.
     */
    override fun onApproveClicked() {
        if (getExistingRejectedLeaveText().isNeitherNullNorBlank) {
            getExistingRejectedLeaveText()?.let {
                view.showEarlierLeaveRejected(it, DialogInterface.OnClickListener { _, _ -> submitApproval() })
            } ?: submitApproval()
        } else {
            submitApproval()
        }
    }

    /**
     * Removes the first attachment with this filename from the cached application's stored list,
     * and the first pending file with the same name, then redraws the list. List minus drops only
     * the first equal element, so duplicate filenames need repeated removals.
     */
    override fun onAttachmentRemoved(filename: String?) {
        model.cachedLeaveApplication?.let {
            it.attachments?.find { attachment ->
                attachment?.filename == filename
            }?.let { attachment ->
                it.attachments = it.attachments?.minus(attachment)
            }
        }
        attachmentUris.find { attachment -> attachment.second == filename }?.let {
            attachmentUris.remove(it)
        }
        parseAttachments()
    }

    /**
     * Duplicates are not checked, so the same file can be queued twice.
     */
    override fun onAttachmentSelected(uri: Uri, filename: String) {
        attachmentUris.add(Pair(uri, filename))
        parseAttachments()
    }

    /**
     * Leaving approval mode lets initButtons fall through to the submit, update or withdraw
     * choices.
     */
    override fun onFabClicked() {
        isInApprovalMode = false
        initButtons()
    }

    /**
     * Shows a copy of the cached history narrowed to per-day rows and the one leave type whose
     * name matches. An unknown name yields empty lists, and nothing is shown until the history has
     * loaded.
     */
    override fun onLeaveTypeSelected(leaveType: String) {
        leaveHistory?.let { leaveHistory ->
            view.showLeaveHistory(
                leaveHistory.copy(
                    perDayData = leaveHistory.perDayData?.filter {
                        it?.leaveType == leaveType
                    },
                    leaveTypes = listOfNotNull(leaveHistory.leaveTypes?.find { it?.name == leaveType })
                )
            )
        }
    }

    /**
     * Sends a rejection with the given reason for the stored approval id; success handling mirrors
     * submitApproval.
     */
    override fun onRejectClicked(reason: String) {
        leaveApprovalId?.let {
            compositeDisposable.add(
                model.submitApproval(
                    organizationId, it,
                    ApprovalDto(ApprovalStatus.REJECTED.value, reason)
                )
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                if (view.isActive()) {
                                    view.showSuccessMessage("Leave rejected")
                                    view.incrementApprovalsBadge(-1)
                                    view.removeFragment()
                                    eventLogger.leaveRejected()
                                }
                            }
                            is NetworkStateHandler.Error ->
                                view.showNetworkError(networkState.error)
                        }
                    }
            )
        }
    }

    /**
     * clear disposes the running requests but keeps the container usable, so a later onStart can
     * add new ones.
     */
    override fun onStop() {
        compositeDisposable.clear()
    }

    /**
     * Validation errors only show a message and leave edit mode on. Otherwise, edit mode is turned
     * off, and pending files are uploaded before submitting, since uploadAttachments chains into
     * submitLeaveApplication for new applications.
     */
    override fun onSubmitClicked(application: LeaveApplication, contentResolver: ContentResolver) {
        fieldVerificationError(application)?.let { errorMessage ->
            view.showMessage(errorMessage)
        } ?: run {
            view.toggleEditMode(enable = false)
            if (attachmentUris.isEmpty()) {
                submitLeaveApplication(application)
            } else {
                uploadAttachments(application, contentResolver)
            }
        }
    }

    /**
     * Same flow as submit; for an existing application, uploadAttachments chains into
     * updateLeaveApplication.
     */
    override fun onUpdateClicked(application: LeaveApplication, contentResolver: ContentResolver) {
        fieldVerificationError(application)?.let { errorMessage ->
            view.showMessage(errorMessage)
        } ?: run {
            view.toggleEditMode(enable = false)
            if (attachmentUris.isEmpty()) {
                updateLeaveApplication(application)
            } else {
                uploadAttachments(application, contentResolver)
            }
        }
    }

    override fun onViewCreated() = Unit

    override fun onWithdrawClicked() {
        withdrawLeaveApplication()
    }

    /**
     * The previous estimate is cleared first, so a stale figure is never shown while a new one
     * loads or when fields are missing. Only null is rejected here, so empty strings still trigger
     * a request. The employeeId passed to this presenter is sent alongside the application's own
     * employeeId in the request body.
     */
    override fun submitLeaveEstimate(leaveApplication: LeaveApplication) {
        view.showLeaveEstimate(null)
        if (leaveApplication.leaveTypeId != null &&
            leaveApplication.leaveReasonId != null &&
            leaveApplication.startDate != null &&
            leaveApplication.endDate != null) {
            compositeDisposable.add(
                model.submitLeaveEstimate(
                    employeeId = employeeId,
                    leaveEstimateRequest = LeaveEstimateRequestDto(
                        leaveApplicationId = leaveApplication.leaveApplicationId,
                        employeeId = leaveApplication.employeeId,
                        organizationId = leaveApplication.organizationId,
                        startDate = leaveApplication.startDate,
                        endDate = leaveApplication.endDate,
                        leaveTypeId = leaveApplication.leaveTypeId,
                        leaveReasonId = leaveApplication.leaveReasonId,
                        partDays = leaveApplication.partDays
                    )
                ).subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(defaultErrorHandler()) { networkState ->
                        when (networkState) {
                            is NetworkStateHandler.Success -> {
                                if (view.isActive()) {
                                    view.showLeaveEstimate(networkState.data)
                                }
                            }
                            is NetworkStateHandler.Error -> {
                                view.showNetworkError(networkState.error)
                            }
                        }
                    }
            )
        }
    }

}
