package com.ixtetia.base.classes

/**
 * Base of the presenter-driven screens whose dependencies are injected by Hilt. The presenter
 * reaches the screen through BaseView.setPresenter; loader, baseActivity and showMessage come from
 * BaseFragment.
 */
abstract class BaseMVPInjectionFragment : BaseFragment()
