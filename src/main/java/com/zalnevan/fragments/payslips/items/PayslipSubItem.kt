/*
 * Child row under a payslip header that binds two optional texts and an optional click action.
 * Each text view is hidden when its value is null. The trailing icon shows only when a click
 * listener was supplied, so a row without one displays no icon and runs no action on tap.
 */
package com.zalnevan.fragments.payslips.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.PayslipSubItemBinding

class PayslipSubItem(
    val textPrimary: String?,
    val textSecondary: String?,
    private val onIconClickListener: View.OnClickListener? = null
) : BindableItem<PayslipSubItemBinding>() {
    override fun getLayout(): Int {
        return R.layout.payslip_sub_item
    }

    override fun bind(viewBinding: PayslipSubItemBinding, position: Int) {
        viewBinding.apply {
            // The item's primary text goes into the layout's secondary view and vice versa
            if (this@PayslipSubItem.textPrimary != null) {
                textSecondary.visibility = View.VISIBLE
                textSecondary.text = this@PayslipSubItem.textPrimary
            } else {
                textSecondary.visibility = View.GONE
            }

            if (this@PayslipSubItem.textSecondary != null) {
                textPrimary.text = this@PayslipSubItem.textSecondary
                textPrimary.visibility = View.VISIBLE
            } else {
                textPrimary.visibility = View.GONE
            }

            // Passing null here also clears any listener left from an earlier bind of a recycled
            // view.
            root.setOnClickListener(onIconClickListener)
            // Icon visibility follows the listener, so the icon signals that the row is tappable.
            if (onIconClickListener != null) icon.visibility = View.VISIBLE else icon.visibility = View.GONE
        }
    }
}
