/*
 * Runs one of five FileUtils uri lookups as the subscribe step of an RxJava Single. The lookup's
 * success value or error is forwarded to the emitter.
 */
package com.zalnevan.fragments.utils;

import android.content.Context;
import android.net.Uri;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/** Resolves the uri with the path resolver selected by {@code id}. */
public final class UriContextDispatcher implements SingleOnSubscribe {
    public final int id;
    public final Uri uri;
    public final Context context;

    public UriContextDispatcher(Context context, Uri uri, int id) {
        this.id = id;
        this.uri = uri;
        this.context = context;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Ids 0 through 3 select the four source-specific lookups, and any other id goes to
        // getFile. An unknown id therefore still runs a lookup rather than raising an error.
        switch (this.id) {
            case 0:
                FileUtils.Companion.getPathFromWhatsappUri(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 1:
                FileUtils.Companion.getPathFromDocumentUri(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 2:
                FileUtils.Companion.getFromOneDrive(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            case 3:
                FileUtils.Companion.getFromDownloads(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
            default:
                FileUtils.Companion.getFile(this.context, this.uri).subscribe(emitter::onSuccess, emitter::onError);
                return;
        }
    }

    /**
     * Fixes id at 1, so objects built with this constructor always take the getPathFromDocumentUri
     * branch.
     */
    public UriContextDispatcher(Context context, Uri uri) {
        this.id = 1;
        this.uri = uri;
        this.context = context;
    }
}
