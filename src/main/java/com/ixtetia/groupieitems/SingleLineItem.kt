/*
 * Defines an open, data-binding list row with text, optional start and end icons, and top and
 * bottom dividers. The constructor values are mostly mutable properties. Each bind reads their
 * current values and applies them to the views, so a change made to the item shows up on the next
 * bind.
 */
package com.ixtetia.groupieitems

import android.view.View
import androidx.annotation.DrawableRes
import com.ixtetia.groupieitems.databinding.SingleLineItemBinding
import com.xwray.groupie.databinding.BindableItem

open class SingleLineItem(
    var text: String?,
    @DrawableRes val iconStartRes: Int? = null,
    @DrawableRes val iconEndRes: Int? = null,
    private var onIconStartClickListener: View.OnClickListener? = null,
    var onIconEndClickListener: View.OnClickListener? = null,
    var onItemClickListener: View.OnClickListener? = null,
    var showBottomDivider: Boolean = false,
    var showTopDivider: Boolean = true,
) : BindableItem<SingleLineItemBinding>() {
    override fun getLayout() = R.layout.single_line_item

    override fun bind(viewBinding: SingleLineItemBinding, position: Int) {
        viewBinding.text.text = this.text
        // Each icon uses its own listener when one is set and otherwise falls back to the row
        // listener, so tapping an icon without its own listener acts like tapping the row.
        viewBinding.iconStart.setOnClickListener(onIconStartClickListener ?: onItemClickListener)
        viewBinding.iconEnd.setOnClickListener(onIconEndClickListener ?: onItemClickListener)
        viewBinding.root.setOnClickListener(onItemClickListener)
        // Both branches set visibility explicitly, so a recycled view that showed an icon is
        // hidden again when this item has no resource.
        if (iconStartRes != null) {
            viewBinding.iconStart.setImageResource(iconStartRes)
            viewBinding.iconStart.visibility = View.VISIBLE
        } else {
            viewBinding.iconStart.visibility = View.GONE
        }

        if (iconEndRes != null) {
            viewBinding.iconEnd.setImageResource(iconEndRes)
            viewBinding.iconEnd.visibility = View.VISIBLE
        } else {
            viewBinding.iconEnd.visibility = View.GONE
        }

        // Dividers default to top shown and bottom hidden, and they are reapplied on every bind
        // for the same recycling reason.
        viewBinding.dividerTop.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        viewBinding.dividerBottom.visibility = if (showBottomDivider) View.VISIBLE else View.GONE
    }
}
