/*
 * Abstract holder for a folder row: it keeps typed references to the row's icon and two text
 * views, stores two bindable strings, and offers static inflate and bind entry points. The
 * concrete subclass supplies the setters, which store the value and schedule a rebind; the getters
 * here only read the stored fields. The inflate and bind overloads without a component argument
 * fetch DataBindingUtil's default component and pass it to the deprecated overloads. Those
 * overloads call ViewDataBinding with the layout id R.layout.item_document_folder.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

/**
 * Exposes the views of item_document_folder; primaryText and secondaryText fill its two text views.
 */
@SuppressWarnings("ALL") public abstract class ItemDocumentFolderBinding extends ViewDataBinding {
  public final android.widget.ImageView icon;

  public final android.widget.TextView textPrimary;

  public final android.widget.TextView textSecondary;

  @Bindable
  protected String mPrimaryText;

  @Bindable
  protected String mSecondaryText;

  /**
   * The views arrive already located by the subclass, so the final fields are set once here and
   * never reassigned.
   */
  public ItemDocumentFolderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, android.widget.TextView textPrimary, android.widget.TextView textSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.textPrimary = textPrimary;
    this.textSecondary = textSecondary;
  }

  /**
   * Abstract so that the concrete binding can also mark its dirty bit and request a rebind when it
   * stores the value.
   */
  public abstract void setPrimaryText(String primaryText);

  public String getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setSecondaryText(String secondaryText);

  public String getSecondaryText() {
    return mSecondaryText;
  }

  /**
   * The parent supplies layout parameters during inflation, and attachToParent decides whether the
   * root is added to it; the binding is returned in both cases.
   */
  public static ItemDocumentFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  public static ItemDocumentFolderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentFolderBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ItemDocumentFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document_folder, null, false, component);
  }

  @Deprecated
  public static ItemDocumentFolderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemDocumentFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_document_folder, parent, attachToParent, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ItemDocumentFolderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDocumentFolderBinding bind(View view, Object component) {
    return (ItemDocumentFolderBinding)bind(component, view, R.layout.item_document_folder);
  }
}
