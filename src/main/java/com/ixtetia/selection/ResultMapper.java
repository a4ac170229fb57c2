package com.ixtetia.selection;

import hd.Function1;

import vb.g_2;

// Applies the given function to a stream value, picked by kind.
public final class ResultMapper implements g_2 {
    /**
     * 0 routes through applyFunction, and any other value through invokeMapper.
     */
    public final int kind;
    public final Function1 function;

    public ResultMapper(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // Every call returns the chosen handler's result unchanged.
        switch (kind) {
            case 0:
                return IdentityMultiSelectFragment$onStart$2.applyFunction(function, obj);
            default:
                return IdentityMultiSelectFragment.invokeMapper(function, obj);
        }
    }
}
