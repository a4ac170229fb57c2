/*
 * Shows a screen where the user reviews a shift's time, plant and equipment measurements and
 * custom fields, then confirms. The ViewModel owns the data. It is started from saved state or
 * arguments, and the fragment hands it the completion callback. The fragment observes two LiveData
 * streams to rebuild two Groupie sections. It also reacts to one-shot Rx events that open pickers,
 * show errors or close the screen. Every tap in an item or picker goes back to the ViewModel,
 * which publishes new state. The callback is held only in memory, so instances must come from
 * newInstance.
 */
package com.ixtetia.timeclock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.extensions.getColor
import com.ixtetia.common.items.timeclockitems.TimeClockAddNewAssetItem
import com.ixtetia.common.items.timeclockitems.TimeClockAssetItem
import com.ixtetia.common.items.timeclockitems.TimeClockHeaderItem
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.enums.MessageType
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.IdentityBottomSheetSelectFragment
import com.ixtetia.selection.SelectionHelper
import com.ixtetia.timeclock.databinding.FragmentTimeclockShiftInformationBinding
import com.ixtetia.timesheetdetails.items.TimesheetDetailItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Hilt injects the three lateinit fields below before onCreate, so none of them may be read
 * earlier.
 */
@AndroidEntryPoint
class TimeClockShiftInformationFragment : Hilt_TimeClockShiftInformationFragment() {

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var customFieldsHelper: CustomFieldsHelper

    @Inject
    lateinit var dialogBuilder: SimpleDialogBuilder

    enum class ShiftInformationData {
        ShiftTime,
        IsClockingOff,
        AssetMeasurements,
        AssetOptions,
        CustomFields,
        Schedule,
    }

    @DrawableRes
    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set only by newInstance and never written to a Bundle, so it is null after the system
     * recreates the fragment.
     */
    private var onCompletePressed: ((List<AssetMeasurementDto>, List<Timesheet.CustomField>) -> Unit)? = null

    val viewModel: TimeClockShiftInformationViewModel by viewModels()

