/*
 * Draws a week of leave counts as a stacked bar chart inside a LinearLayout, with one bar per
 * weekday from Mon to Sun and one stack segment per named leave type. The constructors call
 * initView, which configures the chart once; callers then call showLeaveHistory or showEmptyState.
 * showLeaveHistory stores the history in mLeaveHistory, builds the bar stacks and their colors,
 * and then fills legendEntries through createLegend. Tapping a bar reaches onValueSelected, which
 * swaps in a per-day legend of occurrence counts whose colors come from legendEntries.
 * onNothingSelected restores the full legend, and selectedDayIndex makes a second tap on the same
 * bar clear the selection.
 */
package com.zalnevan.fragments.leavehistory

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.ixtetia.models.LeaveChartData
import com.ixtetia.models.LeaveHistory
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.LeaveHistoryBinding
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.Utils
import java.util.Locale

class LeaveHistoryView : LinearLayout, OnChartValueSelectedListener {
    private lateinit var binding: LeaveHistoryBinding

    private lateinit var chart: BarChart
    private lateinit var mLeaveHistory: LeaveHistory
    /**
     * Holds the full legend, with one entry per named leave type in leaveTypes order. createLegend
     * rebuilds it, onNothingSelected shows it again, and onValueSelected uses it to look up each
     * type's color by label.
     */
    private var legendEntries: MutableList<LegendEntry> = arrayListOf()

    /**
     * Keys are bar x positions. The map serves both as the axis label source and as the match
     * target for the first three letters of each perDayData dayOfWeek, so those strings must begin
     * with exactly these capitalised abbreviations.
     */
    private val dayOfWeekMap = mapOf(
        0 to "Mon",
        1 to "Tue",
        2 to "Wed",
        3 to "Thu",
        4 to "Fri",
        5 to "Sat",
        6 to "Sun"
    )

    /**
     * Holds -1 while no bar is selected; otherwise it holds the x index of the selected bar.
     */
    private var selectedDayIndex = -1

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
     * Builds the full legend using the same color rules as the bar segments in showLeaveHistory,
     * so each swatch matches its segment. The keyword checks run in order and the first match
     * wins, so "Annual Service" gets the annual color.
     */
    private fun createLegend(leaveHistory: LeaveHistory) {
        val defaultColors = arrayOf(
            ContextCompat.getColor(context, R.color.ixtetiaGreenPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaTealPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaYellowPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaTangerinePrimary),
            ContextCompat.getColor(context, R.color.ixtetiaRedPrimary)
        )

        // Cleared so that repeated showLeaveHistory calls do not pile up entries from earlier
        // histories.
        legendEntries.clear()
        var colorIndex = 0

        leaveHistory.leaveTypes?.forEach { it ->
            it?.let { leaveType ->
                leaveType.name?.let {
                    val leaveTypeColor: Int = when {
                        it.lowercase(Locale.getDefault()).contains("annual") -> ContextCompat.getColor(context, R.color.ixtetiaPurpleMid)
                        it.lowercase(Locale.getDefault()).contains("personal") -> ContextCompat.getColor(context, R.color.ixtetiaSkyBluePrimary)
                        it.lowercase(Locale.getDefault()).contains("service") -> ContextCompat.getColor(context, R.color.ixtetiaMintPrimary)
                        it.lowercase(Locale.getDefault()).contains("other") -> ContextCompat.getColor(context, R.color.ixtetiaOrangePrimary)
                        it.lowercase(Locale.getDefault()).contains("unavailable") -> ContextCompat.getColor(context, R.color.ixtetiaBlueMid)
                        else -> ("${colorIndex}" to defaultColors[(colorIndex % 5)]).apply {
                            colorIndex++
                        }.second
                    }

                    // Takes form, size and line width from the chart's current legend so that the
                    // custom entries look like the default ones.
                    legendEntries.add(
                        LegendEntry(
                            leaveType.name,
                            chart.legend.form,
                            chart.legend.formSize,
                            chart.legend.formLineWidth,
                            null,
                            leaveTypeColor
                        )
                    )
                }
            }
        }
    }

