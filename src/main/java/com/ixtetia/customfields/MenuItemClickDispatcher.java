/*
 * Handles a popup menu choice according to kind. Kind 0 reports the chosen item's title to a
 * CustomFieldsHelper.OnAction and calls afterAction. Any other kind defers to the dashboard filter
 * fragment's range handler and returns its result.
 */
package com.ixtetia.customfields;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterFragment;

public final class MenuItemClickDispatcher implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        switch (kind) {
            case 0:
                // Item id 0 is the "-Not Specified-" entry, reported as no selection
                ((CustomFieldsHelper.OnAction) target).onDropDownSelected(menuItem.getItemId() == 0 ? null : menuItem.getTitle().toString());
                ((CustomFieldsHelper.OnAction) target).afterAction();
                // Returning true marks the click as consumed, so it is not passed on further.
                return true;
            default:
                return DashboardIndividualVarianceFilterFragment.onRangeItemSelectedHandler((DashboardIndividualVarianceFilterFragment) target, menuItem);
        }
    }
}
