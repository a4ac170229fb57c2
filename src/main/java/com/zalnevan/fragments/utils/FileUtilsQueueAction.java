package com.zalnevan.fragments.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class FileUtilsQueueAction implements SingleOnSubscribe {
    public final String fileName;
    public final Context context;
    public final Uri uri;
    public final String mimeType;
    public final String[] columns;

    /**
     * The parameter order differs from the order passed on in subscribe(), so match values by name when
     * editing either one.
     */
    public FileUtilsQueueAction(Context context, Uri uri, String fileName, String[] columns, String mimeType) {
        this.fileName = fileName;
        this.context = context;
        this.uri = uri;
        this.mimeType = mimeType;
        this.columns = columns;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The columns array is passed on as held, not copied, so later changes to it by the caller
        // are seen here.
        FileUtils.Companion.getDataColumn(this.context, this.uri, this.fileName, this.columns, this.mimeType).subscribe(emitter::onSuccess, emitter::onError);
    }
}
