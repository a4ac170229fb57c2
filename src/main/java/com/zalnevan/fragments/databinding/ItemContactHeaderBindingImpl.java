/*
 * Binds a title to textViewTitle and a showSelector flag to the visibility of an included
 * integer_selector layout, and also drives that child binding's own pass. Setters mark bits 0x2
 * and 0x4 and request a rebind, while changes reported by the child mark bit 0x1 through
 * onFieldChange. invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to
 * layoutSelector, and executeBindings ends by running the child's pending bindings.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalnevan.fragments.BR;

public class ItemContactHeaderBindingImpl extends ItemContactHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The root at index 0 includes integer_selector, whose binding goes to slot 2; with the
        // title in slot 1, mapBindings needs 3 slots.
        sIncludes.setIncludes(0,
            new String[] {"integer_selector"},
            new int[] {2},
            new int[] {com.zalnevan.fragments.R.layout.integer_selector});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemContactHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContactHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for the child binding, the id that onFieldChange
        // receives for it.
        super(bindingComponent, root, 1
            , (com.zalnevan.fragments.databinding.IntegerSelectorBinding) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // setContainedBinding links the child to this binding, which routes the child's changes to
        // onFieldChange as local field 0.
        setContainedBinding(this.layoutSelector);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks, 0xc and 0xa, so the next pass reapplies the
                // visibility and the title; the child is invalidated separately because its own
                // pass binds its views.
                mDirtyFlags = 0x8L;
        }
        layoutSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, because executeBindings runs the child's pass.
        if (layoutSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.showSelector == variableId) {
            setShowSelector((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        layoutSelector.setLifecycleOwner(lifecycleOwner);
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
    public void setShowSelector(@Nullable java.lang.Boolean ShowSelector) {
        this.mShowSelector = ShowSelector;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showSelector);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelector((com.zalnevan.fragments.databinding.IntegerSelectorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelector(com.zalnevan.fragments.databinding.IntegerSelectorBinding LayoutSelector, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true so a rebind follows.
        // No mask in executeBindings reads 0x1, so the bit only makes work pending and lets the
        // pass reach executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.Boolean ShowSelector = mShowSelector;

        int androidxDatabindingViewDataBindingSafeUnboxShowSelectorViewVISIBLEViewINVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSelector = false;

        // A null or false showSelector hides the selector with INVISIBLE, which keeps its space in
        // the ConstraintLayout, unlike GONE; bits 0x10 and 0x20 only record which branch was
        // taken.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowSelector)
                    androidxDatabindingViewDataBindingSafeUnboxShowSelector = androidx.databinding.ViewDataBinding.safeUnbox(ShowSelector);
                if((dirtyFlags & 0xcL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowSelector) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowSelector) ? View.VISIBLE : View.INVISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxShowSelectorViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowSelector) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.layoutSelector.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowSelectorViewVISIBLEViewINVISIBLE);
        }
        // Mask 0xa covers the title bit and invalidateAll, so a change to showSelector alone
        // leaves the text untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, Title);
        }
        // Runs after this binding's own updates on every pass, including a pass triggered only by
        // bit 0x1, so the child's pending changes are applied together with the parent's.
        executeBindingsOn(layoutSelector);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSelector
        flag 1 (0x2L): title
        flag 2 (0x4L): showSelector
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): ShowSelector ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): ShowSelector ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
