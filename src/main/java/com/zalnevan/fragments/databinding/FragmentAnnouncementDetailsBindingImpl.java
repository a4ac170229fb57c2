/*
 * Concrete binding for fragment_announcement_details: it collects the root ConstraintLayout and
 * ten views with ids into an array, then hands them to the parent constructor. It binds no
 * variables or expressions, so the dirty flag that invalidateAll sets is simply cleared by
 * executeBindings.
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

public class FragmentAnnouncementDetailsBindingImpl extends FragmentAnnouncementDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its array slot, 1 to 10; slot 0 is kept for the root ConstraintLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_header, 1);
    sViewsWithIds.put(R.id.text_primary, 2);
    sViewsWithIds.put(R.id.text_secondary, 3);
    sViewsWithIds.put(R.id.divider_header, 4);
    sViewsWithIds.put(R.id.web_view, 5);
    sViewsWithIds.put(R.id.divider_bottom, 6);
    sViewsWithIds.put(R.id.layout_attachment, 7);
    sViewsWithIds.put(R.id.btn_view_attachments, 8);
    sViewsWithIds.put(R.id.btn_download_all_attachments, 9);
    sViewsWithIds.put(R.id.guideline_50, 10);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentAnnouncementDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eleven slots: the root plus the ten mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private FragmentAnnouncementDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are picked to fit the parent's alphabetical parameter order; for example
    // btnDownloadAllAttachments comes first but sits in slot 9, and webView comes last but sits in
    // slot 5.
    super(bindingComponent, root, 0
        , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[9]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.webkit.WebView) bindings[5]
        );
    // Slot 0 is the root ConstraintLayout, kept only in this class.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets a single dirty bit, so a rebind is pending until executeBindings clears it.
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
    // No observable fields exist, so a change never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // With nothing to bind, running the bindings only resets the flag.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
