package com.ixtetia.main.repositories;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class LoginRepositoryMapper implements Function {
    /** The function handed to the selected mapping method. */
    public final Function1 function;

    public LoginRepositoryMapper(Function1 function, int addedParams) {
        this.function = function;
        this.addedParams = addedParams;
    }

    @Override
    public final Object apply(Object dlds) {

        // Only 0 and 1 have their own mapping. Any other value, including negatives, falls through
        // to the organization-permissions mapping.
        switch(addedParams) {
            case 0: {
                return LoginRepository.applyAsOrganizationList(function, dlds);
            }
            case 1: {
                return LoginRepository.applyAsResetPasswordState(function, dlds);
            }
            default: {
                return LoginRepository.applyAsOrganizationPermissions(function, dlds);
            }
        }
    }

    /** Selects which mapping method {@link #apply} delegates to. */
    public final int addedParams;
}
