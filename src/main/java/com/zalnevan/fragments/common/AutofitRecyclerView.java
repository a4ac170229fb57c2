/*
 * RecyclerView grid that derives its column count from the android columnWidth attribute and
 * centres the columns. init reads the width once and installs a CenteredGridLayoutManager with one
 * span. onMeasure then recomputes the span count from the measured width. The manager's padding
 * overrides read the same width and span count to share out the leftover space.
 */
package com.zalnevan.fragments.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager manager;
    /**
     * -1 means no column width was given. In that case onMeasure leaves the span count at 1 and
     * the padding falls back to the view's own.
     */
    private int columnWidth = -1;

    public AutofitRecyclerView(Context context) {
        super(context);
        this.init(context, null);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs);
    }

    public static int getColumnWidth(AutofitRecyclerView view) {
        return view.columnWidth;
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The dimension is converted to pixels, giving -1 when the attribute is absent.
            // recycle releases the TypedArray once its value is read.
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
            this.columnWidth = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        // Starts with one span; the real count is only known once onMeasure has a width.
        this.manager = new CenteredGridLayoutManager(this.getContext(), 1);
        this.setLayoutManager(this.manager);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (this.columnWidth > 0) {
            // Integer division: a 1080 px width with 300 px columns gives 3. A view narrower than
            // one column gives 0, which is raised to 1.
            int spanCount = Math.max(1, this.getMeasuredWidth() / this.columnWidth);
            this.manager.setSpanCount(spanCount);
        }

    }

    /**
     * An inner class, so it reads the enclosing view's measured width and column width through
     * AutofitRecyclerView.this.
     */
    public class CenteredGridLayoutManager extends GridLayoutManager {
        public CenteredGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public CenteredGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public CenteredGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }

        // Spreads the width left over by the columns evenly so the grid is centred
        @Override
        public int getPaddingLeft() {
            int usedWidth = AutofitRecyclerView.getColumnWidth(AutofitRecyclerView.this) * this.getSpanCount();
            // Example: a width of 1080 with 3 columns of 300 gives a used width of 900 and a
            // padding of round(1080/4 - 900/4) = 45. When the used width is zero or at least the
            // full width, the normal padding is kept.
            return usedWidth <= 0 || usedWidth >= AutofitRecyclerView.this.getMeasuredWidth() ? super.getPaddingLeft() : Math.round((float)AutofitRecyclerView.this.getMeasuredWidth() / (float)(this.getSpanCount() + 1) - (float)usedWidth / (float)(this.getSpanCount() + 1));
        }

        @Override
        public int getPaddingRight() {
            // Returns the computed left value, so both sides get the same inset.
            return this.getPaddingLeft();
        }
    }
}
