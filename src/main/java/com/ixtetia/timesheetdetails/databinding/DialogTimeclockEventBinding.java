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

/**
 * Typed references to the views with ids in dialog_timeclock_event. The layout binds no variables.
 */
public abstract class DialogTimeclockEventBinding extends ViewDataBinding {
    public final ImageView imagePhoto;
    public final ImageView imagePhotoBackground;
    public final FrameLayout layoutPhoto;
    public final LinearLayout layoutTitle;
    public final MapView mapView;
    public final TextView textSubtitle;
    public final TextView textTitle;

    /**
     * The argument order must match the Impl's objArr casts. Swapping the two text views or the
     * two image views still compiles but binds the wrong view.
     */
    public DialogTimeclockEventBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, LinearLayout linearLayout, MapView mapView2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.imagePhoto = imageView;
        this.imagePhotoBackground = imageView2;
        this.layoutPhoto = frameLayout;
        this.layoutTitle = linearLayout;
        this.mapView = mapView2;
        this.textSubtitle = textView;
        this.textTitle = textView2;
    }

    public static DialogTimeclockEventBinding bind(View view) {
        // Delegates with no binding component.
        return bind(view, null);
    }

    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null);
    }

    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, null);
    }

    @Deprecated
    public static DialogTimeclockEventBinding bind(View view, Object obj) {
        // The view must come from inflating dialog_timeclock_event, or binding fails.
        return (DialogTimeclockEventBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_timeclock_event);
    }

    @Deprecated
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (DialogTimeclockEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_timeclock_event, viewGroup, z, obj);
    }

    @Deprecated
    public static DialogTimeclockEventBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent, the root's layout parameters from the XML are not applied until the view
        // is added somewhere.
        return (DialogTimeclockEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_timeclock_event, (ViewGroup) null, false, obj);
    }
}
