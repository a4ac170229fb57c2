/*
 * Defines a list row with text, an optional icon and a switch. The switch starts from the item's
 * isChecked field. A tap anywhere on the row flips the switch view and then passes the item to the
 * onClick callback.
 */
package com.ixtetia.groupieitems

import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ixtetia.groupieitems.databinding.ItemSingleLineSwitchBinding
import com.xwray.groupie.databinding.BindableItem

class SingleLineSwitchItem(
    val text: String? = null,
    @DrawableRes val icon: Int? = null,
    var isChecked: Boolean = false,
    val onClick: (SingleLineSwitchItem) -> Unit,
) : BindableItem<ItemSingleLineSwitchBinding>() {

    override fun getLayout() = R.layout.item_single_line_switch

    override fun bind(viewBinding: ItemSingleLineSwitchBinding, position: Int) {
        viewBinding.text.text = this.text
        viewBinding.iconStart.run { icon?.let(::setImageResource); isVisible = (icon != null) }
        viewBinding.itemSwitch.isChecked = this.isChecked
        // The listener captures this binding, so the toggle acts on the view currently bound to
        // this item.
        viewBinding.root.setOnClickListener { view -> handleToggleClick(viewBinding, this, view) }
    }

    companion object {
        /**
         * Only the switch view is flipped here. The item's isChecked field stays unchanged, so the
         * next bind resets the switch from that field.
         */
        fun handleToggleClick(viewBinding: ItemSingleLineSwitchBinding, item: SingleLineSwitchItem, view: View) {
            viewBinding.itemSwitch.isChecked = !viewBinding.itemSwitch.isChecked
            item.onClick.invoke(item)
        }
    }
}
