/*
 * Draws a line chart of cumulative scheduled hours against cumulative actual hours for the report
 * item whose employee id matches dataManager.currentOrg.employeeId. The layout is inflated when
 * the view is built and starts in a loading state. showIndividualVariance then builds the chart
 * entries on a background thread with doAsync. On the UI thread it swaps the layout's chart for a
 * freshly configured LineChart, attaches a custom legend with totals, sets the axis bounds and
 * hides the loading state. The view is also the x axis formatter, turning entry indices into date
 * labels, and it passes filter and chart clicks to the ChartListener supplied through newInstance.
 */
package com.zalnevan.fragments.dashboardIndividualVariance

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.VarianceSummaryReportModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.IndividualVarianceLineChartBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

@SuppressLint("ViewConstructor")
@AndroidEntryPoint
/** Line chart used to show cumulative scheduled and actual hours for the current employee. */
class DashboardIndividualVarianceLineChartView : Hilt_DashboardIndividualVarianceLineChartView, IAxisValueFormatter {
    
    companion object {
    
        /** Tag name to identify this view. */
        val TAG = "DashboardIndividualVarianceLineChartView"

        /** The filter button's click lambda of initView, for ViewClickDispatcher (22). */
        @JvmStatic
        fun handleFilterClick(chartView: DashboardIndividualVarianceLineChartView, view: View) = chartView.clickListener.onFilterClicked()
    
    
        ///
        /// Instance
        ///
        
        /** Creates a new instance of [DashboardIndividualVarianceLineChartView].
         * @return New instance of [DashboardIndividualVarianceLineChartView].
         */
        fun newInstance(context: Context,listener: ChartListener) = DashboardIndividualVarianceLineChartView(context).apply {
            // clickListener is lateinit and is only assigned here, so the view must be built
            // through newInstance before the filter button, the chart or handleFilterClick reads
            // it.
            clickListener = listener
        }
    
    }
    
    
    /**
     * Listener to respond to chart actions.
     */
    interface ChartListener {
        
        /** Tells the host when the chart is clicked. */
        fun onChartClicked()
        
        /** Tells the host to apply a filter to present additional data. */
        fun onFilterClicked()
        
    }
    
    
    /** Listener to respond to chart actions. */
    private lateinit var clickListener: ChartListener
    
    
    ///
    /// Components
    ///
    
    @Inject
    lateinit var dataManager: DataManager
    
    /**
     * Inflating with attachToParent true adds the layout as this view's child. Kotlin runs
     * property initializers and init blocks in declaration order, so binding is ready before the
     * init block calls initView.
     */
    private val binding = IndividualVarianceLineChartBinding.inflate(LayoutInflater.from(context), this, true)
    
    
    /** Report information for the chart. */
    private var report: VarianceSummaryReportModel? = null
    
    /** The chart. */
    private var chart: LineChart? = null
    
    /** The legend entries. */
    private var legendEntries = mutableListOf<LegendEntry>()
    
    ///
    /// Initialization
    ///
    
    private fun initView() {
        // The chart starts as the layout's own chart, and each data load replaces it with one from
        // createChart under the same id.
        chart = binding.chartIndividualVariance
        // Until data arrives, the progress bar is shown and the filter button and chart are
        // hidden.
        showLoading()
        binding.individualVarianceFilter.setOnClickListener {
            clickListener.onFilterClicked()
        }
    }
    
    
    ///
    /// Loading
    ///
    
    fun showLoading() {
        // The title is reset here on each load, and showIndividualVariance sets the caller's title
        // once the chart is ready.
        binding.individualVarianceTitle.setText("My Hours")
        binding.progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps these views in the layout, so they hold their space
        // while loading.
        binding.individualVarianceFilter.visibility = View.INVISIBLE
        chart?.visibility = View.INVISIBLE
    }
    
