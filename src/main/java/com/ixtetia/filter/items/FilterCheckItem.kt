/*
 * Check-style row for one FilterItemCheck. A full bind hands the item, the listener and the row
 * itself to the layout binding. An IsSelected payload instead updates the item and dims or
 * restores the button without rebinding.
 */
package com.ixtetia.filter.items

import com.ixtetia.filter.R
import com.ixtetia.filter.databinding.FilterCheckItemBinding
import com.ixtetia.filter.models.FilterChanges
import com.ixtetia.filter.models.FilterItemActionListener
import com.ixtetia.filter.models.FilterItemCheck
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.GroupieViewHolder

class FilterCheckItem(private val item: FilterItemCheck,
                      private val listener: FilterItemActionListener
) : FilterBindableItem<FilterCheckItemBinding>() {

    override fun equals(other: Any?) = other is FilterCheckItem &&
            other.item == item &&
            other.listener == listener

    override fun getLayout() = R.layout.filter_check_item

    override fun hashCode() = item.hashCode() * 31 + listener.hashCode()

    /**
     * Every FilterCheckItem counts as the same row to Groupie's diffing, so equals decides whether
     * a row has changed.
     */
    override fun isSameAs(other: Item<*>) = other is FilterCheckItem

    override fun onPayloadChanges(
        viewHolder: GroupieViewHolder<FilterCheckItemBinding>,
        payloads: List<Pair<FilterChanges, Any?>>
    ) {
        payloads.forEach { change ->
            when (change.first) {
                FilterChanges.IsSelected -> {
                    // Throws if the second value is not a Boolean, and other change kinds are
                    // ignored; for example, (IsSelected, false) sets the alpha to 0.3f.
                    item.isSelected = change.second as Boolean
                    viewHolder.binding.btnEnabled.alpha = if(item.isSelected) 1f else 0.3f
                }
                else -> {}
            }
        }
    }

    override fun bind(viewBinding: FilterCheckItemBinding, position: Int) {
        viewBinding.self = this
        viewBinding.item = item
        viewBinding.listener = listener
    }
}
