package com.zalnevan.fragments.compliance;

import hd.Function1;

import vb.g_2;

/**
 * Mapping function that forwards to one of several compliance mapping helpers, chosen by the selector.
 */
public final class ComplianceFirstMapper implements g_2 {

    /**
     * The same function is handed unchanged to whichever helper the selector picks.
     */
    public final Function1 function;
    public final int selector;

    public ComplianceFirstMapper(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    /**
     * Selectors 0 to 6 each reach a fixed helper. Any other value, such as 7 or -1, falls to the
     * default branch, so renumbering changes what existing callers get.
     */
    @Override
    public final Object apply(Object rawRequest) {
        switch (selector) {
            case 0:
                return IdentitySelectFragment$onStart$6.invokeFunction(function, rawRequest);
            case 1:
                return IdentitySelectViewModel$getIdentities$2.mapResponse(function, rawRequest);
            case 2:
                return ComplianceRepository.mapRolesResult(function, rawRequest);
            case 3:
                return ComplianceRepository.mapProjectsResult(function, rawRequest);
            case 4:
                return ComplianceViewModel.invokeHandlerCallback(function, rawRequest);
            case 5:
                return ComplianceViewModel.invokeUnitCallback(function, rawRequest);
            case 6:
                return IdentitySelectFragment.applyFunction(function, rawRequest);
            default:
                return IdentitySelectViewModel.mapResult(function, rawRequest);
        }
    }
}
