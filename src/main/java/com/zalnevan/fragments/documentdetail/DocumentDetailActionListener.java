/*
 * Turns a click into a call on a static DocumentDetailFragment handler, with the fragment and the
 * clicked view as arguments. The action fixed at construction picks which handler runs.
 */
package com.zalnevan.fragments.documentdetail;

import android.view.View;

// Click listener for DocumentDetailFragment buttons; action selects the handler.
public final class DocumentDetailActionListener implements View.OnClickListener {
    public final int action;
    public final DocumentDetailFragment fragment;

    public DocumentDetailActionListener(DocumentDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DocumentDetailFragment fragment = this.fragment;
        // Action 0 goes to fabClicked; any other value, negatives included, goes to
        // onActionButtonClicked.
        switch (action) {
            case 0:
                DocumentDetailFragment.fabClicked(fragment, view);
                return;
            default:
                DocumentDetailFragment.onActionButtonClicked(fragment, view);
                return;
        }
    }
}
