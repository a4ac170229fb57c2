/*
 * Pushes LiveData values into the fragment's views by way of a bitmask of dirty flags, and turns
 * three clicks into calls on the viewmodel. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes the mask and clears it under a lock,
 * then reads only the sources whose bits are set and updates only their views. The constructor
 * must end with invalidateAll so that the first pass sets bit 0x10, which attaches the click
 * listeners and fills every view. Clicks come back through _internalCallbackOnClick with source
 * ids 1 to 3.
 */
package com.ixtetia.bankaccountdetail.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.bankaccountdetail.BR;
import com.ixtetia.bankaccountdetail.R;

public class FragmentBankAccountDetailBindingImpl extends FragmentBankAccountDetailBinding implements com.ixtetia.bankaccountdetail.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions get the fixed slots 7 to 13 of the bindings array by
        // resource id. The tagged views with expressions take slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.shimmer_logo, 8);
        sViewsWithIds.put(R.id.logo_view, 9);
        sViewsWithIds.put(R.id.text_bank_acronym, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.fuzzy_background, 13);
    }
    // views
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each listener carries a source id that is passed back to _internalCallbackOnClick: 1 for
     * mboundView1, 2 for btnConfirm and 3 for btnCancel.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBankAccountDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 14 views, one for each slot from 0 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBankAccountDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots: 0 for icon, 1 for showFooter, 2 for
        // title. Slot 0 of the array is the root container.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so the views keep no layout
        // tag afterwards.
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.container.setTag(null);
        this.footer.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        this.textTitle.setTag(null);
        // Links the root view to this binding so that it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtetia.bankaccountdetail.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.ixtetia.bankaccountdetail.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.ixtetia.bankaccountdetail.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks are created, because the first executeBindings attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR'd, because 0x10 takes part in every mask test. For
                // example, 0x10 & 0x11 gives 0x10, which is nonzero, so every view group is
                // rebound.
                mDirtyFlags = 0x10L;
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

    /**
     * Routes a generic variable by its BR id to the typed setter. It returns false for an id this
     * layout does not declare, and it casts without checking the type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.icon == variableId) {
            setIcon((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>>) variable);
        }
        else if (BR.showFooter == variableId) {
            setShowFooter((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.ixtetia.bankaccountdetail.BankAccountDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIcon(@Nullable androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> Icon) {
        // Moves the slot-0 observer from the previous LiveData to the new one, so that later value
        // changes reach onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, Icon);
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        // The rebind is only scheduled here, so several setters in a row share one executeBindings
        // pass.
        super.requestRebind();
    }
    public void setShowFooter(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ShowFooter) {
        updateLiveDataRegistration(1, ShowFooter);
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }
    public void setTitle(@Nullable androidx.lifecycle.LiveData<java.lang.String> Title) {
        updateLiveDataRegistration(2, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.ixtetia.bankaccountdetail.BankAccountDetailViewModel Viewmodel) {
        // There is no observer slot, and no mask tested in executeBindings contains 0x8, so a new
        // viewmodel changes no view.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot numbers given to updateLiveDataRegistration. Returning
        // true tells the base class to rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>>) object, fieldId);
            case 1 :
                return onChangeShowFooter((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> Icon, int fieldId) {
        // LiveData reports a change as BR._all, so only that id dirties the icon bit. Any other
        // field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowFooter(androidx.lifecycle.LiveData<java.lang.Boolean> ShowFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<kotlin.Pair<java.lang.String, java.lang.Integer>> icon = mIcon;
        androidx.lifecycle.LiveData<java.lang.Boolean> showFooter = mShowFooter;
        androidx.lifecycle.LiveData<java.lang.String> title = mTitle;
        kotlin.Pair iconGetValue = null;
        int showFooterViewVISIBLEViewGONE = 0;
        java.lang.String titleGetValue = null;
        java.lang.Boolean showFooterGetValue = null;
        boolean showFooterAndroidxDatabindingViewDataBindingSafeUnboxShowFooterGetValue = false;

        // 0x11 is the icon bit or the full-invalidate bit. A null LiveData leaves iconGetValue
        // null.
        if ((dirtyFlags & 0x11L) != 0) {
            if (icon != null) {
                // read Icon.getValue()
                iconGetValue = icon.getValue();
            }
        }
        // safeUnbox turns a null LiveData or a null value into false, so in that case the footer
        // becomes GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            if (showFooter != null) {
                // read ShowFooter.getValue()
                showFooterGetValue = showFooter.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ShowFooter.getValue())
            showFooterAndroidxDatabindingViewDataBindingSafeUnboxShowFooterGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showFooterGetValue);
        // True sets 0x40 and false sets 0x20. Both bits live only in the local copy and are not
        // tested again; the ternary below picks the visibility.
        if((dirtyFlags & 0x12L) != 0) {
            if(showFooterAndroidxDatabindingViewDataBindingSafeUnboxShowFooterGetValue) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
            // read androidx.databinding.ViewDataBinding.safeUnbox(ShowFooter.getValue()) ? View.VISIBLE : View.GONE
            showFooterViewVISIBLEViewGONE = ((showFooterAndroidxDatabindingViewDataBindingSafeUnboxShowFooterGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null title LiveData or an unset value leaves titleGetValue null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (title != null) {
                // read Title.getValue()
                titleGetValue = title.getValue();
            }
        }

        // The listeners never change, so they are attached only on a full invalidate, such as the
        // one from the constructor.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCancel.setOnClickListener(mCallback3);
            this.btnConfirm.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // GONE, rather than INVISIBLE, removes the footer from layout when showFooter is
            // false.
            this.footer.setVisibility(showFooterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Receives null when the icon LiveData is null or holds no value yet.
            com.ixtetia.bindings.BindingExtensions.setBranchLogo(this.shimmerLayout, iconGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, titleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.ixtetia.bankaccountdetail.BankAccountDetailViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // mViewmodel is read once into a local. A null viewmodel makes any click do nothing, and
        // sources 1 and 3 both call onCancel.
        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onConfirm();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCancel();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.onCancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): icon
        flag 1 (0x2L): showFooter
        flag 2 (0x4L): title
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): showFooter ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showFooter ? View.VISIBLE : View.GONE
    flag mapping end*/
}
