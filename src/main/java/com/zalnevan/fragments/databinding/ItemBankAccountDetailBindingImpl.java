/*
 * Binds ten nullable variables of a bank-account detail row to its views: a check box, an edit
 * icon, the primary, secondary and error texts, and a click area. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. Later, executeBindings takes and clears those
 * bits, works out intermediate values only for the groups whose bits are set, and pushes the
 * results to the views. Bits 0–9 follow the variables, bit 10 stands for everything, and bits
 * 11–26 only record which branch a condition took during one pass. Every read and write of
 * mDirtyFlags after construction happens inside synchronized(this).
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.bindings.BindingExtensions;
import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * View fields such as checkBox and textSecondary, and the m-prefixed variable fields, are
 * inherited from ItemBankAccountDetailBinding; this class adds the setters, the dispatch by BR id
 * and the pass that writes values into the views.
 */
public class ItemBankAccountDetailBindingImpl extends ItemBankAccountDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline has an id without a bound value, so it gets slot 7 here; mapBindings
        // finds it by that id, while the other bound views are located through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemBankAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an 8-slot array: slot 0 is the root
        // ConstraintLayout, slots 1–6 are the bound views and slot 7 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBankAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count means no observable fields are watched, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // setRootTag then marks the root as belonging to this binding.
        this.checkBox.setTag(null);
        this.imageEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textError.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        this.viewClickArea.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with bit 10, so the first pass pushes
        // every variable to the views, including those still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 10 is part of every per-view mask in executeBindings (0x410, 0x421, 0x440,
                // 0x581, 0x500 and so on), so setting it alone forces a full refresh; plain
                // assignment also discards any earlier bits.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means work is left; the
            // bits are cleared only when executeBindings takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a value to the matching typed setter by its BR id; a value of the wrong type fails at
     * the cast with ClassCastException, and an unknown id returns false without changing any
     * state.
     */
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
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter here follows the same order: store the value, OR its own bit (inputType 0x1
     * through error 0x200) under the lock, notify observers, then schedule a rebind; the views
     * change only when executeBindings runs.
     */
    @Override
    public void setInputType(@Nullable java.lang.Integer InputType) {
        this.mInputType = InputType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.inputType);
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a setter that runs while the views
        // are being updated sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so the whole pass works from one consistent
        // set of values even if a setter replaces a field in the meantime.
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

        // These are defaults for groups that are skipped; each result is applied only under the
        // same mask it was computed under, or under a branch in which its value does not matter.
        boolean androidxDatabindingViewDataBindingSafeUnboxShowError = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEdit = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowEditViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowChecked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowCheckedNot = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewVISIBLE = 0;
        boolean ClickListenerViewNull1 = false;
        int ClickListenerViewNull1ViewGONEViewVISIBLE = 0;
        boolean ShowCheckedNotClickListenerViewNull1 = false;
        int InputTypeViewDataBindingSafeUnbox = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxInputTypeInt0 = false;
        boolean textSecondaryEnabled = false;

        // safeUnbox turns null into false, so a null or false showError hides textError with GONE;
        // bits 0x4000000 and 0x2000000 only record which branch was taken.
        if ((dirtyFlags & 0x410L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowError)
                    androidxDatabindingViewDataBindingSafeUnboxShowError = androidx.databinding.ViewDataBinding.safeUnbox(ShowError);
                if((dirtyFlags & 0x410L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowError) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowError) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        // Mask 0x421 covers inputType, showEdit and invalidateAll, because the input type given to
        // textSecondary depends on both variables; imageEdit visibility, which depends on showEdit
        // alone, is recomputed only under 0x420.
        if ((dirtyFlags & 0x421L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowEdit)
                    androidxDatabindingViewDataBindingSafeUnboxShowEdit = androidx.databinding.ViewDataBinding.safeUnbox(ShowEdit);
                if((dirtyFlags & 0x421L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowEdit) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x420L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowEdit) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x420L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowEdit) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowEditViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        // A null checked value unboxes to false, so the check box is cleared rather than left in
        // its old state.
        if ((dirtyFlags & 0x440L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(Checked)
                    androidxDatabindingViewDataBindingSafeUnboxChecked = androidx.databinding.ViewDataBinding.safeUnbox(Checked);
            }
        // Mask 0x581 covers showChecked, clickListener, inputType and invalidateAll, because
        // textSecondaryEnabled depends on all three variables; the two visibilities driven by
        // showChecked use the narrower mask 0x480.
        if ((dirtyFlags & 0x581L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowChecked)
                    androidxDatabindingViewDataBindingSafeUnboxShowChecked = androidx.databinding.ViewDataBinding.safeUnbox(ShowChecked);
                if((dirtyFlags & 0x480L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowChecked) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                    // read !androidx.databinding.ViewDataBinding.safeUnbox(ShowChecked)
                    androidxDatabindingViewDataBindingSafeUnboxShowCheckedNot = !androidxDatabindingViewDataBindingSafeUnboxShowChecked;
                // Bit 0x20000 is set only when showChecked is true, and it tells the block below
                // to evaluate the listener null test even when clickListener itself did not
                // change.
                if((dirtyFlags & 0x581L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShowCheckedNot) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // showChecked decides which of two views is visible: true makes checkBox VISIBLE
                // and textSecondary GONE, while false does the reverse.
                if((dirtyFlags & 0x480L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowChecked) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowChecked) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowChecked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
        // A null listener hides viewClickArea with GONE and any listener shows it; the same null
        // test is reused when working out textSecondaryEnabled.
        if ((dirtyFlags & 0x500L) != 0) {

                    // read (ClickListener) == (null)
                    ClickListenerViewNull1 = (ClickListener) == (null);
                if((dirtyFlags & 0x500L) != 0) {
                    if(ClickListenerViewNull1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read ((ClickListener) == (null)) ? View.GONE : View.VISIBLE
                    ClickListenerViewNull1ViewGONEViewVISIBLE = ((ClickListenerViewNull1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: only showChecked changes from false to true (dirty 0x80). Mask 0x500 misses, so
        // without this block ClickListenerViewNull1 would keep its default of false and
        // textSecondary would be disabled even though no listener is set.
        if ((dirtyFlags & 0x20000L) != 0) {

                    // read (ClickListener) == (null), needed when ShowChecked is set
                    ClickListenerViewNull1 = (ClickListener) == (null);
                if((dirtyFlags & 0x500L) != 0) {
                    if(ClickListenerViewNull1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        }
        // When showEdit is false the chosen value is null, which safeUnbox maps to 0. For example,
        // showEdit=false with inputType=1 applies 0, showEdit=true applies 1, and a null inputType
        // also gives 0.
        if ((dirtyFlags & 0x421L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ShowEdit ? InputType : null)
                    InputTypeViewDataBindingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox((androidxDatabindingViewDataBindingSafeUnboxShowEdit) ? (InputType) : (null));
            }
        // The expression short-circuits to true when showChecked is false, so the listener test
        // matters only while the check box is shown.
        if ((dirtyFlags & 0x581L) != 0) {

                    // read !ShowChecked ? true : (ClickListener) == (null)
                    ShowCheckedNotClickListenerViewNull1 = ((androidxDatabindingViewDataBindingSafeUnboxShowCheckedNot) ? (true) : (ClickListenerViewNull1));
                if((dirtyFlags & 0x581L) != 0) {
                    if(ShowCheckedNotClickListenerViewNull1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
            }
        // Bit 0x100000 is set only when the condition above held, so the inputType test is
        // evaluated only when its result will be used.
        if ((dirtyFlags & 0x100000L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(InputType) != 0
                    androidxDatabindingViewDataBindingSafeUnboxInputTypeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(InputType) != 0;
            }
        // Worked cases: showChecked=false with inputType=1 gives enabled; showChecked=true with a
        // listener gives disabled whatever the inputType; showChecked=true with no listener and
        // inputType null unboxes to 0, so disabled.
        if ((dirtyFlags & 0x581L) != 0) {

                    // read (!ShowChecked || ClickListener == null) ? (safeUnbox(InputType) != 0) : false
                    textSecondaryEnabled = ((ShowCheckedNotClickListenerViewNull1) ? (androidxDatabindingViewDataBindingSafeUnboxInputTypeInt0) : (false));
            }
        // batch finished
        if ((dirtyFlags & 0x480L) != 0) {
            // api target 1

            this.checkBox.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewVISIBLE);
            this.textSecondary.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowCheckedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // api target 1

            if (this.checkBox.isChecked() != androidxDatabindingViewDataBindingSafeUnboxChecked) {
                // The comparison skips a write that would change nothing; in a pass that also
                // changes checkChanged, this runs before BindingExtensions receives the new
                // listener in the 0x402 block.
                this.checkBox.setChecked(androidxDatabindingViewDataBindingSafeUnboxChecked);
            }
        }
        // showEdit both enables checkBox and shows imageEdit, so while showEdit is false the check
        // box can be visible but cannot be toggled.
        if ((dirtyFlags & 0x420L) != 0) {
            // api target 1

            this.checkBox.setEnabled(androidxDatabindingViewDataBindingSafeUnboxShowEdit);
            this.imageEdit.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEditViewVISIBLE);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            // api target 1

            BindingExtensions.setCheckChangedListener(this.checkBox, CheckChanged);
        }
        // The error text and its visibility use separate bits (0x200 and 0x10), so the text can be
        // updated while textError stays GONE.
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textError, Error);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // api target 1

            this.textError.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowErrorViewVISIBLE);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, Primary);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, Secondary);
        }
        // The getBuildSdkInt() >= 3 guard means setInputType is called only on API level 3 and
        // above; below that, the input type keeps whatever value it had.
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 3

            if (getBuildSdkInt() >= 3) {
                this.textSecondary.setInputType(InputTypeViewDataBindingSafeUnbox);
            }
        }
        if ((dirtyFlags & 0x581L) != 0) {
            // api target 1

            this.textSecondary.setEnabled(textSecondaryEnabled);
        }
        // The listener and the click-area visibility share mask 0x500, so the area is shown
        // exactly when a listener is attached to it.
        if ((dirtyFlags & 0x500L) != 0) {
            // api target 1

            this.viewClickArea.setOnClickListener(ClickListener);
            this.viewClickArea.setVisibility(ClickListenerViewNull1ViewGONEViewVISIBLE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
        flag 10 (0x400L): invalidateAll
        flag 11 (0x800L): ClickListener == null is false
        flag 12 (0x1000L): ClickListener == null is true
        flag 13 (0x2000L): ShowEdit is false (input type)
        flag 14 (0x4000L): ShowEdit is true (input type)
        flag 15 (0x8000L): ShowEdit is false (edit icon)
        flag 16 (0x10000L): ShowEdit is true (edit icon)
        flag 17 (0x20000L): !ShowChecked is false
        flag 18 (0x40000L): !ShowChecked is true
        flag 19 (0x80000L): (!ShowChecked || ClickListener == null) is false
        flag 20 (0x100000L): (!ShowChecked || ClickListener == null) is true
        flag 21 (0x200000L): ShowChecked is false (check box visibility)
        flag 22 (0x400000L): ShowChecked is true (check box visibility)
        flag 23 (0x800000L): ShowChecked is false (secondary text visibility)
        flag 24 (0x1000000L): ShowChecked is true (secondary text visibility)
        flag 25 (0x2000000L): ShowError is false
        flag 26 (0x4000000L): ShowError is true
    flag mapping end*/
}
