/*
 * Lets the user pick and order quick links using two lists: a selected list that can be reordered
 * by dragging, and a remaining list of links that can be added. The fragment keeps no
 * authoritative state. Plus, minus and drag gestures go to ConfigureQuickLinksViewModel as
 * positions, and the view model answers through its events stream with SetData actions that
 * rebuild both lists. Choosing save in the options menu calls viewModel.save(), and a
 * SaveSuccessful action refreshes the activity's quick links and pops the fragment. The recycler
 * views are set up before the event subscription starts because every row item is built with the
 * touch helper.
 */
package com.ixtetia.quicklinks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixtetia.common.extensions.defaultCompleteHandler
import com.ixtetia.common.extensions.defaultErrorHandler
import com.ixtetia.itemtouchhelper.ItemTouchHelperAdapter
import com.ixtetia.itemtouchhelper.ItemTouchHelperCallback
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.quicklinks.databinding.FragmentConfigureQuicklinksBinding
import com.ixtetia.quicklinks.models.QuickLinkWidget
import com.ixtetia.widgets.WidgetItem
import com.ixtetia.widgets.WidgetItemModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

@AndroidEntryPoint
class ConfigureQuickLinksFragment : Hilt_ConfigureQuickLinksFragment() {
    companion object {
        val TAG = "ConfigureQuickLinksFragment"
        fun newInstance() = ConfigureQuickLinksFragment()
    }

    private val viewModel: ConfigureQuickLinksViewModel by viewModels()
    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    private lateinit var binding: FragmentConfigureQuicklinksBinding
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Holds the event subscription made in onViewCreated. It is cleared rather than disposed in
     * onDestroyView, so a recreated view can add a new subscription to it.
     */
    private val compositeDisposable = CompositeDisposable()
    override val navigationIcon = R.drawable.ic_chevron_left_24_dp_white

    private val selectedQuickLinksSection = Section()
    private val remainingQuickLinksSection = Section()
    /**
     * Mirrors the rows shown in selectedQuickLinksSection so that drag moves can be applied by
     * index. updateRemainingQuickLinks also reads its size to decide whether adding is enabled.
     */
    private var selectedQuickLinks = mutableListOf<WidgetItem>()
    private var remainingQuickLinks = mutableListOf<WidgetItem>()

    /**
     * Handles actions that have already been consumed from the event stream. It runs on the main
     * scheduler because of the observeOn in onViewCreated.
     */
    private fun action(event: ConfigureQuickLinksViewModel.Action) {
        when (event) {
            is ConfigureQuickLinksViewModel.Action.SetData -> setData(event)
            ConfigureQuickLinksViewModel.Action.SaveSuccessful -> {
                baseActivity?.updateQuickLinks()
                onNavigationIconPressed()
            }
        }
    }

    override fun onBackPressed() {
        onNavigationIconPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldOverrideNavigationPressed = true
        shouldOverrideOnBackPressed = true
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfigureQuicklinksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
    }

    override fun onNavigationIconPressed() {
        // Calling popBackStack after the state is saved throws IllegalStateException, so in that
        // case the pop is skipped and the screen stays open.
        if (!isStateSaved) parentFragmentManager.popBackStack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The outcome of saving comes back later as a SaveSuccessful action, not as a result
            // here.
            R.id.action_save -> viewModel.save()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.setCurrentScreen("QuickLinks")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialiseRecycleViews()
        // Each event is acted on at most once. When consume() returns null, nothing is dispatched.
        compositeDisposable.add(viewModel.events
            .subscribeOn(baseSchedulerProvider.io())
            .observeOn(baseSchedulerProvider.main())
            .subscribeBy(
                onNext = { event -> event.consume()?.let { action(it) } },
                onError = defaultErrorHandler(),
                onComplete = defaultCompleteHandler()
            )
        )
        loader observe viewModel.loading
    }

    private fun initialiseRecycleViews() {
        binding.recyclerViewSelectedQuickLinks.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewSelectedQuickLinks.adapter =
            GroupAdapter<GroupieViewHolder>().apply { add(selectedQuickLinksSection) }

        binding.recyclerViewRemainingQuickLinks.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewRemainingQuickLinks.adapter =
            GroupAdapter<GroupieViewHolder>().apply { add(remainingQuickLinksSection) }

        // Only the selected list gets the helper, so dragging can reorder selected links only. The
        // helper must exist before any WidgetItem is built, because every item is given it.
        itemTouchHelper = ItemTouchHelper(ItemTouchHelperCallback(touchCallback))
        itemTouchHelper.attachToRecyclerView(binding.recyclerViewSelectedQuickLinks)
    }

