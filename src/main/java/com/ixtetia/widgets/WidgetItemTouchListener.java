package com.ixtetia.widgets;

import android.view.View;

import com.zalnevan.fragments.bankaccount.BankAccountItem;

import gb.a_2;
import gb.b_2;

/**
 * action picks the item type: 0 handles a widget item's drag handle, and any other value a bank
 * account item.
 */
public final class WidgetItemTouchListener implements android.view.View.OnTouchListener {
  // selects which item type handles the touch
  public final int action;
  public final b_2 listener;
  public final a_2 target;

  public WidgetItemTouchListener(final a_2 target,
      final b_2 listener, final int action) {
    this.action = action;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final boolean onTouch(final View view, final android.view.MotionEvent event) {
    final int action = this.action;
    final b_2 listener = this.listener;
    final a_2 item = this.target;
    if (action != 0) {
      // The cast assumes target matches action. A mismatch throws ClassCastException.
      return BankAccountItem.handleDragTouch((BankAccountItem) item, listener, view, event);
    }
    return WidgetItem.onDragHandleTouch((WidgetItem) item, listener, view, event);
  }
}
