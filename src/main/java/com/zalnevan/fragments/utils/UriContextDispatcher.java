package com.zalnevan.fragments.utils;

import android.content.Context;
import android.net.Uri;

import fc.a_2;

import rb.p_2;

/** Resolves the uri with the path resolver selected by {@code id}. */
public final class UriContextDispatcher implements p_2 {
    public final int id;
    public final Uri uri;
    public final Context context;

    public UriContextDispatcher(Context context, Uri uri, int id) {
        this.id = id;
        this.uri = uri;
        this.context = context;
    }

    @Override // rb.p_2
    public final void a(a_2.a_3 emitter) {
        // The emitter passes straight to the chosen resolver, and nothing is emitted here.
        switch (this.id) {
            case 0:
                FileUtils.Companion.resolveWhatsappPath(this.context, this.uri, emitter);
                return;
            case 1:
                FileUtils.Companion.resolveDocumentPath(this.context, this.uri, emitter);
                return;
            case 2:
                FileUtils.Companion.resolveOneDrivePath(this.context, this.uri, emitter);
                return;
            case 3:
                FileUtils.Companion.resolveDownloadsPath(this.context, this.uri, emitter);
                return;
            // Every id outside 0 to 3 falls back to plain file resolution.
            default:
                FileUtils.Companion.resolveFile(this.context, this.uri, emitter);
                return;
        }
    }

    /**
     * Without an id this always selects case 1, the document path resolver.
     */
    public UriContextDispatcher(Context context, Uri uri) {
        this.id = 1;
        this.uri = uri;
        this.context = context;
    }
}
