/*
 * Exposes typed references to the title, image, progress spinner and negative button of the
 * dialog_image layout, and builds that binding from a LayoutInflater or from an existing root
 * view. The non-deprecated overloads add DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated ones. Those call inflateInternal or bind with R.layout.dialog_image.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the title, image, progress spinner and close button of dialog_image.
 */
@SuppressWarnings("ALL") public abstract class DialogImageBinding extends ViewDataBinding {
  public final android.widget.TextView textTitle;

  public final android.widget.ImageView imageView;

  public final android.widget.ProgressBar progressSpinner;

  public final android.widget.Button btnNegative;

  public DialogImageBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView textTitle, android.widget.ImageView imageView, android.widget.ProgressBar progressSpinner, android.widget.Button btnNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.imageView = imageView;
    this.progressSpinner = progressSpinner;
    this.btnNegative = btnNegative;
  }

  public static DialogImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  public static DialogImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image, null, false, component);
  }

  @Deprecated
  public static DialogImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (DialogImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_image, parent, attachToParent, component);
  }

  /**
   * Wraps a view that is already the root of an inflated dialog_image layout instead of inflating
   * a new one.
   */
  public static DialogImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageBinding bind(View view, Object component) {
    // The cast assumes that the binding created for R.layout.dialog_image is a DialogImageBinding.
    return (DialogImageBinding)bind(component, view, R.layout.dialog_image);
  }
}
