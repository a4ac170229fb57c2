/*
 * Pushes ten nullable values (texts, visibility flags, a checked state, an input type and two
 * listeners) onto the views of one item layout: a checkbox, an edit icon, primary, secondary and
 * error texts, and a click area. Each setter stores its value, sets its own bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. Bit 0x400 stands for every input, so invalidateAll, which the constructor
 * calls, forces a complete first pass. A null Boolean counts as false and a null input type counts
 * as 0, and every method that touches mDirtyFlags does so inside synchronized(this).
 */
package com.ixtetia.bankaccountdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.bankaccountdetail.BR;
import com.ixtetia.bankaccountdetail.R;

/**
 * Holds nothing but the ten input fields inherited from the parent binding and the dirty-bit word.
 * All view state is derived from those fields again on each executeBindings pass.
 */
public class ItemBankAccountDetailBindingImpl extends ItemBankAccountDetailBinding  {

    /**
     * The layout includes no other layouts, so this stays null and is passed as such to
     * mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, for views that are reached by id rather than
     * by a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline takes slot 7, the last of the eight slots that the constructor asks
        // mapBindings for.
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Collects the root's views into an 8-element array, in which slots 0 to 6 hold the bound
     * views and slot 7 holds the guideline, then hands the array to the private constructor.
     */
    public ItemBankAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBankAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. It matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clears the tag on each bound view once the bindings array has been filled.
        this.checkBox.setTag(null);
        this.imageEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textError.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.viewClickArea.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, because the rebind it schedules
        // writes to all of those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, so that any leftover branch bits are dropped and only
                // the all-inputs bit remains.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x400 right after construction, so a fresh binding always
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.inputType == variableId) {
            setInputType((java.lang.Integer) variable);
        }
        else if (BR.checkChanged == variableId) {
            setCheckChanged((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (BR.secondary == variableId) {
            setSecondary((java.lang.String) variable);
        }
        else if (BR.primary == variableId) {
            setPrimary((java.lang.String) variable);
        }
        else if (BR.showError == variableId) {
            setShowError((java.lang.Boolean) variable);
        }
        else if (BR.showEdit == variableId) {
            setShowEdit((java.lang.Boolean) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (BR.showChecked == variableId) {
            setShowChecked((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.error == variableId) {
            setError((java.lang.String) variable);
        }
        else {
            // An unknown id leaves all state as it was and returns false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            // Bit 0x1 is read by the input-type block and by the secondary-enabled block, whose
            // masks 0x421 and 0x581 both include it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputType);
        // A rebind only schedules work. Several setters called in a row therefore mark bits that
        // are all consumed by one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setCheckChanged(@Nullable android.widget.CompoundButton.OnCheckedChangeListener CheckChanged) {
        this.mCheckChanged = CheckChanged;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkChanged);
        super.requestRebind();
    }
    @Override
    public void setSecondary(@Nullable java.lang.String Secondary) {
        this.mSecondary = Secondary;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondary);
        super.requestRebind();
    }
    @Override
    public void setPrimary(@Nullable java.lang.String Primary) {
        this.mPrimary = Primary;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.primary);
        super.requestRebind();
    }
    @Override
    public void setShowError(@Nullable java.lang.Boolean ShowError) {
        this.mShowError = ShowError;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showError);
        super.requestRebind();
    }
    @Override
    public void setShowEdit(@Nullable java.lang.Boolean ShowEdit) {
        this.mShowEdit = ShowEdit;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.showEdit);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable java.lang.Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }
    @Override
    public void setShowChecked(@Nullable java.lang.Boolean ShowChecked) {
        this.mShowChecked = ShowChecked;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showChecked);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setError(@Nullable java.lang.String Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.error);
        super.requestRebind();
    }

    /**
     * No field of this binding is observed, so no field change ever marks anything dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock means a setter that runs during this
            // pass sets fresh bits, and those trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once, so that every view in this pass is set from the same snapshot of
        // the inputs.
        java.lang.Integer InputType = mInputType;
        android.widget.CompoundButton.OnCheckedChangeListener CheckChanged = mCheckChanged;
        java.lang.String Secondary = mSecondary;
        java.lang.String Primary = mPrimary;
        java.lang.Boolean ShowError = mShowError;
        java.lang.Boolean ShowEdit = mShowEdit;
        java.lang.Boolean Checked = mChecked;
        java.lang.Boolean ShowChecked = mShowChecked;
        android.view.View.OnClickListener ClickListener = mClickListener;
        java.lang.String Error = mError;
        int showEditViewVISIBLEViewGONE = 0;
        boolean clickListenerNull = false;
        boolean showCheckedFalse = false;
        int showCheckedViewVISIBLEViewGONE = 0;
        boolean checked = false;
        boolean showError = false;
        boolean showEdit = false;
        int showCheckedViewGONEViewVISIBLE = 0;
        boolean showCheckedSafeUnboxShowChecked = false;
        int showErrorViewVISIBLEViewGONE = 0;
        int clickListenerNullViewGONEViewVISIBLE = 0;
        boolean showCheckedFalseClickListenerNull = false;
        boolean inputTypeNotZero = false;
        boolean secondaryEnabled = false;
        int showEditSafeUnboxShowEditInputType = 0;

        // Bits above 0x400 set inside these blocks are local markers recording which side of a
        // condition was taken. Later steps test them to decide whether a dependent value must be
        // computed at all.
        if ((dirtyFlags & 0x410L) != 0) {
                if (ShowError != null) {
                    // read ShowError
                    showError = ShowError;
                }
            if((dirtyFlags & 0x410L) != 0) {
                if(showError) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read ShowError ? View.VISIBLE : View.GONE
                showErrorViewVISIBLEViewGONE = ((showError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x421 also includes the input-type bit, because the secondary text's input type
        // depends on both showEdit and inputType.
        if ((dirtyFlags & 0x421L) != 0) {
                if (ShowEdit != null) {
                    // read ShowEdit
                    showEdit = ShowEdit;
                }
            if((dirtyFlags & 0x421L) != 0) {
                if(showEdit) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // The narrower mask 0x420 drives only the checkbox enabled state and the edit icon
            // visibility, which do not depend on inputType.
            if((dirtyFlags & 0x420L) != 0) {
                if(showEdit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x420L) != 0) {
                // read ShowEdit ? View.VISIBLE : View.GONE
                showEditViewVISIBLEViewGONE = ((showEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x440L) != 0) {
                // Leaving a null Checked as false means the checkbox gets unchecked when the value
                // is cleared.
                if (Checked != null) {
                    // read Checked
                    checked = Checked;
                }
        }
        // The 0x581 group covers everything that decides whether the secondary text is enabled:
        // showChecked, clickListener and inputType.
        if ((dirtyFlags & 0x581L) != 0) {
                if (ShowChecked != null) {
                    // read ShowChecked
                    showCheckedSafeUnboxShowChecked = ShowChecked;
                }
            // Only a showChecked change (0x480) needs the two visibilities. The checkbox and the
            // secondary text swap places: when one is VISIBLE the other is GONE.
            if((dirtyFlags & 0x480L) != 0) {
                if(showCheckedSafeUnboxShowChecked) {
                        dirtyFlags |= 0x400000L | 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L | 0x800000L;
                }
            }

                // read !ShowChecked
                showCheckedFalse = !showCheckedSafeUnboxShowChecked;
            // Marker 0x20000 records that showChecked is true, which the recheck after the
            // click-listener block depends on.
            if((dirtyFlags & 0x581L) != 0) {
                if(showCheckedFalse) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x480L) != 0) {
                // read ShowChecked ? View.VISIBLE : View.GONE
                showCheckedViewVISIBLEViewGONE = ((showCheckedSafeUnboxShowChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ShowChecked ? View.GONE : View.VISIBLE
                showCheckedViewGONEViewVISIBLE = ((showCheckedSafeUnboxShowChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // With no listener the click area is hidden (GONE). Otherwise it is shown and receives the
        // listener.
        if ((dirtyFlags & 0x500L) != 0) {
                // read ClickListener == null
                clickListenerNull = (ClickListener) == (null);
            if((dirtyFlags & 0x500L) != 0) {
                if(clickListenerNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read ClickListener == null ? View.GONE : View.VISIBLE
                clickListenerNullViewGONEViewVISIBLE = ((clickListenerNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the null check is also needed when ShowChecked is true
        if ((dirtyFlags & 0x20000L) != 0) {
                // Runs when showChecked is true. It fills clickListenerNull for a pass in which
                // only the showChecked or inputType bits are set, because then the 0x500 block
                // above did not run.
                clickListenerNull = (ClickListener) == (null);
            if((dirtyFlags & 0x500L) != 0) {
                if(clickListenerNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // safeUnbox turns null into 0, so with showEdit false, or with inputType null, the
        // secondary text receives input type 0.
        if ((dirtyFlags & 0x421L) != 0) {
                // read safeUnbox(ShowEdit ? InputType : null)
                showEditSafeUnboxShowEditInputType = androidx.databinding.ViewDataBinding.safeUnbox((showEdit) ? (InputType) : (null));
        }
        if ((dirtyFlags & 0x581L) != 0) {
                // read !ShowChecked ? true : ClickListener == null
                showCheckedFalseClickListenerNull = ((showCheckedFalse) ? (true) : (clickListenerNull));
            if((dirtyFlags & 0x581L) != 0) {
                if(showCheckedFalseClickListenerNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // Marker 0x100000 was set just above, so inputType is unboxed only when the enabling
        // condition holds.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read safeUnbox(InputType) != 0
                inputTypeNotZero = androidx.databinding.ViewDataBinding.safeUnbox(InputType) != 0;
        }
        if ((dirtyFlags & 0x581L) != 0) {
                // Example: showChecked false and inputType 1 gives enabled. showChecked true with
                // a listener set gives disabled whatever the inputType. showChecked false with
                // inputType null gives disabled, because null unboxes to 0.
                secondaryEnabled = ((showCheckedFalseClickListenerNull) ? (inputTypeNotZero) : (false));
        }

        if ((dirtyFlags & 0x480L) != 0) {
            this.checkBox.setVisibility(showCheckedViewVISIBLEViewGONE);
            this.textSecondary.setVisibility(showCheckedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Skips the call when the view already shows the wanted state, such as after the user
            // tapped it, so the view state is not reset to the same value.
            if (this.checkBox.isChecked() != checked) {
                this.checkBox.setChecked(checked);
            }
        }
        if ((dirtyFlags & 0x420L) != 0) {
            // The checkbox can be toggled only while edit mode is on. A null showEdit disables it.
            this.checkBox.setEnabled(showEdit);
            this.imageEdit.setVisibility(showEditViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // Delegates to the project's own adapter, so a change to only the listener (0x402)
            // never touches the checked state or visibility.
            com.ixtetia.bindings.BindingExtensions.setCheckChangedListener(this.checkBox, CheckChanged);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The error text and its visibility have separate masks, so the text can change
            // without the view being shown or hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textError, Error);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            this.textError.setVisibility(showErrorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, Primary);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, Secondary);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 3
            if (getBuildSdkInt() >= 3) {
                // Guarded by an SDK check, with the same value computed in the 0x421 block above.
                this.textSecondary.setInputType(showEditSafeUnboxShowEditInputType);
            }
        }
        if ((dirtyFlags & 0x581L) != 0) {
            // Uses the value from the 0x581 block, which defaults to false whenever that block did
            // not run in this pass.
            this.textSecondary.setEnabled(secondaryEnabled);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            // The listener and the visibility are set together, so a shown click area always has a
            // listener.
            this.viewClickArea.setOnClickListener(ClickListener);
            this.viewClickArea.setVisibility(clickListenerNullViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): inputType
        flag 1 (0x2L): checkChanged
        flag 2 (0x4L): secondary
        flag 3 (0x8L): primary
        flag 4 (0x10L): showError
        flag 5 (0x20L): showEdit
        flag 6 (0x40L): checked
        flag 7 (0x80L): showChecked
        flag 8 (0x100L): clickListener
        flag 9 (0x200L): error
        flag 10 (0x400L): null
    flag mapping end*/
}
