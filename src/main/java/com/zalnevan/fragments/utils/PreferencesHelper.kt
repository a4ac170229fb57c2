/*
 * Keeps two short histories in IPreference. The first is a set of viewed announcements, each
 * stored as "id,time" with the time in the server date-time format. The second is one comma-joined
 * string of ids whose attachments were downloaded. The public methods add, remove and query
 * entries by the text before the first comma, and the add methods trim first so that each history
 * stays near a hundred entries. oldestAnnouncementViewed caches the entry with the earliest time.
 * Every path that removes that entry sets the cache to null, and the next use rebuilds it with a
 * full scan.
 */
package com.zalnevan.fragments.utils

import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.common.extensions.second
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import java.util.Date
import javax.inject.Inject

class PreferencesHelper @Inject constructor(private val preferences: IPreference) {
    /**
     * Scans every entry and keeps the one with the earliest time. An entry whose time part is
     * missing or fails to parse counts as the current moment, so it is rarely chosen. The result
     * is written to the cache, and it is null only when the set is empty or absent.
     */
    private fun findOldestAnnouncementViewed(): String? {
        var oldestAnnouncement: String? = null
        val announcementsViewed = preferences.announcementsViewed ?: setOf()
        if (announcementsViewed.any()) {
            oldestAnnouncement = announcementsViewed.first()
            var oldestDate =
                oldestAnnouncement.split(",").second()?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)
                    ?: Date()
            for (announcement in announcementsViewed.drop(1)) {
                val announcementDate = announcement.split(",").second()
                    ?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex) ?: Date()
                if (announcementDate < oldestDate) {
                    oldestAnnouncement = announcement
                    oldestDate = announcementDate
                }
            }
        }
        if (oldestAnnouncement != null) {
            preferences.oldestAnnouncementViewed = oldestAnnouncement
        }
        return oldestAnnouncement
    }

    /**
     * Counts commas instead of splitting: n ids hold n-1 commas, so trimming starts once there are
     * more than 101 entries. Ids are added at the front, so substringBeforeLast drops the last,
     * earliest-added id, and only one per call.
     */
    private fun trimDownloadedAnnouncements(){
        var downloadedAttachmentsCount = 0
        val downloadedAnnouncementsIds = preferences.announcementFilesDownloadedIds
        for (i in downloadedAnnouncementsIds.indices) {
            if (downloadedAnnouncementsIds[i] == ',') {
                downloadedAttachmentsCount++
            }
        }

        if (downloadedAttachmentsCount > 100) {
            preferences.announcementFilesDownloadedIds = preferences.announcementFilesDownloadedIds.substringBeforeLast(",")
        }
    }

    /**
     * Runs before each add and removes at most one entry, the cached or freshly found oldest, so
     * once the set passes 100 it stops growing. Afterwards the cache is cleared because it named
     * the entry just removed.
     */
    private fun trimViewedAnnouncements() {
        if ((preferences.announcementsViewed ?: setOf()).size > 100) {
            var oldestAnnouncement: String? = preferences.oldestAnnouncementViewed
            if (oldestAnnouncement == null) {
                oldestAnnouncement = findOldestAnnouncementViewed()
            }
            if (oldestAnnouncement != null) {
                val trimmedAnnouncements = (preferences.announcementsViewed ?: setOf()).toMutableSet()
                trimmedAnnouncements.remove(oldestAnnouncement)
                preferences.announcementsViewed = trimmedAnnouncements
                preferences.oldestAnnouncementViewed = null
            }
        }
    }

    private fun updateOldestAnnouncementViewed(newEntry: String) {
        var oldestAnnouncement: String? = preferences.oldestAnnouncementViewed
        if (oldestAnnouncement == null) {
            oldestAnnouncement = findOldestAnnouncementViewed()
        }
        // If the cache was empty, findOldestAnnouncementViewed has already scanned a set that
        // includes newEntry and may return it; this check skips that case. Otherwise newEntry
        // replaces the cache only if its time is strictly earlier.
        if (oldestAnnouncement != null && newEntry != oldestAnnouncement) {
            val oldestDate = oldestAnnouncement.split(",").second()?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex) ?: Date()
            val newDate = newEntry.split(",").second()?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex) ?: Date()
            if (newDate.before(oldestDate)) {
                preferences.oldestAnnouncementViewed = newEntry
            }
        }
    }

    fun addAnnouncementAsViewedIfNotAlreadyViewed(announcementId: String) {
        // Trimming runs before the lookup, even when the id turns out to be viewed already.
        trimViewedAnnouncements()
        var wasAnnouncementViewedPreviously = false
        for (viewedAnnouncement in (preferences.announcementsViewed ?: setOf())) {
            // Only the text before the first comma is compared, so an id that contains a comma
            // never matches its stored entry.
            if (viewedAnnouncement.split(",").first() == announcementId) {
                wasAnnouncementViewedPreviously = true
                break
            }
        }
        if (!wasAnnouncementViewedPreviously) {
            val now = Date()
            // For example, id "42" viewed now is stored as "42," followed by the current time;
            // whenWasAnnouncementFirstViewed later returns this time.
            val announcementValue = listOf(announcementId, now.toStringWithFormat(DateFormat.ServerDateTimeFormat)).joinToString(",")
            val updatedAnnouncementsViewed = preferences.announcementsViewed?.toMutableSet() ?: mutableSetOf()
            updatedAnnouncementsViewed.add(announcementValue)
            preferences.announcementsViewed = updatedAnnouncementsViewed
            updateOldestAnnouncementViewed(announcementValue)
        }
    }

    fun addAnnouncementFilesDownloadedId(announcementId: String){
        if (!preferences.announcementFilesDownloadedIds.split(",").contains(announcementId)) {
            val tempDownloadedAnnouncementsIds = preferences.announcementFilesDownloadedIds.split(",").toMutableList()
            // New ids go to the front, which lets trimDownloadedAnnouncements treat the last id as
            // the oldest.
            tempDownloadedAnnouncementsIds.add(0, announcementId)
            preferences.announcementFilesDownloadedIds = tempDownloadedAnnouncementsIds.joinToString(",")
        }

        trimDownloadedAnnouncements()
    }

    fun removeAnnouncementAsViewed(announcementId: String) {
        var wasAnnouncementViewedPreviously = false
        var announcements = ""
        for (viewedAnnouncement in (preferences.announcementsViewed ?: setOf())) {
            val announcementKey = viewedAnnouncement.split(",").first()
            if (announcementKey == announcementId) {
                announcements = viewedAnnouncement
                wasAnnouncementViewedPreviously = true
                break
            }
        }
        if (wasAnnouncementViewedPreviously) {
            val updatedAnnouncementsViewed = preferences.announcementsViewed?.toMutableSet() ?: mutableSetOf()
            updatedAnnouncementsViewed.remove(announcements)
            preferences.announcementsViewed = updatedAnnouncementsViewed
            // The cached entry no longer exists, so the cache is cleared and the next update or
            // trim rescans.
            if(preferences.oldestAnnouncementViewed == announcements){
                preferences.oldestAnnouncementViewed = null
            }
        }
    }

    fun removeAnnouncementFilesDownloadedId(announcementId: String){
        // The guard is a substring search over the whole string, and the list step then removes
        // only the first element exactly equal to the id.
        if (preferences.announcementFilesDownloadedIds.contains(announcementId, ignoreCase = false)) {
            val tempDownloadedAnnouncementsIds = preferences.announcementFilesDownloadedIds.split(",").toMutableList()
            tempDownloadedAnnouncementsIds.remove(announcementId)
            preferences.announcementFilesDownloadedIds = tempDownloadedAnnouncementsIds.joinToString(",")
        }
    }

    /**
     * Compares whole ids after splitting on commas, so "12" does not match a stored "123".
     */
    fun wasAnnouncementFilesDownloaded(announcementId: String): Boolean {
        val downloadedAnnouncementsIds = preferences.announcementFilesDownloadedIds.split(",")
        return downloadedAnnouncementsIds.contains(announcementId)
    }

    fun whenWasAnnouncementFirstViewed(announcementId: String): Date? {
        var announcement: String? = null
        for (viewedAnnouncement in (preferences.announcementsViewed ?: setOf())) {
            val announcementKey = viewedAnnouncement.split(",").first()
            if (announcementKey == announcementId) {
                announcement = viewedAnnouncement
                break
            }
        }
        // Returns null both when the id was never recorded and when its stored time part gives no
        // date.
        return if (announcement != null) {
            announcement.split(",").second()?.parseDateUsingRegex(DateRegex.ServerDateTimeRegex)
        } else null
    }
}
