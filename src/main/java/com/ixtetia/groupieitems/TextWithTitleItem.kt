/*
 * Defines a list row with a required title, optional text and two dividers, plus an optional click
 * callback.
 */
package com.ixtetia.groupieitems

import androidx.core.view.isVisible
import com.ixtetia.groupieitems.databinding.ItemTextWithTitleBinding
import com.xwray.groupie.databinding.BindableItem

class TextWithTitleItem(
    val title: String,
    val text: String?,
    val showTopDivider: Boolean = false,
    val showBottomDivider: Boolean = true,
    private val onItemClick: (() -> Unit)? = null,
) : BindableItem<ItemTextWithTitleBinding>() {

    override fun getLayout(): Int = R.layout.item_text_with_title

    override fun bind(viewBinding: ItemTextWithTitleBinding, position: Int) {
        viewBinding.title.text = this.title
        viewBinding.text.text = this.text
        // Dividers default to bottom shown and top hidden, and isVisible=false sets them to GONE.
        viewBinding.dividerTop.isVisible = showTopDivider
        viewBinding.dividerBottom.isVisible = showBottomDivider
        // A root click listener is set even when onItemClick is null, in which case the click does
        // nothing.
        viewBinding.root.setOnClickListener {
            onItemClick?.invoke()
        }
    }
}
