/*
 * Routes clicks from one View.OnClickListener to three handlers, chosen by id. Id 0 goes to
 * WorkScheduleFragment's work-order item handler, 1 to LeaveApplicationFragment's attachment
 * removal, and any other id to its partial-days save handler. The stored objects have different
 * types in each case and are cast only in onClick.
 */
package com.ixtetia.workschedule.views;

import android.app.Dialog;
import android.view.View;

import com.ixtetia.models.Attachment;
import com.ixtetia.workschedule.components.WorkScheduleDetailItem;
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel;
import com.zalnevan.fragments.leaveapplication.LeaveApplicationAttachmentItem;
import com.zalnevan.fragments.leaveapplication.LeaveApplicationFragment;

import java.util.List;

// Shared click listener; id selects which handler receives the captured arguments.
public final class MixedClickListener implements View.OnClickListener {
  public final int id;

  /**
   * Holds a WorkScheduleFragment, a LeaveApplicationFragment or a Dialog, depending on id.
   */
  public final View.OnCreateContextMenuListener type;

  public final Object target;

  public final Object index;

  public MixedClickListener(View.OnCreateContextMenuListener type, Object target, Object index, int id) {
    this.id = id;
    this.type = type;
    this.target = target;
    this.index = index;
  }

  public final void onClick(View view) {
    int id = this.id;
    Object index = this.index;
    Object target = this.target;
    View.OnCreateContextMenuListener type = this.type;
    // If the stored objects don't fit the id, the error shows only here, as a ClassCastException
    // when the view is clicked.
    switch (id) {
      case 0:
        WorkScheduleFragment.handleWorkOrdersItemClick((WorkScheduleFragment) type,
            (WorkScheduleViewModel.ViewState) target, (WorkScheduleDetailItem) index, view);
        return;
      case 1:
        LeaveApplicationFragment.onRemoveAttachmentClick((LeaveApplicationFragment) type,
            (Attachment) target, (LeaveApplicationAttachmentItem) index, view);
        return;
      default:
        LeaveApplicationFragment.onPartialDaysSaved((Dialog) type, (LeaveApplicationFragment) target,
            (List) index, view);
        return;
    }
  }
}
