/*
 * Draws a grey domain suffix after the typed text: the full suffix when the field is empty and the
 * short one once it has text. mTextWidth holds the suffix's x offset past the start padding.
 * onDraw resets it to the measured text width when the text changes, unless an animation is
 * running. On focus or blur of an empty field, the focus listener animates the offset, and each
 * frame writes it through applyAnimationUpdate.
 */
package com.ixtetia.main.components

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.core.content.ContextCompat
import com.ixtetia.main.R
import com.google.android.material.textfield.TextInputEditText

class EditTextDomain(context: Context, attrs: AttributeSet) : TextInputEditText(context, attrs) {

    companion object {
        /**
         * Sets only the offset and does not invalidate, so a frame appears at the next redraw;
         * onAnimationEnd forces a final one.
         */
        @JvmStatic
        fun applyAnimationUpdate(editText: EditTextDomain, valueAnimator: ValueAnimator) {
            editText.mTextWidth = valueAnimator.animatedValue as Float
        }

        private const val mFullSuffixText = "company.workplace.example"
        private const val mShortSuffixText = ".workplace.example"
    }

    private var mPreviousText: String? = null

    private var mSuffixPaint = Paint()
    /**
     * Measured once at construction from the full suffix; blurring an empty field animates the
     * offset to this value.
     */
    private var mSuffixWidth = -1f
    private var mTextWidth = -1f
    /**
     * While this is true, onDraw keeps the animated offset instead of measuring the text.
     */
    private var mIsAnimating = false

    init {
        // The copy carries the field's text size and typeface at construction, so the colour
        // change leaves the text paint untouched.
        mSuffixPaint = Paint(paint)
        mSuffixPaint.color = ContextCompat.getColor(context, R.color.ixtetiaGray4)

        onFocusChangeListener = EditTextSuffixFocusListener(this)
        mSuffixWidth = paint.measureText(mFullSuffixText)
        mTextWidth = mSuffixWidth
    }

    private fun startAnimation(startValue: Float, endValue: Float, animationDuration: Int) {
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.startDelay = 0
        animator.duration = animationDuration.toLong()
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { applyAnimationUpdate(this, it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                mIsAnimating = true
            }

            override fun onAnimationEnd(animation: Animator) {
                mIsAnimating = false
                invalidate()
            }
        })
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val text = text?.toString() ?: ""
        // Example: an empty field's first draw sees "" differ from the null previous text and sets
        // the offset to 0; later draws of "" keep whatever value an animation left behind.
        if (mPreviousText != text && !mIsAnimating) {
            mTextWidth = paint.measureText(text)
            mPreviousText = text
        }

        // Example: with 24 px start padding and text measuring 40 px, the suffix starts at x = 64
        // on the text baseline.
        canvas.drawText(
            if (text.isEmpty()) mFullSuffixText else mShortSuffixText,
            compoundPaddingStart + mTextWidth,
            baseline.toFloat(),
            mSuffixPaint
        )
    }

    class EditTextSuffixFocusListener(private val editText: EditTextDomain) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            val text = editText.text?.toString() ?: ""
            if (hasFocus) {
                // Only empty fields animate; with text present, focus changes leave the offset at
                // the text width.
                if (text.isEmpty()) {
                    editText.startAnimation(editText.mTextWidth, 0f, 200)
                }
            } else {
                if (text.isEmpty()) {
                    editText.startAnimation(0f, editText.mSuffixWidth, 140)
                }
            }
        }
    }
}
