/*
 * Builds a NavigationView whose content is a vertical stack with a header view above a menu view.
 * Its public methods forward badge, checked-item, background, item-list and header calls to those
 * two parts.
 */
package com.ixtetia.navigationdrawer.implementation

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.ixtetia.enums.BadgeType
import com.ixtetia.navigationdrawer.interfaces.IBaseItem
import com.ixtetia.navigationdrawer.interfaces.IHeaderItem
import com.google.android.material.navigation.NavigationView

class NavigationDrawer : NavigationView {

    /**
     * Both parts are created by property initializers, which run before the init block below, so
     * init can add their views.
     */
    private val header = NavigationDrawerHeader(context)
    private val menu = NavigationDrawerMenu(context)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    init {
        val viewLayout = LinearLayout(context)
        viewLayout.orientation = LinearLayout.VERTICAL
        viewLayout.addView(header.view)
        viewLayout.addView(menu.view)
        addView(viewLayout)
        updateInsets()
    }

    private fun updateInsets() {
        // Pads the header's top by the system bar inset so the profile sits below the status bar,
        // and keeps its other padding.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insetsCompat ->
            val systemInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            with(header.view) {
                setPadding(paddingLeft, systemInsets.top, paddingRight, paddingBottom)
            }

            // Marks the drawer as not drawing itself and schedules a redraw on the next animation
            // frame after the insets change.
            setWillNotDraw(true)
            ViewCompat.postInvalidateOnAnimation(this)

            // The insets are returned unchanged rather than consumed.
            insetsCompat
        }
    }

    fun adjustBadgeCountForItem(badgeCount: Int?, badgeType: BadgeType) {
        menu.adjustBadgeCountForItem(badgeCount, badgeType)
    }

    fun setBadgeCountForItem(badgeCount: Int?, badgeType: BadgeType) {
        menu.setBadgeCountForItem(badgeCount, badgeType)
    }

    fun setHeaderItem(item: IHeaderItem) {
        header.setHeaderProfile(item)
    }

    fun setItemChecked(id: Long) {
        menu.setItemChecked(id)
    }

    fun setMenuBackground(id: Int) {
        menu.setColor(id)
    }

    fun setMenuItems(items: List<IBaseItem>) {
        menu.setMenuItems(items)
    }

    fun setOnHeaderSwitchClickListener(onSwitchClickListener: (Boolean) -> Unit) {
        header.setOnSwitchClickListener(onSwitchClickListener)
    }
}
