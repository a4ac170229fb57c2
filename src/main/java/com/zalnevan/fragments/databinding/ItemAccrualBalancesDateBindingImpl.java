/*
 * Concrete binding for an accrual balance date row: it pushes the date string into textDate and
 * makes the whole root clickable, forwarding each click to the current listener. Setters mark
 * dirty bits and request a rebind. executeBindings copies and clears those bits under the lock and
 * applies only what they select. The single click callback reads mListener at click time, so
 * changing the listener needs no view update.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;
import com.zalnevan.fragments.accrualbalances.items.AccrualBalancesDateItem;
import com.zalnevan.fragments.generated.callback.OnClickListener;

public class ItemAccrualBalancesDateBindingImpl extends ItemAccrualBalancesDateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the icon is found by id, in slot 2; the root and the date text take slots 0 and 1,
        // for three slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    public ItemAccrualBalancesDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAccrualBalancesDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textDate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Flag 0x4 alone drives the first pass, which sets the date (0x4 & 0x5 is nonzero) and
        // attaches the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false and changes nothing.
        if (BR.date == variableId) {
            setDate((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.zalnevan.fragments.accrualbalances.items.AccrualBalancesDateItem.ActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDate(@Nullable String Date) {
        // Stores the value before flagging, so the pass triggered by requestRebind reads the new
        // date.
        this.mDate = Date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.date);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.zalnevan.fragments.accrualbalances.items.AccrualBalancesDateItem.ActionListener Listener) {
        // Sets flag 0x2, which no branch in executeBindings tests; clicks read the listener field
        // itself.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String date = mDate;
        // Runs on a date change (0x1) or a full invalidation (0x4): flags of 0x3 give 0x3 & 0x5 =
        // 0x1, so the text updates, while 0x2 alone gives 0 and leaves the text as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, date);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click target is the root layout, not the icon, so a tap anywhere on the row
            // reaches the listener.
            this.mboundView0.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        AccrualBalancesDateItem.ActionListener listener = mListener;
        // When no listener is set, the click is simply dropped.
        if (listener != null) {
            listener.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): date
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
