// Stand-in for Groupie 2.10, kotlin-android-extensions flavour
// (com.github.lisawray.groupie:groupie-kotlin-android-extensions), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View
import androidx.annotation.IdRes
import kotlinx.android.extensions.LayoutContainer

/** View holder whose row views are looked up from its container view. */
open class GroupieViewHolder(override val containerView: View) :
    com.xwray.groupie.GroupieViewHolder(containerView), LayoutContainer {

    /** Looks a view of the row up by id (what the synthetic view properties of a LayoutContainer do). */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewById(@IdRes id: Int): T = containerView.findViewById<T>(id) as T
}
