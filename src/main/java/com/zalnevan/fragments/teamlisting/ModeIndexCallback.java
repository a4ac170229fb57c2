/*
 * Handles a menu button click for one employee by opening accrual balances when mode is 0, or
 * documents for any other mode, passing along the clicked button index.
 */
package com.zalnevan.fragments.teamlisting;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class ModeIndexCallback implements OnBMClickListener {
    public final int mode;
	public final String employeeId;
	public final TeamListingFragment fragment;

	/**
	 * Unlike the permission callbacks, this takes the employee id first and the mode last.
	 */
	public ModeIndexCallback(String employeeId, TeamListingFragment fragment, int mode) {
		this.mode = mode;
		this.employeeId = employeeId;
		this.fragment = fragment;
	}


	@Override
	public final void onBoomButtonClick(int index) {
		// Only 0 is special: 1, 5 or -1 all reach the default case and open documents.
		switch (this.mode) {
			case 0:
				TeamListingFragment.openAccrualBalances(this.employeeId, this.fragment, index);
				return;
			default:
				TeamListingFragment.openDocuments(this.employeeId, this.fragment, index);
		}
	}
}
