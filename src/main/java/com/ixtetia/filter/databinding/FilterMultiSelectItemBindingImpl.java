/*
 * Concrete binding for the multi-select row: it shows the filter name and a values title, dims the
 * enabled button for unselected items and hides it for items that are not checkable. It also turns
 * clicks into listener calls. Each setter stores its value, sets a dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, and it rewrites the views only
 * when the item bit or the full-refresh bit is set. Four click sources feed
 * _internalCallbackOnClick: the enabled button and primary text toggle selection, while the
 * secondary text and edit button ask for options.
 */
package com.ixtetia.filter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.filter.BR;
import com.ixtetia.filter.items.FilterMultiSelectItem;
import com.ixtetia.filter.models.FilterItemActionListener;
import com.ixtetia.filter.models.FilterItemMultiSelect;

public class FilterMultiSelectItemBindingImpl extends FilterMultiSelectItemBinding implements com.ixtetia.filter.generated.callback.OnClickListener.Listener {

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
     * The source ids from the constructor are: mCallback10 is 1 (enabled button), mCallback11 is 2
     * (primary text), mCallback12 is 3 (secondary text) and mCallback13 is 4 (edit button), as
     * wired in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FilterMultiSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers five views: index 0 is the root, 1 the enabled button, 2 the primary
        // text, 3 the secondary text and 4 the edit button. The private constructor passes them to
        // the superclass in its own order of edit, enabled, primary and secondary.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterMultiSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.btnEdit.setTag(null);
        this.btnEnabled.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textPrimary.setTag(null);
        this.textSecondary.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.ixtetia.filter.generated.callback.OnClickListener(this, 2);
        // The full-refresh bit makes the first pass write the texts, alpha and visibility and
        // attach all four listeners. With no item, that pass gives null texts, alpha 0.3 and a
        // gone enabled button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone already selects every view update, so any pending item, self or
                // listener bits can be dropped.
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
        // Unknown variable ids return false, so the caller can tell that this layout does not
        // declare them.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ixtetia.filter.models.FilterItemMultiSelect) variable);
        }
        else if (BR.self == variableId) {
            setSelf((com.ixtetia.filter.items.FilterMultiSelectItem) variable);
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
    public void setItem(@Nullable com.ixtetia.filter.models.FilterItemMultiSelect Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setSelf(@Nullable com.ixtetia.filter.items.FilterMultiSelectItem Self) {
        this.mSelf = Self;
        synchronized(this) {
            // Bit 0x2 only keeps hasPendingBindings true until the next pass. No view reads self,
            // so that pass writes nothing, and clicks read mSelf directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.self);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.ixtetia.filter.models.FilterItemActionListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit likewise changes no view, because the listener is read only at
            // click time.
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
            // Copying and zeroing the flags under the lock lets setters called during this pass
            // queue their bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemFilterName = null;
        boolean itemSelected = false;
        java.lang.String itemValuesTitle = null;
        int itemCheckableVisibility = 0;
        com.ixtetia.filter.models.FilterItemMultiSelect item = mItem;
        float itemSelectedAlpha = 0;
        boolean itemCheckable = false;

        // A null item leaves the name and title null and both selected and checkable false.
        if ((dirtyFlags & 0x9L) != 0) {



                if (item != null) {
                    // read item.filterName
                    itemFilterName = item.getFilterName();
                    // read item.selected
                    itemSelected = item.isSelected();
                    // read item.valuesTitle
                    itemValuesTitle = item.getValuesTitle();
                    // read item.checkable
                    itemCheckable = item.isCheckable();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(itemCheckable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read item.selected ? 1.0f : 0.3f
                itemSelectedAlpha = ((itemSelected) ? (1.0f) : (0.3f));
                // read item.checkable ? android.view.View.VISIBLE : android.view.View.GONE
                itemCheckableVisibility = ((itemCheckable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are set only on a full refresh. Replacing the item needs no reattaching,
        // because the listeners read the variables when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnEdit.setOnClickListener(mCallback13);
            this.btnEnabled.setOnClickListener(mCallback10);
            this.textPrimary.setOnClickListener(mCallback11);
            this.textSecondary.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Selected items show the enabled button at alpha 1.0 and unselected ones at 0.3.
            // View.setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                this.btnEnabled.setAlpha(itemSelectedAlpha);
            }
            // A non-checkable item gets View.GONE, so the enabled button takes no space in the
            // row; a checkable item gets View.VISIBLE.
            this.btnEnabled.setVisibility(itemCheckableVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPrimary, itemFilterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textSecondary, itemValuesTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                FilterItemActionListener listener = mListener;
                FilterMultiSelectItem self = mSelf;
                // Opening options does not need an item, so only the listener is checked, and self
                // may be passed as null.
                if (listener != null) {
                    listener.onSelectOptions(self);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                FilterItemActionListener listener = mListener;
                FilterMultiSelectItem self = mSelf;
                if (listener != null) {
                    listener.onSelectOptions(self);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                FilterItemMultiSelect item = mItem;
                FilterItemActionListener listener = mListener;
                FilterMultiSelectItem self = mSelf;
                // Toggling is ignored for a missing or non-checkable item. This check matters for
                // the primary text, which stays visible and clickable even when the enabled button
                // is gone. The listener receives the inverse of selected, and the alpha updates
                // only after setItem or invalidateAll.
                if (item != null && item.isCheckable() && listener != null) {
                    listener.onToggled(self, item, !item.isSelected());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FilterItemMultiSelect item = mItem;
                FilterItemActionListener listener = mListener;
                FilterMultiSelectItem self = mSelf;
                if (item != null && item.isCheckable() && listener != null) {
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
        flag 6 (0x40L): item.checkable ? android.view.View.VISIBLE : android.view.View.GONE
        flag 7 (0x80L): item.checkable ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
