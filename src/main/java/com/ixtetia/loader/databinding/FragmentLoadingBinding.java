/*
 * Abstract binding for the fragment_loading layout, exposing its LottieAnimationView. The static
 * inflate and bind overloads all end in the data binding runtime with that layout id, and the
 * runtime, through the mapper, builds the concrete FragmentLoadingBindingImpl.
 */
package com.ixtetia.loader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtetia.loader.R;

public abstract class FragmentLoadingBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  public FragmentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
  }

  /**
   * Passes a null component to the four-argument form, which inflates under root and attaches only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the two-argument form inflates detached: null root, attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoadingBinding>inflateInternal(inflater, R.layout.fragment_loading, null, false, component);
  }

  public static FragmentLoadingBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the registered mapper, which throws unless the view's tag is
    // layout/fragment_loading_0.
    return (FragmentLoadingBinding)bind(component, view, R.layout.fragment_loading);
  }
}
