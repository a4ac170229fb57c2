/*
 * Declares the one method through which an AnnouncementSigningFragment gets its members injected.
 */
package com.zalnevan.fragments.announcements.signing;

public interface AnnouncementSigningFragment_GeneratedInjector {
  void injectAnnouncementSigningFragment(AnnouncementSigningFragment announcementSigningFragment);
}