    /**
     * Inflates the layout into this view, then hides both y axes, puts x labels at the bottom,
     * turns off every zoom and scale gesture, and draws the legend vertically inside the chart at
     * the top right.
     */
    private fun initView() {
        binding = LeaveHistoryBinding.inflate(LayoutInflater.from(context), this, true)
        chart = binding.chartLeaveHistory
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.isEnabled = false
        // Setting the minimum to zero keeps every bar starting at the baseline.
        chart.axisLeft.axisMinimum = 0F

        chart.axisRight.setDrawGridLines(false)
        chart.axisRight.isEnabled = false
        chart.axisRight.axisMinimum = 0F

        //Bottom x-Axis
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM

        chart.description.isEnabled = false

        chart.setPinchZoom(false)
        chart.setDoubleTapToZoomEnabled(false)
        chart.setScaleXEnabled(false)
        chart.setScaleYEnabled(false)

        chart.legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
        chart.legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        chart.legend.orientation = Legend.LegendOrientation.VERTICAL
        chart.legend.setDrawInside(true)

        chart.legend.textSize = 8f

        // Routes taps to onValueSelected and onNothingSelected on this view.
        chart.setOnChartValueSelectedListener(this)
        chart.animateY(1000)
        chart.setNoDataText("")

        // Labels exist only for x from 0 to 6, the only positions bars use; getValue throws for
        // any other key.
        chart.xAxis.valueFormatter = IAxisValueFormatter { value, _ ->
            // "value" represents the position set for the BarEntry
            dayOfWeekMap.getValue(value.toInt())
        }

        // Sample stacked values per day; not passed to the chart
        val sampleEntries = arrayListOf<BarEntry>()
        sampleEntries.add(BarEntry(0f, floatArrayOf(2f, 1f)))
        sampleEntries.add(BarEntry(1f, floatArrayOf(1f, 1f)))
        sampleEntries.add(BarEntry(2f, floatArrayOf(3f, 2f)))
        sampleEntries.add(BarEntry(3f, floatArrayOf(1f, 3f)))
        sampleEntries.add(BarEntry(4f, floatArrayOf(2f, 1f)))
        sampleEntries.add(BarEntry(5f, floatArrayOf(0f, 0f)))
        sampleEntries.add(BarEntry(6f, floatArrayOf(0f, 0f)))

        val ids = mutableMapOf<Int, FloatArray>()
        ids[0] = floatArrayOf(2f, 1f)
        ids[1] = floatArrayOf(1f, 1f)
        ids[2] = floatArrayOf(3f, 2f)
        ids[3] = floatArrayOf(1f, 3f)
        ids[4] = floatArrayOf(2f, 1f)
        ids[5] = floatArrayOf(0f, 1f)
        ids[6] = floatArrayOf(0f, 0f)
    }

    fun animateChart() {
        chart.animateY(1000)
    }

    fun hideTitle() {
        binding.leaveHistoryTitle.visibility = View.GONE
        binding.leaveHistoryTitleDivider.visibility = View.GONE
    }

    /**
     * Clears the selection and puts back the full legend. onValueSelected also calls this for
     * empty bars and for a second tap on the selected bar.
     */
    override fun onNothingSelected() {
        selectedDayIndex = -1
        chart.legend.setCustom(legendEntries)
        chart.notifyDataSetChanged()
    }

