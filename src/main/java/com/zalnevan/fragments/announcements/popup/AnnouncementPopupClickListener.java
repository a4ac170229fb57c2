/*
 * Routes a click to the skip, next or ok handler on AnnouncementPopupFragment, chosen by the
 * action code stored at construction.
 */
package com.zalnevan.fragments.announcements.popup;

import android.view.View;

public final class  AnnouncementPopupClickListener implements View.OnClickListener{
	public final int action;
	public final AnnouncementPopupFragment fragment;
	
	public  AnnouncementPopupClickListener(AnnouncementPopupFragment fragment,int action){
		this.action=action;
		this.fragment=fragment;
	}
	
	@Override
	
	public final void onClick(View view){
		// action selects which fragment handler receives the click
		switch(action) {
			case 0:
			AnnouncementPopupFragment.handleSkipClick(fragment, view );
			break;
			
			case 1:
			AnnouncementPopupFragment.handleNextClick(fragment, view );
			break;
			
			// Any code other than 0 or 1, for example 2 or 7, reaches the ok handler, so unknown
			// codes act as ok.
			default:
			AnnouncementPopupFragment.handleOkClick(fragment, view );
			break;
		}
	}
	
}
