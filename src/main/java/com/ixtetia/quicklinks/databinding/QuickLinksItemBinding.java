/*
 * Presents the five views of quick_links_item, two ImageViews and three TextViews, as public
 * fields, with static factories that inflate the layout or bind a view inflated from it. The short
 * overloads pass null for the parent or component and false for attaching, and every path reaches
 * ViewDataBinding with R.layout.quick_links_item.
 */
package com.ixtetia.quicklinks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.quicklinks.R;

/**
 * Typed access to the views of quick_links_item that carry ids; QuickLinksItemBindingImpl supplies the instances.
 */
public abstract class QuickLinksItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView quickLinkIcon;

  @NonNull
  public final TextView quickLinkTeam;

  @NonNull
  public final ImageView quickLinkTeamCircle;

  @NonNull
  public final TextView quickLinkText;

  @NonNull
  public final TextView quickLinksTextIcon;

  /**
   * The five views arrive in field order, already found in the inflated tree, and each is set
   * once.
   */
  public QuickLinksItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView quickLinkIcon, TextView quickLinkTeam, ImageView quickLinkTeamCircle, TextView quickLinkText, TextView quickLinksTextIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quickLinkIcon = quickLinkIcon;
    this.quickLinkTeam = quickLinkTeam;
    this.quickLinkTeamCircle = quickLinkTeamCircle;
    this.quickLinkText = quickLinkText;
    this.quickLinksTextIcon = quickLinksTextIcon;
  }

  @NonNull
  public static QuickLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The only difference from the deprecated overload is the null component passed here.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static QuickLinksItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, so the caller adds the root view
    // where it belongs.
    return inflate(inflater, null);
  }

  @NonNull
  public static QuickLinksItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static QuickLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<QuickLinksItemBinding>inflateInternal(inflater, R.layout.quick_links_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static QuickLinksItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<QuickLinksItemBinding>inflateInternal(inflater, R.layout.quick_links_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static QuickLinksItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for the view and layout id is cast to QuickLinksItemBinding.
    return (QuickLinksItemBinding)bind(component, view, R.layout.quick_links_item);
  }
}
