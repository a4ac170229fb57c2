/*
 * Connects the announcement pop-up layout's views to typed fields. The static table gives each
 * view id a slot in the array that mapBindings fills from the root view, and the private
 * constructor passes those slots to the base class. The layout has no variables or observed
 * fields, so the single dirty flag only records that a rebind was asked for. invalidateAll sets
 * the flag and schedules a rebind, and executeBindings just clears it.
 */
package com.zalnevan.fragments.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnevan.fragments.R;

public class FragmentAnnouncementPopUpBaseFragmentBindingImpl extends FragmentAnnouncementPopUpBaseFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Slot 0 is the root ConstraintLayout, so ids start at 1, and
     * the count of 14 given to mapBindings covers slots 0 through 13.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.button_back, 2);
        sViewsWithIds.put(R.id.button_skip, 3);
        sViewsWithIds.put(R.id.button_ok, 4);
        sViewsWithIds.put(R.id.button_timer, 5);
        sViewsWithIds.put(R.id.button_next, 6);
        sViewsWithIds.put(R.id.button_sign, 7);
        sViewsWithIds.put(R.id.button_delete, 8);
        sViewsWithIds.put(R.id.start_barrier, 9);
        sViewsWithIds.put(R.id.end_barrier, 10);
        sViewsWithIds.put(R.id.announcement_title, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.progress_bar, 13);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces that with 0x1, the
     * only bit this class uses.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAnnouncementPopUpBaseFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentAnnouncementPopUpBaseFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed. The arguments follow the base
        // constructor's parameter order, not slot order: slot 11, the announcement title, comes
        // first and slot 1, the app bar, second. Each cast must match the view's type in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.fragment.app.FragmentContainerView) bindings[12]
                , (androidx.constraintlayout.widget.Barrier) bindings[10]
                , (android.widget.ProgressBar) bindings[13]
                , (androidx.constraintlayout.widget.Barrier) bindings[9]
                );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and the root is then tagged with this binding so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags happens under this object's lock, so a flag set on
        // one thread is seen by hasPendingBindings and executeBindings on another.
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

    /**
     * There are no layout variables; both arguments are ignored and true is returned for any id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation, so any notification returns false and requests
        // no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from expressions, so running only marks the binding clean, and
        // hasPendingBindings stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
