package com.zalnevan.fragments.utils;

import com.zalnevan.fragments.variance.TeamVarianceRepository;
import com.zalnevan.fragments.variance.VarianceReportRepository;
import com.zalnevan.fragments.workrestrictions.WorkRestrictionsViewModel;

import hd.Function1;

/** Forwards each accepted value to the callback target selected by {@code index}. */
public final class VarianceDispatchConsumer implements vb.e_2 {
    /**
     * Index ranges: 0 to 13 reach FileUtils, 14 and 15 TeamVarianceRepository, 16
     * VarianceReportRepository, and anything else WorkRestrictionsViewModel.
     */
    public final int index;
    public final Function1 callback;

    public VarianceDispatchConsumer(Function1 callback, int index) {
        this.index = index;
        this.callback = callback;
    }

    @Override // vb.e_2
    public final void accept(Object obj) {
        // Numbers here do not line up with FileUtilsConsumer even where the targets look alike, so
        // indexes must not be copied between the two classes.
        switch (this.index) {
            case 0:
                FileUtils.Companion.deliverDocumentResult13(this.callback, obj);
                return;
            case 1:
                FileUtils.Companion.deliverDocumentResult15(this.callback, obj);
                return;
            case 2:
                FileUtils.Companion.deliverDocumentResult17(this.callback, obj);
                return;
            case 3:
                FileUtils.Companion.deliverDocumentResult19(this.callback, obj);
                return;
            case 4:
                FileUtils.Companion.deliverDocumentResult21(this.callback, obj);
                return;
            case 5:
                FileUtils.Companion.deliverGoogleResult36(this.callback, obj);
                return;
            case 6:
                FileUtils.Companion.deliverPathResult4(this.callback, obj);
                return;
            case 7:
                FileUtils.Companion.deliverPathResult6(this.callback, obj);
                return;
            case 8:
                FileUtils.Companion.deliverOneDriveResult38(this.callback, obj);
                return;
            case 9:
                FileUtils.Companion.deliverInputStreamResult46(this.callback, obj);
                return;
            case 10:
                FileUtils.Companion.deliverTempFileResult51(this.callback, obj);
                return;
            case 11:
                FileUtils.Companion.deliverMediaResult31(this.callback, obj);
                return;
            case 12:
                FileUtils.Companion.deliverWhatsappResult9(this.callback, obj);
                return;
            case 13:
                FileUtils.Companion.deliverFileResult2(this.callback, obj);
                return;
            case 14:
                TeamVarianceRepository.acceptValue(this.callback, obj);
                return;
            case 15:
                TeamVarianceRepository.acceptFilterEvent(this.callback, obj);
                return;
            case 16:
                VarianceReportRepository.forwardEvent(this.callback, obj);
                return;
            // Index 17 and any out-of-range value, negative ones included, reach this branch
            // instead of failing. A new case must not take a number that callers rely on to land
            // here.
            default:
                WorkRestrictionsViewModel.acceptResult(this.callback, obj);
                return;
        }
    }
}
