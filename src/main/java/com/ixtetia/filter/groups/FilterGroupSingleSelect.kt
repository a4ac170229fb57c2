/*
 * Single-select group of check items with one default item.
 */
package com.ixtetia.filter.groups

import com.ixtetia.filter.models.FilterItemBase
import com.ixtetia.filter.models.FilterItemCheck

@Suppress("DataClassPrivateConstructor")
data class FilterGroupSingleSelect internal constructor(
    override val groupName: String,
    override val filters: List<FilterItemCheck>,
    val default: FilterItemCheck
) : FilterGroupBase() {

    /**
     * Builds a new one-element list on each read.
     */
    override val defaults: List<FilterItemBase>
        get() = listOf(default)

    /**
     * Filters are copied one by one, while the same default instance is reused.
     */
    override fun copy() = FilterGroupSingleSelect(
        groupName,
        filters.map { it.copy() },
        default
    )
}
