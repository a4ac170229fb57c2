package com.ixtetia.filter

import com.ixtetia.filter.groups.FilterGroupBase
import com.ixtetia.filter.groups.FilterGroupMultiSelect
import com.ixtetia.filter.groups.FilterGroupSingleSelect
import com.ixtetia.filter.items.FilterCheckItem
import com.ixtetia.filter.items.FilterMultiSelectItem
import com.ixtetia.filter.items.FilterSingleSelectItem
import com.ixtetia.filter.models.FilterItemActionListener
import com.ixtetia.filter.models.FilterItemBase
import com.ixtetia.filter.models.FilterItemCheck
import com.ixtetia.filter.models.FilterItemMultiSelect
import com.ixtetia.filter.models.FilterItemSingleSelect
import com.ixtetia.groupieitems.HeaderItem
import com.xwray.groupie.Section
import java.util.Locale

/**
 * Builds Groupie sections from filter groups and applies selection changes to the items held by
 * those groups.
 */
object FilterHelper {
    fun convertToSections(list: List<FilterGroupBase>, listener: FilterItemActionListener): List<Section> =
        list.map { group ->
            val header = HeaderItem(group.groupName.uppercase(Locale.getDefault()))
            // Items that are not check, multi-select or single-select are left out, so section
            // positions match group.filters indices only when every item is one of these types.
            val items = group.filters.mapNotNull {
                when (it) {
                    is FilterItemCheck -> FilterCheckItem(it, listener)
                    is FilterItemMultiSelect -> FilterMultiSelectItem(it, listener)
                    is FilterItemSingleSelect -> FilterSingleSelectItem(it, listener)
                    else -> null
                }
            }
            // The header is set first and then the items are added, one section per group in input
            // order.
            Section().apply {
                setHeader(header)
                addAll(items)
            }
        }

    /**
     * Finds the [FilterGroupBase] containing given item and the index of that group.
     *
     * @param repository [FilterRepository] on which search should be performed.
     * @param item An item which must be found.
     * @return A pair of the [FilterGroupBase] containing given item and the index of that group
     * in the repository's filters. Null if there is no group containing provided item.
     * */
    fun getGroupWithIndexForItem(repository: FilterRepository, item: FilterItemBase): Pair<FilterGroupBase, Int>? =
        repository.filters.let { filters ->
            filters.find { group -> group.filters.map { it.uuid }.contains(item.uuid) }
                ?.let { Pair(it, filters.indexOf(it)) }
        }

    /**
     * Checks whether [FilterItemBase] is in a [FilterGroupMultiSelect].
     *
     * @param repository [FilterRepository] on which search should be performed.
     * @param item An item which must be found.
     *
     * @return True if there is a group containing provided item. False otherwise.
     * */
    fun isForMultiSelectGroup(repository: FilterRepository, item: FilterItemBase) =
        repository.filters.filterIsInstance<FilterGroupMultiSelect>()
            .find { it.filters.map { filter -> filter.uuid }.contains(item.uuid) } != null

    /**
     * Checks whether [FilterItemBase] is in a [FilterGroupSingleSelect].
     *
     * @param repository [FilterRepository] on which search should be performed.
     * @param item An item which must be found.
     *
     * @return True if there is a group containing provided item. False otherwise.
     * */
    fun isForSingleSelectGroup(repository: FilterRepository, item: FilterItemBase) =
        repository.filters.filterIsInstance<FilterGroupSingleSelect>()
            .find { it.filters.map { filter -> filter.uuid }.contains(item.uuid) } != null

    /**
     * Updates a [FilterGroupMultiSelect] with given [item].
     *
     * @param group A [FilterGroupMultiSelect] to update.
     * @param item An item to be updated in [FilterGroupMultiSelect].
     *
     * @return A pair of int and boolean where int is a position of updated item and boolean
     * represents new state of the item (selected = true, deselected = false). Null if the item
     * is not in the group or the selection limit has been reached.
     * */
    fun updateMultiSelectGroupForSelectedItem(group: FilterGroupMultiSelect, item: FilterItemBase): Pair<Int, Boolean>? {
        // Items are matched by uuid, not by identity; null means the group has no such item.
        val found = group.filters.find { it.uuid == item.uuid } ?: return null

        // Deselecting is always allowed, even when the group is over its limit.
        return if (found.isSelected) {
            found.isSelected = false
            Pair(group.filters.indexOf(found), false)
        } else {
            val limit = group.limit
            val selectedCount = group.filters.count { it.isSelected }
            // With limit 3 and 3 items selected, this returns null and the item stays unselected;
            // a limit of zero or less never allows a selection.
            if (selectedCount >= limit) return null

            found.isSelected = true
            Pair(group.filters.map { it.uuid }.indexOf(found.uuid), true)
        }
    }

    /**
     * Updates a [FilterGroupSingleSelect] with given [item].
     *
     * @param group A [FilterGroupBase] to update.
     * @param item An item to be updated in [FilterGroupBase].
     *
     * @return A list of pairs of int and boolean where int is a position of a changed item and boolean
     * represents new state of the item (selected = true, deselected = false).
     * */
    fun updateSingleSelectGroupForSelectedItem(group: FilterGroupBase, item: FilterItemBase) =
        mutableListOf<Pair<Int, Boolean>>().also { results ->
            group.filters.forEachIndexed { index, filter ->
                val state = filter.uuid == item.uuid
                // Only items whose state changes are reported, so tapping the selected item gives
                // an empty list, and an item not in the group deselects all.
                if (filter.isSelected != state) {
                    filter.isSelected = state
                    results.add(Pair(index, state))
                }
            }
        }
}
