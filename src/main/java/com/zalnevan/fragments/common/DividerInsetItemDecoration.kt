/*
 * Draws list dividers in a RecyclerView with the theme's listDivider drawable. getItemOffsets
 * reserves the divider's height below each row, and onDraw paints the divider into that gap, inset
 * from the left. No divider is drawn under rows tagged DenseHeaderItem, invisible rows, the last
 * child or a row followed by a header.
 */
package com.zalnevan.fragments.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.common.extensions.toPx

class DividerInsetItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = context.obtainStyledAttributes(ATTRS).run {
        // Construction fails if the theme has no listDivider, so a missing attribute shows up at
        // once.
        if (!hasValue(0)) {
            throw IllegalArgumentException("Attribute not defined in set.")
        }
        getDrawable(0)!!.also {
            recycle()
        }
    }

    private fun drawVertical(c: Canvas, parent: RecyclerView) {
        // Left edge is 72 converted through toPx; the right edge stops at the parent's right
        // padding.
        val left = 72.toPx()
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (i in 0..childCount - 1) {
            val child = parent.getChildAt(i)
            if (child.tag == "DenseHeaderItem" || child.visibility != View.VISIBLE) {
                continue
            }
            // getChildAt returns null past the last child, so the final laid-out row gets no
            // divider.
            val nextChild = parent.getChildAt(i + 1)
            if (nextChild == null || nextChild.tag == "DenseHeaderItem") {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }

    override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Space is reserved under every child, including headers and the last row, even where
        // onDraw paints nothing.
        rect.set(0, 0, 0, divider.intrinsicHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawVertical(c, parent)
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
