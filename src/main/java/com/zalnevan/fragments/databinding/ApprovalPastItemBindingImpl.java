/*
 * Concrete binding for approval_past_item that looks up five views by id and passes them to
 * ApprovalPastItemBinding, with a single dirty bit standing in for binding state. Construction
 * maps the views, clears the root tag, attaches the binding to the root and calls invalidateAll,
 * which schedules a rebind. executeBindings then has nothing to set, and hasPendingBindings turns
 * false once it runs.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnevan.fragments.R;

public class ApprovalPastItemBindingImpl extends ApprovalPastItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon, 1);
    sViewsWithIds.put(R.id.text_primary, 2);
    sViewsWithIds.put(R.id.text_primary_subtitle, 3);
    sViewsWithIds.put(R.id.text_secondary, 4);
    sViewsWithIds.put(R.id.text_right, 5);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ApprovalPastItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 slots: the root at 0 and one per view or include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ApprovalPastItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes its views in name order while the slots follow sViewsWithIds, so slot 5
    // (text_right) is passed before slot 4 (text_secondary). Swapping these would put each
    // TextView in the other's field.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
    // Nothing is stored, and true comes back for any variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is never a change to
    // handle.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is bound here; the pass only clears the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
