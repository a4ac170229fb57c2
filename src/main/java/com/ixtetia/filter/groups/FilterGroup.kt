/*
 * Wraps a named list of filter items with optional defaults; copy() calls copy() on each filter
 * but reuses the same defaults list.
 */
package com.ixtetia.filter.groups

import com.ixtetia.filter.models.FilterItemBase

@Suppress("DataClassPrivateConstructor")
data class FilterGroup internal constructor(
    override val groupName: String,
    override val filters: List<FilterItemBase>,
    override val defaults: List<FilterItemBase>? = null
) : FilterGroupBase() {

    override fun copy() = FilterGroup(
        groupName,
        filters.map { it.copy() },
        defaults
    )
}
