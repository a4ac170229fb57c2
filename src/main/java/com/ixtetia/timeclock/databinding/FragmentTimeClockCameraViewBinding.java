/*
 * Exposes the three views of the camera layout, a CameraView, its FrameLayout container and a
 * CircularFocusView, as final fields filled once by the constructor. The static inflate and bind
 * methods are the entry points. The short overloads fetch DataBindingUtil's default component and
 * pass it to the component-taking overloads. Those inflate or bind
 * R.layout.fragment_time_clock_camera_view through ViewDataBinding and cast the result to this
 * type.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.CircularFocusView;
import com.ixtetia.timeclock.R;

import io.fotoapparat.view.CameraView;

public abstract class FragmentTimeClockCameraViewBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CircularFocusView focusView;

  /**
   * Callers pass views already located in the inflated layout, and the local field count goes
   * straight to ViewDataBinding; the concrete subclass below passes zero, since nothing in this
   * layout is observed.
   */
  public FragmentTimeClockCameraViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CameraView cameraView, FrameLayout container,
      CircularFocusView focusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.container = container;
    this.focusView = focusView;
  }

  @NonNull
  public static FragmentTimeClockCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeClockCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // must be added to a hierarchy by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeClockCameraViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeClockCameraViewBinding>inflateInternal(inflater, R.layout.fragment_time_clock_camera_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTimeClockCameraViewBinding>inflateInternal(inflater, R.layout.fragment_time_clock_camera_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockCameraViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentTimeClockCameraViewBinding)bind(component, view, R.layout.fragment_time_clock_camera_view);
  }
}
