/*
 * Declares a repository that exposes one announcement as LiveData.
 */
package com.zalnevan.fragments.announcements.details

import androidx.lifecycle.LiveData
import com.ixtetia.models.Announcement

interface IAnnouncementDetailsRepository {

	val announcement : LiveData<Announcement>

}
