package com.ixtetia.timeclock

import com.ixtetia.base.classes.BaseFragment

/**
 * Base of a time clock screen shown full screen like a dialog. It is a plain fragment on the back
 * stack, so closing it pops the stack; the navigation icon and back presses come through the
 * NavigationFragment members of BaseFragment.
 */
abstract class FullScreenDialogFragment : BaseFragment()
