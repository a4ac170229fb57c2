/*
 * Declares the single hook that fills an AnnouncementNavigationFragment's injected fields.
 */
package com.zalnevan.fragments.announcements.navigation;

   public interface AnnouncementNavigationFragment_GeneratedInjector {
        void injectAnnouncementNavigationFragment(AnnouncementNavigationFragment announcementNavigationFragment);
   }
