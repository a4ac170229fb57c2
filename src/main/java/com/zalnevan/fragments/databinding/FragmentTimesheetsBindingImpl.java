/*
 * Concrete binding for fragment_timesheets that locates its views, links the included empty-state
 * binding, and tracks when a rebind is due. The public constructor runs mapBindings over the root
 * with a ten-slot table, then the private constructor casts each slot into the parent's fields.
 * Slot 0 is the root FrameLayout, slot 1 the included template_empty_state binding, and slots 2 to
 * 9 the views with ids. The layout declares no variables, so rebinding only flushes the nested
 * binding, and mDirtyFlags, guarded by synchronizing on this, records whether that is pending.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;

public class FragmentTimesheetsBindingImpl extends FragmentTimesheetsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ten slots: the root, one include and eight views with ids; this must equal the count passed
    // to mapBindings in the public constructor.
    sIncludes = new IncludedLayouts(10);
    // The include sits under the view in slot 0 and fills slot 1, inflated from the resources
    // module's template_empty_state layout.
    sIncludes.setIncludes(0, 
        new String[] {"template_empty_state"},
        new int[] {1},
        new int[] {R.layout.template_empty_state});
    sViewsWithIds = new SparseIntArray();
    // Each id maps to the slot index the private constructor reads, for example calendar_view to
    // 4, which becomes calendarView; changing an index here without changing the matching cast
    // puts the wrong view in a field.
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_timesheets_content, 2);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_calendar, 3);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.calendar_view, 4);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.calendar_expand_icon, 5);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.text_holiday_title, 6);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_timesheets, 7);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.container_employee_picker, 8);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.fab_add_timesheet, 9);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentTimesheetsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentTimesheetsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observed slot, id 0, that onFieldChange uses
    // for initialState.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (com.prolificinteractive.materialcalendarview.MaterialCalendarView) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the root carried for mapping; setRootTag below then ties the root to this
    // binding.
    this.mboundView0.setTag(null);
    // Registers the nested binding as part of this one so its pending work runs when this binding
    // executes.
    setContainedBinding(this.initialState);
    setRootTag(root);
    // Marks everything dirty so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit for the layout itself; plain assignment replaces any earlier value,
        // including the all-ones start.
        mDirtyFlags = 0x2L;
    }
    // The nested binding is invalidated too, so both rebind on the same pass.
    initialState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work inside the nested binding counts even when this binding's own flags are clear.
    if (initialState.hasPendingBindings()) {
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
    // The nested binding gets the same owner so any lifecycle-aware data it observes follows the
    // same lifecycle.
    initialState.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInitialState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInitialState(TemplateEmptyStateBinding InitialState, int fieldId) {
    // Only a whole-binding change (BR._all) sets bit 0x1; any other field id is ignored and
    // returns false.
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
      // Flags are cleared before the nested binding runs, so an invalidation arriving during it
      // sets a fresh bit and is not lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(initialState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): initialState
      flag 1 (0x2L): null
    flag mapping end*/
}
