package com.ixtetia.datacache;

import hd.Function1;

import vb.g_2;

/**
 * Same dispatch as SwitchFunction with three targets: 0 and 1 are explicit, and every other kind
 * reaches applyPostAttachmentsResult.
 */
public final class EventSwitchFunction implements g_2 {
    public final int kind;
    public final Function1 function;

    public EventSwitchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return EventServiceImpl$batchUploadEvents$2.mapBatchEventsResult(function1, value);
            case 1:
                return EventServiceImpl.applyEventImageUpload(function1, value);
            default:
                return EventServiceImpl.applyPostAttachmentsResult(function1, value);
        }
    }
}
