/*
 * Concrete binding for employee_info_header that turns eight variables into view updates with a
 * dirty-bit scheme. Each setter stores its value, sets its own bit, notifies observers and calls
 * requestRebind. executeBindings then takes a snapshot of the bits, clears them, and updates only
 * the views whose mask matches. Bit 0x200 means invalidate all and is part of every mask, so
 * invalidateAll refreshes everything. The included camera-overlay binding is treated as a child:
 * it is invalidated, given the lifecycle owner, checked for pending work and executed at the end
 * of each pass.
 */
package com.zalnevan.fragments.databinding;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;


import androidx.databinding.adapters.TextViewBindingAdapter;

public class EmployeeInfoHeaderBindingImpl extends EmployeeInfoHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 9 slots in all. The include sits in the root (index 0) and takes slot 6 with
        // layout background_camera_overlay. Views with expressions (image, name, number, birthday)
        // take slots 1 to 4 without an id entry, while the three id-only views take slots 5, 7 and
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"background_camera_overlay"}, new int[] {6}, new int[] {R.layout.background_camera_overlay});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_terminated, 5);
        sViewsWithIds.put(R.id.anchor, 7);
        sViewsWithIds.put(R.id.barrier_employee_bottom, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public EmployeeInfoHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array, including creating the included binding for slot 6,
        // before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private EmployeeInfoHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed field, index 0, which is the included overlay binding that
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.zalnevan.fragments.databinding.BackgroundCameraOverlayBinding) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the root and on every view that has an expression;
        // setContainedBinding links the overlay binding as a child of this one.
        this.imageViewProfileImage.setTag(null);
        setContainedBinding(this.imageViewProfileImageOverlay);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewBirthday.setTag(null);
        this.textViewEmployeeNumber.setTag(null);
        this.textViewName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough because every mask in executeBindings includes it;
                // the child is invalidated too, so its own views are refreshed in the same pass.
                mDirtyFlags = 0x200L;
        }
        imageViewProfileImageOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the child also counts, even when this binding has no dirty bits of
        // its own.
        if (imageViewProfileImageOverlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes each BR id to its typed setter; the cast throws ClassCastException if the value has
     * the wrong type. Any other id leaves everything untouched and returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.profilePicture == variableId) {
            setProfilePicture((String) variable);
        }
        else if (BR.name == variableId) {
            setName((String) variable);
        }
        else if (BR.profilePictureUri == variableId) {
            setProfilePictureUri((Uri) variable);
        }
        else if (BR.birthday == variableId) {
            setBirthday((String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.isTerminated == variableId) {
            setIsTerminated((Boolean) variable);
        }
        else if (BR.showCameraOverlay == variableId) {
            setShowCameraOverlay((Boolean) variable);
        }
        else if (BR.number == variableId) {
            setNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBirthday(@Nullable String Birthday) {
        this.mBirthday = Birthday;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged alerts observers of this binding right away; the view itself
        // changes only when the scheduled rebind runs.
        notifyPropertyChanged(BR.birthday);
        super.requestRebind();
    }
    @Override
    public void setIsTerminated(@Nullable Boolean IsTerminated) {
        this.mIsTerminated = IsTerminated;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.isTerminated);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }
    @Override
    public void setNumber(@Nullable String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.number);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setProfilePicture(@Nullable String ProfilePicture) {
        this.mProfilePicture = ProfilePicture;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profilePicture);
        super.requestRebind();
    }
    @Override
    public void setProfilePictureUri(@Nullable Uri ProfilePictureUri) {
        this.mProfilePictureUri = ProfilePictureUri;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.profilePictureUri);
        super.requestRebind();
    }
    @Override
    public void setShowCameraOverlay(@Nullable Boolean ShowCameraOverlay) {
        this.mShowCameraOverlay = ShowCameraOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.showCameraOverlay);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.imageViewProfileImageOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only index 0 is observed, so every other index returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeImageViewProfileImageOverlay((com.zalnevan.fragments.databinding.BackgroundCameraOverlayBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageViewProfileImageOverlay(com.zalnevan.fragments.databinding.BackgroundCameraOverlayBinding ImageViewProfileImageOverlay, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; no update step in
        // executeBindings tests that bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshots and clears the flags inside the lock, so a setter that runs during the pass
        // sets its bit again and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so every update in this pass sees the same values.
        java.lang.String profilePicture = mProfilePicture;
        java.lang.String name = mName;
        android.net.Uri profilePictureUri = mProfilePictureUri;
        java.lang.String birthday = mBirthday;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean isTerminated = mIsTerminated;
        java.lang.Boolean showCameraOverlay = mShowCameraOverlay;
        java.lang.String number = mNumber;
        java.lang.String employeeNumberText = null;
        int layoutTerminatedVisibility = 0;
        int overlayVisibility = 0;

        // 0x240 is the isTerminated bit or invalidate all; safeUnbox turns null into false, so a
        // null value gives View.GONE.
        if ((dirtyFlags & 0x240L) != 0) {
                isTerminated = mIsTerminated;
            boolean terminated = ViewDataBinding.safeUnbox(isTerminated);
            if((dirtyFlags & 0x240L) != 0) {
                if(terminated) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // terminated ? View.VISIBLE : View.GONE
            layoutTerminatedVisibility = ((terminated) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x280 is the showCameraOverlay bit or invalidate all; like isTerminated, null gives
        // View.GONE.
        if ((dirtyFlags & 0x280L) != 0) {
                showCameraOverlay = mShowCameraOverlay;
            boolean showOverlay = ViewDataBinding.safeUnbox(showCameraOverlay);
            if((dirtyFlags & 0x280L) != 0) {
                if(showOverlay) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // showOverlay ? View.VISIBLE : View.GONE
            overlayVisibility = ((showOverlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Java string concatenation, so a null number becomes the text "Employee Number: null",
        // and 42 becomes "Employee Number: 42".
        if ((dirtyFlags & 0x300L) != 0) {
                employeeNumberText = ("Employee Number: ") + (number);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            TextViewBindingAdapter.setText(this.textViewBirthday, birthday);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.textViewEmployeeNumber, employeeNumberText);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.textViewName, name);
        }
        // After invalidateAll both 0x202 and 0x208 match, so setProfileImage runs with the String
        // first and then with the Uri.
        if ((dirtyFlags & 0x202L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setProfileImage(this.imageViewProfileImage, profilePicture);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            com.ixtetia.bindings.BindingExtensions.setProfileImage(this.imageViewProfileImage, profilePictureUri);
        }
        // The listener goes onto both the image and the overlay root, so a tap on either one
        // reaches the same handler.
        if ((dirtyFlags & 0x220L) != 0) {
            this.imageViewProfileImage.setOnClickListener(onClickListener);
            this.imageViewProfileImageOverlay.getRoot().setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.imageViewProfileImageOverlay.getRoot().setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.layoutTerminated.setVisibility(layoutTerminatedVisibility);
        }
        // Runs the child's pending bindings at the end of this pass, after the overlay root's
        // visibility and listener have been set here.
        executeBindingsOn(imageViewProfileImageOverlay);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageViewProfileImageOverlay
        flag 1 (0x2L): profilePicture
        flag 2 (0x4L): name
        flag 3 (0x8L): profilePictureUri
        flag 4 (0x10L): birthday
        flag 5 (0x20L): onClickListener
        flag 6 (0x40L): isTerminated
        flag 7 (0x80L): showCameraOverlay
        flag 8 (0x100L): number
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): showCameraOverlay is false
        flag 11 (0x800L): showCameraOverlay is true
        flag 12 (0x1000L): isTerminated is false
        flag 13 (0x2000L): isTerminated is true
    flag mapping end*/
}
