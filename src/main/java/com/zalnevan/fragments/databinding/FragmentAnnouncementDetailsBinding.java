/*
 * Gives typed access to the ten views with ids in the fragment_announcement_details layout: a
 * header with two texts and a divider, a WebView, a bottom divider, and an attachment area holding
 * two buttons and a guideline. Each inflate overload settles on a binding component, by default
 * DataBindingUtil's, then calls ViewDataBinding.inflateInternal with
 * R.layout.fragment_announcement_details. Each bind overload wraps a view that is already
 * inflated, using the same layout id. A concrete subclass supplies all ten views through the
 * constructor, in the order of its parameters, and the fields never change after that.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.zalnevan.fragments.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAnnouncementDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnDownloadAllAttachments;

  @NonNull
  public final MaterialButton btnViewAttachments;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerHeader;

  @NonNull
  public final Guideline guideline50;

  @NonNull
  public final ConstraintLayout layoutAttachment;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textPrimary;

  @NonNull
  public final TextView textSecondary;

  @NonNull
  public final WebView webView;

  /**
   * Parameters come in alphabetical order by field name, not in layout order; a subclass must pass
   * each view in the matching position, because a view of the wrong type placed in a slot whose
   * type it shares, such as the two dividers or the two TextViews, would go unnoticed.
   */
  public FragmentAnnouncementDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircularProgressButton btnDownloadAllAttachments,
      MaterialButton btnViewAttachments, View dividerBottom, View dividerHeader,
      Guideline guideline50, ConstraintLayout layoutAttachment, LinearLayout layoutHeader,
      TextView textPrimary, TextView textSecondary, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadAllAttachments = btnDownloadAllAttachments;
    this.btnViewAttachments = btnViewAttachments;
    this.dividerBottom = dividerBottom;
    this.dividerHeader = dividerHeader;
    this.guideline50 = guideline50;
    this.layoutAttachment = layoutAttachment;
    this.layoutHeader = layoutHeader;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_announcement_details under the given parent, attaching it only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.fragment_announcement_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, without layout params
    // from a parent.
    return ViewDataBinding.<FragmentAnnouncementDetailsBinding>inflateInternal(inflater, R.layout.fragment_announcement_details, null, false, component);
  }

  @NonNull
  public static FragmentAnnouncementDetailsBinding bind(@NonNull View view) {
    // Passes the default component to the overload that does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the DataBindingComponent as an Object.
   * @deprecated Use {@link #bind(View) bind}.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view under this layout id and narrows the result to this type.
    return (FragmentAnnouncementDetailsBinding)bind(component, view, R.layout.fragment_announcement_details);
  }
}
