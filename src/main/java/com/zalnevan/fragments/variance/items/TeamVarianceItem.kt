/*
 * Wraps one employee variance model as a Groupie list item and binds it into the listing layout.
 * Equality and hash follow the model, so an item whose model changed is redrawn.
 */
package com.zalnevan.fragments.variance.items

import com.ixtetia.models.VarianceSummaryReportModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemVarianceListingBinding
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem

class TeamVarianceItem(val varianceReport: VarianceSummaryReportModel.EmployeeVarianceModel) :
    BindableItem<ItemVarianceListingBinding>() {

    override fun bind(viewBinding: ItemVarianceListingBinding, position: Int) {
        viewBinding.report = varianceReport
    }

    override fun equals(other: Any?): Boolean {
        return other is TeamVarianceItem && (other.varianceReport == this.varianceReport)
    }

    override fun hashCode(): Int {
        return varianceReport.hashCode()
    }

    /**
     * Any two items of this type count as the same row, so the list diff keeps the row and then
     * uses equals to decide whether the content changed.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is TeamVarianceItem
    }

    override fun getLayout(): Int {
        return R.layout.item_variance_listing
    }
}
