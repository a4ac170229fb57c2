/*
 * Concrete ItemShiftOfferBinding. A static table assigns eight view ids to slots 1 through 8, and
 * the public constructor fills those slots with one mapBindings walk. The private constructor then
 * casts them into the parent's fields and registers itself on the root. Afterwards only a dirty
 * flag remains, shared by invalidateAll, hasPendingBindings and executeBindings under this
 * object's lock.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zalnevan.fragments.R;

public class ItemShiftOfferBindingImpl extends ItemShiftOfferBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.check_box, 1);
    sViewsWithIds.put(R.id.text_container, 2);
    sViewsWithIds.put(R.id.text_primary, 3);
    sViewsWithIds.put(R.id.text_secondary, 4);
    sViewsWithIds.put(R.id.text_bottom, 5);
    sViewsWithIds.put(R.id.frame_offer_state, 6);
    sViewsWithIds.put(R.id.progress_spinner_claim, 7);
    sViewsWithIds.put(R.id.button_claim, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemShiftOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root at 0 and one per view or include.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemShiftOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 8, 1, 6, 7, 5, 2, 3, 4 to follow the parent constructor's order. The
    // three TextView slots 5, 3 and 4 can be swapped without a compile or cast error, so their
    // order needs care.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.CheckBox) bindings[1]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value with 0x1 and requests a rebind, so hasPendingBindings is
    // true straight after construction.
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
    // Any id is reported as set while nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
