/*
 * View contract that exposes its presenter and shows typed messages.
 */
package com.ixtetia.base.classes

import com.ixtetia.enums.MessageType

interface BaseViewRefactor {

    val presenter: BasePresenterRefactor

    fun showMessage(message: String, type: MessageType = MessageType.NEUTRAL)
}
