/*
 * Pushes the ten row variables onto the views of the time-based custom field item. Each setter
 * stores its value, sets one bit in mDirtyFlags (the mapping is listed at the end of the class),
 * notifies observers of the property and requests a rebind. executeBindings then copies and clears
 * the bits and updates only the views whose inputs changed. Visibility, enabled state and
 * listeners depend on combinations of canEdit and boolValue, so several masks combine those bits
 * with the full-rebind bit 0x400. The flags are only read or written inside synchronized(this)
 * blocks.
 */
package com.ixtetia.customfields.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.customfields.BR;

public class ItemTimeBasedCustomFieldBindingImpl extends ItemTimeBasedCustomFieldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but invalidateAll in the constructor immediately replaces that
     * with 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * Locates the layout's seven views by index: 0 is the root ConstraintLayout, and 1 to 6 are
     * the header, switch, value text, duration text, edit icon and duration icon.
     */
    public ItemTimeBasedCustomFieldBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTimeBasedCustomFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivDuration.setTag(null);
        this.ivEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swValue.setTag(null);
        this.tvDuration.setTag(null);
        this.tvHeader.setTag(null);
        this.tvValue.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full pass so every view receives its initial values.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 alone is enough, because every mask that updates a view also tests it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit, including the full-rebind bit, is still set.
     */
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
     * Dispatches a variable id to its typed setter and returns false for ids this layout does not
     * declare; a value of the wrong type fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    /**
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * property listeners, then request a rebind, so the view update always happens later rather
     * than inside the setter.
     */
    @Override
    public void setBoolValue(@Nullable java.lang.Boolean BoolValue) {
        this.mBoolValue = BoolValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.boolValue);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of the masks for the duration icon, the switch's enabled state, the edit
     * icon's visibility and both listeners.
     */
    @Override
    public void setCanEdit(@Nullable java.lang.Boolean CanEdit) {
        this.mCanEdit = CanEdit;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.canEdit);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.duration);
        super.requestRebind();
    }
    @Override
    public void setDurationHint(@Nullable java.lang.String DurationHint) {
        this.mDurationHint = DurationHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.durationHint);
        super.requestRebind();
    }
    /**
     * Only the drawable lookup and ivEdit's image depend on bit 0x8.
     */
    @Override
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    /**
     * Setting this listener also makes executeBindings unbox canEdit, because the listener is
     * dropped when the field is not editable.
     */
    @Override
    public void setOnDurationClicked(@Nullable android.view.View.OnClickListener OnDurationClicked) {
        this.mOnDurationClicked = OnDurationClicked;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.onDurationClicked);
        super.requestRebind();
    }
    @Override
    public void setOnValueClicked(@Nullable android.view.View.OnClickListener OnValueClicked) {
        this.mOnValueClicked = OnValueClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onValueClicked);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable java.lang.String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setValueHint(@Nullable java.lang.String ValueHint) {
        this.mValueHint = ValueHint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.valueHint);
        super.requestRebind();
    }

    /**
     * No observable objects are registered (the local field count is zero), so there is never a
     * field change to handle.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter called during this pass
        // sets its bit again and triggers another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so every view updated in this pass uses the same value of it
        // even if a setter runs meanwhile.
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

        // Each local keeps its default unless its block runs; a view is written only when its own
        // mask matches, and the masks ensure that the inputs it needs were computed in the same
        // pass.
        boolean boolValueJavaLangObjectNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxBoolValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxIcon = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanEdit = false;
        int swValueVisibility = 0;
        android.graphics.drawable.Drawable androidxCoreContentContextCompatGetDrawableGetRootGetContextIcon = null;
        boolean showIvEdit = false;
        boolean boolValueIsNull = false;
        int ivDurationVisibility = 0;
        int tvValueVisibility = 0;
        int ivEditVisibility = 0;

        // Runs when boolValue changed or on a full rebind: a null boolValue shows tvValue and
        // hides the switch, a non-null one does the reverse, and the unboxed value (false for
        // null) sets the checked state.
        if ((dirtyFlags & 0x402L) != 0) {

                // read boolValue != null
                boolValueJavaLangObjectNotNull = boolValue != null;
                // read boolValue == null
                boolValueIsNull = boolValue == null;
                // read androidx.databinding.ViewDataBinding.safeUnbox(boolValue)
                androidxDatabindingViewDataBindingSafeUnboxBoolValue = androidx.databinding.ViewDataBinding.safeUnbox(boolValue);
            // The branch bits set here and below record which side of each condition was taken,
            // matching the flag mapping at the end of the class.
            if ((dirtyFlags & 0x402L) != 0) {
                if(boolValueJavaLangObjectNotNull) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x402L) != 0) {
                if(boolValueIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read boolValue != null ? View.VISIBLE : View.GONE
                swValueVisibility = ((boolValueJavaLangObjectNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read boolValue == null ? View.VISIBLE : View.GONE
                tvValueVisibility = ((boolValueIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Resolves the icon resource id into a drawable using the root view's context, only when
        // icon changed or on a full rebind.
        if ((dirtyFlags & 0x408L) != 0) {

                androidxDatabindingViewDataBindingSafeUnboxIcon = androidx.databinding.ViewDataBinding.safeUnbox(icon);

                androidxCoreContentContextCompatGetDrawableGetRootGetContextIcon = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxIcon);
        }
        // canEdit is needed whenever it, boolValue or either listener changed. For example, after
        // only setOnValueClicked the flags are 0x20; 0x20 & 0x6a2 is nonzero, and the unboxed
        // canEdit then decides at the listener step whether the listener is kept.
        if ((dirtyFlags & 0x6a2L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(canEdit)
                androidxDatabindingViewDataBindingSafeUnboxCanEdit = androidx.databinding.ViewDataBinding.safeUnbox(canEdit);
            if ((dirtyFlags & 0x482L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x480L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x4a0L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

            // A null or false canEdit hides the duration icon with GONE.
            if ((dirtyFlags & 0x480L) != 0) {
                // read !canEdit ? View.GONE : View.VISIBLE
                ivDurationVisibility = ((!androidxDatabindingViewDataBindingSafeUnboxCanEdit) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Bit 0x4000 is set above when canEdit is true and the edit icon needs updating.
        // boolValueIsNull is recomputed here because the boolValue block is skipped when only
        // canEdit changed. Example: setCanEdit(true) with boolValue null gives flags 0x80; the
        // first block is skipped, this check sees 0x4000 and sets boolValueIsNull to true, so
        // ivEdit becomes visible.
        if ((dirtyFlags & 0x4000L) != 0) {

                // read boolValue == null
                boolValueIsNull = boolValue == null;
            if ((dirtyFlags & 0x402L) != 0) {
                if(boolValueIsNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // The edit icon shows only when the field is editable and the value is text rather than a
        // switch; a false canEdit gives false without reading boolValueIsNull.
        if ((dirtyFlags & 0x482L) != 0) {

                // read canEdit ? boolValue == null : false
                showIvEdit = ((androidxDatabindingViewDataBindingSafeUnboxCanEdit) ? (boolValueIsNull) : (false));
            if ((dirtyFlags & 0x482L) != 0) {
                if(showIvEdit) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read (canEdit ? boolValue == null : false) ? View.VISIBLE : View.GONE
                ivEditVisibility = ((showIvEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // listeners only apply while the field is editable
        if ((dirtyFlags & 0x680L) != 0) {

            if(!androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                onDurationClicked = null;
            }
        }
        if ((dirtyFlags & 0x4a0L) != 0) {

            if(!androidxDatabindingViewDataBindingSafeUnboxCanEdit) {
                onValueClicked = null;
            }
        }
        // When boolValue is set the switch stays visible, but it cannot be toggled while canEdit
        // is false.
        if ((dirtyFlags & 0x480L) != 0) {

            this.ivDuration.setVisibility(ivDurationVisibility);
            this.swValue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanEdit);
        }
        // Both duration views share one listener, which is null here when the field is not
        // editable, so no listener runs for clicks on them.
        if ((dirtyFlags & 0x680L) != 0) {

            this.ivDuration.setOnClickListener(onDurationClicked);
            this.tvDuration.setOnClickListener(onDurationClicked);
        }
        if ((dirtyFlags & 0x408L) != 0) {

                this.ivEdit.setImageDrawable(androidxCoreContentContextCompatGetDrawableGetRootGetContextIcon);
        }
        // Both ivEdit and tvValue pass clicks to onValueClicked, which was set to null above
        // unless canEdit is true.
        if ((dirtyFlags & 0x4a0L) != 0) {

            this.ivEdit.setOnClickListener(onValueClicked);
            this.tvValue.setOnClickListener(onValueClicked);
        }
        if ((dirtyFlags & 0x482L) != 0) {

                this.ivEdit.setVisibility(ivEditVisibility);
        }
        // The switch and tvValue are updated together, so exactly one of them is visible for any
        // boolValue.
        if ((dirtyFlags & 0x402L) != 0) {

                this.swValue.setVisibility(swValueVisibility);
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.swValue, androidxDatabindingViewDataBindingSafeUnboxBoolValue);
                this.tvValue.setVisibility(tvValueVisibility);
        }
        // Each text and hint update depends only on its own variable bit plus the full-rebind bit.
        if ((dirtyFlags & 0x440L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, duration);
        }
        if ((dirtyFlags & 0x401L) != 0) {

                this.tvDuration.setHint(durationHint);
        }
        if ((dirtyFlags & 0x500L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeader, title);
        }
        if ((dirtyFlags & 0x410L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValue, value);
        }
        if ((dirtyFlags & 0x404L) != 0) {

                this.tvValue.setHint(valueHint);
        }
    }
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
        flag 11 (0x800L): canEdit ? boolValue == null : false == false
        flag 12 (0x1000L): canEdit ? boolValue == null : false == true
        flag 13 (0x2000L): canEdit == false
        flag 14 (0x4000L): canEdit == true
        flag 15 (0x8000L): canEdit == false
        flag 16 (0x10000L): canEdit == true
        flag 17 (0x20000L): canEdit == false
        flag 18 (0x40000L): canEdit == true
        flag 19 (0x80000L): boolValue == null == false
        flag 20 (0x100000L): boolValue == null == true
        flag 21 (0x200000L): canEdit == false
        flag 22 (0x400000L): canEdit == true
        flag 23 (0x800000L): boolValue != null == false
        flag 24 (0x1000000L): boolValue != null == true
    flag mapping end*/
}
