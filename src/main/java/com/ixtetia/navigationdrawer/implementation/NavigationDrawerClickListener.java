package com.ixtetia.navigationdrawer.implementation;

import android.view.View;

public final class NavigationDrawerClickListener implements View.OnClickListener {

    /** The header that receives the click events. */
    public final NavigationDrawerHeader header;

    public NavigationDrawerClickListener(
            NavigationDrawerHeader header,
            int kind) {

        this.header = header;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every value calls toggleSwitch with the same arguments, so the header has to tell the
        // clicked view apart by the view it receives.
        switch(kind) {
            case 0: header.toggleSwitch(view); return;
            case 1: header.toggleSwitch(view); return;
            default: header.toggleSwitch(view); return;
        }
    }

    /** Identifies which view this listener was created for. */
    public final int kind;
}
