/*
 * Edits one ContactModel in a full-screen form whose state and validation live in
 * EmployeeInfoContactDetailViewModel. onCreate seeds the view model with a model from saved state
 * or arguments. onCreateView binds the view model's properties and listeners into the layout and
 * subscribes to its event stream, passing each unconsumed event to action. Events open an address
 * picker or an identity bottom sheet, whose results go back to the view model, or show an error
 * dialog. A validated confirmation hands the model to the newInstance callback and removes the
 * fragment.
 */
package com.zalnevan.fragments.employeeinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.datacache.DataManager
import com.ixtetia.employeeaddress.EmployeeAddressFragment
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.EmployeeContactDetails
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.selection.IdentityBottomSheetSelectFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoContactDetailBinding
import com.zalnevan.fragments.employeeinfo.models.ContactModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoContactDetailViewModel.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class EmployeeInfoContactDetailFragment :
    Hilt_EmployeeInfoContactDetailFragment() {

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white

    @Inject
    lateinit var dataManager: DataManager

    /**
     * Set only by newInstance and not written to any bundle, so an instance the framework
     * recreates has null here, and confirming then just closes the screen.
     */
    private var cachedOnConfirm: ((ContactModel?) -> Unit)? = null

    private val viewModel: EmployeeInfoContactDetailViewModel by viewModels()

    private val compositeDisposable = CompositeDisposable()

    /**
     * The when must cover every UiEvent subtype, because it is used as a statement on a sealed
     * type.
     */
    private fun action(event: UiEvent) {
        when (event) {
            UiEvent.ConfirmationValidated -> onConfirmationValidated()
            is UiEvent.ShowSelection -> showSelection(event.options)
            is UiEvent.ShowAddressPicker -> showAddressPicker(event.model)
            is UiEvent.ShowError -> {
                // Whether the dialog offers going offline depends on DataManager.canGoOffline at
                // the moment the error arrives.
                NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(event.networkError)
                    .show(requireContext())
            }
        }
    }

    private fun onConfirmationValidated() {
        // The callback runs before removal and gets the view model's current model, which may be
        // null.
        cachedOnConfirm?.invoke(viewModel.model)
        removeFragment()
    }

    private fun removeFragment() {
        // The keyboard is hidden first because onCreateView puts focus in editTextPrimaryRight, so
        // it is usually open.
        hideSoftKeyboard()
        baseActivity?.removeFragment(this)
    }

    private fun showAddressPicker(model: ContactModel?) {
        // With no model or no addressComponent, the picker starts from an empty StreetAddresses.
        // The original model, even when null, goes back with the picked result.
        val addressData = model?.addressComponent ?: EmployeeContactDetails.StreetAddresses()
        EmployeeAddressFragment.newInstance(addressData) {
            viewModel.onAddressUpdated(model, it)
        }.show(parentFragmentManager, EmployeeAddressFragment.TAG)
    }

    private fun showSelection(options: List<IdentityDto>) {
        IdentityBottomSheetSelectFragment.newInstance(options) { result ->
            viewModel.onSelected(result)
        }.show(parentFragmentManager, IdentityBottomSheetSelectFragment.TAG)
    }

    override fun onBackPressed() {
        removeFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A Bundle saved under "data" wins over the arguments' "data". If both are missing, the
        // view model's model is null.
        val customModel = savedInstanceState?.getParcelable<ContactModel>("data")
            ?: arguments?.getParcelable<ContactModel>("data")

        viewModel.model = customModel
        // Both flags route system back and the toolbar icon to the overrides below, which only
        // close the screen.
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentEmployeeInfoContactDetailBinding.inflate(inflater, container, false).apply {
            // Tying bindings to the view lifecycle stops updates once the view is destroyed, even
            // while the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            hint = viewModel.hint
            primaryLeft = viewModel.primaryLeft
            primaryRight = viewModel.primaryRight
            secondaryLeft = viewModel.secondaryLeft
            secondaryRight = viewModel.secondaryRight
            afterTextChanged = viewModel.afterTextChanged
            onTypeClicked = viewModel.onTypeClicked
            inputType = viewModel.inputType
            onAddressClicked = viewModel.onAddressClicked

            // Confirm never closes directly: removal waits for the view model to emit
            // ConfirmationValidated. Cancel closes without calling the callback.
            onConfirm = View.OnClickListener { viewModel.onConfirm() }
            onCancel = View.OnClickListener { removeFragment() }

        }
        binding.editTextPrimaryRight.requestFocus()

        // A new subscription is made for each view. Events are observed on the main thread because
        // the handlers show dialogs and remove the fragment. consume() returning null skips events
        // that were already handled.
        viewModel.events
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler(),
                onNext = { event -> event.consume()?.let { action(it) } }
            )
            .addTo(compositeDisposable)

        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable for the next onCreateView
        // subscription.
        compositeDisposable.clear()
    }

    override fun onNavigationIconPressed() {
        removeFragment()
    }

    override fun onPause() {
        super.onPause()
        // This restores app bar expansion that onResume turns off while this screen is shown.
        baseActivity?.shouldAppBarExpand = true
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.let {
            it.setCurrentScreen(viewModel.title)
            it.shouldAppBarExpand = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The view model writes its state after the superclass, into the same outState.
        viewModel.onSaveInstanceState(outState)
    }

    companion object {
        val TAG: String = "EmployeeInfoContactDetailFragment"

        /** The onConfirm click listener of onCreateView, for ViewClickDispatcher (27). */
        @JvmStatic
        fun handleConfirmClick(fragment: EmployeeInfoContactDetailFragment, view: View) = fragment.viewModel.onConfirm()

        /**
         * The data Bundle becomes the arguments and should carry a ContactModel under "data" for
         * onCreate to read.
         */
        fun newInstance(
            data: Bundle,
            onConfirm: (ContactModel?) -> Unit
        ): EmployeeInfoContactDetailFragment {
            val fragment = EmployeeInfoContactDetailFragment().apply {
                cachedOnConfirm = onConfirm
                arguments = data
            }
            return fragment
        }
    }
}
