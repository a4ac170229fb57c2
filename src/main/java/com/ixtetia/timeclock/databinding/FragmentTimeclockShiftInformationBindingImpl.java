/*
 * Binds the shift information layout's four inputs to its views through a five-bit dirty mask.
 * Each setter stores its value, ORs in its own bit, notifies property listeners and requests a
 * rebind. executeBindings later snapshots and clears the mask and touches only the views whose
 * bits are set. The shift time LiveData is the one observed field: changes to its value arrive
 * through onFieldChange and set the same bit a new LiveData would. Bit 0x10 means a full refresh:
 * invalidateAll sets it, and every mask tested in executeBindings includes it.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.BR;
import com.ixtetia.timeclock.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentTimeclockShiftInformationBindingImpl extends FragmentTimeclockShiftInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without expressions are listed, at slots 3 and 4; the root, the duration text
        // and the button take slots 0 to 2 and are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_shift_duration, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentTimeclockShiftInformationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indices 0 through 4 of this layout's views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTimeclockShiftInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the shift time LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.swiperecyclerview.SwipeRecyclerView) bindings[4]
            , (com.ixtetia.common.components.DurationTextView) bindings[1]
            );
        // Tags used to locate the bound views are cleared once the array is built.
        this.buttonConfirm.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textShiftDuration.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone refreshes every view, because each mask in executeBindings
                // includes it.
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
        boolean variableSet = true;
        // Matches the id against each declared variable; an unknown id returns false so the caller
        // knows nothing was applied.
        if (BR.shiftTime == variableId) {
            setShiftTime((androidx.lifecycle.LiveData<java.lang.Long>) variable);
        }
        else if (BR.onConfirm == variableId) {
            setOnConfirm((android.view.View.OnClickListener) variable);
        }
        else if (BR.confirmationText == variableId) {
            setConfirmationText((java.lang.String) variable);
        }
        else if (BR.confirmationColor == variableId) {
            setConfirmationColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShiftTime(@Nullable androidx.lifecycle.LiveData<java.lang.Long> ShiftTime) {
        // Moves the observer in slot 0 onto the new LiveData, so later changes to its value reach
        // onFieldChange with local field id 0.
        updateLiveDataRegistration(0, ShiftTime);
        this.mShiftTime = ShiftTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shiftTime);
        super.requestRebind();
    }
    public void setOnConfirm(@Nullable android.view.View.OnClickListener OnConfirm) {
        this.mOnConfirm = OnConfirm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onConfirm);
        super.requestRebind();
    }
    public void setConfirmationText(@Nullable java.lang.String ConfirmationText) {
        this.mConfirmationText = ConfirmationText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.confirmationText);
        super.requestRebind();
    }
    public void setConfirmationColor(@Nullable java.lang.Integer ConfirmationColor) {
        this.mConfirmationColor = ConfirmationColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.confirmationColor);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShiftTime((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShiftTime(androidx.lifecycle.LiveData<java.lang.Long> ShiftTime, int fieldId) {
        // Only BR._all marks the shift time bit. Returning true asks the base class to schedule a
        // rebind, while any other field id returns false and leaves the views untouched.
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
        // Swapping the mask to 0 under the lock means a setter running during binding sets a fresh
        // bit and gets its own pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Long> shiftTime = mShiftTime;
        android.view.View.OnClickListener onConfirm = mOnConfirm;
        java.lang.String confirmationText = mConfirmationText;
        java.lang.Integer confirmationColor = mConfirmationColor;
        // Stays 0 when the LiveData itself is null; safeUnbox also turns a null value inside it
        // into 0.
        long androidxDatabindingViewDataBindingSafeUnboxShiftTimeShift = 0L;

        // 0x11 combines the shift time bit with the full-refresh bit. For example, calling
        // setConfirmationColor alone leaves the mask at 0x8, so only the 0x18 test passes and only
        // the tint changes.
        if ((dirtyFlags & 0x11L) != 0) {

                if (shiftTime != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(shiftTime.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxShiftTimeShift = androidx.databinding.ViewDataBinding.safeUnbox(shiftTime.getValue());
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.buttonConfirm.setOnClickListener(onConfirm);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.buttonConfirm, confirmationText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The tint is applied only on API 21 or later. A null colour unboxes to 0, so the tint
            // list is built from colour int 0.
            if (getBuildSdkInt() >= 21) {
                this.buttonConfirm.setBackgroundTintList(android.content.res.ColorStateList.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(confirmationColor)));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // For example, a LiveData holding 90000 gives setTime(90000), while a null LiveData or
            // null value gives setTime(0).
            this.textShiftDuration.setTime(androidxDatabindingViewDataBindingSafeUnboxShiftTimeShift);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shiftTime
        flag 1 (0x2L): onConfirm
        flag 2 (0x4L): confirmationText
        flag 3 (0x8L): confirmationColor
        flag 4 (0x10L): null
    flag mapping end*/
}
