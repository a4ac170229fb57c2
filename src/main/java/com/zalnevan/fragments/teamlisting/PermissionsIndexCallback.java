package com.zalnevan.fragments.teamlisting;

import com.ixtetia.models.Permissions;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class PermissionsIndexCallback implements OnBMClickListener {

	public final String key;
	public final Permissions permissions;
	public final TeamListingFragment fragment;

	/**
	 * Constructor order (permissions, fragment, key) differs from the argument order passed below.
	 */
	public PermissionsIndexCallback(Permissions permissions, TeamListingFragment teamListingFragment, String str) {
		this.key = str;
		this.permissions = permissions;
		this.fragment = teamListingFragment;
	}

	@Override
	public final void onBoomButtonClick(int i) {
		TeamListingFragment.openEmergencyContacts(this.fragment, this.key, this.permissions, i);
	}
}
