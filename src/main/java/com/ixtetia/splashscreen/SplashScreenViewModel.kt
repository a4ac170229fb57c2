/*
 * Drives the splash animation: it loads a Lottie composition from assets and loops it between two
 * named markers. When asked, it jumps toward the ending and runs a stored callback once playback
 * ends. doWithEndingAnimation sets the flag and block that setupAnimator's listeners read on every
 * frame and at the end. The fragment observes event for UI commands.
 */
package com.ixtetia.splashscreen

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ixtetia.models.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashScreenViewModel @Inject constructor() : ViewModel() {

    private val _event = MutableLiveData<Event<UiEvent>>()
    val event: LiveData<Event<UiEvent>> = _event

    /**
     * Stays -1 until onCreate stores the calling thread's running time in milliseconds.
     */
    private var startTime = -1L

    private var beginEndingAnimation = false
    private var endingAnimationBlock: (() -> Unit)? = null

    /**
     * A later call replaces the earlier block, so only the latest block runs.
     */
    fun doWithEndingAnimation(block: () -> Unit) {
        beginEndingAnimation = true
        endingAnimationBlock = block
    }

    /**
     * With infinite repeat, the animator ends only after repeatCount is set to 0.
     */
    private fun onAnimationEnd(drawable: LottieDrawable, block: () -> Unit) {
        val listener  = object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                block.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        };

        drawable.addAnimatorListener(listener)
    }

    fun onCreate() {
        startTime = SystemClock.currentThreadTimeMillis()
    }

    fun setupAnimator(lottieView: LottieAnimationView) {
        val ctx = lottieView.context.applicationContext
        // The composition loads asynchronously. A request made before it arrives still takes
        // effect, because the update listener reads the flag on every frame.
        com.airbnb.lottie.LottieCompositionFactory.fromAsset(
            ctx,
            "InitialLoader.json"
        ).addListener { comp ->
            val drawable = LottieDrawable()
            drawable.setComposition(comp)

            drawable.repeatCount = ValueAnimator.INFINITE

            drawable.enableMergePathsForKitKatAndAbove(true)
            // Playback is limited to the span between the two markers. Passing false leaves out
            // the end marker's own frame.
            drawable.setMinAndMaxFrame("loop-start", "loop-end", false)

            // Once the ending is requested, jump to frame 51 and stop looping
            drawable.addAnimatorUpdateListener {
                if (beginEndingAnimation) {
                    val current = drawable.frame
                    // This check skips the reset while the current frame is already 51.
                    if (current != 51) {
                        drawable.setFrame(51)
                        drawable.repeatCount = 0
                    }
                }
            }

            onAnimationEnd(drawable) {
                // The block is read when playback ends, so the latest one passed to
                // doWithEndingAnimation runs, and nothing runs if none was passed.
                endingAnimationBlock?.invoke()
            }

            drawable.playAnimation()
            lottieView.setImageDrawable(drawable)
        }
    }

    sealed class UiEvent {
        object Dismiss : UiEvent()
    }

}
