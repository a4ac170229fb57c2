/*
 * Implements the unit of measure row binding. Each setter stores its variable, sets a dirty bit
 * and requests a rebind; executeBindings then pushes only the changed values into the views.
 * setVariable routes a variable id to the matching setter, so the row can be filled through typed
 * setters or by id. Because of the dirty bits, a title change alone updates only the title text
 * and leaves the listeners untouched.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.common.items.timeclockitems.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimeclockUomItemBindingImpl extends TimeclockUomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root constraint layout, kept here so the value click listener can also be attached to the
     * whole row.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // Bits 0x1-0x8 mark onDelete, title, onValueClicked and value as changed; 0x10 requests a full rebind.
    private long mDirtyFlags = -1L;

    public TimeclockUomItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four bound views: index 0 is the root, 1 the delete icon, 2 the title and 3 the
        // value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimeclockUomItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.delete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        setRootTag(root);
        // The full-rebind bit set here makes the first executeBindings apply all four variables
        // even if none was set, writing null for any field never assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any single bits already set, which does no
                // harm because 0x10 alone passes every check in executeBindings.
                mDirtyFlags = 0x10L;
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
        if (BR.onDelete == variableId) {
            setOnDelete((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onValueClicked == variableId) {
            setOnValueClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDelete(@Nullable android.view.View.OnClickListener OnDelete) {
        this.mOnDelete = OnDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onDelete);
        super.requestRebind();
    }
    @Override
    public void setOnValueClicked(@Nullable android.view.View.OnClickListener OnValueClicked) {
        this.mOnValueClicked = OnValueClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onValueClicked);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and then zeroes the flags under the lock, so a setter called during binding sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onDelete = mOnDelete;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onValueClicked = mOnValueClicked;
        java.lang.String value = mValue;

        // Each mask combines one variable's bit with 0x10. For example, after setTitle alone the
        // flags are 0x2, so only the 0x12 check passes and just the title text changes.
        if ((dirtyFlags & 0x11L) != 0) {
            this.delete.setOnClickListener(onDelete);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same value listener goes on the root and on the value text, so a tap on either
            // reaches one handler.
            this.mboundView0.setOnClickListener(onValueClicked);
            this.valueTextView.setOnClickListener(onValueClicked);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, value);
        }
    }
}
