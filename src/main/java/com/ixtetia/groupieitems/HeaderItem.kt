/*
 * Shows a header row with text, optional top and bottom dividers and an optional clickable icon.
 * The class is open, and the cast in isSameAs also accepts subclasses.
 */
package com.ixtetia.groupieitems

import android.view.View
import com.ixtetia.groupieitems.databinding.TemplateHeaderItemBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

open class HeaderItem(
    val text: String? = null,
    val showTopDivider: Boolean = false,
    val showBottomDivider: Boolean = true,
    val iconRes: Int? = null,
    val onIconClickListener: View.OnClickListener? = null
) : BindableItem<TemplateHeaderItemBinding>() {

    override fun getLayout(): Int = R.layout.template_header_item

    override fun bind(viewBinding: TemplateHeaderItemBinding, position: Int) {
        viewBinding.text.text = text
        viewBinding.icon.setOnClickListener(onIconClickListener)
        viewBinding.dividerTop.visibility = if (showTopDivider) View.VISIBLE else View.GONE
        viewBinding.dividerBottom.visibility = if (showBottomDivider) View.VISIBLE else View.GONE

        // A non-null iconRes sets the image and shows the icon; null hides it, while the click
        // listener set above is attached either way.
        iconRes?.let {
            viewBinding.icon.setImageResource(it)
            viewBinding.icon.visibility = View.VISIBLE
        } ?: kotlin.run { viewBinding.icon.visibility = View.GONE }
    }

    override fun isSameAs(other: Item<*>?): Boolean {
        // Any HeaderItem is compared field by field, listener equality included; anything else,
        // null included, falls through to Groupie's default comparison.
        return other.let { it as? HeaderItem }?.let {
            text == it.text &&
                    showTopDivider == it.showTopDivider &&
                    showBottomDivider == it.showBottomDivider &&
                    iconRes == it.iconRes &&
                    onIconClickListener == it.onIconClickListener
        } ?: super.isSameAs(other)
    }
}
