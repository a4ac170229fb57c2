/*
 * Implements the time-based custom field binding by recording changed variables in a bit mask and,
 * on each binding pass, writing only the affected values into the six views. Each setter stores
 * its value, sets one bit, notifies property observers and requests a rebind. executeBindings then
 * snapshots and clears the mask under the object lock, derives visibilities and listeners, and
 * applies them. canEdit controls whether the duration icon shows, whether the switch is enabled
 * and whether click listeners reach the views; together with boolValue it also decides whether the
 * edit icon shows. boolValue on its own chooses between the switch and the plain value text.
 */
package com.zalnevan.fragments.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.BR;

import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemTimeBasedCustomFieldBindingImpl extends ItemTimeBasedCustomFieldBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because the layout includes no other binding layout and mapBindings
        // gets no id-to-index table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTimeBasedCustomFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: 0 is the root ConstraintLayout, then 1 tvHeader, 2
        // swValue, 3 tvValue, 4 tvDuration, 5 ivEdit and 6 ivDuration.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimeBasedCustomFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not index order; a swapped
        // index would put the wrong widget in a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on each bound view once mapBindings has located it.
        this.ivDuration.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swValue.setTag(null);
        this.tvDuration.setTag(null);
        this.tvHeader.setTag(null);
        this.tvValue.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Replaces the all-ones start value with the single 0x400 bit; every mask in
        // executeBindings includes 0x400, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x400 full-refresh bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id to the matching typed setter. A value of the wrong type
        // throws ClassCastException at the cast; an unknown id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.durationHint == variableId) {
            setDurationHint((java.lang.String) variable);
        }
        else if (BR.boolValue == variableId) {
            setBoolValue((java.lang.Boolean) variable);
        }
        else if (BR.valueHint == variableId) {
            setValueHint((java.lang.String) variable);
        }
        else if (BR.icon == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (BR.value == variableId) {
            setValue((java.lang.String) variable);
        }
        else if (BR.onValueClicked == variableId) {
            setOnValueClicked((android.view.View.OnClickListener) variable);
        }
        else if (BR.duration == variableId) {
            setDuration((java.lang.String) variable);
        }
        else if (BR.canEdit == variableId) {
            setCanEdit((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.onDurationClicked == variableId) {
            setOnDurationClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDurationHint(@Nullable String DurationHint) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers of that BR id, then request a rebind. The bit is set before the request so the
        // pass it triggers sees the change.
        this.mDurationHint = DurationHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.durationHint);
        super.requestRebind();
    }
    @Override
    public void setBoolValue(@Nullable Boolean BoolValue) {
        this.mBoolValue = BoolValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.boolValue);
        super.requestRebind();
    }
    @Override
    public void setValueHint(@Nullable String ValueHint) {
        this.mValueHint = ValueHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.valueHint);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setOnValueClicked(@Nullable View.OnClickListener OnValueClicked) {
        this.mOnValueClicked = OnValueClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onValueClicked);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setCanEdit(@Nullable Boolean CanEdit) {
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.canEdit);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setOnDurationClicked(@Nullable View.OnClickListener OnDurationClicked) {
        this.mOnDurationClicked = OnDurationClicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onDurationClicked);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the local field count is 0: no observable fields are watched, so
        // no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock means a setter running while views are being written
        // sets a fresh bit and asks for another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is copied to a local once, after the lock is released, and the rest of the
        // pass reads only these locals.
        java.lang.String durationHint = mDurationHint;
        java.lang.Boolean boolValue = mBoolValue;
        java.lang.String valueHint = mValueHint;
        java.lang.Integer icon = mIcon;
        java.lang.String value = mValue;
        android.view.View.OnClickListener onValueClicked = mOnValueClicked;
        java.lang.String duration = mDuration;
        java.lang.Boolean canEdit = mCanEdit;
        java.lang.String title = mTitle;
        android.view.View.OnClickListener onDurationClicked = mOnDurationClicked;

        // The defaults are 0 (View.VISIBLE), false and null. Each local is computed under one mask
        // and applied only under that mask or a narrower one, so an unused default is never
        // written.
        int swValueVisibility = 0;
        int tvValueVisibility = 0;
        int ivEditVisibility = 0;
        int ivDurationVisibility = 0;
        boolean boolValueIsNull = false;
        boolean boolValueUnboxed = false;
        boolean canEditUnboxed = false;
        Drawable iconDrawable = null;
        android.view.View.OnClickListener valueClickedListener = null;

        // 0x402 means a full refresh or a boolValue change. A non-null boolValue shows the switch
        // and hides tvValue; a null one does the reverse, and safeUnbox turns null into false for
        // the checked state.
        if ((dirtyFlags & 0x402L) != 0) {
            boolean boolValueNotNull = boolValue != null;
            boolValueIsNull = boolValue == null;
            boolValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(boolValue);
            // Bits from 0x800 upward are set only on this local copy to record which branch was
            // taken; of them, only 0x4000 is read back later in this method.
            if((dirtyFlags & 0x402L) != 0) {
                if(boolValueNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x402L) != 0) {
                if(boolValueIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // read boolValue != null ? View.VISIBLE : View.GONE
            swValueVisibility = ((boolValueNotNull) ? (View.VISIBLE) : (View.GONE));
            // read boolValue == null ? View.VISIBLE : View.GONE
            tvValueVisibility = ((boolValueIsNull) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x408 means a full refresh or an icon change: the Integer is unboxed, with null becoming
        // 0, and resolved against the root view's context into the drawable shown in ivEdit.
        if ((dirtyFlags & 0x408L) != 0) {
            int iconUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(icon);
            Context context = getRoot().getContext();
            iconDrawable = ContextCompat.getDrawable(context, iconUnboxed);
        }
        // 0x6a2 covers every output that depends on canEdit: canEdit itself (0x80), boolValue
        // (0x2) for the edit icon, onValueClicked (0x20) and onDurationClicked (0x200). A null
        // canEdit unboxes to false.
        if ((dirtyFlags & 0x6a2L) != 0) {
            canEditUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(canEdit);
            // 0x4000 is set here when canEdit is true and the edit icon's inputs changed; it
            // triggers the boolValue re-check below.
            if((dirtyFlags & 0x482L) != 0) {
                if(canEditUnboxed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x480L) != 0) {
                if(canEditUnboxed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x680L) != 0) {
                if(canEditUnboxed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x4a0L) != 0) {
                if(canEditUnboxed) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x480L) != 0) {
                // read canEdit ? View.VISIBLE : View.GONE
                ivDurationVisibility = ((canEditUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Recomputes boolValueIsNull when only canEdit changed. Without it the local keeps its
        // false default and a null boolValue would leave the edit icon hidden. For example,
        // setCanEdit(true) alone leaves mask 0x80, which skips the 0x402 block, but 0x482 sets
        // 0x4000, and a null boolValue then makes showIvEdit true.
        if ((dirtyFlags & 0x4000L) != 0) {
            boolValueIsNull = boolValue == null;
            if((dirtyFlags & 0x402L) != 0) {
                if(boolValueIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The edit icon shows only when canEdit is true and boolValue is null, which is exactly
        // when tvValue shows instead of the switch.
        if ((dirtyFlags & 0x482L) != 0) {
            // read canEdit ? boolValue == null : false
            boolean showIvEdit = ((canEditUnboxed) ? (boolValueIsNull) : (false));
            if(showIvEdit) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            ivEditVisibility = ((showIvEdit) ? (View.VISIBLE) : (View.GONE));
        }
        // read canEdit ? onDurationClicked : null
        if ((dirtyFlags & 0x680L) == 0 || !canEditUnboxed) {
            onDurationClicked = null;
        }
        // read canEdit ? onValueClicked : null
        if ((dirtyFlags & 0x4a0L) != 0 && canEditUnboxed) {
            valueClickedListener = onValueClicked;
        }
        // Apply phase: each view property is written only when its input bits were dirty, so views
        // whose inputs did not change keep their current state.
        if ((dirtyFlags & 0x480L) != 0) {
            this.ivDuration.setVisibility(ivDurationVisibility);
            // For a non-null boolValue the switch stays visible even when canEdit is false, but it
            // is disabled.
            this.swValue.setEnabled(canEditUnboxed);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // The duration icon and the duration text share one listener, so tapping either one
            // triggers the same action.
            this.ivDuration.setOnClickListener(onDurationClicked);
            this.tvDuration.setOnClickListener(onDurationClicked);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.ivEdit.setImageDrawable(iconDrawable);
        }
        if ((dirtyFlags & 0x4a0L) != 0) {
            this.ivEdit.setOnClickListener(valueClickedListener);
            this.tvValue.setOnClickListener(valueClickedListener);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            this.ivEdit.setVisibility(ivEditVisibility);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            this.swValue.setVisibility(swValueVisibility);
            // only touch the switch when its state really changes
            if (this.swValue.isChecked() != boolValueUnboxed) {
                this.swValue.setChecked(boolValueUnboxed);
            }
            this.tvValue.setVisibility(tvValueVisibility);
        }
        if ((dirtyFlags & 0x440L) != 0) {
            // Text goes through TextViewBindingAdapter, which compares it with the current text
            // before setting it.
            TextViewBindingAdapter.setText(this.tvDuration, duration);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            // Hints are set directly, with no comparison, on every pass where their bit is dirty.
            this.tvDuration.setHint(durationHint);
        }
        if ((dirtyFlags & 0x500L) != 0) {
            TextViewBindingAdapter.setText(this.tvHeader, title);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            TextViewBindingAdapter.setText(this.tvValue, value);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.tvValue.setHint(valueHint);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): durationHint
        flag 1 (0x2L): boolValue
        flag 2 (0x4L): valueHint
        flag 3 (0x8L): icon
        flag 4 (0x10L): value
        flag 5 (0x20L): onValueClicked
        flag 6 (0x40L): duration
        flag 7 (0x80L): canEdit
        flag 8 (0x100L): title
        flag 9 (0x200L): onDurationClicked
        flag 10 (0x400L): null
    flag mapping end*/
}
