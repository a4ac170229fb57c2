/*
 * Binds one leave request row: primary and secondary texts with null shown as empty, a bottom
 * divider visible only when isLast is set, and an icon tinted by approval status. LeaveFragment
 * builds these items and uses id to open the request when the row is tapped.
 */
package com.zalnevan.fragments.leave

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtetia.enums.ApprovalStatus
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.LeaveItemBinding
import com.xwray.groupie.databinding.BindableItem

class LeaveItem(
    val id: String?,
    val textPrimary: String?,
    val textSecondary: String?,
    var status: String?,
    var isLast: Boolean = false
) : BindableItem<LeaveItemBinding>() {

    override fun getLayout(): Int = R.layout.leave_item

    override fun bind(viewBinding: LeaveItemBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary ?: ""
        viewBinding.textSecondary.text = textSecondary ?: ""
        if (isLast) {
            viewBinding.dividerBottom.visibility = View.VISIBLE
        } else {
            viewBinding.dividerBottom.visibility = View.GONE
        }
        // A null status leaves the icon without a color filter.
        viewBinding.icon.clearColorFilter()
        status?.let {
            // Compared with ApprovalStatus values: approved turns green, rejected or withdrawn
            // turns red, and any other non-null status turns purple.
            when (it) {
                ApprovalStatus.APPROVED.value -> {
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_green_1))
                }

                ApprovalStatus.REJECTED.value, ApprovalStatus.WITHDRAWN.value -> {
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_red_1))
                }

                else -> {
                    viewBinding.icon.setColorFilter(ContextCompat.getColor(viewBinding.root.context, R.color.ixtetia_purple_2))
                }
            }
        }
    }
}
