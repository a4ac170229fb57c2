package com.zalnevan.fragments.teamlisting;

import com.nightonke.boommenu.BoomButtons.OnBMClickListener;

public final class ModeIndexCallback implements OnBMClickListener {
    public final int mode;
	public final String key;
	public final TeamListingFragment fragment;

	/**
	 * Unlike the permission callbacks, this takes the key first and the mode last.
	 */
	public ModeIndexCallback(String str, TeamListingFragment teamListingFragment, int i) {
		this.mode = i;
		this.key = str;
		this.fragment = teamListingFragment;
	}


	@Override
	public final void onBoomButtonClick(int i) {
		// Mode 0 opens accrual balances. Any other value, such as 1 or -1, opens documents.
		switch (this.mode) {
			case 0:
				TeamListingFragment.openAccrualBalances(this.key, this.fragment, i);
				return;
			default:
				TeamListingFragment.openDocuments(this.key, this.fragment, i);
		}
	}
}
