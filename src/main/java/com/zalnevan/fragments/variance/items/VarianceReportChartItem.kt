package com.zalnevan.fragments.variance.items

import android.view.ViewGroup
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.VarianceReportChartItemBinding
import com.xwray.groupie.databinding.BindableItem

class VarianceReportChartItem(private val varianceChartView: VarianceReportChartIView) : BindableItem<VarianceReportChartItemBinding>() {


    override fun getLayout(): Int = R.layout.variance_report_chart_item
    override fun bind(viewBinding: VarianceReportChartItemBinding, position: Int) {
        // A view has only one parent; if the chart is still attached to another container it is
        // detached from it first.
        viewBinding.container.removeAllViews()
        (varianceChartView.parent as? ViewGroup)?.removeView(varianceChartView)
        viewBinding.container.addView(varianceChartView)
    }
}
