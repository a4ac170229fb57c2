package com.zalnevan.fragments.announcements.navigation

import com.ixtetia.models.Announcement
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AcknowledgementDto
import com.zalnevan.fragments.utils.AnnouncementHandler
import com.zalnevan.fragments.utils.PreferencesHelper
import io.reactivex.Single
import javax.inject.Inject

/**
 * Thin pass-through to AnnouncementHandler and PreferencesHelper for the navigation screen. It
 * keeps no state of its own.
 */
class AnnouncementNavigationRepository @Inject constructor(
    private val announcementHandler: AnnouncementHandler,
    private val preferencesHelper: PreferencesHelper,
) {
    fun acknowledgeAnnouncement(announcement: Announcement): Single<NetworkStateHandler<AcknowledgementDto>> {
        return announcementHandler.acknowledgeAnnouncement(announcement)
    }

    fun onAnnouncementAcknowledged(announcementId: String, data: AcknowledgementDto) {
        announcementHandler.onAnnouncementAcknowledged(announcementId, data)
    }

    /**
     * Clears both the viewed marker and the files-downloaded marker, so later checks treat the
     * announcement as never viewed and its files as not downloaded.
     */
    fun removeAnnouncementPreferences(announcementId: String) {
        preferencesHelper.removeAnnouncementAsViewed(announcementId)
        preferencesHelper.removeAnnouncementFilesDownloadedId(announcementId)
    }
}
