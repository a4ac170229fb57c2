/*
 * Binds a row for a past approval that shows the name, secondary text, the employee number in
 * parentheses, the leave type, and an icon tinted by status. Row clicks go to the optional
 * OnItemClickListener. The click listener set in bind and the static onViewClicked both use that
 * same path.
 */
package com.zalnevan.fragments.pendingactions.items

import com.xwray.groupie.databinding.BindableItem
import com.ixtetia.enums.ApprovalStatus
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ApprovalPastItemBinding
import androidx.core.content.ContextCompat
import android.view.View

/**
 * status is mutable, so a later rebind tints the icon again from its current value.
 */
class PastApprovalItem(val textPrimary: String?, val textSecondary: String?, val employeeNumber: String?, val leaveType: String?,
                       var status: String?, val onItemClickListener: OnItemClickListener? = null
) : BindableItem<ApprovalPastItemBinding>() {

    interface OnItemClickListener {
        fun onItemClicked(item: PastApprovalItem)
    }

    override fun getLayout(): Int {
        return R.layout.approval_past_item
    }

    override fun bind(viewBinding: ApprovalPastItemBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary
        // A null secondary text shows as an empty string rather than leaving old text behind.
        viewBinding.textSecondary.text = textSecondary ?: ""
        viewBinding.textPrimarySubtitle.text = "($employeeNumber)"
        viewBinding.textRight.text = leaveType

        viewBinding.root.setOnClickListener {
            onItemClickListener?.onItemClicked(this)
        }
        // Clears the tint first so a recycled view does not keep the previous row's colour. If
        // status is null, the icon stays untinted.
        viewBinding.icon.clearColorFilter()
        status?.let {
            when {
                // Compares the raw status string with each enum's value, so a match must be exact.
                // APPROVED and PARTIALLY_APPROVED tint the icon green.
                it == ApprovalStatus.APPROVED.value || it == ApprovalStatus.PARTIALLY_APPROVED.value -> {
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_green_1))
                }
                // REJECTED and WITHDRAWN tint the icon red.
                it == ApprovalStatus.REJECTED.value || it == ApprovalStatus.WITHDRAWN.value -> {
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_red_1))
                }
                else -> {
                    // Any other non-null status string, including an unknown value, tints the icon
                    // purple.
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_purple_2))
                }
            }
        }
    }

    companion object {
        /** The row listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(item: PastApprovalItem, view: View) {
            item.onItemClickListener?.onItemClicked(item)
        }
    }
}
