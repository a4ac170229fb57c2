/*
 * Presenter contract with only the start and stop lifecycle callbacks.
 */
package com.ixtetia.base.classes

interface BasePresenterRefactor {
    fun onStart()
    fun onStop()
}
