/*
 * One listener class serves three click targets, picked by kind: 0 goes to the item's
 * retryOnClick, 1 to its pauseOnClick, and any other value to the fragment's onActionAllClick.
 */
package com.zalnevan.fragments.attachments;

import android.view.View;
import android.widget.Button;

// Dispatches clicks on attachment item buttons and the fragment's action button, selected by kind.
public final class AttachmentsClickHandler implements View.OnClickListener {
  public AttachmentsClickHandler(int kind, Object receiver, Object argument) {
    super();
    this.kind = kind;
    this.receiver = receiver;
    this.argument = argument;
  }

  @Override
  public final void onClick(View view) {
    // receiver and argument are untyped, so a mismatch with kind surfaces only as a
    // ClassCastException on click; for example, kind 0 needs a Button and an AttachmentsItem.
    switch (this.kind) {
      case 0: AttachmentsItem.retryOnClick((Button) this.receiver,(AttachmentsItem) this.argument, view);
         break;
      case 1: AttachmentsItem.pauseOnClick((Button) this.receiver,(AttachmentsItem) this.argument, view);
         break;
      default: AttachmentsFragment.onActionAllClick((AttachmentsFragment) this.receiver,(AttachmentsViewModel.ViewState) this.argument, view);
         break;
    }
  }

  public final int kind;

  public final Object receiver;

  public final Object argument;
}
