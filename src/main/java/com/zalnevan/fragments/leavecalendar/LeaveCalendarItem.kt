/*
 * Groupie row for one leave entry in the calendar list that binds three optional texts and tints
 * its icon by approval status. Identity comes from id alone, through getId and isSameAs. equals
 * and hashCode cover all five fields, so a row with the same id but changed text or status counts
 * as changed content.
 */
package com.zalnevan.fragments.leavecalendar

import com.ixtetia.enums.ApprovalStatus
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemLeaveCalendarBinding
import com.xwray.groupie.Item
import androidx.core.content.ContextCompat
import com.xwray.groupie.databinding.BindableItem

class LeaveCalendarItem(
    val id: String,
    val textPrimary: String?,
    val textSecondary: String?,
    val textEnd: String?,
    val status: String?
) : BindableItem<ItemLeaveCalendarBinding>() {

    override fun getLayout(): Int = R.layout.item_leave_calendar

    override fun bind(viewBinding: ItemLeaveCalendarBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary

        viewBinding.textSecondary.text = textSecondary

        viewBinding.textEnd.text = textEnd
        // With a null status no filter is set, so the icon is left untinted.
        viewBinding.icon.clearColorFilter()
        // Approved or partially approved tints mint, rejected or withdrawn tints red, and any
        // other non-null string, including values outside ApprovalStatus, tints purple.
        if (status != null) {
            when (status) {
                ApprovalStatus.APPROVED.value, ApprovalStatus.PARTIALLY_APPROVED.value -> {
                    viewBinding.icon.setColorFilter(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.ixtetiaMintPrimary
                        )
                    )
                }
                ApprovalStatus.REJECTED.value, ApprovalStatus.WITHDRAWN.value -> {
                    viewBinding.icon.setColorFilter(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.ixtetiaRedPrimary
                        )
                    )
                }
                else -> {
                    viewBinding.icon.setColorFilter(
                        ContextCompat.getColor(
                            viewBinding.root.context,
                            R.color.ixtetiaPurpleMid
                        )
                    )
                }
            }
        }
    }

    override fun getId(): Long {
        // String hashes are Ints, so two different ids can collide and share one Long id; the
        // value is only widened, giving at most 2^32 distinct ids.
        return id.hashCode().toLong()
    }

    /**
     * Compares only the id. Changes to the displayed texts and status are detected through equals.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is LeaveCalendarItem) {
            other.let {
                it.id == id
            }
        } else {
            super.isSameAs(other)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is LeaveCalendarItem) return false
        other.let {
            // Comparing every displayed field means an update to any text or the status makes two
            // items with the same id unequal.
            return it.id == id && it.textPrimary == textPrimary && it.textSecondary == textSecondary &&
                    it.textEnd == textEnd && it.status == status
        }
    }

    override fun hashCode(): Int {
        // Uses the same five fields as equals, so equal items always hash equally.
        var result = id.hashCode()
        // Kotlin's Any?.hashCode() gives 0 for null, so the nullable texts and status need no
        // special case.
        result = 31 * result + textPrimary.hashCode()
        result = 31 * result + textSecondary.hashCode()
        result = 31 * result + textEnd.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }
}
