package com.ixtetia.customfields;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.zalnevan.fragments.dashboardIndividualVariance.DashboardIndividualVarianceFilterFragment;

/**
 * The returned boolean tells PopupMenu whether the click was consumed. A kind of 0 expects an
 * OnAction target, and any other kind the variance filter fragment.
 */
public final class MenuItemClickDispatcher implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Object target;

    public MenuItemClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                return CustomFieldsHelper.dropDownItemSelected((CustomFieldsHelper.OnAction) target, menuItem);
            default:
                return DashboardIndividualVarianceFilterFragment.onRangeItemSelectedHandler((DashboardIndividualVarianceFilterFragment) target, menuItem);
        }
    }
}
