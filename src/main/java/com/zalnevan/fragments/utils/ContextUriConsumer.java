/*
 * Wraps one of four FileUtils path lookups as the subscribe step of an RxJava Single. The id
 * chooses the lookup, and subscribe() relays that lookup's success value or error to the emitter.
 */
package com.zalnevan.fragments.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Resolves the uri with the path resolver selected by {@code id}. */
public final class ContextUriConsumer implements SingleOnSubscribe {
    public final int id;
    public final Context context;
    public final Uri uri;

    public ContextUriConsumer(Uri uri, Context context, int id) {
        this.id = id;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Id 0 maps to getPath, 1 to the media-documents lookup and 2 to the other documents
        // lookup. Any other id, such as 3 or -1, falls through to the input-stream lookup, so an
        // unknown id never fails here.
        switch (this.id) {
            case 0:
                FileUtils.Companion.getPath(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 1:
                FileUtils.Companion.getFromMediaDocuments(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 2:
                FileUtils.Companion.getFromGoogleDocuments(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            default:
                FileUtils.Companion.getPathFromInputStreamUri(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
        }
    }

    /**
     * Takes context and uri in swapped order but stores the same three fields, so both
     * constructors build identical objects.
     */
    public ContextUriConsumer(Context context, Uri uri, int id) {
        this.id = id;
        this.context = context;
        this.uri = uri;
    }
}
