/*
 * Declares the single method that injects a QuickLinksView's members.
 */
package com.ixtetia.quicklinks;

public interface QuickLinksView_GeneratedInjector {
    void injectQuickLinksView(QuickLinksView quickLinksView);
}
