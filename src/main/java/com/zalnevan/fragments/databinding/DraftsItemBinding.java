/*
 * Declares the view holder for the drafts_item layout, with nine public final fields for the
 * submit button, checkbox, submit frame, warning icon, approve spinner and four text views. Every
 * static inflate and bind factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.drafts_item. DraftsItemBindingImpl locates the views in the inflated tree and
 * passes them to the constructor.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DraftsItemBinding extends ViewDataBinding {
  public final FloatingActionButton buttonSubmit;

  public final CheckBox checkBox;

  public final FrameLayout frameSubmit;

  public final ImageView iconWarning;

  public final ProgressBar progressSpinnerApprove;

  public final TextView textDate;

  public final TextView textDuration;

  public final TextView textProject;

  public final TextView textTime;

  /**
   * The views arrive already found and cast, and the fields are final, so one binding keeps the
   * same view instances for its whole life. _localFieldCount is the number of observed objects the
   * base class tracks for this binding.
   */
  public DraftsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonSubmit, CheckBox checkBox, FrameLayout frameSubmit,
      ImageView iconWarning, ProgressBar progressSpinnerApprove, TextView textDate,
      TextView textDuration, TextView textProject, TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmit = buttonSubmit;
    this.checkBox = checkBox;
    this.frameSubmit = frameSubmit;
    this.iconWarning = iconWarning;
    this.progressSpinnerApprove = progressSpinnerApprove;
    this.textDate = textDate;
    this.textDuration = textDuration;
    this.textProject = textProject;
    this.textTime = textTime;
  }

  /**
   * The component passed on is null, so the deprecated four-argument overload does the inflation,
   * and root and attachToRoot reach the inflater unchanged.
   */
  @NonNull
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DraftsItemBinding>inflateInternal(inflater, R.layout.drafts_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, by way of the two-argument overload below.
   */
  @NonNull
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static DraftsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DraftsItemBinding>inflateInternal(inflater, R.layout.drafts_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the cast in the overload
   * below relies on that view coming from drafts_item.
   */
  public static DraftsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static DraftsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DraftsItemBinding)bind(component, view, R.layout.drafts_item);
  }
}
