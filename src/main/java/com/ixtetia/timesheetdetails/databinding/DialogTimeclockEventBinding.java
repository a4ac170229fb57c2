/*
 * Exposes typed handles for the views of dialog_timeclock_event and static factories that inflate
 * or bind that layout. Each factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.dialog_timeclock_event, and the data binding library creates the layout's binding
 * subclass, whose constructor passes the seven views up into this class's final fields. The short
 * overloads forward to deprecated forms with a null binding component.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;
import com.google.android.gms.maps.MapView;

public abstract class DialogTimeclockEventBinding extends ViewDataBinding {
    public final ImageView imagePhoto;
    public final ImageView imagePhotoBackground;
    public final FrameLayout layoutPhoto;
    public final LinearLayout layoutTitle;
    public final MapView mapView;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * The argument order must match the Impl's bindings casts. Swapping the two text views or the
     * two image views still compiles but binds the wrong view.
     */
    public DialogTimeclockEventBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imagePhoto, ImageView imagePhotoBackground, FrameLayout layoutPhoto, LinearLayout layoutTitle, MapView mapView, TextView textSubtitle, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imagePhoto = imagePhoto;
        this.imagePhotoBackground = imagePhotoBackground;
        this.layoutPhoto = layoutPhoto;
        this.layoutTitle = layoutTitle;
        this.mapView = mapView;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    /**
     * Binds a view already inflated from this layout, without a binding component.
     */
    public static DialogTimeclockEventBinding bind(View view) {
        return bind(view, null);
    }

    /**
     * With no parent, the root is not attached and gets no layout params from a container.
     */
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    /**
     * Lets the caller pick the parent that supplies layout params and whether the view joins it at
     * once.
     */
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        return inflate(layoutInflater, root, attachToRoot, null);
    }

    @Deprecated
    public static DialogTimeclockEventBinding bind(View view, Object component) {
        // The cast relies on the library returning this layout's binding subclass for the given
        // resource.
        return (DialogTimeclockEventBinding) ViewDataBinding.bind(component, view, R.layout.dialog_timeclock_event);
    }

    @Deprecated
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DialogTimeclockEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_timeclock_event, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Same result as the four-argument inflate with a null root and attachToRoot false.
        return (DialogTimeclockEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_timeclock_event, null, false, component);
    }
}
