/*
 * Abstract binding for the map_marker_info layout. It exposes an image view plus title and content
 * text views, which the constructor stores from whatever the subclass passes in. The
 * non-deprecated inflate and bind methods ensure DataBindingUtil's default component is
 * initialised. They then route through overloads that take a component, which here is always null,
 * and these inflate or bind against R.layout.map_marker_info and cast the result.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class MapMarkerInfoBinding extends ViewDataBinding {
  /**
   * These view fields are final and set once in the constructor; callers fill them directly
   * instead of through bound variables.
   */
  public final ImageView image;

  public final TextView textContent;

  public final TextView textTitle;

  public MapMarkerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView textContent, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  public static MapMarkerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper makes sure DataBindingUtil is initialised.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static MapMarkerInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return (MapMarkerInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_marker_info, root, attachToRoot, component);
  }

  public static MapMarkerInfoBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null root and attachToRoot false mean the view is returned unattached.
    return inflate(inflater, null);
  }

  @Deprecated
  public static MapMarkerInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MapMarkerInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.map_marker_info, null, false, component);
  }

  public static MapMarkerInfoBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MapMarkerInfoBinding bind(View view, Object component) {
    // The cast is valid only for a view inflated from map_marker_info.
    return (MapMarkerInfoBinding)bind(component, view, R.layout.map_marker_info);
  }
}
