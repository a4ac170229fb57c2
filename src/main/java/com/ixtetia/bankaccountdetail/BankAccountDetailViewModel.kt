/*
 * Backs a screen for viewing and editing one bank payment account. setup receives the account,
 * keeps it as a baseline and edits a clone of it. It then turns the clone into row items through
 * BankAccountMapper, with validation errors attached when requested. Row listeners write edits
 * back into the clone and either push small per-row payload updates through the event LiveData or
 * rebuild the whole list. Pickers, dismissal and row updates go out as Action events for the
 * fragment, while title, footer and bank icon have their own LiveData. onConfirm hands the edited
 * clone to the listener and makes it the new baseline.
 */
package com.ixtetia.bankaccountdetail

import android.text.InputType
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixtetia.address.ModuleRegionExtensions
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.AccountName
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.AccountNumber
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.AccountTypeSuffix
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BankCode
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BeneficiaryAddress
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BeneficiaryBankAddress
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BeneficiaryBankCountryCode
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BeneficiaryBankName
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.BranchCode
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.Bsb
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.IntermediaryAccountNumber
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.IntermediaryAddress
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.IntermediaryCountryCode
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.IntermediaryName
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.IntermediarySwiftCode
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.PayNowValue
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.Reference
import com.ixtetia.bankaccountdetail.BankAccountMapper.BankAccountItemConstant.SwiftCode
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.PayNowType
import com.ixtetia.models.BankDetails.PaymentAccount
import com.ixtetia.models.BankDetails.PaymentAccount.BankAccount
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails.StreetAddresses
import com.ixtetia.models.Event
import com.ixtetia.validation.ModelValidator
import com.ixtetia.validation.models.InvalidField
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Injected with the preferences that supply moduleRegion, which is used for validation, row
 * mapping and address formatting, and with the scheduler provider for the icon stream.
 */
