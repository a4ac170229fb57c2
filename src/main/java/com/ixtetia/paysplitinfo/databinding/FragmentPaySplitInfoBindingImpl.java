/*
 * Connects the pay-split info layout to its two variables through a bit set of dirty flags. Each
 * setter stores its value, marks its bit under the instance lock and asks for a rebind.
 * executeBindings later takes the bits, clears them and updates only the views that the set bits
 * cover. A click on the image button reaches this object through a numbered OnClickListener and is
 * passed on to the action listener's onDismiss when a listener is set.
 */
package com.ixtetia.paysplitinfo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtetia.paysplitinfo.BR;
import com.ixtetia.paysplitinfo.R;

public class FragmentPaySplitInfoBindingImpl extends FragmentPaySplitInfoBinding implements com.ixtetia.paysplitinfo.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: app_bar to 3, title to 4,
        // image to 5; the constructor reads slots 0, 1 and 2 as the root ScrollView, the
        // ImageButton and the message.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.image, 5);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPaySplitInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the size of the view array, matching slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPaySplitInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means neither variable is observed for its own changes, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.message.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixtetia.paysplitinfo.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so that the first executeBindings sets both the click listener
        // and the message text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs in bit 0x4, the one-time setup flag; since executeBindings'
            // text mask 0x6 also contains 0x4, a full invalidation runs both view updates.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose value has not yet
            // reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than actionListener and text gives false, telling the caller this layout
        // has no such variable.
        if (BR.actionListener == variableId) {
            setActionListener((com.ixtetia.paysplitinfo.PaySplitInfoFragment.ActionListener) variable);
        }
        else if (BR.text == variableId) {
            setText((android.text.Spanned) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionListener(@Nullable com.ixtetia.paysplitinfo.PaySplitInfoFragment.ActionListener ActionListener) {
        this.mActionListener = ActionListener;
        synchronized(this) {
            // No mask in executeBindings tests 0x1 on its own, because the click callback reads
            // mActionListener at click time; a new listener takes effect without touching any
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.actionListener);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable android.text.Spanned Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next executeBindings pushes this text into
            // message.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset share the setters' lock, so a setter that runs after this point
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.Spanned text = mText;

        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Example: setText alone leaves 0x2, and 0x2 & 0x6 is nonzero; the first pass has 0x4,
        // also inside the mask; a listener-only change leaves 0x1, giving 0, so the text is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, text);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // actionListener
        com.ixtetia.paysplitinfo.PaySplitInfoFragment.ActionListener actionListener = mActionListener;
        // actionListener != null
        boolean actionListenerJavaLangObjectNull = false;



        actionListenerJavaLangObjectNull = (actionListener) != (null);
        // With no listener set, a click does nothing.
        if (actionListenerJavaLangObjectNull) {


            actionListener.onDismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionListener
        flag 1 (0x2L): text
        flag 2 (0x4L): null
    flag mapping end*/
}
