/*
 * Gives typed access to the input views of the dialog_change_password layout: three EditText
 * fields and two TextInputLayout wrappers. It binds no variables. The static inflate and bind
 * methods pass this layout's resource id to the data binding library, which returns the binding
 * class registered for it.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class DialogChangePasswordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editTextConfirmPassword;
    @NonNull
    public final android.widget.EditText editTextNewPassword;
    @NonNull
    public final android.widget.EditText editTextOldPassword;
    /**
     * Only the confirm and new inputs have a TextInputLayout field here, so editTextOldPassword
     * has no wrapper field reachable through this binding.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputConfirmPassword;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputNewPassword;

    /**
     * Arguments must follow field order, with the three EditText views before the two
     * TextInputLayout views.
     */
    public DialogChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull android.widget.EditText editTextConfirmPassword,
            @NonNull android.widget.EditText editTextNewPassword,
            @NonNull android.widget.EditText editTextOldPassword,
            @NonNull com.google.android.material.textfield.TextInputLayout textInputConfirmPassword,
            @NonNull com.google.android.material.textfield.TextInputLayout textInputNewPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextConfirmPassword = editTextConfirmPassword;
        this.editTextNewPassword = editTextNewPassword;
        this.editTextOldPassword = editTextOldPassword;
        this.textInputConfirmPassword = textInputConfirmPassword;
        this.textInputNewPassword = textInputNewPassword;
    }

    /**
     * Uses the default component. attachToRoot true adds the tree to root; false leaves attaching
     * to the caller.
     */
    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the returned root is detached and has no parent-derived layout
     * parameters.
     */
    @NonNull
    @Deprecated
    public static DialogChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogChangePasswordBinding>inflateInternal(inflater, R.layout.dialog_change_password, null, false, component);
    }

    public static DialogChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from dialog_change_password and casts the library's result to
     * this type.
     */
    @Deprecated
    public static DialogChangePasswordBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogChangePasswordBinding)bind(component, view, R.layout.dialog_change_password);
    }
}
