/*
 * Builds the concrete daily digest binding. mapBindings fills a 4-slot array from the inflated
 * tree, and the constructor casts those slots into the parent's fields in argument order. The
 * layout has no variables or expressions, so the dirty flags only record the full refresh (0x2)
 * and whole-binding changes from the included empty-state binding (0x1). Every lifecycle and
 * rebind call is passed on to that included binding.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentDailyDigestBindingImpl extends FragmentDailyDigestBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with all bits set, so the binding reads as pending before invalidateAll sets it to 0x2.
   * The field is guarded by this object's monitor.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  static {
    // Uses 4 slots: slot 0 is the root ConstraintLayout, slot 1 is the included binding, and slots
    // 2 and 3 hold the message text and the list.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    String[] includeNames = {"template_empty_state"};
    int[] includeLayouts = {R.layout.template_empty_state};
    // The include's parent is slot 0, the root itself, and its binding is stored in slot 1.
    sIncludes.setIncludes(0, includeNames, new int[]{1}, includeLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalnevan.fragments.R.id.text_view_message, 2);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_daily_digest, 3);
  }

  public FragmentDailyDigestBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDailyDigestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 1 is the included binding, which onFieldChange sees as field 0. bindings[3]
    // becomes the list and bindings[2] the message, which matches the id table.
    super(bindingComponent, root, 1
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Makes this binding the container of the included one, so that binding's rebinds are driven
    // from here.
    setContainedBinding(this.emptyStateDailyDigest);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, so an earlier 0x1 is replaced by the full-refresh bit.
        mDirtyFlags = 0x2L;
    }
    emptyStateDailyDigest.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // With no local bits set, the answer comes from the included binding.
    if (emptyStateDailyDigest.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // No variables are declared, so nothing is stored and every id is reported as set.
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateDailyDigest.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyStateDailyDigest((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyStateDailyDigest(
      com.ixtetia.resources.databinding.TemplateEmptyStateBinding emptyStateDailyDigest,
      int fieldId) {
    // Only BR._all from the child sets 0x1 and requests a rebind; other field ids return false.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // With no expressions of its own, the only work after clearing the flags is to run the
    // included binding's pending bindings.
    executeBindingsOn(emptyStateDailyDigest);
  }
  /* flag mapping
      flag 0 (0x1L): emptyStateDailyDigest
      flag 1 (0x2L): null
    flag mapping end*/
}
