/*
 * Holds the thirteen views of the pending approval item layout: a check box, a LinearLayout text
 * container, primary, secondary, bottom and warning texts, a warning icon, and approve and reject
 * buttons, each with its own frame and progress spinner. The static methods give three ways to get
 * the binding: inflating into a parent, inflating without a parent, or binding an existing view.
 * Each overload without a component calls getDefaultComponent and then passes null to the
 * deprecated overload that does the work.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ItemApprovalPendingBinding extends ViewDataBinding {
  public final FloatingActionButton buttonApprove;

  public final FloatingActionButton buttonReject;

  public final CheckBox checkBox;

  public final FrameLayout frameApprove;

  public final FrameLayout frameReject;

  public final ImageView iconWarning;

  public final ProgressBar progressSpinnerApprove;

  public final ProgressBar progressSpinnerReject;

  public final TextView textBottom;

  public final LinearLayout textContainer;

  public final TextView textPrimary;

  public final TextView textSecondary;

  public final TextView textWarning;

  /**
   * Views are assigned once here and stay fixed. Parameters come in alphabetical field order.
   */
  public ItemApprovalPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonApprove, FloatingActionButton buttonReject, CheckBox checkBox,
      FrameLayout frameApprove, FrameLayout frameReject, ImageView iconWarning,
      ProgressBar progressSpinnerApprove, ProgressBar progressSpinnerReject, TextView textBottom,
      LinearLayout textContainer, TextView textPrimary, TextView textSecondary,
      TextView textWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonApprove = buttonApprove;
    this.buttonReject = buttonReject;
    this.checkBox = checkBox;
    this.frameApprove = frameApprove;
    this.frameReject = frameReject;
    this.iconWarning = iconWarning;
    this.progressSpinnerApprove = progressSpinnerApprove;
    this.progressSpinnerReject = progressSpinnerReject;
    this.textBottom = textBottom;
    this.textContainer = textContainer;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textWarning = textWarning;
  }

  public static ItemApprovalPendingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Reading the mapper makes sure the binding utility class is initialized.
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemApprovalPendingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ItemApprovalPendingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_approval_pending, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not applied until the
   * caller adds it to a parent.
   */
  public static ItemApprovalPendingBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemApprovalPendingBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemApprovalPendingBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.item_approval_pending, null, false, component);
  }

  public static ItemApprovalPendingBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemApprovalPendingBinding bind(View view,
      Object component) {
    // The cast relies on the binding returned for this layout id being an
    // ItemApprovalPendingBinding.
    return (ItemApprovalPendingBinding)ViewDataBinding.bind(component, view, R.layout.item_approval_pending);
  }
}
