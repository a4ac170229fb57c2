/*
 * Declares what every filter entry provides; each instance gets a random UUID string unless it is
 * reassigned.
 */
package com.ixtetia.filter.models

import java.util.UUID

abstract class FilterItemBase {
    var uuid: String = UUID.randomUUID().toString()

    abstract val filterName: String
    abstract var isSelected: Boolean

    abstract fun copy(): FilterItemBase
}
