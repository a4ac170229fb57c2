/*
 * Declares the hook that fills an AnnouncementDetailsFragment's injected fields.
 */
package com.zalnevan.fragments.announcements.details;

public interface AnnouncementDetailsFragment_GeneratedInjector {
  
  void injectAnnouncementDetailsFragment(AnnouncementDetailsFragment announcementDetailsFragment);
}
