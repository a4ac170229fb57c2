/*
 * Shows a filterable list of announcements, with a backdrop panel that holds the show and sort
 * filter controls. onCreate asks the view model to load, and onViewCreated wires a Groupie adapter
 * around one shared Section, builds the backdrop, then observes viewState so that render can
 * switch between list, empty and error views. Filter taps open a single-item picker whose choice
 * goes back to viewModel.onFilterChanged, which feeds new states into render. The filter menu item
 * toggles the backdrop, and the backdrop's toggle callback swaps that item's icon and the reported
 * screen name.
 */
package com.zalnevan.fragments.announcements

import android.graphics.Outline
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.toPx
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.logging.EventLogger
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.selection.SelectionHelper
import com.zalnevan.fragments.R
import com.zalnevan.fragments.announcements.navigation.AnnouncementNavigationFragment
import com.zalnevan.fragments.compliance.IxtetiaBackdrop
import com.zalnevan.fragments.databinding.FragmentAnnouncementsBinding
import com.zalnevan.fragments.utils.AnnouncementHandler
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AnnouncementsFragment : Hilt_AnnouncementsFragment() {
    companion object {
        val TAG = "AnnouncementsFragment"
        fun newInstance() = AnnouncementsFragment()
    }

    /**
     * Scoped to this fragment through viewModels(), so the loaded state outlives view recreation.
     */
    private val viewModel: AnnouncementsViewModel by viewModels()

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var announcementHandler: AnnouncementHandler

    /**
     * The same Section is added to each new adapter in onViewCreated and refilled by render, so
     * items survive a rebuilt view.
     */
    private val section = Section()

    private lateinit var binding: FragmentAnnouncementsBinding
    /**
     * Stays null until setupBackdrop runs in onViewCreated, so the safe calls on it do nothing
     * before the view exists.
     */
    private var backdrop: IxtetiaBackdrop? = null

    /**
     * Set only once the options menu is inflated; icon changes requested earlier are silently
     * skipped.
     */
    private var filterMenuItem: MenuItem? = null

    /**
     * Passed to IxtetiaBackdrop as its toggle callback: true shows the clear icon and reports
     * "Filters", false restores the funnel icon and "Announcements".
     */
    internal fun onBackDropToggle(isExpanded: Boolean) {
        if(isExpanded) {
            filterMenuItem?.setIcon(R.drawable.ic_clear_white_24dp)
            baseActivity?.setCurrentScreen("Filters")
        } else {
            filterMenuItem?.setIcon(R.drawable.ic_funnel_filter_white_24dp)
            baseActivity?.setCurrentScreen("Announcements")
        }
    }

    /**
     * Filter labels come from the enum names; the Initial state leaves every view as it is.
     */
    private fun render(viewState: AnnouncementsViewModel.ViewState) {
        binding.textShowSelection.text = viewState.filters.show.name
        binding.textSortSelection.text = viewState.filters.sort.name

        when(val announcementState = viewState.announcementState) {
            is AnnouncementsViewModel.AnnouncementState.Error -> {
                // The Error state hides both the list and the empty view, so neither stale content
                // nor a false empty message remains.
                binding.recyclerViewAnnouncements.visibility = View.GONE
                binding.emptyState.visibility = View.GONE
                // Messages and the network dialog appear only while the fragment is visible, so a
                // hidden fragment raises no popups.
                if(isVisible) {
                    announcementState.message?.let { showMessage(it, MessageType.NEGATIVE) }
                    announcementState.networkError?.let {
                        NetworkErrorDialog.Builder()
                            .setNetworkError(it)
                            .setShowOffline(dataManager.canGoOffline)
                            .show(requireContext())
                    }
                }
                backdrop?.hide()
            }
            is AnnouncementsViewModel.AnnouncementState.Ready.WithContent -> {
                binding.recyclerViewAnnouncements.visibility = View.VISIBLE
                binding.emptyState.visibility = View.GONE
                // Each announcement is wrapped in an AnnouncementItem; Section.update diffs these
                // items against the current ones rather than rebuilding the list.
                section.update(announcementState.announcements.map { AnnouncementItem(it) })
            }
            AnnouncementsViewModel.AnnouncementState.Ready.WithNoContent -> {
                binding.recyclerViewAnnouncements.visibility = View.GONE
                binding.emptyState.visibility = View.VISIBLE
            }
            AnnouncementsViewModel.AnnouncementState.Initial -> { }
        }
    }

    private fun setupBackdrop() {
        binding.layoutForeground.outlineProvider = object : ViewOutlineProvider() {
            // Extends the outline below the view so only the top corners appear rounded
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width,
                    view.height + 16.toPx(), 16.toPx().toFloat())
            }
        }
        // Without clipToOutline the outline would shape only the shadow; with it, the content
        // itself is cut to the rounded top.
        binding.layoutForeground.clipToOutline = true
        backdrop = IxtetiaBackdrop(
            binding.layoutForeground,
            binding.layoutBackground,
            AccelerateDecelerateInterpolator(),
            ::onBackDropToggle
        )
    }

    /**
     * The picker is given the filter's name and items, and the lambda receives the chosen item and
     * forwards it with its filter.
     */
    fun showSelection(anchor: View, filter: AnnouncementsViewModel.AnnouncementFilters) {
        SelectionHelper.selectSingleItem(
            filter.name,
            filter.items,
            activity,
            anchor) {
            viewModel.onFilterChanged(filter, it)
        }
    }

    override fun onAnnouncementsBadgeUpdated() {
        viewModel.onAnnouncementsUpdated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here, not in onViewCreated, so it runs once per fragment instance rather
        // than once per view.
        viewModel.loadAnnouncements()
        // Without this flag onCreateOptionsMenu is never called, and filterMenuItem stays null.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        filterMenuItem = menu.findItem(R.id.action_filter)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAnnouncementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The filter item is consumed even when the backdrop is not yet built, in which case
        // nothing toggles.
        return if(item.itemId == R.id.action_filter) {
            backdrop?.apply {
                setExpanded(!isExpanded())
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        val activity = baseActivity
        activity?.setCurrentScreen("Announcements")
        activity?.shouldAppBarExpand = false
        activity?.flattenElevation()
        // Runs on every start, so unacknowledged announcements are shown again each time the
        // screen returns.
        activity?.let { announcementHandler.loadAnnouncementsAndShowUnacknowledged(it) }
    }

    override fun onStop() {
        super.onStop()
        // Gives back the app bar expansion that onStart turned off.
        baseActivity?.shouldAppBarExpand = true
        baseActivity?.setRoundedToolbar(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutFilterShow.setOnClickListener {
            showSelection(it, AnnouncementsViewModel.AnnouncementFilters.Show)
        }
        binding.layoutFilterSort.setOnClickListener {
            showSelection(it, AnnouncementsViewModel.AnnouncementFilters.Sort)
        }

        binding.recyclerViewAnnouncements.run {
            // A fresh adapter is built for each view, but it wraps the same section.
            adapter = GroupAdapter<GroupieViewHolder>().apply {
                add(section)
                setOnItemClickListener { item, _ ->
                    if(item is AnnouncementItem) {
                        // Only AnnouncementItem clicks act: the backdrop closes, the view is
                        // logged, then the detail opens in childFragmentManager, tying it to this
                        // fragment.
                        backdrop?.hide()
                        eventLogger.announcementViewed()
                        AnnouncementNavigationFragment.newInstance(
                            item.announcement
                        ).show(childFragmentManager, AnnouncementNavigationFragment.TAG)
                    }
                }
            }
        }

        // Built before viewState is observed, so a first Error state can already hide the
        // backdrop.
        setupBackdrop()
        loader.observe(viewModel.isLoading)
        // Bound to viewLifecycleOwner so render stops once the view is destroyed and never touches
        // a stale binding.
        viewModel.viewState.observe(viewLifecycleOwner) { render(it) }
    }
}
