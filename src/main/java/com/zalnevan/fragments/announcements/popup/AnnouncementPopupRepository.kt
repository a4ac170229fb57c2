package com.zalnevan.fragments.announcements.popup

import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.AnnouncementAcknowledgementType
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Announcement
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.dtos.AcknowledgementDto
import com.zalnevan.fragments.utils.AnnouncementHandler
import com.zalnevan.fragments.utils.PreferencesHelper
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class AnnouncementPopupRepository @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val preferences: IPreference,
    private val announcementHandler: AnnouncementHandler,
    private val logger: EventLogger,
) {

    /**
     * The announcement currently shown. It is reused across calls until it is acknowledged,
     * skipped or cleared.
     */
    private var cachedAnnouncement: Announcement? = null

    private val cachedAnnouncementAcknowledged: Boolean get() = cachedAnnouncement?.acknowledged ?: false
    /**
     * A Standard announcement counts as skipped once it has a first-viewed date. Other types never
     * count as skipped here, and a null cache gives false.
     */
    private val cachedAnnouncementSkipped: Boolean
        get() = cachedAnnouncement?.let { announcement ->
            return when (announcement.acknowledgementType) {
                AnnouncementAcknowledgementType.Standard -> {
                    preferencesHelper.whenWasAnnouncementFirstViewed(announcement.announcementId) != null
                }
                else -> false
            }
        } ?: false

    fun acknowledgeAnnouncement(announcement: Announcement): Single<NetworkStateHandler<AcknowledgementDto>> {
        return announcementHandler.acknowledgeAnnouncement(announcement)
    }

    /**
     * Only unacknowledged announcements qualify, and Standard ones must never have been viewed.
     * Priority: the notification's announcement (only if Acknowledge, Response or
     * deprecated-required), then Acknowledge or deprecated-required, then Response, then a random
     * one. Null when none qualify.
     */
    private val nextAnnouncement: Announcement? get() {
        return announcementHandler.announcements.value
            .orEmpty()
            .filter {
                !it.acknowledged &&
                    (
                        it.acknowledgementType != AnnouncementAcknowledgementType.Standard ||
                            preferencesHelper.whenWasAnnouncementFirstViewed(it.announcementId) == null
                        )
            }
            .let { announcements ->
                announcements.firstOrNull { it.announcementId == preferences.notificationAnnouncementId }
                    ?.let {
                        // Clear the notification id once its announcement is picked
                        if (it.acknowledgementType in listOf(AnnouncementAcknowledgementType.Acknowledge, AnnouncementAcknowledgementType.Response) ||
                            it.deprecatedRequireAcknowledgement == true
                        ) {
                            preferences.notificationAnnouncementId = null
                            it
                        } else {
                            // A notification pointing at a Standard announcement is not preferred
                            // and leaves the stored id in place.
                            null
                        }
                    }
                    ?: announcements.firstOrNull {
                        it.acknowledgementType == AnnouncementAcknowledgementType.Acknowledge ||
                            it.deprecatedRequireAcknowledgement == true
                    }
                    ?: announcements.firstOrNull {
                        it.acknowledgementType == AnnouncementAcknowledgementType.Response
                    }
                    ?: announcements.randomOrNull()
            }
    }

    fun getUnacknowledgedAnnouncement(): Announcement? {
        // Re-pick only when nothing is cached or the cached one is acknowledged or skipped.
        // Otherwise the same one is returned and is not logged again.
        if (cachedAnnouncement == null || cachedAnnouncementAcknowledged || cachedAnnouncementSkipped) {
            cachedAnnouncement = nextAnnouncement
            cachedAnnouncement?.let { logger.announcementViewed() }
        }
        return cachedAnnouncement
    }

    /**
     * Counts any unacknowledged announcement other than the cached one, including Standard ones
     * already viewed, which nextAnnouncement would exclude.
     */
    fun hasAnotherAnnouncementToAcknowledge(): Boolean {
        return announcementHandler.announcements.value
            .orEmpty()
            .any { it.announcementId != cachedAnnouncement?.announcementId && !it.acknowledged }
    }

    fun onAnnouncementAcknowledged(data: AcknowledgementDto) {
        // Does nothing when nothing is cached. The cached object is updated before the handler is
        // told.
        cachedAnnouncement?.apply {
            acknowledgement = data
            announcementHandler.onAnnouncementAcknowledged(announcementId, data)
        }
    }

    fun removeAnnouncementFromCache(announcementId: String) {
        preferencesHelper.removeAnnouncementAsViewed(announcementId)
        preferencesHelper.removeAnnouncementFilesDownloadedId(announcementId)
    }

    /**
     * Marks the announcement as viewed before clearing, so a skipped Standard announcement is not
     * picked again. Acknowledge and Response types can still come back.
     */
    fun skipCachedAnnouncement() {
        cachedAnnouncement?.apply {
            storeAnnouncementAsViewedIfNotAlreadyStored(announcementId)
            logger.announcementDismissed()
        }
        cachedAnnouncement = null
    }

    fun storeAnnouncementAsFilesDownloaded(announcementId: String) {
        preferencesHelper.addAnnouncementFilesDownloadedId(announcementId)
    }

    fun storeAnnouncementAsViewedIfNotAlreadyStored(announcementId: String) {
        preferencesHelper.addAnnouncementAsViewedIfNotAlreadyViewed(announcementId)
    }

    fun wasAnnouncementFilesDownloaded(announcementId: String): Boolean {
        return preferencesHelper.wasAnnouncementFilesDownloaded(announcementId)
    }

    fun whenWasAnnouncementFirstViewed(announcementId: String): Date? {
        return preferencesHelper.whenWasAnnouncementFirstViewed(announcementId)
    }
}
