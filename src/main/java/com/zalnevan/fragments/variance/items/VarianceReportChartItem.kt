package com.zalnevan.fragments.variance.items

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.VarianceReportChartItemBinding
import com.xwray.groupie.databinding.BindableItem

class VarianceReportChartItem(private val varianceChartView: VarianceReportChartIView) : BindableItem<VarianceReportChartItemBinding>() {


    override fun getLayout(): Int = R.layout.variance_report_chart_item
    override fun bind(viewBinding: VarianceReportChartItemBinding, position: Int) {
        // A view has only one parent; if the chart is still attached to another container it is
        // not added here.
        viewBinding.container.removeAllViews()
        if(varianceChartView.parent == null) {
            viewBinding.container.addView(varianceChartView)
        }
    }
}
