/*
 * Callbacks for filter rows: one reports a toggle with the row item, its filter entry and the new
 * checked state, the other asks to pick options.
 */
package com.ixtetia.filter.models

import com.xwray.groupie.databinding.BindableItem
import com.ixtetia.filter.items.FilterBindableItem

interface FilterItemActionListener {
    fun onToggled(item: BindableItem<*>, filterItem: FilterItemBase, checked: Boolean)
    fun onSelectOptions(self: FilterBindableItem<*>)
}
