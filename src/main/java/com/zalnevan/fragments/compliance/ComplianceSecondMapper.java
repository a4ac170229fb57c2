package com.zalnevan.fragments.compliance;

import hd.Function1;

import vb.g_2;

/**
 * Mapping function that forwards to one of several compliance mapping helpers, chosen by the selector.
 */
public final class ComplianceSecondMapper implements g_2 {

    public final Function1 function;
    public final int selector;

    public ComplianceSecondMapper(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Only 0 and 1 are matched. Every other selector, for example 2 or 5, runs
     * IdentitySelectViewModel.mapItems, so callers depend on this numbering.
     */
    @Override
    public final Object apply(Object rawRequest) {
        switch (selector) {
            case 0:
                return IdentitySelectViewModel$getIdentities$2.mapIdentities(function, rawRequest);
            case 1:
                return ComplianceRepository.mapQualificationsResult(function, rawRequest);
            default:
                return IdentitySelectViewModel.mapItems(function, rawRequest);
        }
    }
}
