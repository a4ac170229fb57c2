/*
 * Concrete binding for the folder row that records changed values in a bit mask and, when
 * executeBindings runs, writes only those values to the views. Bit 0x1 marks the primary text, 0x2
 * the secondary text and 0x4 a full refresh. Each setter ORs in its bit while holding the object's
 * lock, notifies property observers and requests a rebind. executeBindings takes and clears the
 * mask under the same lock, then sets each text whose own bit or the full-refresh bit is set.
 * setVariable routes the two variable ids to the typed setters.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

/**
 * Binding for item_document_folder.
 */
@SuppressWarnings("ALL") public class ItemDocumentFolderBindingImpl extends ItemDocumentFolderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id is mapped to its slot in the array that mapBindings returns. Slot 0 is the
        // root, so the array has 4 slots.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.text_primary, 2);
        sViewsWithIds.put(R.id.text_secondary, 3);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemDocumentFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDocumentFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 follow sViewsWithIds: icon, primary text, then secondary text. The local
        // field count is 0 because nothing observable is bound.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first pass to push both texts even if no setter is ever called; in that case
        // the views receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already selects every view in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The mask is read under the lock, so a bit set by a setter on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown id so the caller can tell that the variable does not belong
        // to this layout. A value of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.primaryText == variableId) {
            setPrimaryText((String) variable);
        }
        else if (BR.secondaryText == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPrimaryText(String primaryText) {
        this.mPrimaryText = primaryText;
        synchronized(this) {
            // Each setter owns one bit: 0x1 here and 0x2 for the secondary text.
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


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared in one locked step. A setter that runs while the
            // views are being updated sets its bit again and triggers another pass, so its change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String primaryText = mPrimaryText;
        String secondaryText = mSecondaryText;
        // 0x5 is the primary bit (0x1) plus the full refresh (0x4). For example, after only
        // setSecondaryText the mask is 0x2: 0x2 & 0x5 = 0 leaves textPrimary alone, while 0x2 &
        // 0x6 = 0x2 updates textSecondary.
        if ((dirtyFlags & 0x5L) != 0) {
            this.textPrimary.setText(primaryText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.textSecondary.setText(secondaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
