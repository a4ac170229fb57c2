/*
 * A custom LinearLayout that draws scheduled versus actual totals as pairs of bars, one pair for
 * each item of an employee variance model. Every constructor runs initView, which inflates the
 * layout and sets up the axes, legend and touch behaviour; showIndividualVariance or
 * showEmptyState then fills the chart. showIndividualVariance builds two data sets, places each
 * pair of bars side by side by hand, adds headroom and attaches a custom legend and a date-label
 * formatter. A null or empty model goes to showEmptyState instead, which shows an overlay over
 * seven zero-height bars and hides the legend.
 */
package com.zalnevan.fragments.variance.items

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixtetia.models.VarianceSummaryReportModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.IndividualVarianceChartBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class VarianceReportChartIView : LinearLayout {
    private lateinit var binding: IndividualVarianceChartBinding
    private lateinit var chart: BarChart

    /**
     * Rebuilt by createLegend on each showIndividualVariance call; it is cleared first so repeated
     * calls don't add duplicate entries.
     */
    private val legendEntries = mutableListOf<LegendEntry>()

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }


    /**
     * The colors match the data set colors in showIndividualVariance: orange for the scheduled set
     * at index 0 and purple for the actual set. NaN form size and line width make the legend use
     * its own defaults.
     */
    private fun createLegend() {
        legendEntries.clear()
        legendEntries.add(
            LegendEntry(
                "Scheduled",
                Legend.LegendForm.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                ContextCompat.getColor(context, R.color.ixtetia_orange_2)
            )
        )
        legendEntries.add(
            LegendEntry(
                "Actual",
                Legend.LegendForm.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                ContextCompat.getColor(context, R.color.ixtetia_purple_2)
            )
        )
    }

    private fun initView() {
        val inflater = LayoutInflater.from(context)
        // Attaching to this view puts the inflated chart and empty-state overlay inside the
        // layout.
        binding = IndividualVarianceChartBinding.inflate(inflater, this, true)
        chart = binding.chartIndividualVariance

        chart.axisLeft.setDrawGridLines(false)
        // Bars grow up from zero even when every value is large.
        chart.axisLeft.axisMinimum = 0f
        chart.axisLeft.setDrawAxisLine(true)

        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.isEnabled = false
        chart.axisRight.axisMinimum = 0f

        chart.xAxis.setDrawAxisLine(true)
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        chart.description.isEnabled = false

        chart.isDoubleTapToZoomEnabled = false
        chart.isScaleXEnabled = false
        chart.isScaleYEnabled = false

        // The legend is drawn inside the plot area at the top right, so showIndividualVariance
        // raises the left axis maximum to leave room for it.
        with(chart.legend) {
            verticalAlignment = Legend.LegendVerticalAlignment.TOP
            horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            orientation = Legend.LegendOrientation.VERTICAL
            setDrawInside(true)
        }

        chart.isHighlightPerTapEnabled = false
        chart.xAxis.isGranularityEnabled = true
    }

    fun showEmptyState(){
        binding.individualVarianceEmptyState.emptyStateText.text = "Summary Not Available"
        binding.individualVarianceEmptyState.root.visibility = View.VISIBLE
        // Seven zero bars keep the axes drawn behind the "Summary Not Available" overlay.
        val set = BarDataSet(listOf(
            BarEntry(0F, 0F),
            BarEntry(1F, 0F),
            BarEntry(2F, 0F),
            BarEntry(3F, 0F),
            BarEntry(4F, 0F),
            BarEntry(5F, 0F),
            BarEntry(6F, 0F),
        ), null)

        set.isHighlightEnabled = false
        chart.data = BarData(set)
        chart.legend.isEnabled = false
    }

    fun showIndividualVariance(variance: VarianceSummaryReportModel.EmployeeVarianceModel?) {
        var maxTicks = 0F
        // With these values one group is (0.43 + 2 * 0.015) * 2 + 2 * 0.04 = 1.0 wide, so the
        // group for item i covers x from i to i + 1.
        val groupSpace = 0.04f
        val barWidth = 0.43f
        val barSpace = 0.015f
        // A null model or a null or empty items list falls back to the empty state and returns.
        val max = variance?.items?.takeIf { it.isNotEmpty() } ?: return showEmptyState()
        binding.individualVarianceEmptyState.root.visibility = View.GONE
        chart.legend.isEnabled = true

        // groups[0] holds scheduled totals and groups[1] holds actual totals. Their x values start
        // as the item index and are moved later.
        val groups = listOf<ArrayList<BarEntry>>(arrayListOf<BarEntry>(), arrayListOf())
        max.forEachIndexed { index, variance ->
            groups[0].add(BarEntry(index.toFloat(), variance.totalScheduled))
            groups[1].add(BarEntry(index.toFloat(), variance.totalActual))
        }

        val groupDataSets = mutableListOf<BarDataSet>()
        groups.forEachIndexed { index, group ->
            val barDataSet = BarDataSet(group, null)
            barDataSet.color = ContextCompat.getColor(
                context,
                if (index == 0) R.color.ixtetia_orange_2 else R.color.ixtetia_purple_2
            )
            barDataSet.isHighlightEnabled = false
            groupDataSets.add(barDataSet)
        }

        val barData = BarData(groupDataSets)

        // specify the width each bar should have
        barData.barWidth = barWidth

        // width of one group: each bar with space on both sides, plus space on both sides of the group
        val groupWidth = (barData.barWidth + barSpace * 2) * groupDataSets.size + groupSpace * 2

        // place the bars of the same index side by side as one group
        if (groupDataSets.size > 1) {
            // Both sets come from the same list, so the longest one sets how many groups are
            // placed.
            val max =
                groupDataSets.maxByOrNull {
                    it.entryCount
                }

            if (max != null) {
                maxTicks = max.entryCount.toFloat()
            }

            var from = 0F
            // A bar's x is its center, so half the bar width is added on each side of it.
            val toFrom = barData.barWidth / 2f

            // store calculated positions
            for (x in 0 until maxTicks.toInt()) {
                val start = from
                var end = start + groupSpace
                for (set in groupDataSets) {
                    val position = end + barSpace + toFrom
                    if (x < set.entryCount) (set.getEntryForIndex(x) as BarEntry?)?.x = position
                    end = position + toFrom + barSpace
                }

                from = end + groupSpace
                // This snaps the next group's start to exactly groupWidth past this one's, so
                // float drift doesn't build up over many groups.
                val correction = groupWidth - (from - start)
                if (correction > 0.0f || correction < 0.0f) {
                    from += correction
                }
            }
        } else {
            throw RuntimeException("BarData needs to hold at least 2 BarDataSets to allow grouping.")
        }
        // The x values were changed in place, so the data bounds are recomputed before the chart
        // reads them.
        barData.calcMinMax()
        chart.data = barData

        // For example, with 2 legend entries customHeight is 0.24, and a yMax of 10 gives a left
        // axis maximum of 12.4.
        val customHeight = chart.legend.entries.size * 0.12f

        chart.axisLeft.axisMaximum = chart.yMax + chart.yMax * customHeight

        createLegend()
        // The data sets have null labels, so these fixed entries supply the legend text.
        chart.legend.setCustom(legendEntries)

        chart.xAxis.axisMinimum = 0f
        // With a group width of 1.0 and 7 date labels, the axis runs from 0 to 7, one unit per
        // group.
        chart.xAxis.axisMaximum = groupWidth * variance.getDateLabels().size

        chart.xAxis.valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                with(variance) {
                    return this?.let {
                        // The axis value is truncated to a label index, so any x in [i, i + 1)
                        // shows label i. Negative, out-of-range or label-less values give an empty
                        // string.
                        if (it.getDateLabels().isNotEmpty() && value.toInt() >= 0 && value.toInt() < it.getDateLabels().size)
                            it.getDateLabels()[value.toInt()]
                        else ""
                    } ?: ""
                }
            }
        }

        chart.notifyDataSetChanged()
    }
}
