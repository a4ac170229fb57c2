package com.zalnevan.fragments.variance;

import com.ixtetia.models.NetworkStateHandler;
import com.zalnevan.fragments.documents.DocumentsPresenter;

import kotlin.jvm.functions.Function2;

import io.reactivex.functions.BiFunction;

// Shared two-argument function; the selector picks which combiner runs.
public final class ApplyDispatcher implements BiFunction {
    public final int selector;
    public final Object target;

    public ApplyDispatcher(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object apply(Object p0, Object p1) throws Exception {
        // Selectors 0 and 1 apply the target function to both arguments, uncast. Any other value
        // falls through to the documents combiner.
        switch (this.selector) {
            case 0:
                return ((Function2) target).invoke(p0, p1);
            case 1:
                return ((Function2) target).invoke(p0, p1);
            default:
                // Throws ClassCastException unless target is a DocumentsPresenter and both
                // arguments are NetworkStateHandler.
                return DocumentsPresenter.combineResponses((DocumentsPresenter) target).apply((NetworkStateHandler) p0, (NetworkStateHandler) p1);
        }
    }
}
