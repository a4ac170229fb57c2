/*
 * Shows a single title row; tapping the title runs onItemClick when one was given and does nothing
 * otherwise.
 */
package com.ixtetia.groupieitems

import com.ixtetia.groupieitems.databinding.ItemIdentitySelectBinding
import com.xwray.groupie.databinding.BindableItem

class IdentitySelectItem(
    private val title: String?,
    private val onItemClick: (() -> Unit)? = null
) : BindableItem<ItemIdentitySelectBinding>() {

    override fun getLayout(): Int = R.layout.item_identity_select

    override fun bind(viewBinding: ItemIdentitySelectBinding, position: Int) {
        viewBinding.title.text = title
        // Each bind replaces any listener a recycled view held.
        viewBinding.title.setOnClickListener { onItemClick?.invoke() }
    }
}
