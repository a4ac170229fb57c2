package com.zalnevan.fragments.teamlisting;

import com.ixtetia.models.Permissions;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class PermissionsNamedCallback implements OnBMClickListener {

	public final TeamListingFragment fragment;
	public final String employeeId;
	public final Permissions permissions;

	/**
	 * Same constructor order as PermissionsIndexCallback, but the index goes to openEmployeeInfo.
	 */
	public PermissionsNamedCallback(Permissions permissions, TeamListingFragment fragment, String employeeId) {
		this.fragment = fragment;
		this.employeeId = employeeId;
		this.permissions = permissions;
	}


	@Override
	public final void onBoomButtonClick(int index) {
		// The employee id and permissions are fixed at construction, and only the index varies per call.
		TeamListingFragment.openEmployeeInfo(this.fragment, this.employeeId, this.permissions, index);
	}
}
