package com.zalnevan.fragments.utils;

import fc.a_2;

import java.util.List;

import rb.p_2;

/**
 * Defers the download run until a() is called. The list is held by reference, so changes made to
 * it before then are seen.
 */
public final class DownloadListAction implements p_2 {
    public final List downloads;
    public final DownloadService service;
    public final boolean overwrite;

    public DownloadListAction(DownloadService service, List downloads, boolean overwrite) {
        this.downloads = downloads;
        this.service = service;
        this.overwrite = overwrite;
    }

    @Override // rb.p_2
    public final void a(a_2.a_3 emitter) {
        DownloadService.emitDownloadsForAttachments(this.downloads, this.service, this.overwrite, emitter);
    }
}
