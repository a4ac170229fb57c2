/*
 * Declares the contract for a timesheet details screen: a LiveData state to render, Event-wrapped
 * one-shot TimesheetEvent messages, and action callbacks. initialize takes the launch Bundle and
 * an optional cached Timesheet, and either may be null. Of the action callbacks, only
 * onSubmitClicked returns a result: a Single, which the caller subscribes to in order to learn of
 * success or an error.
 */
package com.ixtetia.timesheetdetails.interfaces

import android.os.Bundle

import androidx.lifecycle.LiveData

import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Timesheet
import com.ixtetia.timesheetdetails.TimesheetButtons
import com.ixtetia.timesheetdetails.TimesheetFragments

import io.reactivex.Single

interface TimesheetDetailsInterface {
    val employeeName: String?

    val timesheetDetailsState: LiveData<TimesheetDetailsState>
    val timesheetDetailsEvents: LiveData<Event<TimesheetEvent>>

    val isDraft: Boolean

    fun initialize(arguments: Bundle?, cachedTimesheet: Timesheet?)
    fun updateEditChecks()
    fun onApproveClicked()
    fun onRejectClicked(reason: String)
    fun onWithdrawClicked()
    fun onUpdateClicked()
    fun onSubmitClicked(): Single<Any>
    fun onEditClicked()
    fun onDeleteClicked()
    fun checkForChanges(networkPromptHandler: NetworkPromptHandler)
    fun discardChanges()

    /**
     * activePage is a var, so it can be changed on a state object that LiveData has already
     * delivered. capsuleBadgeCounts pairs a capsule with its count.
     */
    data class TimesheetDetailsState(
        val loading: Boolean,
        var activePage: TimesheetFragments?,
        val capsules: List<TimesheetFragments>,
        val capsuleBadgeCounts: List<Pair<TimesheetFragments, Int>>,
        val status: Status?,
        val buttons: List<TimesheetButtons>?,
        val checkForChanges: Boolean
    ) {
        // The reason is nullable, and the two flags are carried alongside the approval status.
        data class Status(
            val approvalStatus: ApprovalStatus,
            val reason: String?,
            val hasNoTimeClockEvents: Boolean,
            val manuallyModified: Boolean
        )

        companion object {
            /**
             * This getter builds a new instance on every access; it starts with loading true, a
             * null status and empty button and capsule lists.
             */
            val initial: TimesheetDetailsState
                get() = TimesheetDetailsState(
                    loading = true,
                    activePage = null,
                    capsules = emptyList(),
                    capsuleBadgeCounts = emptyList(),
                    status = null,
                    buttons = emptyList(),
                    checkForChanges = false
                )
        }
    }

    sealed class TimesheetEvent {
        /**
         * The message and error are both nullable, so a Message can carry text, a NetworkError,
         * both or neither.
         */
        data class Message(
            val message: String?,
            val error: NetworkError?,
            val dismiss: Boolean
        ) : TimesheetEvent()

        /**
         * These are singleton objects that carry no data, so every emission of one is the same
         * instance.
         */
        object OnApproved : TimesheetEvent()
        object onRejected : TimesheetEvent()
    }
}
