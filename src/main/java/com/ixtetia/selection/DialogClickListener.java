/*
 * Forwards a view click to one of four static handlers, chosen by the kind fixed at construction.
 * Kinds 0, 1 and 2 go to IdentityMultiSelectFragment's select-all, back and search handlers, and
 * any other value goes to IdentitySelectFragment's close handler. The stored fragment is cast to
 * the class the chosen handler needs, so a fragment that does not match its kind throws
 * ClassCastException.
 */
package com.ixtetia.selection;

import android.view.View;

import com.ixtetia.base.classes.BaseDialogFragment;

// One listener class serves several dialog click handlers, picked by kind.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialogFragment fragment;

    public DialogClickListener(BaseDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IdentityMultiSelectFragment.onSelectAllClicked((IdentityMultiSelectFragment) fragment, view);
                return;
            case 1:
                IdentityMultiSelectFragment.onBackClicked((IdentityMultiSelectFragment) fragment, view);
                return;
            case 2:
                IdentityMultiSelectFragment.onSearchClicked((IdentityMultiSelectFragment) fragment, view);
                return;
            default:
                IdentitySelectFragment.onCloseClicked((IdentitySelectFragment) fragment, view);
                return;
        }
    }
}
