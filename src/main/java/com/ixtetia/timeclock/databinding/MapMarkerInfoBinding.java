/*
 * Exposes the three views of the map marker info layout, an image plus title and content text
 * views, as final fields. The layout declares no bindable variables, so callers set these views
 * directly. Static inflate and bind overloads without a component fetch DataBindingUtil's default
 * one. They forward to the component-taking overloads, which use R.layout.map_marker_info with
 * ViewDataBinding and cast the result.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.R;

public abstract class MapMarkerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  /**
   * The view arguments come in the order image, content, title; the subclass maps its array slots
   * onto this order.
   */
  public MapMarkerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @NonNull
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapMarkerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MapMarkerInfoBinding>inflateInternal(inflater, R.layout.map_marker_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MapMarkerInfoBinding>inflateInternal(inflater, R.layout.map_marker_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MapMarkerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (MapMarkerInfoBinding)bind(component, view, R.layout.map_marker_info);
  }
}
