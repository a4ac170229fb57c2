/*
 * A list row for an employee's variance totals. It passes the whole employee model to the total
 * layout and leaves all formatting to the binding expressions.
 */
package com.zalnevan.fragments.variance.items

import com.xwray.groupie.databinding.BindableItem

import com.ixtetia.models.VarianceSummaryReportModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.VarianceReportTotalItemBinding

class VarianceReportTotalItem(
    private val report: VarianceSummaryReportModel.EmployeeVarianceModel
) : BindableItem<VarianceReportTotalItemBinding>() {
    override fun getLayout(): Int {
        return R.layout.variance_report_total_item
    }

    override fun bind(viewBinding: VarianceReportTotalItemBinding, position: Int) {
        viewBinding.report = report
    }
}
