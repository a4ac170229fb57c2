/*
 * Drives the login screen's views from a LoginViewModel.BindingViewState plus three click
 * listeners and three after-text-changed callbacks. Each setter stores its value, sets one bit in
 * mDirtyFlags under the object lock, notifies the property and asks for a rebind. Changes inside
 * the observed state arrive through onFieldChange, which sets a finer bit for each state property.
 * executeBindings later takes and clears the mask, reads only the state parts whose bits are set,
 * and pushes visibility, label text, error messages and listeners into the views. The constructor
 * fills twenty view slots, clears their tags and invalidates everything, so the first pass writes
 * every bound view.
 */
package com.ixtetia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.main.BR;
import com.ixtetia.main.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts are used, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that have no binding expressions but still need a field; each id maps to the
     * fixed slot in the bindings array that the private constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // input_layout lands in slot 17, which the constructor casts to FrameLayout; company_label
        // and password_label take slots 18 and 19 as TextViews.
        sViewsWithIds.put(R.id.input_layout, 17);
        sViewsWithIds.put(R.id.company_label, 18);
        sViewsWithIds.put(R.id.password_label, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    /**
     * Slot 2 container whose visibility follows companyState.showInput; slot 6 below follows
     * emailState.showInput, and slot 11 above follows passwordState.showInput.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView6;

    /**
     * Maps the view tree into 20 slots, 0 through 19: the bound views are found by their layout
     * tags, and the three id-only views are found through sViewsWithIds.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only viewState is observed, registered as
        // field 0 in setViewState. Slot 0 is the root ConstraintLayout, passed in as container,
        // and each cast index must match the slot that mapBindings filled.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.ixtetia.main.components.EditTextDomain) bindings[5]
            , (com.ixtetia.main.components.EditTextEmail) bindings[10]
            , (com.ixtetia.main.components.EditTextPassword) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );
        // Once mapBindings has located the bound views, their tags are set to null so the views
        // hold no tag after mapping.
        this.btnBack.setTag(null);
        this.btnForgot.setTag(null);
        this.btnNext.setTag(null);
        this.companyLoader.setTag(null);
        this.container.setTag(null);
        this.editTextCompany.setTag(null);
        this.editTextEmail.setTag(null);
        this.editTextPassword.setTag(null);
        this.emailLabel.setTag(null);
        this.emailLoader.setTag(null);
        // The three containers have no id and no superclass field, so they are kept here from
        // slots 11, 2 and 6.
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.passwordLoader.setTag(null);
        this.textInputCompany.setTag(null);
        this.textInputEmail.setTag(null);
        this.textInputPassword.setTag(null);
        // Links the root view to this binding, so later lookups that start from the root find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000, which every mask tested in executeBindings includes (for example
     * 0x1002, 0x1201 and 0x1f81). That single bit refreshes all views, so it replaces any pending
     * bits instead of being combined with them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, because the field starts as
     * all ones and the constructor then sets 0x1000; it reports false again after each pass zeroes
     * the mask.
     */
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
     * Routes a variable to its typed setter by BR id. A value of the wrong type fails the cast
     * with ClassCastException, and an id this layout does not use returns false without changing
     * anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onBackPressed == variableId) {
            setOnBackPressed((android.view.View.OnClickListener) variable);
        }
        else if (BR.afterPasswordTextChanged == variableId) {
            setAfterPasswordTextChanged((TextViewBindingAdapter.AfterTextChanged) variable);
        }
        else if (BR.onForgotPressed == variableId) {
            setOnForgotPressed((android.view.View.OnClickListener) variable);
        }
        else if (BR.afterEmailTextChanged == variableId) {
            setAfterEmailTextChanged((TextViewBindingAdapter.AfterTextChanged) variable);
        }
        else if (BR.viewState == variableId) {
            setViewState((com.ixtetia.main.viewmodels.LoginViewModel.BindingViewState) variable);
        }
        else if (BR.afterCompanyTextChanged == variableId) {
            setAfterCompanyTextChanged((TextViewBindingAdapter.AfterTextChanged) variable);
        }
        else if (BR.onNextPressed == variableId) {
            setOnNextPressed((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Like the other listener and callback setters, it stores the value, sets its own bit (0x2
     * here) under the lock so executeBindings sees it, notifies observers of the property and
     * schedules a rebind. Bit 0x2 is tested only together with 0x1000, and only to rebind
     * btnBack's click listener.
     */
    @Override
    public void setOnBackPressed(@Nullable android.view.View.OnClickListener OnBackPressed) {
        this.mOnBackPressed = OnBackPressed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onBackPressed);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only editTextPassword's after-text-changed hook.
     */
    @Override
    public void setAfterPasswordTextChanged(@Nullable TextViewBindingAdapter.AfterTextChanged AfterPasswordTextChanged) {
        this.mAfterPasswordTextChanged = AfterPasswordTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.afterPasswordTextChanged);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reaches only btnForgot's click listener.
     */
    @Override
    public void setOnForgotPressed(@Nullable android.view.View.OnClickListener OnForgotPressed) {
        this.mOnForgotPressed = OnForgotPressed;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onForgotPressed);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reaches only editTextEmail's after-text-changed hook.
     */
    @Override
    public void setAfterEmailTextChanged(@Nullable TextViewBindingAdapter.AfterTextChanged AfterEmailTextChanged) {
        this.mAfterEmailTextChanged = AfterEmailTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.afterEmailTextChanged);
        super.requestRebind();
    }
    @Override
    public void setViewState(@Nullable com.ixtetia.main.viewmodels.LoginViewModel.BindingViewState ViewState) {
        // Moves the observer on local field 0 from the old state to the new one, so later property
        // changes on this object reach onFieldChange. With null, no state is observed, and the
        // state-driven views fall back to the defaults set in executeBindings.
        updateRegistration(0, ViewState);
        this.mViewState = ViewState;
        synchronized(this) {
            // Bit 0x1 is part of every state mask, so a new state object refreshes the back and
            // forgot buttons and all three input sections at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewState);
        super.requestRebind();
    }
    /**
     * Bit 0x20 reaches only editTextCompany's after-text-changed hook.
     */
    @Override
    public void setAfterCompanyTextChanged(@Nullable TextViewBindingAdapter.AfterTextChanged AfterCompanyTextChanged) {
        this.mAfterCompanyTextChanged = AfterCompanyTextChanged;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.afterCompanyTextChanged);
        super.requestRebind();
    }
    /**
     * Bit 0x40 reaches only btnNext's click listener.
     */
    @Override
    public void setOnNextPressed(@Nullable android.view.View.OnClickListener OnNextPressed) {
        this.mOnNextPressed = OnNextPressed;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.onNextPressed);
        super.requestRebind();
    }

    /**
     * Only local field 0, the view state, is observed. Returning true means a dirty bit was set
     * and a rebind should follow; returning false means the change is ignored.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((com.ixtetia.main.viewmodels.LoginViewModel.BindingViewState) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the state into one dirty bit, so only the affected views rebind. For
     * example, an emailState change sets 0x200, which matches the 0x1201 mask, so only the email
     * section's label, loader, container and error are recomputed. BR._all sets 0x1 and refreshes
     * every state-driven view, and an unknown id returns false.
     */
    private boolean onChangeViewState(com.ixtetia.main.viewmodels.LoginViewModel.BindingViewState ViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.showBackButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.companyState) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.emailState) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.passwordState) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == BR.showForgotButton) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Rebinds in two phases: it first reads the state values selected by the dirty bits into
     * locals, then writes only to the views whose masks match.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask in one locked step means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so every view written in this pass sees the same
        // value even if a setter replaces a field midway.
        android.view.View.OnClickListener onBackPressed = mOnBackPressed;
        TextViewBindingAdapter.AfterTextChanged afterPasswordTextChanged = mAfterPasswordTextChanged;
        android.view.View.OnClickListener onForgotPressed = mOnForgotPressed;
        TextViewBindingAdapter.AfterTextChanged afterEmailTextChanged = mAfterEmailTextChanged;
        com.ixtetia.main.viewmodels.LoginViewModel.BindingViewState viewState = mViewState;
        TextViewBindingAdapter.AfterTextChanged afterCompanyTextChanged = mAfterCompanyTextChanged;
        android.view.View.OnClickListener onNextPressed = mOnNextPressed;
        // These defaults apply when viewState or a nested state is null: no text and no error, and
        // false flags that become View.INVISIBLE below.
        java.lang.String viewStateCompanyStateError = null;
        java.lang.String viewStateEmailStateEmailLabel = null;
        java.lang.String viewStateEmailStateError = null;
        boolean viewStateEmailStateShowLoading = false;
        int viewStateShowForgotButtonViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewStatePasswordStateError = null;
        com.ixtetia.main.viewmodels.LoginViewModel.ViewState.InputState viewStatePasswordState = null;
        boolean viewStateEmailStateShowInput = false;
        boolean viewStatePasswordStateShowInput = false;
        com.ixtetia.main.viewmodels.LoginViewModel.ViewState.InputState viewStateCompanyState = null;
        boolean viewStateCompanyStateShowInput = false;
        boolean viewStateCompanyStateShowLoading = false;
        boolean viewStatePasswordStateShowLoading = false;
        com.ixtetia.main.viewmodels.LoginViewModel.ViewState.EmailState viewStateEmailState = null;
        boolean viewShowBackButton = false;
        int viewStateEmailStateLoaderVisibilityViewVISIBLEViewINVISIBLE = 0;
        int viewStatePasswordStateShowInputViewVISIBLEViewINVISIBLE = 0;
        boolean viewStateShowForgotButton = false;
        int viewShowBackButtonViewVISIBLEViewINVISIBLE = 0;
        int viewStateCompanyStateShowInputViewVISIBLEViewINVISIBLE = 0;
        int viewStateEmailStateShowInputViewVISIBLEViewINVISIBLE = 0;
        int viewStateCompanyStateLoaderVisibilityViewVISIBLEViewINVISIBLE = 0;
        int viewStatePasswordStateLoaderVisibilityViewVISIBLEViewINVISIBLE = 0;

        // 0x1f81 is bit 0 plus bits 7 to 12, meaning the state bits and the all bit. When only
        // listeners changed, for example with mask 0x2, the state is not read at all.
        if ((dirtyFlags & 0x1f81L) != 0) {


                // The email section is rebuilt when the whole state (0x1), emailState (0x200) or
                // everything (0x1000) is dirty.
                if ((dirtyFlags & 0x1201L) != 0) {
                        if (viewState != null) {
                            // read viewState.emailState
                            viewStateEmailState = viewState.getEmailState();
                        }


                        if ((dirtyFlags & 0x1201L) != 0) {
                                if (viewStateEmailState != null) {
                                    // read viewState.emailState.showLoading
                                    viewStateEmailStateShowLoading = viewStateEmailState.getShowLoading();
                                }
                            if ((dirtyFlags & 0x1201L) != 0) {
                                if (viewStateEmailStateShowLoading) {
                                        dirtyFlags |= 0x1000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000L;
                                }
                            }


                            // read viewState.emailState.showLoading ? View.VISIBLE : View.INVISIBLE
                            viewStateEmailStateLoaderVisibilityViewVISIBLEViewINVISIBLE = ((viewStateEmailStateShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                                if (viewStateEmailState != null) {
                                    // read viewState.emailState.error
                                    viewStateEmailStateError = viewStateEmailState.getError();
                                }
                                if (viewStateEmailState != null) {
                                    // read viewState.emailState.emailLabel
                                    viewStateEmailStateEmailLabel = viewStateEmailState.getEmailLabel();
                                }
                                if (viewStateEmailState != null) {
                                    // read viewState.emailState.showInput
                                    viewStateEmailStateShowInput = viewStateEmailState.getShowInput();
                                }
                        }
                        if ((dirtyFlags & 0x1201L) != 0) {
                                if (viewStateEmailStateShowInput) {
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000L;
                                }
                        }


                        // read viewState.emailState.showInput ? View.VISIBLE : View.INVISIBLE
                        viewStateEmailStateShowInputViewVISIBLEViewINVISIBLE = ((viewStateEmailStateShowInput) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // Back button: 0x1081 combines the whole-state bit, showBackButton's bit 0x80 and
                // the all bit. A false value or a null state gives View.INVISIBLE, so the button
                // keeps its space in the layout.
                if ((dirtyFlags & 0x1081L) != 0) {

                                if (viewState != null) {
                            // read viewState.showBackButton
                            viewShowBackButton = viewState.getShowBackButton();
                        }
                        if ((dirtyFlags & 0x1081L) != 0) {
                                if (viewShowBackButton) {
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                }
                        }


                        // read viewState.showBackButton ? View.VISIBLE : View.INVISIBLE
                        viewShowBackButtonViewVISIBLEViewINVISIBLE = ((viewShowBackButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }



                // Forgot button: the same pattern, using showForgotButton's bit 0x800.
                if ((dirtyFlags & 0x1801L) != 0) {

                                if (viewState != null) {
                            // read viewState.showForgotButton
                            viewStateShowForgotButton = viewState.getShowForgotButton();
                        }
                        if ((dirtyFlags & 0x1801L) != 0) {
                                if (viewStateShowForgotButton) {
                                        dirtyFlags |= 0x400000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000L;
                                }
                        }


                        // read viewState.showForgotButton ? View.VISIBLE : View.INVISIBLE
                        viewStateShowForgotButtonViewVISIBLEViewINVISIBLE = ((viewStateShowForgotButton) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // Company section: 0x1101 adds companyState's bit 0x100. Error, showInput and
                // showLoading all come from the same nested object, so a null companyState makes
                // the input and the loader invisible and passes a null error.
                if ((dirtyFlags & 0x1101L) != 0) {
                        if (viewState != null) {
                            // read viewState.companyState
                            viewStateCompanyState = viewState.getCompanyState();
                        }


                        if ((dirtyFlags & 0x1101L) != 0) {
                                if (viewStateCompanyState != null) {
                                    // read viewState.companyState.error
                                    viewStateCompanyStateError = viewStateCompanyState.getError();
                                }
                                if (viewStateCompanyState != null) {
                                    // read viewState.companyState.showInput
                                    viewStateCompanyStateShowInput = viewStateCompanyState.getShowInput();
                                }
                                if (viewStateCompanyState != null) {
                                    // read viewState.companyState.showLoading
                                    viewStateCompanyStateShowLoading = viewStateCompanyState.getShowLoading();
                                }
                            if ((dirtyFlags & 0x1101L) != 0) {
                                if (viewStateCompanyStateShowInput) {
                                        dirtyFlags |= 0x10000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000L;
                                }
                            }
                            if ((dirtyFlags & 0x1101L) != 0) {
                                if (viewStateCompanyStateShowLoading) {
                                        dirtyFlags |= 0x4000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000L;
                                }
                            }


                            // read viewState.companyState.showLoading ? View.VISIBLE : View.INVISIBLE
                            viewStateCompanyStateLoaderVisibilityViewVISIBLEViewINVISIBLE = ((viewStateCompanyStateShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                        }

                        // read viewState.companyState.showInput ? View.VISIBLE : View.INVISIBLE
                        viewStateCompanyStateShowInputViewVISIBLEViewINVISIBLE = ((viewStateCompanyStateShowInput) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }

                // Password section: 0x1401 adds passwordState's bit 0x400, and the values are read
                // the same way as in the company and email sections.
                if ((dirtyFlags & 0x1401L) != 0) {
                        if (viewState != null) {
                            // read viewState.passwordState
                            viewStatePasswordState = viewState.getPasswordState();
                        }


                        if ((dirtyFlags & 0x1401L) != 0) {
                                if (viewStatePasswordState != null) {
                                    // read viewState.passwordState.showLoading
                                    viewStatePasswordStateShowLoading = viewStatePasswordState.getShowLoading();
                                }
                            if ((dirtyFlags & 0x1401L) != 0) {
                                if (viewStatePasswordStateShowLoading) {
                                        dirtyFlags |= 0x100000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000L;
                                }
                            }


                            // read viewState.passwordState.showLoading ? View.VISIBLE : View.INVISIBLE
                            viewStatePasswordStateLoaderVisibilityViewVISIBLEViewINVISIBLE = ((viewStatePasswordStateShowLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                                if (viewStatePasswordState != null) {
                                    // read viewState.passwordState.showInput
                                    viewStatePasswordStateShowInput = viewStatePasswordState.getShowInput();
                                }
                                if (viewStatePasswordState != null) {
                                    // read viewState.passwordState.error
                                    viewStatePasswordStateError = viewStatePasswordState.getError();
                                }
                        }
                        if ((dirtyFlags & 0x1401L) != 0) {
                                if (viewStatePasswordStateShowInput) {
                                        dirtyFlags |= 0x10000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000L;
                                }
                        }


                        // read viewState.passwordState.showInput ? View.VISIBLE : View.INVISIBLE
                        viewStatePasswordStateShowInputViewVISIBLEViewINVISIBLE = ((viewStatePasswordStateShowInput) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
        }

        // Write phase: each block runs when its own bit or the all bit 0x1000 is set. The masks
        // match the read masks above, so a value is written only after it was computed in this
        // same pass.
        if ((dirtyFlags & 0x1081L) != 0) {

            this.btnBack.setVisibility(viewShowBackButtonViewVISIBLEViewINVISIBLE);
        }
        // Listener bits are independent of the state, so replacing onBackPressed rewires btnBack
        // without touching any visibility.
        if ((dirtyFlags & 0x1002L) != 0) {

            this.btnBack.setOnClickListener(onBackPressed);
        }
        if ((dirtyFlags & 0x1008L) != 0) {

            this.btnForgot.setOnClickListener(onForgotPressed);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            this.btnForgot.setVisibility(viewStateShowForgotButtonViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1040L) != 0) {

            this.btnNext.setOnClickListener(onNextPressed);
        }
        // The company loader, the slot 2 container and the company error are written together
        // because they share the 0x1101 mask.
        if ((dirtyFlags & 0x1101L) != 0) {

            this.companyLoader.setVisibility(viewStateCompanyStateLoaderVisibilityViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(viewStateCompanyStateShowInputViewVISIBLEViewINVISIBLE);
            com.ixtetia.bindings.BindingExtensions.setErrorMessage(this.textInputCompany, viewStateCompanyStateError);
        }
        // The three after-text-changed callbacks go through the shared BindingExtensions adapter,
        // each only when its own setter bit (0x20, 0x10 or 0x4) is dirty.
        if ((dirtyFlags & 0x1020L) != 0) {

            com.ixtetia.bindings.BindingExtensions.setAfterTextChanged(this.editTextCompany, afterCompanyTextChanged);
        }
        if ((dirtyFlags & 0x1010L) != 0) {

            com.ixtetia.bindings.BindingExtensions.setAfterTextChanged(this.editTextEmail, afterEmailTextChanged);
        }
        if ((dirtyFlags & 0x1004L) != 0) {

            com.ixtetia.bindings.BindingExtensions.setAfterTextChanged(this.editTextPassword, afterPasswordTextChanged);
        }
        // Email section writes; TextViewBindingAdapter.setText leaves the label untouched when its
        // text is unchanged.
        if ((dirtyFlags & 0x1201L) != 0) {

            TextViewBindingAdapter.setText(this.emailLabel, viewStateEmailStateEmailLabel);
            this.emailLoader.setVisibility(viewStateEmailStateLoaderVisibilityViewVISIBLEViewINVISIBLE);
            this.mboundView6.setVisibility(viewStateEmailStateShowInputViewVISIBLEViewINVISIBLE);
            com.ixtetia.bindings.BindingExtensions.setErrorMessage(this.textInputEmail, viewStateEmailStateError);
        }
        // The password writes use the slot 11 container for showInput and passwordLoader for
        // showLoading.
        if ((dirtyFlags & 0x1401L) != 0) {

            this.mboundView11.setVisibility(viewStatePasswordStateShowInputViewVISIBLEViewINVISIBLE);
            this.passwordLoader.setVisibility(viewStatePasswordStateLoaderVisibilityViewVISIBLEViewINVISIBLE);
            com.ixtetia.bindings.BindingExtensions.setErrorMessage(this.textInputPassword, viewStatePasswordStateError);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): onBackPressed
        flag 2 (0x4L): afterPasswordTextChanged
        flag 3 (0x8L): onForgotPressed
        flag 4 (0x10L): afterEmailTextChanged
        flag 5 (0x20L): afterCompanyTextChanged
        flag 6 (0x40L): onNextPressed
        flag 7 (0x80L): showBackButton
        flag 8 (0x100L): companyState
        flag 9 (0x200L): emailState
        flag 10 (0x400L): passwordState
        flag 11 (0x800L): showForgotButton
        flag 12 (0x1000L): null
        flag 13 (0x2000L): viewState.showBackButton ? View.VISIBLE : View.INVISIBLE
        flag 14 (0x4000L): viewState.showBackButton ? View.VISIBLE : View.INVISIBLE
        flag 15 (0x8000L): viewState.passwordState.showInput ? View.VISIBLE : View.INVISIBLE
        flag 16 (0x10000L): viewState.passwordState.showInput ? View.VISIBLE : View.INVISIBLE
        flag 17 (0x20000L): viewState.emailState.showInput ? View.VISIBLE : View.INVISIBLE
        flag 18 (0x40000L): viewState.emailState.showInput ? View.VISIBLE : View.INVISIBLE
        flag 19 (0x80000L): viewState.passwordState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 20 (0x100000L): viewState.passwordState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): viewState.showForgotButton ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): viewState.showForgotButton ? View.VISIBLE : View.INVISIBLE
        flag 23 (0x800000L): viewState.emailState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 24 (0x1000000L): viewState.emailState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 25 (0x2000000L): viewState.companyState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 26 (0x4000000L): viewState.companyState.showLoading ? View.VISIBLE : View.INVISIBLE
        flag 27 (0x8000000L): viewState.companyState.showInput ? View.VISIBLE : View.INVISIBLE
        flag 28 (0x10000000L): viewState.companyState.showInput ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
