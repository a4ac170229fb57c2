/*
 * Concrete binding for the contact row. It keeps one dirty bit per variable and applies only the
 * changed values to the views when executeBindings runs. The bits are 0x1 primary icon, 0x2
 * secondary icon, 0x4 primary text, 0x8 secondary text, 0x10 click listener and 0x20 full refresh.
 * Each setter ORs in its bit under the object's lock, notifies observers of its property and
 * requests a rebind. executeBindings takes and clears the mask in one locked step, then tests each
 * view against its own bit combined with 0x20. setVariable routes the five variable ids to the
 * typed setters.
 */
package com.zalnevan.fragments.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Binding for item_employee_info_contact_item.
 */
@SuppressWarnings("ALL") public class ItemEmployeeInfoContactItemBindingImpl extends ItemEmployeeInfoContactItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of the views in the layout: container 1, primary icon 2, primary
        // text 3, secondary icon 4, secondary text 5, button 6. Slot 0 is the root, which makes
        // the 7 slots requested below.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.image_view_primary_icon, 2);
        sViewsWithIds.put(R.id.text_primary, 3);
        sViewsWithIds.put(R.id.image_view_secondary_icon, 4);
        sViewsWithIds.put(R.id.text_secondary, 5);
        sViewsWithIds.put(R.id.button_more, 6);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemEmployeeInfoContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemEmployeeInfoContactItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // buttonMore comes first from slot 6 and container from slot 1, to match the parent
        // constructor's parameter order rather than the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first pass writes all five values, including nulls
        // for any that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the one bit that every view test includes, so assigning it alone
                // refreshes everything.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for ids this layout does not declare. A value of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.primaryIcon == variableId) {
            setPrimaryIcon((Drawable) variable);
        }
        else if (BR.secondaryIcon == variableId) {
            setSecondaryIcon((Drawable) variable);
        }
        else if (BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        }
        else if (BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrimaryIcon(Drawable primaryIcon) {
        this.mPrimaryIcon = primaryIcon;
        synchronized(this) {
            // Bits for the setters are 0x1, 0x2, 0x4, 0x8 and 0x10, in the order the setters
            // appear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryIcon);
        super.requestRebind();
    }

    public void setSecondaryIcon(Drawable secondaryIcon) {
        this.mSecondaryIcon = secondaryIcon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryIcon);
        super.requestRebind();
    }

    public void setPrimaryText(String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.secondaryText);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the view updates
            // re-flags its bit and is applied on a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setPrimaryText followed by setOnClickListener leaves the mask at 0x14. 0x14 &
        // 0x21 = 0 skips the primary icon. 0x14 & 0x24 = 0x4 updates textPrimary. 0x14 & 0x30 =
        // 0x10 sets the listener, and the other two tests give 0.
        if ((dirtyFlags & 0x21L) != 0) {
            this.imageViewPrimaryIcon.setImageDrawable(mPrimaryIcon);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageViewSecondaryIcon.setImageDrawable(mSecondaryIcon);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.textPrimary.setText(mPrimaryText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.textSecondary.setText(mSecondaryText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The listener goes to buttonMore, not to the row root.
            this.buttonMore.setOnClickListener(mOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
