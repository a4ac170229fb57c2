/*
 * Defines a plain text row whose root click goes through the companion's onViewClicked to the
 * item's optional callback.
 */
package com.ixtetia.groupieitems

import android.view.View
import com.ixtetia.groupieitems.databinding.ItemTextBinding
import com.xwray.groupie.databinding.BindableItem

class TextItem(val text: String?, private val onItemClick: (() -> Unit)? = null) : BindableItem<ItemTextBinding>() {

    override fun getLayout(): Int = R.layout.item_text

    override fun bind(viewBinding: ItemTextBinding, position: Int) {
        viewBinding.text.text = this.text
        viewBinding.root.setOnClickListener { view -> onViewClicked(this, view) }
    }

    /**
     * When no callback was given, onViewClicked does nothing, but the root still gets a click
     * listener.
     */
    companion object {
        @JvmStatic
        fun onViewClicked(item: TextItem, view: View) {
            item.onItemClick?.invoke()
        }
    }
}
