/*
 * Routes a click to one of three static handlers on AnnouncementPopupFragment, chosen by the
 * action code fixed when the listener is built, so each button gets its own listener instance.
 */
package com.zalnevan.fragments.announcements.popup;

import android.view.View;

public final class  AnnouncementPopupActionListener implements View.OnClickListener{
	public final int action;
	public final AnnouncementPopupFragment fragment;
	
	public  AnnouncementPopupActionListener(AnnouncementPopupFragment fragment,int action){
		this.action=action;
		this.fragment=fragment;
	}
	
	@Override
	
	public final void onClick(View view){
		// action selects which fragment handler receives the click
		switch(action) {
			// Code 0 goes to the back handler and 1 to the sign handler; every other value, such
			// as 2 or -1, falls to delete.
			case 0:
			AnnouncementPopupFragment.handleBackClick(fragment, view );
			break;
			
			case 1:
			AnnouncementPopupFragment.handleSignClick(fragment, view );
			break;
			
			default:
			AnnouncementPopupFragment.handleDeleteClick(fragment, view );
			break;
		}
	}
	
}
