/*
 * Header row for a collapsible list group: it shows a title, an optional subtitle and an arrow,
 * and it expands or collapses the group that owns it when tapped. The owning ExpandableGroup hands
 * itself in through setExpandableGroup. That call must come before bind, because bind and
 * toggleExpand both read the lateinit group field. On a tap, toggleExpand flips the group and
 * reports the new expanded state to the optional listener. It then swaps the static arrow that
 * bind set for an animated one.
 */
package com.zalnevan.fragments.payslips.items

import android.graphics.drawable.Animatable
import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.PayslipItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem

class PayslipItem(
    val textPrimary: String?,
    val textSecondary: String?,
    val isLast: Boolean = false,
    val onToggleListener: ((Boolean) -> Unit)? = null
) : BindableItem<PayslipItemBinding>(), ExpandableItem {
    /**
     * Set only through setExpandableGroup; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    override fun getLayout(): Int {
        return R.layout.payslip_item
    }

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    override fun bind(viewBinding: PayslipItemBinding, position: Int) {
        viewBinding.apply {
            textPrimary.text = this@PayslipItem.textPrimary
            if (this@PayslipItem.textSecondary != null) {
                textSecondary.text = this@PayslipItem.textSecondary
                textSecondary.visibility = View.VISIBLE
            } else {
                textSecondary.visibility = View.GONE
            }

            if (isLast) {
                // The bottom divider appears only on the row built with isLast, so only the final
                // header of a list draws it.
                dividerBottom.visibility = View.VISIBLE
            } else {
                dividerBottom.visibility = View.GONE
            }

            expandArrow.apply {
                visibility = View.VISIBLE
                // Static arrow for every bind or rebind: up when expanded, down when collapsed.
                // The animated variants are used only right after a tap.
                setImageResource(if (expandableGroup.isExpanded) R.drawable.ic_keyboard_arrow_up_black_24dp else R.drawable.ic_keyboard_arrow_down_black_24dp)
            }
            root.setOnClickListener { toggleExpand(this@PayslipItem, viewBinding, it) }
        }
    }

    // Swaps in the animated arrow matching the new expanded state and plays it
    private fun bindIcon(viewBinding: PayslipItemBinding) {
        viewBinding.expandArrow.apply {
            visibility = View.VISIBLE
            setImageResource(if (expandableGroup.isExpanded) R.drawable.expand_animated else R.drawable.collapse_animated)
            (drawable as Animatable).start()
        }
    }

    companion object {
        @JvmStatic
        fun toggleExpand(item: PayslipItem, viewBinding: PayslipItemBinding, view: View) {
            // Toggling first means the listener and bindIcon both see the new state, so tapping a
            // collapsed group reports true and plays the expand animation.
            item.expandableGroup.onToggleExpanded()
            item.onToggleListener?.invoke(item.expandableGroup.isExpanded)
            item.bindIcon(viewBinding)
        }
    }
}
