/*
 * Drives a screen that lists an employee's payment accounts, lets the user add, edit, reorder,
 * delete and split pay between them, and saves the result. loadData starts a chain: permissions
 * load first, then bank details, then, in the Australian region only, branch lookups for the
 * accounts' BSBs, after which the visibility flags and list rows are built. Two copies of the bank
 * details are kept: one as last returned by the server and a working copy that user actions
 * change, and the unsaved-changes flag comes from comparing them. The view reads LiveData flags
 * and a ViewState, and one-off requests such as messages arrive as Action events.
 */
package com.ixtetia.bankaccount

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
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Event
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.Permissions
import com.ixtetia.validation.ModelValidator
import com.ixtetia.validation.models.ValidatedModel
import com.ixtetia.validation.models.ValidationError
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.UUID
import javax.inject.Inject

/**
 * Repository calls run on the io scheduler and deliver on main, so every callback that writes
 * LiveData here does so on the main thread. Each subscription is added to one CompositeDisposable
 * that onCleared disposes.
 */
@HiltViewModel
class BankAccountViewModel @Inject constructor(
        private val baseSchedulerProvider: BaseSchedulerProvider,
        private val repository: BankAccountRepository,
        private val preferences: IPreference,
        private val dataManager: DataManager) : ViewModel() {

    //region Types

    sealed class Action {
        /**
         * Asks the view to open an account's detail screen; canEditAccount and showErrors are
         * copied from the current permission and error state when the event is sent.
         */
        data class ShowAccountDetails(val account: BankDetails.PaymentAccount, val canEditAccount: Boolean, val showErrors: Boolean) : Action()
        data class ShowMessage(val title:String?, val message: String): Action()
        /**
         * Sent with the EditEmployeeBanking permission so the view can allow or block
         * swipe-to-delete.
         */
        data class CanDelete(val canDelete: Boolean): Action()
        /**
         * Carries the row's ViewHolder from a drag handle so the view can begin a drag on it.
         */
        data class StartDrag(val viewHolder: RecyclerView.ViewHolder): Action()
        data class ShowNetworkError(val networkError: NetworkError): Action()
        /**
         * Only sent in the Singapore region, listing the methods a new account may use.
         */
        data class ShowPaymentMethodOptions(val options: List<PaymentMethod>): Action()
    }

    /**
     * Disabled hides reordering, Edit offers it, and Editing means drag handles are shown;
     * onReorderClicked toggles between Edit and Editing.
     */
    enum class ReorderState {
        Disabled,
        Edit,
        Editing
    }

    /**
     * Initial is only held until the first bank details load finishes; after that it is always one
     * of the two Ready states.
     */
    sealed class ViewState {
        object Initial : ViewState()
        data class ReadyWithContent(val accounts: List<BankAccountItem> = emptyList()) : ViewState()
        /**
         * Used when there are no accounts, carrying the not-paid-via-EFT choice and whether the
         * user may edit it.
         */
        data class ReadyWithNoContent(val notPaidViaEFT: Boolean, val isEnabled: Boolean) : ViewState()
    }

    //endregion

    //region Fields

    private val _showWhatIsPaySplits = MutableLiveData(false)

    /**
     * These four flags are set together by showLoading, showEmptyState and showRecyclerView, so at
     * most one of loading, list and empty state is true after any of those calls.
     */
    private val _showEmptyState = MutableLiveData(false)
    private val _showRecyclerView = MutableLiveData(false)
    private val _showFooter = MutableLiveData(false)
    private val _addAccountEnabled = MutableLiveData(false)
    /**
     * Starts true so the screen shows progress before loadData is called.
     */
    private val _showLoading = MutableLiveData(true)
    private val _reorderState = MutableLiveData(ReorderState.Disabled)

    /**
     * Every write to this is guarded by a non-null current value; because it starts as Initial,
     * those guards always pass.
     */
    private val _viewState = MutableLiveData<ViewState>(ViewState.Initial)

    private val _event = MutableLiveData<Event<Action>>()
    /**
     * Tracks unsaved changes; only written through the private checkForChanges, which may skip the
     * write depending on its argument.
     */
    private val _checkForChanges = MutableLiveData(false)

    private val compositeDisposable = CompositeDisposable()

    /**
     * Working copy of the bank details; add, edit, delete, reorder and pay split changes are made
     * to it and it is what saveChanges sends.
     */
    private var cachedBankDetails: BankDetails? = null
    /**
     * Set by loadData; saveChanges does nothing while this is null.
     */
    private var cachedEmployeeId: String? = null
    /**
     * Whether rows currently show validation errors; set by notifyErrors and cleared after a
     * successful save or a discard.
     */
    private var cachedIsShowingErrors: Boolean = false
    private var cachedPermissions: Permissions = Permissions()
    /**
     * Bank details as last returned by the server, with accounts sorted by sortOrder; it is
     * compared against the working copy to detect changes and restored from on discard.
     */
    private var cachedServerBankDetails: BankDetails? = null

    /**
     * Branches found by BSB lookups; loadBranchDetails replaces the list while getLogoForBsb
     * appends to it. urlForBsb reads it to build logo URLs.
     */
    internal var cachedBankBranches: MutableList<BankBranch> = mutableListOf()
    /**
     * Rows for the list, kept in the same order as the accounts sorted by sortOrder, so a row
     * index is also a sorted-account index.
     */
    private var cachedBankAccountItems: MutableList<BankAccountItem> = mutableListOf()

    //endregion

    //region Properties

    val shouldShowWhatIsPaySplits: LiveData<Boolean> get() = _showWhatIsPaySplits
    val reorderState: LiveData<ReorderState> get() = _reorderState
    val showEmptyState: LiveData<Boolean> get() = _showEmptyState
    val showRecyclerView: LiveData<Boolean> get() = _showRecyclerView
    val showLoading: LiveData<Boolean> get() = _showLoading
    val showFooter: LiveData<Boolean> get() = _showFooter
    val addAccountEnabled: LiveData<Boolean> get() = _addAccountEnabled
    val checkForChanges: LiveData<Boolean> get() = _checkForChanges
    val viewState: LiveData<ViewState> get() = _viewState

    /**
     * The region checks read preferences on every access, so they follow any change to the stored
     * region.
     */
    private val australianModule: Boolean get() = preferences.moduleRegion == ModuleRegion.AUSTRALIA
    /**
     * Drives the footer, delete, reorder and pay split editing flags; it is false until
     * permissions have loaded, since a new Permissions is the starting value.
     */
    private val canEdit: Boolean get() = cachedPermissions.hasPermission(Permission.EditEmployeeBanking)
    private val newZealandModule: Boolean get() = preferences.moduleRegion == ModuleRegion.NEW_ZEALAND
    private val singaporeModule: Boolean get() = preferences.moduleRegion == ModuleRegion.SINGAPORE

    val event: LiveData<Event<Action>> get() = _event
    //endregion

    //region Methods
    private fun branchForBsb(bsb: String?): BankBranch? {
        // A null BSB never matches; only branches already in cachedBankBranches are searched, so
        // this returns null until the lookup for that BSB has finished.
        bsb ?: return null
        return cachedBankBranches.firstOrNull { it.bsb == bsb }
    }

    /**
     * Builds an account that is not yet in the working copy; it only joins the list when
     * onAccountConfirmation receives it back.
     */
    private fun createNewAccountOfType(option: PaymentMethod): BankDetails.PaymentAccount {
        val id = UUID.randomUUID().toString()
        // Places the new account after all existing ones: with sortOrders 0, 1 and 2 the result is
        // 3, a null sortOrder counts as 0, and with no accounts it is 1.
        val orderIndex = 1 + (cachedBankDetails?.paymentAccounts?.maxOfOrNull { it.sortOrder ?: 0 }
                ?: 0)

        val account = BankDetails.PaymentAccount(
                employeePaymentAccountId = id,
                bankAccount = BankDetails.PaymentAccount.BankAccount(
                        accountName = dataManager.user.givenName,
                        accountNumber = ""
                ),
                paySplit = BankDetails.PaymentAccount.PaySplit(
                        type = PaySplitType.Fixed,
                        amount = 0f
                ),
                sortOrder = orderIndex)
        // Region-specific defaults: New Zealand accounts start with suffix "000", and Singapore
        // accounts start with PayNow type Mobile and the chosen payment method, with intermediary
        // off for Western Union.
        if (newZealandModule) {
            account.bankAccount?.suffix = "000"
        } else if (singaporeModule) {
            account.bankAccount?.payNowType = PayNowType.Mobile
            account.bankAccount?.paymentMethod = option

            if (option == PaymentMethod.WesternUnion) {
                account.bankAccount?.useIntermediary = false
            }
        }

        return account
    }

    /**
     * Searches the working copy, so edits through the returned account change the bank details
     * that will be saved.
     */
    private fun getAccountForId(id: String): BankDetails.PaymentAccount? {
        return cachedBankDetails?.paymentAccounts?.firstOrNull {
            it.employeePaymentAccountId == id
        }
    }

    /**
     * Only an invalid field named "amount" counts as a pay split error; other invalid fields are
     * treated as general account errors by notifyErrors.
     */
    private fun getPaySplitValidationError(model: ValidatedModel): ValidationError? {
        return model.invalidFields.firstOrNull { it.value.name == "amount" }?.validationError
    }

    /**
     * Elvis binds tighter than the comparison, so this is (count or 0) > 1: pay split details,
     * reordering and the pay split explanation only apply with two or more accounts.
     */
    private val shouldShowPaySplitInformationOnItems: Boolean
        get() = cachedBankDetails?.paymentAccounts?.count() ?: 0 > 1

    private fun loadBankDetails(employeeId: String) {
        // Second step of the load chain, called after permissions arrive so canEdit is known when
        // the add button and rows are set up.
        val repositoryObservable = repository.loadBankDetails(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())

        val bankDetailsObservable = repositoryObservable.doOnSubscribe { showLoading() }

        val allDisposable = bankDetailsObservable.subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkHandler ->
                    when (networkHandler) {
                        is NetworkStateHandler.Success -> {
                            // Renumbers the response's accounts 0 to n-1 before copying so both
                            // cached copies start from the same dense order.
                            updateSortOrder(networkHandler.data)
                            cachedServerBankDetails = networkHandler.data.clone(
                                    networkHandler.data.paymentAccounts.map { it.clone() }.sortedBy { it.sortOrder }.toMutableList()
                            )

                            // The working copy is cloned from the server copy, so later edits can
                            // be told apart by comparing the two.
                            cachedBankDetails = cachedServerBankDetails?.clone()
                            updateAddAccountState()
                            loadBranchDetails()
                        }
                        is NetworkStateHandler.Error -> {
                            // A failed load shows the empty state and reports the error; the chain
                            // stops and the list is not built.
                            showEmptyState()
                            _event.value = Event(Action.ShowNetworkError(networkHandler.error))
                        }
                    }
                }
        )

        compositeDisposable.add(allDisposable)
    }

    private fun loadBranchDetails() {
        // Collects the distinct non-blank BSBs of all accounts; accounts without a bank account or
        // BSB are skipped.
        val bsbs = cachedBankDetails?.paymentAccounts?.mapNotNull {
            it.bankAccount
        }?.mapNotNull {
            it.bsb?.let { b -> if (b.isNeitherNullNorBlank) return@mapNotNull b }
            return@mapNotNull null
        }?.distinct()

        // Branch lookups only run for Australian modules with at least one BSB; otherwise the list
        // is built straight away with no logo URLs from branches.
        if (bsbs?.isNotEmpty() == true && australianModule) {
            val repositoryObservable = repository.loadBranchDetails(bsbs)
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())

            val branchDetailsObservable = repositoryObservable.doOnSubscribe {
                _showLoading.value?.let { _showLoading.value = true }
            }.doFinally {
                _showLoading.value?.let { _showLoading.value = false }
            }

            val allDisposable = branchDetailsObservable.subscribeBy(
                    onError = defaultErrorHandler(),
                    onSuccess = { networkHandlers ->
                        cachedBankBranches = networkHandlers.filterIsInstance<NetworkStateHandler.Success<BankBranch>>().map {
                            it.data
                        }.toMutableList()

                        loadBranchDetailsStartUpdate(this)
                    }
            )

            compositeDisposable.add(allDisposable)
        } else {
            loadBranchDetailsStartUpdate(this)
        }
    }

    /**
     * Final step of the load chain: reveals the list and sets delete, reorder and pay split
     * explanation state before building rows, so the rows see the current reorder state and
     * permission.
     */
    private fun loadBranchDetailsStartUpdate(model: BankAccountViewModel) {
        model.showRecyclerView()
        model.updateSwipeState()
        model.updateReorderState()
        model.updateShowWhatIsPaySplits()
        model.updateViewState(model.cachedIsShowingErrors)
    }

    private fun loadPermissions(employeeId: String) {
        // First step of the load chain; on success it starts loadBankDetails for the same
        // employee.
        val repositoryObservable = repository.loadPermissions(employeeId)
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())

        val permissionsObservable = repositoryObservable.doOnSubscribe { showLoading() }

        val allDisposable = permissionsObservable.subscribeBy(
                onError = defaultErrorHandler(),
                onSuccess = { networkHandler ->
                    when (networkHandler) {
                        is NetworkStateHandler.Success -> {
                            // Stored before bank details load so canEdit is correct for every
                            // later step.
                            cachedPermissions = networkHandler.data
                            loadBankDetails(employeeId)
                        }
                        is NetworkStateHandler.Error -> {
                            showEmptyState()
                            _event.value = Event(Action.ShowNetworkError(networkHandler.error))
                        }
                    }
                }
        )

        compositeDisposable.add(allDisposable)
    }

    /**
     * Takes only accounts that failed validation and shows one message: the first pay split error
     * found wins, otherwise a general account message.
     */
    private fun notifyErrors(validatedModels: List<Pair<BankDetails.PaymentAccount, ValidatedModel>>) {
        val paySplitValidationError = validatedModels.firstOrNull { getPaySplitValidationError(it.second) != null }?.let { getPaySplitValidationError(it.second) }
        if (paySplitValidationError != null) {
            showPaySplitError(paySplitValidationError.error)
        } else {
            showAccountError()
        }

        // Marks every existing row as showing errors and notifies each row, so rows refresh
        // without being rebuilt.
        cachedIsShowingErrors = true
        cachedBankAccountItems.forEach { bankAccountItem ->
            bankAccountItem.showErrors = cachedIsShowingErrors
            bankAccountItem.notifyChanged(BankAccountItem.Payload.ShowErrors to bankAccountItem.showErrors)
        }
    }

    private fun notifySaveSuccessful() {
        _event.value = Event(Action.ShowMessage(null, "Save Successful!"))
    }

    /**
     * Flips the split type: Percentage becomes Fixed, and any other type, including Remainder or
     * none, becomes Percentage. The displayed text is kept as the new amount, so "12.5" stays 12.5
     * under the new type and unparseable text becomes 0.
     */
    private fun onPaySplitTypeChanged(id: String?, oldValue: String, item: BankAccountItem?) {
        getAccountForId(id ?: "")?.let { account ->
            val newPaySplitType = when (account.paySplit?.type) {
                PaySplitType.Percentage -> PaySplitType.Fixed
                else -> PaySplitType.Percentage
            }

            val newValue = oldValue.toFloatOrNull() ?: 0f

            account.paySplit?.amount = newValue
            account.paySplit?.type = newPaySplitType

            item?.let {
                // Gives the row its own copy of the account, matching how updateViewState builds
                // rows, then asks it to redraw the pay split.
                it.paymentAccount = account.clone()
                it.notifyChanged(BankAccountItem.Payload.UpdatePaySplit to null)
            }

            checkForChanges(true)
        }
    }

    /**
     * Saves a copy of the working bank details with accounts sorted by sortOrder; nothing happens
     * if loadData was never called or no bank details have loaded.
     */
    private fun saveChanges() {
        cachedEmployeeId?.let { employeeId ->
            cachedBankDetails?.let { bankDetails ->
                val allDisposable = repository.saveBankDetails(employeeId, bankDetails.clone(bankDetails.paymentAccounts.map { it.clone() }.sortedBy { it.sortOrder }.toMutableList()))
                        .subscribeOn(baseSchedulerProvider.io())
                        .observeOn(baseSchedulerProvider.main())
                        .subscribeBy(
                                onError = defaultErrorHandler(),
                                onSuccess = { networkHandler ->
                                    when (networkHandler) {
                                        is NetworkStateHandler.Success -> {
                                            // On success the server response replaces both copies,
                                            // which clears the unsaved-changes state once
                                            // checkForChanges(false) runs.
                                            updateSortOrder(networkHandler.data)
                                            cachedServerBankDetails = networkHandler.data.clone(
                                                    networkHandler.data.paymentAccounts.map { it.clone() }.sortedBy { it.sortOrder }.toMutableList()
                                            )

                                            cachedBankDetails = cachedServerBankDetails?.clone()
                                            cachedIsShowingErrors = false
                                            checkForChanges(false)
                                            notifySaveSuccessful()
                                            // Rebuilds rows with errors hidden, since the saved
                                            // data passed validation.
                                            updateViewState(cachedIsShowingErrors)
                                        }
                                        is NetworkStateHandler.Error -> {
                                            _event.value = Event(Action.ShowNetworkError(networkHandler.error))
                                        }
                                    }
                                }
                        )

                compositeDisposable.add(allDisposable)
            }
        }
    }

    private fun showAccountDetails(account: BankDetails.PaymentAccount) {
        // Opening an account's details counts as a change and turns on the unsaved-changes flag
        // when the user can edit.
        checkForChanges(true)
        _event.value = Event(Action.ShowAccountDetails(
                account = account,
                canEditAccount = canEdit,
                showErrors = cachedIsShowingErrors)
        )
    }

    private fun showAccountError() {
        _event.value = Event(Action.ShowMessage("Account Information", "There seems to be some issues with the supplied account information"))
    }

    private fun showEmptyState() {
        // Each flag is written only when it already holds a value; all four start non-null, so all
        // four are always written.
        _showLoading.value?.let { _showLoading.value = false }
        _showRecyclerView.value?.let { _showRecyclerView.value = false }
        _showFooter.value?.let { _showFooter.value = false }
        _showEmptyState.value?.let { _showEmptyState.value = true }
    }

    private fun showLoading() {
        _showLoading.value?.let { _showLoading.value = true }
        _showRecyclerView.value?.let { _showRecyclerView.value = false }
        _showFooter.value?.let { _showFooter.value = false }
        _showEmptyState.value?.let { _showEmptyState.value = false }
    }

    private fun showPaySplitError(message: String) {
        _event.value = Event(Action.ShowMessage("Invalid Pay Split", message))
    }

    private fun showRecyclerView() {
        _showLoading.value?.let { _showLoading.value = false }
        _showRecyclerView.value?.let { _showRecyclerView.value = true }
        // The footer follows the edit permission, so users who cannot edit see the list without
        // it.
        _showFooter.value?.let { _showFooter.value = canEdit }
        _showEmptyState.value?.let { _showEmptyState.value = false }
    }

    private fun updateAddAccountState() {
        val hasAccounts = cachedBankDetails?.paymentAccounts?.isNotEmpty() == true
        // Missing bank details or a missing flag count as not paid via EFT.
        val notPaidViaEFT = cachedBankDetails?.notPaidViaEFT ?: true

        // True only when the user can edit and there are accounts or the employee is paid via EFT;
        // for example, no accounts with notPaidViaEFT true gives false.
        _addAccountEnabled.value = Unit.takeIf { canEdit && (hasAccounts || !notPaidViaEFT) } != null
    }

    /**
     * Points each existing row at the account in the same sorted position and refreshes its drag
     * and pay split flags. It does nothing when the row count differs from the account count,
     * since positions would not line up.
     */
    private fun updateBankAccountItemsForNewPaySplitAmounts() {
        cachedBankDetails?.paymentAccounts?.sortedBy {
            it.sortOrder
        }?.takeIf { it.count() == cachedBankAccountItems.count() }?.let { paymentAccounts ->
            cachedBankAccountItems.forEachIndexed { index, bankAccountItem ->
                bankAccountItem.paymentAccount = paymentAccounts[index]
                bankAccountItem.showDrag = _reorderState.value == ReorderState.Editing
                bankAccountItem.showPaySplitInfo = shouldShowPaySplitInformationOnItems
            }
        }

    }

    /**
     * Makes the last account by sortOrder the Remainder. With sortOrders 0, 1, 2 where account 0
     * was Remainder, account 2 becomes Remainder with amount 0 and account 0 is then reset as
     * described below.
     */
    private fun updatePaySplitAmounts() {
        val paymentAccounts = cachedBankDetails?.paymentAccounts ?: return

        paymentAccounts.maxByOrNull { it.sortOrder ?: 0 }?.paySplit = BankDetails.PaymentAccount.PaySplit(
                type = PaySplitType.Remainder,
                amount = 0f
        )

        // Keeps at most one Remainder. Of all Remainder accounts ordered by sortOrder, the last
        // is kept and every earlier one is reset to Fixed 0.
        paymentAccounts.filter { it.paySplit?.type == PaySplitType.Remainder }.sortedBy { it.sortOrder }.takeIf { it.count() > 1 }?.apply {
            dropLast(1).forEach {
                it.paySplit = BankDetails.PaymentAccount.PaySplit(
                        type = PaySplitType.Fixed,
                        amount = 0f)
            }
        }
    }

    /**
     * Stores a value typed into a row. If the amount is unchanged, or the account has no pay
     * split, it returns before the unsaved-changes flag is touched.
     */
    private fun updatePaymentAccountForNewPaySplitValue(accountId: String, newValue: Float?) {
        getAccountForId(accountId)?.apply {
            paySplit?.takeIf { it.amount != newValue }?.apply {
                amount = newValue
            } ?: return

            checkForChanges(true)
        }
    }

    private fun updateReorderState(newState: ReorderState = ReorderState.Edit) {
        // Reordering needs the edit permission and at least two accounts; otherwise it is Disabled
        // whatever state is requested. For example, three accounts with edit permission give Edit
        // by default.
        _reorderState.value = ReorderState.Disabled.takeUnless { canEdit && shouldShowPaySplitInformationOnItems } ?: newState
    }

    private fun updateShowWhatIsPaySplits() {
        _showWhatIsPaySplits.value?.apply {
            // The pay split explanation is hidden while dragging and otherwise shown only with two
            // or more accounts.
            _showWhatIsPaySplits.value = when (_reorderState.value) {
                ReorderState.Editing -> false
                else -> cachedBankDetails?.paymentAccounts?.count() ?: 0 > 1
            }
        }
    }

    /**
     * Renumbers accounts 0 to n-1 in their current order: sortOrders 5, 2, 9 become 1, 0, 2.
     * sortedBy puts null sortOrders first, so they get the lowest numbers.
     */
    private fun updateSortOrder(bankDetails: BankDetails) {
        bankDetails.paymentAccounts.sortedBy { it.sortOrder }.forEachIndexed { index, paymentAccount ->
            paymentAccount.sortOrder = index
        }
    }

    private fun updateSwipeState() {
        _event.value = Event(Action.CanDelete(canEdit))
    }

    /**
     * Rebuilds every row from the working copy sorted by sortOrder, replacing
     * cachedBankAccountItems, and publishes ReadyWithContent, or ReadyWithNoContent when there are
     * no accounts. The flag passed in also becomes the stored error state.
     */
    private fun updateViewState(showErrors: Boolean = false) {
        cachedIsShowingErrors = showErrors

        cachedBankDetails?.let { model ->
            val paymentAccounts = model.paymentAccounts
            if (!paymentAccounts.isNullOrEmpty()) {
                cachedBankAccountItems = paymentAccounts?.sortedBy { it.sortOrder }?.map { paymentAccount ->
                    val logoData = if (paymentAccount.bankAccount?.paymentMethod == PaymentMethod.WesternUnion) {
                        "" to R.drawable.ic_western_union
                    } else {
                        // Non-Western Union rows use the bank logo URL for their BSB, or an empty
                        // string when no branch is cached for it.
                        urlForBsb(paymentAccount.bankAccount?.bsb).orEmpty() to -1
                    }

                    // Captured so the pay split callback can refresh the row it belongs to
                    var item: BankAccountItem? = null

                    val bankAccountItem = BankAccountItem(
                            paymentAccount = paymentAccount.clone(),
                            showDrag = _reorderState.value == ReorderState.Editing,
                            showErrors = showErrors,
                            showPaySplitInfo = shouldShowPaySplitInformationOnItems,
                            listener = object : BankAccountItem.ActionListener {
                                override fun onValueChanged(accountId: String, newValue: Float?) {
                                    updatePaymentAccountForNewPaySplitValue(accountId, newValue)
                                }
                            },
                            canEditPaySplit = canEdit,
                            onPaySplitTypeChanged = { employeePaymentAccountId, oldValue -> onPaySplitTypeChanged(employeePaymentAccountId, oldValue, item) },
                            onAccountSelected = { employeePaymentAccountId ->
                                getAccountForId(employeePaymentAccountId ?: "")?.apply {
                                    showAccountDetails(this)
                                }
                            },
                            onStartDrag = { viewHolder ->
                                _event.value = Event(Action.StartDrag(viewHolder))
                            },
                            logo = logoData,
                            moduleRegion = preferences.moduleRegion)
                    // Set after construction so the pay split callback above, which runs later,
                    // refreshes this same row.
                    item = bankAccountItem
                    bankAccountItem
                }?.toMutableList() ?: mutableListOf()

                _viewState.value?.let {
                    _viewState.value = ViewState.ReadyWithContent(cachedBankAccountItems)
                }
            } else {
                cachedBankAccountItems = mutableListOf()

                _viewState.value?.let {
                    _viewState.value = ViewState.ReadyWithNoContent(model.notPaidViaEFT, canEdit)
                }
            }
        } ?: return
    }

    /**
     * A URL can only be built once the branch for this BSB is in cachedBankBranches; otherwise the
     * result is null.
     */
    private fun urlForBsb(bsb: String?): String? {
        branchForBsb(bsb)?.bank?.let { bank ->
            return "${dataManager.urlBase}/img/BankLogos/${bank}logo.jpg"
        }

        return null
    }

    /**
     * Validates every account in the working copy for the current region; any invalid field blocks
     * the save and shows errors, otherwise the details are saved.
     */
    private fun validateBankAccounts() {
        val errors = mutableListOf<Pair<BankDetails.PaymentAccount, ValidatedModel>>()
        cachedBankDetails?.paymentAccounts?.forEach { paymentAccount ->
            val validatedModel = ModelValidator.validate(paymentAccount.generate(preferences.moduleRegion))
            errors.add(paymentAccount to validatedModel)
        }

        if (errors.any { it.second.invalidFields.any() }) {
            notifyErrors(errors.filter { it.second.invalidFields.any() })
        } else {
            saveChanges()
        }
    }

    /**
     * Hands both copies to checkForUpdates so the caller can prompt about unsaved changes.
     */
    fun checkForChanges(networkPromptHandler: NetworkPromptHandler) {
        checkForUpdates(cachedBankDetails, cachedServerBankDetails, networkPromptHandler)
    }

    /**
     * Emits a logo as a URL and drawable pair for one account. Western Union gives the drawable
     * with an empty URL; outside Australia or with a blank BSB it gives an empty URL; a cached
     * branch gives its URL straight away.
     */
    fun getLogoForBsb(bsb: String?, paymentMethod: PaymentMethod?): Observable<Pair<String, Int>> {
        return Observable.create { emitter ->
            if (paymentMethod == PaymentMethod.WesternUnion) {
                emitter.onNext("" to R.drawable.ic_western_union)
                return@create
            }

            if (!australianModule || bsb.isNullOrBlank()) {
                emitter.onNext("" to -1)
                return@create
            }

            urlForBsb(bsb)?.let {
                emitter.onNext(it to -1)
            }?: run {
                // Fetch the branch first, then emit whatever logo URL is known once loading ends
                val allDisposable = repository.loadBranchDetails(listOf(bsb))
                        .subscribeOn(baseSchedulerProvider.io())
                        .observeOn(baseSchedulerProvider.main())
                        .doFinally {
                            // doFinally runs after success or error, so one pair is always
                            // emitted, with an empty URL if the lookup found no branch.
                            emitter.onNext((urlForBsb(bsb) ?: "") to -1)
                        }
                        .subscribeBy(
                                onError = defaultErrorHandler(),
                                onSuccess = { networkHandlers ->
                                    cachedBankBranches.addAll(networkHandlers.filterIsInstance<NetworkStateHandler.Success<BankBranch>>().map {
                                        it.data
                                    })
                                }
                        )

                compositeDisposable.add(allDisposable)
            }
        }
    }

    /**
     * Entry point for the screen: stores the employee for later saves and starts the load chain.
     */
    fun loadData(employeeId: String) {
        cachedEmployeeId = employeeId
        loadPermissions(employeeId)
    }

    /**
     * Receives an account back from the detail screen. An account already in the working copy is
     * replaced at its position; a new one is appended and, being last by sortOrder, becomes the
     * Remainder. Nothing happens if no bank details are loaded.
     */
    fun onAccountConfirmation(account: BankDetails.PaymentAccount) {
        cachedBankDetails?.paymentAccounts?.also { paymentAccounts ->
            paymentAccounts.indexOfFirst { it.employeePaymentAccountId == account.employeePaymentAccountId }.takeUnless { it == -1 }?.let {
                paymentAccounts[it] = account
            } ?: run {
                paymentAccounts.add(account)
                updateReorderState()
                updateShowWhatIsPaySplits()
                updatePaySplitAmounts()
            }
        } ?: return

        checkForChanges(true)
        updateViewState(cachedIsShowingErrors)
    }

    fun onAccountDetailsDismissed() {
        // Recomputes the unsaved-changes flag by comparing the working copy with the server copy.
        checkForChanges(null)
    }

    fun onAddAccount() {
        if (singaporeModule) {
            // Singapore offers every PaymentMethod except the first declared one; other regions go
            // straight to a bank transfer account.
            _event.value = Event(Action.ShowPaymentMethodOptions(PaymentMethod.values().toList().drop(1)))
        } else {
            onPaymentMethodSelected(PaymentMethod.BankTransfer)
        }
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    /**
     * Restores the working copy from the server copy, clears errors and the unsaved-changes flag,
     * and rebuilds flags and rows as after the first load. Nothing happens if bank details never
     * loaded.
     */
    fun onDiscardChanges() {
        cachedServerBankDetails?.clone()?.apply {
            cachedIsShowingErrors = false
            updateSortOrder(this)
            cachedBankDetails = cachedServerBankDetails?.clone()
            checkForChanges(false)
            showRecyclerView()
            updateAddAccountState()
            updateReorderState()
            updateShowWhatIsPaySplits()
            updateViewState()
        }
    }

    /**
     * Called after a drag ends; if the last account is no longer the Remainder and there are at
     * least two rows, the Remainder is moved to the new last account and rows are rebuilt.
     */
    @Synchronized
    fun onItemMoveComplete() {
        checkForChanges(true)

        val lastPaymentAccount = cachedBankDetails?.paymentAccounts?.maxByOrNull { it.sortOrder ?: 0 }
        if (lastPaymentAccount?.paySplit?.type != PaySplitType.Remainder && cachedBankAccountItems.size >= 2) {
            updatePaySplitAmounts()
            updateBankAccountItemsForNewPaySplitAmounts()
            updateViewState(cachedIsShowingErrors)
        }
    }

    /**
     * Swaps the sortOrders of the accounts at sorted positions from and to, renumbers, and swaps
     * the rows to match. For A0 B1 C2, moving 0 to 1 gives B0 A1 C2. Out-of-range positions do
     * nothing.
     */
    @Synchronized
    fun onItemMoved(from: Int, to: Int) {
        getSortedPaymentAccount(to)?.let { paymentAccountTo ->
            getSortedPaymentAccount(from)?.let { paymentAccountFrom ->
                val sortOrder = paymentAccountFrom.sortOrder
                paymentAccountFrom.sortOrder = paymentAccountTo.sortOrder
                paymentAccountTo.sortOrder = sortOrder

                cachedBankDetails?.apply {
                    updateSortOrder(this)
                }

                cachedBankAccountItems.swap(from, to)
            }
        }
    }

    /**
     * Removes the account at a sorted position and its row, renumbers, keeps the reorder state
     * only while two or more accounts remain, and reassigns the Remainder to the new last account.
     */
    fun onItemRemoved(deletedIndex: Int) {
        getSortedPaymentAccount(deletedIndex)?.apply {
            cachedBankDetails?.paymentAccounts?.remove(this)

            cachedBankDetails?.apply {
                updateSortOrder(this)
            }

            cachedBankAccountItems.removeAt(deletedIndex)

            updateReorderState(_reorderState.value?.takeIf { shouldShowPaySplitInformationOnItems} ?: ReorderState.Disabled)

            updatePaySplitAmounts()
            updateBankAccountItemsForNewPaySplitAmounts()
            updateShowWhatIsPaySplits()

            checkForChanges(true)

            // Counted after removal: deleting position 2 of 3 gives 2 >= 1, so the new last row is
            // refreshed to show its Remainder; deleting position 0 of 3 gives 0 >= 1 and refreshes
            // nothing.
            val itemCount = (cachedBankDetails?.paymentAccounts?.count() ?: 0)
            if (deletedIndex >= itemCount - 1) {
                cachedBankAccountItems.lastOrNull()?.notifyChanged()
            }

            // Rows are only rebuilt when the last account is gone, so the view switches to
            // ReadyWithNoContent.
            if (cachedBankAccountItems.isEmpty()) {
                updateViewState(cachedIsShowingErrors)
            }
        }
    }

    /**
     * Checking not-paid-via-EFT disables adding accounts; unchecking enables it only for users who
     * can edit.
     */
    fun onNotPaidViaEftToggled(checked: Boolean) {
        cachedBankDetails?.notPaidViaEFT = checked
        _addAccountEnabled.value = canEdit && !checked
        checkForChanges(null)
    }

    fun onPaymentMethodSelected(option: PaymentMethod) {
        val account = createNewAccountOfType(option)
        // The detail screen for a new account always allows editing; the account joins the list
        // only when onAccountConfirmation receives it back.
        _event.value = Event(Action.ShowAccountDetails(
                account = account,
                canEditAccount = true,
                showErrors = cachedIsShowingErrors))
    }

    fun onReorderClicked() {
        // Toggles between Edit and Editing; from Disabled the result is Edit. Rows are then
        // notified to show or hide drag handles.
        val state = if (reorderState.value == ReorderState.Edit) ReorderState.Editing else ReorderState.Edit
        _reorderState.value = state
        cachedBankAccountItems.forEach { item ->
            item.showDrag = state == ReorderState.Editing
            item.notifyChanged(BankAccountItem.Payload.ShowDrag to item.showDrag)
        }
        updateShowWhatIsPaySplits()
    }

    fun onSaveChanges() {
        // Validation only runs when there are accounts; with none, the details, including the
        // not-paid-via-EFT choice, are saved directly.
        cachedBankDetails?.paymentAccounts?.takeIf { it.isNotEmpty() }?.apply {
            validateBankAccounts()
        } ?: run {
            saveChanges()
        }
    }

    /**
     * Returns the account at a position in sortOrder order, matching the row order, or null when
     * the position is out of range or no bank details are loaded.
     */
    private fun getSortedPaymentAccount(index: Int): BankDetails.PaymentAccount? {
        return cachedBankDetails?.paymentAccounts?.sortedBy { it.sortOrder }?.also { paymentAccounts ->
            if (index < 0 || index >= paymentAccounts.size) {
                return null
            }
        }?.get(index)
    }

    /**
     * Skips the update when the current flag equals the argument: checkForChanges(false) while
     * already false does nothing. Otherwise the flag becomes true when the user can edit and
     * either true was passed or the working copy differs from the server copy, by BankDetails
     * equality.
     */
    private fun checkForChanges(prefetchedValue: Boolean? = null) {
        _checkForChanges.value?.takeIf { it != prefetchedValue }?.apply {
            _checkForChanges.value = canEdit && (cachedServerBankDetails != cachedBankDetails || prefetchedValue == true)
        }
    }

    companion object {
        /**
         * The branch lookup's doFinally (BankAccountRunnable index 0): loading ends.
         */
        @JvmStatic
        fun runAction(viewModel: BankAccountViewModel) {
            // Like the other loading writes, this only assigns when the flag already holds a
            // value.
            viewModel._showLoading.value?.let { viewModel._showLoading.value = false }
        }
    }
    //endregion
}
