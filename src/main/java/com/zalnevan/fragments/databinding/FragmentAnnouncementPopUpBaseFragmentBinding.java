/*
 * Gives typed access to the thirteen views with ids in the
 * fragment_announcement_pop_up_base_fragment layout: an app bar with back, OK, next, sign, skip
 * and timer text buttons and a delete image button, a title, two barriers, a fragment container
 * and a progress bar. Each inflate overload settles on a binding component, by default
 * DataBindingUtil's, then calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_announcement_pop_up_base_fragment. Each bind overload wraps a view that is
 * already inflated, through ViewDataBinding's bind with the same layout id. A concrete subclass
 * supplies every view in its constructor, and the final fields keep them from then on.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public abstract class FragmentAnnouncementPopUpBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView buttonBack;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final TextView buttonNext;

  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final TextView buttonSign;

  @NonNull
  public final TextView buttonSkip;

  @NonNull
  public final TextView buttonTimer;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Barrier startBarrier;

  /**
   * Parameters come in alphabetical order by field name; seven of them are TextViews and two are
   * Barriers, so a subclass that swaps two of the same type still compiles but points the fields
   * at the wrong views.
   */
  public FragmentAnnouncementPopUpBaseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView announcementTitle, AppBarLayout appBar, TextView buttonBack,
      ImageButton buttonDelete, TextView buttonNext, TextView buttonOk, TextView buttonSign,
      TextView buttonSkip, TextView buttonTimer, FragmentContainerView container,
      Barrier endBarrier, ProgressBar progressBar, Barrier startBarrier) {
    // The superclass call must come first; the field assignments that follow only copy the
    // references they were given.
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementTitle = announcementTitle;
    this.appBar = appBar;
    this.buttonBack = buttonBack;
    this.buttonDelete = buttonDelete;
    this.buttonNext = buttonNext;
    this.buttonOk = buttonOk;
    this.buttonSign = buttonSign;
    this.buttonSkip = buttonSkip;
    this.buttonTimer = buttonTimer;
    this.container = container;
    this.endBarrier = endBarrier;
    this.progressBar = progressBar;
    this.startBarrier = startBarrier;
  }

  @NonNull
  public static FragmentAnnouncementPopUpBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAnnouncementPopUpBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_announcement_pop_up_base_fragment under the given parent, attaching it
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentAnnouncementPopUpBaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_announcement_pop_up_base_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementPopUpBaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementPopUpBaseFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, so the root gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentAnnouncementPopUpBaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_announcement_pop_up_base_fragment, null, false, component);
  }

  @NonNull
  public static FragmentAnnouncementPopUpBaseFragmentBinding bind(@NonNull View view) {
    // Passes the default component to the overload that does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #bind(View) bind}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementPopUpBaseFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under the pop-up layout id and narrows the result to this
    // type.
    return (FragmentAnnouncementPopUpBaseFragmentBinding)bind(component, view, R.layout.fragment_announcement_pop_up_base_fragment);
  }
}
