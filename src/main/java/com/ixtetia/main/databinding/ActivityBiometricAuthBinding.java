/*
 * Exposes the four id-bearing views of the activity_biometric_auth layout as final fields. It also
 * offers static entry points that either inflate that layout or bind a view that is already
 * inflated, and each returns the binding typed to this class. The overloads without a component
 * argument forward to the ones that take DataBindingUtil's default component. Every path therefore
 * ends in ViewDataBinding.bind or ViewDataBinding.inflateInternal with
 * R.layout.activity_biometric_auth.
 */
package com.ixtetia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.main.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityBiometricAuthBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton buttonUnlock;

    @NonNull
    public final TextView textError;

    @NonNull
    public final TextView textSubHead;

    @NonNull
    public final TextView textTitle;

    /**
     * Subclasses pass in views that were already looked up from the layout, and each field is
     * assigned once here and never reassigned.
     */
    public ActivityBiometricAuthBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton buttonUnlock, TextView textError, TextView textSubHead, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonUnlock = buttonUnlock;
        this.textError = textError;
        this.textSubHead = textSubHead;
        this.textTitle = textTitle;
    }

    public static ActivityBiometricAuthBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBiometricAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBiometricAuthBinding bind(View view, Object component) {
        // The result is cast to this type, so the layout id passed here must be the one this class
        // models.
        return (ActivityBiometricAuthBinding) ViewDataBinding.bind(component, view, R.layout.activity_biometric_auth);
    }

    @Deprecated
    public static ActivityBiometricAuthBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivityBiometricAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_biometric_auth, root, attachToRoot, component);
    }

    public static ActivityBiometricAuthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBiometricAuthBinding inflate(LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the inflated view without a parent, so the
        // caller must add getRoot() to its own container.
        return (ActivityBiometricAuthBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_biometric_auth, null, false, component);
    }
}
