/*
 * Implements the dialog binding, which has no variables and no observed fields. Its only state is
 * a dirty flag. The constructor and invalidateAll set that flag and request a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public class FragmentWorkScheduleDialogBindingImpl extends FragmentWorkScheduleDialogBinding {
  /**
   * Null because the layout has no include tags and no extra views with ids to map.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1 (all bits set), so hasPendingBindings reports true even before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public FragmentWorkScheduleDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a single slot; slot 0 is the root ViewPager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentWorkScheduleDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.viewpager.widget.ViewPager) bindings[0]
        );
    // Clears the tag that mapBindings used to find the view, so the view no longer carries that
    // marker.
    this.viewPager.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules executeBindings, so the first pass happens without a
    // caller having to ask.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs because 0x1 is the only flag this binding has.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing to push to views, so clearing the flag under the lock is the whole pass and makes
   * hasPendingBindings false again.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
