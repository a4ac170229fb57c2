/*
 * Callbacks for taps on a timeline item's content or header area.
 */
package com.ixtetia.common.items.timeclockitems

interface OnActionListener {
    fun onContentClicked(self: TimelineItem)
    fun onHeaderClicked(self: TimelineItem)
}
