/*
 * Shows any given layout resource as a list row with nothing bound, so the layout appears exactly
 * as inflated.
 */
package com.zalnevan.fragments.recyclerview

import androidx.annotation.LayoutRes
import com.xwray.groupie.kotlinandroidextensions.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

class PlaceholderItem(@LayoutRes private val layoutResource: Int) : Item() {
    override fun getLayout(): Int = layoutResource

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
    }
}
