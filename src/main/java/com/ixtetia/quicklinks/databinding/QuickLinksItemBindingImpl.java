/*
 * Creates the quick_links_item binding: mapBindings walks the root view and fills a six-slot
 * array, with the LinearLayout root in slot 0 and the views whose ids sViewsWithIds lists in slots
 * 1 to 5. The private constructor casts those views and passes them to the superclass. No
 * variables are stored and no fields observed, so the remaining methods only manage mDirtyFlags.
 */
package com.ixtetia.quicklinks.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.quicklinks.R;

public class QuickLinksItemBindingImpl extends QuickLinksItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the views with ids; slot 0 is the root, which has no id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quick_link_icon, 1);
        sViewsWithIds.put(R.id.quick_link_team, 2);
        sViewsWithIds.put(R.id.quick_link_team_circle, 3);
        sViewsWithIds.put(R.id.quick_link_text, 4);
        sViewsWithIds.put(R.id.quick_links_text_icon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public QuickLinksItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QuickLinksItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers; for example, slot 3, from
        // R.id.quick_link_team_circle, becomes the ImageView quickLinkTeamCircle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag leaves the root tagged with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Nothing is stored, and true comes back for every variableId.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to evaluate, executing only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
