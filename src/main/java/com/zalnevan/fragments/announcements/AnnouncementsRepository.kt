/*
 * Exposes the AnnouncementHandler's announcements stream unchanged as an injectable source for
 * announcement lists.
 */
package com.zalnevan.fragments.announcements

import com.ixtetia.models.Announcement
import com.zalnevan.fragments.utils.AnnouncementHandler
import io.reactivex.Observable
import javax.inject.Inject

class AnnouncementsRepository @Inject constructor(
        private val announcementHandler: AnnouncementHandler
) {
    fun observeAnnouncements(): Observable<List<Announcement>> {
        return announcementHandler.announcements
    }
}
