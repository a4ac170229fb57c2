/*
 * Handles the answers to the unsaved-changes prompt for the leave application screen. Cancelling
 * closes the drawer, and confirming either asks the presenter to discard changes or, when there
 * were none, removes the fragment.
 */
package com.zalnevan.fragments.leaveapplication

import android.content.Context

import com.ixtetia.common.components.prompt.NetworkPromptHandler

class LeaveApplicationChangesPrompt(
    context: Context?,
    private val fragment: LeaveApplicationFragment
): NetworkPromptHandler(context!!) {
    override fun cancelAction() {
        fragment.baseActivity?.drawerHandler?.closeDrawer()
    }

    override fun discardOrNoChanges(changes: Boolean) {
        if (changes) {
            fragment.presenter.discardChanges()
        } else {
            fragment.removeFragment()
        }
    }
}
