/*
 * Shows a plain text header in item_header_dense and sets only the text, without the colors,
 * typeface or tag that DenseHeaderItem applies.
 */
package com.ixtetia.groupieitems

import com.ixtetia.groupieitems.databinding.ItemHeaderDenseBinding
import com.xwray.groupie.databinding.BindableItem

class SimpleDenseHeaderItem(val text: String) : BindableItem<ItemHeaderDenseBinding>() {

    override fun getLayout(): Int = R.layout.item_header_dense

    override fun bind(viewBinding: ItemHeaderDenseBinding, position: Int) {
        viewBinding.text.text = text
    }
}
