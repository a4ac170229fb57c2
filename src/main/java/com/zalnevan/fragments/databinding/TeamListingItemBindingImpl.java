/*
 * Concrete binding for team_listing_item. The public constructor asks mapBindings for a nine-slot
 * array, placing eight views by id through the static table and the root RelativeLayout by tag in
 * slot 0. The private constructor casts slots 1 to 8 onto the fields of TeamListingItemBinding and
 * keeps slot 0 itself. A dirty flag guarded by the instance lock drives rebinds: invalidateAll
 * sets it and requests a rebind, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.R;
import com.nightonke.boommenu.BoomMenuButton;

public class TeamListingItemBindingImpl extends TeamListingItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 8 and the root tag takes slot 0, which gives the size of 9 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textview_container, 1);
        sViewsWithIds.put(R.id.text_primary, 2);
        sViewsWithIds.put(R.id.text_secondary, 3);
        sViewsWithIds.put(R.id.text_view_terminated, 4);
        sViewsWithIds.put(R.id.icon_cake, 5);
        sViewsWithIds.put(R.id.boom_menu_button, 6);
        sViewsWithIds.put(R.id.shimmer_layout_profile_image, 7);
        sViewsWithIds.put(R.id.image_profile, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public TeamListingItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TeamListingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter for the same view. R.id.boom_menu_button maps to slot 6,
        // and bindings[6] is the first view argument, boomMenuButton; R.id.textview_container maps
        // to slot 1, which is passed last.
        super(bindingComponent, root, 0
            , (BoomMenuButton) bindings[6]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ShimmerFrameLayout) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
