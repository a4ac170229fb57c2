/*
 * Filter entry with exactly one chosen IdentityDto from allValues; it is selected and checkable by
 * default. valueTitle is the chosen value's name. copy() copies that value and each option and
 * keeps the UUID.
 */
package com.ixtetia.filter.models

import com.ixtetia.models.dtos.IdentityDto

data class FilterItemSingleSelect(
    override val filterName: String,
    override var isSelected: Boolean = true,
    var isCheckable: Boolean = true,
    var selectedValue: IdentityDto,
    var allValues: List<IdentityDto>
) : FilterItemBase() {
        val valueTitle: String
        get() =
            selectedValue.name

    override fun copy(): FilterItemSingleSelect {
        val newSelectedValue = selectedValue.copy()
        val newAllValues = allValues.map { it.copy() }
        val item = copy(
            filterName = filterName,
            isSelected = isSelected,
            isCheckable = isCheckable,
            selectedValue = newSelectedValue,
            allValues = newAllValues
        )
        // Without this, the copy would keep the fresh UUID every new instance receives.
        item.uuid = uuid
        return item
    }
}
