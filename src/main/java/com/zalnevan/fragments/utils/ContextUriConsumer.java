package com.zalnevan.fragments.utils;

import android.content.Context;
import android.net.Uri;

import fc.a_2;

import rb.p_2;

/** Resolves the uri with the path resolver selected by {@code id}. */
public final class ContextUriConsumer implements p_2 {
    public final int id;
    public final Context context;
    public final Uri uri;

    public ContextUriConsumer(Uri uri, Context context, int id) {
        this.id = id;
        this.uri = uri;
        this.context = context;
    }

    @Override // rb.p_2
    public final void a(a_2.a_3 emitter) {
        switch (this.id) {
            case 0:
                FileUtils.Companion.resolvePath(this.context, this.uri, emitter);
                return;
            case 1:
                FileUtils.Companion.resolveMediaDocumentPath(this.context, this.uri, emitter);
                return;
            case 2:
                FileUtils.Companion.resolveGoogleDocumentPath(this.context, this.uri, emitter);
                return;
            // Ids other than 0, 1 and 2 all resolve through the input stream path.
            default:
                FileUtils.Companion.resolveInputStreamPath(this.context, this.uri, emitter);
                return;
        }
    }

    /**
     * Sets the same fields as the other constructor, with context and uri swapped in the parameter
     * list. Either order builds an object that behaves the same.
     */
    public ContextUriConsumer(Context context, Uri uri, int id) {
        this.id = id;
        this.context = context;
        this.uri = uri;
    }
}
