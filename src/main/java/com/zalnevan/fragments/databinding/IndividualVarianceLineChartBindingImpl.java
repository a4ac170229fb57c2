/*
 * Binds a layout of seven views that has no bindable variables: a LinearLayout root, a TextView,
 * an ImageView, a plain View, a FrameLayout, a LineChart and a ProgressBar. The constructor maps
 * the views from the root through sViewsWithIds, passes six of them to the superclass and keeps
 * the root itself. It then marks the binding dirty, so each binding pass only clears that pending
 * flag.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class IndividualVarianceLineChartBindingImpl extends IndividualVarianceLineChartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot in the array that mapBindings fills; slot 0 is taken by the
        // root, so the ids use slots 1 to 6 and the size passed below is 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.individual_variance_title, 1);
        sViewsWithIds.put(R.id.individual_variance_filter, 2);
        sViewsWithIds.put(R.id.title_divider, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.chart_individual_variance, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public IndividualVarianceLineChartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private IndividualVarianceLineChartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order: slot 5 (the
        // chart) comes first and slot 3 (the plain View) comes last, so any change to the id table
        // must be mirrored here.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests a rebind, so the first binding pass is scheduled even though
        // nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; invalidateAll sets one, and
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to apply, the pass only resets the flags, under the same lock that
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
