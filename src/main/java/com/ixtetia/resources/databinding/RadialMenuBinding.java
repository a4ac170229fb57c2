/*
 * Declares the binding type for the radial_menu layout, holding final references to seven views.
 * The non-deprecated inflate and bind overloads initialise DataBindingUtil's default component and
 * then forward a null component. The deprecated overloads hand the layout id to ViewDataBinding,
 * which resolves RadialMenuBindingImpl through DataBinderMapperImpl.
 */
package com.ixtetia.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RadialMenuBinding extends ViewDataBinding {
  public final Space center;

  public final FloatingActionButton fab;

  public final TextView itemOne;

  public final TextView itemThree;

  public final TextView itemTwo;

  public final ConstraintLayout layoutMenu;

  public final TextView textLabel;

  /**
   * Parameters are in sorted name order, which is why itemThree comes before itemTwo.
   * RadialMenuBindingImpl relies on this order when it passes its slots.
   */
  public RadialMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space center, FloatingActionButton fab, TextView itemOne, TextView itemThree, TextView itemTwo,
      ConstraintLayout layoutMenu, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.center = center;
    this.fab = fab;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.layoutMenu = layoutMenu;
    this.textLabel = textLabel;
  }

  public static RadialMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Makes sure DataBindingUtil and its mapper are initialized
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static RadialMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object dummy0) {
    // A null root with attachToRoot false returns a detached view.
    return ViewDataBinding.<RadialMenuBinding>inflateInternal(inflater, R.layout.radial_menu, root, attachToRoot, dummy0);
  }

  public static RadialMenuBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static RadialMenuBinding inflate(LayoutInflater inflater,
      Object dummy0) {
    return ViewDataBinding.<RadialMenuBinding>inflateInternal(inflater, R.layout.radial_menu, null, false, dummy0);
  }

  public static RadialMenuBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RadialMenuBinding bind(View view, Object dummy0) {
    // Succeeds only when the view's tag is exactly "layout/radial_menu_0". Otherwise the mapper
    // throws.
    return (RadialMenuBinding)ViewDataBinding.bind(dummy0, view, R.layout.radial_menu);
  }
}
