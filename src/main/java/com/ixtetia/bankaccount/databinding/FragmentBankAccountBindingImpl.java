/*
 * Binds the bank-account fragment layout to six variables: five LiveData<Boolean> flags and a
 * BankAccountViewModel. Each setter registers its LiveData under a local field slot (0 to 4),
 * stores it, sets a bit in mDirtyFlags and requests a rebind. Later LiveData changes come back
 * through onFieldChange, which maps the slot to the same bit. executeBindings snapshots and clears
 * those bits under the lock, reads only the flags whose bits (or the 0x80 full-refresh bit) are
 * set, and turns them into visibility or enabled state on the buttons, footer, progress bar, list
 * and the included empty-state layout. Both buttons share one click path that routes by source id
 * to the view model.
 */
package com.ixtetia.bankaccount.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.bankaccount.BR;

public class FragmentBankAccountBindingImpl extends FragmentBankAccountBinding implements com.ixtetia.bankaccount.generated.callback.OnClickListener.Listener {

    /**
     * Lookup tables handed to mapBindings: sIncludes says the root (index 0) includes
     * template_empty_state, whose binding lands at index 6, and sViewsWithIds puts the
     * fuzzy_background view at index 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 8 is the same slot count the public constructor asks mapBindings for, so indices 0 to 7
        // in the private constructor's casts must stay within it.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"template_empty_state"},
            new int[] {6},
            new int[] {com.ixtetia.resources.R.layout.template_empty_state});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixtetia.bankaccount.R.id.fuzzy_background, 7);
    }
    /**
     * Source id 2 makes clicks on this listener call onSaveChanges, and mCallback1 (id 1) calls
     * onAddAccount, both through _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 8-entry array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBankAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local field slots: 0 to 4 hold the LiveData flags and 5 the included
        // empty-state binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Tags used to find views during mapping are cleared once each view has been captured in a
        // field.
        this.btnAddAccount.setTag(null);
        this.btnSaveChanges.setTag(null);
        this.container.setTag(null);
        // Ties the included binding to this one, whose executeBindings then drives it through
        // executeBindingsOn.
        setContainedBinding(this.emptyState);
        this.footer.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixtetia.bankaccount.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.ixtetia.bankaccount.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so one pass after this call refreshes every view. Assigning instead of OR-ing
                // drops the per-variable bits, which that pass covers anyway.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated as well, so a full refresh reaches the empty-state
        // template too.
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout; a known id with a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.showLoading == variableId) {
            setShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.showEmptyState == variableId) {
            setShowEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.showRecyclerView == variableId) {
            setShowRecyclerView((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.addAccountEnabled == variableId) {
            setAddAccountEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.showFooter == variableId) {
            setShowFooter((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.ixtetia.bankaccount.BankAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData bindings follow the
        // fragment's lifecycle.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in the setters (0
        // to 4), with 5 for emptyState. Returning true asks for a rebind, and any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShowLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeShowEmptyState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeShowRecyclerView((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeAddAccountEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeShowFooter((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ShowLoading, int fieldId) {
        // Only a change reported for BR._all sets the bit. Any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ShowEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowRecyclerView(androidx.lifecycle.LiveData<java.lang.Boolean> ShowRecyclerView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddAccountEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> AddAccountEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowFooter(androidx.lifecycle.LiveData<java.lang.Boolean> ShowFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(com.ixtetia.resources.databinding.TemplateEmptyStateBinding EmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setShowLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ShowLoading) {
        // Slot 0 drops its observer on the previous LiveData and observes the new one. Passing
        // null just leaves the slot empty. executeBindings then reads false and hides the progress
        // bar.
        updateLiveDataRegistration(0, ShowLoading);
        this.mShowLoading = ShowLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told the variable changed. requestRebind then schedules
        // executeBindings instead of running it inline.
        notifyPropertyChanged(BR.showLoading);
        super.requestRebind();
    }
    @Override
    public void setShowEmptyState(androidx.lifecycle.LiveData<java.lang.Boolean> ShowEmptyState) {
        updateLiveDataRegistration(1, ShowEmptyState);
        this.mShowEmptyState = ShowEmptyState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showEmptyState);
        super.requestRebind();
    }
    @Override
    public void setShowRecyclerView(androidx.lifecycle.LiveData<java.lang.Boolean> ShowRecyclerView) {
        updateLiveDataRegistration(2, ShowRecyclerView);
        this.mShowRecyclerView = ShowRecyclerView;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showRecyclerView);
        super.requestRebind();
    }
    @Override
    public void setAddAccountEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> AddAccountEnabled) {
        updateLiveDataRegistration(3, AddAccountEnabled);
        this.mAddAccountEnabled = AddAccountEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.addAccountEnabled);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(androidx.lifecycle.LiveData<java.lang.Boolean> ShowFooter) {
        updateLiveDataRegistration(4, ShowFooter);
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(com.ixtetia.bankaccount.BankAccountViewModel Viewmodel) {
        // The view model is not observed. _internalCallbackOnClick reads mViewmodel at click time,
        // so a new value takes effect on the next click.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass reading a single consistent set of LiveData objects even if a
        // setter replaces a field meanwhile.
        androidx.lifecycle.LiveData<java.lang.Boolean> showLoading = mShowLoading;
        androidx.lifecycle.LiveData<java.lang.Boolean> showEmptyState = mShowEmptyState;
        androidx.lifecycle.LiveData<java.lang.Boolean> showRecyclerView = mShowRecyclerView;
        int androidxDatabindingViewDataBindingSafeUnboxShowLoadingInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> addAccountEnabled = mAddAccountEnabled;
        boolean androidxDatabindingViewDataBindingSafeUnboxAddAccountEnabled = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowEmptyStateInt0 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxShowRecyclerViewInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> showFooter = mShowFooter;
        java.lang.Boolean showFooterGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowLoading = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowFooterInt0 = 0;
        java.lang.Boolean showEmptyStateGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = false;
        java.lang.Boolean addAccountEnabledGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowFooter = false;
        java.lang.Boolean showRecyclerViewGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRecyclerView = false;
        java.lang.Boolean showLoadingGetValue = null;

        // Mask 0x81 means the showLoading bit or the full-refresh bit. Example: after only
        // setShowLoading, dirtyFlags is 0x1, so this block and the progress-bar update run, while
        // the 0x82, 0x84, 0x88 and 0x90 blocks are skipped.
        if ((dirtyFlags & 0x81L) != 0) {



                // A null LiveData and a null value both end up false through safeUnbox, which
                // gives GONE.
                if (showLoading != null) {
                    // read ShowLoading.getValue()
                    showLoadingGetValue = showLoading.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowLoading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxShowLoading = androidx.databinding.ViewDataBinding.safeUnbox(showLoadingGetValue);
            // The visibility bits 0x100 to 0x8000 are set only on the local copy, never on
            // mDirtyFlags.
            if((dirtyFlags & 0x81L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowLoading.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowLoadingInt0 = ((androidxDatabindingViewDataBindingSafeUnboxShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x82 covers the showEmptyState bit or a full refresh; the result feeds the
        // empty-state root's visibility.
        if ((dirtyFlags & 0x82L) != 0) {



                if (showEmptyState != null) {
                    // read ShowEmptyState.getValue()
                    showEmptyStateGetValue = showEmptyState.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowEmptyState.getValue())
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyState = androidx.databinding.ViewDataBinding.safeUnbox(showEmptyStateGetValue);
            if((dirtyFlags & 0x82L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowEmptyState) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowEmptyState.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowEmptyStateInt0 = ((androidxDatabindingViewDataBindingSafeUnboxShowEmptyState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x84 covers the showRecyclerView bit or a full refresh.
        if ((dirtyFlags & 0x84L) != 0) {



                if (showRecyclerView != null) {
                    // read ShowRecyclerView.getValue()
                    showRecyclerViewGetValue = showRecyclerView.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowRecyclerView.getValue())
                androidxDatabindingViewDataBindingSafeUnboxShowRecyclerView = androidx.databinding.ViewDataBinding.safeUnbox(showRecyclerViewGetValue);
            if((dirtyFlags & 0x84L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowRecyclerView) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowRecyclerView.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowRecyclerViewInt0 = ((androidxDatabindingViewDataBindingSafeUnboxShowRecyclerView) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // addAccountEnabled is only unboxed to a boolean for setEnabled; it maps to no visibility.
        if ((dirtyFlags & 0x88L) != 0) {



                if (addAccountEnabled != null) {
                    // read AddAccountEnabled.getValue()
                    addAccountEnabledGetValue = addAccountEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(AddAccountEnabled.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAddAccountEnabled = androidx.databinding.ViewDataBinding.safeUnbox(addAccountEnabledGetValue);
        }
        // Mask 0x90 covers the showFooter bit or a full refresh.
        if ((dirtyFlags & 0x90L) != 0) {



                if (showFooter != null) {
                    // read ShowFooter.getValue()
                    showFooterGetValue = showFooter.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowFooter.getValue())
                androidxDatabindingViewDataBindingSafeUnboxShowFooter = androidx.databinding.ViewDataBinding.safeUnbox(showFooterGetValue);
            if((dirtyFlags & 0x90L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowFooter) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(ShowFooter.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowFooterInt0 = ((androidxDatabindingViewDataBindingSafeUnboxShowFooter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x88L) != 0) {

            // With no LiveData or a null value, safeUnbox yields false and the add button is
            // disabled.
            this.btnAddAccount.setEnabled(androidxDatabindingViewDataBindingSafeUnboxAddAccountEnabled);
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // triggers. They never need reattaching, because the view model is looked up at click
        // time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddAccount.setOnClickListener(mCallback1);
            this.btnSaveChanges.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Visibility is applied to the included layout's root view, so the whole template
            // shows or hides together.
            this.emptyState.getRoot().setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowEmptyStateInt0);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.footer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowFooterInt0);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            this.progressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowLoadingInt0);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.recyclerView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowRecyclerViewInt0);
        }
        // The included binding runs its own pending bindings after this binding's views are
        // updated, within the same pass.
        executeBindingsOn(emptyState);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.ixtetia.bankaccount.BankAccountViewModel viewmodel = mViewmodel;



        // sourceId is the id given to each OnClickListener at construction (1 for add, 2 for
        // save); any other id does nothing. A null view model also makes the click a no-op.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onAddAccount();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.onSaveChanges();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showLoading
        flag 1 (0x2L): showEmptyState
        flag 2 (0x4L): showRecyclerView
        flag 3 (0x8L): addAccountEnabled
        flag 4 (0x10L): showFooter
        flag 5 (0x20L): emptyState
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
        flag 8 (0x100L): android.view.View.GONE
        flag 9 (0x200L): android.view.View.VISIBLE
        flag 10 (0x400L): android.view.View.GONE
        flag 11 (0x800L): android.view.View.VISIBLE
        flag 12 (0x1000L): android.view.View.GONE
        flag 13 (0x2000L): android.view.View.VISIBLE
        flag 14 (0x4000L): android.view.View.GONE
        flag 15 (0x8000L): android.view.View.VISIBLE
    flag mapping end*/
}
