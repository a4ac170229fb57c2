/*
 * Binds one shift-offer row for a Groupie list, showing three texts, a check box and a claim
 * button. A full bind attaches the row and check box listeners and then draws the check state and
 * the claim state. A bind with payloads redraws only the part named by a Payload value. The
 * isChecked and state fields are mutable and are read again on every bind. isClaiming keeps the
 * button hidden from a claim tap until a CANCELLED payload arrives.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

import android.view.View
import androidx.core.content.ContextCompat
import com.ixtetia.enums.ShiftOfferState
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemShiftOfferBinding
import com.xwray.groupie.databinding.BindableItem
import android.widget.CompoundButton

class ShiftOfferItem(
    val textPrimary: String? = null,
    val textSecondary: String? = null,
    val textBottom: String? = null,
    var isChecked: Boolean = false,
    var state: ShiftOfferState = ShiftOfferState.Expired,
    val isCurrentEmployee: Boolean = false,
    val onInteractionListener: OnInteractionListener? = null,
) : BindableItem<ItemShiftOfferBinding>() {

    /**
     * Change payloads for the partial bind. IS_CHECKED redraws only the check box, while CANCELLED
     * ends the claiming state and redraws the button.
     */
    enum class Payload {
        IS_CHECKED,
        CANCELLED
    }

    interface OnInteractionListener {
        fun onClaimClicked(item: ShiftOfferItem)
        fun onItemClicked(item: ShiftOfferItem)
        /**
         * isHuman is false when bindIsChecked set the box itself, and true for a tap.
         */
        fun onCheckedChanged(
            item: ShiftOfferItem,
            isChecked: Boolean,
            isHuman: Boolean
        )
    }

    /**
     * Stays true from a claim tap until a CANCELLED payload, so even a full bind keeps the button
     * invisible meanwhile.
     */
    private var isClaiming = false
    private var isCheckedByUser = true

    override fun getLayout(): Int = R.layout.item_shift_offer

    override fun bind(viewBinding: ItemShiftOfferBinding, position: Int) {
        viewBinding.textPrimary.text = textPrimary
        viewBinding.textSecondary.text = textSecondary
        viewBinding.textBottom.apply {
            // A null or empty textBottom hides the view. Otherwise the text is set and the view is
            // shown, so "" gives GONE and "Note" gives VISIBLE.
            visibility = textBottom?.takeIf { it.isNotEmpty() }?.let {
                viewBinding.textBottom.text = textBottom
                View.VISIBLE
            } ?: View.GONE
        }
        viewBinding.root.setOnClickListener {
            onInteractionListener?.onItemClicked(this)
        }

        viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            this@ShiftOfferItem.isChecked = isChecked
            onInteractionListener?.onCheckedChanged(this, isChecked, isCheckedByUser)
        }


        // This runs after the check listener is attached, so the programmatic set reaches that
        // listener with isHuman false whenever the box value changes.
        bindIsChecked(viewBinding)
        bindShiftState(viewBinding)

    }

    private fun bindIsChecked(viewHolder: ItemShiftOfferBinding) {
        // Only an Opened offer can be checked. Every other state gets a disabled, gray box.
        val shouldEnableCheckBox = state == ShiftOfferState.Opened
        viewHolder.checkBox.isEnabled = shouldEnableCheckBox
        val tintColor =
            if (shouldEnableCheckBox) R.color.ixtetiaPurplePrimary else R.color.ixtetiaGray3

        viewHolder.checkBox.buttonTintList =
            ContextCompat.getColorStateList(viewHolder.root.context, tintColor)

        // Programmatic check state changes are not reported as user actions
        isCheckedByUser = false
        viewHolder.checkBox.isChecked = isChecked
        isCheckedByUser = true
    }

    private fun bindShiftState(viewBinding: ItemShiftOfferBinding) {
        viewBinding.buttonClaim.visibility = if (isClaiming) View.INVISIBLE else View.VISIBLE
        // Any state not listed here is labelled "Other".
        viewBinding.buttonClaim.text = when (state) {
            ShiftOfferState.NotOffered -> "Not Offered"
            ShiftOfferState.Opened -> "Claim"
            ShiftOfferState.Claimed -> "Claimed"
            ShiftOfferState.Expired -> "Expired"
            ShiftOfferState.Removed -> "Removed"
            else -> "Other"
        }

        val enableButton = state == ShiftOfferState.Opened
        viewBinding.buttonClaim.isClickable = enableButton
        viewBinding.buttonClaim.isFocusable = enableButton
        // Opened is purple. A non-Opened offer of the current employee is green, so Claimed with
        // isCurrentEmployee true gives green, and anything else is gray.
        viewBinding.buttonClaim.setBackgroundColor(
            ContextCompat.getColor(
                viewBinding.root.context,
                if (enableButton) R.color.ixtetiaPurplePrimary
                else if (isCurrentEmployee) R.color.ixtetiaGreenMid
                else R.color.ixtetiaGray3
            )
        )

        // Recycled views keep listeners from earlier binds, so clearing this first stops a
        // non-Opened row from claiming.
        viewBinding.buttonClaim.setOnClickListener(null)
        if (enableButton) {
            viewBinding.buttonClaim.setOnClickListener {
                // The button is hidden and the claiming flag is set before notifying, so a second
                // tap can't reach the listener.
                viewBinding.buttonClaim.visibility = View.INVISIBLE
                isClaiming = true
                onInteractionListener?.onClaimClicked(this)
            }
        }
    }

    /**
     * A null or empty payload list falls back to the full bind, and both payloads can be applied
     * in the same call.
     */
    override fun bind(holder: ItemShiftOfferBinding, position: Int, payloads: List<Any>?) {
        if (payloads?.isNotEmpty() == true) {
            if (payloads.contains(Payload.IS_CHECKED)) {
                bindIsChecked(holder)
            }
            if (payloads.contains(Payload.CANCELLED)) {
                isClaiming = false
                bindShiftState(holder)
            }
        } else {
            bind(holder, position)
        }
    }

    companion object {
        /** The check box listener, as CheckedChangeDispatcher calls it. */
        @JvmStatic
        fun onToggle(item: ShiftOfferItem, buttonView: CompoundButton, isChecked: Boolean) {
            // Has the same effect as the check box listener set in bind.
            item.isChecked = isChecked
            item.onInteractionListener?.onCheckedChanged(item, isChecked, item.isCheckedByUser)
        }

        /** The claim button listener, as timeclockitems.ClickRouter calls it. */
        @JvmStatic
        fun onClaimButtonClick(viewBinding: ItemShiftOfferBinding, item: ShiftOfferItem, view: View) {
            // Has the same effect as the claim click listener set in bindShiftState.
            viewBinding.buttonClaim.visibility = View.INVISIBLE
            item.isClaiming = true
            item.onInteractionListener?.onClaimClicked(item)
        }
    }
}
