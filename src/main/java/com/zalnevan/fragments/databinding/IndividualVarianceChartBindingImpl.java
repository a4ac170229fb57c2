/*
 * Implements the bar chart binding and wires the included empty-state binding into its lifecycle.
 * Invalidation, pending checks, lifecycle owner and execution are each forwarded to that child. A
 * change reported by the child sets a dirty bit here. executeBindings clears the bits and then
 * runs the child's pending bindings.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;
import com.github.mikephil.charting.charts.BarChart;

public class IndividualVarianceChartBindingImpl extends IndividualVarianceChartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The 4 is the total number of binding slots: 0 root LinearLayout, 1 FrameLayout, 2 included
    // binding, 3 BarChart.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits inside the view in slot 1, the FrameLayout, and its binding fills slot 2.
    sIncludes.setIncludes(1, 
            new String[] {"template_empty_state"},
            new int[] {2},
            new int[] {R.layout.template_empty_state});
    sViewsWithIds = new SparseIntArray();
    // The unqualified R in this file refers to the module that owns template_empty_state, so the
    // chart id needs the fully qualified fragments R.
    sViewsWithIds.put(com.zalnevan.fragments.R.id.chart_individual_variance, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.FrameLayout mboundView1;

  /**
   * Bit 0x1 records a change reported by the included binding and 0x2 records a full invalidation.
   * The initial -1 sets every bit, so a pending check made before invalidateAll runs still returns
   * true.
   */
  private long mDirtyFlags = -1;

  public IndividualVarianceChartBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private IndividualVarianceChartBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count of 1 reserves field 0 for observing the included binding, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
        , (com.github.mikephil.charting.charts.BarChart) bindings[3]
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
        );
    // Registers the child so its changes reach this binding and it is treated as part of this
    // binding's tree.
    setContainedBinding(this.individualVarianceEmptyState);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag mapBindings used to locate this view; the FrameLayout tag below is cleared
    // for the same reason.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any earlier bits with only the full-invalidation bit.
      mDirtyFlags = 0x2L;
    }
    // Invalidates the child as well, so its views refresh in the pass this binding requests.
    individualVarianceEmptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked only after this binding's own flags are zero, so pending work in the child still
    // counts as pending here.
    if (individualVarianceEmptyState.hasPendingBindings()) {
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
    // Forwards the owner so the included binding stops and starts observing in step with this one.
    individualVarianceEmptyState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding registered at construction; any other id falls
        // through to false.
        return onChangeIndividualVarianceEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIndividualVarianceEmptyState(
      com.ixtetia.resources.databinding.TemplateEmptyStateBinding IndividualVarianceEmptyState,
      int fieldId) {
    // Only a change to the child as a whole sets bit 0x1; any other field id returns false, so it
    // does not mark this binding dirty.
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
    // Runs the child's pending bindings in the same pass, after this binding's flags are cleared.
    executeBindingsOn(individualVarianceEmptyState);
  }
}
