/*
 * Concrete binding for activity_biometric_auth that has no variables or expressions, so its
 * binding work comes down to tracking a dirty flag. The public constructor has
 * ViewDataBinding.mapBindings walk the view tree into a five-slot array, using sViewsWithIds to
 * place each id-bearing view. The private constructor then passes those slots to the parent's
 * fields. executeBindings only clears the flag, and setVariable reports true for any id without
 * storing anything.
 */
package com.ixtetia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.main.R;
import com.google.android.material.button.MaterialButton;

public class ActivityBiometricAuthBindingImpl extends ActivityBiometricAuthBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; the root is left out because it is read
     * from slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Nonzero means bindings are pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0, both while holding the instance lock.
     */
    private long mDirtyFlags;

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityBiometricAuthBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count 5 is the root at slot 0 plus the four views numbered in the static block, so
        // it must exceed the largest index, 4.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, ActivityBiometricAuthBindingImpl.sIncludes, ActivityBiometricAuthBindingImpl.sViewsWithIds));
    }

    static {
        // These indices must match the bindings positions read in the private constructor. For
        // example, text_title is 1 and so lands in textTitle.
        ActivityBiometricAuthBindingImpl.sViewsWithIds.put(R.id.text_title, 1);
        ActivityBiometricAuthBindingImpl.sViewsWithIds.put(R.id.text_sub_head, 2);
        ActivityBiometricAuthBindingImpl.sViewsWithIds.put(R.id.text_error, 3);
        ActivityBiometricAuthBindingImpl.sViewsWithIds.put(R.id.button_unlock, 4);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field count passed to the parent is 0, so there are no observed fields and no
        // change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object object) {
        boolean variableSet = true;
        return variableSet;
    }

    private ActivityBiometricAuthBindingImpl(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view, @NonNull Object[] bindings) {
        // Slots go to the parent in its parameter order, which runs opposite to the numbering:
        // slot 4 (button_unlock) becomes buttonUnlock and slot 1 (text_title) becomes textTitle.
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        mDirtyFlags = -1L;
        mboundView0 = (RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);
        // Resets the flag from -1 to 1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

}
