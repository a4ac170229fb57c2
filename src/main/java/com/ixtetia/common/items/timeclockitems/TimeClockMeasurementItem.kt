/*
 * One unit-of-measure reading inside an asset row, shown as a title and value through data
 * binding. In edit mode, the delete and value taps are bound; otherwise both listeners are
 * cleared. A value tap opens a decimal-input dialog whose result is written straight back into the
 * reading object.
 */
package com.ixtetia.common.items.timeclockitems

import android.content.Context
import android.view.View
import com.xwray.groupie.databinding.BindableItem
import com.ixtetia.common.items.timeclockitems.databinding.TimeclockUomItemBinding
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.xwray.groupie.Item

class TimeClockMeasurementItem(
    private val assetMeasurement: AssetMeasurementDto,
    private val onDelete: () -> Unit,
    private val isInEditMode: Boolean,
    private val dialogBuilder: SimpleDialogBuilder
) : BindableItem<TimeclockUomItemBinding>() {
    private fun onValueClicked(context: Context, viewBinding: TimeclockUomItemBinding) {
        // A stored value of 0 sends no prefill, so the field starts empty; 2.5 is shown as "2.5".
        dialogBuilder
            .decimalInput(
                context,
                assetMeasurement.unitOfMeasure.name,
                "Please enter a decimal number",
                null,
                assetMeasurement.value.takeIf { it != 0F }?.toString()
            ) { _, string ->
                assetMeasurement.value = string.toString().toFloatOrNull()
                viewBinding.value = (assetMeasurement.value ?: 0F).toString()
            }
            ?.show()

    }

    /**
     * Equality covers the reading and the edit flag, so a changed value or mode makes a diff
     * rebind the row; hashCode below combines the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        return other is TimeClockMeasurementItem
                && other.assetMeasurement == this.assetMeasurement
                && other.isInEditMode == this.isInEditMode
    }

    override fun hashCode(): Int {
        var result = assetMeasurement.hashCode()
        result = 31 * result + isInEditMode.hashCode()
        return result
    }

    /**
     * Any two reading rows count as the same row, so a diff decides on rebinding by equals alone.
     */
    override fun isSameAs(other: Item<*>?): Boolean {
        return other is TimeClockMeasurementItem
    }

    override fun getLayout(): Int {
        return R.layout.timeclock_uom_item
    }

    override fun bind(viewBinding: TimeclockUomItemBinding, position: Int) {
        // Null listeners outside edit mode make the row read-only.
        viewBinding.onDelete = if (isInEditMode) View.OnClickListener { onDelete() } else null
        viewBinding.onValueClicked =
            if (isInEditMode) View.OnClickListener { view -> onValueTapped(this, viewBinding, view) } else null
        viewBinding.title = assetMeasurement.unitOfMeasure.name
        viewBinding.value = (assetMeasurement.value ?: 0F).toString()
    }

    companion object {
        @JvmStatic
        fun onValueTapped(item: TimeClockMeasurementItem, viewBinding: TimeclockUomItemBinding, view: View) {
            item.onValueClicked(viewBinding.root.context, viewBinding)
        }
    }
}
