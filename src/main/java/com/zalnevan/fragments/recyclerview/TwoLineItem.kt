/*
 * Renders a Groupie list row with a primary text, a secondary text and an optional icon, and
 * reports taps to an optional listener. bind copies the constructor values into the binding's
 * views, then routes icon taps and whole-row taps through the companion functions to that
 * listener.
 */
package com.zalnevan.fragments.recyclerview

import android.view.View
import androidx.annotation.DrawableRes
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemTwoLineBinding
import com.xwray.groupie.databinding.BindableItem

class TwoLineItem(
    val textPrimary: String? = null,
    val textSecondary: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val onClickListener: OnClickListener? = null
) : BindableItem<ItemTwoLineBinding>() {

    override fun getLayout() = R.layout.item_two_line

    override fun bind(viewBinding: ItemTwoLineBinding, position: Int) {
        with(viewBinding) {
            textPrimary.text = this@TwoLineItem.textPrimary
            textSecondary.text = this@TwoLineItem.textSecondary
            // Rows are recycled, so both branches set visibility; a null resource uses GONE, so
            // the icon takes no space.
            if(iconRes != null){
                icon.setImageResource(iconRes)
                icon.visibility = View.VISIBLE
            } else {
                icon.visibility = View.GONE
            }
        }
        viewBinding.icon.setOnClickListener { view -> handleIconClick(this@TwoLineItem, view) }

        viewBinding.root.setOnClickListener { view -> handleItemClick(this@TwoLineItem, view) }
    }

    companion object {
        @JvmStatic
        fun handleIconClick(item: TwoLineItem, view: View) {
            // With a null listener, taps are ignored silently.
            item.onClickListener?.onIconClicked(item)
        }

        @JvmStatic
        fun handleItemClick(item: TwoLineItem, view: View) {
            item.onClickListener?.onItemClicked(item)
        }
    }

    /**
     * Empty default bodies let an implementer override only the callback it needs.
     */
    interface OnClickListener {
        fun onItemClicked(item: TwoLineItem) {}
        fun onIconClicked(item: TwoLineItem) {}
    }
}
