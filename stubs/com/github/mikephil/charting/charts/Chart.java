// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which the registry does not
// serve; keeps what it is given and draws nothing. Written from the app's calls, not from the
// library's source.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart view (a plain FrameLayout here): keeps its data, axes, legend and highlights, and calls
 * the selection listener when a value is highlighted.
 */
public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends FrameLayout {

    protected T mData = null;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected String mNoDataText = "No chart data available.";
    protected XAxis mXAxis = new XAxis();
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;
    protected Highlight mLastHighlighted;
    private int animationMillis = 0;

    public Chart(Context context) {
        super(context);
        Utils.init(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        Utils.init(context);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Utils.init(context);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        mLastHighlighted = null;
        if (data == null) return;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Recomputes the bounds of the data, the axes and the legend entries. */
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        List<LegendEntry> entries = new ArrayList<>();
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            entries.add(new LegendEntry(set.getLabel(), mLegend.getForm(), mLegend.getFormSize(),
                    mLegend.getFormLineWidth(), null, set.getColors().isEmpty() ? 0 : set.getColor()));
        }
        mLegend.setEntries(entries);
        invalidate();
    }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public float getYMax() {
        return mData.getYMax();
    }

    public float getYMin() {
        return mData.getYMin();
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    public float getXChartMin() {
        return mXAxis.mAxisMinimum;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public String getNoDataText() {
        return mNoDataText;
    }

    /**
     * The flag is only stored, since nothing here handles touch, so taps never highlight a value.
     * Only highlightValue with callListener true reaches the listener, unlike MPAndroidChart,
     * where a tap does.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    public void setLastHighlighted(Highlight[] highs) {
        mLastHighlighted = (highs == null || highs.length <= 0 || highs[0] == null) ? null : highs[0];
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        setLastHighlighted(highs);
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Highlights the value (null clears), telling the selection listener if [callListener]. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        }
        setLastHighlighted(mIndicesToHighlight);
        if (callListener && mSelectionListener != null) {
            if (!valuesToHighlight()) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
        invalidate();
    }

    /**
     * Only the duration is recorded before one redraw, and nothing is animated, unlike
     * MPAndroidChart, which runs an animation of that length; animateY and animateXY do the same.
     */
    public void animateX(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    public void animateY(int durationMillis) {
        animationMillis = durationMillis;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        animationMillis = Math.max(durationMillisX, durationMillisY);
        invalidate();
    }
}
