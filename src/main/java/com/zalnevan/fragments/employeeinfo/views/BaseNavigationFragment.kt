package com.zalnevan.fragments.employeeinfo.views

import com.ixtetia.base.classes.BaseFragment

/**
 * Base of a pushed screen that takes over the toolbar navigation icon and back presses, through
 * the NavigationFragment members of BaseFragment (navigationIcon, onNavigationIconPressed,
 * onBackPressed and the shouldOverride flags).
 */
abstract class BaseNavigationFragment : BaseFragment()
