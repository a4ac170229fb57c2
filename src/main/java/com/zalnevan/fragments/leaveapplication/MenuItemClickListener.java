/*
 * Dispatches a popup menu item click to a static handler on LeaveApplicationFragment or
 * DocumentDetailFragment. It returns that handler's boolean, which PopupMenu treats as whether the
 * click was consumed.
 */
package com.zalnevan.fragments.leaveapplication;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.ixtetia.base.classes.BaseFragment;
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment;

import java.util.List;

// Shared by the leave application and document detail popup menus; kind selects the handler.
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    /**
     * Typed as Object because its meaning depends on kind. It is a LeaveApplicationItem for kinds
     * 0 and 1, and a List for any other kind.
     */
    public final Object payload;
    public final BaseFragment fragment;

    public MenuItemClickListener(Object payload, BaseFragment fragment, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (this.kind) {
            case 0:
                // Payload and fragment are cast only here, so a value of the wrong type for the
                // kind throws ClassCastException on click.
                return LeaveApplicationFragment.onLeaveTypeMenuClick((LeaveApplicationItem) this.payload, (LeaveApplicationFragment) this.fragment, menuItem);
            case 1:
                return LeaveApplicationFragment.onLeaveReasonMenuClick((LeaveApplicationItem) this.payload, (LeaveApplicationFragment) this.fragment, menuItem);
            default:
                return DocumentDetailFragment.onDocumentMenuItemClick((List) this.payload, (DocumentDetailFragment) this.fragment, menuItem);
        }
    }
}
