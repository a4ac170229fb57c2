/*
 * Implements the entries screen binding: setAdapter records the adapter and marks it dirty, and
 * executeBindings later puts it on the RecyclerView. One long of dirty bits tracks pending work,
 * and it is only read or written while synchronized on this binding. The constructor invalidates
 * everything, so the first pass always applies the adapter, even a null one.
 */
package com.ixtetia.customfields.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.customfields.BR;

public class FragmentCustomFieldEntriesBindingImpl extends FragmentCustomFieldEntriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 means the adapter changed and bit 0x2 forces a full rebind; invalidateAll in the
     * constructor replaces this starting value.
     */
    private long mDirtyFlags = -1L;
    /**
     * Maps the layout's single bound view (index 0, the RecyclerView) into an array before
     * delegating.
     */
    public FragmentCustomFieldEntriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    /**
     * Passes zero local fields because nothing observable is tracked, which is why onFieldChange
     * always reports no change.
     */
    private FragmentCustomFieldEntriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any variable id other than the adapter, which tells callers the value does
     * not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.adapter == variableId) {
            setAdapter((com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are read and cleared under the lock, a setter that runs during this
        // pass leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> adapter = mAdapter;
        // Either the adapter bit or the full-rebind bit triggers the assignment; for example,
        // after setAdapter the flags are 0x1, and 0x1 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                this.recyclerView.setAdapter(adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
