package com.ixtetia.navigationdrawer.implementation;

import android.widget.CompoundButton;

public final class NavigationDrawerCheckListener implements CompoundButton.OnCheckedChangeListener {

    /** The header that receives the checked-change events. */
    public final NavigationDrawerHeader class_;

    public NavigationDrawerCheckListener(
            NavigationDrawerHeader class_,
            int addedParams) {

        this.class_ = class_;
        this.addedParams = addedParams;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every value, listed or not, calls dispatchSwitchChecked with the same arguments. The
        // header must therefore tell switches apart by the button it receives, not by addedParams.
        switch(addedParams) {
            case 0: class_.dispatchSwitchChecked(button, checked); return;
            case 1: class_.dispatchSwitchChecked(button, checked); return;
            default: class_.dispatchSwitchChecked(button, checked); return;
        }
    }

    /** Identifies which switch this listener was created for. */
    public final int addedParams;
}
