/*
 * Creates the dialog_partial_days binding from a root view. mapBindings fills a four-slot array,
 * the three child views go to DialogPartialDaysBinding and the LinearLayout root stays in
 * mboundView0. A dirty flag guarded by this tracks whether a pass is due. Construction sets it
 * through invalidateAll, and executeBindings clears it without touching any view.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

/**
 * Binding with no variables or expressions. It only looks up views by id and tracks one dirty bit.
 */
public class DialogPartialDaysBindingImpl extends DialogPartialDaysBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 hold the views in the order the parent constructor takes them, so they are
        // passed straight through.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 1);
        sViewsWithIds.put(R.id.btn_positive, 2);
        sViewsWithIds.put(R.id.recycler_view_partial_days, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogPartialDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then btn_negative, btn_positive and
        // recycler_view_partial_days at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogPartialDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is called last, so the binding is fully set up before a rebind is requested.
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

    /**
     * With zero local fields there is nothing to route, so every change is reported as not
     * handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
