/*
 * Creates the binding for item_partial_days by collecting its root and nine id-bearing children
 * into a ten-slot array and passing them to the base constructor. The root LinearLayout is exposed
 * as the public shimmerLayout field instead of being kept privately. A single dirty-flag word
 * tracks pending work: construction and invalidateAll set it, hasPendingBindings checks it, and
 * executeBindings clears it while leaving every view untouched.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class ItemPartialDaysBindingImpl extends ItemPartialDaysBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 9, and slot 0 is reserved for the root. Every number here must match
        // an index cast in the private constructor; for example, text_date is slot 1 and becomes
        // the textDate argument.
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.switch_enable_part_day, 2);
        sViewsWithIds.put(R.id.layout_expanded, 3);
        sViewsWithIds.put(R.id.text_start_time, 4);
        sViewsWithIds.put(R.id.icon_start_time, 5);
        sViewsWithIds.put(R.id.text_end_time, 6);
        sViewsWithIds.put(R.id.icon_end_time, 7);
        sViewsWithIds.put(R.id.text_duration, 8);
        sViewsWithIds.put(R.id.divider_bottom, 9);
    }

    public ItemPartialDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPartialDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. dividerBottom takes slot
        // 9, iconEndTime slot 7, and shimmerLayout slot 0, which is the root itself.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // The root is reached through shimmerLayout because that field holds slot 0. Its tag is
        // cleared before setRootTag attaches this binding to it.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind, so pending work is reported from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A flag value of 1 counts as pending. The lock keeps this write ordered with the
                // read and the reset below.
                mDirtyFlags = 0x1L;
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
        // Always true, for any id or value, and nothing is recorded.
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
            // Only the flags are reset; the switch, texts and icons keep whatever state the caller
            // set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
