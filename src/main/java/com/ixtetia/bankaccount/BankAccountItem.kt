/*
 * Renders one payment account as a RecyclerView row with a reference text, an editable pay split
 * amount, a pay split type switch, a branch logo, an optional drag handle and error highlighting.
 * The full bind wires the text-change subscription and the click, editor and switch listeners,
 * then runs the update helpers. The payload bind runs only the helpers that match each Payload.
 * Errors are recomputed by validating the model generated from paymentAccount for moduleRegion
 * each time they are shown. Amount edits are written into paymentAccount.paySplit and reported
 * through ActionListener, while type changes, selection and drag starts go to the optional
 * callbacks.
 */
package com.ixtetia.bankaccount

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
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.bindings.BindingExtensions
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.PaySplitType
import com.ixtetia.models.BankDetails
import com.ixtetia.validation.ModelValidator
import com.facebook.shimmer.ShimmerFrameLayout
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.jakewharton.rxbinding3.widget.textChanges
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class BankAccountItem(
    paymentAccount: BankDetails.PaymentAccount,
    showDrag: Boolean = false,
    showErrors: Boolean = false,
    showPaySplitInfo: Boolean = false,
    private val listener: ActionListener,
    private val canEditPaySplit: Boolean = false,
    private val onPaySplitTypeChanged: ((String, String) -> Unit)? = null,
    private val onAccountSelected: ((String) -> Unit)? = null,
    private val onStartDrag: ((RecyclerView.ViewHolder) -> Unit)? = null,
    private val logo: Pair<String, Int>? = null,
    private val moduleRegion: ModuleRegion
) : com.xwray.groupie.kotlinandroidextensions.Item() {

    /**
     * These four are mutable because payload binds overwrite showErrors and showDrag in place.
     * They also take part in equals and hashCode, so changing them changes equality.
     */
    var paymentAccount = paymentAccount
    var showErrors = showErrors
    var showDrag = showDrag
    var showPaySplitInfo = showPaySplitInfo

    /**
     * True when validation reports any invalid field at all; a new model is generated and
     * validated on every call.
     */
    private fun getHasAccountError() =
        ModelValidator.validate(paymentAccount.generate(moduleRegion)).invalidFields.isNotEmpty()

    /**
     * Only an invalid field whose name is exactly "amount" counts here, so other failures still
     * mark the account but leave the pay split label gray.
     */
    private fun getHasPaySplitError() =
        ModelValidator.validate(paymentAccount.generate(moduleRegion)).invalidFields.any {
            it.value.name == "amount"
        }

    private fun getPaySplitAmount() = paymentAccount.paySplit?.amount
    private fun getPaySplitType() = paymentAccount.paySplit?.type

    /**
     * Payload keys for partial rebinds; bind expects each payload as a Pair of one of these and,
     * for ShowErrors and ShowDrag, a Boolean.
     */
    enum class Payload {
        ShowErrors, ShowDrag,
        UpdatePaySplit
    }

    interface ActionListener {
        fun onValueChanged(accountId: String, newValue: Float?)
    }

    override fun getLayout() = R.layout.bank_account_item

    /**
     * Content equality for diffing: the listener, callbacks and moduleRegion are left out, so two
     * rows that differ only in those compare equal.
     */
    override fun equals(other: Any?) =
        other is BankAccountItem &&
                other.paymentAccount == paymentAccount &&
                other.showErrors == showErrors &&
                other.showDrag == showDrag &&
                other.showPaySplitInfo == showPaySplitInfo &&
                other.canEditPaySplit == canEditPaySplit &&
                other.logo == logo

    /**
     * Any two BankAccountItem instances count as the same row whatever their account, so changes
     * are detected only through equals.
     */
    override fun isSameAs(other: Item<*>?) = other is BankAccountItem

    /**
     * Combines exactly the fields equals compares, using the usual 31 multiplier, so equal items
     * hash alike.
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

    override fun bind(viewHolder: GroupieViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty()) {
            // Entries that are not Pairs are skipped; a Pair whose first value is not a Payload
            // throws on the cast.
            payloads.filterIsInstance<Pair<*, *>>().forEach {
                when (it.first as Payload) {
                    Payload.ShowErrors -> {
                        showErrors = it.second as Boolean
                        updateAccountErrors(viewHolder)
                        updatePaySplitErrors(viewHolder)
                    }
                    Payload.ShowDrag -> {
                        showDrag = it.second as Boolean
                        updateBindingForDrag(viewHolder)
                    }
                    Payload.UpdatePaySplit -> {
                        // The Pair's second value is ignored here; the type is reread from
                        // paymentAccount.
                        updatePaySplitType(viewHolder)
                    }
                }
            }
        } else {
            // With no payloads the library's full bind runs, which ends in the two-argument bind
            // below.
            super.bind(viewHolder, position, payloads)
        }
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val textPrimary = viewHolder.findViewById<TextView>(R.id.text_primary)
        val textSecondary = viewHolder.findViewById<EditTextPaySplit>(R.id.text_secondary)
        val cardView = viewHolder.findViewById<CardView>(R.id.card_view)
        val switchPaySplit = viewHolder.findViewById<RadioGroupPaySplit>(R.id.switch_type)
        val shimmerLayout = viewHolder.findViewById<ShimmerFrameLayout>(R.id.shimmer_layout)

        (textSecondary.tag as? Disposable)?.dispose()
        // Rows are recycled, so the previous subscription stored in the tag is disposed first;
        // otherwise edits would still update whichever item bound this view before.
        // skipInitialValue drops the text present at subscribe time, but the setText below happens
        // after subscribing and so also arrives here.
        textSecondary.tag = textSecondary.textChanges().skipInitialValue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
            defaultErrorHandler(),
            defaultCompleteHandler()
        ) {
            val paySplit = paymentAccount.paySplit
            paySplit?.apply {
                // Text that does not parse, such as an empty field, stores null. When paySplit
                // itself is null nothing is stored, but the listener is still told.
                amount = it.toString().toFloatOrNull()
            }
            updatePaySplitErrors(viewHolder)
            updateAccountErrors(viewHolder)
            listener.onValueChanged(paymentAccount.employeePaymentAccountId, it.toString().toFloatOrNull())
        }

        cardView.setOnClickListener {
            onAccountSelected?.invoke(paymentAccount.employeePaymentAccountId)
        }

        // Update text values
        textPrimary.text = paymentAccount.bankAccount?.reference
        // Locale.US forces a dot decimal so the text parses back with toFloatOrNull: 12.5 becomes
        // "12.50" and a missing amount becomes "0.00".
        val displayValue = "%.2f".format(Locale.US, getPaySplitAmount() ?: 0F)
        textSecondary.paySplitType = getPaySplitType()
        // Keep the cursor where it was when the text does not change
        val selection = if (displayValue == textSecondary.text?.toString()) {
            textSecondary.selectionEnd
        } else {
            displayValue.length
        }
        textSecondary.setText(displayValue)
        textSecondary.setSelection(selection)

        textSecondary.isEnabled = canEditPaySplit

        textSecondary.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                textSecondary.clearFocus()
                textSecondary.hideSoftKeyboard()
                true
            } else {
                false
            }
        }

        // Detaching the listener first means setting paySplitType below cannot reach the listener
        // left by an earlier bind.
        switchPaySplit.setOnPaySplitTypeChangeListener(null)
        switchPaySplit.paySplitType = getPaySplitType() ?: PaySplitType.Fixed

        switchPaySplit.isEnabled = canEditPaySplit

        switchPaySplit.setOnPaySplitTypeChangeListener(object : RadioGroupPaySplit.OnPaySplitTypeChangeListener {
            override fun onPaySplitTypeChanged(paySplitType: PaySplitType) {
                if (canEditPaySplit) {
                    // The new paySplitType is not passed on; the callback gets the account id and
                    // the current field text, or an empty string when the text is null.
                    onPaySplitTypeChanged?.invoke(paymentAccount.employeePaymentAccountId, textSecondary.text?.toString() ?: "")
                }
            }
        })

        BindingExtensions.setBranchLogo(shimmerLayout, logo)

        updatePaySplitInformation(viewHolder)

        updateAccountErrors(viewHolder)

        updatePaySplitErrors(viewHolder)

        updatePaySplitType(viewHolder)

        updateBindingForDrag(viewHolder)
    }

    private fun <T : View> GroupieViewHolder.findViewById(id: Int): T = itemView.findViewById(id)

    private fun updateAccountErrors(viewHolder: GroupieViewHolder) {
        val container = viewHolder.findViewById<ConstraintLayout>(R.id.container)

        // The container's selected state marks the account error; it is set only while showErrors
        // is on and validation fails.
        container.isSelected = showErrors && getHasAccountError()
    }

    private fun updatePaySplitErrors(viewHolder: GroupieViewHolder) {
        val textPaySplit = viewHolder.findViewById<TextView>(R.id.text_pay_split)
        // The label is red only when errors are shown and the amount field is invalid, and gray
        // otherwise.
        textPaySplit.setTextColor(ContextCompat.getColor(viewHolder.itemView.context, if (showErrors && getHasPaySplitError()) R.color.ixtetiaRedPrimary else R.color.ixtetiaGray3))
    }

    private fun updatePaySplitInformation(viewHolder: GroupieViewHolder) {
        val layoutPaySplit = viewHolder.findViewById<ConstraintLayout>(R.id.layout_pay_split)
        layoutPaySplit.visibility = if (showPaySplitInfo) View.VISIBLE else View.GONE
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun updateBindingForDrag(viewHolder: GroupieViewHolder) {
        val dragHandle = viewHolder.findViewById<ImageView>(R.id.drag_handle)
        dragHandle.visibility = if (showDrag) View.VISIBLE else View.GONE
        if (showDrag) {
            // A drag starts on ACTION_DOWN, and the listener returns false so it does not consume
            // the touch.
            dragHandle.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    onStartDrag?.invoke(viewHolder)
                }
                false
            }
        } else {
            // Clearing the listener stops a recycled view from starting drags for a row whose
            // handle is hidden.
            dragHandle.setOnTouchListener(null)
        }
    }

    private fun updatePaySplitType(viewHolder: GroupieViewHolder) {
        val textSecondary = viewHolder.findViewById<EditTextPaySplit>(R.id.text_secondary)
        val switchPaySplit = viewHolder.findViewById<RadioGroupPaySplit>(R.id.switch_type)
        val textRemainder = viewHolder.findViewById<TextView>(R.id.text_remainder)

        textSecondary.paySplitType = getPaySplitType()

        // Remainder hides the amount field and the switch and shows the remainder label; every
        // other type, including null, does the opposite.
        textSecondary.visibility =
            if (textSecondary.paySplitType == PaySplitType.Remainder) View.GONE else View.VISIBLE
        textSecondary.invalidate()

        switchPaySplit.visibility =
            if (getPaySplitType() == PaySplitType.Remainder) View.GONE else View.VISIBLE

        textRemainder.visibility = if (getPaySplitType() == PaySplitType.Remainder) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The card's click (ViewClickDispatcher index 1).
         */
        @JvmStatic
        fun onViewClicked(item: BankAccountItem, view: View) {
            // The view argument is unused; the account id comes from the item.
            item.onAccountSelected?.invoke(item.paymentAccount.employeePaymentAccountId)
        }

        /**
         * The pay split field's editor action (EditorActionDispatcher index 0): Done clears focus
         * and hides the keyboard.
         */
        @JvmStatic
        fun onPaySplitEditorAction(textSecondary: EditTextPaySplit, textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Same logic as the editor action listener set in bind; textView and event are unused.
            return if (actionId == EditorInfo.IME_ACTION_DONE) {
                textSecondary.clearFocus()
                textSecondary.hideSoftKeyboard()
                true
            } else {
                false
            }
        }
    }
}
