/*
 * Gives typed access to the team_listing_item layout, exposing eight views as final fields: three
 * TextViews, two ImageViews, a LinearLayout, the shimmer library's ShimmerFrameLayout and a
 * BoomMenuButton. All are set once in the constructor and never reassigned. Inflate overloads end
 * in ViewDataBinding.inflateInternal and bind overloads in ViewDataBinding.bind, all with
 * R.layout.team_listing_item. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). TeamListingItemBindingImpl looks the views up and keeps
 * the root RelativeLayout private.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;
import com.nightonke.boommenu.BoomMenuButton;

public abstract class TeamListingItemBinding extends ViewDataBinding {
  @NonNull
  public final BoomMenuButton boomMenuButton;

  @NonNull
  public final ImageView iconCake;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final ShimmerFrameLayout shimmerLayoutProfileImage;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final TextView textViewTerminated;

  /**
   * Found by id like the other seven fields; the root RelativeLayout is not exposed in this class.
   */
  @NonNull
  public final LinearLayout textviewContainer;

  /**
   * Views arrive in alphabetical field order. TeamListingItemBindingImpl passes slots 6, 5, 8, 7,
   * 2, 3, 4 and 1 to match, so adding a view means changing both the parameter list and the slot
   * list.
   */
  public TeamListingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BoomMenuButton boomMenuButton, ImageView iconCake, ImageView imageProfile,
      ShimmerFrameLayout shimmerLayoutProfileImage, TextView textPrimary, TextView textSecondary,
      TextView textViewTerminated, LinearLayout textviewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boomMenuButton = boomMenuButton;
    this.iconCake = iconCake;
    this.imageProfile = imageProfile;
    this.shimmerLayoutProfileImage = shimmerLayoutProfileImage;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.textViewTerminated = textViewTerminated;
    this.textviewContainer = textviewContainer;
  }

  @NonNull
  public static TeamListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamListingItemBinding>inflateInternal(inflater, R.layout.team_listing_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, used by the single-argument inflate. The root's layout
    // parameters are resolved only when a caller adds it to a parent.
    return ViewDataBinding.<TeamListingItemBinding>inflateInternal(inflater, R.layout.team_listing_item, null, false, component);
  }

  public static TeamListingItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamListingItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TeamListingItemBinding)bind(component, view, R.layout.team_listing_item);
  }
}
