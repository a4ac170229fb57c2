/*
 * Forwards a click on a DocumentDetailItem view to one of the item's two static dispatch methods,
 * passing the item and the clicked view.
 */
package com.zalnevan.fragments.documentdetail;

import android.view.View;

// Click listener for DocumentDetailItem views; action selects the handler.
public final class DocumentDetailItemClickListener implements View.OnClickListener {
    public final int action;
    public final DocumentDetailItem item;

    public DocumentDetailItemClickListener(DocumentDetailItem item, int action) {
        this.action = action;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DocumentDetailItem item = this.item;
        // 0 dispatches as an icon click; any other value, negatives included, dispatches as an
        // item click.
        switch (action) {
            case 0:
                DocumentDetailItem.dispatchIconClick(item, view);
                return;
            default:
                DocumentDetailItem.dispatchItemClick(item, view);
                return;
        }
    }
}
