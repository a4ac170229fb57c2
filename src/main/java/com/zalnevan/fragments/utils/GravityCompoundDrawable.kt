package com.zalnevan.fragments.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Drawable

/* Draws the wrapped drawable shifted up by half the canvas height,
   less half of the drawable's own intrinsic height
 */

class GravityCompoundDrawable(val drawable: Drawable) : Drawable() {

    override fun draw(canvas: Canvas) {
        val canvasHorizontalCenter = canvas.height / 2
        val drawableHorizontalCenter = drawable.intrinsicHeight / 2

        canvas.save()
        // Example: a canvas height of 100 and an intrinsic height of 24 give -50 + 12 = -38,
        // moving the drawing up 38 px. Halves truncate, and an intrinsic height of -1 counts as 0.
        canvas.translate(0f, (-canvasHorizontalCenter + drawableHorizontalCenter).toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }

    override fun getOpacity(): Int = drawable.opacity

    override fun setAlpha(alpha: Int) {
        drawable.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        drawable.colorFilter = colorFilter
    }

    override fun setTint(tintColor: Int) {
        drawable.setTint(tintColor)
    }

}