    private fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.individualVarianceFilter.visibility = View.VISIBLE
        chart?.visibility = View.VISIBLE
    }
    
    ///
    /// Chart
    ///
    
    private fun createChart(): LineChart? {
        // A LineChart is returned only when context is non-null; otherwise the method falls
        // through to null, and every caller reaches chart through safe calls.
        context?.let{ context ->
            return LineChart(context).apply {
                // The reused id lets the next showIndividualVariance call find this chart among
                // the container's children and remove it.
                id = R.id.chart_individual_variance
                
                // configs
                axisLeft.setDrawGridLines(false)
                // The plotted values are cumulative sums of hours, so the y axis is pinned to
                // start at zero.
                axisLeft.axisMinimum = 0f
                axisLeft.isGranularityEnabled = true
                axisRight.setDrawGridLines(false)
                // Only the left axis is drawn; the right axis is disabled.
                axisRight.isEnabled = false
                axisRight.axisMinimum = 0f
                
                xAxis.isGranularityEnabled = true
                xAxis.setDrawGridLines(false)
                xAxis.position = XAxis.XAxisPosition.BOTTOM
                
                description.isEnabled = false
                // Zoom and scaling are turned off, so the axis ranges set in
                // showIndividualVariance stay as displayed.
                setDoubleTapToZoomEnabled(false)
                setScaleXEnabled(false)
                setScaleYEnabled(false)
                
                // legend position
                legend.horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
                legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
                legend.orientation = Legend.LegendOrientation.VERTICAL
                // The legend is drawn inside the plot at the top right, which is why the y maximum
                // is padded per legend entry after the data is set.
                legend.setDrawInside(true)
                
                // click events
                setHighlightPerTapEnabled(false)
                // Tap highlighting is disabled, and a click on the chart goes to the host through
                // onChartClicked.
                setOnClickListener {
                    clickListener.onChartClicked()
                }
            }
        }
        return null
    }
    
    /**
     * Rebuilds both legend entries from report, so report must be set first; the method is called
     * after each new chart is created.
     */
    private fun createLegend() {
        // clear previous entries
        legendEntries.clear()
        
        // get employee
        val employee = report?.items?.firstOrNull { it.employee?.id == dataManager.currentOrg.employeeId }
        
        // get total scheduled
        val totalScheduled = employee?.items?.map { it.totalScheduled }?.toFloatArray()?.sum() ?: 0f
        // Each sum covers every item of the matching employee, whatever its date, and falls back
        // to 0 when there is no matching employee or items is null. For example, scheduled values
        // 8, 8 and 4 give 20.
        val totalActual = employee?.items?.map { it.totalActual }?.toFloatArray()?.sum() ?: 0f
        
        // formatters
        val numberFormatter = NumberFormat.getNumberInstance(Locale.getDefault()).apply {
            // Whole numbers print without a fraction and others with up to two digits, so 20 gives
            // "20" and 7.5 gives "7.5" in an English locale.
            minimumFractionDigits = 0
            maximumFractionDigits = 2
        }
        
        // build labels
        val labelScheduled = "Scheduled (${numberFormatter.format(totalScheduled)} total)"
        // With 20 scheduled and 12.5 actual the label is "Actual (12.5 worked, 7.5 remaining)".
        // With 22 actual it ends ", 2 over)", and with equal totals it is just "Actual (20
        // worked)".
        val labelActual = "Actual (${numberFormatter.format(totalActual)} worked" + when {
            totalScheduled > totalActual -> ", ${numberFormatter.format(totalScheduled - totalActual)} remaining)"
            totalActual > totalScheduled -> ", ${numberFormatter.format(totalActual - totalScheduled)} over)"
            else -> ")"
        }
        
        // build legend entries
        legendEntries.add(
            LegendEntry(
            labelScheduled,
            Legend.LegendForm.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                ContextCompat.getColor(context, R.color.ixtetia_orange_2)
            )
        )
        // NaN form size and line width make the legend use its own defaults, and the colours match
        // the two data sets built in showIndividualVariance.
        legendEntries.add(
            LegendEntry(
                labelActual,
                Legend.LegendForm.DEFAULT,
                Float.NaN,
                Float.NaN,
                null,
                ContextCompat.getColor(context, R.color.ixtetia_purple_2)
            )
        )
    }
    
    /** @return a new [List] of labels for the x axis. */
    private fun getXAxisLabels(): List<String> {
        // With no item for the current employee's id this falls back to an empty list, as
        // getFormattedValue falls back to an empty label.
        val employee = report?.items?.firstOrNull { it.employee?.id == dataManager.currentOrg.employeeId }
        return employee?.getDateLabels() ?: emptyList()
    }
    
    /**
     * Looks up the employee again on each call and truncates the axis value to an index. With
     * three labels, 1.0 gives labels[1] and 3.4 gives 3, which is out of range, so the label is
     * empty; -0.5 truncates to 0.
     */
    override fun getFormattedValue(value: Float, axis: AxisBase?): String {
        val employee = report?.items?.firstOrNull { it.employee?.id == dataManager.currentOrg.employeeId }
        return employee?.getDateLabels()?.let { labels ->
            val currentIndex = value.toInt()
            if ((currentIndex >= 0) && (currentIndex < labels.size)) labels[currentIndex] else ""
        } ?: ""
    }
    
    ///
    /// Data
    ///
    
    /** Updates the views with the [report] and the [title]. */
    fun showIndividualVariance(report: VarianceSummaryReportModel, title: String) {
        // The loading state is shown before the background work starts, and hideLoading runs only
        // at the end of the UI-thread block.
        showLoading()
        doAsync {
            // The report is stored on the background thread, and createLegend and
            // getFormattedValue read this field later when they build the legend and axis labels.
            this@DashboardIndividualVarianceLineChartView.report = report
    
            // Initialize entries for datasets
            val scheduledEntries = mutableListOf<Entry>()
            // Point i of each list is the running total over items 0 to i, so scheduled values 8,
            // 8 and 4 plot as 8, 16 and 20.
            val actualEntries = mutableListOf<Entry>()
    
            // Get employee
            val employee = this@DashboardIndividualVarianceLineChartView.report?.items?.firstOrNull { it.employee?.id == dataManager.currentOrg.employeeId }
    
            // Iterate through the report
            employee?.items?.let { items ->
                items.withIndex().forEach {
                    // Get cumulative scheduled
                    scheduledEntries.add(
                        Entry(
                            it.index.toFloat(),
                            items.subList(0, it.index + 1).map { item -> item.totalScheduled }.reduce { accumulator, item -> accumulator + item }
                        )
                    )
            
                    // Get cumulative actual
                    if (it.value.date.toCalendar()?.let { date ->
                            date < Calendar.getInstance(Locale.getDefault())
                        } == true) {
                        // An actual point is added only when the item's date converts to a
                        // Calendar strictly before now; a null from toCalendar counts as not past.
                        // Its x stays the item index, so the actual line stops at the last past
                        // date.
                        actualEntries.add(
                            Entry(
                                it.index.toFloat(),
                                items.subList(0, it.index + 1).map { item -> item.totalActual }.reduce { accumulator, item -> accumulator + item }
                            )
                        )
                    }
                }
            }
    
            // Configure data sets
            val dataSets = listOf(scheduledEntries, actualEntries).mapIndexed { index, entries ->
                if (entries.isNotEmpty()) {
                    // Empty entry lists become null and are filtered out only after mapIndexed, so
                    // index 0 is always scheduled and index 1 always actual, and the colours stay
                    // correct even when actual is dropped.
                    LineDataSet(entries, "").apply {
                        // colors
                        setColor(ContextCompat.getColor(context, if (index == 0) R.color.ixtetia_orange_2 else R.color.ixtetia_purple_2))
                        setCircleColor(ContextCompat.getColor(context, if (index == 0) R.color.ixtetia_orange_2 else R.color.ixtetia_purple_2))
                    
                        // line
                        setDrawValues(false)
                        // The scheduled line is drawn at width 4 and the actual line at width 2.
                        lineWidth = if (index == 0) 4f else 2f
                        // circles
                        // With more than one point the radius is 0, which the data set rejects
                        // and leaves unchanged; a single point gets radius 4 so it stays visible.
                        circleRadius = if (entries.size > 1) 0f else 4f
                        Log.e("LineDataSet", "Circle radius cannot be < 0.5")
                    
                        // display circle after node
                        setDrawCircles(entries.size == 1)
                        // Circles and holes are drawn only when a data set has a single point,
                        // since a one-point line would otherwise show nothing.
                        setDrawCircleHole(entries.size == 1)
                    }
                } else null
            }.filterNotNull()
    
            // The data objects are built off the UI thread, and every view and chart change
            // happens inside uiThread.
            val data = LineData(dataSets)
    
            dataSets.forEach { dataSet ->
                dataSet.notifyDataSetChanged()
            }
            
            uiThread {
                // replace chart
                binding.container.removeView(binding.container.children.first { it.id == R.id.chart_individual_variance })
        
        
                binding.individualVarianceTitle.text = title
                chart = createChart()
                createLegend()
                // The custom legend replaces the automatic one, since every data set is created
                // with an empty label.
                chart?.legend?.setCustom(legendEntries)
        
                // set data
                chart?.setData(data)
        
                // set upper limit
                chart?.axisLeft?.let {
                    // The y maximum is padded by 5% of yChartMax per legend entry; with a maximum
                    // of 20 and two entries it becomes 20 + 0.05 × 2 × 20 = 22, which leaves room
                    // for the inside legend.
                    it.axisMaximum =
                        // add 5% to y axis per legend count item
                        (chart?.yChartMax ?: 0f) + ((0.05f * (chart?.legend?.entries?.size ?: 1)) * (chart?.yChartMax ?: 1f))
                }
        
                // set start and end ranges for x axis
                chart?.xAxis?.axisMinimum = -0.5f
                // Half a step of padding on each side; with 5 labels the x axis runs from -0.5 to
                // 4.5, so the first and last points sit off the edges.
                chart?.xAxis?.axisMaximum = getXAxisLabels().size - 0.5f
                chart?.xAxis?.valueFormatter = this@DashboardIndividualVarianceLineChartView
        
                chart?.let {
                    // The new chart is inserted as the container's first child.
                    binding.container.addView(it, 0)
                }
        
                chart?.invalidate()
        
                // show chart
                hideLoading()
                invalidate()
            }
        }
    }
    
    
    ///
    /// Constructors
    ///
    
    constructor(context: Context) : super(context)
    
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    
    /**
     * Every constructor delegates to the Hilt base class, and this block then runs initView
     * whichever constructor was used.
     */
    init {
        initView()
    }
    
}
