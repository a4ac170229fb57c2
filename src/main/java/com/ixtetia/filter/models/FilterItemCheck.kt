/*
 * Filter entry that is a plain on/off check, selected by default.
 */
package com.ixtetia.filter.models

data class FilterItemCheck(
    override val filterName: String,
    override var isSelected: Boolean = true
) : FilterItemBase() {
    override fun copy(): FilterItemCheck {
        val item = copy(filterName = filterName, isSelected = isSelected)
        // The generated copy gets a fresh UUID, so the original's is restored.
        item.uuid = uuid
        return item
    }
}
