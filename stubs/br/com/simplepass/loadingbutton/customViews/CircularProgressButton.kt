// Stand-in for loading-button-android 2.2.0 (br.com.simplepass:loading-button-android), which the
// registry does not serve; written from the app's calls, not from the library's source.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import br.com.simplepass.loadingbutton.presentation.State

/**
 * A button that turns into a spinner while loading. This stand-in keeps the state changes (and
 * the done colour and image) but draws a plain button; each animation ends at once.
 */
open class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    var state: State = State.IDLE
        private set

    private var progressValue = -1f

    /** 0 to 100 once set with setProgress; -1 while indeterminate. */
    val progress: Float
        get() = progressValue

    var doneFillColor: Int? = null
        private set

    var doneImage: Bitmap? = null
        private set

    fun startAnimation(onAnimationEndListener: () -> Unit = {}) {
        state = State.PROGRESS
        isEnabled = false
        onAnimationEndListener()
    }

    fun revertAnimation(onAnimationEndListener: () -> Unit = {}) {
        state = State.IDLE
        isEnabled = true
        onAnimationEndListener()
    }

    fun stopAnimation() {
        if (state == State.PROGRESS || state == State.MORPHING) {
            state = State.STOPPED
        }
    }

    fun doneLoadingAnimation(fillColor: Int, bitmap: Bitmap) {
        doneFillColor = fillColor
        doneImage = bitmap
        state = State.DONE
    }

    fun setProgress(value: Float) {
        progressValue = value.coerceIn(0f, 100f)
        if (state == State.IDLE) state = State.PROGRESS
    }

    fun dispose() {
    }
}
