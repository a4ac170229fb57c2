package com.zalnevan.fragments.recyclerview

import androidx.annotation.LayoutRes
import gb.a_2
import gb.b_2

/**
 * Only inflates the given layout. Bind sets nothing, so every instance looks the same.
 */
class PlaceholderItem(@LayoutRes private val layoutResource: Int) : a_2() {
    override fun getLayout(): Int = layoutResource

    override fun bind(viewHolder: b_2, position: Int) {
    }
}