    /**
     * For a stacked BarEntry, y is the total of its stack. A bar with a total of zero therefore
     * has nothing to list and is treated as a deselection.
     */
    override fun onValueSelected(e: Entry, h: Highlight?) {
        (e as BarEntry).let { barEntry ->

            if (barEntry.y == 0f) {
                onNothingSelected()
                return
            }

            when {
                // A second tap on the selected bar clears the highlight explicitly, so the bar
                // does not stay highlighted while the full legend returns.
                selectedDayIndex == barEntry.x.toInt() -> {
                    chart.highlightValues(null)
                    chart.setLastHighlighted(null)
                    chart.invalidate()
                    onNothingSelected()
                }

                else -> {
                    selectedDayIndex = barEntry.x.toInt()
                    // A NaN y on dataset 0 highlights the whole bar at x. Passing false keeps the
                    // chart from calling this listener again.
                    chart.highlightValue(Highlight(barEntry.x, Float.NaN, 0), false)

                    val legend = arrayListOf<LegendEntry>()

                    // Filters exactly as leaveTypesStr does in showLeaveHistory, so i is used as
                    // the stack index into yVals. That holds when showLeaveHistory added a value
                    // for every named type on this day. If names repeat, find returns the first
                    // matching entry.
                    mLeaveHistory.leaveTypes?.filter { it?.name != null }?.onEachIndexed { i, leaveType ->

                        var color: Int? = null
                        leaveType?.let {
                            // A type with no legend entry gets a null color and is left out
                            // of the day legend.
                            legendEntries.find {
                                it.label == leaveType.name
                            }.let {
                                color = it?.formColor
                            }
                        }

                        // The plural is chosen by value: 1 gives "1 occurrence" and 2 gives "2
                        // occurrences". toInt truncates, so 1.5 gives "1 occurrences". Zero counts
                        // are left out of the legend.
                        var postfix = "occurrence"
                        val numberOfOccurrence = barEntry.yVals[i]

                        if (numberOfOccurrence != 0F) {
                            if (numberOfOccurrence > 1f) postfix += "s"
                            color?.let {
                                legendColor ->
                                val legendEntry = LegendEntry(
                                    "${numberOfOccurrence.toInt()} $postfix",
                                    chart.legend.form, chart.legend.formSize, chart.legend.formLineWidth, null, legendColor
                                )
                                legend.add(
                                    legendEntry
                                )
                            }
                        }
                    }
                    // The custom legend applies only to this selection, and notifyDataSetChanged
                    // recomputes the legend layout.
                    chart.legend.setCustom(legend)
                    chart.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Seven zero-height bars keep the Mon to Sun axis labels drawn under the empty-state overlay.
     * mLeaveHistory is not set here, but taps on these bars return early in onValueSelected before
     * mLeaveHistory is read.
     */
    fun showEmptyState() {
        binding.leaveHistoryEmptyState.emptyStateText.text = "No Leave History Available"
        binding.leaveHistoryEmptyState.root.visibility = View.VISIBLE

        val emptyEntries = arrayListOf<BarEntry>()
        for (i in 0..6) {
            emptyEntries.add(BarEntry(i.toFloat(), 0f))
        }
        chart.setData(BarData(BarDataSet(emptyEntries, "").apply {
            setDrawValues(false)
        }))

        chart.legend.isEnabled = false
    }

    fun showLeaveHistory(leaveHistory: LeaveHistory) {
        val leaveHistoryData = leaveHistory.perDayData
        val leaveTypes = leaveHistory.leaveTypes

        // If either list is null or empty, the view shows the empty state and leaves mLeaveHistory
        // unchanged.
        if (leaveHistoryData.isNullOrEmpty() || leaveTypes.isNullOrEmpty()) {
            showEmptyState()
            return
        }

        mLeaveHistory = leaveHistory

        binding.leaveHistoryEmptyState.root.visibility = View.GONE
        chart.legend.isEnabled = true

        // Initialise Data
        val leaveChartDataArray = arrayListOf<LeaveChartData>()
        // Creates one LeaveChartData per weekday, using indexes 0 to 6 to match the keys of
        // dayOfWeekMap.
        for (day in 0..6) {
            val leaveChartData = LeaveChartData()
            leaveHistory.leaveTypes.also {
                leaveChartData.initialiseForDay(day, it)
            }
            leaveChartDataArray.add(leaveChartData)
        }

        leaveHistoryData.forEach {
            // "Wednesday" becomes "Wed". A string shorter than three characters makes substring
            // throw.
            val dayStr = it?.dayOfWeek?.substring(startIndex = 0, endIndex = 3)

            val dayPos =
                leaveChartDataArray.indexOfFirst { dayOfWeekMap[it.day] == dayStr }

            // Records whose prefix matches no abbreviation, such as "mon" in lowercase, are
            // dropped.
            if (dayPos != -1) {
                val leaveTypeName = it?.leaveType

                it?.let {
                    val data = it.count?.toFloat()

                    // A later record for the same day and leave type overwrites the earlier count
                    // instead of adding to it.
                    data?.let { count ->
                        leaveTypeName?.let { leaveType ->
                            leaveChartDataArray[dayPos].leaveType[leaveType] =
                                count
                        }
                    }

                }
            }
        }

        //Setting up Chart Data
        val barEntries = arrayListOf<BarEntry>()
        // Non-null names in leaveTypes order. This order fixes both the stack segment order and
        // the color order.
        val leaveTypesStr = arrayListOf<String>()
        leaveHistory.leaveTypes?.forEach {
            it?.name?.let {
                leaveTypesStr.add(it)
            }
        }

        for (day in 0..leaveChartDataArray.size - 1) {
            val stackValues = arrayListOf<Float>()

            leaveTypesStr.forEach {
                val data = leaveChartDataArray[day].leaveType[it]

                data?.let {
                    stackValues.add(it)
                }
            }
            // For example, types [Annual, Personal] with Monday counts 2 and 1 give BarEntry(0,
            // [2, 1]), a bar of height 3.
            barEntries.add(BarEntry(day.toFloat(), stackValues.toFloatArray()))
        }


        val barDataSet = BarDataSet(barEntries, "")
        barDataSet.setDrawValues(false)

        val defaultColors = arrayOf(
            ContextCompat.getColor(context, R.color.ixtetiaGreenPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaTealPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaYellowPrimary),
            ContextCompat.getColor(context, R.color.ixtetiaTangerinePrimary),
            ContextCompat.getColor(context, R.color.ixtetiaRedPrimary)
        )

        var colorIndex = 0

        // Clears the data set's starting color list, so that color k added below goes to stack
        // segment k.
        barDataSet.colors.clear()
        leaveHistory.leaveTypes?.forEach { it ->
            it?.name?.let {
                when {
                    it.lowercase(Locale.getDefault()).contains("annual") -> barDataSet.addColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ixtetiaPurpleMid
                        )
                    )
                    it.lowercase(Locale.getDefault()).contains("personal") -> barDataSet.addColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ixtetiaSkyBluePrimary
                        )
                    )
                    it.lowercase(Locale.getDefault()).contains("service") -> barDataSet.addColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ixtetiaMintPrimary
                        )
                    )
                    it.lowercase(Locale.getDefault()).contains("other") -> barDataSet.addColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ixtetiaOrangePrimary
                        )
                    )
                    it.lowercase(Locale.getDefault()).contains("unavailable") -> barDataSet.addColor(
                        ContextCompat.getColor(
                            context,
                            R.color.ixtetiaBlueMid
                        )
                    )
                    else -> {
                        barDataSet.addColor(defaultColors[colorIndex % 5])
                        colorIndex++
                    }
                }
            }
        }

        val data = BarData(barDataSet)
        // A width of 0.85 x units leaves a 0.15 gap between neighbouring bars.
        data.barWidth = 0.85f

        chart.setData(data)

        // Adds headroom for the legend drawn inside the chart, at 8% of yMax per legend entry
        // counted at this call. With yMax 5 and 4 entries: 5 × 0.32 + 5 = 6.6.
        chart.axisLeft.setAxisMaximum(
            chart.yMax *
                    (chart.legend.entries.size * 0.08f)
                    + chart.yMax
        )

        // Runs after setData, so the legend's form settings are read from the configured chart,
        // and the custom entries then replace the computed ones.
        createLegend(leaveHistory)
        chart.legend.setCustom(legendEntries)
        chart.notifyDataSetChanged()
    }
}
