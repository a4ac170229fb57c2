package com.zalnevan.fragments.announcements.navigation;

import android.view.View;

/** Forwards a click to one of the fragment's handlers, chosen by index. */
public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; it selects which fragment handler a click reaches.
     */
    public final int clickIndex;
    public final AnnouncementNavigationFragment fragment;

    public NavigationClickListener(AnnouncementNavigationFragment fragment, int clickIndex) {
        this.clickIndex = clickIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 runs the back handler; every other value, including negatives, runs the next one.
        switch (this.clickIndex) {
            case 0:
                AnnouncementNavigationFragment.handleBackClick(this.fragment, view);
                return;
            default:
                AnnouncementNavigationFragment.handleNextClick(this.fragment, view);
                return;
        }
    }
}
