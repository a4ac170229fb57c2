/*
 * Gives typed access to the nine views with ids in the fragment_announcement_navigation_base
 * layout: an app bar with back, OK and next text buttons, a title, two barriers, a fragment
 * container and a progress bar. Each inflate overload settles on a binding component, by default
 * DataBindingUtil's, then calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_announcement_navigation_base. Each bind overload wraps a view that is already
 * inflated, using the same layout id. A concrete subclass supplies the views through the
 * constructor, and the final fields keep them from then on.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.zalnevan.fragments.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentAnnouncementNavigationBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Barrier startBarrier;

  /**
   * Parameters come in alphabetical order by field name; several share a type (the four TextViews
   * and the two Barriers), so passing them in the wrong position would go unnoticed.
   */
  public FragmentAnnouncementNavigationBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcementTitle, AppBarLayout appBar, TextView buttonBack,
      TextView buttonNext, TextView buttonOk, FragmentContainerView container, Barrier endBarrier,
      ProgressBar progressBar, Barrier startBarrier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementTitle = announcementTitle;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.buttonNext = buttonNext;
    this.buttonOk = buttonOk;
    this.container = container;
    this.endBarrier = endBarrier;
    this.progressBar = progressBar;
    this.startBarrier = startBarrier;
  }

  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_announcement_navigation_base under the given parent, attaching it only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentAnnouncementNavigationBaseBinding>inflateInternal(inflater, R.layout.fragment_announcement_navigation_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, without layout params
    // from a parent.
    return ViewDataBinding.<FragmentAnnouncementNavigationBaseBinding>inflateInternal(inflater, R.layout.fragment_announcement_navigation_base, null, false, component);
  }

  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding bind(@NonNull View view) {
    // Passes the default component to the overload that does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #bind(View) bind}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementNavigationBaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and narrows the result to this type.
    return (FragmentAnnouncementNavigationBaseBinding)bind(component, view, R.layout.fragment_announcement_navigation_base);
  }
}
