/*
 * Binds one employee id, a Permissions value and the team listing fragment, so that a menu button
 * click opens emergency contacts with them plus the clicked index.
 */
package com.zalnevan.fragments.teamlisting;

import com.ixtetia.models.Permissions;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class PermissionsIndexCallback implements OnBMClickListener {

	public final String employeeId;
	public final Permissions permissions;
	public final TeamListingFragment fragment;

	/**
	 * Constructor order (permissions, fragment, employeeId) differs from the argument order passed below.
	 */
	public PermissionsIndexCallback(Permissions permissions, TeamListingFragment fragment, String employeeId) {
		this.employeeId = employeeId;
		this.permissions = permissions;
		this.fragment = fragment;
	}

	@Override
	public final void onBoomButtonClick(int index) {
		// Arguments go fragment first, then employee id, permissions and index, matching
		// openEmergencyContacts rather than the constructor.
		TeamListingFragment.openEmergencyContacts(this.fragment, this.employeeId, this.permissions, index);
	}
}
