/*
 * A data-bound row that puts the supplied string into the header layout's primary text view.
 */
package com.ixtetia.common.items.timeclockitems

import com.xwray.groupie.databinding.BindableItem
import com.ixtetia.common.items.timeclockitems.databinding.TimeclockHeaderItemBinding

class TimeClockHeaderItem(private val text: String) : BindableItem<TimeclockHeaderItemBinding>() {
    override fun getLayout(): Int {
        return R.layout.timeclock_header_item
    }

    override fun bind(viewBinding: TimeclockHeaderItemBinding, position: Int) {
        viewBinding.textPrimary.text = text
    }
}
