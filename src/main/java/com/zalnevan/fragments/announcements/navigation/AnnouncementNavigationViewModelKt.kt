@file:JvmName("AnnouncementNavigationViewModelKt")

package com.zalnevan.fragments.announcements.navigation

import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.models.Announcement
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationViewModel.AnnouncementPage

/**
 * Next is offered only for Acknowledge and Response announcements, and never on the Signature
 * page. Every other type returns false.
 */
internal fun Announcement.canShowNext(announcementPage: AnnouncementPage): Boolean {
    return when (acknowledgementType) {
        AnnouncementAcknowledgementType.Acknowledge, AnnouncementAcknowledgementType.Response -> {
            return announcementPage != AnnouncementPage.Signature
        }
        else -> false
    }
}

/**
 * OK is offered only for a Standard announcement that is not yet acknowledged.
 */
internal fun Announcement.canShowOk(): Boolean {
    return when (acknowledgementType) {
        AnnouncementAcknowledgementType.Standard -> !acknowledged
        else -> false
    }
}
