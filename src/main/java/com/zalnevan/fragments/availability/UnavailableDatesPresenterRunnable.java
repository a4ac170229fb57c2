package com.zalnevan.fragments.availability;

import vb.a_2;

public final class UnavailableDatesPresenterRunnable implements a_2 {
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
        // Zero hides the start-load shimmer, and any other value hides the save shimmer on the
        // same presenter.
        if (mode != 0) {
            UnavailableDatesPresenter.hideShimmerOnSave(presenter);
        } else {
            UnavailableDatesPresenter.hideShimmerOnStart(presenter);
        }

    }
}
