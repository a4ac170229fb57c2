/*
 * Concrete binding for the camera screen that embeds fragment_time_clock_camera_view as a child
 * binding and keeps a two-bit dirty set. The constructor maps seven slots, passes the typed slots
 * up, registers the child, tags the root and calls invalidateAll. Later, a full change reported by
 * the child sets bit 0x1 through onFieldChange. executeBindings clears the flags under a lock and
 * then flushes the child, which is the only binding work it does.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.timeclock.BR;
import com.ixtetia.timeclock.R;

public class FragmentTimeClockCameraBindingImpl extends FragmentTimeClockCameraBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots: 0 is the root ConstraintLayout, 1 the included binding, and 2 to 6 the views
    // with ids; here the include sits directly in the root at index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"fragment_time_clock_camera_view"}, new int[] {1}, new int[] {R.layout.fragment_time_clock_camera_view});
    sViewsWithIds = new SparseIntArray();
    // Maps view id to slot; for example camera_face_visible goes to slot 6, which the constructor
    // casts to TextView for cameraFaceVisible.
    sViewsWithIds.put(R.id.banner, 2);
    sViewsWithIds.put(R.id.text_week_day, 3);
    sViewsWithIds.put(R.id.menu_take_picture, 4);
    sViewsWithIds.put(R.id.menu_cancel_picture, 5);
    sViewsWithIds.put(R.id.camera_face_visible, 6);
  }

  /* flag mapping
      flag 0 (0x1L): cameraViewLayout
      flag 1 (0x2L): null
    flag mapping end*/
  private long mDirtyFlags = -1L;

  public FragmentTimeClockCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTimeClockCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is watched: the child binding, at local field id 0.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.ixtetia.timeclock.databinding.FragmentTimeClockCameraViewBinding) bindings[1]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Makes this binding the child's container, so the child's rebind requests go through this
    // one.
    this.setContainedBinding(this.cameraViewLayout);
    this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root keeps a layout tag string rather than having its tag cleared; setRootTag then
    // stores this binding on it.
    this.boundView0.setTag("layout/fragment_time_clock_camera_0");
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the whole-binding bit; the child is invalidated as well, so both rebind.
      mDirtyFlags = 0x2L;
    }
    cameraViewLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Pending work in either this binding or the child counts.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (cameraViewLayout.hasPendingBindings()) {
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
    cameraViewLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the camera-view binding, is observed; any other id is ignored.
    if (localFieldId != 0) {
      return false;
    }
    return onChangeCameraViewLayout((FragmentTimeClockCameraViewBinding) object, fieldId);
  }

  private boolean onChangeCameraViewLayout(FragmentTimeClockCameraViewBinding binding, int fieldId) {
    // Only the BR._all notification marks a change; other field ids return false without touching
    // the flags.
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
      // Flags are cleared before the child runs, so a change raised during its pass sets a fresh
      // bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(cameraViewLayout);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout boundView0;
}
