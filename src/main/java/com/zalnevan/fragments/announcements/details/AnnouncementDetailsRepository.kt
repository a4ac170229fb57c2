/*
 * Implements the repository interface; each read of announcement returns a new MutableLiveData
 * that holds no value.
 */
package com.zalnevan.fragments.announcements.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtetia.models.Announcement

class AnnouncementDetailsRepository : IAnnouncementDetailsRepository {

	override val announcement : LiveData<Announcement>
		get() = MutableLiveData<Announcement>()
}
