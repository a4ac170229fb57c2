/*
 * Holds typed references to the four views of the item_whats_new layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * non-deprecated factory passes a null component to a deprecated overload. That overload hands the
 * layout id to ViewDataBinding, which returns the binding registered for that id, and casts it to
 * this type. The fields are final and assigned once in the constructor, so each view reference
 * stays fixed for the life of the binding.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class ItemWhatsNewBinding extends ViewDataBinding {
  public final TextView description;

  public final ImageView image;

  public final ConstraintLayout shimmerLayout;

  public final TextView title;

  public ItemWhatsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, ImageView image, ConstraintLayout shimmerLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.shimmerLayout = shimmerLayout;
    this.title = title;
  }

  public static ItemWhatsNewBinding bind(View view) {
    // reads DataBindingUtil's mapper so the class is initialised; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // The view must be the root of an inflated item_whats_new layout, because the lookup below is
    // keyed by that layout id and not by the view's own class.
    return bind(view, null);
  }

  public static ItemWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params and may be null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ItemWhatsNewBinding bind(View view, Object bindingComponent) {
    // Both deprecated paths pass the same layout id, so bind and inflate produce the same binding
    // type for the same layout.
    return (ItemWhatsNewBinding)bind(bindingComponent, view, R.layout.item_whats_new);
  }

  @Deprecated
  public static ItemWhatsNewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (ItemWhatsNewBinding)inflateInternal(inflater, R.layout.item_whats_new, root, attachToRoot, bindingComponent);
  }

  public static ItemWhatsNewBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the inflated view is detached and gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemWhatsNewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (ItemWhatsNewBinding)inflateInternal(inflater, R.layout.item_whats_new, null, false, bindingComponent);
  }
}
