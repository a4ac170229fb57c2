/*
 * Contract shared by filter groups: a name, its filters, optional defaults and a copy method.
 */
package com.ixtetia.filter.groups

import com.ixtetia.filter.models.FilterItemBase

abstract class FilterGroupBase {
    abstract fun copy(): FilterGroupBase

    abstract val groupName: String
    abstract val defaults: List<FilterItemBase>?
    abstract val filters: List<FilterItemBase>
}
