/*
 * Multi-select group of check items that carries a limit, which defaults to 2, and a list of
 * default selections.
 */
package com.ixtetia.filter.groups

import com.ixtetia.filter.models.FilterItemBase
import com.ixtetia.filter.models.FilterItemCheck

@Suppress("DataClassPrivateConstructor")
data class FilterGroupMultiSelect internal constructor(
    override val groupName: String,
    override val filters: List<FilterItemCheck>,
    val limit: Int = 2,
    val default: List<FilterItemCheck>
) : FilterGroupBase() {

    override val defaults: List<FilterItemBase>
        get() = default

    /**
     * Calls copy() on every filter and default item, so the copy holds new lists.
     */
    override fun copy() = FilterGroupMultiSelect(
        groupName,
        filters.map { it.copy() },
        limit,
        default.map { it.copy() }
    )
}
