/*
 * Builds the week-schedule binding by finding the layout's views once and handing them to the
 * abstract parent. sViewsWithIds maps view ids to slots in a bindings array that mapBindings
 * fills, and the private constructor casts each slot to its field. With no variables or
 * observables, the other overrides only maintain a dirty flag: invalidateAll sets it and schedules
 * a rebind, and executeBindings clears it.
 */
package com.ixtetia.workschedule.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.workschedule.R;

public class FragmentWeekScheduleBindingImpl extends FragmentWeekScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no sub-layouts with bindings of their own.
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array. The 32 ids plus the
        // root at slot 0 give the 33 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_left, 1);
        sViewsWithIds.put(R.id.text_date, 2);
        sViewsWithIds.put(R.id.arrow_right, 3);
        sViewsWithIds.put(R.id.layout_monday, 4);
        sViewsWithIds.put(R.id.text_monday, 5);
        sViewsWithIds.put(R.id.icon_monday, 6);
        sViewsWithIds.put(R.id.public_holiday_monday, 7);
        sViewsWithIds.put(R.id.layout_tuesday, 8);
        sViewsWithIds.put(R.id.text_tuesday, 9);
        sViewsWithIds.put(R.id.icon_tuesday, 10);
        sViewsWithIds.put(R.id.public_holiday_tuesday, 11);
        sViewsWithIds.put(R.id.layout_wednesday, 12);
        sViewsWithIds.put(R.id.text_wednesday, 13);
        sViewsWithIds.put(R.id.icon_wednesday, 14);
        sViewsWithIds.put(R.id.public_holiday_wednesday, 15);
        sViewsWithIds.put(R.id.layout_thursday, 16);
        sViewsWithIds.put(R.id.text_thursday, 17);
        sViewsWithIds.put(R.id.icon_thursday, 18);
        sViewsWithIds.put(R.id.public_holiday_thursday, 19);
        sViewsWithIds.put(R.id.layout_friday, 20);
        sViewsWithIds.put(R.id.text_friday, 21);
        sViewsWithIds.put(R.id.icon_friday, 22);
        sViewsWithIds.put(R.id.public_holiday_friday, 23);
        sViewsWithIds.put(R.id.layout_saturday, 24);
        sViewsWithIds.put(R.id.text_saturday, 25);
        sViewsWithIds.put(R.id.icon_saturday, 26);
        sViewsWithIds.put(R.id.public_holiday_saturday, 27);
        sViewsWithIds.put(R.id.layout_sunday, 28);
        sViewsWithIds.put(R.id.text_sunday, 29);
        sViewsWithIds.put(R.id.icon_sunday, 30);
        sViewsWithIds.put(R.id.public_holiday_sunday, 31);
        sViewsWithIds.put(R.id.progress_spinner, 32);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentWeekScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and stores each view whose id is a key in
        // sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentWeekScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are consumed in the parent's argument order, not slot order. For example,
        // arrowLeft takes slot 1 but iconFriday takes slot 22, so each index must agree with both
        // the field and its cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[32]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag removes the layout marker before setRootTag stores this binding
        // on the root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here; on construction this replaces the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers so that a flag set on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to any view here; the pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
