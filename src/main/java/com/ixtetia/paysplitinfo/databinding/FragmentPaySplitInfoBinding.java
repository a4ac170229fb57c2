/*
 * Holds the views of the pay-split info layout plus two bound variables, an action listener and a
 * styled text, and offers static ways to create that holder. The inflate overloads build
 * R.layout.fragment_pay_split_info through ViewDataBinding.inflateInternal. The bind overloads
 * wrap a view that is already inflated. Both fall back to DataBindingUtil's default component when
 * none is passed. Subclasses must implement the two setters, and the getters read the values back
 * from the protected fields those setters fill.
 */
package com.ixtetia.paysplitinfo.databinding;

import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.paysplitinfo.PaySplitInfoFragment;
import com.ixtetia.paysplitinfo.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentPaySplitInfoBinding extends ViewDataBinding {
  /**
   * Last value given to setActionListener; getActionListener returns it unchanged, null included.
   */
  protected PaySplitInfoFragment.ActionListener mActionListener;

  protected Spanned mText;

  public final AppBarLayout appBar;

  public final ImageView image;

  public final TextView message;

  public final TextView title;

  /**
   * The four view arguments become final public fields, so they stay fixed for the life of this
   * binding; _localFieldCount goes straight to ViewDataBinding.
   */
  public FragmentPaySplitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView image, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.image = image;
    this.message = message;
    this.title = title;
  }

  public abstract void setActionListener(
      @Nullable PaySplitInfoFragment.ActionListener actionListener);

  @Nullable
  public PaySplitInfoFragment.ActionListener getActionListener() {
    return mActionListener;
  }

  public abstract void setText(@Nullable Spanned text);

  @Nullable
  public Spanned getText() {
    return mText;
  }

  @NonNull
  public static FragmentPaySplitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need no component of their
    // own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySplitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaySplitInfoBinding>inflateInternal(inflater, R.layout.fragment_pay_split_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaySplitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaySplitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is not attached to
    // any container.
    return ViewDataBinding.<FragmentPaySplitInfoBinding>inflateInternal(inflater, R.layout.fragment_pay_split_info, null, false, component);
  }

  public static FragmentPaySplitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaySplitInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding's lookup for R.layout.fragment_pay_split_info
    // and casts the result to this type.
    return (FragmentPaySplitInfoBinding)bind(component, view, R.layout.fragment_pay_split_info);
  }
}
