/*
 * Binds the question item layout, which declares no variables, so executeBindings only clears the
 * dirty flags. It finds the root CardView and the five id-carrying views once through mapBindings
 * and hands them to the base class.
 */
package com.zalnevan.fragments.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnevan.fragments.R;

public class ItemAnnouncementQuestionItemBindingImpl extends ItemAnnouncementQuestionItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // This table fixes each view's slot, so changing a slot here means changing the matching
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.text_question_header, 2);
        sViewsWithIds.put(R.id.text_question, 3);
        sViewsWithIds.put(R.id.text_responses_header, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    private final CardView mboundView0;
    // runtime flags
    private long mDirtyFlags = -1L;

    public ItemAnnouncementQuestionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five mapped views at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemAnnouncementQuestionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in base-class parameter order, not slot order. For example,
        // recycler_view sits in slot 5 but is the second view argument, and text_question_header
        // from slot 2 is the fourth.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the pending first pass.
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
            // Any id is accepted with true, though no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // There is nothing to push to the views; this only ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
