package com.ixtetia.quicklinks;

import com.ixtetia.quicklinks.models.QuickLinkWidget;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

// Forwards callbacks to the wrapped view model or view.
public final class ClickForwarder implements ItemAdapter.OnQuickLinkClickListener, SingleOnSubscribe {
    /**
     * Untyped on purpose of use: subscribe() casts the receiver to ConfigureQuickLinksViewModel and
     * onClick to QuickLinksView. Calling the other method throws ClassCastException.
     */
    public final Object receiver;

    public ClickForwarder(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ConfigureQuickLinksViewModel.emitQuickLinks((ConfigureQuickLinksViewModel) this.receiver, emitter);
    }

    @Override
    public final void onClick(QuickLinkWidget widget) {
        QuickLinksView.dispatchQuickLinkSelected((QuickLinksView) this.receiver, widget);
    }
}
