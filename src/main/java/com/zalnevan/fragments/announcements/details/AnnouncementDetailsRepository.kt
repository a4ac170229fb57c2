package com.zalnevan.fragments.announcements.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.v_2
import com.ixtetia.models.Announcement

class AnnouncementDetailsRepository : IAnnouncementDetailsRepository {

	/**
	 * The getter builds a new object on every read, so two reads never return the same instance.
	 */
	override val announcement : LiveData<Announcement>
		get() = v_2<Announcement>()
}
