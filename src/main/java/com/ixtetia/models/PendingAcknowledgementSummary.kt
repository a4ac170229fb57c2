/*
 * Holds one organization's counts of pending items and two derived totals: badgeCount adds
 * announcements to the four counts that pendingCount sums.
 */
package com.ixtetia.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PendingAcknowledgementSummary(
    val pendingAnnouncements: Int = 0,
    val pendingLeave: Int = 0,
    val pendingTimesheet: Int = 0,
    val pendingRoster: Int = 0,
    val draftTimesheet: Int = 0,
    val organizationId: String? = null
) {
    val badgeCount: Int
        get() = listOf(pendingAnnouncements, pendingLeave, pendingTimesheet, draftTimesheet, pendingRoster).sum()

    /**
     * For example, 1 leave, 2 timesheets and 3 announcements give pendingCount 3 and badgeCount 6.
     */
    val pendingCount: Int
        get() = listOf(pendingLeave, pendingTimesheet, draftTimesheet, pendingRoster).sum()
}
