/*
 * Concrete binding for the leave application layout. A static table assigns slots 1 to 11 to the
 * views with ids, mapBindings fills a 12-slot array with the root LinearLayout in slot 0, and the
 * private constructor casts each slot into the parent's fields. There are no included layouts,
 * variables or observed fields, so mDirtyFlags only marks that a rebind was requested.
 * executeBindings just clears it under synchronized(this).
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class FragmentLeaveApplicationBindingImpl extends FragmentLeaveApplicationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes cast in the private constructor; for example
        // button_approve is slot 8, which becomes the parent's buttonApprove.
        sViewsWithIds.put(R.id.layout_application_status, 1);
        sViewsWithIds.put(R.id.image_application_status, 2);
        sViewsWithIds.put(R.id.text_application_status, 3);
        sViewsWithIds.put(R.id.text_application_status_reason, 4);
        sViewsWithIds.put(R.id.recycler_view_leave_application, 5);
        sViewsWithIds.put(R.id.fab, 6);
        sViewsWithIds.put(R.id.button_submit, 7);
        sViewsWithIds.put(R.id.button_approve, 8);
        sViewsWithIds.put(R.id.button_update, 9);
        sViewsWithIds.put(R.id.button_reject, 10);
        sViewsWithIds.put(R.id.button_withdraw, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLeaveApplicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus eleven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLeaveApplicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0; arguments are in the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, meaning a full rebind is due.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes are never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
