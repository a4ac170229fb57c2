/*
 * Declares the id-bearing views of the activity_login layout as final fields, along with seven
 * bindable variables. These are a LoginViewModel view state, three after-text-changed callbacks
 * for the company, email and password inputs, and three click listeners for back, forgot and next.
 * The getters read the protected fields directly, while the matching setters are abstract, so a
 * generated subclass decides how each value is stored and when the layout rebinds. The static bind
 * and inflate overloads resolve to ViewDataBinding with R.layout.activity_login, using
 * DataBindingUtil's default component when none is given.
 */
package com.ixtetia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.main.R;
import com.ixtetia.main.components.EditTextDomain;
import com.ixtetia.main.components.EditTextEmail;
import com.ixtetia.main.components.EditTextPassword;
import com.ixtetia.main.viewmodels.LoginViewModel;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnForgot;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final TextView companyLabel;

    @NonNull
    public final ProgressBar companyLoader;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final EditTextDomain editTextCompany;

    @NonNull
    public final EditTextEmail editTextEmail;

    @NonNull
    public final EditTextPassword editTextPassword;

    @NonNull
    public final TextView emailLabel;

    @NonNull
    public final ProgressBar emailLoader;

    @NonNull
    public final FrameLayout inputLayout;

    @NonNull
    public final TextView passwordLabel;

    @NonNull
    public final ProgressBar passwordLoader;

    @NonNull
    public final TextInputLayout textInputCompany;

    @NonNull
    public final TextInputLayout textInputEmail;

    @NonNull
    public final TextInputLayout textInputPassword;

    /**
     * Like the six callback fields below, this starts as null and stays null until its setter
     * runs; the getter returns whatever was last stored, unchanged.
     */
    @Bindable
    protected LoginViewModel.BindingViewState mViewState;

    /**
     * The three text callbacks are kept separately per input, so setting one never replaces
     * another.
     */
    @Bindable
    protected TextViewBindingAdapter.AfterTextChanged mAfterCompanyTextChanged;

    @Bindable
    protected TextViewBindingAdapter.AfterTextChanged mAfterEmailTextChanged;

    @Bindable
    protected TextViewBindingAdapter.AfterTextChanged mAfterPasswordTextChanged;

    /**
     * The three click listeners are stored the same way, and a getter returns null until the
     * matching setter has been called.
     */
    @Bindable
    protected View.OnClickListener mOnBackPressed;

    @Bindable
    protected View.OnClickListener mOnForgotPressed;

    @Bindable
    protected View.OnClickListener mOnNextPressed;

    /**
     * Views after the local field count are in alphabetical order, from btnBack to
     * textInputPassword. A subclass must pass them in exactly this order, since neighbours of the
     * same type, such as btnForgot and btnNext or the three loaders, would otherwise be swapped
     * without any error.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, Button btnForgot, Button btnNext, TextView companyLabel, ProgressBar companyLoader, ConstraintLayout container, EditTextDomain editTextCompany, EditTextEmail editTextEmail, EditTextPassword editTextPassword, TextView emailLabel, ProgressBar emailLoader, FrameLayout inputLayout, TextView passwordLabel, ProgressBar passwordLoader, TextInputLayout textInputCompany, TextInputLayout textInputEmail, TextInputLayout textInputPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.btnForgot = btnForgot;
        this.btnNext = btnNext;
        this.companyLabel = companyLabel;
        this.companyLoader = companyLoader;
        this.container = container;
        this.editTextCompany = editTextCompany;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.emailLabel = emailLabel;
        this.emailLoader = emailLoader;
        this.inputLayout = inputLayout;
        this.passwordLabel = passwordLabel;
        this.passwordLoader = passwordLoader;
        this.textInputCompany = textInputCompany;
        this.textInputEmail = textInputEmail;
        this.textInputPassword = textInputPassword;
    }

    /**
     * Forwards with DataBindingUtil's default component to the overload that calls
     * ViewDataBinding.bind for R.layout.activity_login.
     */
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(View view, Object component) {
        // The cast means the binding created for this layout id must be a subclass of
        // ActivityLoginBinding.
        return (ActivityLoginBinding) ViewDataBinding.bind(component, view, R.layout.activity_login);
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    /**
     * Returns the stored callback itself, with no copy or wrapper; a null result means no callback
     * has been set yet.
     */
    public TextViewBindingAdapter.AfterTextChanged getAfterCompanyTextChanged() {
        return mAfterCompanyTextChanged;
    }

    public TextViewBindingAdapter.AfterTextChanged getAfterEmailTextChanged() {
        return mAfterEmailTextChanged;
    }

    public TextViewBindingAdapter.AfterTextChanged getAfterPasswordTextChanged() {
        return mAfterPasswordTextChanged;
    }

    public View.OnClickListener getOnBackPressed() {
        return mOnBackPressed;
    }

    public View.OnClickListener getOnForgotPressed() {
        return mOnForgotPressed;
    }

    public View.OnClickListener getOnNextPressed() {
        return mOnNextPressed;
    }

    /**
     * Returns the same object that was last passed to setViewState, or null if it was never
     * called.
     */
    public LoginViewModel.BindingViewState getViewState() {
        return mViewState;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the caller has to attach getRoot() to
        // a container itself.
        return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    /**
     * The base class declares every variable setter without a body, so assigning any of the seven
     * variables always goes through the subclass.
     */
    public abstract void setAfterCompanyTextChanged(TextViewBindingAdapter.AfterTextChanged afterCompanyTextChanged);

    public abstract void setAfterEmailTextChanged(TextViewBindingAdapter.AfterTextChanged afterEmailTextChanged);

    public abstract void setAfterPasswordTextChanged(TextViewBindingAdapter.AfterTextChanged afterPasswordTextChanged);

    public abstract void setOnBackPressed(View.OnClickListener onBackPressed);

    public abstract void setOnForgotPressed(View.OnClickListener onForgotPressed);

    public abstract void setOnNextPressed(View.OnClickListener onNextPressed);

    /**
     * Pairs with getViewState, which reads mViewState; that field holds the only view state this
     * binding keeps.
     */
    public abstract void setViewState(LoginViewModel.BindingViewState viewState);
}
