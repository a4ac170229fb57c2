package com.ixtetia.timeclock

import com.ixtetia.base.classes.BaseFragment

/**
 * Base of a time clock step screen that takes over the toolbar navigation icon and back presses,
 * through the NavigationFragment members of BaseFragment.
 */
abstract class NavigationViewFragment : BaseFragment()
