/*
 * Shows a timesheet's plant and equipment list with an optional info banner, and sends the user's
 * choices back to a shared view model. Two inputs drive it. The first is the view model's
 * assetState, observed with the view lifecycle and drawn into two Groupie sections. The second is
 * assetEvent, an Rx stream of one-off requests to pick an asset or a unit of measure. Each pick
 * opens a bottom sheet or a SelectionHelper list, depending on how many options there are, and the
 * result goes back through the view model. Per-asset item listeners forward add and delete actions
 * the same way, and the view-bound subscription and adapter link are released in onDestroyView.
 */
package com.ixtetia.timesheetdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider

import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.common.items.timeclockitems.TimeClockAddNewAssetItem
import com.ixtetia.common.items.timeclockitems.TimeClockAssetItem
import com.ixtetia.common.items.timeclockitems.TimeClockHeaderItem
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Timesheet
import com.ixtetia.models.dtos.AssetMeasurementDto
import com.ixtetia.models.dtos.AssetOptionDto
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.IdentityBottomSheetSelectFragment
import com.ixtetia.selection.SelectionHelper
import com.ixtetia.timesheetdetails.databinding.FragmentAssetsBinding
import com.ixtetia.timesheetdetails.interfaces.AssetsInterface
import com.ixtetia.timesheetdetails.items.TimesheetDetailsInfoItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

@AndroidEntryPoint
class TimesheetDetailsAssetsFragment : Hilt_TimesheetDetailsAssetsFragment() {

    /**
     * The view model is set as a plain field, not through arguments; a fragment recreated by the
     * system takes it again from the details screen in onCreate.
     */
    companion object {
        val TAG = "TimesheetDetailsAssetsFragment"
        fun newInstance(viewModel: AssetsInterface) = TimesheetDetailsAssetsFragment()
            .apply {
                this.viewModel = viewModel
            }
    }

    /**
     * Every use goes through ?., so while this is null, state updates, events and clicks are all
     * ignored.
     */
    var viewModel: AssetsInterface? = null

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    @Inject
    lateinit var simpleDialogBuilder: SimpleDialogBuilder

    /**
     * Set only between onCreateView and onDestroyView; it is nulled afterwards so the destroyed
     * view is not kept.
     */
    private var binding: FragmentAssetsBinding? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * Hidden while empty, so no banner row shows until updateBanner supplies one.
     */
    private var bannerSection = Section().apply {
        setHideWhenEmpty(true)
    }

    private val section = Section().apply {
        // The header stays fixed; only the items and the footer change with state.
        setHeader(TimeClockHeaderItem("Plant & Equipment"))

    }

    /**
     * Built once per fragment and reused by every new view; the banner section comes first so it
     * sits above the asset list.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply {
        addAll(
            listOf(
                bannerSection,
                section
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored through the empty constructor, the page takes the view model again: it is the
        // details screen's, as newInstance hands it over.
        viewModel = viewModel
            ?: ViewModelProvider(requireParentFragment()).get(TimesheetDetailsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = FragmentAssetsBinding.inflate(inflater, container, false)
        this.binding = binding

        // Reattaching the same adapter keeps the rows the sections already hold when the view is
        // recreated.
        binding.recyclerViewAsset.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer stops with the view, and a new view
        // receives the current state again.
        viewModel?.assetState?.observe(viewLifecycleOwner) {
            updateState(it)
        }

        // Subscribed on io and observed on main, so action, which shows fragments, runs on the
        // main thread; only a non-null result of consume is acted on.
        viewModel?.assetEvent?.also { assetEvent ->
            compositeDisposable.add(
                assetEvent
                    .subscribeOn(baseSchedulerProvider.io())
                    .observeOn(baseSchedulerProvider.main())
                    .subscribeBy(
                        onNext = { event ->
                            event.consume()?.also {
                                action(uiEvent = it)
                            }
                        },
                        onError = defaultErrorHandler(),
                        onComplete = defaultCompleteHandler()
                    )
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so detaching it stops it holding on to the
        // old RecyclerView.
        binding?.recyclerViewAsset?.adapter = null
        binding = null
        // Uses clear rather than dispose, so the next onCreateView can add a fresh event
        // subscription without stacking it on the old one.
        compositeDisposable.clear()
        super.onDestroyView()
    }

    /**
     * Cleared in onDestroyView so each view holds one subscription, and disposed here when the
     * fragment itself goes away. A disposed CompositeDisposable also disposes anything added to it later.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    /**
     * Routes each request to its picker; both paths end in a view model callback that carries the
     * user's choice.
     */
    private fun action(uiEvent: AssetsInterface.UiEvent) {
        when (uiEvent) {

            is AssetsInterface.UiEvent.PickAssetToAdd -> {
                showAssetPicker(uiEvent.assets)
            }

            is AssetsInterface.UiEvent.PickUOMForAsset -> {
                showUnitOfMeasuresPicker(uiEvent.unselectedUnitOfMeasuresForAsset, uiEvent.assetId)
            }
        }
    }


