/*
 * Holds a quick link's label, an optional icon and an optional text icon; both icons can be
 * reassigned after creation.
 */
package com.ixtetia.models

import android.graphics.drawable.Drawable

data class QuickLink(
    val text: String,
    var icon: Drawable?,
    var textIcon: String? = null
)
