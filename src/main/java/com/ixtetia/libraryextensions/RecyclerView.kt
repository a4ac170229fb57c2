/*
 * Adds a vertical divider decoration to a RecyclerView, using the given drawable resource when it
 * resolves.
 */
package com.ixtetia.libraryextensions

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDividerDecoration(context: Context, dividerId: Int) {
    val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)

    // If the resource yields no drawable, the decoration keeps its default divider.
    ContextCompat.getDrawable(context, dividerId)?.let { dividerItemDecoration.setDrawable(it) }

    addItemDecoration(dividerItemDecoration)
}
