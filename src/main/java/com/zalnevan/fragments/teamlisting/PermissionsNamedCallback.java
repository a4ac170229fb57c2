package com.zalnevan.fragments.teamlisting;

import com.ixtetia.models.Permissions;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class PermissionsNamedCallback implements OnBMClickListener {

	public final TeamListingFragment fragment;
	public final String key;
	public final Permissions permissions;

	/**
	 * Same constructor order as PermissionsIndexCallback, but the index goes to openEmployeeInfo.
	 */
	public PermissionsNamedCallback(Permissions permissions, TeamListingFragment teamListingFragment, String str) {
		this.fragment = teamListingFragment;
		this.key = str;
		this.permissions = permissions;
	}


	@Override
	public final void onBoomButtonClick(int i) {
		// Key and permissions are fixed at construction, and only the index varies per call.
		TeamListingFragment.openEmployeeInfo(this.fragment, this.key, this.permissions, i);
	}
}
