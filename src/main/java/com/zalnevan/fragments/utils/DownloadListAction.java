package com.zalnevan.fragments.utils;

import com.ixtetia.models.Attachment;

import java.util.List;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Defers the download run until subscribe() is called. The list is held by reference, so changes made to
 * it before then are seen.
 */
public final class DownloadListAction implements SingleOnSubscribe {
    public final List<Attachment> downloads;
    public final DownloadService service;
    public final boolean overwrite;

    public DownloadListAction(DownloadService service, List<Attachment> downloads, boolean overwrite) {
        this.downloads = downloads;
        this.service = service;
        this.overwrite = overwrite;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        this.service.getDownloadsForAttachments(this.downloads, this.overwrite).subscribe(emitter::onSuccess, emitter::onError);
    }
}
