/*
 * Shows one payment account in a full-screen dialog and lets the user edit it. newInstance stores
 * the account and listener in plain fields and the edit and error flags in arguments. onCreate
 * hands all four to the view model, and onCreateView binds that view model. View state fills a
 * Groupie section, and one-shot events open the address or PayNow pickers or refresh single rows.
 * Every close except finalDismiss first asks the view model to check for unsaved changes.
 */
package com.ixtetia.bankaccountdetail

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ixtetia.bankaccountdetail.databinding.FragmentBankAccountDetailBinding
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.extensions.orEmpty
import com.ixtetia.employeeaddress.EmployeeAddressFragment
import com.ixtetia.enums.PayNowType
import com.ixtetia.enums.PaymentMethod
import com.ixtetia.libraryextensions.addDividerDecoration
import com.ixtetia.models.BankDetails.PaymentAccount
import com.ixtetia.models.EmployeeContactDetails.StreetAddresses
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.SelectionHelper
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable

@AndroidEntryPoint
class BankAccountDetailFragment : Hilt_BankAccountDetailFragment() {

    /**
     * Callbacks from the host. This class passes the whole listener to the view model in setup and
     * calls only onDismiss itself, from finalDismiss.
     */
    interface BankAccountDetailAction {
        fun getIconForBsb(value: String?, paymentType: PaymentMethod?): Observable<kotlin.Pair<String, Int>>?

        fun onConfirm(paymentAccount: PaymentAccount)

        fun onDismiss()
    }

    /**
     * Only newInstance sets this, so it is null in any instance built another way.
     */
    private var actionListener: BankAccountDetailAction? = null

    private val viewModel: BankAccountDetailViewModel by viewModels()

    private var paymentAccount: PaymentAccount? = null

    private lateinit var binding: FragmentBankAccountDetailBinding

    /**
     * Gives the dialog its full-screen style.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Dialog_Fullscreen
    }

    /**
     * The adapter holds this single section, and updateViewState replaces its contents.
     */
    private val section = Section()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state comes first, then arguments, then false. For example, with no saved value
        // and arguments holding true, canEdit is true.
        val canEdit = savedInstanceState.orEmpty().getBoolean(
            CAN_EDIT, arguments.orEmpty().getBoolean(
                CAN_EDIT, false
            )
        )
        val showErrors = savedInstanceState.orEmpty().getBoolean(
            SHOW_ERRORS, arguments.orEmpty().getBoolean(
                SHOW_ERRORS, false
            )
        )
        // Receives whatever newInstance assigned. The account and listener are plain fields, not
        // part of arguments, so a dialog the system recreates (rotation, process restore) has
        // neither: it closes, and the user opens the account again.
        if (actionListener == null) {
            // With no listener, finalDismiss skips onDismiss and only closes the dialog.
            finalDismiss()
            return
        }
        viewModel.setup(actionListener, paymentAccount, canEdit, showErrors)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentBankAccountDetailBinding.inflate(inflater, container, false)
        // Kept in a field so that updateItems can reach the recycler view after this method
        // returns.
        this.binding = binding

        binding.lifecycleOwner = viewLifecycleOwner
        binding.showFooter = viewModel.showFooter
        binding.title = viewModel.title
        binding.icon = viewModel.icon
        binding.viewmodel = viewModel

        binding.recyclerView.apply {
            adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
        }
        binding.recyclerView.addDividerDecoration(requireContext(), R.drawable.divider)

        viewModel.viewState.observe(viewLifecycleOwner) {
            updateViewState(it)
        }
        viewModel.event.observe(viewLifecycleOwner) {
            // Each event goes through consume(), and only a non-null result is acted on, so a null
            // event or empty result does nothing.
            it?.consume()?.let { action(it) }
        }

        return binding.root
    }

    private fun createPromptHandler(context: Context): NetworkPromptHandler {
        return object : NetworkPromptHandler(context) {
            /**
             * Both outcomes close the dialog for good. The view model's check decides whether this
             * runs, and hasChanges is not looked at here.
             */
            override fun discardOrNoChanges(hasChanges: Boolean) {
                this@BankAccountDetailFragment.finalDismiss()
            }
        }
    }

    override fun dismiss() {
        // Does nothing once the dialog is hidden or its state is saved. Without a context it
        // closes at once and skips the change check.
        if (isVisible && !isStateSaved) {
            context?.let {
                viewModel.checkForChanges(createPromptHandler(it))
            } ?: finalDismiss()
        }
    }

    /**
     * Closes without checking for changes, telling the listener before the dialog goes away.
     */
    fun finalDismiss() {
        actionListener?.onDismiss()
        super.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The back key is consumed here so that unsaved changes can be checked before closing
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the key release calls dismiss, so one press asks once. The press itself is
                // still consumed by returning true.
                if (event.action == KeyEvent.ACTION_UP) dismiss()
                else Unit
                true
            } else false
        }
    }

    private fun action(event: BankAccountDetailViewModel.Action) {
        when (event) {
            BankAccountDetailViewModel.Action.Dismiss -> dismiss()
            is BankAccountDetailViewModel.Action.ShowAddressSelection -> showAddressSelector(
                event.address,
                event.onSelection
            )
            is BankAccountDetailViewModel.Action.ShowPayNowTypes -> showPayNowSelector(
                event.anchor,
                event.onSelection
            )
            is BankAccountDetailViewModel.Action.ItemUpdates -> updateItems(event.requests)
        }
    }

    private fun showAddressSelector(
        address: String?,
        onSelection: (StreetAddresses) -> kotlin.Unit
    ) {
        // Only the address text is carried over; the type keeps its default and every other field
        // starts null.
        EmployeeAddressFragment.newInstance(
            StreetAddresses(fullAddress = address)
        ) { onSelection(it) }.show(childFragmentManager, EmployeeAddressFragment.TAG)

    }

    private fun showPayNowSelector(anchor: View, onSelection: (PayNowType) -> kotlin.Unit) {
        // Each option's id is the constant's name, which lets valueOf turn the selection back into
        // its constant. A constant named X gives id "X", and valueOf("X") returns it.
        val options = PayNowType.values().map {
            IdentityDto(it.name, it.value)
        }
        SelectionHelper.selectSingleItem("Pay Now", options, activity, anchor) { selected ->
            onSelection(PayNowType.valueOf(selected.id))
        }
    }

    private fun updateItems(updates: List<Pair<BankAccountDetailItem?, Pair<BankAccountDetailItem.PAYLOAD, Any?>>>) {
        // The notifications are posted to run on a later pass of the view's message queue. Entries
        // with a null item are skipped.
        binding.recyclerView.post {
            for ((item, payload) in updates) {
                item?.notifyChanged(payload)
            }
        }
    }

    private fun updateViewState(viewState: BankAccountDetailViewModel.ViewState) {
        // Section.update compares the new items with the current ones and applies only the
        // differences.
        section.update(viewState.items)
    }

    companion object {

        val TAG = "BankAccountDetailFragment"
        private const val CAN_EDIT = "can_edit"
        private const val SHOW_ERRORS = "show_errors"

        fun newInstance(
            paymentAccount: PaymentAccount,
            showErrors: Boolean,
            actionListener: BankAccountDetailAction,
            canEdit: Boolean
        ): BankAccountDetailFragment {
            // Only the two flags go into arguments. The account and listener stay in fields.
            return BankAccountDetailFragment().apply {
                this.paymentAccount = paymentAccount
                this.actionListener = actionListener
                arguments = bundleOf(
                    CAN_EDIT to canEdit,
                    SHOW_ERRORS to showErrors
                )
            }
        }
    }
}
