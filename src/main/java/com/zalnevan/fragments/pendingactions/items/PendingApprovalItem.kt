/*
 * Renders one pending approval as a Groupie list row with primary, secondary and optional bottom
 * text, warning markers, approve and reject buttons and a check box, and reports every click or
 * check change to an OnInteractionListener. A full bind fills all views and re-attaches listeners,
 * while a payload bind refreshes only the check box or, for STOP_SPINNER, clears the approving and
 * rejecting flags and shows both buttons again. Those flags live on the item rather than the view,
 * so a recycled row keeps a clicked button hidden until STOP_SPINNER arrives. The companion
 * functions repeat the listener logic for callers outside bind.
 */
package com.zalnevan.fragments.pendingactions.items

import android.view.View
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemApprovalPendingBinding
import com.xwray.groupie.databinding.BindableItem
import android.widget.CompoundButton

/**
 * isChecked is a var so the check box listener can store the user's choice, which later full or
 * IS_CHECKED binds write back to the box.
 */
class PendingApprovalItem(
    val textPrimary: String? = null,
    val textSecondary: String? = null,
    val textBottom: String? = null,
    var isChecked: Boolean = false,
    val showWarning: Boolean = false,
    val showEmployeeSpecifiedTimeWarning: Boolean = false,
    val onInteractionListener: OnInteractionListener? = null
) : BindableItem<ItemApprovalPendingBinding>() {

    /**
     * Set by an approve click and cleared only by bindStopSpinner; while true, a full bind keeps
     * the approve button hidden.
     */
    var isApproving: Boolean = false
        private set

    /**
     * Set by a reject click and cleared only by bindStopSpinner; while true, a full bind hides the
     * reject button.
     */
    var isRejecting: Boolean = false
        private set

    /**
     * Passed to the listener as isHuman; it is false only while bindIsChecked sets the box itself.
     */
    private var isCheckedByUser = true

    override fun getLayout(): Int {
        return R.layout.item_approval_pending
    }

    override fun bind(viewBinding: ItemApprovalPendingBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.textWarning.visibility = if (showEmployeeSpecifiedTimeWarning) View.VISIBLE else View.GONE

        viewBinding.textBottom.apply {
            // A null or empty bottom text hides the view with GONE, so it takes no space in the
            // row.
            if (textBottom?.isNotEmpty() == true) {
                viewBinding.textBottom.text = textBottom
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Listeners are attached again on every full bind because the binding can come from a
        // recycled row that held another item.
        viewBinding.root.setOnClickListener {
            onInteractionListener?.onItemClicked(this)
        }

        // Button visibility is restored from the item's flags, so a recycled view shows the state
        // of this item and not the previous one.
        if (isApproving) {
            viewBinding.buttonApprove.hide()
        } else {
            viewBinding.buttonApprove.show()
        }

        if (isRejecting) {
            viewBinding.buttonReject.hide()
        } else {
            viewBinding.buttonReject.show()
        }

        // The flag is set before the listener is called, so a rebind triggered from
        // onApproveClicked already keeps the button hidden.
        viewBinding.buttonApprove.setOnClickListener { view ->
            viewBinding.buttonApprove.hide()
            isApproving = true

            onInteractionListener?.onApproveClicked(this@PendingApprovalItem)
        }

        // Only the flag changes here; the reject button is hidden on the next full bind.
        viewBinding.buttonReject.setOnClickListener {
            isRejecting = true
            onInteractionListener?.onRejectClicked(this@PendingApprovalItem)
        }

        // Stores the new state on the item and tells the listener whether the change came from the
        // user or from bindIsChecked.
        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked

            onInteractionListener?.onCheckedChanged(this@PendingApprovalItem, isChecked, isCheckedByUser)
        }

        // INVISIBLE rather than GONE keeps the button frames' space, so the row layout does not
        // shift when the warning icon replaces them.
        if (showWarning) {
            viewBinding.frameApprove.visibility = View.INVISIBLE
            viewBinding.frameReject.visibility = View.INVISIBLE
            viewBinding.iconWarning.visibility = View.VISIBLE
        } else {
            viewBinding.frameApprove.visibility = View.VISIBLE
            viewBinding.frameReject.visibility = View.VISIBLE
            viewBinding.iconWarning.visibility = View.INVISIBLE
        }

        // Runs after the check box listener is attached, so a state change made here reaches the
        // listener with isHuman false.
        bindIsChecked(viewBinding)
    }

    /**
     * A null or empty payload list means a full bind; otherwise only the listed parts are
     * refreshed, and payloads other than the two Payload values are ignored.
     */
    override fun bind(holder: ItemApprovalPendingBinding, position: Int, payloads: List<Any>?) {
        when {
            payloads.isNullOrEmpty() -> bind(holder, position)
            else -> {
                if (payloads.contains(Payload.IS_CHECKED)) {
                    bindIsChecked(holder)
                }

                if (payloads.contains(Payload.STOP_SPINNER)) {
                    bindStopSpinner(holder)
                }
            }
        }
    }

    private fun bindIsChecked(viewHolder: ItemApprovalPendingBinding) {
        // Check changes made here are reported to the listener as not made by the user
        isCheckedByUser = false
        viewHolder.checkBox.isChecked = isChecked
        isCheckedByUser = true
    }

    /**
     * Does nothing when neither action is in progress; otherwise clears both flags together and
     * shows both buttons.
     */
    private fun bindStopSpinner(holder: ItemApprovalPendingBinding) {
        if (isApproving || isRejecting) {
            isApproving = false
            isRejecting = false
            holder.buttonApprove.show()
            holder.buttonReject.show()
        }
    }

    interface OnInteractionListener {
        fun onItemClicked(item: PendingApprovalItem)
        fun onApproveClicked(item: PendingApprovalItem)
        fun onRejectClicked(item: PendingApprovalItem)
        /**
         * isHuman is false when the change comes from the item setting the box itself during a
         * bind.
         */
        fun onCheckedChanged(item: PendingApprovalItem, isChecked: Boolean, isHuman: Boolean)
    }

    /**
     * Payloads for partial updates that the payload bind handles.
     */
    enum class Payload {
        IS_CHECKED,
        STOP_SPINNER
    }

    companion object {
        /** The approve button listener, as timeclockitems.ClickRouter calls it. */
        @JvmStatic
        fun onApproveClick(viewBinding: ItemApprovalPendingBinding, item: PendingApprovalItem, view: View) {
            // Same steps as the approve listener in bind: hide the button, set the flag, then
            // notify.
            viewBinding.buttonApprove.hide()
            item.isApproving = true

            item.onInteractionListener?.onApproveClicked(item)
        }

        /** The check box listener, as BankAccountCheckedChangeListener calls it. */
        @JvmStatic
        fun onCheckedChange(item: PendingApprovalItem, buttonView: CompoundButton, isChecked: Boolean) {
            item.isChecked = isChecked

            // Reads the item's isCheckedByUser, so a call made while bindIsChecked runs reports
            // the change as not made by the user.
            item.onInteractionListener?.onCheckedChanged(item, isChecked, item.isCheckedByUser)
        }

        /**
         * The reject button's click, for PendingApprovalItemClickListener.
         */
        @JvmStatic
        fun onRejectClick(item: PendingApprovalItem, view: View) {
            // Like the reject listener in bind, it sets the flag without hiding the button.
            item.isRejecting = true
            item.onInteractionListener?.onRejectClicked(item)
        }
    }
}
