package com.zalnevan.fragments.announcements.details

import com.ixtetia.models.Announcement
import com.ixtetia.models.Attachment
import xc.u_2
import xc.w_2

internal val Announcement.viewableAttachments: List<Attachment>
	get() {
		val attachments = this.attachments
		// A null attachments list falls back to w_2.s instead of failing.
		return u_2.z0(attachments ?: w_2.s)
	}