    /**
     * Up to eight options open a bottom sheet sorted by name; more options go to SelectionHelper
     * in the order given. For example, 8 assets open the sheet and 9 open the helper; an empty
     * list also takes the sheet path. The true flag is passed unchanged to onNewAssetSelected.
     */
    private fun showAssetPicker(assets: List<IdentityDto>) {
        when {
            assets.size <= 8 -> {
                IdentityBottomSheetSelectFragment.newInstance(
                    options = assets.sortedBy { it.name },
                    onChosen = { selected ->
                        viewModel?.onNewAssetSelected(selected, true)
                    }
                ).show(
                    childFragmentManager,
                    IdentityBottomSheetSelectFragment.TAG
                )
            }

            else -> {
                SelectionHelper.selectSingleItem(
                    "Asset",
                    assets,
                    requireActivity(),
                    view
                ) { selected ->
                    viewModel?.onNewAssetSelected(selected, true)
                }
            }
        }

    }


    /**
     * Uses the same eight-option split as showAssetPicker; assetId is captured in each callback so
     * the chosen unit is attached to the asset that asked for it.
     */
    private fun showUnitOfMeasuresPicker(
        unselectedUnitOfMeasures: List<IdentityDto>,
        assetId: String
    ) {

        when {
            unselectedUnitOfMeasures.size <= 8 -> {

                IdentityBottomSheetSelectFragment.newInstance(
                    options = unselectedUnitOfMeasures.sortedBy { it.name },
                    onChosen = { selected ->
                        viewModel?.onNewUOMSelected(selected, assetId)
                    }
                ).show(
                    childFragmentManager,
                    IdentityBottomSheetSelectFragment.TAG
                )
            }
            else -> {
                SelectionHelper.selectSingleItem(
                    "Unit Of Measure",
                    unselectedUnitOfMeasures,
                    requireActivity(),
                    view
                ) { selected ->
                    viewModel?.onNewUOMSelected(selected, assetId)
                }
            }
        }


    }

    /**
     * Runs on every state update, setting or removing the footer to match the flag; a new footer
     * item replaces any earlier one.
     */
    private fun updateAddNewAsset(addNewAsset: Boolean) {
        if (addNewAsset) {
            section.setFooter(
                TimeClockAddNewAssetItem(
                    onClick = {
                        viewModel?.onAddNewAsset()
                    }
                )
            )
        } else {
            section.removeFooter()
        }
    }

    private fun updateAssetSection(
        assetOptionsWithMeasurements: List<Pair<AssetOptionDto, List<AssetMeasurementDto>>>,
        isInEditMode: Boolean
    ) {
        // Replaces all asset rows with one item per pair, in list order.
        section.update(
            assetOptionsWithMeasurements.map { (assetOption, measurements) ->
                val assetId = assetOption.asset.id
                // Each row's listener closes over its own assetId, so add-unit, delete-unit and
                // delete-asset actions reach the view model for that row's asset. measurements.map
                // { it } passes a new list rather than the pair's own list.
                TimeClockAssetItem(
                    assetOption = assetOption,
                    assetMeasurement = measurements.map { it },
                    actionListener = object :
                        TimeClockAssetItem.ActionListener {

                        override fun onAddNewUOM() {
                            viewModel?.onAddNewMeasurementForAsset(assetId)
                        }

                        override fun onDeleteUOM(uom: String) {
                            viewModel?.onDeleteUOMForAsset(uom, assetId)
                        }

                        override fun onDeleteAsset() {
                            viewModel?.onDeleteAsset(assetId)
                        }

                    },
                    isInEditMode = isInEditMode,
                    dialogBuilder = simpleDialogBuilder
                )
            }
        )
    }

    /**
     * The banner holds exactly one info item, built from the given timesheet.
     */
    private fun updateBanner(timesheet: Timesheet) {
        bannerSection.update(
            listOf(
                TimesheetDetailsInfoItem(
                    timesheet = timesheet
                )
            )
        )
    }

    /**
     * A null selectedAssets leaves the asset rows unchanged. The banner is refreshed only when a
     * timesheet is present and showBanner is true, and the add-asset footer is applied every time.
     */
    private fun updateState(assetState: AssetsInterface.AssetState) {

        assetState.selectedAssets?.also { selectedAssets ->
            updateAssetSection(selectedAssets, assetState.isInEditMode)
        }

        assetState.bannerTimesheet?.also { timesheet ->
            if (assetState.showBanner) {
                updateBanner(timesheet)
            }
        }

        updateAddNewAsset(assetState.canAddNewAsset)
    }
}
