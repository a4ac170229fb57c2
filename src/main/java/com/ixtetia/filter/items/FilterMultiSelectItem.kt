/*
 * Row for one FilterItemMultiSelect, which is exposed publicly as item. bind passes the item, the
 * listener and the row to the data-binding layout. IsSelected payloads flip item.isSelected and
 * the button alpha in place.
 */
package com.ixtetia.filter.items

import com.ixtetia.filter.R
import com.ixtetia.filter.databinding.FilterMultiSelectItemBinding
import com.ixtetia.filter.models.FilterChanges
import com.ixtetia.filter.models.FilterItemActionListener
import com.ixtetia.filter.models.FilterItemMultiSelect
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.GroupieViewHolder

class FilterMultiSelectItem(val item: FilterItemMultiSelect,
                      private val listener: FilterItemActionListener
) : FilterBindableItem<FilterMultiSelectItemBinding>() {

    /**
     * Rows are equal only when both their items and their listeners are equal; hashCode below
     * combines the same two values.
     */
    override fun equals(other: Any?) = other is FilterMultiSelectItem &&
            other.item == item &&
            other.listener == listener

    override fun getLayout() = R.layout.filter_multi_select_item

    override fun hashCode() = item.hashCode() * 31 + listener.hashCode()

    /**
     * Any two multi-select rows are treated as the same entry, so content changes are detected
     * through equals.
     */
    override fun isSameAs(other: Item<*>) = other is FilterMultiSelectItem

    override fun onPayloadChanges(
        viewHolder: GroupieViewHolder<FilterMultiSelectItemBinding>,
        payloads: List<Pair<FilterChanges, Any?>>
    ) {
        payloads.forEach { change ->
            when (change.first) {
                FilterChanges.IsSelected -> {
                    item.isSelected = change.second as Boolean
                    // A payload of (IsSelected, true) gives alpha 1f, and a second value that is
                    // not a Boolean throws on the cast above.
                    viewHolder.binding.btnEnabled.alpha =  if(item.isSelected) 1f else 0.3f
                }
                else -> {}
            }
        }
    }

    override fun bind(viewBinding: FilterMultiSelectItemBinding, position: Int) {
        viewBinding.self = this
        viewBinding.item = item
        viewBinding.listener = listener
    }
}
