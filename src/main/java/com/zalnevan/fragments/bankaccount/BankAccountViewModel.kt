/*
 * Drives an employee's bank account screen: it loads permissions, then bank details, then (for the
 * Australian region) bank branch data, and turns the accounts into list items and one-shot UI
 * events. loadData starts a chain in which each step triggers the next only when the one before
 * succeeds: loadPermissions, then loadBankDetails, then loadBranchDetails, then
 * loadBranchDetailsStartUpdate. Two copies of the details are kept. cachedServerBankDetails holds
 * the last server state, and cachedBankDetails is the working copy that add, remove, reorder and
 * pay split edits change. checkForChanges compares the two to decide whether unsaved changes
 * exist. Saving validates each account first and only calls the repository when every model is
 * valid.
 */
package com.zalnevan.fragments.bankaccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.swap
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.IPreference
import com.ixtetia.enums.ModuleRegion
import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaySplitType
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.enums.Permission
import com.ixtetia.models.BankBranch
import com.ixtetia.models.BankDetails
import com.ixtetia.models.BankDetails.PaymentAccount
import com.ixtetia.models.BankDetails.PaymentAccount.BankAccount
import com.ixtetia.models.BankDetails.PaymentAccount.PaySplit
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler.Error
import com.ixtetia.models.NetworkStateHandler.Success
import com.ixtetia.models.Permissions
import com.ixtetia.models.R
import com.ixtetia.validation.ModelValidator
import com.ixtetia.validation.models.ValidatedModel
import com.ixtetia.validation.models.ValidationError
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject

/**
 * The repository makes the network calls and the scheduler provider supplies the io and main
 * threads. Preferences give the module region, and dataManager gives the user's given name and the
 * base used for logo URLs.
 */
