/*
 * Handles the answers to an unsaved-changes prompt by acting on the view model: discarding either
 * dismisses the screen or resets the editable data to the last server copies, and cancelling
 * closes the drawer.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import android.content.Context
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.models.Event
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoViewModel.UiEvent

internal class CheckForChangesPrompt(
    context: Context,
    private val viewModel: EmployeeInfoViewModel,
    private val removeFragment: Boolean
) : NetworkPromptHandler(context) {
    override fun discardOrNoChanges(changes: Boolean) {
        // The changes flag is not used; removeFragment alone decides between dismissing and
        // reverting.
        if (removeFragment) viewModel._events.onNext(Event(UiEvent.Dismiss))
        else {
            // If any of the three server copies is missing, the method returns without reverting
            // anything, so a partial restore never happens.
            val serverPrimaryDetails = viewModel.cachedServerPrimaryDetails ?: return
            val serverContactDetails = viewModel.cachedServerContactDetails ?: return
            val serverEmploymentHistory = viewModel.cachedServerEmploymentHistory ?: return
            viewModel.updateCachedData(
                futureContactDetails = serverContactDetails,
                futurePrimaryDetails = serverPrimaryDetails,
                futureEmploymentHistory = serverEmploymentHistory
            )
            // The view state is refreshed only after all three cached values have been replaced.
            viewModel.updateViewState()
        }
    }

    override fun cancelAction() {
        viewModel._events.onNext(Event(UiEvent.CloseDrawer))
    }
}
