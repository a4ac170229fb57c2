package com.ixtetia.navigationdrawer.implementation;

import android.view.View;

public final class NavigationDrawerClickListener implements View.OnClickListener {

    /** The header that receives the click events. */
    public final NavigationDrawerHeader class_;

    public NavigationDrawerClickListener(
            NavigationDrawerHeader class_,
            int addedParams) {

        this.class_ = class_;
        this.addedParams = addedParams;
    }

    @Override
    public final void onClick(View view) {
        // Every value calls toggleSwitch with the same arguments, so the header has to tell the
        // clicked view apart by the view it receives.
        switch(addedParams) {
            case 0: class_.toggleSwitch(view); return;
            case 1: class_.toggleSwitch(view); return;
            default: class_.toggleSwitch(view); return;
        }
    }

    /** Identifies which view this listener was created for. */
    public final int addedParams;
}
