/*
 * Concrete binding for the employee info layout, whose root is itself the RecyclerView, mapped
 * into a single slot with no id table. setAdapter, or setVariable with BR.adapter, stores the
 * adapter, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock. It passes the adapter to BindingExtensions.setRecyclerViewAdapter when bit
 * 0x1 or the invalidate-all bit 0x2 is set.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.bindings.BindingExtensions;
import com.zalnevan.fragments.BR;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.GroupieViewHolder;

public class FragmentEmployeeInfoBindingImpl extends FragmentEmployeeInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the adapter id is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (BR.adapter == variableId) {
            // Unchecked generic cast: a value that is not a GroupAdapter throws ClassCastException
            // here.
            setAdapter((GroupAdapter<GroupieViewHolder>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(GroupAdapter<GroupieViewHolder> Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the adapter property changed.
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public FragmentEmployeeInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEmployeeInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        // bindings[0] is the root, so recyclerView is the root view itself.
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the lock, so a setAdapter arriving during this
            // pass sets a fresh bit and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupAdapter<GroupieViewHolder> adapter = mAdapter;
        // 0x3 covers both bits. After construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so
        // the adapter is applied even if still null. After setAdapter alone, 0x1 passes.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingExtensions.setRecyclerViewAdapter(this.recyclerView, adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
