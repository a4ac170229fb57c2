package com.ixtetia.main.viewmodels;

import io.reactivex.functions.Action;

public final class LoginViewModelRunnable implements Action {

    /** The view model whose action is run. */
    public final LoginViewModel viewModel;

    public LoginViewModelRunnable(
            LoginViewModel viewModel,
            int kind) {

        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // 0 clears company loading. Every other value, including negatives, clears email loading.
        switch(kind) {
            case 0: LoginViewModel.clearCompanyLoading(viewModel); return;
            default: LoginViewModel.clearEmailLoading(viewModel); return;
        }
    }

    /** Selects which view model action {@link #run} performs. */
    public final int kind;
}
