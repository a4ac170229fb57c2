/*
 * Builds the concrete daily dashboard binding. A static table gives each view with an id a slot,
 * mapBindings fills a 23-slot array from the inflated tree, and the private constructor casts
 * those slots into the parent's fields. The layout has no variables or expressions, so the dirty
 * flags track only two things: changes reported by the included empty-state binding and the full
 * refresh. Invalidation, pending checks, the lifecycle owner and binding execution are all passed
 * on to that included binding, which setContainedBinding ties to this one.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.ixtetia.resources.R;
import com.zalnevan.fragments.BR;

public class FragmentDailyDashboardBindingImpl extends FragmentDailyDashboardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, so the binding reads as pending until the constructor's
   * invalidateAll replaces the value with 0x2. Bit 0x1 marks a change reported by the included
   * binding. The field is read and written under this object's monitor.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout mboundView0;

  static {
    // Uses 23 slots. Slot 0 is the root frame, slot 1 is layoutForeground, slot 2 is the included
    // binding, and slots 3 to 22 hold the views with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(23);
    String[] includeNames = {"template_empty_state"};
    int[] includeLayouts = {R.layout.template_empty_state};
    // The include sits under slot 1, and its binding goes into slot 2, which matches the cast in
    // the private constructor.
    sIncludes.setIncludes(1, includeNames, new int[]{2}, includeLayouts);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_background, 3);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_direct_reports, 4);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_direct_reports, 5);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_costing, 6);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_costing, 7);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_variance, 8);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_variance, 9);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_timeclock_events, 10);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_timeclock_events, 11);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_scheduled_entries, 12);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_scheduled_entries, 13);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.layout_filter_actual_entries, 14);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.check_box_actual_entries, 15);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.linearLayout2, 16);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.button_prev_day, 17);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.button_date, 18);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.button_next_day, 19);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.card_view_search, 20);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.search_view, 21);
    sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_daily_dashboard, 22);
  }

  public FragmentDailyDashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count of 23 must match the IncludedLayouts size and cover every index put into
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }

  private FragmentDailyDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count 1 is the included binding, which onFieldChange sees as field 0. For example,
    // button_date is put at 18 in the static table, so bindings[18] is cast to Button and becomes
    // buttonDate.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[18]
        , (android.widget.ImageButton) bindings[19]
        , (android.widget.ImageButton) bindings[17]
        , (androidx.cardview.widget.CardView) bindings[20]
        , (android.widget.CheckBox) bindings[15]
        , (android.widget.CheckBox) bindings[7]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.CheckBox) bindings[13]
        , (android.widget.CheckBox) bindings[11]
        , (android.widget.CheckBox) bindings[9]
        , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (androidx.appcompat.widget.SearchView) bindings[21]
        );
    // Makes this binding the container of the included one, so that binding's rebinds run from
    // here.
    setContainedBinding(this.emptyStateDailyDashboard);
    // Clears the tag that mapBindings used to find this view.
    this.layoutForeground.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // Schedules the first bind, which also covers the included template.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR, so any pending 0x1 is replaced by the full-refresh
        // bit.
        mDirtyFlags = 0x2L;
    }
    emptyStateDailyDashboard.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means pending, including the initial -1; with no bit set, the answer comes
        // from the included binding.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (emptyStateDailyDashboard.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so nothing is stored and every id is reported as set.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so observable data inside the included template follows the same lifecycle.
    emptyStateDailyDashboard.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Field 0 is the included binding, the only observed field; any other id returns false.
      case 0 :
        return onChangeEmptyStateDailyDashboard((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyStateDailyDashboard(
      com.ixtetia.resources.databinding.TemplateEmptyStateBinding emptyStateDailyDashboard,
      int fieldId) {
    // Only a whole-binding change (BR._all) from the child sets 0x1, and returning true lets the
    // library request a rebind. Other field ids are ignored.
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
      // Flags are cleared first. With no expressions of its own, the only work left is to run the
      // included binding's pending bindings.
      mDirtyFlags = 0;
    }
    executeBindingsOn(emptyStateDailyDashboard);
  }
  /* flag mapping
      flag 0 (0x1L): emptyStateDailyDashboard
      flag 1 (0x2L): null
    flag mapping end*/
}
