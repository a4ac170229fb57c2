/*
 * Forwards a click to one of IdentityMultiSelectFragment's static handlers by kind: 0 goes to
 * onDeselectAllClicked, 1 to onDoneClicked, and any other value to onCancelClicked. The field
 * already has the fragment's own type, so no cast is needed and no ClassCastException can arise
 * here.
 */
package com.ixtetia.selection;

import android.view.View;

// One listener class serves several click handlers of the fragment, picked by kind.
public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final IdentityMultiSelectFragment fragment;

    public FragmentClickListener(IdentityMultiSelectFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IdentityMultiSelectFragment.onDeselectAllClicked(fragment, view);
                return;
            case 1:
                IdentityMultiSelectFragment.onDoneClicked(fragment, view);
                return;
            default:
                IdentityMultiSelectFragment.onCancelClicked(fragment, view);
                return;
        }
    }
}
