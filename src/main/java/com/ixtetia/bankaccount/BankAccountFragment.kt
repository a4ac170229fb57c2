/*
 * Shows an employee's payment accounts as a reorderable list, or a "Not Paid via EFT" toggle in
 * place of the list when there are no accounts. User gestures such as drags, swipes, menu taps and
 * dialog results go to BankAccountViewModel. The fragment renders what the view model sends back:
 * viewState rebuilds the two sections, reorderState shows or hides the reorder menu item, and
 * one-shot events are routed through action(). The view model gets the employee id in onCreate
 * before anything is observed, and a missing or blank id removes the fragment instead. Back
 * presses and drawer openings go through checkForChanges, so pending edits can be confirmed or
 * discarded.
 */
package com.ixtetia.bankaccount

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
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
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BankAccountFragment : Hilt_BankAccountFragment() {

  @Inject
  lateinit var dataManager: DataManager

  private lateinit var binding: FragmentBankAccountBinding
  private var recyclerViewItemTouchHelper: ItemTouchHelper? = null
  private var reorderMenuItem: MenuItem? = null

  /**
   * Footer for accountSection; updatePaySplitInfoSection adds or removes it, and tapping it opens
   * the pay split info dialog.
   */
  private val paySplitInfoItem = PaySplitInfoItem {
    showPaySplitInfo()
  }

  /**
   * Holds the account rows. Because it hides when empty, its pay split footer also leaves the list
   * whenever there are no accounts.
   */
  private val accountSection = Section().apply {
    setHideWhenEmpty(true)
  }

  /**
   * Filled only in the no-accounts state. Hiding when empty means the "EFT" header disappears
   * together with the toggle once showAccounts clears it.
   */
  private val eftSection = Section().apply {
    setHideWhenEmpty(true)
    setHeader(HeaderItem("EFT"))
  }

  private val viewModel by viewModels<BankAccountViewModel>()

  /**
   * Links the touch callback to the view model by applying each change to accountSection first and
   * then reporting the same positions, so the shown order and the view model's order stay in step.
   */
  private val recyclerViewItemTouchHelperAdapter = object : ItemTouchHelperAdapter {
    // Records whether the current gesture was a drag. A drag reported as several onMoveItem calls
    // then ends in a single onItemMoveComplete, while a swipe-remove ends without one.
    private var lastActionWasMoveItem = false

    override fun onItemSelected(position: Int) {}

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
      lastActionWasMoveItem = true
      accountSection.notifyItemMoved(fromPosition, toPosition)
      viewModel.onItemMoved(fromPosition, toPosition)
    }

    override fun onRemoveItem(position: Int) {
      lastActionWasMoveItem = false
      // The position is used directly as an index into accountSection's own items.
      accountSection.remove(accountSection.getItem(position))
      viewModel.onItemRemoved(position)
    }

    override fun onClear() {
      if (lastActionWasMoveItem) {
        viewModel.onItemMoveComplete()
      }
      lastActionWasMoveItem = false
    }
  }

  private fun action(action: BankAccountViewModel.Action) {
    when (action) {
      is BankAccountViewModel.Action.ShowNetworkError -> {
        showDialogWithNetworkError(action.networkError)
      }
      is BankAccountViewModel.Action.ShowAccountDetails -> {
        showAccountDetails(action.account, action.canEditAccount, action.showErrors)
      }
      is BankAccountViewModel.Action.ShowPaymentMethodOptions -> showBottomSheetPicker(action.options)
      is BankAccountViewModel.Action.ShowMessage -> {
        showMessageDialog(action.title, action.message)
      }
      is BankAccountViewModel.Action.StartDrag -> {
        // Stays null until a CanDelete event has attached a helper, so a StartDrag that arrives
        // before then does nothing.
        recyclerViewItemTouchHelper?.startDrag(action.viewHolder)
      }
      is BankAccountViewModel.Action.CanDelete -> {
        attachItemTouchHelper(action.canDelete)
      }
    }
  }

  /**
   * Up and down drags are always allowed, but the left swipe that removes a row is allowed only
   * when canDelete is true; for example, canDelete = false gives swipe flags 0. Each CanDelete
   * event builds and attaches a new helper, and the field keeps only the latest one.
   */
  private fun attachItemTouchHelper(canDelete: Boolean) {
    recyclerViewItemTouchHelper = ItemTouchHelper(
      ItemTouchHelperCallback(recyclerViewItemTouchHelperAdapter, Pair(ItemTouchHelper.DOWN or ItemTouchHelper.UP, if (canDelete) ItemTouchHelper.LEFT else 0))
    )
    recyclerViewItemTouchHelper?.attachToRecyclerView(binding.recyclerView)
  }

  private fun checkForChanges() {
    // If the user cancels the prompt, the drawer closes and the screen is kept; if they discard,
    // or there was nothing to save, the view model is told to drop its pending changes.
    viewModel.checkForChanges(object : NetworkPromptHandler(requireContext()) {
      override fun cancelAction() {
        baseActivity?.drawerHandler?.closeDrawer()
      }

      override fun discardOrNoChanges(success: Boolean) {
        viewModel.onDiscardChanges()
      }

    })
  }

  private fun clearFocus() {
    view?.clearFocus()
    hideSoftKeyboard()
  }

  private fun dismiss() {
    baseActivity?.removeFragment(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    (savedInstanceState?.getString(EMPLOYEE_ID) ?: arguments?.getString(EMPLOYEE_ID))?.let { employeeId ->

      if (employeeId.isNeitherNullNorBlank) {
        viewModel.loadData(employeeId)
        // The reorder menu is only offered once loading has started for a valid id.
        setHasOptionsMenu(true)
      } else dismiss()

    } ?: dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentBankAccountBinding.inflate(inflater, container, false)

    // The order matters: the EFT toggle section always sits above the account rows.
    binding.recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply {
      addAll(listOf(eftSection, accountSection))
    }

    binding.emptyState.emptyStateText.text = "Could not load accounts"

    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewmodel = viewModel

    binding.showRecyclerView = viewModel.showRecyclerView
    binding.showEmptyState = viewModel.showEmptyState
    binding.showFooter = viewModel.showFooter
    binding.addAccountEnabled = viewModel.addAccountEnabled

    loader.observe(viewModel.showLoading)

    // While changes are pending, back presses and drawer events are sent to this fragment so
    // checkForChanges can intercept them.
    viewModel.checkForChanges.observe(viewLifecycleOwner) {
      shouldOverrideOnBackPressed = it
      shouldOverrideDrawerState = it
    }

    viewModel.shouldShowWhatIsPaySplits.observe(viewLifecycleOwner) { showSection ->
      updatePaySplitInfoSection(showSection)
    }

    viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
      updatePaymentAccounts(viewState)
    }

    viewModel.reorderState.observe(viewLifecycleOwner) { reorderState ->
      updateReorderIcon(reorderState)
    }

    // A null result, or a null returned by consume(), is skipped; otherwise the action is
    // dispatched.
    viewModel.event.observe(viewLifecycleOwner) { result ->
      result?.consume()?.let(::action)
    }

    return binding.root
  }

  override fun onBackPressed() = checkForChanges()

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.action_reorder -> {
        viewModel.onReorderClicked()
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onResume() {
    super.onResume()
    baseActivity?.setCurrentScreen("Bank Accounts")
  }

  override fun onDrawerState(drawerState: DrawerState) {
    // Only an opening drawer triggers the check; other drawer states are ignored.
    if (drawerState == DrawerState.OPENED) checkForChanges()
  }

  override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
    inflater.inflate(R.menu.menu_drag, menu)
    reorderMenuItem = menu.findItem(R.id.action_reorder)
    super.onCreateOptionsMenu(menu, inflater)
  }

  private fun showAccounts(content: BankAccountViewModel.ViewState.ReadyWithContent) {
    // Clearing the EFT section ensures only one of the two sections is visible at a time.
    eftSection.clear()
    accountSection.update(content.accounts)
  }

  private fun showAccountDetails(account: BankDetails.PaymentAccount, canEdit: Boolean, showErrors: Boolean) {
    // DialogFragment.show commits a transaction, and that would fail after state is saved, so the
    // dialog is skipped while the fragment is hidden or its state is saved.
    if (isVisible && !isStateSaved) {
      BankAccountDetailFragment.newInstance(paymentAccount = account.clone(),
                                            showErrors = showErrors,
                                            actionListener = object : BankAccountDetailFragment.BankAccountDetailAction {
                                              override fun getIconForBsb(bsb: String?, method: PaymentMethod?) = viewModel.getLogoForBsb(bsb, method)
                                              override fun onConfirm(account: BankDetails.PaymentAccount) = viewModel.onAccountConfirmation(account)
                                              override fun onDismiss() = viewModel.onAccountDetailsDismissed()
                                            },
                                            canEdit = canEdit)
        .show(childFragmentManager, BankAccountDetailFragment.TAG)
    }
  }

  private fun showBottomSheetPicker(options: List<PaymentMethod>) {
    IdentityBottomSheetSelectFragment
      .newInstance(options.mapTo(arrayListOf()) { IdentityDto(id = it.name, name = it.value) }) {
        viewModel.onPaymentMethodSelected(options.first { method -> method.name == it.id })
      }
      .show(childFragmentManager, IdentityBottomSheetSelectFragment.TAG)
  }

  private fun showDialogWithNetworkError(networkError: NetworkError) {
    NetworkErrorDialog.Builder()
      .setNetworkError(networkError)
      .build()
      .show(requireContext())
  }

  private fun showMessageDialog(title: String?, message: String) {
    AlertDialog.Builder(requireContext())
      .setMessage(message)
      .apply {
        // The title is set only when it has visible text, so the dialog shows just the message
        // otherwise.
        if (title.isNeitherNullNorBlank) setTitle(title)
      }
      .show()
  }

  private fun showNoAccounts(notPaidViaEFT: Boolean, enabled: Boolean) {
    accountSection.clear()

    // The toggle is the only item in the section. Its checked state and whether it can be tapped
    // come from the view state, and every toggle is reported to the view model.
    eftSection.update(listOf(CheckItem("Not Paid via EFT", notPaidViaEFT, enabled) { _, isChecked -> viewModel.onNotPaidViaEftToggled(isChecked) }))
  }

  private fun showPaySplitInfo() {
    if (isVisible && !isStateSaved)
      // Unlike the other dialogs, this one is shown through parentFragmentManager rather than
      // childFragmentManager.
      PaySplitInfoFragment.newInstance().show(parentFragmentManager, PaySplitInfoFragment.TAG)
  }

  private fun updatePaySplitInfoSection(show: Boolean) {
    if (show) {
      accountSection.setFooter(paySplitInfoItem)
    } else accountSection.removeFooter()
  }

  private fun updatePaymentAccounts(viewState: BankAccountViewModel.ViewState) {
    // Focus and the soft keyboard are cleared before each redraw, so no input is left attached to
    // a row that is being replaced.
    clearFocus()

    when (viewState) {
      is BankAccountViewModel.ViewState.ReadyWithNoContent -> {
        showNoAccounts(viewState.notPaidViaEFT, viewState.isEnabled)
      }
      is BankAccountViewModel.ViewState.ReadyWithContent -> {
        showAccounts(viewState)
      }
      is BankAccountViewModel.ViewState.Initial -> {
      }
    }
  }

  private fun updateReorderIcon(reorderState: BankAccountViewModel.ReorderState) {
    // Every state except Disabled shows the item. The item is null until onCreateOptionsMenu runs,
    // so earlier states have no effect on it.
    reorderMenuItem?.isVisible = reorderState != BankAccountViewModel.ReorderState.Disabled
  }

  companion object {
    private const val EMPLOYEE_ID = "employeeId"
    private const val PERMISSIONS = "permissions"
    val TAG = "BankAccountFragment"

    fun newInstance(employeeId: String, permissions: Permissions?) =
      BankAccountFragment()
        .apply {
          // Both values are stored in the arguments; onCreate reads the employee id back from here
          // when there is no saved state.
          arguments = bundleOf(EMPLOYEE_ID to employeeId, PERMISSIONS to permissions)
        }

    /**
     * The pay split info footer's click (ViewClickDispatcher index 0).
     */
    @JvmStatic
    fun onViewClicked(fragment: BankAccountFragment, view: View) {
      fragment.showPaySplitInfo()
    }

    /**
     * The "Not Paid via EFT" toggle (CheckedChangeDispatcher index 0).
     */
    @JvmStatic
    fun onCheckedChanged(fragment: BankAccountFragment, button: CompoundButton, isChecked: Boolean) {
      fragment.viewModel.onNotPaidViaEftToggled(isChecked)
    }
  }
}
