/*
 * Routes touch events on a row to one of two drag handlers chosen by the action code, passing the
 * view holder, view and event through.
 */
package com.ixtetia.widgets;

import android.view.View;

import com.zalnevan.fragments.bankaccount.BankAccountItem;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

public final class WidgetItemTouchListener implements android.view.View.OnTouchListener {
  // selects which item type handles the touch
  public final int action;
  public final GroupieViewHolder viewHolder;
  public final Item target;

  public WidgetItemTouchListener(final Item target,
      final GroupieViewHolder viewHolder, final int action) {
    this.action = action;
    this.target = target;
    this.viewHolder = viewHolder;
  }

  @Override
  public final boolean onTouch(final View view, final android.view.MotionEvent event) {
    final int action = this.action;
    final GroupieViewHolder viewHolder = this.viewHolder;
    final Item item = this.target;
    // Action 0 sends the event to WidgetItem.onDragHandleTouch, and any other value sends it to
    // BankAccountItem.handleDragTouch. The target is cast to that type, so a mismatch throws
    // ClassCastException. The returned boolean tells Android whether the touch was consumed.
    if (action != 0) {
      return BankAccountItem.handleDragTouch((BankAccountItem) item, viewHolder, view, event);
    }
    return WidgetItem.onDragHandleTouch((WidgetItem) item, viewHolder, view, event);
  }
}
