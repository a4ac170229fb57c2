/*
 * Binds eight variables onto an address text field (a TextInputEditText inside a TextInputLayout):
 * input type, text, focusability, end icon mode, hint title, click listener, text-change callback
 * and error. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies observers
 * and requests a rebind. executeBindings later copies the bits, clears them under the lock, and
 * writes only the view properties whose bit is set. The constructor calls invalidateAll, so the
 * first pass writes every property once.
 */
package com.ixtetia.employeeaddress.databinding;

import android.view.View;

import com.ixtetia.employeeaddress.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemAddressComponentBindingImpl extends ItemAddressComponentBinding {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id alone,
     * so mapBindings fills the array from bound views only.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAddressComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has two slots: index 0 holds the TextInputLayout and index 1 the
        // TextInputEditText, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemAddressComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields, which is why onFieldChange has nothing
        // to react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[0]
            );
        // Tags are cleared once the views have been located, so the marker tags used by
        // mapBindings do not stay on the views.
        this.editTextAddress.setTag(null);
        this.textInputAddress.setTag(null);
        setRootTag(root);
        // This must run after the views are assigned, because it schedules a pass that writes to
        // both of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8, and every mask tested in executeBindings includes it, so all
                // eight view writes run on the next pass; plain assignment is enough because this
                // bit already covers the other seven.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter or invalidateAll until executeBindings resets the
            // flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown id returns false and changes nothing; a value of the wrong type for a known
        // id fails its cast with ClassCastException.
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
        // Every setter follows this order: store, set bit, notify, rebind. Several setters called
        // before the pass only OR bits together, and one later pass applies them all.
        this.mInputType = InputType;
        synchronized(this) {
            // Bit 0x1. The other setters use 0x2 through 0x80 in the order of the flag map at the
            // end of the class.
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

    /**
     * With no observable fields there is nothing to re-read, so a change never marks the binding
     * dirty here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during the view
        // writes sets bits in the fresh mDirtyFlags and causes another pass instead of being lost.
        synchronized(this) {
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

        // These defaults are only written to views when the matching bit is set, so the unbox
        // fallbacks never reach a view unread.
        int androidxDatabindingViewDataBindingSafeUnboxInputType = 0;
        java.lang.String inputValue = null;
        boolean isFocusable1 = false;
        int endIconMode1 = 0;

        // Example: after only setInputType, dirtyFlags is 0x1; 0x1 & 0x101 is non-zero so the type
        // is unboxed, while 0x1 & 0x102 is 0, so the text is left untouched.
        if ((dirtyFlags & 0x101L) != 0) {
            // read safeUnbox(InputType)
            androidxDatabindingViewDataBindingSafeUnboxInputType = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // read Input
            inputValue = mInput;
        }
        if ((dirtyFlags & 0x104L) != 0) {
            // read safeUnbox(IsFocusable)
            isFocusable1 = androidx.databinding.ViewDataBinding.safeUnbox(isFocusable);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // read safeUnbox(EndIconMode)
            endIconMode1 = androidx.databinding.ViewDataBinding.safeUnbox(endIconMode);
        }

        java.lang.String titleValue = null;
        java.lang.String errorValue = null;

        if ((dirtyFlags & 0x110L) != 0) {
            // read Title
            titleValue = mTitle;
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // read Error
            errorValue = mError;
        }
        // With isFocusable null, safeUnbox gives false, so touch-mode focus is turned off.
        if ((dirtyFlags & 0x104L) != 0) {
            // api target 1

            this.editTextAddress.setFocusableInTouchMode(isFocusable1);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // api target 1

            this.editTextAddress.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.editTextAddress, inputValue);
        }
        // Skipped on SDK levels below 3; otherwise the unboxed value, 0 for a null inputType, is
        // applied.
        if ((dirtyFlags & 0x101L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) this.editTextAddress.setInputType(androidxDatabindingViewDataBindingSafeUnboxInputType);
        }
        // Only the on-text-changed slot is filled; the before-change, after-change and
        // inverse-binding slots are passed as null.
        if ((dirtyFlags & 0x140L) != 0) {
            // api target 1

            TextViewBindingAdapter.setTextWatcher(this.editTextAddress, null, textChanged, null, null);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            // api target 1

            this.textInputAddress.setHint(titleValue);
        }
        // The read is gated on bit 0x80 or 0x100, so a null error is still forwarded on the first
        // pass.
        if ((dirtyFlags & 0x180L) != 0) {
            // api target 1

            com.ixtetia.bindings.BindingExtensions.setErrorMessage(this.textInputAddress, errorValue);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            // api target 1

            this.textInputAddress.setEndIconMode(endIconMode1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inputType
        flag 1 (0x2L): input
        flag 2 (0x4L): isFocusable
        flag 3 (0x8L): endIconMode
        flag 4 (0x10L): title
        flag 5 (0x20L): onClick
        flag 6 (0x40L): textChanged
        flag 7 (0x80L): error
        flag 8 (0x100L): null
    flag mapping end*/
}
