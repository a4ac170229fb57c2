/*
 * Concrete fragment_approvals_content binding that, unlike the single-layout bindings, owns a
 * nested TemplateEmptyStateBinding built from the include. mapBindings fills six slots and creates
 * the child binding in slot 4. setContainedBinding then links the child so its changes arrive
 * through onFieldChange as local field 0. Bit 0x2 of the dirty flag marks a full invalidation and
 * bit 0x1 marks a child change. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings also forward to the child.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;

public class FragmentApprovalsContentBindingImpl extends FragmentApprovalsContentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits directly under the root (slot 0) and takes slot 4.
    sIncludes.setIncludes(0,
        new String[] {"template_empty_state"},
        new int[] {4},
        new int[] {com.ixtetia.resources.R.layout.template_empty_state});
    sViewsWithIds = new SparseIntArray();
    // Slot 4 is skipped because the include already owns it, so button_approve_all takes slot 5.
    sViewsWithIds.put(R.id.card_search, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.recycler_view_timesheet_approvals, 3);
    sViewsWithIds.put(R.id.button_approve_all, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentApprovalsContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0 and one per view or include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentApprovalsContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves field 0 for emptyState. The views are passed in the parent's
    // name order, so slot 5 comes first and slot 4 is the child binding.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.appcompat.widget.SearchView) bindings[2]
        );
    setContainedBinding(this.emptyState);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so both bindings are due for a pass.
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending here, even when this binding's own flag is 0.
    if (emptyState.hasPendingBindings()) {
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
    emptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyState((TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyState(TemplateEmptyStateBinding EmptyState, int fieldId) {
    // Only the all-fields notification marks the parent. Bit 0x1 is ORed in, so a pending 0x2
    // survives; for example, 0x2 becomes 0x3.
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
    // Nothing is bound here; the pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flag has been cleared.
    executeBindingsOn(emptyState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
