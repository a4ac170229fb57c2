/*
 * Binds the signing layout, whose root LinearLayout holds a progress bar, a signature pad, a
 * divider and a description text. The id table gives each of these a slot that mapBindings fills,
 * and the constructor passes the slots on to the base class. Nothing is observed, so the single
 * dirty bit only tracks whether a rebind was requested.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class FragmentAnnouncementSigningBindingImpl extends FragmentAnnouncementSigningBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so ids take slots 1 to 4, and mapBindings is given a count of 5.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.signature_pad, 2);
        sViewsWithIds.put(R.id.signature_divider, 3);
        sViewsWithIds.put(R.id.signature_pad_description, 4);
    }

    /**
     * The constructor's invalidateAll overwrites this all-bits-set start value with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public FragmentAnnouncementSigningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentAnnouncementSigningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: the divider in slot 3 comes
        // before the pad in slot 2. Each cast must match the layout's view type.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[1]
                , (android.view.View) bindings[3]
                , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[2]
                , (android.widget.TextView) bindings[4]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared before the root is tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * There are no layout variables; both arguments are ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions; clearing the flag is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
