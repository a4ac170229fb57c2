/*
 * Binds one address field as a data-binding row in a Groupie list. bind copies the
 * AddressComponent's value, input type, error and title into the binding and writes edits back
 * into the same object. Text, focus and country-selection events go to AddressComponentAction.
 * Country fields are not focusable and react to clicks instead. Each bind replaces one Rx focus
 * subscription kept in disposable.
 */
package com.ixtetia.employeeaddress

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.databinding.adapters.TextViewBindingAdapter
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.employeeaddress.databinding.ItemAddressComponentBinding
import com.ixtetia.models.AddressComponent
import com.jakewharton.rxbinding3.view.focusChanges
import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class EmployeeAddressItem(
    private val addressComponent: AddressComponent,
    private val addressComponentAction: AddressComponentAction
): BindableItem<ItemAddressComponentBinding>() {

    /**
     * Focus subscription of the last bind, disposed when this item binds again.
     */
    private var disposable: Disposable? = null

    interface AddressComponentAction {
        fun onFocusChanged(focused: Boolean)
        fun onSelectCountry()
        fun onTextChanged(name: String, newText: String?)
    }

    /**
     * Equality and hashCode both come from addressComponent, so they stay consistent.
     */
    override fun equals(other: Any?): Boolean = other is EmployeeAddressItem && other.addressComponent == addressComponent

    override fun getLayout(): Int = R.layout.item_address_component

    override fun hashCode(): Int = addressComponent.hashCode()

    /**
     * Any two EmployeeAddressItems count as the same item for Groupie's diffing.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is EmployeeAddressItem

    override fun bind(viewBinding: ItemAddressComponentBinding, position: Int) {
        with(viewBinding) {
            input = addressComponent.value.orEmpty()
            inputType = addressComponent.displayInputType
            // An error is shown only while showError is set.
            error = if (!addressComponent.showError) null else addressComponent.displayError
            title = addressComponent.displayName
            setIsFocusable(!addressComponent.isCountry)

            onClick = if (addressComponent.isCountry) {
                View.OnClickListener {
                    addressComponentAction.onSelectCountry()
                }
            } else null
            // Compares against the bound input, so text equal to the bound value is ignored. With
            // input "Main St", typing "Main St 1" stores the value, hides the error and notifies
            // the action.
            textChanged = TextViewBindingAdapter.OnTextChanged { text, _, _, _ ->
                if (input != text?.toString()) {
                    addressComponent.value = text?.toString()
                    addressComponent.showError = false
                    this@EmployeeAddressItem.addressComponentAction.onTextChanged(
                        addressComponent.name,
                        addressComponent.value
                    )

                    error = null
                    // Notifies BR.error so the binding redraws the cleared error.
                    notifyPropertyChanged(BR.error)
                }
            }
        }

        // Disposed first so rebinding does not leave an older focus listener running.
        disposable?.dispose()

        // Focus changes of the edit text, without the initial value
        disposable = viewBinding.textInputAddress.editText?.let {
            it.focusChanges().skipInitialValue().subscribeBy(
                defaultErrorHandler(),
                defaultCompleteHandler(),
                { focused -> addressComponentAction.onFocusChanged(focused) }
            )
        }

        viewBinding.textInputAddress.editText?.setOnEditorActionListener { v, actionId, _ ->
            if (actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                v.hideSoftKeyboard()
                true
            } else {
                false
            }
        }
    }

}
