/*
 * Row for one FilterItemSingleSelect that binds like the other filter rows and, once its view
 * holder exists, keeps the edit button as its anchor view. IsSelected payloads update the item and
 * the button alpha without a full rebind.
 */
package com.ixtetia.filter.items

import android.view.View
import com.ixtetia.filter.R
import com.ixtetia.filter.databinding.FilterSingleSelectItemBinding
import com.ixtetia.filter.models.FilterChanges
import com.ixtetia.filter.models.FilterItemActionListener
import com.ixtetia.filter.models.FilterItemSingleSelect
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.GroupieViewHolder

class FilterSingleSelectItem(val item: FilterItemSingleSelect,
                             private val listener: FilterItemActionListener
) : FilterBindableItem<FilterSingleSelectItemBinding>() {

    override fun equals(other: Any?) = other is FilterSingleSelectItem &&
            other.item == item &&
            other.listener == listener

    override fun getLayout() = R.layout.filter_single_select_item

    override fun hashCode() = item.hashCode() * 31 + listener.hashCode()

    /**
     * Every single-select row matches any other for diffing identity, leaving equals to flag
     * content changes.
     */
    override fun isSameAs(other: Item<*>) = other is FilterSingleSelectItem

    override fun onPayloadChanges(
        viewHolder: GroupieViewHolder<FilterSingleSelectItemBinding>,
        payloads: List<Pair<FilterChanges, Any?>>
    ) {
        payloads.forEach { change ->
            when (change.first) {
                FilterChanges.IsSelected -> {
                    // The cast throws unless the payload value is a Boolean.
                    item.isSelected = change.second as Boolean
                    viewHolder.binding.btnEnabled.alpha = if(item.isSelected) 1f else 0.3f
                }
                else -> {}
            }
        }
    }

    override fun bind(viewBinding: FilterSingleSelectItemBinding, position: Int) {
        viewBinding.self = this
        viewBinding.item = item
        viewBinding.listener = listener
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<FilterSingleSelectItemBinding> {
        // The parent's createViewHolder assigns rootView before this block runs, so rootView is
        // already initialized here; if the layout has no btn_edit view, anchor becomes null.
        return super.createViewHolder(itemView).also {
            anchor = rootView.findViewById(R.id.btn_edit)
        }
    }
}
