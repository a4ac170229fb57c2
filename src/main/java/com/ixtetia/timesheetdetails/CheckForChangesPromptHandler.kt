/*
 * Decides what a prompt's cancel or discard outcome does on the timesheet details screen. Cancel
 * and the changed-data case go to the wrapped NetworkPromptHandler, and the rest is handled
 * through the view model.
 */
package com.ixtetia.timesheetdetails

import android.content.Context
import com.ixtetia.common.components.prompt.NetworkPromptHandler

internal class CheckForChangesPromptHandler(
    private val networkPromptHandler: NetworkPromptHandler,
    private val model: TimesheetDetailsViewModel,
    context: Context
) : NetworkPromptHandler(context) {
    override fun cancelAction() {
        networkPromptHandler.cancelAction()
    }

    override fun discardOrNoChanges(hasChanges: Boolean) {
        with(model) {
            // Only the first matching branch runs, so submit mode dismisses via showMessage even
            // when there are changes. Without changes, edit mode is toggled only if active;
            // otherwise nothing happens.
            when {
                startInSubmitMode -> showMessage(
                    dismiss = true
                )
                hasChanges -> networkPromptHandler.discardOrNoChanges(hasChanges)
                isInEditMode -> toggleEditMode()
            }
        }
    }
}
