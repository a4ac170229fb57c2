/*
 * Binds the empty-state template layout, a LinearLayout root holding one image view and one text
 * view, and it has no bindable variables. The public constructor has mapBindings collect three
 * views. The private constructor passes the image and text to the superclass and tags the root.
 * invalidateAll then marks the binding dirty and requests a rebind. executeBindings only clears
 * the dirty flag, so hasPendingBindings reports true until that call has run.
 */
package com.ixtetia.resources.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixtetia.resources.R;

public class TemplateEmptyStateBindingImpl extends TemplateEmptyStateBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers are the indices the private constructor casts from the bindings array:
        // 1 is the image, 2 is the text, and slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_state_image, 1);
        sViewsWithIds.put(R.id.empty_state_text, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public TemplateEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the size of the bindings array: the root plus the two views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TemplateEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    public boolean setVariable(int variableId, Object variable)  {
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
