/*
 * Shows a button row by putting its title and click listener into the data-binding variables of
 * item_button, so the layout's own expressions apply them.
 */
package com.ixtetia.groupieitems

import android.view.View
import com.ixtetia.groupieitems.databinding.ItemButtonBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class ButtonItem(
    private val title: String,
    private val onClickListener: View.OnClickListener
) : BindableItem<ItemButtonBinding>() {

    override fun getLayout(): Int = R.layout.item_button

    override fun bind(viewBinding: ItemButtonBinding, position: Int) {
        viewBinding.title = title
        viewBinding.onClickListener = onClickListener
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    /**
     * Equality and hashCode depend on title alone, so a new listener does not count as changed
     * content, and isSameAs below matches any two ButtonItems.
     */
    override fun equals(other: Any?): Boolean = other is ButtonItem && other.title == title

    override fun isSameAs(other: Item<*>?): Boolean = other is ButtonItem
}