@HiltViewModel
class BankAccountDetailViewModel @Inject constructor(
    private val preferences: IPreference,
    private val baseSchedulerProvider: BaseSchedulerProvider
) : ViewModel() {

    /**
     * Bank icon pair pushed to the UI; it starts from a fixed initial pair and then takes each new
     * value from the icon stream.
     */
    private val _icon = MutableLiveData(Pair("", -1))
    private val _showFooter = MutableLiveData(false)
    private val _title = MutableLiveData("")
    private val _event = MutableLiveData<Event<Action>>()
    /**
     * Starts as ViewState.Initial, so it is not null before the first rebuild and the copy in
     * mapAccountToViewState runs.
     */
    private val _viewState = MutableLiveData(ViewState.Initial)
    /**
     * Set in setup; without it updateBsbImage returns early and onConfirm has nobody to hand the
     * account to.
     */
    private var actionListener: BankAccountDetailFragment.BankAccountDetailAction? = null
    private val compositeDisposable = CompositeDisposable()
    /**
     * Working copy that every edit writes into; it is only assigned through the
     * serverPaymentAccount setter, so it is a clone of the baseline at the time that was set, or
     * null.
     */
    private var paymentAccount: PaymentAccount? = null
    /**
     * Last icon delivered to _icon; the filter in updateBsbImage drops emissions equal to it, so
     * the same icon is not posted twice.
     */
    private var cachedIcon: Pair<String, Int>? = null
    /**
     * Handle of the current icon subscription, kept so the next updateBsbImage call can remove it
     * from compositeDisposable before subscribing again.
     */
    private var iconDisposable: Disposable? = null
    private var canEditAccount: Boolean = false
    /**
     * Baseline that checkForChanges compares the edits against.
     */
    private var serverPaymentAccount: PaymentAccount? = null
        set(value) {
            field = value
            // Every assignment to the baseline replaces the working copy with a fresh clone, so
            // edits never touch the object passed in; assigning null clears both.
            paymentAccount = value?.clone()
        }
    /**
     * When false, validation is skipped entirely: rows are built without errors and
     * updateItemForAccountErrors does nothing.
     */
    private var showAccountErrors: Boolean = false

    val title: LiveData<String> = _title
    val showFooter: LiveData<Boolean> = _showFooter
    val event: LiveData<Event<Action>> = _event
    val viewState: LiveData<ViewState> = _viewState
    val icon: LiveData<Pair<String, Int>> = _icon

    /**
     * Hands the edited clone and the baseline to checkForUpdates together with the prompt handler;
     * before setup both are null.
     */
    fun checkForChanges(promptHandler: NetworkPromptHandler) {
        checkForUpdates(paymentAccount, serverPaymentAccount, promptHandler)
    }

    /**
     * Emitted both for a plain cancel and at the end of onConfirm.
     */
    fun onCancel() {
        _event.value = Event(Action.Dismiss)
    }

    /**
     * Disposing the composite also ends the icon subscription held in iconDisposable.
     */
    public override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * The suffix is normalized first, so the listener receives a three-character value.
     * Reassigning serverPaymentAccount makes the confirmed object the new baseline. Through the
     * setter it also replaces paymentAccount with a new clone, so later edits cannot reach the
     * object the listener got.
     */
    fun onConfirm() {
        padAccountTypeSuffix()
        paymentAccount?.let { actionListener?.onConfirm(it) }
        serverPaymentAccount = paymentAccount
        onCancel()
    }

    /**
     * Fills the baseline and the working copy, then builds rows, footer, title and icon from the
     * clone. Calling it again drops any unconfirmed edits in favour of the given account.
     */
    fun setup(
        listener: BankAccountDetailFragment.BankAccountDetailAction?,
        account: PaymentAccount?,
        canEdit: Boolean,
        showErrors: Boolean
    ) {
        serverPaymentAccount = account
        actionListener = listener
        canEditAccount = canEdit
        showAccountErrors = showErrors
        mapAccountToViewState()
        updateFooter()
        updateTitle()
        updateBsbImage()
    }

    /**
     * with(ModuleRegionExtensions) brings that object's extension functions on moduleRegion into
     * scope. The picked address is split into components for the current region, then joined into
     * the single display string stored on the account.
     */
    private fun getNewAddressFromModel(newAddress: StreetAddresses): String {
        return with(ModuleRegionExtensions) {
            val addressComponents = preferences.moduleRegion.mapToAddressComponents(newAddress)

            preferences.moduleRegion.mapToDisplayAddress(addressComponents)
        }
    }

    /**
     * Turns the validator's field names into row titles paired with their messages. Names outside
     * the table and fields without an error message are dropped, so a row only shows an error when
     * there is text for it. Example: a field named "bsb" with message "Required" becomes
     * (Bsb.title, "Required").
     */
    private fun getTitlesForValidation(invalidFields: List<InvalidField>): List<Pair<String, String?>> {
        val list = mutableListOf<Pair<String, String?>>()

        invalidFields.forEach {

            // This table and the one in getValidationForTitle cover the same twenty names in
            // opposite directions. A new field must go into both, or its error will not match
            // between the full rebuild and the per-row refresh.
            val fieldName = when (it.value.name) {
                "intermediaryAddress" -> BankAccountMapper.BankAccountItemConstant.IntermediaryAddress.title
                "bankCode" -> BankAccountMapper.BankAccountItemConstant.BankCode.title
                "beneficiaryBankCountryCode" -> BankAccountMapper.BankAccountItemConstant.BeneficiaryBankCountryCode.title
                "intermediaryAccountNumber" -> BankAccountMapper.BankAccountItemConstant.IntermediaryAccountNumber.title
                "beneficiaryBankName" -> BankAccountMapper.BankAccountItemConstant.BeneficiaryBankName.title
                "accountNumber" -> BankAccountMapper.BankAccountItemConstant.AccountNumber.title
                "reference" -> BankAccountMapper.BankAccountItemConstant.Reference.title
                "suffix" -> BankAccountMapper.BankAccountItemConstant.AccountTypeSuffix.title
                "intermediaryCountryCode" -> BankAccountMapper.BankAccountItemConstant.IntermediaryCountryCode.title
                "bsb" -> BankAccountMapper.BankAccountItemConstant.Bsb.title
                "payNowType" -> BankAccountMapper.BankAccountItemConstant.PayNowType.title
                "beneficiaryAddress" -> BankAccountMapper.BankAccountItemConstant.BeneficiaryAddress.title
                "intermediaryName" -> BankAccountMapper.BankAccountItemConstant.IntermediaryName.title
                "payNowValue" -> BankAccountMapper.BankAccountItemConstant.PayNowValue.title
                "accountName" -> BankAccountMapper.BankAccountItemConstant.AccountName.title
                "beneficiaryBankAddress" -> BankAccountMapper.BankAccountItemConstant.BeneficiaryBankAddress.title
                "swiftCode" -> BankAccountMapper.BankAccountItemConstant.SwiftCode.title
                "branchCode" -> BankAccountMapper.BankAccountItemConstant.BranchCode.title
                "intermediarySwiftCode" -> BankAccountMapper.BankAccountItemConstant.IntermediarySwiftCode.title
                "useIntermediary" -> BankAccountMapper.BankAccountItemConstant.UseIntermediary.title
                else -> null
            }

            fieldName?.let { title ->
                it.validationError?.error?.let { errorMessage ->
                    list.add(Pair(title, errorMessage))
                }
            }
        }

        return list
    }

    /**
     * Reverse lookup used when a single row changes. It maps the row title back to the validator's
     * field name and returns that field's entry from the fresh validation, or null when the field
     * is valid or the title is not in the table.
     */
    private fun getValidationForTitle(
        invalidFields: List<InvalidField>,
        title: String
    ): InvalidField? {
        val fieldName = when (title) {
            BankAccountMapper.BankAccountItemConstant.Bsb.title -> "bsb"
            BankAccountMapper.BankAccountItemConstant.BankCode.title -> "bankCode"
            BankAccountMapper.BankAccountItemConstant.BranchCode.title -> "branchCode"
            BankAccountMapper.BankAccountItemConstant.AccountNumber.title -> "accountNumber"
            BankAccountMapper.BankAccountItemConstant.AccountTypeSuffix.title -> "suffix"
            BankAccountMapper.BankAccountItemConstant.AccountName.title -> "accountName"
            BankAccountMapper.BankAccountItemConstant.Reference.title -> "reference"
            BankAccountMapper.BankAccountItemConstant.BeneficiaryAddress.title -> "beneficiaryAddress"
            BankAccountMapper.BankAccountItemConstant.BeneficiaryBankAddress.title -> "beneficiaryBankAddress"
            BankAccountMapper.BankAccountItemConstant.BeneficiaryBankCountryCode.title -> "beneficiaryBankCountryCode"
            BankAccountMapper.BankAccountItemConstant.BeneficiaryBankName.title -> "beneficiaryBankName"
            BankAccountMapper.BankAccountItemConstant.IntermediaryAccountNumber.title -> "intermediaryAccountNumber"
            BankAccountMapper.BankAccountItemConstant.IntermediaryAddress.title -> "intermediaryAddress"
            BankAccountMapper.BankAccountItemConstant.IntermediaryCountryCode.title -> "intermediaryCountryCode"
            BankAccountMapper.BankAccountItemConstant.IntermediaryName.title -> "intermediaryName"
            BankAccountMapper.BankAccountItemConstant.IntermediarySwiftCode.title -> "intermediarySwiftCode"
            BankAccountMapper.BankAccountItemConstant.PayNowType.title -> "payNowType"
            BankAccountMapper.BankAccountItemConstant.PayNowValue.title -> "payNowValue"
            BankAccountMapper.BankAccountItemConstant.SwiftCode.title -> "swiftCode"
            BankAccountMapper.BankAccountItemConstant.UseIntermediary.title -> "useIntermediary"
            else -> ""
        }

        // find returns the first match, so if the validator reports one name more than once, only
        // its first entry counts.
        return invalidFields.find {
            it.value.name == fieldName
        }
    }

    /**
     * Only rows that open a picker react here. The three address rows open the address selector
     * seeded with the current value, and the PayNow type row opens a type list anchored to the
     * tapped view; any other title does nothing.
     */
    private fun handleClick(title: String, view: View) {
        if (title == BankAccountMapper.BankAccountItemConstant.IntermediaryAddress.title) {
            showAddressSelector(paymentAccount?.bankAccount?.intermediaryAddress, title)
        } else if (title == BankAccountMapper.BankAccountItemConstant.BeneficiaryAddress.title) {
            showAddressSelector(paymentAccount?.bankAccount?.beneficiaryAddress, title)
        } else if (title == BankAccountMapper.BankAccountItemConstant.BeneficiaryBankAddress.title) {
            showAddressSelector(paymentAccount?.bankAccount?.beneficiaryBankAddress, title)
        } else if (title == BankAccountMapper.BankAccountItemConstant.PayNowType.title) {
            showPayNowTypeSelector(view)
        }
    }

    /**
     * Rebuilds every row from the working copy. When there is no bank account it returns without
     * touching the view state, so the previous list stays.
     */
    private fun mapAccountToViewState() {
        val bankAccount = paymentAccount?.bankAccount ?: return
        var validations = emptyList<Pair<String, String?>>()
        // The whole account is validated once here and the results are reused for every row.
        if (showAccountErrors) {
            val validation = ModelValidator.validate(
                bankAccount.generate(preferences.moduleRegion)
            )

            validations = getTitlesForValidation(validation.invalidFields)
        }

        // Which rows appear, and their values, input types and checkboxes, come from
        // BankAccountMapper for the current region; this loop only adds edit state, listeners and
        // errors.
        val items = BankAccountMapper
            .mapBankAccountToItems(preferences.moduleRegion, bankAccount)

        val bankAccountDetailItems = mutableListOf<BankAccountDetailItem>()

        for (item in items) {

            // A row has an error when a validation entry carries its exact title.
            val validationFieldAndError = validations.find {
                it.first == item.title
            }
            val showError = validationFieldAndError != null
            val error = validationFieldAndError?.second

            // Assigned after construction so the listeners below can refer to the item they belong to
            var bankAccountDetailItem: BankAccountDetailItem? = null
            // Each listener reads bankAccountDetailItem when it fires, not when it is created, so
            // by then it holds this row's item. The listeners also capture bankAccount, the
            // account object this list was built from.
            bankAccountDetailItem = BankAccountDetailItem(
                primary = item.title,
                secondary = item.textValue,
                checked = item.isChecked,
                showEdit = canEditAccount,
                showChecked = item.showCheckBox,
                inputType = item.inputType,
                listener = object : BankAccountDetailItem.ActionListener {
                    // Only the account type suffix row acts on Done. The stored suffix is
                    // normalized and, only if it changed, the corrected text is pushed back to
                    // that row.
                    override fun onDonePressed() {
                        if (item.title == BankAccountMapper.BankAccountItemConstant.AccountTypeSuffix.title) {
                            if (padAccountTypeSuffix()) {
                                updateItemForAccountTypeSuffix(bankAccount, bankAccountDetailItem)
                            }
                        }
                    }

                    // Typed text is stored at once and the row's error is re-checked without
                    // rebuilding the list; only payload updates for this row are sent.
                    override fun onValueChanged(newValue: String) {
                        updateText(item.title, newValue)
                        updateItemForAccountErrors(bankAccount, item.title, bankAccountDetailItem)
                    }
                },
                onClickListener = if (item.inputType == InputType.TYPE_NULL) {
                    View.OnClickListener {
                        handleClick(item.title, it)
                        // This re-check runs right after the picker is requested, before any
                        // choice is made. A later choice goes through updateForNewAddress or
                        // updateForNewPayNowType, which rebuild the whole list.
                        updateItemForAccountErrors(bankAccount, item.title, bankAccountDetailItem)
                    }
                } else {
                    null
                },
                checkChanged = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                    updateChecked(isChecked)
                    // updateChecked rebuilds the list first; the payload updates that follow
                    // target the item this listener was created for.
                    updateItemForAccountErrors(bankAccount, item.title, bankAccountDetailItem)
                },
                showError = showError,
                error = error
            )

            bankAccountDetailItems.add(bankAccountDetailItem)
        }

        _viewState.value?.let {
            _viewState.value = it.copy(items = bankAccountDetailItems)
        }
    }

    // Trims or pads the suffix to three characters; returns true when it had to be adjusted
    private fun padAccountTypeSuffix() : Boolean {
        var suffix = paymentAccount?.bankAccount?.suffix ?: ""

        // Example: "12345" is cut to "123" and "7" becomes "7" followed by two spaces, both
        // returning true; "123" is left as is and returns false. With no account the suffix reads
        // as empty and the method still returns true, though nothing is written.
        if (suffix.length > 3) {
            paymentAccount?.bankAccount?.suffix = suffix.substring(0..2)
            return true
        } else if (suffix.length < 3) {
            paymentAccount?.bankAccount?.suffix = suffix.padEnd(3)
            return true
        }

        return false
    }

    /**
     * Wraps per-row payload changes in one ItemUpdates event, so the fragment can update just
     * those rows.
     */
    private fun sendItemUpdateEvents(requests: List<Pair<BankAccountDetailItem?, Pair<BankAccountDetailItem.PAYLOAD, Any?>>>) {
        _event.value = Event(Action.ItemUpdates(requests))
    }

    /**
     * The selection callback runs later, when the fragment reports a choice. The title tells
     * updateForNewAddress which of the three address fields receives the formatted result.
     */
    private fun showAddressSelector(address: String?, title: String) {
        _event.value = Event(
            Action.ShowAddressSelection(
                address = address
            ) {
                updateForNewAddress(title, getNewAddressFromModel(it))
            }
        )
    }

    /**
     * The anchor view travels in the event for the fragment to use; the chosen type comes back
     * through updateForNewPayNowType.
     */
    private fun showPayNowTypeSelector(anchor: View) {
        _event.value = Event(
            Action.ShowPayNowTypes(
                anchor = anchor
            ) {
                updateForNewPayNowType(it)
            }
        )
    }

    /**
     * Asks the listener for an icon stream for the current BSB and payment method. It returns
     * early, leaving any running subscription in place, when there is no listener or the listener
     * gives no stream. Otherwise the previous subscription is removed from the composite, which
     * disposes it, so a stream for an older BSB cannot overwrite a newer icon.
     */
    private fun updateBsbImage() {
        val action = actionListener ?: return
        val bsb = paymentAccount?.bankAccount?.bsb
        val paymentMethod = paymentAccount?.bankAccount?.paymentMethod
        val iconObservable = action.getIconForBsb(bsb, paymentMethod) ?: return
        iconDisposable?.let { compositeDisposable.remove(it) }
        // The work runs on the io scheduler and results arrive on main, where LiveData.value may
        // be set; errors go to the default handler.
        val disposable = iconObservable.subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .filter { it != cachedIcon }
            .subscribeBy(onError = defaultErrorHandler()) {
                cachedIcon = it
                _icon.value = it
            }

        compositeDisposable.add(disposable)
        iconDisposable = disposable
    }

    /**
     * Rebuilds all rows after the flag changes, so whatever the mapper derives from
     * useIntermediary is reflected.
     */
    private fun updateChecked(isChecked: Boolean) {
        paymentAccount?.bankAccount?.useIntermediary = isChecked
        mapAccountToViewState()
    }

    /**
     * The footer is shown exactly when editing is allowed.
     */
    private fun updateFooter() {
        _showFooter.value?.let {
            _showFooter.value = canEditAccount
        }
    }

    /**
     * A title other than the three address rows changes nothing but still triggers the full
     * rebuild.
     */
    private fun updateForNewAddress(title: String, newAddress: String) {
        paymentAccount?.bankAccount?.let {
            when {
                title == BankAccountMapper.BankAccountItemConstant.IntermediaryAddress.title -> it.intermediaryAddress =
                    newAddress
                title == BankAccountMapper.BankAccountItemConstant.BeneficiaryAddress.title -> it.beneficiaryAddress =
                    newAddress
                title == BankAccountMapper.BankAccountItemConstant.BeneficiaryBankAddress.title -> it.beneficiaryBankAddress =
                    newAddress
            }
        }
        mapAccountToViewState()
    }

    /**
     * The PayNow type is an enum set from a picker, not typed text, so the list is rebuilt to show
     * the new value.
     */
    private fun updateForNewPayNowType(payNowType: PayNowType) {
        paymentAccount?.bankAccount?.payNowType = payNowType
        mapAccountToViewState()
    }

    /**
     * Re-validates the whole account and compares the result for this one row with the item's
     * showError and error values, adding a payload only for what differs. Example: for an item
     * built with showError false whose field is now invalid with "Invalid", it sends SHOW_ERROR
     * true and ERROR_VALUE "Invalid". A valid field on an item that already shows no error sends
     * nothing.
     */
    private fun updateItemForAccountErrors(
            bankAccount: BankAccount,
            title: String,
            bankAccountDetailItem: BankAccountDetailItem?
    ) {
        if (showAccountErrors) {
            val validation = ModelValidator.validate(
                    bankAccount.generate(preferences.moduleRegion)
            )

            val invalidField = getValidationForTitle(validation.invalidFields, title)
            val requests =
                    mutableListOf<Pair<BankAccountDetailItem?, Pair<BankAccountDetailItem.PAYLOAD, Any?>>>()
            if (invalidField != null) {
                // "!= true" also treats a null item as not showing an error, so a null item still
                // gets requests paired with null.
                if (bankAccountDetailItem?.showError != true) {
                    requests.add(
                            Pair(
                                    bankAccountDetailItem,
                                    Pair(BankAccountDetailItem.PAYLOAD.SHOW_ERROR, true)
                            )
                    )
                }

                if (bankAccountDetailItem?.error != invalidField.validationError?.error) {
                    requests.add(
                            Pair(
                                    bankAccountDetailItem,
                                    Pair(
                                            BankAccountDetailItem.PAYLOAD.ERROR_VALUE,
                                            invalidField.validationError?.error
                                    )
                            )
                    )
                }
            } else {
                if (bankAccountDetailItem?.showError != false) {
                    requests.add(
                            Pair(
                                    bankAccountDetailItem,
                                    Pair(BankAccountDetailItem.PAYLOAD.SHOW_ERROR, false)
                            )
                    )
                }
            }

            // No event is sent when nothing differs.
            if (requests.isNotEmpty()) {
                sendItemUpdateEvents(requests)
            }
        }
    }

    /**
     * Pushes the normalized suffix to the row; a null suffix is sent as "000".
     */
    private fun updateItemForAccountTypeSuffix(
        bankAccount: BankAccount,
        bankAccountDetailItem: BankAccountDetailItem?
    ) {
        val suffix = bankAccount.suffix ?: "000"

        val updates = listOf(
            Pair(
                bankAccountDetailItem,
                Pair(BankAccountDetailItem.PAYLOAD.ACCOUNT_TYPE_SUFFIX, suffix)
            )
        )
        sendItemUpdateEvents(updates)
    }

    /**
     * Writes typed text into the field that matches the row title. Titles outside the table, such
     * as the PayNow type and use-intermediary rows, are ignored here because they are set
     * elsewhere.
     */
    private fun updateText(title: String, newValue: String) {
        // Computed before the assignment below, because afterwards the stored BSB already equals
        // newValue and the change would be missed. Example: stored "012" and typed "0123" sets
        // this true; retyping "012" keeps it false, so no new icon request is made.
        val shouldUpdateImage = title == Bsb.title && paymentAccount?.bankAccount?.bsb != newValue
        paymentAccount?.bankAccount?.let {
            when (title) {
                Bsb.title -> it.bsb = newValue
                BankCode.title -> it.bankCode = newValue
                BranchCode.title -> it.branchCode = newValue
                AccountNumber.title -> it.accountNumber = newValue
                AccountTypeSuffix.title -> it.suffix = newValue
                AccountName.title -> it.accountName = newValue
                Reference.title -> it.reference = newValue
                BeneficiaryAddress.title -> it.beneficiaryAddress = newValue
                BeneficiaryBankAddress.title -> it.beneficiaryBankAddress = newValue
                BeneficiaryBankCountryCode.title -> it.beneficiaryBankCountryCode = newValue
                BeneficiaryBankName.title -> it.beneficiaryBankName = newValue
                IntermediaryAccountNumber.title -> it.intermediaryAccountNumber = newValue
                IntermediaryAddress.title -> it.intermediaryAddress = newValue
                IntermediaryCountryCode.title -> it.intermediaryCountryCode = newValue
                IntermediaryName.title -> it.intermediaryName = newValue
                IntermediarySwiftCode.title -> it.intermediarySwiftCode = newValue
                PayNowValue.title -> it.payNowValue = newValue
                SwiftCode.title -> it.swiftCode = newValue
            }

            // The screen title shows the reference, so editing that row refreshes it.
            if (title == Reference.title) {
                updateTitle()
            }
        }

        if (shouldUpdateImage) {
            updateBsbImage()
        }
    }

    /**
     * A null reference shows an empty title.
     */
    private fun updateTitle() {
        _title.value?.let {
            val title = paymentAccount?.bankAccount?.reference ?: ""
            _title.value = title
        }
    }

    /**
     * Events the fragment reads from the event LiveData; the selection actions carry callbacks
     * that feed the choice back into this view model.
     */
    sealed class Action {
        data class ItemUpdates(val requests: List<Pair<BankAccountDetailItem?, Pair<BankAccountDetailItem.PAYLOAD, Any?>>>) :
                Action()

        object Dismiss : Action()
        data class ShowAddressSelection(
                val address: String?,
                val onSelection: (StreetAddresses) -> Unit
        ) : Action()

        data class ShowPayNowTypes(
                val anchor: View,
                val onSelection: (PayNowType) -> Unit
        ) : Action()
    }

    /**
     * Holds the row list; Initial is an empty list, replaced on the first mapAccountToViewState
     * call that finds a bank account.
     */
    data class ViewState(val items: List<BankAccountDetailItem> = listOf()) {
        companion object {
            val Initial = ViewState()
        }
    }

    companion object {
        /**
         * The use-intermediary switch of one row (BankAccountSwitchListener): stores the new state,
         * then re-checks that row's errors.
         */
        @JvmStatic
        fun handleCheckedChange(
            viewModel: BankAccountDetailViewModel,
            bankAccount: BankAccount,
            item: BankAccountMapper.BankAccountItem,
            itemRef: kotlin.jvm.internal.Ref.ObjectRef<BankAccountDetailItem?>,
            button: CompoundButton,
            isChecked: Boolean
        ) {
            // Performs the same two steps as the checkbox listener built in mapAccountToViewState.
            // itemRef.element is read at call time, so it sees whatever item has been stored in
            // the reference by then.
            viewModel.updateChecked(isChecked)
            viewModel.updateItemForAccountErrors(bankAccount, item.title, itemRef.element)
        }
    }
}
