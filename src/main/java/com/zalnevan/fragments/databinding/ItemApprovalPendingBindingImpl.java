/*
 * Binds the pending approval layout, which declares no variables. The class finds the root
 * RelativeLayout and thirteen views by id once and hands them to the base class. executeBindings
 * has nothing to push, so it only clears the dirty flags. hasPendingBindings still depends on
 * those flags and stays true from construction until the first executeBindings.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ItemApprovalPendingBindingImpl extends ItemApprovalPendingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered in the order the ids are listed, starting at 1 because slot 0 holds
        // the root; each must agree with a cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.text_container, 2);
        sViewsWithIds.put(R.id.text_primary, 3);
        sViewsWithIds.put(R.id.text_bottom, 4);
        sViewsWithIds.put(R.id.text_secondary, 5);
        sViewsWithIds.put(R.id.text_warning, 6);
        sViewsWithIds.put(R.id.frame_approve, 7);
        sViewsWithIds.put(R.id.progress_spinner_approve, 8);
        sViewsWithIds.put(R.id.button_approve, 9);
        sViewsWithIds.put(R.id.frame_reject, 10);
        sViewsWithIds.put(R.id.progress_spinner_reject, 11);
        sViewsWithIds.put(R.id.button_reject, 12);
        sViewsWithIds.put(R.id.icon_warning, 13);
    }
    // views
    private final RelativeLayout mboundView0;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemApprovalPendingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemApprovalPendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow base-class parameter order, so slots are taken out of sequence.
        // button_approve from slot 9 comes first, check_box from slot 1 is third, and
        // text_container from slot 2 is tenth.
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[9]
            , (FloatingActionButton) bindings[12]
            , (CheckBox) bindings[1]
            , (FrameLayout) bindings[7]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[13]
            , (ProgressBar) bindings[8]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough to mark the pending first pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id even though nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every notification returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
