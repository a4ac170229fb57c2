package com.ixtetia.navigationdrawer.implementation;

import android.widget.CompoundButton;

public final class NavigationDrawerCheckListener implements CompoundButton.OnCheckedChangeListener {

    /** The header that receives the checked-change events. */
    public final NavigationDrawerHeader header;

    public NavigationDrawerCheckListener(
            NavigationDrawerHeader header,
            int kind) {

        this.header = header;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Every value, listed or not, calls dispatchSwitchChecked with the same arguments. The
        // header must therefore tell switches apart by the button it receives, not by kind.
        switch(kind) {
            case 0: header.dispatchSwitchChecked(button, checked); return;
            case 1: header.dispatchSwitchChecked(button, checked); return;
            default: header.dispatchSwitchChecked(button, checked); return;
        }
    }

    /** Identifies which switch this listener was created for. */
    public final int kind;
}
