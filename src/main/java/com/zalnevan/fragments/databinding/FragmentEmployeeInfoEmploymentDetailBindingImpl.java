/*
 * Implements the employment-detail binding, whose seven setters each store a value, set one dirty
 * bit and request a rebind. There are no observable fields, so onFieldChange always returns false
 * and only setters or invalidateAll trigger rebinding. executeBindings copies and clears the flags
 * under the lock, turns showType into VISIBLE or GONE for layoutHireType, and writes six text
 * views, each guarded by a mask of its own bit plus the 0x80 invalidate-all bit.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

public class FragmentEmployeeInfoEmploymentDetailBindingImpl extends FragmentEmployeeInfoEmploymentDetailBinding {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The seven views with ids but no expressions are placed in slots 8 to 14, which match the
        // casts passed to the superclass constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_hire_date, 8);
        sViewsWithIds.put(R.id.view_hire_date, 9);
        sViewsWithIds.put(R.id.text_view_hire_type, 10);
        sViewsWithIds.put(R.id.view_hire_type, 11);
        sViewsWithIds.put(R.id.layout_termination_reason, 12);
        sViewsWithIds.put(R.id.view_pay_calendar, 13);
        sViewsWithIds.put(R.id.text_view_notes, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentEmployeeInfoEmploymentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 is the size of the bindings array, slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentEmployeeInfoEmploymentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, because every bound value is a plain
        // String or Boolean.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Only views that carry binding expressions, and so carry layout tags, have their tags
        // cleared here.
        this.layoutHireType.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewHireDate.setTag(null);
        this.textViewHireDateValue.setTag(null);
        this.textViewHireTypeValue.setTag(null);
        this.textViewNotesValue.setTag(null);
        this.textViewTerminationReason.setTag(null);
        this.textViewTerminationReasonValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is flag 7, and every mask in executeBindings includes it, so setting it
                // refreshes every bound view.
                mDirtyFlags = 0x80L;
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
        // Dispatches on the BR id; a wrong value type throws ClassCastException, and an unknown id
        // returns false.
        if (BR.typeValue == variableId) {
            setTypeValue((java.lang.String) variable);
        }
        else if (BR.note == variableId) {
            setNote((java.lang.String) variable);
        }
        else if (BR.dateValue == variableId) {
            setDateValue((java.lang.String) variable);
        }
        else if (BR.reasonTitle == variableId) {
            setReasonTitle((java.lang.String) variable);
        }
        else if (BR.dateTitle == variableId) {
            setDateTitle((java.lang.String) variable);
        }
        else if (BR.reasonValue == variableId) {
            setReasonValue((java.lang.String) variable);
        }
        else if (BR.showType == variableId) {
            setShowType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDateTitle(@Nullable java.lang.String DateTitle) {
        this.mDateTitle = DateTitle;
        synchronized(this) {
            // dateTitle owns bit 0x10, which is why its view write in executeBindings is guarded
            // by 0x90.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.dateTitle);
        super.requestRebind();
    }
    @Override
    public void setDateValue(@Nullable java.lang.String DateValue) {
        this.mDateValue = DateValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dateValue);
        super.requestRebind();
    }
    @Override
    public void setNote(@Nullable java.lang.String Note) {
        this.mNote = Note;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setReasonTitle(@Nullable java.lang.String ReasonTitle) {
        this.mReasonTitle = ReasonTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.reasonTitle);
        super.requestRebind();
    }
    @Override
    public void setReasonValue(@Nullable java.lang.String ReasonValue) {
        this.mReasonValue = ReasonValue;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.reasonValue);
        super.requestRebind();
    }
    @Override
    public void setShowType(@Nullable java.lang.Boolean ShowType) {
        this.mShowType = ShowType;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showType);
        super.requestRebind();
    }
    @Override
    public void setTypeValue(@Nullable java.lang.String TypeValue) {
        this.mTypeValue = TypeValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.typeValue);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification applies to this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock lets setters that run during the pass set bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String typeValue = mTypeValue;
        java.lang.String note = mNote;
        java.lang.String dateValue = mDateValue;
        java.lang.String reasonTitle = mReasonTitle;
        java.lang.String dateTitle = mDateTitle;
        java.lang.String reasonValue = mReasonValue;
        java.lang.Boolean showType = mShowType;
        boolean ifTrue = false;
        int ViewVISIBLEViewGONE = 0;

        // 0xc0 is showType's bit 0x40 plus invalidate-all 0x80; visibility is worked out only when
        // one of them is set.
        if ((dirtyFlags & 0xc0L) != 0) {
            if((dirtyFlags & 0xc0L) != 0){
                // The branch taken is recorded in bit 0x200 or 0x100 of the local copy, matching
                // flags 9 and 8 in the flag mapping.
                if(androidx.databinding.ViewDataBinding.safeUnbox(showType)) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        if((dirtyFlags & 0xc0L) != 0) {
            // safeUnbox maps a null Boolean to false, so setShowType(null) gives GONE, the same as
            // false.
            ifTrue = androidx.databinding.ViewDataBinding.safeUnbox(showType) ? true : false;
        }
            if((dirtyFlags & 0xc0L) != 0) {
                if(ifTrue) {
                    ViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                else {
                    ViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // GONE also frees the space layoutHireType took up in the layout, not only hiding it;
            // example: setShowType(true) sets 0x40, the mask 0xc0 matches, and the view becomes
            // VISIBLE.
            this.layoutHireType.setVisibility(ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHireDate, dateTitle);
        }
        // 0x84 is dateValue's bit 0x4 plus invalidate-all.
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHireDateValue, dateValue);
        }
        // 0x81 is typeValue's bit 0x1 plus invalidate-all; the hire-type value is written even
        // while layoutHireType is GONE.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewHireTypeValue, typeValue);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNotesValue, note);
        }
        // 0x88 is reasonTitle's bit 0x8 plus invalidate-all.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTerminationReason, reasonTitle);
        }
        // 0xa0 is reasonValue's bit 0x20 plus invalidate-all; setting reasonTitle alone leaves
        // this view untouched.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTerminationReasonValue, reasonValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): typeValue
        flag 1 (0x2L): note
        flag 2 (0x4L): dateValue
        flag 3 (0x8L): reasonTitle
        flag 4 (0x10L): dateTitle
        flag 5 (0x20L): reasonValue
        flag 6 (0x40L): showType
        flag 7 (0x80L): null
        flag 8 (0x100L): showType ? View.VISIBLE : View.GONE
        flag 9 (0x200L): showType ? View.VISIBLE : View.GONE
    flag mapping end*/
}
