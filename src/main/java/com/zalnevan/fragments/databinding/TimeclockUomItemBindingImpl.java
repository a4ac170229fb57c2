/*
 * Binds a row with four views (a root ConstraintLayout, a delete ImageView, and title and value
 * TextViews) to two strings and two click listeners. Each setter stores its value, sets one bit in
 * mDirtyFlags, and schedules a rebind. executeBindings later takes and clears those flags under
 * the object's lock and writes only the changed values into the views. invalidateAll sets a
 * separate bit that every mask in executeBindings also matches, so the first pass after
 * construction writes all four values, including any that are still null.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TimeclockUomItemBindingImpl extends TimeclockUomItemBinding {

    /**
     * Both tables stay null, so mapBindings has no included layouts and no id-to-slot entries to
     * use for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TimeclockUomItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: slot 0 is the root layout, and slots 1 to 3 are the
        // delete image, the title text and the value text, passed in that order to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TimeclockUomItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each captured view's tag is set to null once the view is held in a field.
        this.delete.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        // Records this binding on the root view so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, not only those
        // whose setters were called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, and it is assigned rather than OR-ed. That is
                // enough because each mask in executeBindings (0x11, 0x14, 0x12, 0x18) contains
                // it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id; an unknown id returns false and stores nothing. A value of the
        // wrong type for a known id throws ClassCastException at the cast.
        if (BR.onDelete == variableId) {
            setOnDelete((android.view.View.OnClickListener) variable);
        }
        else if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.onValueClicked == variableId) {
            setOnValueClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.value == variableId) {
            setValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDelete(@Nullable android.view.View.OnClickListener OnDelete) {
        // All four setters follow the same order: store the field, set the bit under the lock,
        // then notify and request a rebind. For example, setTitle sets 0x2, which matches only the
        // 0x12 mask, so only the title text is rewritten.
        this.mOnDelete = OnDelete;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onDelete);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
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
    public void setValue(@Nullable String Value) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step. A setter running while the views are
        // being updated then sets a fresh bit and causes another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals after the flags are taken. A setter that changes a field
        // after this point leaves its bit set for the next pass.
        android.view.View.OnClickListener onDelete = mOnDelete;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onValueClicked = mOnValueClicked;
        java.lang.String value = mValue;

        if ((dirtyFlags & 0x11L) != 0) {
            this.delete.setOnClickListener(onDelete);
        }
        // The value listener goes on both the whole row and the value text, so tapping either one
        // calls it.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setOnClickListener(onValueClicked);
            this.valueTextView.setOnClickListener(onValueClicked);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, title);
        }
        // Example: after only setValue, the flags are 0x8. 0x8 & 0x18 is non-zero while the other
        // three masks give zero, so only valueTextView changes.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.valueTextView, value);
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
