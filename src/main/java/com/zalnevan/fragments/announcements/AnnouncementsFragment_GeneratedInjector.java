/*
 * Declares the hook that fills an AnnouncementsFragment's injected fields.
 */
package com.zalnevan.fragments.announcements;

public interface AnnouncementsFragment_GeneratedInjector {
	
	void injectAnnouncementsFragment(AnnouncementsFragment announcementsFragment);
}
