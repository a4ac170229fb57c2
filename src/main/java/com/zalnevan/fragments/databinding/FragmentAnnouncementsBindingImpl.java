/*
 * Binds the announcements layout, whose root FrameLayout holds a foreground ConstraintLayout and
 * views reached by id. mapBindings fills nine slots: slot 0 is the root, slot 1 the foreground,
 * and slots 2 to 8 come from the id table. The constructor passes these slots to the base class
 * and clears the tags on the root and the foreground. Nothing is observed, so one dirty bit only
 * tracks requested rebinds.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class FragmentAnnouncementsBindingImpl extends FragmentAnnouncementsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 2, because slot 1, layoutForeground, has no entry here and must be found
     * by mapBindings from its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.empty_state, 2);
        sViewsWithIds.put(R.id.layout_background, 3);
        sViewsWithIds.put(R.id.layout_filter_show, 4);
        sViewsWithIds.put(R.id.text_show_selection, 5);
        sViewsWithIds.put(R.id.layout_filter_sort, 6);
        sViewsWithIds.put(R.id.text_sort_selection, 7);
        sViewsWithIds.put(R.id.recycler_view_announcements, 8);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mboundView0;

    public FragmentAnnouncementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 9 covers slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentAnnouncementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: layoutForeground comes from
        // slot 1 but is passed fifth.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                );
        // The foreground and the root were found by tag rather than by id, so both tags are
        // cleared before the root is tagged with this binding.
        this.layoutForeground.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-bits-set start value; 0x1 is the only bit used.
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

    /**
     * There are no layout variables; true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions; a rebind only clears the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
