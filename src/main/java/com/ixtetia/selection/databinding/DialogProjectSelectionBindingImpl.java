/*
 * Binds the project selection dialog by mapping the inflated view tree into slots, handing six of
 * them to the parent's fields and keeping the included empty-state binding in step with its own. A
 * single long of dirty bits records pending work. invalidateAll and whole-object changes from the
 * included binding set bits, and hasPendingBindings reads them. executeBindings clears the bits
 * and runs the included binding's pending work. The layout declares no variables, so no view
 * property is written here.
 */
package com.ixtetia.selection.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixtetia.selection.BR;
import com.ixtetia.selection.R;

public class DialogProjectSelectionBindingImpl extends DialogProjectSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in all: slots 0 and 1 are the two container views, slot 2 is the included
        // layout, and slots 3 to 7 are the views with ids. The include sits inside slot 1, and its
        // binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"template_empty_state"},
            new int[] {2},
            new int[] {com.ixtetia.resources.R.layout.template_empty_state});
        // Each id is paired with the slot mapBindings fills with that view; the constructor reads
        // the same slot numbers back.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_negative, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.dialog_title, 5);
        sViewsWithIds.put(R.id.search_view, 6);
        sViewsWithIds.put(R.id.rv_project_search, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public DialogProjectSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the eight-slot array used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogProjectSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves observed field 0 for the included binding; arguments follow the parent's
        // parameter order, not slot order, so btnBack comes from slot 4 and btnNegative from slot
        // 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.ixtetia.resources.databinding.TemplateEmptyStateBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding as observed field 0, so its changes arrive through
        // onFieldChange.
        setContainedBinding(this.projectSelectionEmptyState);
        setRootTag(root);
        // Must run after every field is set, because invalidateAll calls into
        // projectSelectionEmptyState.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which has no variable behind it, so the next pass is forced;
                // assigning rather than ORing drops any pending flag 0.
                mDirtyFlags = 0x2L;
        }
        projectSelectionEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (projectSelectionEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes the same lifecycle.
        projectSelectionEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included binding registered in the constructor; any other id is not
        // tracked and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeProjectSelectionEmptyState((com.ixtetia.resources.databinding.TemplateEmptyStateBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProjectSelectionEmptyState(com.ixtetia.resources.databinding.TemplateEmptyStateBinding ProjectSelectionEmptyState, int fieldId) {
        // Only a whole-binding change (BR._all) is taken: it ORs in flag 0, so 0x2 becomes 0x3,
        // and returns true; any other fieldId leaves the flags alone.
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
            // Flags are cleared under the lock before the included binding runs, so a change
            // reported during that run sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(projectSelectionEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): projectSelectionEmptyState
        flag 1 (0x2L): null
    flag mapping end*/
}
