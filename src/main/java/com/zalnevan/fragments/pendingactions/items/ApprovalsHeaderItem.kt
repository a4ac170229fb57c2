/*
 * Binds a header row that shows upper-cased primary text, secondary text in parentheses and a
 * check box, and reports check changes to an optional listener. The item's isChecked field and the
 * check box are kept in step: a user tap writes the box state into the field, and binding writes
 * the field into the box. A full bind calls bindIsChecked, which lowers isCheckedByUser while it
 * sets the box, so any listener call it causes carries isHuman false. A partial bind with
 * Payload.IS_CHECKED refreshes only the box.
 */
package com.zalnevan.fragments.pendingactions.items

import com.xwray.groupie.databinding.BindableItem
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.ItemApprovalsHeaderBinding
import java.util.Locale
import android.widget.CompoundButton

class ApprovalsHeaderItem(
    val textPrimary: String? = null,
    val textSecondary: String? = null,
    var isChecked: Boolean = false,
    val onInteractionListener: OnInteractionListener? = null
) : BindableItem<ItemApprovalsHeaderBinding>() {

    enum class Payload {
        IS_CHECKED,
    }

    interface OnInteractionListener {
        fun onCheckedChanged(item: ApprovalsHeaderItem, isChecked: Boolean, isHuman: Boolean)
    }

    // False while the check state is being set programmatically
    private var isCheckedByUser = true

    override fun getLayout(): Int {
        return R.layout.item_approvals_header
    }

    override fun bind(viewBinding: ItemApprovalsHeaderBinding, position: Int) {
        // Upper-cases with the device locale, so "pending" shows as "PENDING"; a null value leaves
        // the view with null text.
        viewBinding.textPrimary.text = textPrimary?.uppercase(Locale.getDefault())
        viewBinding.textSecondary.text = textSecondary?.let { "($it)" }
        // The listener is attached before bindIsChecked runs, so setting the box there can reach
        // this lambda, and it reports isHuman as false.
        viewBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isChecked = isChecked
            onInteractionListener?.onCheckedChanged(this, isChecked, isCheckedByUser)
        }
        bindIsChecked(viewBinding)
    }

    override fun bind(viewBinding: ItemApprovalsHeaderBinding, position: Int, payloads: MutableList<Any>) {
        // An empty payload list falls back to the full bind.
        if (payloads.isNullOrEmpty()) {
            bind(viewBinding, position)
        } else {
            when {
                // Payloads other than IS_CHECKED cause no update.
                payloads.contains(Payload.IS_CHECKED) -> bindIsChecked(viewBinding)
            }
        }
    }

    private fun bindIsChecked(viewBinding: ItemApprovalsHeaderBinding) {
        // The flag is lowered only for this one assignment and raised again right after it.
        isCheckedByUser = false
        viewBinding.checkBox.isChecked = isChecked
        isCheckedByUser = true
    }

    companion object {
        /** The check box listener, as CheckedChangeDispatcher calls it. */
        @JvmStatic
        fun onCheckedChanged(item: ApprovalsHeaderItem, buttonView: CompoundButton, isChecked: Boolean) {
            item.isChecked = isChecked
            item.onInteractionListener?.onCheckedChanged(item, isChecked, item.isCheckedByUser)
        }
    }
}
