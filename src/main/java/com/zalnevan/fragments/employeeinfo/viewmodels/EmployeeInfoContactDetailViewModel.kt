/*
 * Backs a screen that adds or edits one contact entry (email, phone or address) held in model.
 * Setting model pushes its field type and name into two LiveData values that the view observes,
 * while the getters for title, hint, labels and input type read model each time they are called.
 * Text edits write straight back into model.name. One-off actions go out as Event-wrapped UiEvents
 * on a PublishSubject, so only subscribers present when an action is emitted receive it.
 */
package com.zalnevan.fragments.employeeinfo.viewmodels

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.dtos.IdentityDto
import com.zalnevan.fragments.employeeinfo.models.ContactModel
import com.zalnevan.fragments.employeeinfo.models.ContactType
import com.zalnevan.fragments.employeeinfo.models.FieldType
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

@HiltViewModel
class EmployeeInfoContactDetailViewModel @Inject constructor() : ViewModel() {
    private val type = MutableLiveData<String>()
    private val _value = MutableLiveData<String>()

    /**
     * A PublishSubject does not replay, so an event emitted before anyone subscribes is lost.
     */
    private val _events = PublishSubject.create<Event<UiEvent>>()
    val events: Observable<Event<UiEvent>> = _events

    val title: String
        get() {
            // With a null model, title reads "Edit Item": the name falls back to "Item", and a
            // null index does not equal -1, so isNew is false.
            val displayName = model?.type?.displayName ?: "Item"
            return if (isNew()) "Add $displayName" else "Edit $displayName"
        }

    val secondaryLeft: String = "Type"
    val secondaryRight: LiveData<String> = type

    val primaryLeft: String
        get() = when (model?.type) {
            ContactType.EmailAddress -> "Email"
            ContactType.PhoneNumber -> "Phone"
            else -> "Address"
        }

    val primaryRight: LiveData<String> = _value

    /**
     * An index of -1 marks an entry that is not yet in the list.
     */
    private fun isNew() = model?.index == -1

    var model: ContactModel? = null
        set(value) {
            field = value

            // A null field type shows FieldType.Other's name. A null model shows that name and an
            // empty value.
            type.value = value?.fieldType?.name ?: FieldType.Other.name
            _value.value = value?.name ?: ""
        }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("data", model)
    }

    val hint: String
        get() = when (model?.type) {
            ContactType.EmailAddress -> "Enter Email Address"
            ContactType.PhoneNumber -> "Enter Phone Number"
            else -> "Enter Address"
        }

    val inputType: Int?
        get() = when (model?.type) {
            // Returns null for addresses and for a null model, so those get no input type from
            // this getter.
            ContactType.EmailAddress -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            ContactType.PhoneNumber -> InputType.TYPE_CLASS_PHONE
            else -> null
        }

    // Only address entries open the address picker
    val onAddressClicked: View.OnClickListener?
        get() = if (model?.type == ContactType.Address) View.OnClickListener {
            // Passes the model as it is at click time. onAddressUpdated takes a model together
            // with the chosen address.
            _events.onNext(Event(UiEvent.ShowAddressPicker(model)))
        } else null

    val onTypeClicked = View.OnClickListener {
        _events.onNext(Event(UiEvent.ShowSelection(getOptions())))
    }

    val afterTextChanged = TextViewBindingAdapter.AfterTextChanged {
        // Changes only model.name and not _value, so primaryRight keeps the text from the last
        // model assignment or address update.
        model?.name = it.toString()
    }

    /**
     * Works on the model passed in, not this.model, yet refreshes this screen's value from it. A
     * null fullAddress is stored as "". A null model only clears the value.
     */
    fun onAddressUpdated(model: ContactModel?, newAddress: EmployeeContactDetails.StreetAddresses) {
        model?.let {
            it.addressComponent = newAddress
            it.name = newAddress.fullAddress ?: ""
        }

        _value.value = model?.name ?: ""
    }

    fun onConfirm() {
        // isNullOrBlank is true for a null model or name, so "   " and a missing model both lead
        // to the error.
        if (!model?.name.isNullOrBlank()) {
            _events.onNext(Event(UiEvent.ConfirmationValidated))
        } else {
            // With a null model the message reads "Value cannot be empty".
            val displayName = model?.type?.displayName ?: "Value"
            val error = NetworkError(NetworkErrorTitle.BAD_REQUEST, "$displayName cannot be empty")
            _events.onNext(Event(UiEvent.ShowError(error)))
        }
    }

    fun onSelected(option: IdentityDto) {
        // Option ids are enum constant names supplied by getOptions. The Home and Other choices of
        // different contact kinds map to the same FieldType. An id that matches nothing leaves
        // fieldType unchanged, but type is still republished below.
        when (option.id) {
            PhoneType.MobilePhone.name -> {
                model?.fieldType = FieldType.Mobile
            }
            PhoneType.HomePhone.name,
            AddressType.HomeAddress.name -> {
                model?.fieldType = FieldType.Home
            }
            PhoneType.OtherPhone.name,
            AddressType.OtherAddress.name,
            EmailType.OtherEmail.name -> {
                model?.fieldType = FieldType.Other
            }
            EmailType.PrimaryEmail.name -> {
                model?.fieldType = FieldType.Primary
            }
        }

        type.value = model?.fieldType?.name ?: FieldType.Other.name
    }

    private fun getOptions(): List<IdentityDto> {
        return when (model?.type) {
            // Any type that is not email or phone, null included, gets the address options.
            ContactType.EmailAddress -> EmailType.values().map { it.identityDto }
            ContactType.PhoneNumber -> PhoneType.values().map { it.identityDto }
            else -> AddressType.values().map { it.identityDto }
        }
    }

    /**
     * The address forwarder does nothing when the model is not an address, because that listener
     * is null then.
     */
    companion object {
        /** The listener bodies above, for EmployeeInfoContactDetailClickListener and ForwardingTextWatcher. */
        @JvmStatic fun onAddressClicked(viewModel: EmployeeInfoContactDetailViewModel, view: View) = viewModel.onAddressClicked?.onClick(view)
        @JvmStatic fun onTypeClicked(viewModel: EmployeeInfoContactDetailViewModel, view: View) = viewModel.onTypeClicked.onClick(view)
        @JvmStatic fun onAfterTextChanged(viewModel: EmployeeInfoContactDetailViewModel, editable: Editable?) = viewModel.afterTextChanged.afterTextChanged(editable)
    }

    sealed class UiEvent {
        data class ShowError(val networkError: NetworkError) : UiEvent()
        data class ShowSelection(val options: List<IdentityDto>) : UiEvent()
        data class ShowAddressPicker(val model: ContactModel?) : UiEvent()
        object ConfirmationValidated : UiEvent()
    }

    enum class EmailType(val displayName: String) {
        PrimaryEmail("Primary"),
        OtherEmail("Other");

        /**
         * The id is the constant name, which is what onSelected matches on. The display text is
         * displayName.
         */
        val identityDto = IdentityDto(name, displayName)
    }

    enum class PhoneType(val displayName: String) {
        MobilePhone("Mobile"),
        HomePhone("Home"),
        OtherPhone("Other");

        val identityDto = IdentityDto(name, displayName)
    }

    enum class AddressType(val displayName: String) {
        HomeAddress("Home"),
        OtherAddress("Other");

        val identityDto = IdentityDto(name, displayName)
    }
}
