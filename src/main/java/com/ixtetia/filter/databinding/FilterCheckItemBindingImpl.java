/*
 * Concrete binding for the check row: it pushes the item's filter name and selected state into the
 * views and turns clicks into listener calls. Each setter stores its value, raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, and it rewrites the views only when the item bit or the full-refresh bit is set. As a
 * result, a change inside an item that is already set shows only after setItem or invalidateAll
 * runs again. Clicks on the button and on the label both reach _internalCallbackOnClick, which
 * reads the current item, listener and self at click time.
 */
package com.ixtetia.filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.filter.BR;
import com.ixtetia.filter.items.FilterCheckItem;
import com.ixtetia.filter.models.FilterItemActionListener;
import com.ixtetia.filter.models.FilterItemCheck;

public class FilterCheckItemBindingImpl extends FilterCheckItemBinding implements com.ixtetia.filter.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback keeps the source id given to its constructor below: 2 for this one and 1 for
     * mCallback8. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback8;

    public FilterCheckItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views into an array, matching the casts in the other
        // constructor: index 0 is the ConstraintLayout root, 1 is the ImageButton and 2 is the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterCheckItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.btnEnabled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPrimary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings writes the text and alpha and
        // attaches both click listeners, even if no variable was ever set. With no item, that pass
        // gives null text and alpha 0.3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x8 alone already selects every view
                // update in executeBindings; pending item, self or listener bits would add
                // nothing.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than item, self and listener returns false, which tells the caller this
        // layout declares no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtetia.filter.models.FilterItemCheck) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.ixtetia.filter.items.FilterCheckItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ixtetia.filter.models.FilterItemActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ixtetia.filter.models.FilterItemCheck Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is one of the two bits, together with 0x8, that make executeBindings refresh
            // the text and alpha.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.ixtetia.filter.items.FilterCheckItem Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no view depends on self. For example, a pass with
            // only 0x2 set matches neither mask 0x9 nor 0x8 and writes nothing; the click handler
            // reads mSelf directly when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ixtetia.filter.models.FilterItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like self, the listener bit changes no view, because the listener is looked up only
            // when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
            case 0 :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter called while views
            // are being updated raises a fresh bit for the next pass, instead of having it wiped
            // by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilterName = null;
        boolean itemSelected = false;
        float itemSelectedAlpha = 0;
        com.ixtetia.filter.models.FilterItemCheck item = mItem;

        // Mask 0x9 is true when the item changed (0x1) or everything was invalidated (0x8). A null
        // item leaves the name null and selected false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.filterName
                    itemFilterName = item.getFilterName();
                    // read item.selected
                    itemSelected = item.isSelected();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read item.selected ? 1.0f : 0.3f
                itemSelectedAlpha = ((itemSelected) ? (1.0f) : (0.3f));
        }
        // A selected item shows the button at alpha 1.0 and an unselected one at 0.3, so
        // unselected filters look dimmed.
        if ((dirtyFlags & 0x9L) != 0) {

            // View.setAlpha exists only from API 11, so older platforms keep the button at full
            // opacity.
            if (getBuildSdkInt() >= 11) {
                this.btnEnabled.setAlpha(itemSelectedAlpha);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, itemFilterName);
        }
        // Listeners are attached only on a full refresh, which happens at construction and on
        // invalidateAll. They need no reattaching when variables change, because they read the
        // variables when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnEnabled.setOnClickListener(mCallback8);
            this.textPrimary.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                FilterItemCheck item = mItem;
                FilterItemActionListener listener = mListener;
                FilterCheckItem self = mSelf;
                // Sends the inverse of the item's current selected state, while the item itself is
                // left unchanged here; the alpha updates only after setItem or invalidateAll runs
                // again. Only listener and item are checked, so self may reach the listener as
                // null.
                if (listener != null && item != null) {
                    listener.onToggled(self, item, !item.isSelected());
                }
                break;
            }
            // Source 1 is the enabled button and source 2 above is the label; both perform the
            // same toggle.
            case 1: {
                // localize variables for thread safety
                FilterItemCheck item = mItem;
                FilterItemActionListener listener = mListener;
                FilterCheckItem self = mSelf;
                if (listener != null && item != null) {
                    listener.onToggled(self, item, !item.isSelected());
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): self
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): item.selected ? 1.0f : 0.3f
        flag 5 (0x20L): item.selected ? 1.0f : 0.3f
    flag mapping end*/
}
