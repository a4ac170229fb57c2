/*
 * Declares the method that fills an AnnouncementResponsesFragment's injected members when called.
 */
package com.zalnevan.fragments.announcements.responses;

public interface AnnouncementResponsesFragment_GeneratedInjector {
  void injectAnnouncementResponsesFragment(
      AnnouncementResponsesFragment announcementResponsesFragment);
}
