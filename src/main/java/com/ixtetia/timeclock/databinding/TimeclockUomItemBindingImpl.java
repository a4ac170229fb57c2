/*
 * Binds four variables, a delete click listener, a title string, a value click listener and a
 * value string, onto a row made of a ConstraintLayout root, an ImageView and two TextViews. Each
 * setter stores its value, sets its own bit in mDirtyFlags under the object lock, reports the
 * property change and requests a rebind. executeBindings later takes and clears the flags and
 * writes only the views whose bit, or the refresh-all bit 0x10, is set. The constructor ends with
 * invalidateAll, so the first pass writes all four values.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.BR;

public class TimeclockUomItemBindingImpl extends TimeclockUomItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TimeclockUomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into an array: index 0 is the root, 1 the image, and 2
        // and 3 the two text views. Both tables are null, so there are no included layouts and no
        // views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimeclockUomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them; 0x10 on its own is enough
                // because every mask in executeBindings includes it.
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
        // An id this layout does not use returns false, so the caller knows the variable was not
        // taken. A value of the wrong type fails with ClassCastException at the cast.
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
        // Every setter follows the same order: store the field, set its bit, notify, then request
        // a rebind. Here the bit is 0x1, which executeBindings tests for the delete listener.
        this.mOnDelete = OnDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onDelete);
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
    public void setOnValueClicked(@Nullable android.view.View.OnClickListener OnValueClicked) {
        this.mOnValueClicked = OnValueClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onValueClicked);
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
        // No observable fields are bound in this layout, so a field change never marks anything
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setter that runs during the pass
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onDelete = mOnDelete;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onValueClicked = mOnValueClicked;
        java.lang.String value = mValue;

        // Example: after only setTitle, dirtyFlags is 0x2. 0x2 & 0x11 is 0 and 0x2 & 0x12 is 0x2,
        // so only the title text is written. After invalidateAll, 0x10 matches all four masks.
        if ((dirtyFlags & 0x11L) != 0) {
            this.delete.setOnClickListener(onDelete);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The same listener goes on the whole row and on the value text, so a tap on either
            // fires it.
            this.mboundView0.setOnClickListener(onValueClicked);
            this.valueTextView.setOnClickListener(onValueClicked);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, value);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onDelete
        flag 1 (0x2L): title
        flag 2 (0x4L): onValueClicked
        flag 3 (0x8L): value
        flag 4 (0x10L): null
    flag mapping end*/
}
