/*
 * Draws a circular window over an image view. The area outside a circle centred in the view, with
 * a radius of half the width, is filled with backgroundLight. Each constructor calls initPaints,
 * because onDraw reads the lateinit paints on every frame.
 */
package com.ixtetia.timeclock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat.getColor

class CircularFocusView : AppCompatImageView {
    constructor(context: Context) : super(context) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initPaints()
    }

    private lateinit var mTransparentPaint: Paint
    private lateinit var mSemiBlackPaint: Paint
    private val mPath = Path()

    private fun initPaints() {
        mTransparentPaint = Paint()
        mTransparentPaint.color = Color.TRANSPARENT
        mTransparentPaint.strokeWidth = 10f
        mSemiBlackPaint = Paint()
        mSemiBlackPaint.color = getColor(context, R.color.backgroundLight)
        mSemiBlackPaint.strokeWidth = 10f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        // For a 200×300 view the centre is (100,150) and the radius is 100, so 50 px bands above
        // and below the circle are covered.
        mPath.addCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), Path.Direction.CW)
        // The inverse fill makes the path stand for everything outside the circle, so both
        // drawPath and clipPath act only there.
        mPath.fillType= Path.FillType.INVERSE_EVEN_ODD
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), (width / 2).toFloat(), mTransparentPaint)
        canvas.drawPath(mPath, mSemiBlackPaint)
        canvas.clipPath(mPath)
        // The clip limits this colour to the outside of the circle, and the inside stays as the
        // image drew it.
        canvas.drawColor(getColor(context, R.color.backgroundLight))
    }
}