    /**
     * The sections are fragment fields, not view fields, so they and their items outlive a
     * destroyed view and return when the view is rebuilt.
     */
    private val assetSection = Section().apply {
        setHeader(TimeClockHeaderItem("Plant & Equipment"))
    }
    private val customFieldSection = Section().apply {
        setHeader(TimeClockHeaderItem("Additional Information"))
    }
    /**
     * The adapter keeps assets above custom fields; a section removed in onCreateView is never
     * added back for this instance.
     */
    private val adapter =
        GroupAdapter<GroupieViewHolder>().apply {
            addAll(
                listOf(
                    assetSection,
                    customFieldSection
                )
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, so after recreation the ViewModel restores what
        // onSaveInstanceState wrote; an empty Bundle is passed when neither exists.
        viewModel.onCreate(savedInstanceState ?: arguments ?: Bundle(0), onCompletePressed)
        // These flags route the system back button and the toolbar icon to the overrides below,
        // which both call dismiss.
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Restored by the system, the screen has no onCompletePressed to hand the entries to, so
        // it closes and the user opens it again.
        if (savedInstanceState != null && onCompletePressed == null) dismiss()
        val binding = FragmentTimeclockShiftInformationBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.onConfirm = View.OnClickListener { viewModel.onConfirm() }
        binding.shiftTime = viewModel.shiftStartTime
        binding.confirmationText = viewModel.getConfirmationText()
        // The ViewModel supplies a color resource id, which is resolved here into a color int for
        // the binding.
        binding.confirmationColor = ContextCompat.getColor(requireContext(), viewModel.getConfirmationColor())
        binding.recyclerView.adapter = adapter
        // The position check matters because the adapter survives view recreation, so a second
        // onCreateView finds the section already removed.
        if (viewModel.showAssets.not() && adapter.getAdapterPosition(assetSection) != RecyclerView.NO_POSITION) {
            adapter.remove(assetSection)
        }
        if (viewModel.showCustomFields.not() && adapter.getAdapterPosition(customFieldSection) != RecyclerView.NO_POSITION) {
            adapter.remove(customFieldSection)
        }
        // Bound to the view lifecycle, these observers stop at onDestroyView and are registered
        // again with each new view.
        viewModel.viewState.observe(viewLifecycleOwner, ::updateState)
        viewModel.showAddNewAsset.observe(viewLifecycleOwner, ::updateAddNewAsset)
        // The event stream is subscribed on the io scheduler and handled on main, where fragment
        // transactions are allowed. Events whose consume() returns null are skipped.
        compositeDisposable.add(
            viewModel.events
                .subscribeOn(baseSchedulerProvider.io())
                .observeOn(baseSchedulerProvider.main())
                .subscribeBy(
                    onError = defaultErrorHandler(),
                    onComplete = defaultCompleteHandler(),
                    onNext = {
                        it.consume()?.let(::action)
                    },
                ),
        )
        return binding.root
    }

    private fun action(action: TimeClockShiftInformationViewModel.UiEvent) {
        when (action) {
            is TimeClockShiftInformationViewModel.UiEvent.PickAssetToAdd -> {
                showAssetPicker(action.assets)
            }
            is TimeClockShiftInformationViewModel.UiEvent.PickUOMForAsset -> {
                showUnitOfMeasuresPicker(action.unselectedUnitOfMeasuresForAsset, action.assetId)
            }
            TimeClockShiftInformationViewModel.UiEvent.Dismiss -> dismiss()
            is TimeClockShiftInformationViewModel.UiEvent.ErrorMessage -> {
                showMessage(action.message, MessageType.NEGATIVE)
            }
        }
    }

    /**
     * Closes the screen by popping the top entry of the parent manager's back stack.
     */
    private fun dismiss() {
        parentFragmentManager.popBackStack()
    }

    private fun showAssetPicker(options: List<IdentityDto>) {
        // Up to 8 options appear name-sorted in a bottom sheet, while 9 or more go to
        // SelectionHelper in their given order. For example, 8 assets give the sheet and 9 give
        // the plain list.
        if (options.size <= 8) {
            val idendityBottomSheetSelectFragment = IdentityBottomSheetSelectFragment.newInstance(options.sortedBy { it.name }) {
                viewModel.onNewAssetSelected(it)
            }
            idendityBottomSheetSelectFragment.show(
                childFragmentManager,
                IdentityBottomSheetSelectFragment.TAG,
            )
        } else {
            // If there are a tonne of assets, we want to show a more primitive selection view.
            SelectionHelper.selectSingleItem("Asset", options, requireActivity(), view) {
                viewModel.onNewAssetSelected(it)
            }
        }
    }

    /**
     * Uses the same 8-option split as showAssetPicker; assetId is captured so the chosen unit is
     * attached to the asset that asked for it.
     */
    private fun showUnitOfMeasuresPicker(options: List<IdentityDto>, assetId: String) {
        if (options.size <= 8) {
            val idendityBottomSheetSelectFragment = IdentityBottomSheetSelectFragment.newInstance(options.sortedBy { it.name }) {
                viewModel.onNewUOMSelected(it, assetId)
            }
            idendityBottomSheetSelectFragment.show(
                childFragmentManager,
                IdentityBottomSheetSelectFragment.TAG,
            )
        } else {
            // If there are a tonne of units of measure, we want to show a more primitive selection view.
            SelectionHelper.selectSingleItem("Unit Of Measure", options, requireActivity(), view) {
                viewModel.onNewUOMSelected(it, assetId)
            }
        }
    }

    /**
     * Shows the add-asset footer only while the ViewModel allows it; removing the footer leaves
     * existing asset rows in place.
     */
    private fun updateAddNewAsset(shouldShowAddNewAsset: Boolean) {
        if (shouldShowAddNewAsset) {
            assetSection.setFooter(TimeClockAddNewAssetItem {
                viewModel.onAddNewAsset()
            })
        } else {
            assetSection.removeFooter()
        }
    }

    /**
     * Each ReadyWithData state replaces the contents of both sections, and Groupie diffs them
     * against the items already shown.
     */
    private fun updateState(viewState: TimeClockShiftInformationViewModel.ViewState) {
        when (viewState) {
            is TimeClockShiftInformationViewModel.ViewState.ReadyWithData -> {
                assetSection.update(viewState.assetMeasurements.map { (asset, assetMeasurements) ->
                    val assetId = asset.asset.id
                    // Declared before the item exists so the listener's closure can refer to its
                    // own item; it is assigned just after construction.
                    var item : TimeClockAssetItem? = null
                    var tcaItem = TimeClockAssetItem(asset, assetMeasurements, object : TimeClockAssetItem.ActionListener {
                        override fun onAddNewUOM() {
                            viewModel.onAddNewMeasurementForAsset(assetId)
                        }

                        override fun onDeleteUOM(uom: String) {
                            viewModel.onDeleteUOMForAsset(uom, assetId)
                        }

                        // The row is removed from the section at once, as well as being reported
                        // to the ViewModel, so it disappears before any new state arrives.
                        override fun onDeleteAsset() {
                            viewModel.onDeleteAsset(assetId)
                            item?.let {
                                assetSection.remove(it)
                            }
                        }
                    }, isInEditMode = true, dialogBuilder = dialogBuilder)
                    item = tcaItem
                    tcaItem
                })
                // Fields are shown in ascending order of their order value, whatever order the
                // state holds them in.
                customFieldSection.update(viewState.customFields.sortedBy { it.order }.map { customField ->
                    val label = customField.displayName
                    // Only a non-time-based field whose dataType is "Boolean" shows a checkbox.
                    // For such a field a missing or non-Boolean value shows as unchecked (false),
                    // and every other field gets null, meaning no checkbox.
                    val isCheckboxField = customField.isTimeBased().not() && customField.dataType == "Boolean"
                    val isCheckSelected = isCheckboxField.let {
                        if (it) {
                            customField.value as? Boolean ?: false
                        } else null
                    }
                    val prefixIcon = customFieldsHelper.displayIconForValue(customField)
                    val value = customFieldsHelper.displayStringForValue(customField)

                    TimesheetDetailItem(
                        label,
                        value,
                        null,
                        prefixIcon,
                        getColor(context, R.color.ixtetia_red_1) {
                            // Red is used only when isMandatory is exactly true and the value is
                            // incomplete; a null isMandatory counts as not mandatory.
                            customField.isMandatory == true && customField.isValueIncomplete
                        },
                        viewModel.onCustomFieldClicked(customField, this),
                        true,
                        isCheckSelected,
                    )
                })
            }
        }
    }

    override fun onBackPressed() {
        dismiss()
    }

    override fun onNavigationIconPressed() {
        dismiss()
    }

    /**
     * The ViewModel writes into the same Bundle that onCreate hands back to it after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Reports "Shift Information" as the current screen name each time the fragment resumes.
        baseActivity?.setCurrentScreen("Shift Information")
    }

    override fun onDestroyView() {
        // clear rather than dispose, because the container must accept the new event subscription
        // made by the next onCreateView.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions made in onCreateView are cleared with the view. The container itself is
        // disposed when the fragment is destroyed.
        compositeDisposable.dispose()
    }

    companion object {
        val TAG = "TimeClockShiftInformationFragment"

        /**
         * The callback is stored on the instance and data becomes the arguments, which the
         * ViewModel reads in onCreate when there is no saved state.
         */
        fun newInstance(
            data: Bundle,
            onCompletePressed: ((List<AssetMeasurementDto>, List<Timesheet.CustomField>) -> Unit)?,
        ): TimeClockShiftInformationFragment {
            return TimeClockShiftInformationFragment().apply {
                this.onCompletePressed = onCompletePressed
                arguments = data
            }
        }
    }
}
