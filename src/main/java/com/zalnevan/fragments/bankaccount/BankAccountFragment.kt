/*
 * Shows an employee's bank payment accounts in a list driven by a view model, and sends user
 * actions back to that view model. onCreate reads the employee id and starts loading. onCreateView
 * builds a two-section Groupie adapter, binds layout flags to view-model live data, and subscribes
 * to view state, reorder state, pay-split visibility, unsaved-change flags and one-shot events.
 * View states switch the list between account rows and a single "Not Paid via EFT" toggle. Drag
 * and swipe changes are applied to the account section first and then reported to the view model
 * by position.
 */
package com.zalnevan.fragments.bankaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import com.ixtetia.bankaccount.BankAccountViewModel
import com.ixtetia.bankaccount.databinding.FragmentBankAccountBinding
import com.ixtetia.bankaccountdetail.BankAccountDetailFragment
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.groupieitems.CheckItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.itemtouchhelper.ItemTouchHelperAdapter
import com.ixtetia.itemtouchhelper.ItemTouchHelperCallback
import com.ixtetia.models.BankDetails
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Permissions
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.paysplitinfo.PaySplitInfoFragment
import com.ixtetia.paysplitinfo.PaySplitInfoItem
import com.ixtetia.selection.IdentityBottomSheetSelectFragment
import com.zalnevan.fragments.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BankAccountFragment : Hilt_BankAccountFragment() {

  /**
   * Assigned in onCreateView; attachItemTouchHelper reads it, so CanDelete events must arrive
   * after the view exists.
   */
  private lateinit var binding: FragmentBankAccountBinding

  @Inject
  lateinit var dataManager: DataManager
  /**
   * Set only when a CanDelete event arrives; until then the safe call makes StartDrag events do
   * nothing.
   */
  private var recyclerViewItemTouchHelper: ItemTouchHelper? = null

  /**
   * Captured when the options menu is inflated; while null, reorder-state updates change nothing.
   */
  private var reorderMenuItem: MenuItem? = null
  /**
   * Footer of accountSection, added or removed by updatePaySplitInfoSection; tapping it opens the
   * pay split info sheet.
   */
  private val paySplitInfoItem: PaySplitInfoItem = PaySplitInfoItem { showPaySplitInfo() }
  /**
   * Holds the account rows and hides itself when empty. Touch-helper positions index into this
   * section, and the view model receives the same indices.
   */
  private val accountSection: Section = Section().apply { setHideWhenEmpty(true) }
  /**
   * Holds only the EFT toggle under an "EFT" header; hide-when-empty also hides the header once
   * showAccounts clears it.
   */
  private val eftSection: Section =
      Section().apply {
        setHideWhenEmpty(true)
        setHeader(HeaderItem("EFT"))
      }

  internal val viewModel: BankAccountViewModel by viewModels()

  private val recyclerViewItemTouchHelperAdapter = object : ItemTouchHelperAdapter {

    // Tells a drag apart from a swipe, so onClear reports completion only for moves; a swipe
    // followed by a clear sends nothing.
    private var lastActionWasMoveItem = false

    override fun onMoveItem(from: Int, to: Int) {
      lastActionWasMoveItem = true
      // Moves the row in the adapter at once for visual feedback, and passes the same from/to so
      // the view model's list stays aligned with the rows.
      accountSection.notifyItemMoved(from, to)
      viewModel.onItemMoved(from, to)
    }

    override fun onRemoveItem(index: Int) {
      lastActionWasMoveItem = false
      // Removes the row from the section before notifying the view model, so both drop the same
      // position.
      accountSection.remove(accountSection.getItem(index))
      viewModel.onItemRemoved(index)
    }

    override fun onItemSelected(index: Int) = Unit

    // Runs when a gesture ends; any number of moves in one drag produce a single
    // onItemMoveComplete, and then the flag resets.
    override fun onClear() {
      if (lastActionWasMoveItem) {
        viewModel.onItemMoveComplete()
      }
      lastActionWasMoveItem = false
    }
  }

  /**
   * Receives only what the event observer gets back from consume(), and routes each action to a
   * dialog, sheet, drag start or touch-helper setup.
   */
  private fun action(event: BankAccountViewModel.Action) {
    when (event) {
      is BankAccountViewModel.Action.ShowNetworkError -> showNetworkError(event.networkError)
      is BankAccountViewModel.Action.ShowAccountDetails -> {
        showAccountDetails(
            event.account,
            event.canEditAccount,
            event.showErrors,
        )
      }
      is BankAccountViewModel.Action.ShowPaymentMethodOptions -> {
        showBottomSheetPicker(event.options)
      }
      is BankAccountViewModel.Action.ShowMessage -> {
        showMessageDialog(event.title, event.message)
      }
      is BankAccountViewModel.Action.StartDrag -> recyclerViewItemTouchHelper?.startDrag(event.viewHolder)
      is BankAccountViewModel.Action.CanDelete -> attachItemTouchHelper(event.canDelete)
    }
  }

  private fun attachItemTouchHelper(canDelete: Boolean) {
    // Pairs the up/down flags with LEFT when canDelete is true, otherwise with ACTION_STATE_IDLE,
    // and attaches the resulting helper to the list.
    binding.recyclerView.let { recyclerView ->
      recyclerViewItemTouchHelper =
          ItemTouchHelper(
                  ItemTouchHelperCallback(
                      recyclerViewItemTouchHelperAdapter,
                      ItemTouchHelper.DOWN or ItemTouchHelper.UP to
                          if (canDelete) ItemTouchHelper.LEFT else ItemTouchHelper.ACTION_STATE_IDLE,
                  )
              )
              .apply {
                attachToRecyclerView(recyclerView)
              }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A saved-state value takes precedence over the arguments. If the id is null or blank, the
    // fragment removes itself without loading data or enabling the menu.
    val employeeId = savedInstanceState?.getString(EMPLOYEE_ID) ?: arguments?.getString(EMPLOYEE_ID)
    if (employeeId != null && employeeId.isNeitherNullNorBlank) {
      viewModel.loadData(employeeId)
      setHasOptionsMenu(true)
    } else {
      dismiss()
    }
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_drag, menu)
    reorderMenuItem = menu.findItem(R.id.action_reorder)
    super.onCreateOptionsMenu(menu, inflater)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_reorder -> {
        viewModel.onReorderClicked()
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
  ): View {
    binding =
        FragmentBankAccountBinding.inflate(inflater, container, false).apply {
          // Adds eftSection before accountSection, so the toggle sits above the account rows.
          recyclerView.adapter =
              GroupAdapter<GroupieViewHolder>().apply {
                addAll(listOf(eftSection, accountSection))
              }
          emptyState.let { state -> state.emptyStateText.text = "Could not load accounts" }

          // Lets the binding observe the live data fields assigned below.
          setLifecycleOwner(viewLifecycleOwner)
          viewmodel = viewModel
          showRecyclerView = viewModel.showRecyclerView
          showEmptyState = viewModel.showEmptyState
          showFooter = viewModel.showFooter
          addAccountEnabled = viewModel.addAccountEnabled
        }

    loader.observe(viewModel.showLoading)
    viewModel.checkForChanges.observe(
        viewLifecycleOwner,
        Observer {
          // While the view model reports pending changes, back presses and drawer events are
          // routed to onBackPressed and onDrawerState here.
          shouldOverrideOnBackPressed = it
          shouldOverrideDrawerState = it
        },
    )
    viewModel.shouldShowWhatIsPaySplits.observe(
        viewLifecycleOwner,
        Observer {
          updatePaySplitInfoSection(it)
        },
    )
    viewModel.viewState.observe(viewLifecycleOwner, Observer { updatePaymentAccounts(it) })
    viewModel.reorderState.observe(viewLifecycleOwner, Observer { updateReorderIcon(it) })
    viewModel.event.observe(
        viewLifecycleOwner,
        Observer {
          it?.consume()?.let { action -> this@BankAccountFragment.action(action) }
        },
    )

    return binding.root
  }

  override fun onResume() {
    super.onResume()
    baseActivity?.setCurrentScreen("Bank Accounts")
  }

  private fun checkForChanges() {
    // In the prompt, cancel closes the drawer; discard or a no-changes result tells the view model
    // to discard.
    viewModel.checkForChanges(
        object : NetworkPromptHandler(requireContext()) {
          override fun cancelAction() {
            baseActivity?.drawerHandler?.closeDrawer()
          }

          override fun discardOrNoChanges(changes: Boolean) {
            viewModel.onDiscardChanges()
          }
        },
    )
  }

  private fun clearFocus() {
    view?.clearFocus()
    hideSoftKeyboard()
  }

  private fun showAccountDetails(
      account: BankDetails.PaymentAccount,
      canEdit: Boolean,
      showErrors: Boolean,
  ) {
    // Skips the sheet when the fragment is hidden or its state is saved, since committing a
    // fragment transaction after state is saved throws IllegalStateException.
    if (!isVisible || isStateSaved) return
    // Receives a clone of the account; edits come back only through onConfirm, and icons are
    // looked up through the view model.
    BankAccountDetailFragment.newInstance(
            account.clone(),
            showErrors,
            object : BankAccountDetailFragment.BankAccountDetailAction {
              override fun getIconForBsb(
                  bsb: String?,
                  method: PaymentMethod?,
              ) = viewModel.getLogoForBsb(
                  bsb,
                  method,
              )

              override fun onConfirm(paymentAccount: BankDetails.PaymentAccount) {
                viewModel.onAccountConfirmation(paymentAccount)
              }

              override fun onDismiss() {
                viewModel.onAccountDetailsDismissed()
              }
            },
            canEdit,
        )
        .show(childFragmentManager, BankAccountDetailFragment.TAG)
  }

  private fun showAccounts(content: BankAccountViewModel.ViewState.ReadyWithContent) {
    // Switching to content removes the EFT toggle; update diffs the new accounts against the
    // current rows.
    eftSection.clear()
    accountSection.update(content.accounts)
  }

  private fun showBottomSheetPicker(options: List<PaymentMethod>) {
    IdentityBottomSheetSelectFragment.newInstance(
            options.map { IdentityDto(it.name, it.value) },
        ) {
          // Maps the selected id back to its PaymentMethod by name. The ids come from the same
          // options list, so first() finds a match.
          viewModel.onPaymentMethodSelected(options.first { method -> method.name == it.id })
        }
        .show(childFragmentManager, IdentityBottomSheetSelectFragment.TAG)
  }

  private fun showMessageDialog(title: String?, message: String?) {
    AlertDialog.Builder(requireContext()).apply {
      setMessage(message)
      // The title is set only when it is non-blank, so a dialog may show just the message.
      if (title.isNeitherNullNorBlank) setTitle(title)
      show()
    }
  }

  private fun showNetworkError(networkError: NetworkError) {
    NetworkErrorDialog.Builder()
        .setNetworkError(networkError)
        .setOnOffline {}
        .setOnRetry {}
        .setOnReport {}
        .show(requireContext())
  }

  private fun showNoAccounts(notPaidViaEFT: Boolean, isEnabled: Boolean) {
    // Mirror of showAccounts: clears the account rows and shows only the toggle, whose changes go
    // to the view model.
    accountSection.clear()
    eftSection.update(
        listOf(
            CheckItem(
                "Not Paid via EFT",
                notPaidViaEFT,
                isEnabled,
                { _, isChecked -> viewModel.onNotPaidViaEftToggled(isChecked) },
            ),
        ),
    )
  }

  private fun showPaySplitInfo() {
    if (!isVisible || isStateSaved) return
    // Uses parentFragmentManager, whereas the detail and picker sheets use childFragmentManager.
    PaySplitInfoFragment.newInstance().show(parentFragmentManager, PaySplitInfoFragment.TAG)
  }

  override fun onDrawerState(drawerState: DrawerState) {
    // Only the OPENED state triggers the unsaved-changes check.
    if (drawerState == DrawerState.OPENED) checkForChanges()
  }
  override fun onBackPressed() {
    checkForChanges()
  }

  private fun updatePaySplitInfoSection(shouldShowWhatIsPaySplits: Boolean) {
    if (shouldShowWhatIsPaySplits) {
      accountSection.setFooter(paySplitInfoItem)
    } else {
      accountSection.removeFooter()
    }
  }

  private fun updatePaymentAccounts(viewState: BankAccountViewModel.ViewState) {
    // Clears focus and hides the keyboard on every state, including Initial, which otherwise
    // changes nothing.
    clearFocus()
    when (viewState) {
      is BankAccountViewModel.ViewState.Initial -> Unit
      is BankAccountViewModel.ViewState.ReadyWithNoContent -> {
        showNoAccounts(viewState.notPaidViaEFT, viewState.isEnabled)
      }
      is BankAccountViewModel.ViewState.ReadyWithContent -> {
        showAccounts(viewState)
      }
    }
  }

  private fun updateReorderIcon(reorderState: BankAccountViewModel.ReorderState) {
    // The reorder action is visible in every state except Disabled.
    reorderMenuItem?.apply { isVisible = reorderState != BankAccountViewModel.ReorderState.Disabled }
  }

  private fun dismiss() {
    baseActivity?.removeFragment(this)
  }

  companion object {

    val TAG = "BankAccountFragment"
    private const val EMPLOYEE_ID = "employeeId"
    private const val PERMISSIONS = "permissions"

    /**
     * Puts the employee id, which onCreate reads, and the permissions into the arguments bundle.
     */
    fun newInstance(employeeId: String, permissions: Permissions?) =
        BankAccountFragment().apply {
          arguments =
              bundleOf(
                  EMPLOYEE_ID to employeeId,
                  PERMISSIONS to permissions,
              )
        }

    /**
     * The "Not Paid via EFT" toggle (BankAccountCheckedChangeListener mode 0).
     */
    @JvmStatic
    fun onNotPaidViaEftChanged(fragment: BankAccountFragment, button: CompoundButton, isChecked: Boolean) {
      // Sends the toggle value to the view model, the same call the CheckItem listener in
      // showNoAccounts makes.
      fragment.viewModel.onNotPaidViaEftToggled(isChecked)
    }
  }
}
