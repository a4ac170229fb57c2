/*
 * Binds the bank account detail layout to three LiveData inputs and a view model. The icon drives
 * the shimmer logo through setBranchLogo, showFooter switches the footer between VISIBLE and GONE,
 * and the title sets the title text. Three click listeners send the close, confirm and cancel
 * buttons to the view model. Each setter stores its value, sets a dirty bit and requests a rebind,
 * and a LiveData change arrives through onFieldChange to set the same bit. executeBindings takes a
 * snapshot of the bits, clears them, reads only the LiveData whose bit or the full-refresh bit
 * 0x10 is set, and then applies only those updates.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.bankaccountdetail.BankAccountDetailViewModel;
import com.ixtetia.bindings.BindingExtensions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.zalnevan.fragments.BR;
import com.zalnevan.fragments.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.Pair;

public class FragmentBankAccountDetailBindingImpl extends FragmentBankAccountDetailBinding implements com.zalnevan.fragments.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 13 hold views that are reached by id only and carry no expressions or
        // listeners.
        sViewsWithIds = new SparseIntArray();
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
    private final ImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentBankAccountDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots. Slots 0 to 6 are tagged views: container 0, close button 1,
        // shimmer 2, title 3, footer 4, confirm 5 and cancel 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBankAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observer slots follow the order icon 0, showFooter 1 and title 2. The view model
        // is not LiveData, so it gets no slot.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[7]
            , (Barrier) bindings[11]
            , (Button) bindings[6]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (View) bindings[13]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[12]
            , (ShimmerFrameLayout) bindings[2]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        this.btnCancel.setTag(null);
        this.btnConfirm.setTag(null);
        this.container.setTag(null);
        this.footer.setTag(null);
        this.mboundView1 = (ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.shimmerLayout.setTag(null);
        this.textTitle.setTag(null);
        // Marks the root view as owned by this binding after the tags of the individual views have
        // been cleared.
        setRootTag(root);
        // listeners
        mCallback13 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 2);
        mCallback14 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 3);
        mCallback12 = new com.zalnevan.fragments.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set, but every mask in executeBindings includes it (0x11, 0x12,
                // 0x14), so a full refresh re-reads all LiveData and also attaches the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id it does not recognize, so the caller can tell that nothing was
        // stored.
        if (BR.icon == variableId) {
            setIcon((LiveData<Pair<String, Integer>>) variable);
        }
        else if (BR.showFooter == variableId) {
            setShowFooter((LiveData<Boolean>) variable);
        }
        else if (BR.title == variableId) {
            setTitle((LiveData<String>) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((BankAccountDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIcon(@Nullable LiveData<Pair<String, Integer>> Icon) {
        // Registration comes first: it stops observing the previous LiveData in slot 0 and starts
        // observing the new one, so its changes reach onFieldChange case 0.
        updateLiveDataRegistration(0, Icon);
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setShowFooter(@Nullable LiveData<Boolean> ShowFooter) {
        updateLiveDataRegistration(1, ShowFooter);
        this.mShowFooter = ShowFooter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showFooter);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable LiveData<String> Title) {
        updateLiveDataRegistration(2, Title);
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable BankAccountDetailViewModel Viewmodel) {
        // Bit 0x8 appears in none of the masks in executeBindings, so a new view model changes no
        // view. It only takes effect when a click handler reads mViewmodel.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId matches the slot number given to updateLiveDataRegistration, and any
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIcon((LiveData<Pair<String, Integer>>) object, fieldId);
            case 1 :
                return onChangeShowFooter((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIcon(LiveData<Pair<String, Integer>> Icon, int fieldId) {
        // Only a whole-value change sets the bit and returns true. Any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowFooter(LiveData<Boolean> ShowFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets new bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<Pair<String, Integer>> Icon = mIcon;
        java.lang.Boolean viewmodelShowFooterGetValue = null;
        androidx.lifecycle.LiveData<Boolean> ShowFooter = mShowFooter;
        androidx.lifecycle.LiveData<String> Title = mTitle;
        java.lang.String titleGetValue = null;
        Pair<String, Integer> iconGetValue = null;

        // Runs when the icon changed (0x1) or on a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                // If the icon LiveData is null, iconGetValue stays null.
                if (Icon != null) {
                    // read icon.getValue()
                    iconGetValue = Icon.getValue();
                }
        }
        int viewmodelShowFooterViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x12L) != 0) {



                if (ShowFooter != null) {
                    // read showFooter.getValue()
                    viewmodelShowFooterGetValue = ShowFooter.getValue();
                }
            // safeUnbox turns a null Boolean into false. For example, a null showFooter or a null
            // value gives false, which gives GONE.
            boolean viewmodelShowFooterGetValueBoolean = ViewDataBinding.safeUnbox(viewmodelShowFooterGetValue);
            // Records the chosen branch in the local copy of the bits: 0x40 for true and 0x20 for
            // false.
            if((dirtyFlags & 0x12L) != 0) {
                if(viewmodelShowFooterGetValueBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read showFooter.getValue() ? View.VISIBLE : View.GONE
                viewmodelShowFooterViewVISIBLEViewGONE = ((viewmodelShowFooterGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (Title != null) {
                    // read title.getValue()
                    titleGetValue = Title.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only when 0x10 is set. The constructor's invalidateAll sets
            // that bit, so the first pass always attaches them.
            this.btnCancel.setOnClickListener(mCallback14);
            this.btnConfirm.setOnClickListener(mCallback13);
            this.mboundView1.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.footer.setVisibility(viewmodelShowFooterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The value reaches the logo as null when the icon LiveData or its value is null.
            BindingExtensions.setBranchLogo(this.shimmerLayout, iconGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // titleGetValue is null when the title LiveData or its value is null.
            TextViewBindingAdapter.setText(this.textTitle, titleGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read once per click. When it is null, the click does nothing.
        BankAccountDetailViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source 2 is the confirm button, which calls onConfirm.
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.onConfirm();
                }
                break;
            }
            // Source 3 is the cancel button. It calls onCancel, the same handler as the close
            // button in case 1.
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
