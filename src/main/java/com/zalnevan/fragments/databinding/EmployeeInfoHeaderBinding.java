/*
 * Declares the view holder and variable store for the employee_info_header layout: eight view
 * fields, one of them the included camera-overlay binding, plus eight bindable values for name,
 * number, birthday, termination state, overlay visibility, click listener, and a profile picture
 * given either as a String or as a Uri. The setters are abstract, so every write goes through
 * EmployeeInfoHeaderBindingImpl, which marks the value dirty and schedules a rebind. The getters
 * only return the stored field. The static factories all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.employee_info_header.
 */
package com.zalnevan.fragments.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zalnevan.fragments.R;

public abstract class EmployeeInfoHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View anchor;

  @NonNull
  public final Barrier barrierEmployeeBottom;

  @NonNull
  public final ImageView imageViewProfileImage;

  /**
   * This is a whole nested binding, not a plain view; the subclass forwards invalidation,
   * lifecycle owner and pending-binding checks to it.
   */
  @NonNull
  public final BackgroundCameraOverlayBinding imageViewProfileImageOverlay;

  @NonNull
  public final View layoutTerminated;

  @NonNull
  public final TextView textViewBirthday;

  @NonNull
  public final TextView textViewEmployeeNumber;

  @NonNull
  public final TextView textViewName;

  @Bindable
  protected String mBirthday;

  /**
   * Boxed, so it can be null; null is treated as false when the views are updated, which hides
   * layoutTerminated.
   */
  @Bindable
  protected Boolean mIsTerminated;

  @Bindable
  protected String mName;

  @Bindable
  protected String mNumber;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Two picture fields, mProfilePicture and mProfilePictureUri, feed the same ImageView; when both
   * are dirty in one pass, the Uri is applied second.
   */
  @Bindable
  protected String mProfilePicture;

  @Bindable
  protected Uri mProfilePictureUri;

  /**
   * Null is treated as false, which hides the overlay.
   */
  @Bindable
  protected Boolean mShowCameraOverlay;

  /**
   * The subclass supplies each view cast from its slot; the included overlay binding is passed in
   * like any other view.
   */
  public EmployeeInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View anchor, Barrier barrierEmployeeBottom, ImageView imageViewProfileImage,
      BackgroundCameraOverlayBinding imageViewProfileImageOverlay, View layoutTerminated,
      TextView textViewBirthday, TextView textViewEmployeeNumber, TextView textViewName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchor = anchor;
    this.barrierEmployeeBottom = barrierEmployeeBottom;
    this.imageViewProfileImage = imageViewProfileImage;
    this.imageViewProfileImageOverlay = imageViewProfileImageOverlay;
    this.layoutTerminated = layoutTerminated;
    this.textViewBirthday = textViewBirthday;
    this.textViewEmployeeNumber = textViewEmployeeNumber;
    this.textViewName = textViewName;
  }

  /**
   * Implementations set a dirty bit and schedule a rebind, so the TextView changes later, not
   * inside this call.
   */
  public abstract void setBirthday(@Nullable String birthday);

  @Nullable
  public String getBirthday() {
    return mBirthday;
  }

  public abstract void setIsTerminated(@Nullable Boolean isTerminated);

  @Nullable
  public Boolean getIsTerminated() {
    return mIsTerminated;
  }

  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  /**
   * The same listener is attached to both the profile image and the overlay's root view.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setProfilePicture(@Nullable String profilePicture);

  @Nullable
  public String getProfilePicture() {
    return mProfilePicture;
  }

  public abstract void setProfilePictureUri(@Nullable Uri profilePictureUri);

  @Nullable
  public Uri getProfilePictureUri() {
    return mProfilePictureUri;
  }

  public abstract void setShowCameraOverlay(@Nullable Boolean showCameraOverlay);

  @Nullable
  public Boolean getShowCameraOverlay() {
    return mShowCameraOverlay;
  }

  /**
   * Delegates with a null component to the deprecated overload.
   */
  @NonNull
  public static EmployeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static EmployeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmployeeInfoHeaderBinding>inflateInternal(inflater, R.layout.employee_info_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static EmployeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static EmployeeInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmployeeInfoHeaderBinding>inflateInternal(inflater, R.layout.employee_info_header, null, false, component);
  }

  /**
   * Binds to a view that already exists; the cast assumes it was inflated from
   * employee_info_header.
   */
  public static EmployeeInfoHeaderBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EmployeeInfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmployeeInfoHeaderBinding)bind(component, view, R.layout.employee_info_header);
  }
}
