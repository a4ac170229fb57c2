/*
 * Defines a Groupie data-binding row with one line of text and an optional start icon. Each bind
 * fills the views and sets a root click handler. That handler goes through the companion's
 * onViewClicked to the item's optional listener, so a click does nothing when no listener was
 * given.
 */
package com.ixtetia.groupieitems

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ixtetia.groupieitems.databinding.ItemSingleLineSimpleBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class SimpleSingleLineItem(
    val text: String? = null,
    @DrawableRes val iconStart: Int? = null,
    val onItemClickListener: OnItemClickListener? = null,
) : BindableItem<ItemSingleLineSimpleBinding>() {

    override fun getLayout() = R.layout.item_single_line_simple

    /**
     * Two items count as the same row only when their text and their listener are both equal, so
     * equal text with a different listener instance is treated as a different row.
     */
    override fun isSameAs(other: Item<*>) =
        (other as? SimpleSingleLineItem)?.text == text && (other as? SimpleSingleLineItem)?.onItemClickListener == onItemClickListener

    override fun bind(viewBinding: ItemSingleLineSimpleBinding, position: Int) {
        viewBinding.text.text = this.text
        // The view is hidden (GONE) when no icon resource is given, so a recycled view never shows
        // the previous row's icon.
        viewBinding.iconStart.run { iconStart?.let(::setImageResource); isVisible = (iconStart != null) }
        viewBinding.root.setOnClickListener { view -> onViewClicked(this, view) }
    }

    companion object {
        @JvmStatic
        fun onViewClicked(item: SimpleSingleLineItem, view: View) {
            item.onItemClickListener?.onItemClicked(item)
        }
    }

    fun interface OnItemClickListener {
        fun onItemClicked(item: SimpleSingleLineItem)
    }
}
