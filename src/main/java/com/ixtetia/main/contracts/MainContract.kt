/*
 * Callbacks a view implements so a presenter can show or hide an offline dialog.
 */
package com.ixtetia.main.contracts

interface MainContract {
    fun showOfflineDialog()
    fun hideOfflineDialog()
}
