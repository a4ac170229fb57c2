/*
 * View contract that receives its presenter and shows plain messages.
 */
package com.ixtetia.base.classes

interface BaseView<T> {
    fun setPresenter(presenter: T)
    fun showMessage(message: String)
}
