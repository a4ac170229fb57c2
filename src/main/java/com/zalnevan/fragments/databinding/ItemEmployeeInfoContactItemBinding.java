/*
 * Abstract holder for a contact row with two icon-and-text pairs and a "more" button. It stores
 * five bindable values: two drawables, two strings and a click listener, and it exposes the row's
 * views as final fields. The concrete subclass implements the setters, which store a value, flag
 * it dirty and request a rebind; the getters here only return the stored fields. The overloads
 * without a component argument fetch DataBindingUtil's default component and pass it to the
 * deprecated overloads, which use R.layout.item_employee_info_contact_item.
 */
package com.zalnevan.fragments.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the views of item_employee_info_contact_item: two icon and text pairs and the "more"
 * button that onClickListener is set on.
 */
@SuppressWarnings("ALL") public abstract class ItemEmployeeInfoContactItemBinding extends ViewDataBinding {
  public final android.widget.ImageButton buttonMore;

  /**
   * The subclass never writes a bindable value to container; it is exposed only for direct use.
   */
  public final android.widget.LinearLayout container;

  public final android.widget.ImageView imageViewPrimaryIcon;

  public final android.widget.ImageView imageViewSecondaryIcon;

  public final android.widget.TextView textPrimary;

  public final android.widget.TextView textSecondary;

  /**
   * Shown in imageViewPrimaryIcon on the next binding pass. A null value clears the image, since
   * setImageDrawable accepts null.
   */
  @Bindable
  protected Drawable mPrimaryIcon;

  @Bindable
  protected Drawable mSecondaryIcon;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * The subclass puts this listener on buttonMore only, so taps on the rest of the row do not
   * reach it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The argument order here (button, container, two icons, two texts) differs from the slot order
   * in the subclass. Each cast there must pair the right slot with the right parameter.
   */
  public ItemEmployeeInfoContactItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton buttonMore, android.widget.LinearLayout container, android.widget.ImageView imageViewPrimaryIcon, android.widget.ImageView imageViewSecondaryIcon, android.widget.TextView textPrimary, android.widget.TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMore = buttonMore;
    this.container = container;
    this.imageViewPrimaryIcon = imageViewPrimaryIcon;
    this.imageViewSecondaryIcon = imageViewSecondaryIcon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  /**
   * Each abstract setter in the subclass also marks its own dirty bit, so only the matching view
   * is updated.
   */
  public abstract void setPrimaryIcon(Drawable primaryIcon);

  public Drawable getPrimaryIcon() {
    return mPrimaryIcon;
  }

  public abstract void setSecondaryIcon(Drawable secondaryIcon);

  public Drawable getSecondaryIcon() {
    return mSecondaryIcon;
  }

  public abstract void setPrimaryText(String primaryText);

  public String getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setSecondaryText(String secondaryText);

  public String getSecondaryText() {
    return mSecondaryText;
  }

  /**
   * Replaces any listener given earlier; passing null removes the button's listener on the next
   * pass.
   */
  public abstract void setOnClickListener(View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * The parent supplies layout parameters, and attachToParent decides whether the root is added to
   * it.
   */
  public static ItemEmployeeInfoContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  public static ItemEmployeeInfoContactItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmployeeInfoContactItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemEmployeeInfoContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_employee_info_contact_item, null, false, component);
  }

  @Deprecated
  public static ItemEmployeeInfoContactItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemEmployeeInfoContactItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_employee_info_contact_item, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ItemEmployeeInfoContactItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEmployeeInfoContactItemBinding bind(View view, Object component) {
    return (ItemEmployeeInfoContactItemBinding)bind(component, view, R.layout.item_employee_info_contact_item);
  }
}
