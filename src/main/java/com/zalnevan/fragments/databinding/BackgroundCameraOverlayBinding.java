/*
 * Wraps the views of the background_camera_overlay layout, the camera image and the black
 * background view, in a typed data binding object that also holds a click listener variable.
 * Callers get an instance through the static inflate or bind methods, which pass the layout
 * resource to the data binding library. The subclass that the library creates fills the view
 * fields and decides which view the listener is applied to.
 */
package com.zalnevan.fragments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.R;

public abstract class BackgroundCameraOverlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageViewCamera;
    @NonNull
    public final View viewBlackBackground;

    /**
     * Holds the current listener. It is null until a subclass setter stores one, and
     * getOnClickListener reads it back.
     */
    protected View.OnClickListener mOnClickListener;

    public BackgroundCameraOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull ImageView imageViewCamera, @NonNull View viewBlackBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewCamera = imageViewCamera;
        this.viewBlackBackground = viewBlackBackground;
    }

    /**
     * The shown subclass stores the value in mOnClickListener and sets a dirty bit, so the next
     * binding pass applies it.
     */
    public abstract void setOnClickListener(View.OnClickListener onClickListener);

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    /**
     * Uses the library's default component. With attachToRoot true the inflated tree is added to
     * root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static BackgroundCameraOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackgroundCameraOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BackgroundCameraOverlayBinding>inflateInternal(inflater, R.layout.background_camera_overlay, root, attachToRoot, component);
    }

    @NonNull
    public static BackgroundCameraOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static BackgroundCameraOverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<BackgroundCameraOverlayBinding>inflateInternal(inflater, R.layout.background_camera_overlay, null, false, component);
    }

    public static BackgroundCameraOverlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BackgroundCameraOverlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (BackgroundCameraOverlayBinding)bind(component, view, R.layout.background_camera_overlay);
    }
}
