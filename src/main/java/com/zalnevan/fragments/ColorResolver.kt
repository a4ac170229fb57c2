/*
 * Turns a color resource id into a color value, using the application context supplied by Hilt.
 */
package com.zalnevan.fragments

import android.content.Context
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ColorResolver @Inject constructor(@ApplicationContext private val context: Context) {
    fun resolve(color: Int): Int {
        return ContextCompat.getColor(context, color)
    }
}
