/*
 * Shows a checkbox row by handing its label, checked and enabled flags and change listener to the
 * data-binding variables of item_check. All four fields take part in equals and hashCode, while
 * isSameAs treats any two CheckItems as the same row.
 */
package com.ixtetia.groupieitems

import android.widget.CompoundButton
import com.ixtetia.groupieitems.databinding.ItemCheckBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class CheckItem(
    private val primary: String?,
    private val isChecked: Boolean,
    private val isEnabled: Boolean,
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener
) : BindableItem<ItemCheckBinding>() {

    override fun getLayout(): Int = R.layout.item_check

    override fun bind(viewBinding: ItemCheckBinding, position: Int) {
        viewBinding.primary = primary
        viewBinding.setChecked(isChecked)
        viewBinding.isEnabled = isEnabled
        viewBinding.onCheckChanged = onCheckedChangeListener
    }

    override fun hashCode(): Int {
        // Fields are folded in with a multiplier of 31, and 1231/1237 stand for true/false as in
        // java.lang.Boolean; e.g. null primary, checked and disabled give ((0*31+1231)*31+1237)*31
        // = 1221338, plus the listener's hash.
        return (((((primary?.hashCode() ?: 0) * 31 + if (isChecked) 1231 else 1237) * 31) + if (isEnabled) 1231 else 1237) * 31) + onCheckedChangeListener.hashCode()
    }

    override fun equals(other: Any?): Boolean = other is CheckItem &&
            other.primary == primary &&
            other.isChecked == isChecked &&
            other.isEnabled == isEnabled &&
            other.onCheckedChangeListener == onCheckedChangeListener

    override fun isSameAs(other: Item<*>?): Boolean = other is CheckItem
}
