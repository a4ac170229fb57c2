/*
 * Shows a non-cancelable Material dialog warning that unsaved changes will be lost, built on the
 * handler's own context when showPrompt is called. Subclasses supply discardOrNoChanges, which the
 * Discard button calls with true. They may override cancelAction, which the Cancel button calls
 * and which does nothing by default.
 */
package com.ixtetia.common.components.prompt

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

abstract class NetworkPromptHandler(val context: Context) {
    abstract fun discardOrNoChanges(changes: Boolean = false)

    private fun showUnsavedChanges(context: Context, networkPromptHandler: NetworkPromptHandler) {
        val builder = MaterialAlertDialogBuilder(context)
        builder.setTitle("Unsaved Changes")
        // Back presses and taps outside cannot close the dialog, so the user has to choose Discard
        // or Cancel, and one of the two callbacks runs.
        builder.setCancelable(false)

        builder.setMessage(
            "You have made changes to this screen. Leaving the page without saving would discard the changes")

        builder.setPositiveButton("Discard") { dialog, id ->
            onDiscardClicked(networkPromptHandler, dialog, id)
        }

        builder.setNegativeButton("Cancel") { dialog, id ->
            onCancelClicked(networkPromptHandler, dialog, id)
        }

        builder.show()

    }

    private fun onDiscardClicked(networkPromptHandler: NetworkPromptHandler, dialog: DialogInterface, id: Int) {
        networkPromptHandler.discardOrNoChanges(true)
    }

    private fun onCancelClicked(networkPromptHandler: NetworkPromptHandler, dialog: DialogInterface, id: Int) {
        networkPromptHandler.cancelAction()
        // User cancelled the dialog
    }

    open fun cancelAction() {}

    fun showPrompt() {
        showUnsavedChanges(context, this)
    }

}