@HiltViewModel
class BankAccountViewModel @Inject constructor(
    private val baseSchedulerProvider: BaseSchedulerProvider,
    private val repository: BankAccountRepository,
    private val preferences: IPreference,
    private val dataManager: DataManager,
) : ViewModel() {

    /**
     * Holds every Rx subscription made here, including those from getLogoForBsb and
     * emitLogoForBsb, so that onCleared can dispose them all at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * List items in ascending sortOrder. updateViewState rebuilds this list, and onItemMoved and
     * onItemRemoved keep it aligned with the sorted accounts by position.
     */
    private var cachedBankAccountItems: MutableList<BankAccountItem> = mutableListOf()
    /**
     * Working copy of the details that the user edits. getAccountForId, getSortedPaymentAccount
     * and saveChanges all read from it.
     */
    private var cachedBankDetails: BankDetails? = null
    /**
     * Starts as a default Permissions(), and canEdit is evaluated against it until loadPermissions
     * stores the loaded value.
     */
    private var cachedPermissions: Permissions = Permissions()
    private var cachedEmployeeId: String? = null
    /**
     * True while validation errors are displayed. notifyErrors sets it, a successful save or
     * onDiscardChanges clears it, and it is passed to new items and to the account details screen.
     */
    private var cachedIsShowingErrors: Boolean = false
    /**
     * Last state received from the server. onDiscardChanges restores from it, and both
     * checkForChanges variants compare the working copy against it.
     */
    private var cachedServerBankDetails: BankDetails? = null
    /**
     * Branches matched by BSB in branchForBsb. loadBranchDetails replaces the whole list, while
     * getLogoForBsb appends to it.
     */
    internal var cachedBankBranches: MutableList<BankBranch> = mutableListOf()

    private val _showWhatIsPaySplits = MutableLiveData(false)
    val shouldShowWhatIsPaySplits: LiveData<Boolean> = _showWhatIsPaySplits

    private val _reorderState = MutableLiveData(ReorderState.Disabled)
    val reorderState: LiveData<ReorderState> = _reorderState

    private val _showEmptyState = MutableLiveData(false)
    val showEmptyState: LiveData<Boolean> = _showEmptyState

    private val _showRecyclerView = MutableLiveData(false)
    val showRecyclerView: LiveData<Boolean> = _showRecyclerView

    /**
     * Starts true so the loading indicator is visible before the first request subscribes.
     */
    private val _showLoading = MutableLiveData(true)
    val showLoading: LiveData<Boolean> = _showLoading

    private val _showFooter = MutableLiveData(false)
    val showFooter: LiveData<Boolean> = _showFooter

    private val _addAccountEnabled = MutableLiveData(false)
    val addAccountEnabled: LiveData<Boolean> = _addAccountEnabled

    /**
     * True when there are changes the user can save. It is written only through the private
     * checkForChanges(Boolean?).
     */
    private val _checkForChanges = MutableLiveData(false)
    val checkForChanges: LiveData<Boolean> = _checkForChanges

    private val _viewState = MutableLiveData<ViewState>(ViewState.Initial)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * One-shot actions wrapped in Event so that each is handled once by the observer.
     */
    private val _event = MutableLiveData<Event<Action>>()
    val event: LiveData<Event<Action>> = _event

    /**
     * Searches the working copy by employeePaymentAccountId and returns null when there are no
     * details or no account matches.
     */
    private fun getAccountForId(id: String): PaymentAccount? {
        return cachedBankDetails?.paymentAccounts?.firstOrNull { it.employeePaymentAccountId == id }
    }

    /**
     * Returns the error of the first invalid field named "amount", which notifyErrors treats as a
     * pay split error.
     */
    private fun getPaySplitValidationError(validatedModel: ValidatedModel): ValidationError? {
        return validatedModel.invalidFields.firstOrNull {
            it.value.name == "amount"
        }?.validationError
    }

    /**
     * Index is the position in ascending sortOrder, which matches the list position. For example,
     * with sortOrders [2, 0, 1], index 0 returns the account with sortOrder 0. Negative or
     * out-of-range indexes give null.
     */
    private fun getSortedPaymentAccount(index: Int): PaymentAccount? {
        return cachedBankDetails?.paymentAccounts?.let {
            val sorted = it.sortedBy { paymentAccount -> paymentAccount.sortOrder }
            if (index >= 0 && index < sorted.size) {
                return sorted[index]
            }
            null
        }
    }

    /**
     * Second step of the load chain. It shows loading while subscribed, and on success it fills
     * both copies and continues to loadBranchDetails.
     */
    private fun loadBankDetails(employeeId: String) {
        val disposable = repository.loadBankDetails(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                showLoading()
            }.subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = {
                    when (it) {
                        is Success -> {
                            val data = it.data
                            // Renumbers sortOrder to 0..n-1 before copying, so the server copy and
                            // the working copy start with the same contiguous ordering.
                            updateSortOrder(data)
                            // The server copy is built from each account's clone(), sorted by
                            // sortOrder. The working copy is then a clone of it, and later change
                            // checks compare these two objects.
                            cachedServerBankDetails = data.clone(data.paymentAccounts.map { bankAccount ->
                                bankAccount.clone()
                            }.sortedBy { bankAccount -> bankAccount.sortOrder }.toMutableList())
                            cachedBankDetails = cachedServerBankDetails?.clone()
                            // Runs after permissions are cached, because the add-account state
                            // depends on canEdit.
                            updateAddAccountState()
                            loadBranchDetails()
                        }
                        is Error -> {
                            // A network failure ends the chain: the empty state replaces loading
                            // and the error is raised as an event.
                            showEmptyState()
                            _event.value = Event(Action.ShowNetworkError(it.error))
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun loadBranchDetails() {
        // Collects distinct, non-blank BSBs from the accounts that have a bankAccount. Duplicates
        // are removed so each branch is requested once.
        val banks = (cachedBankDetails?.paymentAccounts?.mapNotNull { it.bankAccount } ?: emptyList())
            .mapNotNull { it.bsb.takeIf { bsb -> bsb.isNeitherNullNorBlank } }
            .distinct()

        // Branch lookup only applies to the Australian region. With no BSBs, or in another region,
        // setup finishes straight away without logo URLs.
        if (banks.isEmpty() || !australianModule) {
            loadBranchDetailsStartUpdate()
            return
        }

        val disposable = repository.loadBranchDetails(banks)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                // Shows the loading indicator for the duration of the branch request.
                if (_showLoading.value != null) {
                    _showLoading.value = true
                }
            }
            .doFinally {
                if (_showLoading.value != null) {
                    _showLoading.value = false
                }
            }.subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = {
                    cachedBankBranches = it.filterIsInstance<Success<BankBranch>>()
                        .map { success -> success.data }.toMutableList()
                    loadBranchDetailsStartUpdate()
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Final step of loading. It makes the list visible, emits the CanDelete event, sets the
     * reorder state and the pay split hint, and then builds the items from the current error flag.
     */
    private fun loadBranchDetailsStartUpdate() {
        showRecyclerView()
        updateSwipeState()
        updateReorderState()
        updateShowWhatIsPaySplits()
        updateViewState(cachedIsShowingErrors)
    }

    /**
     * First step of the load chain. Bank details are requested only after permissions succeed, so
     * canEdit is already known when items and footer visibility are computed.
     */
    private fun loadPermissions(employeeId: String) {
        val disposable = repository.loadPermissions(employeeId)
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .doOnSubscribe {
                showLoading()
            }.subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = {
                    when (it) {
                        is Success -> {
                            cachedPermissions = it.data
                            loadBankDetails(employeeId)
                        }
                        is Error -> {
                            showEmptyState()
                            _event.value = Event(Action.ShowNetworkError(it.error))
                        }
                    }
                }
            )

        compositeDisposable.add(disposable)
    }

    private fun notifyErrors(
        validatedModels: List<Pair<PaymentAccount, ValidatedModel>>
    ) {
        // Looks for the first model that has an amount error and takes its message. Otherwise the
        // generic account message is shown.
        val error = validatedModels.firstOrNull {
            getPaySplitValidationError(it.second) != null
        }?.let {
            getPaySplitValidationError(it.second)
        }

        if (error != null) {
            showPaySplitError(error.error)
        } else {
            showAccountError()
        }

        // After the message, the flag is set and every item is updated in place through a
        // ShowErrors payload, without rebuilding the list.
        cachedIsShowingErrors = true

        cachedBankAccountItems.forEach {
            it.showErrors = cachedIsShowingErrors
            it.notifyChanged(Pair(BankAccountItem.Payload.ShowErrors, it.showErrors))
        }
    }

    private fun notifySaveSuccessful() {
        _event.value = Event(Action.ShowMessage(null, "Save Successful!"))
    }

    /**
     * Toggles between Percentage and Fixed. Any other current type, such as Remainder, becomes
     * Percentage. The old text is reused as the amount, so "12.5" becomes 12.5 and unparsable text
     * becomes 0. Nothing changes if the account has no paySplit.
     */
    private fun onPaySplitTypeChanged(id: String?, oldValue: String, item: BankAccountItem?) {
        val account = getAccountForId(id ?: "") ?: return
        val newType = if (account.paySplit?.type == PaySplitType.Percentage) {
            PaySplitType.Fixed
        } else {
            PaySplitType.Percentage
        }
        val newValue = oldValue.toFloatOrNull() ?: 0.0f

        account.paySplit?.apply {
            amount = newValue
            type = newType
        }

        if (item != null) {
            // The item receives a clone of the edited working account, then an UpdatePaySplit
            // payload so it can redraw.
            item.paymentAccount = account.clone()
            item.notifyChanged(Pair(BankAccountItem.Payload.UpdatePaySplit, null))
        }

        checkForChanges(true)
    }

    /**
     * Needs both an employee id from loadData and a working copy, and silently does nothing
     * without them. The request carries a copy whose accounts are sorted by sortOrder.
     */
    private fun saveChanges() {
        val employeeId = cachedEmployeeId ?: return
        val bankDetails = cachedBankDetails ?: return

        val saveChangesDisposable = repository.saveBankDetails(
            employeeId,
            bankDetails.clone(
                paymentAccounts = bankDetails.paymentAccounts.map {
                    it.clone()
                }.sortedBy { it.sortOrder }.toMutableList()
            )
        )
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = {
                    when (it) {
                        is Success -> {
                            val data = it.data
                            updateSortOrder(data)
                            cachedServerBankDetails = data.clone(data.paymentAccounts.map { bankAccount ->
                                bankAccount.clone()
                            }.sortedBy { bankAccount -> bankAccount.sortOrder }.toMutableList())
                            cachedBankDetails = cachedServerBankDetails?.clone()
                            // After a successful save the error display is cleared, the change
                            // flag goes false, a confirmation is shown and the items are rebuilt.
                            cachedIsShowingErrors = false
                            checkForChanges(false)
                            notifySaveSuccessful()
                            updateViewState(cachedIsShowingErrors)
                        }
                        is Error -> {
                            _event.value = Event(Action.ShowNetworkError(it.error))
                        }
                    }
                }
            )

        compositeDisposable.add(saveChangesDisposable)
    }

    /**
     * Opening details counts as a change, so the save action appears. canEdit decides whether the
     * details can be edited.
     */
    private fun showAccountDetails(account: PaymentAccount) {
        checkForChanges(true)
        _event.value = Event(Action.ShowAccountDetails(account, canEdit, cachedIsShowingErrors))
    }

    private fun showAccountError() {
        _event.value = Event(
            Action.ShowMessage(
                "Account Information",
                "There seems to be some issues with the supplied account information"
            )
        )
    }

    /**
     * showEmptyState, showLoading and showRecyclerView each set exactly one of loading, list and
     * empty to true. The footer is visible only with the list, and only when canEdit is true.
     */
    private fun showEmptyState() {
        if (_showLoading.value != null) _showLoading.value = _showLoading.value?.run { false }
        if (_showRecyclerView.value != null) _showRecyclerView.value = _showRecyclerView.value?.run { false }
        if (_showFooter.value != null) _showFooter.value = _showFooter.value?.run { false }
        if (_showEmptyState.value != null) _showEmptyState.value = _showEmptyState.value?.run { true }
    }

    private fun showLoading() {
        if (_showLoading.value != null) _showLoading.value = _showLoading.value?.run { true }
        if (_showRecyclerView.value != null) _showRecyclerView.value = _showRecyclerView.value?.run { false }
        if (_showFooter.value != null) _showFooter.value = _showFooter.value?.run { false }
        if (_showEmptyState.value != null) _showEmptyState.value = _showEmptyState.value?.run { false }
    }

    private fun showPaySplitError(message: String) {
        _event.value = Event(
            Action.ShowMessage(
                "Invalid Pay Split",
                message
            )
        )
    }

    private fun showRecyclerView() {
        if (_showLoading.value != null) _showLoading.value = _showLoading.value?.run { false }
        if (_showRecyclerView.value != null) _showRecyclerView.value = _showRecyclerView.value?.run { true }
        if (_showFooter.value != null) _showFooter.value = _showFooter.value?.run { canEdit }
        if (_showEmptyState.value != null) _showEmptyState.value = _showEmptyState.value?.run { false }
    }

    /**
     * Enabled only with edit permission, and then when at least one account exists or
     * notPaidViaEFT is explicitly false. A null notPaidViaEFT counts as not paid via EFT, so with
     * no accounts it disables the button.
     */
    private fun updateAddAccountState() {
        val hasAccount = cachedBankDetails?.paymentAccounts?.isNotEmpty() == true
        val isNonEFT = cachedBankDetails?.notPaidViaEFT != false

        _addAccountEnabled.value = canEdit && (hasAccount || !isNonEFT)
    }

    /**
     * Gives each existing item the working account at the same sorted position and refreshes its
     * drag and pay split flags. It does nothing if the counts differ, and it sends no change
     * notification itself.
     */
    private fun updateBankAccountItemsForNewPaySplitAmounts() {
        val paymentAccounts = cachedBankDetails?.paymentAccounts ?: return
        val sortedAccounts = paymentAccounts.sortedBy { it.sortOrder }

        if (sortedAccounts.size == cachedBankAccountItems.size) {
            for ((index, bankAccountItem) in cachedBankAccountItems.withIndex()) {
                bankAccountItem.paymentAccount = sortedAccounts[index]
                bankAccountItem.showDrag = _reorderState.value == ReorderState.Editing
                bankAccountItem.showPaySplitInfo = shouldShowPaySplitInformationOnItems
            }
        }
    }

    /**
     * The account with the highest sortOrder (null counts as 0) becomes Remainder 0, and every
     * other Remainder account becomes Fixed 0. For example, with sortOrders 0, 1, 2 and account 0
     * previously Remainder: account 2 is set, the filtered list is [0, 2], reversing and dropping
     * the first leaves [0], and account 0 becomes Fixed 0.
     */
    private fun updatePaySplitAmounts() {
        val paymentAccounts = cachedBankDetails?.paymentAccounts ?: return

        paymentAccounts.maxByOrNull { it.sortOrder ?: 0 }?.paySplit =
            PaySplit(PaySplitType.Remainder, 0f)

        val accounts = paymentAccounts.filter { it.paySplit?.type == PaySplitType.Remainder }
            .sortedBy { it.sortOrder }

        if (accounts.size > 1)
            accounts.reversed().drop(1).forEach {
                it.paySplit = PaySplit(PaySplitType.Fixed, 0f)
            }
    }

    /**
     * Writes the amount (null allowed) only when it differs from the current one, so an unchanged
     * value does not raise the change flag.
     */
    private fun updatePaymentAccountForNewPaySplitValue(accountId: String, newValue: Float?) {
        val account = getAccountForId(accountId) ?: return

        account.paySplit?.let {
            if (it.amount != newValue) {
                it.amount = newValue

                checkForChanges(true)
            }
        }
    }

    /**
     * Reordering is offered only with edit permission and more than one account; otherwise the
     * state is Disabled regardless of newState.
     */
    private fun updateReorderState(newState: ReorderState = ReorderState.Edit) {
        _reorderState.value = if (canEdit && shouldShowPaySplitInformationOnItems) {
            newState
        } else {
            ReorderState.Disabled
        }

    }

    private fun updateShowWhatIsPaySplits() {
        // Hidden while dragging (Editing); otherwise shown when there is more than one account.
        if (_showWhatIsPaySplits.value == null) return

        _showWhatIsPaySplits.value = _showWhatIsPaySplits.value?.run {
            if (_reorderState.value == ReorderState.Editing) {
                return@run false
            }

            val paymentAccounts = cachedBankDetails?.paymentAccounts ?: emptyList()

            paymentAccounts.size > 1
        }
    }

    /**
     * Renumbers in place to match the current order. For example, sortOrders [5, null, 2] sort
     * with null first, giving null→0, 2→1, 5→2.
     */
    private fun updateSortOrder(bankDetails: BankDetails) {
        val paymentAccounts = bankDetails.paymentAccounts

        paymentAccounts.sortedBy { it.sortOrder }.forEachIndexed { index, paymentAccount ->
            paymentAccount.sortOrder = index
        }
    }

    private fun updateSwipeState() {
        _event.value = Event(Action.CanDelete(canEdit))
    }

    private fun updateViewState(showErrors: Boolean) {
        // The error flag is stored even when there are no details to build from.
        cachedIsShowingErrors = showErrors
        val bankDetails = cachedBankDetails ?: return
        val accounts = bankDetails.paymentAccounts

        if (!accounts.isNullOrEmpty()) {
            // Western Union accounts use a local drawable with an empty URL. Other accounts use
            // the cached branch logo URL with -1, meaning no drawable, or an empty URL when no
            // branch is cached.
            cachedBankAccountItems = accounts.sortedBy { it.sortOrder }.map { payment ->
                val logoUrlForBsb = if (payment.bankAccount?.paymentMethod == PaymentMethod.WesternUnion) {
                        Pair("", R.drawable.ic_western_union)
                } else {
                    urlForBsb(payment.bankAccount?.bsb)?.let { Pair(it, -1) } ?: Pair("", -1)
                }

                // The pay split callback needs the item it belongs to, which only exists once constructed
                lateinit var bankAccountItem: BankAccountItem
                // The item's callbacks route amount edits to
                // updatePaymentAccountForNewPaySplitValue, type toggles to onPaySplitTypeChanged,
                // detail taps to showAccountDetails by id, and drag starts to a StartDrag event.
                bankAccountItem = BankAccountItem(
                    payment.clone(),
                    _reorderState.value == ReorderState.Editing,
                    showErrors,
                    shouldShowPaySplitInformationOnItems,
                    object : BankAccountItem.ActionListener {
                        override fun onValueChanged(accountId: String, newValue: Float?) {
                            updatePaymentAccountForNewPaySplitValue(accountId, newValue)
                        }
                    },
                    canEdit,
                    { id, oldValue ->
                        onPaySplitTypeChanged(id, oldValue, bankAccountItem)
                    },
                    { id -> getAccountForId(id ?: "")?.let { account -> showAccountDetails(account) } },
                    {
                        _event.value = Event(Action.StartDrag(it))
                    },
                    logoUrlForBsb,
                    preferences.moduleRegion
                )
                bankAccountItem
            }.toMutableList()

            if (_viewState.value != null)
                // The state holds the same list object as cachedBankAccountItems, so later
                // in-place swaps and removals in onItemMoved and onItemRemoved apply to the posted
                // list as well.
                _viewState.value = ViewState.ReadyWithContent(cachedBankAccountItems)
        } else {
            cachedBankAccountItems = mutableListOf()

            if (_viewState.value != null)
                // With no accounts, the view is told whether the employee is not paid via EFT and
                // whether editing is allowed.
                _viewState.value =
                    ViewState.ReadyWithNoContent(bankDetails.notPaidViaEFT, canEdit)
        }
    }

    /**
     * Returns null when no branch is cached for the BSB or the branch has no bank name. Otherwise
     * the URL is dataManager.urlBase, then the logo folder path, then the bank short name followed
     * by "logo.jpg".
     */
    private fun urlForBsb(bsb: String?): String? {
        val branch = branchForBsb(bsb)
        val shortName = branch?.bank ?: return null

        return dataManager.urlBase + "/img/BankLogos/" + shortName + "logo.jpg"
    }

    /**
     * Uses an exact string match on bsb and returns the first cached branch that matches.
     */
    private fun branchForBsb(bsb: String?): BankBranch? {
        if (bsb == null) return null
        return cachedBankBranches.firstOrNull { it.bsb == bsb }
    }

    /**
     * Builds a region-specific model for each account and validates it. If any model has invalid
     * fields, only those pairs go to notifyErrors and nothing is saved; otherwise the save
     * proceeds.
     */
    private fun validateBankAccounts() {
        val paymentAccounts = cachedBankDetails?.paymentAccounts ?: emptyList()

        val accountModel = paymentAccounts.map { paymentAccount ->
            val toModel = paymentAccount.generate(preferences.moduleRegion)
            Pair(paymentAccount, ModelValidator.validate(toModel))
        }

        val hasInvalidFields = accountModel.any {
            it.second.invalidFields.isNotEmpty()
        }

        if (hasInvalidFields) {
            notifyErrors(accountModel.filter { it.second.invalidFields.isNotEmpty() })
        } else {
            saveChanges()
        }
    }

    private fun createNewAccountOfType(option: PaymentMethod): PaymentAccount {
        // The new account goes one past the highest sortOrder (null counts as 0). For example, max
        // 2 gives 3, and no accounts gives 1.
        val sortOrder = (cachedBankDetails?.paymentAccounts?.maxOfOrNull { it.sortOrder ?: 0 } ?: 0) + 1

        val account = PaymentAccount(
            UUID.randomUUID().toString(),
            BankAccount(accountName = dataManager.user.givenName, accountNumber = ""),
            PaySplit(PaySplitType.Fixed, 0.0f),
            sortOrder
        )

        // New Zealand accounts get suffix "000". Singapore accounts get the PayNow type and the
        // chosen payment method, and Western Union also turns the intermediary off. Other regions
        // keep the constructed defaults.
        if (newZealandModule) {
            account.bankAccount?.apply {
               suffix = "000"
            }
        } else if (singaporeModule) {
            account.bankAccount?.apply {
                payNowType = PayNowType.Mobile
                paymentMethod = option
                if (option == PaymentMethod.WesternUnion) {
                    useIntermediary = false
                }
            }
        }

        return account
    }

    /**
     * Emits the logo URL (or drawable) for the given BSB, loading the branch first when it isn't cached.
     */
    fun getLogoForBsb(bsb: String?, method: PaymentMethod?): Single<Pair<String, Int>> = Single.create { emitter ->
        if (method == PaymentMethod.WesternUnion) {
            // Western Union always gets the local drawable, whatever the BSB.
            emitter.onSuccess(
                Pair("", R.drawable.ic_western_union)
            )
        } else if (australianModule && !bsb.isNullOrBlank()) {

            // Uses the cached branch when available, so it emits without a network call.
            val url = urlForBsb(bsb)

            if (url != null) {
                emitter.onSuccess(
                    Pair(url, -1)
                )
            } else {
                // Fetches just this BSB. doFinally emits whether the lookup succeeded or failed:
                // the URL when the branch was added to the cache, otherwise an empty string,
                // always with -1.
                val disposable = repository.loadBranchDetails(listOf(bsb))
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .doFinally {
                        emitter.onSuccess(
                            Pair(urlForBsb(bsb) ?: "", -1)
                        )
                    }
                    .subscribeBy(
                        onError = defaultErrorHandler(),
                        onSuccess = { branches ->
                            cachedBankBranches.addAll(
                                branches.filterIsInstance<Success<BankBranch>>().map { success -> success.data }
                            )
                        }
                    )

                compositeDisposable.add(disposable)
            }
        } else {
            // Other regions, or a blank BSB, get an empty URL and no drawable.
            emitter.onSuccess(
                Pair("", -1)
            )
        }
    }

    private val australianModule: Boolean
        get() = preferences.moduleRegion == ModuleRegion.AUSTRALIA

    /**
     * Re-read on every access, so it becomes true only after loadPermissions stores a permission
     * set that grants editing.
     */
    private val canEdit: Boolean
        get() = cachedPermissions.hasPermission(Permission.EditEmployeeBanking)

    private val newZealandModule: Boolean
        get() = preferences.moduleRegion == ModuleRegion.NEW_ZEALAND

    /**
     * Pay split details, reordering and the pay split hint all depend on there being more than one
     * account in the working copy.
     */
    private val shouldShowPaySplitInformationOnItems: Boolean
        get() = (cachedBankDetails?.paymentAccounts?.size ?: 0) > 1

    private val singaporeModule: Boolean
        get() = preferences.moduleRegion == ModuleRegion.SINGAPORE

    override fun onCleared() {
        super.onCleared()

        // Disposing here stops pending callbacks from writing to LiveData after the ViewModel is
        // cleared.
        compositeDisposable.dispose()
    }

    /**
     * Public variant that hands the working and server copies to checkForUpdates, which decides
     * whether to prompt through the handler.
     */
    fun checkForChanges(networkPromptHandler: NetworkPromptHandler) {
        checkForUpdates(cachedBankDetails, cachedServerBankDetails, networkPromptHandler)
    }

    private fun checkForChanges(prefetchedValue: Boolean? = null) {
        // Returns early when the flag already equals the requested value. Otherwise the flag
        // becomes canEdit && (the copies differ || requested true). For example, null recomputes
        // from the comparison alone, and false can still end up true if the copies differ.
        if (_checkForChanges.value == prefetchedValue) return

        if (_checkForChanges.value != null)
            _checkForChanges.value = _checkForChanges.value?.run {
                canEdit && (cachedServerBankDetails != cachedBankDetails || prefetchedValue == true)
            }
    }

    fun loadData(employeeId: String) {
        // Stores the id for saveChanges before starting the permissions, details and branches
        // chain.
        cachedEmployeeId = employeeId
        loadPermissions(employeeId)
    }

    /**
     * Replaces the account with the same id, or appends it if new. Only a new account updates the
     * reorder state, the hint and the pay split roles; then the change flag is raised and the
     * items are rebuilt.
     */
    fun onAccountConfirmation(account: PaymentAccount) {
        val accounts = cachedBankDetails?.paymentAccounts ?: return
        val oldAccountIndex = accounts.indexOfFirst { it.employeePaymentAccountId == account.employeePaymentAccountId }

        if (oldAccountIndex != -1) {
            accounts[oldAccountIndex] = account
        } else {
            accounts.add(account)

            updateReorderState(ReorderState.Edit)
            updateShowWhatIsPaySplits()
            updatePaySplitAmounts()
        }

        checkForChanges(true)

        updateViewState(cachedIsShowingErrors)
    }

    fun onAccountDetailsDismissed() {
        // Passing null recomputes the flag purely from comparing the working and server copies.
        checkForChanges(null)
    }

    fun onAddAccount() {
        if (singaporeModule) {
            // Singapore offers every PaymentMethod in reverse declaration order. Other regions go
            // straight to a bank transfer account.
            _event.value = Event(
                Action.ShowPaymentMethodOptions(PaymentMethod.values().toList().reversed())
            )
        } else {
            onPaymentMethodSelected(PaymentMethod.BankTransfer)
        }
    }

    /**
     * Resets the working copy from the server copy, clears errors and the change flag, and redraws
     * the list, add button, reorder state, hint and items.
     */
    fun onDiscardChanges() {
        val serverBankDetails = cachedServerBankDetails ?: return

        val bankDetails = serverBankDetails.clone()
        cachedIsShowingErrors = false
        updateSortOrder(bankDetails)
        cachedBankDetails = cachedServerBankDetails?.clone()
        checkForChanges(false)
        showRecyclerView()
        updateAddAccountState()
        updateReorderState(ReorderState.Edit)
        updateShowWhatIsPaySplits()
        updateViewState(false)
    }

    /**
     * Synchronized together with onItemMoved on this instance, so a drag's swaps and its
     * completion do not interleave.
     */
    @Synchronized
    fun onItemMoveComplete() {
        checkForChanges(true)

        val paySplit = cachedBankDetails?.paymentAccounts?.maxByOrNull { it.sortOrder ?: 0 }?.paySplit
        val accountListSize = cachedBankAccountItems.size

        // If the last account is already Remainder, or there are fewer than two items, the pay
        // split roles need no change.
        if (paySplit?.type == PaySplitType.Remainder || accountListSize < 2)
            return

        updatePaySplitAmounts()
        updateBankAccountItemsForNewPaySplitAmounts()
        updateViewState(cachedIsShowingErrors)
    }

    /**
     * Positions are indexes in sortOrder. The two accounts swap sortOrder values, all accounts are
     * renumbered, and the items at the same indexes are swapped. For example, moving 0 to 1 swaps
     * sortOrders 0 and 1.
     */
    @Synchronized
    fun onItemMoved(from: Int, to: Int) {
        val final = getSortedPaymentAccount(to) ?: return
        val initial = getSortedPaymentAccount(from) ?: return

        val initialOrder = initial.sortOrder

        initial.sortOrder = final.sortOrder
        final.sortOrder = initialOrder

        cachedBankDetails?.let {
            updateSortOrder(it)
        }

        cachedBankAccountItems.swap(from, to)
    }

    /**
     * The index is a position in sortOrder. An out-of-range index leaves everything unchanged.
     */
    fun onItemRemoved(deletedIndex: Int) {
        val paymentAccount = getSortedPaymentAccount(deletedIndex)

        if (paymentAccount != null) {
            cachedBankDetails?.paymentAccounts?.remove(paymentAccount)
            cachedBankDetails?.let {
                updateSortOrder(it)
            }
        } else {
            return
        }

        cachedBankAccountItems.removeAt(deletedIndex)
        // Keeps the current reorder state only while more than one account remains; otherwise
        // Disabled, still subject to canEdit.
        updateReorderState(
            _reorderState.value?.takeIf { shouldShowPaySplitInformationOnItems } ?: ReorderState.Disabled
        )
        updatePaySplitAmounts()
        updateBankAccountItemsForNewPaySplitAmounts()
        updateShowWhatIsPaySplits()

        checkForChanges(true)

        val paymentAccountsSize = cachedBankDetails?.paymentAccounts?.size ?: 0
        // If the removed item was at or after the new last position, the new last item is
        // refreshed. For example, with 3 accounts, deleting index 2 leaves size 2, and 2 >= 1
        // notifies the last item.
        if (deletedIndex >= (paymentAccountsSize - 1)) {
            cachedBankAccountItems.lastOrNull()?.notifyChanged()
        }

        // Rebuilding only when the list is empty switches the view to the no-content state.
        if (cachedBankAccountItems.isEmpty()) {
            updateViewState(cachedIsShowingErrors)
        }
    }

    fun onNotPaidViaEftToggled(checked: Boolean) {
        cachedBankDetails?.notPaidViaEFT = checked
        // The add button follows the toggle directly: enabled when the box is unchecked.
        _addAccountEnabled.value = !checked
    }

    fun onPaymentMethodSelected(option: PaymentMethod) {
        val newAccount = createNewAccountOfType(option)

        // New accounts always open editable. They join the list only when confirmed through
        // onAccountConfirmation.
        _event.value = Event(Action.ShowAccountDetails(newAccount, true, cachedIsShowingErrors))
    }

    fun onReorderClicked() {
        // Edit switches to Editing, and any other state, Disabled included, switches to Edit.
        // Items are then updated in place through a ShowDrag payload.
        val state = if (reorderState.value == ReorderState.Edit) {
            ReorderState.Editing
        } else {
            ReorderState.Edit
        }

        _reorderState.value = state

        cachedBankAccountItems.forEach {
            it.showDrag = state == ReorderState.Editing
            it.notifyChanged(Pair(BankAccountItem.Payload.ShowDrag, it.showDrag))
        }

        updateShowWhatIsPaySplits()
    }

    fun onSaveChanges() {
        // With no accounts there is nothing to validate, so the details are saved directly.
        if (!cachedBankDetails?.paymentAccounts.isNullOrEmpty()) {
            validateBankAccounts()
        } else {
            saveChanges()
        }
    }

    /**
     * One-shot requests to the screen, delivered wrapped in Event through the event LiveData.
     */
    sealed class Action {
        data class CanDelete(val canDelete: Boolean) : Action()
        data class ShowAccountDetails(val account: PaymentAccount, val canEditAccount: Boolean, val showErrors: Boolean) : Action()
        data class ShowMessage(val title: String?, val message: String) : Action()
        data class ShowNetworkError(val networkError: NetworkError) : Action()
        data class ShowPaymentMethodOptions(val options: List<PaymentMethod>) : Action()
        data class StartDrag(val viewHolder: RecyclerView.ViewHolder) : Action()
    }

    /**
     * Disabled means reordering is unavailable, Edit means it is offered but inactive, and Editing
     * means drag handles are shown and the pay split hint is hidden.
     */
    enum class ReorderState {
        Disabled,
        Edit,
        Editing
    }

    /**
     * Initial until the first build. After that, the list of items or the no-accounts state with
     * its EFT flag and edit permission.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class ReadyWithContent(val accounts: List<BankAccountItem> = listOf()) : ViewState()
        data class ReadyWithNoContent(val notPaidViaEFT: Boolean, val isEnabled: Boolean) : ViewState()
    }

    companion object {
        /**
         * The branch lookup's doFinally (DispatchingRunnable): loading ends.
         */
        @JvmStatic
        fun clearLoadingState(viewModel: BankAccountViewModel) {
            // Only writes once the LiveData has a value, matching the guard used elsewhere in this
            // class.
            if (viewModel._showLoading.value != null) {
                viewModel._showLoading.value = false
            }
        }

        /**
         * The body of getLogoForBsb's Single (TimeClockDispatchCallback index 1): the logo for the
         * BSB goes to the emitter.
         */
        @JvmStatic
        fun emitLogoForBsb(method: PaymentMethod?, viewModel: BankAccountViewModel, bsb: String?, emitter: SingleEmitter<Pair<String, Int>>) {
            // Subscribes to getLogoForBsb and forwards its result or error to the given emitter.
            // The subscription joins compositeDisposable, so it is disposed in onCleared.
            viewModel.compositeDisposable.add(viewModel.getLogoForBsb(bsb, method).subscribe(emitter::onSuccess, emitter::onError))
        }
    }
}
