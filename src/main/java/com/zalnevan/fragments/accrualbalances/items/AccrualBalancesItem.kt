/*
 * Three Groupie data-binding rows for an accrual balances list: an expandable header, the child
 * rows beneath it, and a header row for a date. The header is wired into an ExpandableGroup, which
 * Groupie hands it via setExpandableGroup before binding. Tapping the header toggles that group
 * and then swaps in an animated arrow. Both the header and the child rows colour numeric text red
 * when the value parses below zero, otherwise a translucent black.
 */
package com.zalnevan.fragments.accrualbalances.items

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.AccrualBalancesItemBinding
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.ExpandableItem
import com.xwray.groupie.databinding.BindableItem
import timber.log.Timber

class AccrualBalancesItem(
    accrualName: String?,
    totalEntitlement: String?,
    totalProRata: String? = null
) : BindableItem<AccrualBalancesItemBinding>(), ExpandableItem {
    override fun getLayout(): Int = R.layout.accrual_balances_item

    private val accrualName = accrualName
    private val totalEntitlement = totalEntitlement
    private val totalProRata = totalProRata

    override fun setExpandableGroup(onToggleListener: ExpandableGroup) {
        this.expandableGroup = onToggleListener
    }

    /**
     * Must be set through setExpandableGroup before bind or bindIcon runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var expandableGroup: ExpandableGroup

    /**
     * Called only from the click handler, after the group has toggled, so isExpanded already holds
     * the new state; the chosen drawable is cast to Animatable and started, which needs an
     * animated vector or similar resource.
     */
    private fun bindIcon(viewBinding: AccrualBalancesItemBinding) {
        val expandImageView = viewBinding.expandArrow
        expandImageView.visibility = View.VISIBLE

        val iconRes = if ( expandableGroup.isExpanded) {
            R.drawable.expand_animated
        } else {
            R.drawable.collapse_animated
        }

        expandImageView.setImageResource(iconRes)
        (expandImageView.drawable as Animatable).start()
    }

    /**
     * Pro-rata row shows only when a value was given; bind sets a static arrow for the current
     * state, while the animated arrow appears only after a tap.
     */
    override fun bind(viewBinding: AccrualBalancesItemBinding, position: Int) {
        viewBinding.textPrimary.text = accrualName
        viewBinding.textSecondaryRight.text = totalEntitlement

        if (totalProRata != null) {
            viewBinding.textLayoutProRata.visibility = View.VISIBLE
            viewBinding.textSecondaryRight2.text = totalProRata
        } else {
            viewBinding.textLayoutProRata.visibility = View.GONE
        }

        val expandImageView = viewBinding.expandArrow
        expandImageView.visibility = View.VISIBLE

        val iconRes = if ( expandableGroup.isExpanded) {
            R.drawable.ic_keyboard_arrow_up_black_24dp
        } else {
            R.drawable.ic_keyboard_arrow_down_black_24dp
        }
        expandImageView.setImageResource(iconRes)

        // color negative value red
        try {
            if(totalEntitlement!=null) {
                if (totalEntitlement.toFloat() < 0) {
                    viewBinding.textSecondaryRight.setTextColor(Color.rgb(229, 115, 115))
                } else {
                    viewBinding.textSecondaryRight.setTextColor(Color.argb(138, 0, 0, 0))
                }
            }
            if(totalProRata!=null) {
                if (totalProRata.toFloat() < 0) {
                    viewBinding.textSecondaryRight2.setTextColor(Color.rgb(229, 115, 115))
                } else {
                    viewBinding.textSecondaryRight2.setTextColor(Color.argb(138, 0, 0, 0))
                }
            }
        } catch (e : Exception) {
            Timber.e( e )
        }

        // toggle the group, then animate the arrow
        viewBinding.root.setOnClickListener { handleBindClick(this, viewBinding, it) }
    }

    /**
     * Static helper so the click lambda reaches the private expandableGroup and bindIcon through
     * the item it is passed.
     */
    companion object {
        @JvmStatic
        fun handleBindClick(item: AccrualBalancesItem, viewBinding: AccrualBalancesItemBinding, view: View) {
            item.expandableGroup.onToggleExpanded()
            item.bindIcon( viewBinding )
        }
    }
}
