/*
 * A single-line list row for an attachment, whose end icon is shown only while editing is allowed.
 * A full bind draws the base row and then sets the end icon's visibility and tint. A partial bind
 * with the CAN_EDIT payload updates only that visibility. Changing canEdit therefore reaches the
 * screen only through a later bind.
 */
package com.zalnevan.fragments.leaveapplication

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View

import androidx.annotation.DrawableRes

import com.ixtetia.groupieitems.SingleLineItem
import com.ixtetia.groupieitems.databinding.SingleLineItemBinding

class LeaveApplicationAttachmentItem(
    text: String?,
    @DrawableRes iconStartRes: Int? = null,
    @DrawableRes iconEndRes: Int? = null,
    onIconStartClickListener: View.OnClickListener? = null,
    onIconEndClickListener: View.OnClickListener? = null,
    onItemClickListener: View.OnClickListener? = null,
    isLast: Boolean = false,
    canEdit: Boolean = false,
): SingleLineItem(text, iconStartRes, iconEndRes, onIconStartClickListener, onIconEndClickListener, onItemClickListener, isLast) {

    /**
     * Assigning this does not redraw the row; the visible change waits for a full bind or a
     * CAN_EDIT payload bind.
     */
    var canEdit: Boolean = canEdit
        set(value) {
            field = value
        }

    enum class Payload {
        CAN_EDIT,
    }

    private fun bindCanEdit(viewBinding: SingleLineItemBinding) {
        viewBinding.iconEnd.visibility = if (canEdit) View.VISIBLE else View.GONE
    }

    override fun bind(viewBindingImpl: SingleLineItemBinding, position: Int) {
        super.bind(viewBindingImpl, position)
        viewBindingImpl.iconEnd.visibility = if (canEdit) View.VISIBLE else View.GONE

        // Translucent black tint (about 38% alpha) for the end icon
        viewBindingImpl.iconEnd.imageTintList = ColorStateList.valueOf(Color.argb(97, 0, 0, 0))
    }

    /**
     * A non-empty payload list applies only the payloads it recognises and rebinds nothing else,
     * so the tint is left as it was; an empty or null list falls back to the full bind.
     */
    override fun bind(viewBinding: SingleLineItemBinding, position: Int, payloads: MutableList<Any>?) {
        if (payloads?.isNotEmpty() == true) {
            if (payloads.contains(Payload.CAN_EDIT)) {
                bindCanEdit(viewBinding)
            }

        } else {
            bind(viewBinding, position)
        }
    }
}
