/*
 * Shows one child row under an accrual header, with a label, an optional "as of" note, a
 * right-hand value and a bottom divider only on the last row.
 */
package com.zalnevan.fragments.accrualbalances.items

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.AccrualBalancesSubItemBinding
import com.xwray.groupie.databinding.BindableItem

class AccrualBalancesSubItem(
    textPrimary: String?,
    textSecondary: String?,
    textSecondaryRight: String?,
    isLast: Boolean = false
) : BindableItem<AccrualBalancesSubItemBinding>() {
    override fun getLayout(): Int = R.layout.accrual_balances_sub_item

    val textPrimary = textPrimary
    val textSecondary = textSecondary
    private val textSecondaryRight = textSecondaryRight
    val isLast = isLast

    override fun bind(viewBinding: AccrualBalancesSubItemBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.textSecondaryRight.text = textSecondaryRight

        // bold secondary text representing grand total
        if(textPrimary=="Total") {
            viewBinding.textSecondary.typeface = Typeface.DEFAULT_BOLD
        } else {
            viewBinding.textSecondary.typeface = Typeface.DEFAULT
        }

        // hide secondary text if not needed
        if(textSecondary.isNullOrEmpty()) {
            viewBinding.textSecondary.visibility = View.GONE
        } else {
            viewBinding.textSecondary.text = "(as of "+textSecondary+")"
            viewBinding.textSecondary.visibility = View.VISIBLE
        }

        // Only the row flagged isLast shows the divider, marking the end of its group.
        viewBinding.dividerBottom.visibility = if (isLast) View.VISIBLE else View.GONE

        // color negative value red
        if(textPrimary=="Total") {

            val number: Float? = textSecondaryRight?.toFloatOrNull()
            if (number != null) {
                if (number < 0) {
                    viewBinding.textSecondaryRight.setTextColor(Color.rgb(229, 115, 115))
                } else {
                    viewBinding.textSecondaryRight.setTextColor(Color.argb(138, 0, 0, 0))
                }
            }

        } else {
            viewBinding.textSecondaryRight.setTextColor( Color.argb( 138, 0, 0, 0 ) )
        }
    }
}
