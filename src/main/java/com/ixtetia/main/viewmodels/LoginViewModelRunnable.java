package com.ixtetia.main.viewmodels;

import io.reactivex.functions.Action;

public final class LoginViewModelRunnable implements Action {

    /** The view model whose action is run. */
    public final LoginViewModel class_;

    public LoginViewModelRunnable(
            LoginViewModel class_,
            int addedParams) {

        this.class_ = class_;
        this.addedParams = addedParams;
    }

    @Override
    public final void run() {
        // 0 clears company loading. Every other value, including negatives, clears email loading.
        switch(addedParams) {
            case 0: LoginViewModel.clearCompanyLoading(class_); return;
            default: LoginViewModel.clearEmailLoading(class_); return;
        }
    }

    /** Selects which view model action {@link #run} performs. */
    public final int addedParams;
}
