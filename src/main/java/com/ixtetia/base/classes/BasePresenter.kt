/*
 * Presenter contract with lifecycle callbacks, including one for view creation.
 */
package com.ixtetia.base.classes

interface BasePresenter {
    fun onViewCreated()
    fun onStart()
    fun onStop()
}
