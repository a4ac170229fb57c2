/*
 * Builds the concrete dashboard binding. mapBindings fills a 7-slot array from the inflated tree,
 * and the constructor casts the slots into the parent's fields. There is no include, variable or
 * observed field, so the one dirty bit only marks a full refresh, and executeBindings does nothing
 * except clear it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zalnevan.fragments.R;

public class FragmentDashboardBindingImpl extends FragmentDashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding reads as pending until invalidateAll sets it to 0x1.
   */
  private long mDirtyFlags = -1L;

  private final NestedScrollView mboundView0;

  static {
    // No included layouts in this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 6 come from these ids; slot 0 is the root NestedScrollView, and slot 1 is not in
    // the table.
    sViewsWithIds.put(R.id.empty_state, 2);
    sViewsWithIds.put(R.id.layout_shift_duration, 3);
    sViewsWithIds.put(R.id.text_shift_duration, 4);
    sViewsWithIds.put(R.id.layout_break_duration, 5);
    sViewsWithIds.put(R.id.text_break_duration, 6);
  }

  public FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 7 covers slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 0 means no fields are observed. For example, text_shift_duration is put at 4, so
    // bindings[4] becomes textShiftDuration.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[3]
        , (com.ixtetia.common.components.DurationTextView) bindings[6]
        , (com.ixtetia.common.components.DurationTextView) bindings[4]
        );
    // containerDashboard has no entry in the id table, so mapBindings finds slot 1 by its tag, and
    // that tag is cleared here.
    this.containerDashboard.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it stands for a full refresh.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so every change is ignored.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the only work, since nothing in the layout is bound.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
