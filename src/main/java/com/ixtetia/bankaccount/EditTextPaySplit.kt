/*
 * An EditText for pay split amounts that trims a second decimal point typed at the cursor and any
 * digits past two decimal places, and draws a "$" prefix for Fixed splits or a " %" suffix
 * otherwise. Its own TextWatcher sits on the view itself, reformats each change, then forwards
 * every callback to the watchers callers added, which are kept in a separate list. The suffix
 * follows the typed text by textWidth, which focus changes animate and onDraw resyncs when no
 * animation runs. onMeasure sizes the prefix gap that getCompoundPaddingLeft reserves.
 */
package com.ixtetia.bankaccount

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator

import androidx.appcompat.widget.AppCompatEditText

import com.ixtetia.common.extensions.removeAt
import com.ixtetia.enums.PaySplitType

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A null context throws at construction because of the non-null assertion.
 */
class EditTextPaySplit(context: Context?, attrs: AttributeSet?) : AppCompatEditText(context!!, attrs) {
    private val suffixText = " %"
    private val prefixText = "$"

    /**
     * Null is handled like any type other than Fixed: the suffix is drawn and no prefix gap is
     * added.
     */
    var paySplitType: PaySplitType? = null

    /**
     * Measured once in init with the paint as it is then.
     */
    private var suffixWidth = 0f
    /**
     * Offset of the suffix from the left padding: the measured text width, or an animated value
     * while focus changes.
     */
    private var textWidth = 0f
    private var isAnimating = false
    private var previousText = ""
    private val prefixRect = Rect()
    private val listeners = ArrayList<TextWatcher>()
    /**
     * Set just before formatNewInput replaces the text, so the afterTextChanged of the replacement
     * can mark the outer, stale one to be skipped.
     */
    private val skipTrailingAfterTextChanged = AtomicBoolean(false)
    private val globalWatcher = object : TextWatcher {
        private val skipAfterTextChanged = AtomicBoolean(false)

        // When "1.234" is cut to "1.23", setText runs inside onTextChanged; the nested
        // afterTextChanged finds the flag, arms skipAfterTextChanged and forwards "1.23", and the
        // outer afterTextChanged for "1.234" then returns early, so listeners hear it once.
        override fun afterTextChanged(s: Editable?) {
            if (skipAfterTextChanged.getAndSet(false)) return
            if (skipTrailingAfterTextChanged.getAndSet(false)) {
                skipAfterTextChanged.set(true)
            }
            synchronized(this@EditTextPaySplit) {
                // Iterating a copy lets a listener add or remove watchers during the callback
                // without disturbing this loop.
                listeners.toList().forEach { it.afterTextChanged(s) }
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // If formatting replaces the text, the nested callbacks reach the listeners before
            // this call forwards its own onTextChanged.
            formatNewInput(s?.toString())
            synchronized(this@EditTextPaySplit) {
                listeners.toList().forEach { it.onTextChanged(s, start, before, count) }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            synchronized(this@EditTextPaySplit) {
                listeners.toList().forEach { it.beforeTextChanged(s, start, count, after) }
            }
        }
    }

    init {
        onFocusChangeListener = EditTextSuffixFocusListener()
        super.addTextChangedListener(globalWatcher)
        suffixWidth = paint.measureText(suffixText)
        textWidth = paint.measureText(this.text?.toString().orEmpty())
    }

    private fun formatNewInput(input: String?) {
        var formattedInput: String = input.orEmpty()
        // Read before any edit so the cursor can be put back one place left when a dot is removed.
        var newCursorPosition = selectionEnd

        // Count the decimal points in the input
        var numDecPlaces = 0
        for (i in formattedInput.indices) {
            if (formattedInput[i] == '.') { numDecPlaces++ }
        }

        // If there are two decimal points, remove the one just before the cursor
        if (numDecPlaces == 2) {
            val indexToRemove = selectionEnd - 1
            if (indexToRemove >= 0 && indexToRemove < formattedInput.length
                && formattedInput[indexToRemove] == '.') {

                formattedInput = formattedInput.removeAt(indexToRemove)
                newCursorPosition -= 1
            }
        }

        // Find the index of the last character allowed after the last decimal point (two decimal places)
        var maxInputLength = -1
        var i = formattedInput.length - 1
        loop@ while (i >= 0) {
            // i drops as each character is read, so for the last '.' at index 1 in "1.234", i is 0
            // and the limit becomes 3, the index of the second decimal digit.
            when (formattedInput[i--]) {
                '.' -> {
                    maxInputLength = i + 3
                    break@loop
                }
            }
        }

        // If there is no decimal, set the max length to the entire string
        if (maxInputLength == -1) { maxInputLength = formattedInput.length }

        // If the input is longer than allowed, cut off the extra characters
        if (formattedInput.length > maxInputLength) {
            // The range is inclusive, so substring(0..3) of "1.234" keeps "1.23".
            formattedInput = formattedInput.substring(0..maxInputLength)
        }

        // Writing back only a changed string stops the setText from starting yet another rewrite,
        // since the nested pass sees input equal to its result.
        if (input != formattedInput) {
            skipTrailingAfterTextChanged.set(true)
            setText(formattedInput)

            // Keeps the cursor inside the shorter text after trimming.
            if (newCursorPosition >= formattedInput.length) {
                setSelection(formattedInput.length)
            } else {
                setSelection(newCursorPosition)
            }
        }
    }

    override fun addTextChangedListener(watcher: TextWatcher?) {
        // AppCompatEditText's constructor adds its own watcher before this class's fields exist; it stays on the view.
        if (watcher == globalWatcher || java.util.Objects.isNull(listeners)) { super.addTextChangedListener(watcher) } else {
            // Watchers kept here are called only from globalWatcher, after formatting has run.
            synchronized(this) { watcher?.let { listeners.add(it) } }
        }
    }

    override fun removeTextChangedListener(watcher: TextWatcher?) {
        if (watcher == globalWatcher) { super.removeTextChangedListener(watcher) } else {
            synchronized(this) { watcher?.let { listeners.remove(it) } }
        }
    }

    /**
     * isAnimating stays true for the whole run so onDraw does not overwrite textWidth, and the
     * final redraw lets onDraw resync it.
     */
    private fun startAnimation(start: Float, end: Float, duration: Int) {
        ValueAnimator.ofFloat(start, end).apply {
            startDelay = 0
            this.duration = duration.toLong()
            interpolator = AccelerateInterpolator()
            addUpdateListener { animator: ValueAnimator ->
                textWidth = animator.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimating = false
                    invalidate()
                }

                override fun onAnimationStart(animation: Animator) {
                    isAnimating = true
                }
            })
            start()
        }
    }

