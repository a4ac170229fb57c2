/*
 * Builds an alpha shimmer that repeats until stopped, and starts or stops it on a nullable layout;
 * a null receiver does nothing.
 */
package com.ixtetia.libraryextensions

import android.animation.ValueAnimator
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

fun shimmerAnimation(
    dropOff: Float
): Shimmer = Shimmer.AlphaHighlightBuilder()
    .setBaseAlpha(0.1f)
    .setDropoff(dropOff)
    .setAutoStart(false)
    .setRepeatMode(ValueAnimator.RESTART)
    .setRepeatCount(ValueAnimator.INFINITE)
    .build()

fun ShimmerFrameLayout?.startShimmerAnimation(
    dropOff: Float = 1f
) {
    this?.setShimmer(shimmerAnimation(dropOff))
    // Auto-start is off in the built shimmer, so it must be started explicitly after being set.
    this?.startShimmer()
}

fun ShimmerFrameLayout?.stopShimmerAnimation() {
    this?.stopShimmer()
    this?.setShimmer(null)
}
