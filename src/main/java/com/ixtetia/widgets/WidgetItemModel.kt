/*
 * Holds the display state of one widget row; NO_ICON marks that the icon is loaded from url
 * instead of a resource.
 */
package com.ixtetia.widgets

import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

const val NO_ICON = -1

data class WidgetItemModel(
    var showMinusIcon: Boolean,
    var showPlusIcon: Boolean,
    var showDragHandler: Boolean,
    val drawable: Drawable?,
    @DrawableRes val icon: Int,
    val title: String,
    val url: String? = null
) {

    val showToggle: Boolean
        get() = showMinusIcon || showPlusIcon

}
