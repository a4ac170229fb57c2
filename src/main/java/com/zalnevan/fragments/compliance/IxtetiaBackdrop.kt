/*
 * Slides a foreground view down to reveal the background view beneath it, or back up, and reports
 * each state change through onToggle before animating. setExpanded is the one path that changes
 * state, and show and hide are guarded shortcuts to it. A call with the current state does
 * nothing.
 */
package com.zalnevan.fragments.compliance

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Interpolator

import com.ixtetia.common.extensions.toPx

class IxtetiaBackdrop(
    private val foregroundView: View,
    private val backgroundView: View,
    private val interpolator: Interpolator? = null,
    private val onToggle: (isExpanded: Boolean) -> Unit
) {
    private var animatorSet = AnimatorSet()
    private var isExpanded = false
        private set

    private fun update() {
        onToggle(isExpanded)

        // end() snaps an unfinished slide to its target before the new one starts, so a toggle
        // mid-slide jumps first; listeners are removed beforehand so that jump fires no callbacks.
        animatorSet.removeAllListeners()
        animatorSet.end()
        animatorSet.cancel()
        animatorSet = AnimatorSet()

        val backLayerTranslationY = backgroundView.height - 16.toPx()

        ObjectAnimator.ofFloat(
            foregroundView,
            "translationY",
            if (isExpanded) backLayerTranslationY.toFloat() else 0f
        ).run {
            duration = if (isExpanded) 250.toLong() else 300.toLong()
            this@IxtetiaBackdrop.interpolator?.let { interpolator = it }
            animatorSet.play(this)
            animatorSet.start()
        }
    }

    fun isExpanded(): Boolean {
        return isExpanded
    }

    fun show() {
        if (isExpanded) return
        setExpanded(true)
    }

    fun hide() {
        if (!isExpanded) return
        setExpanded(false)
    }

    fun setExpanded(value: Boolean) {
        if (isExpanded == value) return
        isExpanded = value
        update()
    }
}
