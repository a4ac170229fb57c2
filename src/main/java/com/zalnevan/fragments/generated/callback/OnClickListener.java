/*
 * Adapts a View click into a call on a Listener. It passes the integer source id fixed at
 * construction along with the clicked view, so one listener can tell several click sources apart.
 */
package com.zalnevan.fragments.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener{
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        this.mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }
}
