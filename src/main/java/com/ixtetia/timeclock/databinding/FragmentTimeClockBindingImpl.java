/*
 * Concrete binding for the time clock fragment layout, which has no variables, no observed fields
 * and no includes. Its constructor has mapBindings collect 28 views into slots, passes them cast
 * to the superclass, then schedules one rebind through invalidateAll. Because there is nothing to
 * bind, executeBindings only clears the dirty flag. hasPendingBindings is true only between an
 * invalidation and the next execution.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.R;

public class FragmentTimeClockBindingImpl extends FragmentTimeClockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Null because the layout includes no other layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots start at 1 because slot 0 is the root ConstraintLayout, which needs no id entry;
    // button_error_action takes slot 27, the highest, so the array needs 28 entries.
    sViewsWithIds.put(R.id.text_clock_time, 1);
    sViewsWithIds.put(R.id.text_clock_date, 2);
    sViewsWithIds.put(R.id.image_employee, 3);
    sViewsWithIds.put(R.id.text_employee_name, 4);
    sViewsWithIds.put(R.id.text_status, 5);
    sViewsWithIds.put(R.id.text_beacon_state_a, 6);
    sViewsWithIds.put(R.id.space_start, 7);
    sViewsWithIds.put(R.id.textview_offline_activated, 8);
    sViewsWithIds.put(R.id.space_end, 9);
    sViewsWithIds.put(R.id.guideline_20, 10);
    sViewsWithIds.put(R.id.group_off, 11);
    sViewsWithIds.put(R.id.map_layout, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.layout_shift_duration, 14);
    sViewsWithIds.put(R.id.text_shift_duration, 15);
    sViewsWithIds.put(R.id.layout_break_duration, 16);
    sViewsWithIds.put(R.id.text_break_duration, 17);
    sViewsWithIds.put(R.id.text_beacon_state_b, 18);
    sViewsWithIds.put(R.id.recycler_view_time_clock, 19);
    sViewsWithIds.put(R.id.group_on, 20);
    sViewsWithIds.put(R.id.menu_start, 21);
    sViewsWithIds.put(R.id.menu_end, 22);
    sViewsWithIds.put(R.id.layout_error, 23);
    sViewsWithIds.put(R.id.layout_error_text, 24);
    sViewsWithIds.put(R.id.text_error_title, 25);
    sViewsWithIds.put(R.id.text_error_message, 26);
    sViewsWithIds.put(R.id.button_error_action, 27);
  }

  public FragmentTimeClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 must be one more than the highest slot index above (27), or the array would be too short
    // for the last view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private FragmentTimeClockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are observed, which is why onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[27]
        , (android.view.View) bindings[13]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (android.widget.ImageView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[24]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.FrameLayout) bindings[12]
        , (com.ixtetia.common.components.RadialMenu) bindings[22]
        , (com.ixtetia.common.components.RadialMenu) bindings[21]
        , (androidx.recyclerview.widget.RecyclerView) bindings[19]
        , (android.widget.Space) bindings[9]
        , (android.widget.Space) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[18]
        , (com.ixtetia.common.components.DurationTextView) bindings[17]
        , (android.widget.TextClock) bindings[2]
        , (android.widget.TextClock) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[25]
        , (com.ixtetia.common.components.DurationTextView) bindings[15]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the plain tag on the root layout; setRootTag then records this binding on it for
    // later lookup.
    this.layoutTimeclock.setTag(null);
    setRootTag(root);
    // Called last, so every field is assigned before a rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x1 is the only flag this binding uses.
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
    // The layout declares no variables; nothing is stored, and true comes back for every id and
    // value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered, so every notification is reported as not handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole job, since no expression touches any view.
      mDirtyFlags = 0;
    }
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
