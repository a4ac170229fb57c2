/*
 * Binds the documents screen layout by mapping its id'd views and one included empty-state layout
 * into the slots that mapBindings fills, then casting those slots into the base class fields.
 * Dirty state is a single long of bit flags guarded by synchronizing on this. Bit 0x1 marks a
 * whole-object change reported by the included binding, and bit 0x2 marks a full invalidation. The
 * layout has no variables, so executeBindings only clears the flags and forwards the pass to the
 * included binding.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtetia.resources.R;
import com.ixtetia.resources.databinding.TemplateEmptyStateBinding;
import com.zalnevan.fragments.BR;

public class FragmentDocumentsBindingImpl extends FragmentDocumentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: root linear layout (0), frame (1), included empty state (2), and the three
        // id'd views (3 to 5).
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Slot 1 is the container whose child comes from template_empty_state; that included
        // layout's binding is placed in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"template_empty_state"},
            new int[] {2},
            new int[] {R.layout.template_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalnevan.fragments.R.id.search_view, 3);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.recycler_view_documents, 4);
        sViewsWithIds.put(com.zalnevan.fragments.R.id.btn_add, 5);
    }
    // views
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;

    public FragmentDocumentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentDocumentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the included empty-state binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (TemplateEmptyStateBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (SearchView) bindings[3]
            );
        // Registers the included binding as a child so its changes and rebinds are tied to this
        // binding.
        setContainedBinding(this.emptyStateDocuments);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag left on the view from layout mapping now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass runs after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces any pending bits with only the
                // invalidate-all bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both rebind together.
        emptyStateDocuments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work inside the included binding also counts as pending here.
        if (emptyStateDocuments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyStateDocuments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyStateDocuments((TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyStateDocuments(TemplateEmptyStateBinding EmptyStateDocuments, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Any other field id returns false and
        // leaves the flags untouched.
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
        synchronized(this) {
            // There are no variables to apply, so the flags are cleared without being tested.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings within the same pass.
        executeBindingsOn(emptyStateDocuments);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyStateDocuments
        flag 1 (0x2L): null
    flag mapping end*/
}
