/*
 * A list row that shows a label and a value, with an optional icon, an edit mode and a collapsible
 * height. Full binds redraw everything from the item's fields, while partial binds apply only the
 * listed Payload values. On the row labelled "Notes", a ViewSwitcher swaps the value between a
 * TextView and an EditText, and a text watcher copies edits back into textSecondary. Hiding
 * collapses the root to zero height and keeps the old height in a view tag, so showing can restore
 * it.
 */
package com.zalnevan.fragments.leaveapplication

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.LeaveApplicationItemBinding

import com.xwray.groupie.databinding.BindableItem

class LeaveApplicationItem(
    val textPrimary: String?,
    var textSecondary: String?,
    var iconRes: Int? = null,
    var onIconClickListener: View.OnClickListener? = null,
    var canEdit: Boolean = false,
    private var isHidden: Boolean? = null,
) : BindableItem<LeaveApplicationItemBinding>() {

    /**
     * The layout height to restore on show; it is captured once, on the first full bind, and then
     * kept for this item.
     */
    private var height: Int? = null
    /**
     * This is reassigned to the icon view on every full bind and every ICON_CLICK_LISTENER payload
     * bind.
     */
    var icon: View? = null

    enum class Payload {
        ICON_CLICK_LISTENER,
        TEXT_SECONDARY,
        CAN_EDIT,
        SHOW,
        HIDE,
    }

    companion object {
        private fun focusSecondaryTextOnClick(viewBinding: LeaveApplicationItemBinding, view: View) {
            // Focus is applied 200 ms after the click, posted to the main looper.
            Handler(Looper.getMainLooper()).postDelayed({
                focusSecondaryText(viewBinding)
            }, 200)
        }

        // Simulates a tap on the edit field so it takes focus, then puts the cursor at the end
        private fun focusSecondaryText(viewBinding: LeaveApplicationItemBinding) {
            with (viewBinding.editTextSecondary) {
                this.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_DOWN, 0f, 0f, 0
                ))
                this.dispatchTouchEvent(MotionEvent.obtain(
                    SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_UP, 0f, 0f, 0
                ))

                this.setSelection(viewBinding.editTextSecondary.text.length)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.leave_application_item
    }

    override fun bind(viewBinding: LeaveApplicationItemBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary ?: ""
        viewBinding.textSecondary.text = textSecondary ?: ""
        viewBinding.root.setOnClickListener(if (canEdit) onIconClickListener else null)

        (viewBinding.editTextSecondary.tag as? TextWatcher)?.let { viewBinding.editTextSecondary.removeTextChangedListener(it) }
        // Removing the watcher stored in the tag, then clearing the tag, keeps a recycled view
        // from running the previous item's watcher.
        viewBinding.editTextSecondary.tag = null
        // This compares the displayed label, so only a row labelled exactly "Notes" gets an
        // editable value.
        if (viewBinding.textPrimary.text == "Notes") {
            val watcher = object: TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Keeps textSecondary in step with typing, so a later full bind redraws the
                    // edited note rather than the original.
                    textSecondary = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {}
            }
            viewBinding.editTextSecondary.addTextChangedListener(watcher)
            viewBinding.editTextSecondary.tag = watcher

            if (canEdit) {
                viewBinding.root.setOnClickListener { view -> focusSecondaryTextOnClick(viewBinding, view) }
            } else {
                viewBinding.root.setOnClickListener(null)
            }
        } else {
            // Rows other than Notes always show the TextView side of the switcher, even when a
            // recycled view was left on the EditText.
            if (viewBinding.viewSwitcher.currentView !is TextView) {
                viewBinding.viewSwitcher.showNext()
            }
        }

        if (iconRes != null) {
            viewBinding.icon.setImageResource(iconRes!!)
            viewBinding.icon.visibility = View.VISIBLE
        } else {
            viewBinding.icon.visibility = View.GONE
        }
        icon = viewBinding.icon

        if (height == null) {
            // A collapsed root has a layout height of 0, so the height that hide saved in the tag
            // is used instead. For example, a hidden view that was 120 tall reads 120 from the
            // tag, not 0.
            height = if (viewBinding.root.visibility == View.GONE) viewBinding.root.getTag(R.layout.leave_application_item) as? Int else viewBinding.root.layoutParams.height
        }

        if (isHidden == true) {
            hide(viewBinding)
        } else if (isHidden == false) {
            show(viewBinding)
        }

        // This runs last, so its click listener, icon visibility and switcher state override those
        // set earlier in bind.
        bindCanEdit(viewBinding)
    }

    override fun bind(viewBinding: LeaveApplicationItemBinding, position: Int, payloads: MutableList<Any>?) {
        // A non-empty list applies only the listed changes, in this fixed order, so a list holding
        // both SHOW and HIDE ends hidden; an empty or null list does a full bind.
        if (payloads?.isNotEmpty() == true) {
            if (payloads.contains(Payload.ICON_CLICK_LISTENER)) {
                bindIcon(viewBinding)
            }

            if (payloads.contains(Payload.TEXT_SECONDARY)) {
                bindTextSecondary(viewBinding)
            }

            if (payloads.contains(Payload.CAN_EDIT)) {
                bindCanEdit(viewBinding)
            }

            if (payloads.contains(Payload.SHOW)) {
                show(viewBinding)
            }

            if (payloads.contains(Payload.HIDE)) {
                hide(viewBinding)
            }
        } else {
            bind(viewBinding, position)
        }
    }

    /**
     * In edit mode the icon is shown and the whole row clicks through to onIconClickListener;
     * otherwise both are removed.
     */
    private fun bindCanEdit(viewBinding: LeaveApplicationItemBinding) {
        if (canEdit) {
            viewBinding.icon.visibility = View.VISIBLE
            viewBinding.root.setOnClickListener(onIconClickListener)
        } else {
            viewBinding.icon.visibility = View.GONE
            viewBinding.root.setOnClickListener(null)
        }

        if (textPrimary == "Notes") {
            // The switcher flips only when it shows the wrong child, and the text is carried
            // across, so entering or leaving edit mode keeps the current note.
            if (canEdit && viewBinding.viewSwitcher.currentView !is EditText) {
                viewBinding.viewSwitcher.showNext()
                viewBinding.editTextSecondary.setText(viewBinding.textSecondary.text)
            } else if (!canEdit && viewBinding.viewSwitcher.currentView !is TextView) {
                viewBinding.viewSwitcher.showNext()
                viewBinding.textSecondary.text = viewBinding.editTextSecondary.text
            }
        } else {
            if (viewBinding.viewSwitcher.currentView !is TextView) {
                viewBinding.viewSwitcher.showNext()
            }
        }
    }

    private fun bindIcon(viewBinding: LeaveApplicationItemBinding) {
        viewBinding.root.setOnClickListener(if (canEdit) onIconClickListener else null)

        iconRes?.let {
            viewBinding.icon.setImageResource(it)
            viewBinding.icon.visibility = View.VISIBLE
        } ?: run {
            viewBinding.icon.visibility = View.GONE
        }

        icon = viewBinding.icon
    }

    private fun bindTextSecondary(viewBinding: LeaveApplicationItemBinding) {
        viewBinding.textSecondary.text = textSecondary ?: ""
    }

    private fun show(viewBinding: LeaveApplicationItemBinding) {
        viewBinding.root.visibility = View.VISIBLE
        // A null height, meaning none was ever captured, leaves the layout height as it is.
        height?.let {
            viewBinding.root.layoutParams.height = it
        }

        // Recorded so that later full binds repeat the shown state.
        isHidden = false
    }

    private fun hide(viewBinding: LeaveApplicationItemBinding) {
        viewBinding.root.visibility = View.GONE
        // The height is saved only when it is nonzero, so hiding twice does not overwrite the
        // saved height with 0.
        if (viewBinding.root.layoutParams.height != 0) viewBinding.root.setTag(R.layout.leave_application_item, viewBinding.root.layoutParams.height)
        viewBinding.root.layoutParams.height = 0

        isHidden = true
    }
}
