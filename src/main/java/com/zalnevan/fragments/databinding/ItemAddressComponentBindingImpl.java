/*
 * Connects eight bindable values to an address input made of a Material text-input layout and its
 * inner edit text. Each setter stores its value, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock and pushes only the
 * changed values into the two views. invalidateAll sets a separate bit that every check in
 * executeBindings also tests, so the first pass after construction applies all eight values.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bindings.BindingExtensions;
import com.zalnevan.fragments.BR;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddressComponentBindingImpl extends ItemAddressComponentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemAddressComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array with the layout's tagged views; with no id table and
        // no includes, slot 0 is the text-input layout and slot 1 the edit text, which matches the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAddressComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[0]
            );
        // Both views' tags are cleared once mapping is done. The root is then tagged with this
        // binding and a full rebind is scheduled.
        this.editTextAddress.setTag(null);
        this.textInputAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the -1 start value. 0x100 is the
                // all-values bit, and every mask in executeBindings includes it, so each view
                // update runs on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, from a setter call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a BR variable id to its typed setter. A value of the wrong type fails its cast
        // with ClassCastException, and an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.inputType == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.input == variableId) {
            setInput((java.lang.String) variable);
        }
        else if (BR.isFocusable == variableId) {
            setIsFocusable((java.lang.Boolean) variable);
        }
        else if (BR.endIconMode == variableId) {
            setEndIconMode((java.lang.Integer) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.textChanged == variableId) {
            setTextChanged((TextViewBindingAdapter.OnTextChanged) variable);
        }
        else if (BR.error == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(java.lang.Integer InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            // Bit 0x1 marks input type. The other setters use 0x2 input, 0x4 focusable, 0x8 end
            // icon, 0x10 title, 0x20 click listener, 0x40 text watcher and 0x80 error. The lock
            // keeps the OR from racing with executeBindings clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputType);
        super.requestRebind();
    }
    @Override
    public void setInput(java.lang.String Input) {
        this.mInput = Input;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.input);
        super.requestRebind();
    }
    @Override
    public void setIsFocusable(java.lang.Boolean IsFocusable) {
        this.mIsFocusable = IsFocusable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFocusable);
        super.requestRebind();
    }
    @Override
    public void setEndIconMode(java.lang.Integer EndIconMode) {
        this.mEndIconMode = EndIconMode;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.endIconMode);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnClick(android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setTextChanged(TextViewBindingAdapter.OnTextChanged TextChanged) {
        this.mTextChanged = TextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.textChanged);
        super.requestRebind();
    }
    @Override
    public void setError(java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no field change triggers a
        // rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a setter called during the view updates
            // below sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer inputType = mInputType;
        java.lang.String input = mInput;
        java.lang.Boolean isFocusable = mIsFocusable;
        java.lang.Integer endIconMode = mEndIconMode;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onClick = mOnClick;
        TextViewBindingAdapter.OnTextChanged textChanged = mTextChanged;
        java.lang.String error = mError;

        // safeUnbox turns a null Integer into 0 and a null Boolean into false, so unset values
        // reach the views as these defaults instead of throwing.
        int androidxDatabindingViewDataBindingSafeUnboxInputType = 0;
        int androidxDatabindingViewDataBindingSafeUnboxEndIconMode = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsFocusable = false;

        // Each mask is one value's bit plus 0x100. For example, after only setTitle the flags are
        // 0x10: 0x10 & 0x101 is 0, so input type is skipped, while the 0x110 check further down
        // sets the hint.
        if ((dirtyFlags & 0x101L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxInputType = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxEndIconMode = androidx.databinding.ViewDataBinding.safeUnbox(endIconMode);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsFocusable = androidx.databinding.ViewDataBinding.safeUnbox(isFocusable);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The flag drives only focusable-in-touch-mode; the plain focusable property is not
            // set here.
            this.editTextAddress.setFocusableInTouchMode(androidxDatabindingViewDataBindingSafeUnboxIsFocusable);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // A null listener is passed through as is.
            this.editTextAddress.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.editTextAddress, input);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // Input type is applied only when the build SDK level is 3 or higher.
            if (getBuildSdkInt() >= 3) {

                this.editTextAddress.setInputType(androidxDatabindingViewDataBindingSafeUnboxInputType);
            }
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // Only the on-changed callback of the watcher is filled; the other three callbacks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.editTextAddress, null, textChanged, null, null);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            this.textInputAddress.setHint(title);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Error text goes through BindingExtensions.setErrorMessage rather than a direct
            // setter on the layout.
            BindingExtensions.setErrorMessage(this.textInputAddress, error);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.textInputAddress.setEndIconMode(androidxDatabindingViewDataBindingSafeUnboxEndIconMode);
        }
    }
}
