package com.zalnevan.fragments.utils;

import hd.Function1;

/** Maps each value through the function target selected by {@code index}. */
public final class ResultMapper implements vb.g_2 {
    public final int index;
    public final Function1 callback;

    public ResultMapper(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // vb.g_2
    public final Object apply(Object obj) {
        switch (this.index) {
            case 0:
                return DownloadService$getDownloads$1.flatMapDownloads(this.callback, obj);
            case 1:
                return AnnouncementHandler.mapNetworkState(this.callback, obj);
            // Index 2 and every other value outside 0 and 1 map through here. The result is
            // whatever the chosen target returns.
            default:
                return DownloadService.mapToDownloads(this.callback, obj);
        }
    }
}
