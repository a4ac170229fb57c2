/*
 * Gives typed access to the views of the dialog_change_password layout: EditText fields for the
 * old, new and confirm passwords, and TextInputLayout wrappers for the new and confirm fields. The
 * inflate overloads build the layout and return a binding. The bind overloads attach a binding to
 * a view that was already inflated from this layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.ixtetia.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.settings.R;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DialogChangePasswordBinding extends ViewDataBinding {
  public final EditText editTextConfirmPassword;

  public final EditText editTextNewPassword;

  /**
   * The old password field has no matching TextInputLayout field, unlike the new and confirm
   * fields.
   */
  public final EditText editTextOldPassword;

  public final TextInputLayout textInputConfirmPassword;

  public final TextInputLayout textInputNewPassword;

  /**
   * A subclass calls this with views it has already found in the inflated layout. Because the
   * fields are final, these view references stay fixed for the life of the binding.
   */
  public DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextConfirmPassword, EditText editTextNewPassword, EditText editTextOldPassword,
      TextInputLayout textInputConfirmPassword, TextInputLayout textInputNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextConfirmPassword = editTextConfirmPassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextOldPassword = editTextOldPassword;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.textInputNewPassword = textInputNewPassword;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
   * supplies layout parameters.
   */
  public static DialogChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogChangePasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
  }

  @Deprecated
  public static DialogChangePasswordBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and false, the returned root view has no parent until the caller adds it.
    return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
  }

  public static DialogChangePasswordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChangePasswordBinding bind(View view, Object component) {
    // The cast succeeds only for a view inflated from dialog_change_password, because bind
    // resolves the binding class by that layout id.
    return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
  }
}
