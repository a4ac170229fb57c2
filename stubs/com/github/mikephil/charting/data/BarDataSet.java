// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which the registry does not
// serve; keeps what it is given and draws nothing. Written from the app's calls, not from the
// library's source.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    private int mStackSize = 1;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        for (BarEntry e : mValues) {
            if (e != null && e.getYVals() != null && e.getYVals().length > mStackSize) {
                mStackSize = e.getYVals().length;
            }
        }
    }

    public int getStackSize() {
        return mStackSize;
    }

    public boolean isStacked() {
        return mStackSize > 1;
    }
}
