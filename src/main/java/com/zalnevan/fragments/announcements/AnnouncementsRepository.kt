package com.zalnevan.fragments.announcements

import com.ixtetia.models.Announcement
import com.zalnevan.fragments.utils.AnnouncementHandler
import reactive.Observable

class AnnouncementsRepository constructor(
        private val announcementHandler: AnnouncementHandler
) {
    /**
     * Hands out the handler's stream directly, with no filtering or caching here.
     */
    fun observeAnnouncements(): Observable<List<Announcement>> {
        return announcementHandler.announcements
    }
}