    private fun onMinusClicked(item: WidgetItem) {
        synchronized(this) {
            // The row's index is looked up at click time instead of being captured, because the
            // section is replaced on every SetData. NO_POSITION means the item is no longer in the
            // section, and the click is dropped.
            selectedQuickLinksSection.getPosition(item).let {
                if (it != RecyclerView.NO_POSITION) viewModel.onMinusItem(it)
            }
        }
    }

    private fun onPlusClicked(item: WidgetItem) {
        synchronized(this) {
            // This works the same way as onMinusClicked, except that the index is looked up in the
            // remaining section.
            remainingQuickLinksSection.getPosition(item).let {
                if (it != RecyclerView.NO_POSITION) viewModel.onPlusItem(it)
            }
        }
    }

    private fun setData(data: ConfigureQuickLinksViewModel.Action.SetData) {
        // The order matters here: the selected list is rebuilt first so that the add check in
        // updateRemainingQuickLinks reads the new selected count.
        updateSelectedQuickLinks(data.selected)
        updateRemainingQuickLinks(data.unselected)
    }

    private fun updateRemainingQuickLinks(unselectedQuickLinks: List<QuickLinkWidget>) {
        // Adding is only allowed while fewer than seven quick links are selected
        val enableAdd = selectedQuickLinks.size < ConfigureQuickLinksViewModel.maxItemListSize
        // If the fragment has no context, the previous list is kept and passed to the section
        // again without changes.
        context?.let { context ->
            this.remainingQuickLinks =
                unselectedQuickLinks.map {
                    WidgetItem(
                        WidgetItemModel(
                            showDragHandler = false,
                            showPlusIcon = enableAdd,
                            showMinusIcon = false,
                            drawable = ContextCompat.getDrawable(context, R.drawable.circle_plus_light_green_24dp),
                            icon = it.drawable,
                            title = it.longName,
                            url = it.value,
                        ),
                        ::onMinusClicked,
                        ::onPlusClicked,
                        itemTouchHelper
                    )
                }.toMutableList()
        }
        remainingQuickLinksSection.update(this.remainingQuickLinks)
    }

    private fun updateSelectedQuickLinks(quickLinks: List<QuickLinkWidget>) {
        // When only one link is selected, neither the minus icon nor the drag handle is shown, so
        // the last link cannot be removed or dragged.
        val enableRemove = quickLinks.size > 1
        context?.let { context ->
            this.selectedQuickLinks =
                quickLinks.map {
                    WidgetItem(
                        WidgetItemModel(
                            showDragHandler = enableRemove,
                            showPlusIcon = false,
                            showMinusIcon = enableRemove,
                            drawable = ContextCompat.getDrawable(context, R.drawable.circle_minus_red_24dp),
                            icon = it.drawable,
                            title = it.longName,
                            url = it.value
                        ),
                        ::onMinusClicked,
                        ::onPlusClicked,
                        itemTouchHelper
                    )
                }.toMutableList()
        }
        selectedQuickLinksSection.update(selectedQuickLinks)
    }

    /**
     * Only onMoveItem does any work. Selection, clear and remove callbacks are ignored.
     */
    private val touchCallback: ItemTouchHelperAdapter by lazy {
        object : ItemTouchHelperAdapter {
            override fun onItemSelected(index: Int) = Unit

            override fun onClear() = Unit

            override fun onMoveItem(fromPosition: Int, toPosition: Int) {
                // Example: starting from [A, B, C], moving 0 to 2 removes A to leave [B, C], then
                // inserts it at index 2 to give [B, C, A]. The view model receives the same
                // indices, so both copies end up in the same order.
                val item = selectedQuickLinks[fromPosition]
                selectedQuickLinks.removeAt(fromPosition)
                selectedQuickLinks.add(toPosition, item)
                viewModel.onMoveItem(fromPosition, toPosition)
                // The reordered list is passed back to the section so the displayed rows match the
                // local list.
                selectedQuickLinksSection.update(selectedQuickLinks)
            }

            override fun onRemoveItem(index: Int) = Unit
        }
    }
}
