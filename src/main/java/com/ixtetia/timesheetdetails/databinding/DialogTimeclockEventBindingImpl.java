/*
 * Concrete binding for the time clock event dialog. The public constructor has mapBindings gather
 * the views by id into an eight-slot array, and the private one casts those slots into the base
 * fields and keeps slot 0 as the root ConstraintLayout. No variables are declared, so binding only
 * moves a dirty flag: invalidateAll sets it, executeBindings clears it, hasPendingBindings reports
 * it.
 */
package com.ixtetia.timesheetdetails.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timesheetdetails.R;
import com.google.android.gms.maps.MapView;

public class DialogTimeclockEventBindingImpl extends DialogTimeclockEventBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the mapBindings array, with slot 0 as the root. The
     * constructor casts bindings by these slot numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, which is nonzero, so the binding reports pending work until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.text_subtitle, 3);
        sViewsWithIds.put(R.id.map_view, 4);
        sViewsWithIds.put(R.id.layout_photo, 5);
        sViewsWithIds.put(R.id.image_photo_background, 6);
        sViewsWithIds.put(R.id.image_photo, 7);
    }

    public DialogTimeclockEventBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // Eight slots cover the root at 0 plus the seven ids numbered 1 to 7 in the table.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Nothing is applied to the views; running the bindings only clears the flag.
     */
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private DialogTimeclockEventBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // For example imagePhoto takes slot 7 (image_photo) and textTitle slot 2 (text_title), as
        // listed in the static table.
        super(dataBindingComponent, view, 0, (ImageView) bindings[7], (ImageView) bindings[6], (FrameLayout) bindings[5], (LinearLayout) bindings[1], (MapView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
