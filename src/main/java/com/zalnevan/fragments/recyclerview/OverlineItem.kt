/*
 * Binds a header line and a content line into the overline row layout, and either string may be
 * null when passed to setText.
 */
package com.zalnevan.fragments.recyclerview

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemOverlineBinding
import com.xwray.groupie.databinding.BindableItem

class OverlineItem(private val textHeader: String?, private val textContent: String?) :
    BindableItem<ItemOverlineBinding>() {

    override fun getLayout() = R.layout.item_overline

    override fun bind(viewBinding: ItemOverlineBinding, position: Int) {
        viewBinding.textOverline.setText(textHeader)
        viewBinding.textContent.setText(textContent)
    }
}
