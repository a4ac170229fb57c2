/*
 * Binds one contact row: optional primary and secondary icons resolved from resource ids through
 * the row's context, two text lines, a highlight state and a click listener for the row's dots
 * action. isHighlighted is mutable, so a caller can change it and rebind to update the container's
 * selected state.
 */
package com.zalnevan.fragments.employeeinfo.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemEmployeeInfoContactItemBinding
import com.xwray.groupie.Item
import androidx.core.content.ContextCompat

class ContactItem(
    private val iconPrimary: Int?,
    private val iconSecondary: Int?,
    private val primaryText: String?,
    private val secondaryText: String?,
    var isHighlighted: Boolean = false,
    private val onDotsClicked: View.OnClickListener
) : BindableItem<ItemEmployeeInfoContactItemBinding>() {
    override fun getLayout(): Int = R.layout.item_employee_info_contact_item

    /**
     * Any two ContactItems count as the same row for diffing, whatever they hold.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is ContactItem

    override fun bind(viewBinding: ItemEmployeeInfoContactItemBinding, position: Int) {
        viewBinding.apply {
            // A null icon id clears that icon variable.
            primaryIcon = iconPrimary?.let {
                ContextCompat.getDrawable(viewBinding.root.context, it)
            }
            secondaryIcon = iconSecondary?.let {
                ContextCompat.getDrawable(viewBinding.root.context, it)
            }
            container.isSelected = isHighlighted
            primaryText = this@ContactItem.primaryText
            secondaryText = this@ContactItem.secondaryText
            onClickListener = onDotsClicked
            notifyChange()
        }
    }
}
