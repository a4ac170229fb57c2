package com.ixtetia.datacache;

import hd.Function1;

import vb.g_2;

/**
 * Kind selects one of six mappers. Function and the incoming value are passed through, and the
 * mapper's result is returned.
 */
public final class SwitchFunction implements g_2 {
    public final int kind;
    public final Function1 function;

    public SwitchFunction(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object value) {
        int i = this.kind;
        Function1 function1 = this.function;
        switch (i) {
            case 0:
                return EventServiceImpl$batchUploadEvents$2.mapUploadedImagesResult(function1, value);
            case 1:
                return EventServiceImpl$batchUploadEvents$2.mapDeleteBatchResult(function1, value);
            case 2:
                return DataManager.invokePermissionsMapper(function1, value);
            case 3:
                return EventServiceImpl.applyBatchUploadResult(function1, value);
            case 4:
                return EventServiceImpl.applyEventImageUploadRetry(function1, value);
            // Every kind outside 0 to 4 lands here, so an unexpected kind becomes
            // acceptAttemptSync with no error.
            default:
                return SyncServiceImpl.acceptAttemptSync(function1, value);
        }
    }
}
