package com.ixtetia.quicklinks;

import com.ixtetia.quicklinks.models.QuickLinkWidget;

import fc.a_2;

import rb.p_2;

// Forwards callbacks to the wrapped view model or view.
public final class ClickForwarder implements ItemAdapter.OnQuickLinkClickListener, p_2 {
    /**
     * Untyped on purpose of use: a() casts the receiver to ConfigureQuickLinksViewModel and
     * onClick to QuickLinksView. Calling the other method throws ClassCastException.
     */
    public final Object receiver;

    public ClickForwarder(Object param) {
        this.receiver = param;
    }

    @Override
    public final void a(a_2.a_3 result) {
        ConfigureQuickLinksViewModel.emitQuickLinks((ConfigureQuickLinksViewModel) this.receiver, result);
    }

    @Override
    public final void onClick(QuickLinkWidget widget) {
        QuickLinksView.dispatchQuickLinkSelected((QuickLinksView) this.receiver, widget);
    }
}
