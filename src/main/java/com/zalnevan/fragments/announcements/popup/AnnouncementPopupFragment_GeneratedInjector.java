/*
 * Declares the one method that fills an AnnouncementPopupFragment's injected members;
 * Hilt_AnnouncementPopupFragment casts its component to this type.
 */
package com.zalnevan.fragments.announcements.popup;

public interface AnnouncementPopupFragment_GeneratedInjector {
  void injectAnnouncementPopupFragment(AnnouncementPopupFragment announcementPopupFragment);
}
