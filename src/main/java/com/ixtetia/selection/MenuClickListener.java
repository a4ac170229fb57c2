/*
 * Adapts a popup menu item click into a call to SelectionHelper.onMenuItemClick with the stored
 * callback and item list, and returns its result as whether the click was handled.
 */
package com.ixtetia.selection;

import android.view.MenuItem;
import android.widget.PopupMenu;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final Function1 callback;
    public final List items;

    public MenuClickListener(List items, Function1 callback) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return SelectionHelper.onMenuItemClick(this.callback, this.items, menuItem);
    }
}
