// Stand-in for Groupie 2.10, kotlin-android-extensions flavour
// (com.github.lisawray.groupie:groupie-kotlin-android-extensions), which the registry does not serve;
// written from the app's calls, not from the library's source.
package com.xwray.groupie.kotlinandroidextensions

import android.view.View

/** An item whose view holder is a LayoutContainer. */
abstract class Item : com.xwray.groupie.Item<GroupieViewHolder> {

    constructor() : super()

    constructor(id: Long) : super(id)

    override fun createViewHolder(itemView: View): GroupieViewHolder = GroupieViewHolder(itemView)
}
