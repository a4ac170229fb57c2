package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

import com.ixtetia.base.classes.BaseFragment

/**
 * Base of a content page inside the approvals screen; navigationHandler comes from BaseFragment.
 */
abstract class BaseContentFragment : BaseFragment()
