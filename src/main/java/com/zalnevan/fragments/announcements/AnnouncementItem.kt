/*
 * Binds one Announcement into a list row: title, a single-line message preview, the formatted
 * date, bold type while unacknowledged, and an attachment icon when any attachments exist.
 */
package com.zalnevan.fragments.announcements

import android.graphics.Typeface
import android.view.View
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.enums.DateFormat
import com.ixtetia.models.Announcement
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.AnnouncementItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class AnnouncementItem(val announcement: Announcement) : BindableItem<AnnouncementItemBinding>() {

    override fun getLayout() = R.layout.announcement_item

    /**
     * Groupie uses this for diffing; two items match when their announcements compare equal by
     * Announcement's equals.
     */
    override fun isSameAs(item: Item<*>): Boolean {
        return item is AnnouncementItem &&
                announcement == item.announcement
    }

    override fun bind(viewBinding: AnnouncementItemBinding, position: Int) {
        // The safe calls let a date that fails to parse give null, so the date text is then empty.
        val createdAt = DateUtils.iso8601ToCalendar(announcement.date)?.time?.toStringWithFormat(DateFormat.DisplayDateFormat)

        viewBinding.textPrimary.text = announcement.title

        if(announcement.message.isNullOrBlank()) {
            viewBinding.textSecondary.visibility = View.GONE
        } else {
            // Newlines become spaces so the preview reads as one line, e.g. "a\nb" shows as "a b";
            // the blank check above makes the non-null assertion hold.
            viewBinding.textSecondary.text = announcement.message!!.replace("\n", " ")
            viewBinding.textSecondary.visibility = View.VISIBLE
        }

        if(!announcement.acknowledged) {
            viewBinding.textPrimary.typeface = Typeface.DEFAULT_BOLD
        } else {
            viewBinding.textPrimary.typeface = Typeface.DEFAULT
        }

        viewBinding.textRight.text = createdAt

        // A null or empty list hides the icon with INVISIBLE, keeping its space so the row layout
        // does not shift.
        if(announcement.attachments?.isNotEmpty() == true) {
            viewBinding.iconAttachment.visibility = View.VISIBLE
        } else {
            viewBinding.iconAttachment.visibility = View.INVISIBLE
        }
    }
}
