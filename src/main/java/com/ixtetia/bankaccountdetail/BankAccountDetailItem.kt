/*
 * Shows one row of bank account details in a Groupie list through data binding: a primary label,
 * an editable secondary value, an optional checkbox and an error message. A full bind copies every
 * constructor value into the binding and connects the secondary text field to the ActionListener
 * through RxBinding streams. Their disposables live in the field's view tag, so each rebind
 * cancels the previous subscriptions. Payload binds update only the error visibility, the error
 * text or the secondary value, and store each in the item's own fields so equals and hashCode
 * match what is shown.
 */
package com.ixtetia.bankaccountdetail

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton

import com.ixtetia.bankaccountdetail.databinding.ItemBankAccountDetailBinding
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler

import com.jakewharton.rxbinding4.view.focusChanges
import com.jakewharton.rxbinding4.widget.textChanges
import com.xwray.groupie.databinding.BindableItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * secondary, error and showError are mutable because edits and payload binds write new values back
 * into the item.
 */
class BankAccountDetailItem(
    private val primary: String? = null,
    private var secondary: String? = null,
    private val checked: Boolean? = null,
    private val showChecked: Boolean? = null,
    private val showEdit: Boolean? = null,
    private val inputType: Int? = null,
    private val listener: ActionListener,
    private val onClickListener: View.OnClickListener? = null,
    private val checkChanged: CompoundButton.OnCheckedChangeListener? = null,
    var error: String? = null,
    var showError: Boolean? = null) : BindableItem<ItemBankAccountDetailBinding>() {


    /**
     * Tags for the first value of the Pair payloads handled by the three-argument bind; the second
     * value of the pair carries the new value.
     */
    enum class PAYLOAD {
        SHOW_ERROR, ERROR_VALUE, ACCOUNT_TYPE_SUFFIX
    }

    /**
     * Compares the same eleven fields that hashCode combines, listeners included, so two items are
     * equal only if they share the same listener instances.
     */
    override fun equals(o: Any?): Boolean {
        return o is BankAccountDetailItem
                && o.primary == primary
                && o.error == error
                && o.secondary == secondary
                && o.checked == checked
                && o.showChecked == showChecked
                && o.showError == showError
                && o.showEdit == showEdit
                && o.inputType == inputType
                && o.onClickListener == onClickListener
                && o.listener == listener
                && o.checkChanged == checkChanged
    }

    override fun getLayout(): Int {
        return R.layout.item_bank_account_detail
    }

    /**
     * With every nullable field null, the result is 31 * listener.hashCode(), since only listener
     * adds a nonzero term and the final checkChanged step multiplies by 31 and adds 0.
     */
    override fun hashCode(): Int {

        var result = primary?.hashCode() ?: 0
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (secondary?.hashCode() ?: 0)
        result = 31 * result + (checked?.hashCode() ?: 0)
        result = 31 * result + (showChecked?.hashCode() ?: 0)
        result = 31 * result + (showError?.hashCode() ?: 0)
        result = 31 * result + (showEdit?.hashCode() ?: 0)
        // The Int is used as its own hash.
        result = 31 * result + (inputType ?: 0)
        result = 31 * result + (onClickListener?.hashCode() ?: 0)
        result = 31 * result + listener.hashCode()
        result = 31 * result + (checkChanged?.hashCode() ?: 0)

        return result
    }

    /**
     * Any two items of this class count as the same row, so differences are handled as content
     * changes through equals and payloads rather than as replaced items.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>?): Boolean {
        return other is BankAccountDetailItem
    }

    override fun bind(viewBinding: ItemBankAccountDetailBinding, position: Int) {
        // Removes any listener from an earlier bind so that setting checked from this item's data
        // does not trigger it.
        viewBinding.checkBox.setOnCheckedChangeListener(null)
        viewBinding.primary = primary
        viewBinding.error = error
        viewBinding.secondary = secondary
        viewBinding.checked = checked
        viewBinding.showChecked = showChecked
        viewBinding.showError = showError
        viewBinding.showEdit = showEdit
        viewBinding.inputType = inputType
        viewBinding.clickListener = onClickListener
        viewBinding.checkChanged = checkChanged


        // The view's tag holds the disposables between binds so they can be cleared on rebind
        var subscription = viewBinding.textSecondary.tag as? CompositeDisposable
        if (subscription == null) {
            subscription = CompositeDisposable()
        }
        viewBinding.textSecondary.tag = subscription

        // Disposes the streams from the previous bind of this recycled view, so an earlier item's
        // listener gets no more events.
        subscription.clear()
        viewBinding.textSecondary.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                listener.onDonePressed()
                // Returning true consumes the done action.
                true
            } else {
                false
            }
        }

        // Losing focus is treated like pressing done
        val focusChangeObservable = viewBinding.textSecondary.focusChanges().skipInitialValue()
        // skipInitialValue drops the focus state emitted on subscribe, so binding alone never
        // calls onDonePressed.
        subscription?.add(focusChangeObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(defaultErrorHandler(), defaultCompleteHandler()
            ) {
                if (!it) {
                    listener.onDonePressed()
                }
            })

        // Skips the text present at subscribe time, so filling the field during bind is not
        // reported as an edit.
        val textChangedObservable = viewBinding.textSecondary.textChanges().skipInitialValue()
        subscription.add(
            textChangedObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(defaultErrorHandler(), defaultCompleteHandler()
                ) {
                    // Ignores text that equals the stored value, such as text written into the
                    // field by an ACCOUNT_TYPE_SUFFIX payload, which already updated secondary.
                    if (it.toString() != secondary) {
                        secondary = it.toString()
                        viewBinding.secondary = secondary
                        viewBinding.notifyPropertyChanged(BR.error)
                        listener.onValueChanged(secondary ?: "")
                    }
                })
    }

    override fun bind(viewBinding: ItemBankAccountDetailBinding, position: Int, payloads: List<Any>?) {

        // Without payloads, this falls back to a full bind.
        if (payloads.isNullOrEmpty()) {
            super.bind(viewBinding, position, payloads)
        } else {
            // Only Pair entries are read, and each first value must be a PAYLOAD. A second value
            // of the wrong type clears the field, so Pair(SHOW_ERROR, "yes") sets showError to
            // null.
            for (pair in payloads.filterIsInstance(Pair::class.java)) {
                when (pair.first as PAYLOAD) {
                    PAYLOAD.SHOW_ERROR -> {
                        showError = if (pair.second is Boolean) {
                            pair.second as Boolean
                        } else {
                            null
                        }
                        viewBinding.showError = showError
                        viewBinding.notifyPropertyChanged(BR.showError)
                    }
                    PAYLOAD.ERROR_VALUE -> {
                        error = if (pair.second is String) {
                            pair.second as String
                        } else {
                            null
                        }
                        viewBinding.error = error
                        viewBinding.notifyPropertyChanged(BR.error)
                    }
                    PAYLOAD.ACCOUNT_TYPE_SUFFIX -> {
                        secondary = if (pair.second is String) {
                            pair.second as String
                        } else {
                            null
                        }
                        viewBinding.secondary = secondary
                        viewBinding.notifyPropertyChanged(BR.secondary)
                    }
                }
            }
        }
    }

    /**
     * Callbacks for edits of the secondary text of this item.
     */
    interface ActionListener {
        /**
         * Called when the keyboard's done action is used or the secondary text loses focus.
         */
        fun onDonePressed()

        /**
         * Called with the new text when the secondary value of this item changes.
         */
        fun onValueChanged(newValue: String)
    }
}
