/*
 * Concrete binding for fragment_announcement_navigation_base: it collects the root
 * ConstraintLayout and nine views with ids into an array by id, then passes them to the parent
 * constructor in the parent's order. There are no variables or expressions, so invalidateAll only
 * sets a dirty bit and executeBindings only clears it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public class FragmentAnnouncementNavigationBaseBindingImpl extends FragmentAnnouncementNavigationBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its array slot, 1 to 9; slot 0 is the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.button_back, 2);
    sViewsWithIds.put(R.id.button_ok, 3);
    sViewsWithIds.put(R.id.button_next, 4);
    sViewsWithIds.put(R.id.start_barrier, 5);
    sViewsWithIds.put(R.id.end_barrier, 6);
    sViewsWithIds.put(R.id.announcement_title, 7);
    sViewsWithIds.put(R.id.container, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAnnouncementNavigationBaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root plus the nine mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentAnnouncementNavigationBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the parent's alphabetical parameter order; for example announcementTitle comes
    // first but is read from slot 7, and buttonNext from slot 4 ahead of buttonOk from slot 3.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.fragment.app.FragmentContainerView) bindings[8]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.constraintlayout.widget.Barrier) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit, so hasPendingBindings stays true until executeBindings runs.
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
    // The layout declares no variables; the value is ignored and true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change starts a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flag is the whole rebind, since there are no expressions.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
