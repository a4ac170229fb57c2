/*
 * RxJava Action that, when run, tells the presenter's view to hide its loading shimmer.
 */
package com.zalnevan.fragments.availability;

import io.reactivex.functions.Action;

public final class UnavailableDatesPresenterRunnable implements Action {
    // Selects which presenter action is run
    public final int mode;
    public final UnavailableDatesPresenter presenter;

    public UnavailableDatesPresenterRunnable(UnavailableDatesPresenter presenter, int mode) {
        this.mode = mode;
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        UnavailableDatesPresenter presenter = this.presenter;
        // Both branches make the same call, so the mode does not change the result.
        if (mode != 0) {
            presenter.getView().hideLoadingShimmer();
        } else {
            presenter.getView().hideLoadingShimmer();
        }

    }
}
