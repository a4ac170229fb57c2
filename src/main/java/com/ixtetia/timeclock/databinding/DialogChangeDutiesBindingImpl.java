/*
 * Concrete binding for the change-duties dialog that wires the included empty-state layout as a
 * child binding and tracks invalidation in a bit set. The constructor maps the view tree into six
 * slots, hands the typed slots to the superclass, registers the child, then calls invalidateAll so
 * a first rebind is scheduled. After that, onFieldChange sets bit 0x1 when the child reports a
 * full change. executeBindings clears every bit and runs the child's pending bindings, and all
 * flag reads and writes lock on this.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.ixtetia.timeclock.BR;

public class DialogChangeDutiesBindingImpl extends DialogChangeDutiesBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots: 0 is the root LinearLayout, 1 the FrameLayout hosting the include, 2 the included
    // binding, and 3 to 5 the views with ids below.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The view in slot 1 hosts the include; its binding goes into slot 2 and uses the layout id
    // from the resources module's R.
    sIncludes.setIncludes(1, new String[] {"template_empty_state"}, new int[] {2}, new int[] {R.layout.template_empty_state});
    sViewsWithIds = new SparseIntArray();
    // Maps view id to slot; for example text_projects_filtered lands in slot 3, which the
    // constructor casts to TextView for textProjectsFiltered.
    sViewsWithIds.put(com.ixtetia.timeclock.R.id.text_projects_filtered, 3);
    sViewsWithIds.put(com.ixtetia.timeclock.R.id.search_view, 4);
    sViewsWithIds.put(com.ixtetia.timeclock.R.id.recycler_view_change_duties, 5);
  }

  /* flag mapping
      flag 0 (0x1L): emptyStateDuties
      flag 1 (0x2L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public DialogChangeDutiesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogChangeDutiesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of watched local fields: the included binding, at local field id 0.
    super(bindingComponent, root, 1
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.SearchView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Makes this binding the child's container, so the child's rebind requests are routed through
    // this one.
    this.setContainedBinding(this.emptyStateDuties);
    this.boundView0 = (android.widget.LinearLayout) bindings[0];
    // Plain tags on both containers are cleared; setRootTag then stores this binding on the root
    // view for later lookup.
    this.boundView0.setTag(null);
    this.boundView1 = (android.widget.FrameLayout) bindings[1];
    this.boundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-binding bit, and 0x1 is left to onFieldChange; the child is invalidated
      // too, so both rebind.
      mDirtyFlags = 0x2L;
    }
    emptyStateDuties.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending work in either this binding or the child counts.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyStateDuties.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables; nothing is stored, and true comes back for every id and
    // value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included layout observes the same lifecycle.
    emptyStateDuties.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the empty-state binding, is observed; any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeEmptyStateDuties((TemplateEmptyStateBinding) object, fieldId);
  }

  private boolean onChangeEmptyStateDuties(TemplateEmptyStateBinding binding, int fieldId) {
    // Only the BR._all notification marks a change; property-specific ids return false and leave
    // the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared under the lock before the child runs, so a change raised during the
      // child's pass sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    // No views of its own are set; the only work is flushing the child binding.
    executeBindingsOn(emptyStateDuties);
  }

  /**
   * Root LinearLayout from slot 0 and include host FrameLayout from slot 1.
   */
  private final android.widget.LinearLayout boundView0;
  private final android.widget.FrameLayout boundView1;
}
