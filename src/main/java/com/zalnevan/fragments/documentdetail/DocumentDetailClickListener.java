/*
 * Forwards a click to one of two static DocumentDetailFragment handlers, passing the fragment and
 * the clicked view. The action chosen when the listener is built never changes.
 */
package com.zalnevan.fragments.documentdetail;

import android.view.View;

// Click listener for DocumentDetailFragment views; action selects the handler.
public final class DocumentDetailClickListener implements View.OnClickListener {
    public final int action;
    public final DocumentDetailFragment fragment;

    public DocumentDetailClickListener(DocumentDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DocumentDetailFragment fragment = this.fragment;
        // 0 selects onDocumentViewClicked; any other value, negatives included, selects
        // onDocumentActionClicked.
        switch (action) {
            case 0:
                DocumentDetailFragment.onDocumentViewClicked(fragment, view);
                return;
            default:
                DocumentDetailFragment.onDocumentActionClicked(fragment, view);
                return;
        }
    }
}
