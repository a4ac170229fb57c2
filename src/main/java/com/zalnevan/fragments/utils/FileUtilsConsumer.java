package com.zalnevan.fragments.utils;

import hd.Function1;

/** Forwards each accepted value to the callback target selected by {@code index}. */
public final class FileUtilsConsumer implements vb.e_2 {
    /**
     * The same numbers select different targets in VarianceDispatchConsumer, so an index only has
     * meaning together with this class.
     */
    public final int index;
    public final Function1 callback;

    public FileUtilsConsumer(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // vb.e_2
    public final void accept(Object obj) {
        // The index is fixed at construction and every value goes to the same target. Renumbering
        // cases changes what existing instances do.
        switch (this.index) {
            case 0:
                DownloadService.invokeConsumer(this.callback, obj);
                return;
            case 1:
                FileUtils.Companion.deliverDownloadsResult25(this.callback, obj);
                return;
            case 2:
                FileUtils.Companion.deliverDocumentResult12(this.callback, obj);
                return;
            case 3:
                FileUtils.Companion.deliverDocumentResult14(this.callback, obj);
                return;
            case 4:
                FileUtils.Companion.deliverDocumentResult16(this.callback, obj);
                return;
            case 5:
                FileUtils.Companion.deliverDocumentResult18(this.callback, obj);
                return;
            case 6:
                FileUtils.Companion.deliverDocumentPathResult(this.callback, obj);
                return;
            case 7:
                FileUtils.Companion.deliverGoogleResult35(this.callback, obj);
                return;
            case 8:
                FileUtils.Companion.deliverPathResult5(this.callback, obj);
                return;
            case 9:
                FileUtils.Companion.deliverPathResult7(this.callback, obj);
                return;
            case 10:
                FileUtils.Companion.deliverOneDriveResult39(this.callback, obj);
                return;
            case 11:
                FileUtils.Companion.deliverInputStreamResult45(this.callback, obj);
                return;
            case 12:
                FileUtils.Companion.deliverTempFileResult50(this.callback, obj);
                return;
            case 13:
                FileUtils.Companion.deliverMediaResult32(this.callback, obj);
                return;
            case 14:
                FileUtils.Companion.deliverWhatsappResult10(this.callback, obj);
                return;
            // Any index outside 0 to 14, negative ones included, lands here rather than failing.
            default:
                FileUtils.Companion.deliverFileResult1(this.callback, obj);
                return;
        }
    }
}
