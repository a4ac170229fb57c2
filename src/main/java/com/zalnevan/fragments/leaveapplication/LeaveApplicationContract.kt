/*
 * Defines the view, presenter and model roles of the leave application screen, and the flags that
 * choose which action buttons appear. Every model call returns an RxJava Single that emits a
 * NetworkStateHandler wrapped around its result. The view methods take the same result types, so
 * results can pass from the model to the view through the presenter. The model also holds the
 * screen's shared state: leave types by key and two copies of the application, one named for the
 * server and one cached.
 */
package com.zalnevan.fragments.leaveapplication

import android.content.ContentResolver
import android.content.DialogInterface
import android.net.Uri

import okhttp3.MultipartBody

import com.ixtetia.base.classes.BasePresenter
import com.ixtetia.base.classes.BaseView
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.models.Attachment
import com.ixtetia.models.EmployeeAccrualBalances
import com.ixtetia.models.LeaveApplication
import com.ixtetia.models.LeaveApproval
import com.ixtetia.models.LeaveEstimate
import com.ixtetia.models.LeaveHistory
import com.ixtetia.models.LeaveType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.ApprovalDto
import com.ixtetia.models.dtos.LeaveEstimateRequestDto

import io.reactivex.Single

interface LeaveApplicationContract {

    /**
     * These are passed as a list to showButtons, so any mix of the five actions can be shown at
     * once, and each action has a matching on...Clicked method in Presenter.
     */
    enum class ButtonFlags {
        BUTTON_FLAG_APPROVE,
        BUTTON_FLAG_REJECT,
        BUTTON_FLAG_SUBMIT,
        BUTTON_FLAG_WITHDRAW,
        BUTTON_FLAG_UPDATE,
    }



    /**
     * These methods render state; most take the same model types that the Model calls emit, such
     * as leave history, accrual balances and estimates.
     */
    interface View: BaseView<Presenter> {
        fun setLeaveTypes(leaveTypes: Map<String, LeaveType>)
        fun hideLoadingShimmer()
        fun showLoadingShimmer()
        fun showLeaveApplication(application: LeaveApplication)
        fun isActive(): Boolean
        fun toggleEditMode(enable: Boolean)
        fun showNetworkError(networkError: NetworkError)
        /**
         * The listener is nullable, so the dialog can be shown with nothing run when it is
         * answered.
         */
        fun showEarlierLeaveRejected(message: String, callback: DialogInterface.OnClickListener?)
        fun showApprovers(approvers: List<LeaveApplication.Approval?>)
        fun showLeaveEstimate(leaveEstimate: LeaveEstimate?)
        fun showLeaveHistory(leaveHistory: LeaveHistory)
        fun showAccrualBalances(accrualBalances: EmployeeAccrualBalances)
        fun showStatus(status: ApprovalStatus, reason: String?)
        fun showSuccessMessage(message: String)
        fun removeFragment()
        fun showOnTheseDates(onTheseDates: List<OnTheseDates>)
        /**
         * The amount may be negative; IncrementApprovalsBadgeUpdate in this package adds such an
         * amount to a pending count and clamps the result at zero.
         */
        fun incrementApprovalsBadge(amount: Int)
        fun showAttachments(attachments: List<Attachment?>)
        fun showButtons(buttonFlags: List<ButtonFlags>)
    }

    /**
     * These handle user actions from the view, one per button flag, plus leave type selection,
     * attachments, estimates and change checks.
     */
    interface Presenter: BasePresenter {
        /**
         * Submit and update also take a ContentResolver, the Android type used to open content
         * Uris such as those passed to onAttachmentSelected.
         */
        fun onSubmitClicked(application: LeaveApplication, contentResolver: ContentResolver)
        fun onUpdateClicked(application: LeaveApplication, contentResolver: ContentResolver)
        fun onFabClicked()
        fun onLeaveTypeSelected(leaveType: String)
        fun loadAccrualBalances(employeeId: String, projectedEndDate: String)
        fun submitLeaveEstimate(leaveApplication: LeaveApplication)
        /**
         * This takes a NetworkPromptHandler such as LeaveApplicationChangesPrompt, whose
         * discardOrNoChanges calls back into discardChanges when there were changes, or removes
         * the fragment when there were none.
         */
        fun checkForChanges(networkPromptHandler: NetworkPromptHandler)
        fun discardChanges()
        fun onApproveClicked()
        /**
         * The reason defaults to an empty string, so a rejection can be sent without one.
         */
        fun onRejectClicked(reason: String = "")
        fun onWithdrawClicked()
        fun onAttachmentSelected(uri: Uri, filename: String)
        /**
         * The filename is nullable, matching attachments that may carry no name.
         */
        fun onAttachmentRemoved(filename: String?)
    }

    interface Model {
        /**
         * LinkedHashMap keeps insertion order, so the leave types passed on to setLeaveTypes can
         * keep the order in which they were added.
         */
        var cachedLeaveTypes: LinkedHashMap<String, LeaveType>
        /**
         * Two copies of one application, one named for the server state and one cached; both are
         * nullable and start unset in any implementation that does not load them.
         */
        var serverLeaveApplication: LeaveApplication?
        var cachedLeaveApplication: LeaveApplication?

        fun uploadAttachments(parts: List<MultipartBody.Part>): Single<NetworkStateHandler<List<Attachment>>>
        fun updateLeaveApplication(leaveApplicationId: String, leaveApplication: LeaveApplication): Single<NetworkStateHandler<LeaveApplication>>
        fun withdrawLeaveApplication(leaveApplicationId: String, employeeId: String): Single<NetworkStateHandler<LeaveApplication>>
        fun loadLeaveTypes(employeeId: String): Single<NetworkStateHandler<List<LeaveType>>>
        fun submitLeaveApplication(leaveApplication: LeaveApplication): Single<NetworkStateHandler<LeaveApplication>>
        /**
         * Unlike uploadAttachments, this call targets an application that already has an id and
         * sends the parts under it.
         */
        fun uploadExistingLeaveAttachments(
            leaveApplicationId: String,
            attachments: List<MultipartBody.Part>
        ): Single<NetworkStateHandler<List<Attachment>>>
        fun loadEmployeeUnavailability(employeeId: String, startDate: String, endDate: String): Single<NetworkStateHandler<List<OnTheseDates>>>
        fun loadAccrualBalances(employeeId: String, projectedEndDate: String): Single<NetworkStateHandler<EmployeeAccrualBalances>>
        fun submitLeaveEstimate(employeeId: String, leaveEstimateRequest: LeaveEstimateRequestDto): Single<NetworkStateHandler<LeaveEstimate>>
        fun loadEmployeePermissions(employeeId: String): Single<NetworkStateHandler<Permissions>>
        fun loadLeaveHistory(employeeId: String): Single<NetworkStateHandler<LeaveHistory>>
        /**
         * This returns a LeaveApproval rather than the updated application, so the application has
         * to be fetched separately to see its new state.
         */
        fun submitApproval(leaveApplicationId: String, employeeId: String, approval: ApprovalDto): Single<NetworkStateHandler<LeaveApproval>>
        fun loadLeaveApplication(leaveApplicationId: String): Single<NetworkStateHandler<LeaveApplication>>
        fun loadLeaveCalendar(
            leaveApplicationId: String,
            month: String,
            year: String,
            employeeId: String
        ): Single<NetworkStateHandler<List<LeaveApplication>>>
    }
}
