/*
 * Declares typed references to the announcement signing layout's views: a progress bar, a
 * signature pad, a divider and a description text. It also provides static entry points that
 * create the concrete binding. Each inflate overload ends in inflateInternal with
 * fragment_announcement_signing, and each bind overload ends in ViewDataBinding.bind with that id.
 * The overloads without a component argument touch the default component first and pass null.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;
import com.github.gcacace.signaturepad.views.SignaturePad;

public abstract class FragmentAnnouncementSigningBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View signatureDivider;
    /**
     * The signature pad comes from the gcacace signature-pad library, and the layout's view must
     * be of that class.
     */
    @NonNull
    public final SignaturePad signaturePad;
    @NonNull
    public final TextView signaturePadDescription;

    /**
     * The fields are final and set only here; _localFieldCount sizes the base class's table of
     * observed fields.
     */
    public FragmentAnnouncementSigningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar progressBar, View signatureDivider, SignaturePad signaturePad,
            TextView signaturePadDescription) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.signatureDivider = signatureDivider;
        this.signaturePad = signaturePad;
        this.signaturePadDescription = signaturePadDescription;
    }

    @NonNull
    public static FragmentAnnouncementSigningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Calling it makes sure DataBindingUtil is initialized before binding.
        DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument form with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentAnnouncementSigningBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and no attachment, so the caller adds the root view itself.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementSigningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the concrete binding for fragment_announcement_signing; root and attachToRoot go
        // to the inflater unchanged.
        return ViewDataBinding.<FragmentAnnouncementSigningBinding>inflateInternal(inflater, R.layout.fragment_announcement_signing, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentAnnouncementSigningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form, with the parent fixed to null and attachment off.
        return ViewDataBinding.<FragmentAnnouncementSigningBinding>inflateInternal(inflater, R.layout.fragment_announcement_signing, null, false, component);
    }

    public static FragmentAnnouncementSigningBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Binds an already inflated view with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static FragmentAnnouncementSigningBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result, so the view must be the root of a fragment_announcement_signing
        // layout.
        return (FragmentAnnouncementSigningBinding)bind(component, view, R.layout.fragment_announcement_signing);
    }
}
