/*
 * Shows one payment account as a Groupie list row. A full bind wires every view from
 * paymentAccount and the constructor callbacks, while a payload bind refreshes only errors, drag
 * state or pay split type. Typing in the pay split field writes the parsed amount back into
 * paymentAccount.paySplit. It then recomputes both error displays and tells the listener. Error
 * state comes from validating paymentAccount.generate(moduleRegion) on demand, and showErrors and
 * showDrag are mutable so payloads can change them in place. The companion functions repeat the
 * click, Done and drag-press handling as static entry points that take the item explicitly.
 */
package com.zalnevan.fragments.bankaccount

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.bankaccount.EditTextPaySplit
import com.ixtetia.bankaccount.RadioGroupPaySplit
import com.ixtetia.bindings.BindingExtensions
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.PaySplitType
import com.ixtetia.models.BankDetails
import com.ixtetia.validation.ModelValidator
import com.facebook.shimmer.ShimmerFrameLayout
import com.zalnevan.fragments.R
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * paymentAccount is mutated by the pay split text subscription. Because equals and hashCode read
 * it, an item's equality changes as the user types.
 */
class BankAccountItem(
    var paymentAccount: BankDetails.PaymentAccount,
    var showDrag: Boolean = false,
    var showErrors: Boolean = false,
    var showPaySplitInfo: Boolean = false,
    private val listener: ActionListener,
    private val canEditPaySplit: Boolean = false,
    private val onPaySplitTypeChanged: ((employeePaymentAccountId: String, typeValue: String) -> Unit)? = null,
    private val onAccountSelected: ((employeePaymentAccountId: String) -> Unit)? = null,
    private val onStartDrag: ((viewHolder: RecyclerView.ViewHolder) -> Unit)? = null,
    private val logo: Pair<String, Int>? = null,
    private val moduleRegion: ModuleRegion,
) : com.xwray.groupie.kotlinandroidextensions.Item() {

    override fun getLayout(): Int =
        R.layout.bank_account_item

    /**
     * Compares the account, the four flags and the logo only. The listener, the callbacks and
     * moduleRegion are ignored, so items differing only in those are equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is BankAccountItem)
            other.paymentAccount == this.paymentAccount && other.showErrors == this.showErrors &&
                    other.showDrag == this.showDrag && other.showPaySplitInfo == this.showPaySplitInfo &&
                    other.canEditPaySplit == this.canEditPaySplit && other.logo == this.logo
        else
            false

    /**
     * Hashes the same six values that equals compares, so equal items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = paymentAccount.hashCode()
        result = 31 * result + showErrors.hashCode()
        result = 31 * result + showDrag.hashCode()
        result = 31 * result + showPaySplitInfo.hashCode()
        result = 31 * result + canEditPaySplit.hashCode()
        result = 31 * result + logo.hashCode()
        return result
    }

    /**
     * Any two BankAccountItems count as the same row whatever account they hold, so a list diff
     * decides changes with equals alone.
     */
    override fun isSameAs(other: Item<*>?): Boolean =
        other is BankAccountItem

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payloads, the full bind runs through super. Otherwise only Pair<Payload, Any?>
        // payloads are applied and anything else is skipped.
        if (payloads.isEmpty())
            super.bind(viewHolder, position, payloads)
        else payloads.filterIsInstance<Pair<Payload, Any?>>().forEach {
            when (it.first) {
                Payload.ShowErrors -> {
                    // The flag is stored before the refreshes because both update methods read
                    // showErrors; a non-Boolean second value throws here.
                    showErrors = it.second as Boolean
                    updateAccountErrors(viewHolder)
                    updatePaySplitErrors(viewHolder)
                }

                Payload.UpdatePaySplit -> {
                    // Reads the type from paymentAccount again; the pair's second value is not
                    // used.
                    updatePaySplitType(viewHolder)
                }

                Payload.ShowDrag -> {
                    showDrag = it.second as Boolean
                    updateBindingForDrag(viewHolder)
                }
            }
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textAccountName = viewHolder.findViewById<TextView>(R.id.text_primary)
        val editPaySplit = viewHolder.findViewById<EditTextPaySplit>(R.id.text_secondary)
        val cardView = viewHolder.findViewById<CardView>(R.id.card_view)
        val switchType = viewHolder.findViewById<RadioGroupPaySplit>(R.id.switch_type)
        val shimmerLayout = viewHolder.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)

        (editPaySplit.tag as? Disposable)?.dispose()
        // skipInitialValue drops the text present at subscription, but the setText further down
        // runs after subscribing and so also emits once.
        val textChanges = editPaySplit.textChanges().skipInitialValue().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // Text that is not a number (for example an empty field) sets the amount to null and sends
        // null to the listener.
        editPaySplit.tag = textChanges.subscribeBy(onError = defaultErrorHandler(),
            onComplete = defaultCompleteHandler(),
            onNext = {
                /**
                 * Set the value
                 */
                paymentAccount.paySplit?.amount = it.toString().toFloatOrNull()

                /**
                 * Update the error for pay split
                 */
                updatePaySplitErrors(viewHolder)

                /**
                 * Update account errors after pay split update
                 */
                updateAccountErrors(viewHolder)

                /**
                 * Notify listener
                 */
                listener.onValueChanged(
                    paymentAccount.employeePaymentAccountId,
                    it.toString().toFloatOrNull()
                )
            })

        /**
         * Attach click listener to view
         */
        cardView.setOnClickListener {
            // Same effect as onViewClicked in the companion.
            onAccountSelected?.invoke(paymentAccount.employeePaymentAccountId)
        }


        /**
         * Get the bank account
         */
        val bankAccount = paymentAccount.bankAccount

        /**
         * Show account name
         */
        textAccountName.text = bankAccount?.reference

        /**
         * Extract pay split and type
         */
        val paySplitString = "%.2f".format(Locale.US, paySplitAmount ?: 0.0f)
        editPaySplit.paySplitType = paySplitType

        /**
         * If text pay split has not been changed
         */
        val selectionEnd = editPaySplit.text?.toString()
            ?.takeIf { it == paySplitString }
            ?.let { editPaySplit.selectionEnd }
            ?: paySplitString.length
        // The text is rewritten on every full bind. For example, an amount of 12.5 gives "12.50"
        // and a null amount gives "0.00"; the US locale keeps a dot as the separator.
        editPaySplit.setText(paySplitString)
        // If the field already showed exactly this value, the cursor stays where it was; otherwise
        // it moves to the end, for example 4 for "0.00".
        editPaySplit.setSelection(selectionEnd)

        /**
         * If we can edit pay split
         */
        editPaySplit.isEnabled = canEditPaySplit

        /**
         * Hide keyboard when done
         */
        editPaySplit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Returning true consumes the Done action; other actions fall through to default
                // handling.
                editPaySplit.clearFocus()
                editPaySplit.hideSoftKeyboard()
                true
            } else false
        }

        /**
         * Attach change listener
         */
        switchType.setOnPaySplitTypeChangeListener(null)
        // The listener was detached just before, so this programmatic set cannot reach a listener
        // from an earlier bind; a null type shows as Fixed here.
        switchType.paySplitType = paySplitType ?: PaySplitType.Fixed
        switchType.isEnabled = canEditPaySplit
        switchType.setOnPaySplitTypeChangeListener(object : RadioGroupPaySplit.OnPaySplitTypeChangeListener {
            override fun onPaySplitTypeChanged(paySplitType: PaySplitType) {
                if (canEditPaySplit)
                    // Fires only when editing is allowed. It passes the field's current text, or
                    // "" if none, as the second argument; the chosen type is not forwarded.
                    onPaySplitTypeChanged?.invoke(paymentAccount.employeePaymentAccountId, editPaySplit.text?.toString() ?: "")
            }
        })

        /**
         * Show logo for branch
         */
        BindingExtensions.setBranchLogo(shimmerLayout, logo)

        /**
         * Update pay split card visibility
         */
        updatePaySplitInformation(viewHolder)

        /**
         * Update errors
         */
        updateAccountErrors(viewHolder)
        // Both displays depend on showErrors, so with it false they stay in their normal state
        // even when validation fails.
        updatePaySplitErrors(viewHolder)

        /**
         * Set visibility depending on pay split type
         */
        updatePaySplitType(viewHolder)

        /**
         * Update bindings for drag
         */
        updateBindingForDrag(viewHolder)
    }

    private fun <T : View> GroupieViewHolder.findViewById(id: Int): T =
        itemView.findViewById(id)

    @SuppressLint("ClickableViewAccessibility")
    private fun updateBindingForDrag(viewHolder: GroupieViewHolder) {
        // When drag is off, the handle is hidden and its touch listener cleared, so a bound drag
        // callback cannot fire from a hidden view.
        viewHolder.findViewById<ImageView>(R.id.drag_handle).let {
            it.isVisible = showDrag
            if (showDrag)
                it.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        onStartDrag?.invoke(viewHolder)
                    }
                    // The touch is not consumed, so the event still reaches other handlers after
                    // the drag starts.
                    false
                }
            else
                it.setOnTouchListener(null)
        }
    }

    private fun updatePaySplitInformation(viewHolder: GroupieViewHolder) =
        viewHolder.findViewById<ConstraintLayout>(R.id.layout_pay_split).let {
            it.isVisible = if (showPaySplitInfo) true else false
        }

    private fun updateAccountErrors(viewHolder: GroupieViewHolder) =
        viewHolder.findViewById<ConstraintLayout>(R.id.container).let {
            // The container's selected state is the error cue: it is on only when errors are shown
            // and validation reports any invalid field.
            it.isSelected = showErrors && hasAccountError
        }

    private fun updatePaySplitErrors(viewHolder: GroupieViewHolder) =
        viewHolder.findViewById<TextView>(R.id.text_pay_split).let {
            it.setTextColor(
                ContextCompat.getColor(
                    viewHolder.itemView.context, when {
                        // Red appears only if errors are shown and an invalid field is named
                        // "amount"; otherwise the text is gray.
                        showErrors && hasPaySplitError -> R.color.ixtetiaRedPrimary
                        else -> R.color.ixtetiaGray3
                    }
                )
            )
        }

    private fun updatePaySplitType(viewHolder: GroupieViewHolder) {
        val editTextPaySplit = viewHolder.findViewById<EditTextPaySplit>(R.id.text_secondary)
        val radioGroupPaySplit = viewHolder.findViewById<RadioGroupPaySplit>(R.id.switch_type)
        val textRemainder = viewHolder.findViewById<TextView>(R.id.text_remainder)
        editTextPaySplit.paySplitType = paySplitType
        // A Remainder split has no amount to type, so the field and radio group are hidden and the
        // remainder text is shown; invalidate redraws the field with its new type.
        editTextPaySplit.isVisible = editTextPaySplit.paySplitType != PaySplitType.Remainder
        editTextPaySplit.invalidate()

        radioGroupPaySplit.isVisible = paySplitType != PaySplitType.Remainder
        textRemainder.isVisible = paySplitType == PaySplitType.Remainder
    }

    /**
     * Each read builds and validates the model anew, so one error refresh validates twice.
     */
    private val hasAccountError: Boolean
        get() =
            !ModelValidator.validate(paymentAccount.generate(moduleRegion)).invalidFields.isEmpty()

    private val hasPaySplitError: Boolean
        get() = ModelValidator.validate(paymentAccount.generate(moduleRegion))
            .invalidFields.any { it.value.name == "amount" }

    private val paySplitAmount: Float?
        get() = paymentAccount.paySplit?.amount

    private val paySplitType: PaySplitType?
        get() = paymentAccount.paySplit?.type

    /**
     * newValue is the parsed amount, or null when the text is not a number.
     */
    interface ActionListener {
        fun onValueChanged(accountId: String, newValue: Float?)
    }

    /**
     * Sent as the first element of a Pair payload. ShowErrors and ShowDrag need a Boolean second
     * element.
     */
    enum class Payload {
        ShowErrors,
        ShowDrag,
        UpdatePaySplit
    }

    companion object {
        /**
         * The card's click (ViewClickDispatcher index 20).
         */
        @JvmStatic
        fun onViewClicked(item: BankAccountItem, view: View) {
            // Does nothing when no onAccountSelected callback was given.
            item.onAccountSelected?.invoke(item.paymentAccount.employeePaymentAccountId)
        }

        /**
         * The pay split field's editor action (EditorActionDispatcher): Done clears focus and
         * hides the keyboard.
         */
        @JvmStatic
        fun onPaySplitEditorAction(editPaySplit: EditTextPaySplit, textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                editPaySplit.clearFocus()
                editPaySplit.hideSoftKeyboard()
                true
            } else false
        }

        /**
         * The drag handle's touch (WidgetItemTouchListener): a press starts the drag; the touch is
         * not consumed.
         */
        @JvmStatic
        fun handleDragTouch(item: BankAccountItem, viewHolder: GroupieViewHolder, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                item.onStartDrag?.invoke(viewHolder)
            }
            return false
        }
    }
}
