/*
 * Binds the timeline_item layout to a set of nullable row values and exposes its views as fixed
 * fields. The getters return the stored values, while the setters are abstract so a subclass can
 * both store a value and schedule view updates. The static factories get the default component
 * from DataBindingUtil and pass it to the deprecated overloads. Those overloads inflate or bind
 * R.layout.timeline_item.
 */
package com.ixtetia.common.items.timeclockitems.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.common.items.timeclockitems.OnActionListener;
import com.ixtetia.common.items.timeclockitems.R;
import com.ixtetia.common.items.timeclockitems.TimelineItem;
import com.ixtetia.models.interfaces.TimelineRepresentable;

public abstract class TimelineItemBinding extends ViewDataBinding {
  /**
   * View references from the timeline_item layout are set once in the constructor; being final,
   * they tie this binding to one inflated view tree.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView primaryChevron;

  @NonNull
  public final ConstraintLayout primaryContainer;

  @NonNull
  public final TextView primaryDuration;

  @NonNull
  public final ImageView primaryIcon;

  @NonNull
  public final TextView primaryStatus;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final ConstraintLayout secondaryContainer;

  @NonNull
  public final View secondaryDivider;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  /**
   * These bindable variables back the getters below; each starts null and changes only through the
   * abstract setters.
   */
  @Bindable
  protected Spanned mDuration;

  @Bindable
  protected Integer mIcon;

  @Bindable
  protected Integer mIconColor;

  @Bindable
  protected TimelineRepresentable mItem;

  @Bindable
  protected OnActionListener mListener;

  @Bindable
  protected TimelineItem mSelf;

  @Bindable
  protected Boolean mShowContent;

  @Bindable
  protected String mStatus;

  @Bindable
  protected Integer mStatusColor;

  @Bindable
  protected String mTitle;

  /**
   * Passes the component, root view and observed local field count to ViewDataBinding, then stores
   * the ten views. A subclass must supply them in this parameter order, since several share a type
   * and a swap would still compile.
   */
  public TimelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, ImageView primaryChevron, ConstraintLayout primaryContainer,
      TextView primaryDuration, ImageView primaryIcon, TextView primaryStatus, TextView primaryTitle,
      ConstraintLayout secondaryContainer, View secondaryDivider, RecyclerView secondaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.primaryChevron = primaryChevron;
    this.primaryContainer = primaryContainer;
    this.primaryDuration = primaryDuration;
    this.primaryIcon = primaryIcon;
    this.primaryStatus = primaryStatus;
    this.primaryTitle = primaryTitle;
    this.secondaryContainer = secondaryContainer;
    this.secondaryDivider = secondaryDivider;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  /**
   * A getter returns the last value given to its setter, even before the views have been rebound
   * to it.
   */
  public abstract void setDuration(@Nullable Spanned duration);

  @Nullable
  public Spanned getDuration() {
    return mDuration;
  }

  public abstract void setIcon(@Nullable Integer icon);

  @Nullable
  public Integer getIcon() {
    return mIcon;
  }

  public abstract void setIconColor(@Nullable Integer iconColor);

  @Nullable
  public Integer getIconColor() {
    return mIconColor;
  }

  public abstract void setItem(@Nullable TimelineRepresentable item);

  @Nullable
  public TimelineRepresentable getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnActionListener listener);

  @Nullable
  public OnActionListener getListener() {
    return mListener;
  }

  public abstract void setSelf(@Nullable TimelineItem self);

  @Nullable
  public TimelineItem getSelf() {
    return mSelf;
  }

  public abstract void setShowContent(@Nullable Boolean showContent);

  @Nullable
  public Boolean getShowContent() {
    return mShowContent;
  }

  public abstract void setStatus(@Nullable String status);

  @Nullable
  public String getStatus() {
    return mStatus;
  }

  public abstract void setStatusColor(@Nullable Integer statusColor);

  @Nullable
  public Integer getStatusColor() {
    return mStatusColor;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // touching DataBindingUtil makes sure it is initialised
    Object component = DataBindingUtil.getDefaultComponent();
    // Inflates timeline_item with the default binding component. If root is given, it also supplies the
    // layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater) {
    // touching DataBindingUtil makes sure it is initialised
    Object component = DataBindingUtil.getDefaultComponent();
    return inflate(inflater, component);
  }

  /**
   * Binds a view that was already inflated, which is expected to be the root of timeline_item,
   * because that layout id is what selects this binding.
   */
  @NonNull
  public static TimelineItemBinding bind(@NonNull View view) {
    // touching DataBindingUtil makes sure it is initialised
    Object component = DataBindingUtil.getDefaultComponent();
    return bind(view, component);
  }

  @Deprecated
  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates R.layout.timeline_item and returns
    // its binding as this type.
    return ViewDataBinding.<TimelineItemBinding>inflateInternal(inflater, R.layout.timeline_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TimelineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TimelineItemBinding>inflateInternal(inflater, R.layout.timeline_item, null, false, component);
  }

  @Deprecated
  public static TimelineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from timeline_item, whose binding extends this type.
    return (TimelineItemBinding)bind(component, view, R.layout.timeline_item);
  }
}
