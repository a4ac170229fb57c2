package com.zalnevan.fragments

import android.content.Context
import b0.a_2

/**
 * Keeps the context so callers pass only the color argument.
 */
class ColorResolver(private val context: Context) {
    fun resolve(color: Int): Int {
        return a_2.b(context, color)
    }
}