    inner class EditTextSuffixFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            // Gaining focus with empty text slides the suffix to the left padding in 200 ms;
            // losing focus with empty text slides it out to suffixWidth in 140 ms.
            if (hasFocus) {
                if (this@EditTextPaySplit.text.toString().isEmpty()) {
                    startAnimation(textWidth, 0f, 200)
                }
            } else {
                if (this@EditTextPaySplit.text.isNullOrEmpty()) {
                    startAnimation(0f, suffixWidth, 140)
                }
            }
        }
    }

    override fun getCompoundPaddingLeft(): Int {
        return if (paySplitType == PaySplitType.Fixed) {
            // Reserves the prefix width so typed text starts after the "$" and a space.
            super.getCompoundPaddingLeft() + prefixRect.width()
        } else {
            super.getCompoundPaddingLeft()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentText = this.text?.toString().orEmpty()
        // Only a text change outside an animation remeasures, so a running animation keeps control
        // of textWidth.
        if (currentText != previousText && !isAnimating) {
            textWidth = if (currentText.isEmpty() && !hasFocus()) {0f} else {paint.measureText(currentText)}
            previousText = currentText
        }
        val textToDraw = if (paySplitType == PaySplitType.Fixed) {prefixText} else {suffixText}
        // The prefix sits at the base padding, ahead of the gap getCompoundPaddingLeft adds; the
        // suffix sits textWidth past where the text starts.
        val xPosition = if (paySplitType == PaySplitType.Fixed) {super.getCompoundPaddingLeft().toFloat()} else {super.getCompoundPaddingLeft() + textWidth}
        canvas.drawText(textToDraw, xPosition, baseline.toFloat(), paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Computed before super.onMeasure so getCompoundPaddingLeft already returns the widened
        // gap while the superclass measures.
        paint.getTextBounds(prefixText,0, prefixText.length, prefixRect)
        prefixRect.right += paint.measureText(" ").toInt()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * One frame of the suffix animation (BankAccountAnimatorListener index 0): stores the
         * animated width and redraws.
         */
        @JvmStatic
        fun handleAnimationUpdate(view: EditTextPaySplit, animator: ValueAnimator) {
            view.textWidth = animator.animatedValue as Float
            view.invalidate()
        }
    }
}
