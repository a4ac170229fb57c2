/*
 * Concrete binding for the employment-history row. It tracks changed values in a bit mask and
 * applies them when executeBindings runs. The bits are 0x1 primary text, 0x2 secondary text, 0x4
 * click listener and 0x8 full refresh. Each setter ORs in its bit under the object's lock,
 * notifies observers and requests a rebind. executeBindings takes and clears the mask in one
 * locked step, then sets each text, and sets the listener on the root, when its own bit or 0x8 is
 * present.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Binding for item_employment_history_overview_item.
 */
@SuppressWarnings("ALL") public class ItemEmploymentHistoryOverviewItemBindingImpl extends ItemEmploymentHistoryOverviewItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the two texts and slot 0 is the root, which makes the 3 slots
        // requested below.
        sViewsWithIds.put(R.id.text_primary, 1);
        sViewsWithIds.put(R.id.text_secondary, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemEmploymentHistoryOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemEmploymentHistoryOverviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept because executeBindings puts the click listener on it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every view test, so assigning it alone refreshes all three
                // values.
                mDirtyFlags = 0x8L;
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
        if (BR.primaryText == variableId) {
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

    public void setPrimaryText(String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    public void setSecondaryText(String secondaryText) {
        this.mSecondaryText = secondaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryText);
        super.requestRebind();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized(this) {
            // The listener's bit is 0x4; the text setters use 0x1 and 0x2.
            mDirtyFlags |= 0x4L;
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
            // re-flags its bit for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the primary bit 0x1 plus the full refresh 0x8, 0xa is 0x2 plus 0x8, and 0xc is
        // 0x4 plus 0x8. Example: after only setOnClickListener the mask is 0x4. The two text tests
        // give 0, while 0x4 & 0xc = 0x4 sets the listener.
        if ((dirtyFlags & 0x9L) != 0) {
            this.textPrimary.setText(mPrimaryText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textSecondary.setText(mSecondaryText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Applied to the root LinearLayout, not to a child view.
            this.mboundView0.setOnClickListener(mOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
