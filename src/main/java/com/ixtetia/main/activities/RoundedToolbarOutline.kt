/*
 * Rounds a view's outline with the bottom edge pushed out by the corner radius, so only the top
 * corners look rounded.
 */
package com.ixtetia.main.activities

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.ixtetia.common.extensions.toPx

internal class RoundedToolbarOutline : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0,0,view.width, view.height + 16.toPx(), 16.toPx().toFloat())
    }
}
