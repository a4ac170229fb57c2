/*
 * Shows prebuilt styled text in a single list row, keeping its spans.
 */
package com.ixtetia.timesheetdetails.items

import android.text.Spanned
import com.ixtetia.timesheetdetails.R
import com.ixtetia.timesheetdetails.databinding.ItemSpannedTextBinding
import com.xwray.groupie.databinding.BindableItem

class SpannedTextItem(private val spanned: Spanned) : BindableItem<ItemSpannedTextBinding>() {
    override fun getLayout(): Int = R.layout.item_spanned_text

    override fun bind(
        viewBinding: ItemSpannedTextBinding,
        position: Int,
    ) {
        // Only the text changes here; the layout sets the styling.
        viewBinding.text.text = spanned
    }
}
