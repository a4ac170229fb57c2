package com.ixtetia.datacache;

import hd.Function1;

import vb.e_2;

/**
 * One class serves several callbacks. Kind picks the target, and function is forwarded along with
 * the value.
 */
public final class SwitchConsumer implements e_2 {
    public final int kind;
    public final Function1 function;

    public SwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                DataManager.notifyPendingAcknowledgementRefreshed(function1, value);
                return;
            case 1:
                DataManager.notifyLicensingRefreshed(function1, value);
                return;
            case 2:
                DataManager.notifyFeatureFlagsRefreshed(function1, value);
                return;
            // Any kind other than 0, 1 or 2, negatives included, reaches acceptSyncing.
            default:
                SyncServiceImpl.acceptSyncing(function1, value);
                return;
        }
    }
}
