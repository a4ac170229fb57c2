/*
 * Draws a grey placeholder sentence at the start padding on the text baseline whenever the field
 * is empty. The placeholder paint is a copy of the field's paint taken at construction.
 */
package com.ixtetia.main.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.ixtetia.main.R

class EditTextPassword(context: Context, attrs: AttributeSet) : AppCompatEditText(
    context, attrs
) {

    companion object {
        private const val mPlaceholderText = "Your password here"
    }

    private var mPlaceholderPaint = Paint()

    init {
        mPlaceholderPaint = Paint(paint)
        mPlaceholderPaint.color = ContextCompat.getColor(context, R.color.ixtetiaGray4)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val text = text
        // The hint is drawn directly on the canvas as a plain string, so any password masking on
        // the field does not apply to it; a null text counts as empty.
        if (text == null || text.isEmpty()) {
            canvas.drawText(
                mPlaceholderText,
                compoundPaddingStart.toFloat(),
                baseline.toFloat(),
                mPlaceholderPaint
            )
        }
    }
}
