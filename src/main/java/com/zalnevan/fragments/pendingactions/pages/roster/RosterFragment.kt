/*
 * Shows the roster approvals as a tabbed pager whose page list depends on a feature flag loaded by
 * RosterViewModel. The selected page name comes into selectedPage from saved state or arguments;
 * page changes write it to both selectedPage and DataManager; and updatePages reads selectedPage
 * each time it rebuilds the pager. The pager starts with the shift entries page alone and gains
 * the offers page once the flag arrives, and view model errors are shown as dialogs.
 */
package com.zalnevan.fragments.pendingactions.pages.roster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.FeatureFlag
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.NetworkError
import com.zalnevan.fragments.databinding.FragmentViewPagerBinding
import com.zalnevan.fragments.pendingactions.ApprovalsContract
import com.zalnevan.fragments.pendingactions.items.ApprovalsViewPagerAdapter
import com.zalnevan.fragments.pendingactions.pages.roster.shiftEntries.RosterShiftEntriesFragment
import com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers.RosterShiftOffersFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The roster tab of Pending Actions: a pager with the shift entries waiting for approval and, when
 * the organisation has shift offering enabled, the open shift offers. The page last shown is kept
 * in DataManager.rosterPreviousTab so the tab reopens on it.
 */
@AndroidEntryPoint
class RosterFragment : Hilt_RosterFragment() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var eventLogger: EventLogger

    /**
     * Held as a field, like the other approval pages; the shift entries page drives the badges
     * through it.
     */
    var callback: ApprovalsContract.BadgeUpdateCallback? = null

    /**
     * Holds a page name, matched against the second element of each pair in pages, not a position.
     */
    private var selectedPage: String = DEFAULT_SELECTED_PAGE

    private val viewModel: RosterViewModel by viewModels()

    private lateinit var binding: FragmentViewPagerBinding

    private var showShiftOffers = false

    private val shiftEntriesFragment by lazy {
        // Evaluated on first use only, so the callback present at that moment is the one the page
        // keeps; a fragment made without newInstance has a null callback and gets the plain page.
        callback?.let { RosterShiftEntriesFragment.newInstance(it) } ?: RosterShiftEntriesFragment()
    }

    private val shiftOffersFragment by lazy {
        RosterShiftOffersFragment.newInstance()
    }

    /**
     * Recomputed on every read, so it follows the current showShiftOffers, while the lazy
     * fragments mean each list reuses the same page instances.
     */
    private val pages: List<Pair<Fragment, String>>
        get() = if (showShiftOffers) {
            listOf(Pair(shiftEntriesFragment, PAGE_SHIFT_ENTRIES), Pair(shiftOffersFragment, PAGE_SHIFT_OFFERS))
        } else {
            listOf(Pair(shiftEntriesFragment, PAGE_SHIFT_ENTRIES))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over arguments, which win over the default; a page saved as Shift
        // Offers is restored even if the arguments asked for Shift Entries.
        selectedPage = savedInstanceState?.getString(ARG_SELECTED_PAGE)
            ?: arguments?.getString(ARG_SELECTED_PAGE)
            ?: DEFAULT_SELECTED_PAGE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewPagerBinding.inflate(inflater, container, false)
        // Each page has its own search box.
        binding.searchView.visibility = View.GONE
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // getOrNull skips positions outside the current list, leaving the remembered page
                // unchanged.
                pages.getOrNull(position)?.let { page ->
                    selectedPage = page.second
                    dataManager.rosterPreviousTab = page.second
                }
            }
        })
        updatePages()

        viewModel.featureFlags.observe(viewLifecycleOwner) { featureFlags ->
            val hasShiftOffering = featureFlags.items.any { it.name == FeatureFlag.EnableShiftOffering.name }
            // Rebuilds only on a change, so repeated flag emissions with the same answer do not
            // reset the pager. Example: the flags include EnableShiftOffering, showShiftOffers
            // turns true, two pages load, and a remembered Shift Offers comes back at index 1.
            if (hasShiftOffering != showShiftOffers) {
                showShiftOffers = hasShiftOffering
                updatePages()
            }
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            showErrorMessage(error)
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key onCreate reads first, so the page shown at save time is the
        // one reopened.
        outState.putString(ARG_SELECTED_PAGE, selectedPage)
    }

    /**
     * Rebuilds the pager with the pages now shown and selects the remembered page, or the first
     * page when the remembered one is not shown.
     */
    private fun updatePages() {
        val pages = pages
        val page = selectedPage
        binding.viewPager.adapter = ApprovalsViewPagerAdapter(childFragmentManager, pages)
        val index = pages.indexOfFirst { it.second == page }
        binding.viewPager.currentItem = if (index >= 0) index else 0
    }

    /**
     * The title falls back to Error when the error has no title or the title has no value.
     */
    private fun showErrorMessage(error: NetworkError) {
        AlertDialog.Builder(requireContext())
            .setTitle(error.title?.value ?: "Error")
            .setMessage(error.message)
            .setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    companion object {
        val TAG = "RosterFragment"

        const val PAGE_SHIFT_ENTRIES = "Shift Entries"
        const val PAGE_SHIFT_OFFERS = "Shift Offers"
        const val DEFAULT_SELECTED_PAGE = PAGE_SHIFT_ENTRIES

        private const val ARG_SELECTED_PAGE = "selectedPage"

        /**
         * The page name goes into arguments, which the framework keeps across recreation; the
         * callback is only a field and is not in the bundle.
         */
        fun newInstance(callback: ApprovalsContract.BadgeUpdateCallback, selectedPage: String): RosterFragment {
            val fragment = RosterFragment()
            val args = Bundle()
            args.putString(ARG_SELECTED_PAGE, selectedPage)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }
}
