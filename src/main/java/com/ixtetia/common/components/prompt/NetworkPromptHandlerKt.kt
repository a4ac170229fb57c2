@file:JvmName("NetworkPromptHandlerKt")

package com.ixtetia.common.components.prompt

/**
 * Uses equals(); two nulls count as unchanged, so no prompt appears.
 */
fun <T> checkForUpdates(lhs: T?, rhs: T?, promptHandler: NetworkPromptHandler) {

    if (lhs != rhs) {
        // show confirmation prompt to user
        promptHandler.showPrompt()
    } else {
        // no changes so discard on back press
        promptHandler.discardOrNoChanges(changes = false)
    }

}
