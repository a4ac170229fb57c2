/*
 * A function object that adds a signed amount to a summary's pending leave count and returns an
 * updated copy.
 */
package com.zalnevan.fragments.leaveapplication

import com.ixtetia.models.PendingAcknowledgementSummary

import kotlin.math.max

internal class IncrementApprovalsBadgeUpdate(
    private val amount: Int
): (PendingAcknowledgementSummary) -> PendingAcknowledgementSummary {
    override fun invoke(summary: PendingAcknowledgementSummary): PendingAcknowledgementSummary {
        // Clamped at zero: a count of 1 with an amount of -3 gives 0, not -2.
        return summary.copy(pendingLeave = max(0, summary.pendingLeave + amount))
    }
}
