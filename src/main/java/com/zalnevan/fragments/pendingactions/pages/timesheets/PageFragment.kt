package com.zalnevan.fragments.pendingactions.pages.timesheets

import com.ixtetia.base.classes.BaseFragment

/**
 * Base of a page of the timesheet approvals pager.
 */
abstract class PageFragment : BaseFragment()
