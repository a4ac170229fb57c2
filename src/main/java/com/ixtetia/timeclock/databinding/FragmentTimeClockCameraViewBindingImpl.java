/*
 * Builds the camera layout binding by mapping the inflated view tree into a three-slot array: slot
 * 0 is the root container, slot 1 the camera view and slot 2 the focus view. The static id table
 * fixes slots 1 and 2. The layout has no variables or observed fields, so the dirty-flag cycle is
 * trivial. The constructor invalidates and a rebind is requested, and executeBindings only clears
 * the single flag.
 */
package com.ixtetia.timeclock.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.timeclock.R;

public class FragmentTimeClockCameraViewBindingImpl extends FragmentTimeClockCameraViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the views found by id are listed; slot 0, not in this table, holds the root
        // FrameLayout that becomes the container field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_view, 1);
        sViewsWithIds.put(R.id.focus_view, 2);
    }

    public FragmentTimeClockCameraViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTimeClockCameraViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (io.fotoapparat.view.CameraView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixtetia.timeclock.CircularFocusView) bindings[2]
            );
        // Unlike the views in the other bindings here, the root keeps a tag, the layout key
        // string; setRootTag then attaches this binding to root.
        this.container.setTag("layout/fragment_time_clock_camera_view_0");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it keeps hasPendingBindings true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, binding only clears the dirty state under the same lock
        // invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
