/*
 * Declares the binding type for template_empty_state, holding its image and text views. The
 * inflate and bind overloads follow the same pattern as the other bindings: initialise the default
 * component, then forward a null component to ViewDataBinding. DataBinderMapperImpl then builds
 * TemplateEmptyStateBindingImpl after checking the root tag.
 */
package com.ixtetia.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;

public abstract class TemplateEmptyStateBinding extends ViewDataBinding {
  public final ImageView emptyStateImage;

  public final TextView emptyStateText;

  public TemplateEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyStateImage, TextView emptyStateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyStateImage = emptyStateImage;
    this.emptyStateText = emptyStateText;
  }

  public static TemplateEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Makes sure DataBindingUtil and its mapper are initialized
    DataBindingUtil.getDefaultComponent();
    // A null root with attachToRoot false returns a view that is not added to any parent.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TemplateEmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object dummy0) {
    return ViewDataBinding.<TemplateEmptyStateBinding>inflateInternal(inflater, R.layout.template_empty_state, root, attachToRoot, dummy0);
  }

  public static TemplateEmptyStateBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TemplateEmptyStateBinding inflate(LayoutInflater inflater,
      Object dummy0) {
    return ViewDataBinding.<TemplateEmptyStateBinding>inflateInternal(inflater, R.layout.template_empty_state, null, false, dummy0);
  }

  public static TemplateEmptyStateBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TemplateEmptyStateBinding bind(View view, Object dummy0) {
    // The view's tag must be exactly "layout/template_empty_state_0", or the mapper throws
    // IllegalArgumentException.
    return (TemplateEmptyStateBinding)ViewDataBinding.bind(dummy0, view, R.layout.template_empty_state);
  }
}
