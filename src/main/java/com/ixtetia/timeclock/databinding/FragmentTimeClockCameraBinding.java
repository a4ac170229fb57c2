/*
 * Exposes the views of the fragment_time_clock_camera layout, including a nested binding for the
 * included camera-view layout, and offers factory methods that inflate the layout or bind to an
 * existing view. All inflate variants end in ViewDataBinding.inflateInternal with this layout id,
 * and both bind variants end in the inherited bind. DataBindingUtil's default component is used
 * when none is given. Fields are set once by the concrete subclass through the constructor.
 */
package com.ixtetia.timeclock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentTimeClockCameraBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final TextView cameraFaceVisible;

  /**
   * A child binding rather than a View; the subclass forwards invalidation, pending checks and the
   * lifecycle owner to it.
   */
  @NonNull
  public final FragmentTimeClockCameraViewBinding cameraViewLayout;

  @NonNull
  public final FloatingActionButton menuCancelPicture;

  @NonNull
  public final FloatingActionButton menuTakePicture;

  @NonNull
  public final TextView textWeekDay;

  /**
   * Parameters follow field names alphabetically; the subclass picks each view from the slot its
   * id maps to.
   */
  public FragmentTimeClockCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout banner, TextView cameraFaceVisible,
      FragmentTimeClockCameraViewBinding cameraViewLayout,
      FloatingActionButton menuCancelPicture, FloatingActionButton menuTakePicture,
      TextView textWeekDay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.cameraFaceVisible = cameraFaceVisible;
    this.cameraViewLayout = cameraViewLayout;
    this.menuCancelPicture = menuCancelPicture;
    this.menuTakePicture = menuTakePicture;
    this.textWeekDay = textWeekDay;
  }

  @NonNull
  public static FragmentTimeClockCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Root and attachToRoot keep their LayoutInflater meaning; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTimeClockCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and detached, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, with the layout id fixed to fragment_time_clock_camera.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_clock_camera, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTimeClockCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_time_clock_camera, null, false, component);
  }

  public static FragmentTimeClockCameraBinding bind(@NonNull View view) {
    // Attaches to an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTimeClockCameraBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding through the inherited bind with this layout id and narrows it to this
    // type.
    return (FragmentTimeClockCameraBinding)bind(component, view, R.layout.fragment_time_clock_camera);
  }
}
