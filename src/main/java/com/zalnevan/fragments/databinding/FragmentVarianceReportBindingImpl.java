/*
 * Concrete binding for fragment_variance_report that maps a four-slot view table and forwards
 * invalidation, pending checks, lifecycle and execution to the included empty-state binding. Slot
 * 0 is the root ConstraintLayout, slot 1 the include, and slots 2 and 3 the container and the
 * list. With no variables, a rebind only resets mDirtyFlags and runs the nested binding.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;

public class FragmentVarianceReportBindingImpl extends FragmentVarianceReportBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots: the root, one include and two views with ids, matching the count passed to
    // mapBindings.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
        new String[] {"template_empty_state"},
        new int[] {1},
        new int[] {R.layout.template_empty_state});
    sViewsWithIds = new SparseIntArray();
    // Index 2 becomes fragmentDateRange and index 3 recyclerView in the private constructor's
    // casts.
    sViewsWithIds.put(com.zalnevan.fragments.R.id.fragment_date_range, 2);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentVarianceReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentVarianceReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, local id 0, watches the nested binding.
    super(bindingComponent, root, 1
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the nested binding so executing this one also executes it.
    setContainedBinding(this.emptyStateVarianceListing);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2, the layout itself; plain assignment drops a stale 0x1, which is safe
        // because the nested binding is invalidated right after.
        mDirtyFlags = 0x2L;
    }
    emptyStateVarianceListing.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the nested binding also counts as pending here.
    if (emptyStateVarianceListing.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyStateVarianceListing.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the only observed field, so any other id falls through to false.
        return onChangeEmptyStateVarianceListing((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyStateVarianceListing(TemplateEmptyStateBinding emptyStateVarianceListing,
      int fieldId) {
    // Only BR._all marks the nested binding dirty; finer field changes are left to the nested
    // binding itself.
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
      // Cleared before the nested call so an invalidation raised during it is kept.
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyStateVarianceListing);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): emptyStateVarianceListing
      flag 1 (0x2L): null
    flag mapping end*/
}
