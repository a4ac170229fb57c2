package com.zalnevan.fragments

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Keeps the context so callers pass only the color argument.
 */
class ColorResolver(private val context: Context) {
    fun resolve(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }
}
