/*
 * Binds a contact-detail layout's views to eleven values: two LiveData strings for the right-hand
 * fields, three plain strings for labels and the hint, an input-type Integer, four click listeners
 * and an after-text-changed listener. Each setter stores its value, ORs one bit into mDirtyFlags
 * and requests a rebind, and the two LiveData values also set their bit through onFieldChange when
 * they emit. executeBindings copies and clears the flags under the lock, reads the LiveData
 * values, then writes to a view only when its own bit or the 0x800 invalidate-all bit is set. The
 * constructor maps the views before calling invalidateAll, so the first pass fills every bound
 * view.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

public class FragmentEmployeeInfoContactDetailBindingImpl extends FragmentEmployeeInfoContactDetailBinding {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that carry an id but no binding expression, so mapBindings can place them in
     * fixed slots of the bindings array; views with expressions are found through their layout
     * tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 and 10 match the two ImageView casts passed to the superclass constructor.
        sViewsWithIds.put(R.id.image_view_primary_icon, 9);
        sViewsWithIds.put(R.id.image_view_secondary_icon, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This layout is not exposed by the superclass; it exists here only so executeBindings can
     * attach onTypeClicked to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentEmployeeInfoContactDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, slots 0 to 10, which the private constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentEmployeeInfoContactDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: secondaryRight is field 0 and
        // primaryRight is field 1, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Tags were set in the layout only so mapBindings could find these views; clearing them
        // leaves each view's tag free for the app.
        this.buttonCancel.setTag(null);
        this.buttonConfirm.setTag(null);
        this.editTextPrimaryRight.setTag(null);
        this.editTextSecondaryRight.setTag(null);
        this.layoutPrimary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.textViewPrimaryLeft.setTag(null);
        this.textViewSecondaryLeft.setTag(null);
        // Attaches this binding to the root view, so a later lookup of the binding from that view
        // returns this object.
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes every bound view, not
        // only the ones whose setters have run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is flag 11, and every mask tested in executeBindings includes it, so this
                // one bit refreshes all views. Assigning instead of ORing is enough because any
                // pending bits are covered by it.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter called after the last pass, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a value by its BR id to the typed setter; the cast throws ClassCastException if
        // the value has the wrong type. The method returns false for an id this layout does not
        // use, so a caller can tell the variable was ignored.
        if (BR.secondaryRight == variableId) {
            setSecondaryRight((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.onTypeClicked == variableId) {
            setOnTypeClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.inputType == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.onCancel == variableId) {
            setOnCancel((android.view.View.OnClickListener) variable);
        }
        else if (BR.onConfirm == variableId) {
            setOnConfirm((android.view.View.OnClickListener) variable);
        }
        else if (BR.afterTextChanged == variableId) {
            setAfterTextChanged((androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) variable);
        }
        else if (BR.onAddressClicked == variableId) {
            setOnAddressClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.primaryLeft == variableId) {
            setPrimaryLeft((java.lang.String) variable);
        }
        else if (BR.secondaryLeft == variableId) {
            setSecondaryLeft((java.lang.String) variable);
        }
        else if (BR.primaryRight == variableId) {
            setPrimaryRight((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondaryRight(@Nullable androidx.lifecycle.LiveData<java.lang.String> SecondaryRight) {
        // Moves the observer on local field 0 from the previous LiveData to the new one, or drops
        // it when the argument is null; field 0 must stay paired with case 0 in onFieldChange and
        // with dirty bit 0x1.
        updateLiveDataRegistration(0, SecondaryRight);
        this.mSecondaryRight = SecondaryRight;
        synchronized(this) {
            // Example: if only this setter runs, dirtyFlags becomes 0x1, and in executeBindings
            // only the 0x801 masks match, so only editTextSecondaryRight is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.secondaryRight);
        super.requestRebind();
    }
    @Override
    public void setOnTypeClicked(@Nullable android.view.View.OnClickListener OnTypeClicked) {
        this.mOnTypeClicked = OnTypeClicked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.onTypeClicked);
        super.requestRebind();
    }
    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.inputType);
        super.requestRebind();
    }
    @Override
    public void setOnCancel(@Nullable android.view.View.OnClickListener OnCancel) {
        this.mOnCancel = OnCancel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onCancel);
        super.requestRebind();
    }
    @Override
    public void setOnConfirm(@Nullable android.view.View.OnClickListener OnConfirm) {
        this.mOnConfirm = OnConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onConfirm);
        super.requestRebind();
    }
    @Override
    public void setAfterTextChanged(@Nullable androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged AfterTextChanged) {
        this.mAfterTextChanged = AfterTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.afterTextChanged);
        super.requestRebind();
    }
    @Override
    public void setOnAddressClicked(@Nullable android.view.View.OnClickListener OnAddressClicked) {
        this.mOnAddressClicked = OnAddressClicked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.onAddressClicked);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setPrimaryLeft(@Nullable java.lang.String PrimaryLeft) {
        this.mPrimaryLeft = PrimaryLeft;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.primaryLeft);
        super.requestRebind();
    }
    @Override
    public void setSecondaryLeft(@Nullable java.lang.String SecondaryLeft) {
        this.mSecondaryLeft = SecondaryLeft;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.secondaryLeft);
        super.requestRebind();
    }
    @Override
    public void setPrimaryRight(@Nullable androidx.lifecycle.LiveData<java.lang.String> PrimaryRight) {
        // Field 1 is paired with case 1 in onFieldChange and with bit 0x2. Bits follow the flag
        // mapping at the end of the class, not the order of the setters.
        updateLiveDataRegistration(1, PrimaryRight);
        this.mPrimaryRight = PrimaryRight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryRight);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed; an unknown id returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeSecondaryRight((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePrimaryRight((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecondaryRight(androidx.lifecycle.LiveData<java.lang.String> SecondaryRight, int fieldId) {
        // A LiveData emission is reported as BR._all; any other fieldId leaves the flags unchanged
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryRight(androidx.lifecycle.LiveData<java.lang.String> PrimaryRight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running on another
        // thread during this pass sets its bit for the next pass rather than losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> secondaryRight = mSecondaryRight;
        android.view.View.OnClickListener onTypeClicked = mOnTypeClicked;
        java.lang.Integer inputType = mInputType;
        android.view.View.OnClickListener onCancel = mOnCancel;
        android.view.View.OnClickListener onConfirm = mOnConfirm;
        androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged afterTextChanged = mAfterTextChanged;
        android.view.View.OnClickListener onAddressClicked = mOnAddressClicked;
        java.lang.String hint = mHint;
        java.lang.String primaryLeft = mPrimaryLeft;
        java.lang.String secondaryLeft = mSecondaryLeft;
        androidx.lifecycle.LiveData<java.lang.String> primaryRight = mPrimaryRight;
        int androidxDatabindingViewDataBindingSafeUnboxInputType = 0;
        java.lang.String primaryRightGetValue = null;
        java.lang.String secondaryRightGetValue = null;

        // 0x801 is secondaryRight's bit or invalidate-all. When neither is set,
        // secondaryRightGetValue stays null, but the setText that uses it is skipped under the
        // same mask, so that null never reaches the view.
        if ((dirtyFlags & 0x801L) != 0) {



                // A null LiveData leaves the text null, which clears editTextSecondaryRight on the
                // next write.
                if (secondaryRight != null) {
                    // read secondaryRight.getValue()
                    secondaryRightGetValue = secondaryRight.getValue();
                }
        }
        // safeUnbox turns a null Integer into 0, so an unset inputType is applied as 0 instead of
        // throwing on unboxing.
        if ((dirtyFlags & 0x808L) != 0) {



                    // read safeUnbox(inputType)
                    androidxDatabindingViewDataBindingSafeUnboxInputType = androidx.databinding.ViewDataBinding.safeUnbox(inputType);
        }
        if ((dirtyFlags & 0x802L) != 0) {



                if (primaryRight != null) {
                    // read primaryRight.getValue()
                    primaryRightGetValue = primaryRight.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x810L) != 0) {

            this.buttonCancel.setOnClickListener(onCancel);
        }
        if ((dirtyFlags & 0x820L) != 0) {

            this.buttonConfirm.setOnClickListener(onConfirm);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextPrimaryRight, primaryRightGetValue);
        }
        if ((dirtyFlags & 0x808L) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {

                this.editTextPrimaryRight.setInputType(androidxDatabindingViewDataBindingSafeUnboxInputType);
            }
        }
        // 0x880 is onAddressClicked's bit 0x80 plus invalidate-all. The same listener goes on both
        // the edit text and layoutPrimary, so a tap on either one reaches it.
        if ((dirtyFlags & 0x880L) != 0) {

            this.editTextPrimaryRight.setOnClickListener(onAddressClicked);
            this.layoutPrimary.setOnClickListener(onAddressClicked);
        }
        // 0x900 combines hint's bit 0x100 with invalidate-all; for example, setHint alone leaves
        // dirtyFlags at 0x100, which matches only this mask.
        if ((dirtyFlags & 0x900L) != 0) {

            this.editTextPrimaryRight.setHint(hint);
        }
        if ((dirtyFlags & 0x840L) != 0) {

            com.ixtetia.bindings.BindingExtensions.setAfterTextChanged(this.editTextPrimaryRight, afterTextChanged);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSecondaryRight, secondaryRightGetValue);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            this.mboundView4.setOnClickListener(onTypeClicked);
        }
        // 0xa00 is primaryLeft's 0x200 plus invalidate-all 0x800.
        if ((dirtyFlags & 0xa00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPrimaryLeft, primaryLeft);
        }
        // 0xc00 is secondaryLeft's 0x400 plus invalidate-all 0x800.
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSecondaryLeft, secondaryLeft);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondaryRight
        flag 1 (0x2L): primaryRight
        flag 2 (0x4L): onTypeClicked
        flag 3 (0x8L): inputType
        flag 4 (0x10L): onCancel
        flag 5 (0x20L): onConfirm
        flag 6 (0x40L): afterTextChanged
        flag 7 (0x80L): onAddressClicked
        flag 8 (0x100L): hint
        flag 9 (0x200L): primaryLeft
        flag 10 (0x400L): secondaryLeft
        flag 11 (0x800L): null
    flag mapping end*/
}
