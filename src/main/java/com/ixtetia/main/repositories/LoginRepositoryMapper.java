/*
 * An RxJava mapping function that passes each value, together with the stored Kotlin function, to
 * one of three static LoginRepository methods chosen by kind.
 */
package com.ixtetia.main.repositories;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class LoginRepositoryMapper implements Function {
    /** The function handed to the selected mapping method. */
    public final Function1 function;

    public LoginRepositoryMapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {

        // kind 0 maps to an organization list and 1 to a reset-password state. Every other value,
        // including negative ones, maps to organization permissions.
        switch(kind) {
            case 0: {
                return LoginRepository.applyAsOrganizationList(function, value);
            }
            case 1: {
                return LoginRepository.applyAsResetPasswordState(function, value);
            }
            default: {
                return LoginRepository.applyAsOrganizationPermissions(function, value);
            }
        }
    }

    /** Selects which mapping method {@link #apply} delegates to. */
    public final int kind;
}
