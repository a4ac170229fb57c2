@file:JvmName("AnnouncementPopupViewModelKt")

package com.zalnevan.fragments.announcements.popup

import com.ixtetia.common.extensions.timeBetween
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Announcement
import com.zalnevan.fragments.announcements.popup.AnnouncementPopupViewModel.AnnouncementPage
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max

internal fun Announcement.canShowNext(
    hasAnotherAnnouncementToAcknowledge: Boolean,
    announcementPage: AnnouncementPage,
    announcementFirstViewed: Date,
): Boolean =
    when {
        // Without required acknowledgement, or once on Signature, Next depends only on another
        // announcement still pending.
        !requireAcknowledgement || announcementPage == AnnouncementPage.Signature -> hasAnotherAnnouncementToAcknowledge
        // For Response: on Details, Next appears once there are attachments or the lockout has
        // passed. With attachments it also appears on any non-Responses page.
        announcementPage != AnnouncementPage.Responses &&
            acknowledgementType != AnnouncementAcknowledgementType.Acknowledge &&
            acknowledgementType == AnnouncementAcknowledgementType.Response &&
            (
                !attachments.isNullOrEmpty() ||
                    (announcementPage == AnnouncementPage.Details && hasElapsedTimerPeriod(announcementFirstViewed))
                ) -> true

        else -> false
    }

internal fun Announcement.canShowOk(
    hasAnotherAnnouncementToAcknowledge: Boolean,
    announcementPage: AnnouncementPage,
): Boolean =
    when {
        // When acknowledgement is required, OK appears only on Signature and only when nothing
        // else is pending.
        requireAcknowledgement -> announcementPage == AnnouncementPage.Signature &&
            !hasAnotherAnnouncementToAcknowledge

        else -> !hasAnotherAnnouncementToAcknowledge
    }

internal fun Announcement.canShowSign(
    announcementPage: AnnouncementPage,
    announcementFirstViewed: Date,
): Boolean =
    when {
        !requireAcknowledgement -> false
        acknowledgementType == AnnouncementAcknowledgementType.Acknowledge -> (
            announcementPage == AnnouncementPage.Details &&
                (
                    !attachments.isNullOrEmpty() ||
                        hasElapsedTimerPeriod(announcementFirstViewed)
                    )
            )

        acknowledgementType == AnnouncementAcknowledgementType.Response ->
            announcementPage == AnnouncementPage.Responses

        // The legacy flag follows the Acknowledge rule: Details page, with attachments or once the
        // lockout has passed.
        deprecatedRequireAcknowledgement == true &&
            (
                announcementPage == AnnouncementPage.Details &&
                    (
                        !attachments.isNullOrEmpty() ||
                            hasElapsedTimerPeriod(announcementFirstViewed)
                        )
                ) -> true

        else -> false
    }

/**
 * The countdown shows only on Details without attachments while the lockout runs. Attachments
 * bypass it.
 */
internal fun Announcement.canShowTimer(
    announcementPage: AnnouncementPage,
    announcementFirstViewed: Date,
): Boolean =
    requireAcknowledgement &&
        announcementPage == AnnouncementPage.Details &&
        attachments.isNullOrEmpty() &&
        !hasElapsedTimerPeriod(announcementFirstViewed)

internal val Announcement.canShowSkip: Boolean
    get() = !this.requireAcknowledgement

/**
 * False when there is no acknowledgement or no custom fields. An empty field list gives true.
 */
internal val Announcement.allQuestionsAnswered: Boolean
    get() = acknowledgement?.customFields?.all { it.value != null } == true

/**
 * With a 30 s lockout, 29.9 s elapsed is still locked and 30 s unlocks. A null period counts as 0.
 */
private fun Announcement.hasElapsedTimerPeriod(announcementFirstViewed: Date): Boolean {
    val timeBetween = timeBetween(announcementFirstViewed, Date(), TimeUnit.SECONDS)
    val timerPeriod = this.acknowledgementLockoutPeriodSeconds ?: 0

    return timeBetween >= timerPeriod
}

internal fun Announcement.remainingPeriodOnTimer(announcementFirstViewed: Date): Int {
    val timeBetween = timeBetween(announcementFirstViewed, Date(), TimeUnit.SECONDS)
    val timerPeriod = this.acknowledgementLockoutPeriodSeconds ?: 0

    // Rounded up, so a lockout that still shows has at least 1 s left: a 30 s lockout first viewed
    // 29.2 s ago gives 1. Clamped at 0: first viewed 45 s ago gives 0, not -15.
    return max(0, ceil(timerPeriod - timeBetween).toInt())
}
