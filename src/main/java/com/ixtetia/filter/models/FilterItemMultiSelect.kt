/*
 * Filter entry for picking several IdentityDto values out of allValues; it is selected and
 * checkable by default. valuesTitle turns the current picks into a label. copy() builds new lists
 * of per-value copies and keeps the UUID.
 */
package com.ixtetia.filter.models

import com.ixtetia.models.dtos.IdentityDto

data class FilterItemMultiSelect(
    override val filterName: String,
    override var isSelected: Boolean = true,
    var isCheckable: Boolean = true,
    var selectedValues: List<IdentityDto>? = null,
    var allValues: List<IdentityDto>
) : FilterItemBase() {
    /**
     * Null and empty selections both give the plural label, e.g. filterName "Tag" gives "All
     * Tags", while three picks give "3 selected".
     */
    val valuesTitle: String
        get() =
            if (selectedValues?.size == null || selectedValues?.size == 0)
                "All ${filterName}s"
            else
                "${selectedValues?.size ?: 0} selected"

    override fun copy(): FilterItemMultiSelect {
        val newSelectedValues = selectedValues?.map { it.copy() }
        val newAllValues = allValues.map { it.copy() }
        val item = copy(
            filterName = filterName,
            isSelected = isSelected,
            isCheckable = isCheckable,
            selectedValues = newSelectedValues,
            allValues = newAllValues
        )
        // The new instance got a fresh UUID from the base class, so the original's is put back.
        item.uuid = uuid
        return item
    }

}
