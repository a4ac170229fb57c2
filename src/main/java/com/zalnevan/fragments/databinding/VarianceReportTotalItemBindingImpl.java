/*
 * Binds the totals card of the variance report from a single report variable. It shows combined
 * scheduled hours, combined actual hours, and total variance with a leading plus when positive,
 * coloured from the report. setReport stores the report, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock and, when
 * either was set, recomputes all four view values in one pass.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

public class VarianceReportTotalItemBindingImpl extends VarianceReportTotalItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by resource id into slots 4 to 7: the totals label and the three
        // titles, none of which receive bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.totals, 4);
        sViewsWithIds.put(R.id.text_scheduled_title, 5);
        sViewsWithIds.put(R.id.text_actual_title, 6);
        sViewsWithIds.put(R.id.text_variance_title, 7);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Maps the inflated tree into an 8-slot array, with the card in slot 0 and the three value
     * texts in slots 1 to 3.
     */
    public VarianceReportTotalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VarianceReportTotalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes must line up with the base constructor's parameter order; for example,
        // textScheduledValue is slot 1 and totals is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textActualValue.setTag(null);
        this.textScheduledValue.setTag(null);
        this.textVarianceValue.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is included in the 0x3 mask, so the first pass writes every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings and after each setReport until
        // the next pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the report variable is accepted. Any other id returns false, and a non-report value
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.report == variableId) {
            setReport((com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(@Nullable com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel Report) {
        this.mReport = Report;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a report set during a pass triggers another pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only setReport or invalidateAll cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock so a concurrent setReport is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once so the whole pass works from one report, even if setReport runs meanwhile.
        com.ixtetia.models.VarianceSummaryReportModel.EmployeeVarianceModel report = mReport;

        java.lang.String stringPlusCleanReportTotalVarianceHours = null;
        float reportTotalVarianceHours = 0f;
        float reportCombinedTotalScheduledHours = 0f;
        int reportDisplayTotalVarianceColor = 0;
        float reportCombinedTotalActualHours = 0f;
        java.lang.String cleanReportTotalVarianceHours = null;
        java.lang.String cleanReportCombinedTotalActualHours = null;
        int contextCompatGetColorReportDisplayTotalVarianceColor = 0;
        java.lang.String cleanReportCombinedTotalScheduledHours = null;
        boolean reportTotalVarianceHoursGreaterThan0 = false;

        if ((dirtyFlags & 0x3L) != 0) {




                // With a null report every hour value stays 0f, so all three texts show clean(0f)
                // and the variance gets no plus sign.
                if (report != null) {
                    // read report.totalVarianceHours
                    reportTotalVarianceHours = report.getTotalVarianceHours();
                    // read report.combinedTotalScheduledHours
                    reportCombinedTotalScheduledHours = report.getCombinedTotalScheduledHours();
                    // read report.displayTotalVarianceColor
                    reportDisplayTotalVarianceColor = report.getDisplayTotalVarianceColor();
                    // read report.combinedTotalActualHours
                    reportCombinedTotalActualHours = report.getCombinedTotalActualHours();
                }


                // read com.ixtetia.common.extensions.CoreExtensionsKt.clean(report.totalVarianceHours)
                cleanReportTotalVarianceHours = com.ixtetia.common.extensions.CoreExtensionsKt.clean(reportTotalVarianceHours);
                // read report.totalVarianceHours > 0
                reportTotalVarianceHoursGreaterThan0 = reportTotalVarianceHours > 0;
                // read com.ixtetia.common.extensions.CoreExtensionsKt.clean(report.combinedTotalScheduledHours)
                cleanReportCombinedTotalScheduledHours = com.ixtetia.common.extensions.CoreExtensionsKt.clean(reportCombinedTotalScheduledHours);
                // read ContextCompat.getColor(getRoot().getContext(), report.displayTotalVarianceColor)
                contextCompatGetColorReportDisplayTotalVarianceColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), reportDisplayTotalVarianceColor);
                // read com.ixtetia.common.extensions.CoreExtensionsKt.clean(report.combinedTotalActualHours)
                cleanReportCombinedTotalActualHours = com.ixtetia.common.extensions.CoreExtensionsKt.clean(reportCombinedTotalActualHours);
            // The test is strictly greater than zero. A total of 4.0 hours becomes "+" followed by
            // clean(4.0), while 0 and -2.5 get no prefix and show clean's output alone.
            if((dirtyFlags & 0x3L) != 0) {
                if(reportTotalVarianceHoursGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (report.totalVarianceHours > 0 ? "+" : "") + (com.ixtetia.common.extensions.CoreExtensionsKt.clean(report.totalVarianceHours))
                stringPlusCleanReportTotalVarianceHours = (reportTotalVarianceHoursGreaterThan0 ? "+" : "") + (cleanReportTotalVarianceHours);
        }

        // TextViewBindingAdapter.setText leaves a TextView alone when the new text equals the
        // current one, so rebinding an unchanged report does not reset those texts.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textActualValue, cleanReportCombinedTotalActualHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScheduledValue, cleanReportCombinedTotalScheduledHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textVarianceValue, stringPlusCleanReportTotalVarianceHours);
            this.textVarianceValue.setTextColor(contextCompatGetColorReportDisplayTotalVarianceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
