/*
 * Fills the variance listing item from an EmployeeVarianceModel report. setReport, or setVariable
 * with BR.report, stores the report, marks bit 0x1 of mDirtyFlags and requests a rebind;
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it reads the employee name, profile image, hours, two color resources and
 * highest threshold level. It turns them into texts, colors and one visibility, and writes all of
 * them to the views in one pass. The views sit in a fourteen-slot array filled by mapBindings,
 * with the root CardView in slot 0.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixtetia.common.extensions.CoreExtensionsKt;
import com.ixtetia.models.EmployeeProfile;
import com.ixtetia.models.VarianceSummaryReportModel;
import com.ixtetia.models.dtos.WorkRestrictionAlertsDto;
import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

public class ItemVarianceListingBindingImpl extends ItemVarianceListingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the views that executeBindings never writes are listed here, in slots 9 to 13.
        // Slots 1 to 8 hold the written views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.image_view_profile_image, 9);
        sViewsWithIds.put(R.id.background, 10);
        sViewsWithIds.put(R.id.text_scheduled_title, 11);
        sViewsWithIds.put(R.id.text_actual_title, 12);
        sViewsWithIds.put(R.id.text_variance_title, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * The unnamed image in slot 2 and layout in slot 3. executeBindings tints the image and gives
     * both the same warning visibility.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemVarianceListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemVarianceListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read from its view's slot. For example, background comes from
        // bindings[10] per the table, and imageViewWarningCircle comes from bindings[1], which the
        // table does not list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Every written view, slots 0 to 8, has its tag cleared once it is held in a field.
        this.imageViewWarningCircle.setTag(null);
        this.imageWarningExclamation.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textActualValue.setTag(null);
        this.textScheduledValue.setTag(null);
        this.textTitle.setTag(null);
        this.textVarianceValue.setTag(null);
        setRootTag(root);
        // Marks bit 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh and bit 0x1 for a new report. executeBindings
                // treats either one as a reason to rewrite every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.report is accepted. Any other id returns false and changes nothing, and a value
        // of the wrong type throws ClassCastException at the cast.
        if (BR.report == variableId) {
            setReport((VarianceSummaryReportModel.EmployeeVarianceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReport(@Nullable VarianceSummaryReportModel.EmployeeVarianceModel Report) {
        this.mReport = Report;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so setting a report before the rebind
            // runs does not drop the full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.report are told of the change before the rebind is requested.
        notifyPropertyChanged(BR.report);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setReport during the rebind sets a
        // fresh bit and so gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VarianceSummaryReportModel.EmployeeVarianceModel report = mReport;
        java.lang.String reportEmployeeName = null;
        int reportColor = 0;
        java.lang.String reportEmployeeProfileImageUri = null;
        java.lang.String reportVarianceValue = null;
        java.lang.String clean1 = null;
        int warningVisibility = 0;
        java.lang.String clean2 = null;
        int reportDisplayTotalVarianceColor = 0;

        // Mask 0x3 covers both the new-report bit and the invalidateAll bit.
        if ((dirtyFlags & 0x3L) != 0) {
                EmployeeProfile reportEmployee = null;
                float reportVarianceHours = 0.0f;
                int reportDisplayIssueColor = 0;
                float reportScheduled = 0.0f;
                WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel reportHighestThresholdLevel = null;
                float reportTotalActual = 0.0f;

                // A null report leaves every value at its default: null employee, zero hours, zero
                // color ids and a null threshold level.
                if (report != null) {
                    // read report.employee
                    reportEmployee = report.getEmployee();
                    // read report.totalVarianceHours
                    reportVarianceHours = report.getTotalVarianceHours();
                    // read report.displayIssueColor
                    reportDisplayIssueColor = report.getDisplayIssueColor();
                    // read report.combinedTotalScheduledHours
                    reportScheduled = report.getCombinedTotalScheduledHours();
                    // read report.highestThresholdLevel
                    reportHighestThresholdLevel = report.getHighestThresholdLevel();
                    // read report.displayTotalVarianceColor
                    reportDisplayTotalVarianceColor = report.getDisplayTotalVarianceColor();
                    // read report.combinedTotalActualHours
                    reportTotalActual = report.getCombinedTotalActualHours();
                }

                // Without an employee, the name and image URI stay null.
                if (reportEmployee != null) {
                    // read report.employee.name
                    reportEmployeeName = reportEmployee.getName();
                    // read report.employee.profileImageUri
                    reportEmployeeProfileImageUri = reportEmployee.getProfileImageUri();
                }
                java.lang.String clean = CoreExtensionsKt.clean(reportVarianceHours);
                // Only strictly positive hours count, so 2.5 gives true while 0 and -1.5 both give
                // false.
                boolean reportVarianceHoursGreaterThan0 = (reportVarianceHours) > (0.0f);
                // getDisplayIssueColor supplies a color resource id, which ContextCompat.getColor
                // resolves to a color value through the root view's context.
                reportColor = ContextCompat.getColor(getRoot().getContext(), reportDisplayIssueColor);
                clean1 = CoreExtensionsKt.clean(reportScheduled);
                // the warning views are hidden only for a compliant report
                boolean reportIsCompliant = reportHighestThresholdLevel
                        == WorkRestrictionAlertsDto.WorkRestrictionAlertDto.WorkRestrictionThresholdLevel.Compliant;
                // The variable is reused: it held the resource id and now holds the resolved
                // color.
                reportDisplayTotalVarianceColor = ContextCompat.getColor(getRoot().getContext(), reportDisplayTotalVarianceColor);
                clean2 = CoreExtensionsKt.clean(reportTotalActual);

                if((dirtyFlags & 0x3L) != 0) {
                        // Bits 0x4 to 0x20 record the chosen branches in the local copy only,
                        // since mDirtyFlags was already cleared above.
                        dirtyFlags |= reportVarianceHoursGreaterThan0 ? 0x20L : 0x10L;
                }
                if((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= reportIsCompliant ? 0x8L : 0x4L;
                }

                // positive variances get a leading "+"
                java.lang.String variancePrefix = ((reportVarianceHoursGreaterThan0) ? ("+") : (""));
                // A null threshold level, as with a null report, does not equal Compliant and so
                // gives VISIBLE.
                warningVisibility = reportIsCompliant ? View.GONE : View.VISIBLE;
                // For example, 3.0 hours gives "+" followed by clean(3.0), while -2.0 hours gives
                // clean(-2.0) with no prefix.
                reportVarianceValue = variancePrefix + clean;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The profile image URI goes to imageViewWarningCircle through setProfileImage,
                // while the issue color tints imageWarningExclamation and mboundView2.
                com.ixtetia.bindings.BindingExtensions.setProfileImage(this.imageViewWarningCircle, reportEmployeeProfileImageUri);
                com.ixtetia.bindings.BindingExtensions.setImageViewTint(this.imageWarningExclamation, reportColor);
                com.ixtetia.bindings.BindingExtensions.setImageViewTint(this.mboundView2, reportColor);
                // mboundView2 and mboundView3 share one visibility, so they hide or show together.
                this.mboundView2.setVisibility(warningVisibility);
                this.mboundView3.setVisibility(warningVisibility);

                // clean2 holds the actual hours and clean1 the scheduled hours, in the order they
                // were computed above.
                TextViewBindingAdapter.setText(this.textActualValue, clean2);
                TextViewBindingAdapter.setText(this.textScheduledValue, clean1);
                TextViewBindingAdapter.setText(this.textTitle, reportEmployeeName);
                TextViewBindingAdapter.setText(this.textVarianceValue, reportVarianceValue);
                // The variance text takes its own color from displayTotalVarianceColor, separate
                // from the issue color used for the tints.
                this.textVarianceValue.setTextColor(reportDisplayTotalVarianceColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
