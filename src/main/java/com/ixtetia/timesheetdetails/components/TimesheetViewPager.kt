/*
 * A ViewPager whose swiping can be switched off at run time through enableSwipe. While it is off,
 * the pager neither intercepts nor handles touches, so pages change only through code.
 */
package com.ixtetia.timesheetdetails.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class TimesheetViewPager : ViewPager {
    private var swipeEnabled: Boolean = true

    constructor(context: Context) : super(context)
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    fun enableSwipe(enable: Boolean) {
        swipeEnabled = enable
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false while disabled leaves touches to the child views.
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(event)
        } else false
    }
}
