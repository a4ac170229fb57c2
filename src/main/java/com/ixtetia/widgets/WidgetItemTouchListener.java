package com.ixtetia.widgets;

import android.view.View;

import com.zalnevan.fragments.bankaccount.BankAccountItem;

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder;
import com.xwray.groupie.kotlinandroidextensions.Item;

/**
 * action picks the item type: 0 handles a widget item's drag handle, and any other value a bank
 * account item.
 */
public final class WidgetItemTouchListener implements android.view.View.OnTouchListener {
  // selects which item type handles the touch
  public final int action;
  public final GroupieViewHolder listener;
  public final Item target;

  public WidgetItemTouchListener(final Item target,
      final GroupieViewHolder listener, final int action) {
    this.action = action;
    this.target = target;
    this.listener = listener;
  }

  @Override
  public final boolean onTouch(final View view, final android.view.MotionEvent event) {
    final int action = this.action;
    final GroupieViewHolder listener = this.listener;
    final Item item = this.target;
    if (action != 0) {
      // The cast assumes target matches action. A mismatch throws ClassCastException.
      return BankAccountItem.handleDragTouch((BankAccountItem) item, listener, view, event);
    }
    return WidgetItem.onDragHandleTouch((WidgetItem) item, listener, view, event);
  }
}
