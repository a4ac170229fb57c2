/*
 * Shows one organization's employees as an alphabetical list split into lettered sections, driven
 * by a presenter whose observable TeamListingState this fragment renders. onCreate builds a
 * TeamListingPresenter over a TeamListingModel, using the injected DataManager and WebService, and
 * then observes presenter.state. Each state toggles the loading shimmer and the empty state, and
 * rebuilds the sections from the filtered employees. Search text, the terminated toggle and row
 * taps go to the presenter, which can call showBoomMenu back with the employee's permissions.
 * Resume and pause map to the presenter's onStart and onStop.
 */
package com.zalnevan.fragments.teamlisting

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Permission
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Employee
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.zalnevan.fragments.R
import com.zalnevan.fragments.accrualbalances.AccrualBalancesFragment
import com.zalnevan.fragments.common.DividerInsetItemDecoration
import com.zalnevan.fragments.databinding.FragmentTeamListingBinding
import com.zalnevan.fragments.documents.DocumentsContract
import com.zalnevan.fragments.documents.DocumentsFragment
import com.zalnevan.fragments.emergencycontacts.EmergencyContactsFragment
import com.zalnevan.fragments.employeeinfo.views.EmployeeInfoFragment
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.Section

import com.nightonke.boommenu.BoomButtons.OnBMClickListener
import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList
import java.util.Calendar

import javax.inject.Inject

@AndroidEntryPoint
class TeamListingFragment : Hilt_TeamListingFragment(), TeamListingContract.View, SearchView.OnQueryTextListener {
    @Inject
    lateinit var webService: WebService

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * Created with the fragment, so the same adapter and its sections are reused each time
     * onCreateView attaches it to a new RecyclerView.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Holds 27 child sections, A to Z and then '#', in that order. They are filled in init, and
     * sections maps each key to its child.
     */
    private val mainSection = Section()
    private val sections = mutableMapOf<Char, Section>()
    /**
     * The flattened list from the last render. updateTeamListing uses it to skip unchanged data,
     * and showBoomMenu uses it to find the tapped row.
     */
    private var items: List<EmployeeItem> = emptyList()

    /**
     * Stays null until onCreateOptionsMenu runs, so setTerminatedMenuItemState does nothing before
     * the menu exists.
     */
    private var menuItem: MenuItem? = null

    companion object {
        val TAG = "TeamListingFragment"
        private const val ARG_ORGANIZATION_ID = "organizationId"

        /**
         * The id travels in the arguments bundle; onCreate reads it back and uses "" when the
         * string is missing.
         */
        fun newInstance(organizationId: String) = TeamListingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ORGANIZATION_ID, organizationId)
            }
        }

        /**
         * A tap on a row, for the list's click listener and CallbackDispatcher.
         */
        @JvmStatic
        fun onItemClicked(fragment: TeamListingFragment, item: Item<*>, view: View) {
            // Only EmployeeItem taps act; taps on section headers or the DummyItem header fall
            // through the when and are ignored. The keyboard is hidden with the root's window
            // token, which exists because this listener is only set in onCreateView after binding
            // is inflated.
            when (item) {
                is EmployeeItem -> {
                    fragment.presenter.onEmployeeClicked(item.employeeId)

                    // hide the keyboard
                    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .hideSoftInputFromWindow(fragment.binding.root.windowToken, 0)
                }
            }
        }

        /**
         * A tap anywhere on the search view, for DailyDashboardSearchListener.
         */
        @JvmStatic
        fun expandSearchView(searchView: SearchView, view: View) {
            // Clearing the iconified flag expands the search view so its text field is shown for
            // input.
            searchView.isIconified = false
        }

        /**
         * The boom menu's actions, for PermissionsIndexCallback, PermissionsNamedCallback and
         * ModeIndexCallback; the button index is not used.
         */
        @JvmStatic
        fun openEmergencyContacts(fragment: TeamListingFragment, employeeId: String, permissions: Permissions, index: Int) {
            // Opens the same screen as boom button 0 in showBoomMenu, ignoring the index.
            fragment.baseActivity?.replaceCurrentFragment(EmergencyContactsFragment.newInstance(employeeId, permissions), null)
        }

        @JvmStatic
        fun openEmployeeInfo(fragment: TeamListingFragment, employeeId: String, permissions: Permissions, index: Int) {
            fragment.baseActivity?.replaceCurrentFragment(EmployeeInfoFragment.newInstance(employeeId, permissions), null)
        }

        @JvmStatic
        fun openAccrualBalances(employeeId: String, fragment: TeamListingFragment, index: Int) {
            fragment.baseActivity?.replaceCurrentFragment(AccrualBalancesFragment.newInstance(employeeId), null)
        }

        @JvmStatic
        fun openDocuments(employeeId: String, fragment: TeamListingFragment, index: Int) {
            // Uses DOCUMENT mode, like boom button 5. Button 3 opens the same fragment in
            // QUALIFICATION mode.
            fragment.baseActivity?.replaceCurrentFragment(DocumentsFragment.newInstance(employeeId, DocumentsContract.Mode.DOCUMENT), null)
        }
    }


    private lateinit var presenter: TeamListingContract.Presenter

    override fun setPresenter(presenter: TeamListingContract.Presenter) {
        this.presenter = presenter
    }

    fun showLoadingShimmer() {
        loader.set(true)
    }

    fun hideLoadingShimmer() {
        loader.set(false)
    }

    /**
     * Runs at construction, before any view exists. Each letter section has a DenseHeaderItem and
     * hides itself when empty, so letters with no employees show no header. The '#' section has no
     * header.
     */
    init {
        for (charValue in 'A'..'Z') {
            val section = Section(DenseHeaderItem(charValue.toString()))
            sections[charValue] = section
            section.setHideWhenEmpty(true)
            mainSection.add(section)
        }

        val hashtagSection = Section()
        sections['#'] = hashtagSection
        hashtagSection.setHideWhenEmpty(true)
        mainSection.add(hashtagSection)

        mainSection.setHeader(DummyItem())
        groupAdapter.add(mainSection)
    }

    private lateinit var binding: FragmentTeamListingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (arguments == null) {
            activity?.onBackPressed()
        } else {
            // The new presenter is bound through the view argument; the presenter field is filled
            // only through setPresenter, and the next statement reads it.
            TeamListingPresenter(
                    view = this,
                    model = TeamListingModel(
                            dataManager = dataManager,
                            webService = webService,
                    ),
                    organizationId = requireArguments().getString(ARG_ORGANIZATION_ID) ?: "",
                    baseSchedulerProvider = baseSchedulerProvider
            )
        }

        // Observing with the fragment as owner delivers states only while it is started; null
        // states are skipped.
        presenter.state.observe(this) { state ->
            if (state != null) render(state)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_team_listing, menu)

        menuItem = menu.findItem(R.id.action_toggle_terminated)

        return super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // state.value is null before the first emission; comparing with true treats that case as
        // hiding terminated employees.
        setTerminatedMenuItemState(presenter.state.value?.showTerminated == true)
    }

    private fun setTerminatedMenuItemState(selected: Boolean) {
        menuItem?.isChecked = selected
        menuItem?.setIcon(
                if (selected) R.drawable.ic_person_off_white_24dp else R.drawable.ic_person_white_24dp
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentTeamListingBinding.inflate(inflater, container, false)

        groupAdapter.setOnItemClickListener { item, view -> onItemClicked(this, item, view) }

        binding.recyclerViewTeamListing.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter

            addItemDecoration(DividerInsetItemDecoration(context))
        }

        binding.searchView.apply {
            setOnQueryTextListener(this@TeamListingFragment)
            setOnClickListener { isIconified = false }
        }

        binding.emptyStateTeamListing.apply {
            // Set the empty state message and the corresponding icon
            emptyStateText.text = "No employees found"
            emptyStateImage.setImageResource(R.drawable.ic_person_off_black_24dp)
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_toggle_terminated -> {
                // toggle showing terminated employees
                val checked = item.isChecked
                // The flip happens first, so the following reads of item.isChecked see the new
                // value. For example, if it was unchecked, the icon becomes the person-off icon,
                // the presenter gets true, and the toast says "Showing Terminated".
                setTerminatedMenuItemState(!checked)

                presenter.onToggleTerminatedClicked(item.isChecked)

                Toast.makeText(context,
                        if (item.isChecked) "Showing Terminated" else "Hiding Terminated",
                        Toast.LENGTH_SHORT)
                        .show()

                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        super.onResume()

        // onStart is called on every resume and paired with onStop on every pause.
        baseActivity?.setCurrentScreen("Team Listing")
        presenter.onStart()
    }

    override fun onPause() {
        super.onPause()

        // Pause can come without a created view, so the binding is checked before collapsing the
        // search view.
        if (::binding.isInitialized) {
            binding.searchView.onActionViewCollapsed()
        }

        presenter.onStop()
    }

    /**
     * Each state is applied in full: shimmer, empty state and list, with no diffing against the
     * previous state except the list check in updateTeamListing.
     */
    override fun render(state: TeamListingState) {
        if (state.isLoading) {
            showLoadingShimmer()
        } else {
            hideLoadingShimmer()
        }

        updateEmptyState(state.isEmptyStateVisible)

        updateTeamListing(state.filteredData)
    }

    private fun updateTeamListing(employeeMap: Map<Char, List<Employee>>) {
        // The grouper keys match the section keys. Insertion order A–Z then '#' makes the flattened
        // list follow the on-screen section order.
        val grouper = mutableMapOf<Char, ArrayList<EmployeeItem>>()

        for (charValue in 'A'..'Z') {
            val itemList = ArrayList<EmployeeItem>()
            grouper[charValue] = itemList
        }

        val hashtagList = ArrayList<EmployeeItem>()
        grouper['#'] = hashtagList

        // A key outside A–Z (a lower-case, accented or empty first letter) goes to the '#' list.
        for ((sectionKey, employees) in employeeMap) {

            // The birthday check keeps characters 0–9 of the date and then the last five of those.
            // For example, "1990-04-17T00:00:00" gives "04-17", which is matched against today's
            // server date cut the same way, so the year is ignored.
            for (employee in employees) {

                // An empty picture path counts as none; otherwise it is appended to
                // dataManager.urlBase to form the image URL.
                val pictureUri = employee.profilePictureUri?.ifEmpty { null }
                val profileImageUrl = pictureUri?.let { dataManager.urlBase + it }
                // month and day of the birth date
                val birthMonthDay = employee.dateOfBirth?.take(10)?.takeLast(5)

                (grouper[sectionKey] ?: hashtagList).add(
                        EmployeeItem(
                                textPrimary = employee.name,
                                textSecondary = employee.employeeNumber,
                                profileImageUri = profileImageUrl,
                                isTerminated = employee.isTerminated(),
                                employeeId = employee.employeeId,
                                isHidden = false,
                                isBirthday = birthMonthDay == Calendar.getInstance().toServerDate().take(10).takeLast(5),
                                dataManager = dataManager))
            }
        }

        // The map keeps insertion order, so the flattened list runs A to Z and then '#', matching
        // the section order.
        val newItems = ArrayList<EmployeeItem>()
        for (group in grouper) {
            newItems.addAll(group.value)
        }

        // The list comparison uses element equality; when the result matches the last render, no
        // section is touched.
        if (newItems == items) {
            return
        } else {
            items = newItems
        }

        // Every grouper key also exists in sections, so each section is updated, including empty
        // ones, which then hide.
        for ((charValue, sectionItems) in grouper) {
            sections[charValue]?.update(sectionItems)
        }
    }

    private fun updateEmptyState(isEmptyStateVisible: Boolean) {
        // The empty-state view's visibility follows the state's flag directly.
        binding.emptyStateTeamListing.root.isVisible = when {
            isEmptyStateVisible -> true
            else -> false
        }
    }

    override fun showMessage(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
    }

    override fun showNetworkError(networkError: NetworkError) {
        // The offline option in the dialog follows dataManager.canGoOffline.
        NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(networkError)
                .show(requireContext())
    }

    /**
     * Builds six listener slots whose positions are the boom button indices. A slot is null when
     * its permission is missing; slot 1 (employee info) is always set and slot 4 is always null.
     * For example, with only the documents permission the list is [null, info, null, null, null,
     * documents].
     */
    override fun showBoomMenu(employeeId: String, permissions: Permissions) {
        val clickListeners = arrayListOf<OnBMClickListener?>()

        if (permissions.hasPermission(Permission.ViewEmployeeEmergencyContacts)) {
            clickListeners.add(0, OnBMClickListener {
                val fragment = EmergencyContactsFragment.newInstance(employeeId, permissions)
                baseActivity?.replaceCurrentFragment(fragment, null)
            })
        } else {
            clickListeners.add(0, null)
        }

        clickListeners.add(1, OnBMClickListener {
            baseActivity?.replaceCurrentFragment(EmployeeInfoFragment.newInstance(employeeId, permissions), null)
        })

        if (permissions.hasPermission(Permission.ViewEmployeeLeaveBalances)) {
            clickListeners.add(2, OnBMClickListener {
                val fragment = AccrualBalancesFragment.newInstance(employeeId)
                baseActivity?.replaceCurrentFragment(fragment, null)
            })
        } else {
            clickListeners.add(2, null)
        }

        if (permissions.hasPermission(Permission.ViewEmployeeQualifications)) {
            clickListeners.add(3, OnBMClickListener {
                val fragment = DocumentsFragment.newInstance(employeeId, DocumentsContract.Mode.QUALIFICATION)
                baseActivity?.replaceCurrentFragment(fragment, null)
            })
        } else {
            clickListeners.add(3, null)
        }

        clickListeners.add(4, null)

        if (permissions.hasPermission(Permission.ViewEmployeeDocuments)) {
            clickListeners.add(5, OnBMClickListener {
                val fragment = DocumentsFragment.newInstance(employeeId, DocumentsContract.Mode.DOCUMENT)
                baseActivity?.replaceCurrentFragment(fragment, null)
            })
        } else {
            clickListeners.add(5, null)
        }

        // If the employee is not in the current list, for instance after the filter changed, no
        // menu is shown.
        val item = items.find { it.employeeId == employeeId }
        item?.showBoomMenu(clickListeners)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // each text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is sent as "", so every change, including clearing, reaches the presenter's
        // search.
        presenter.onSearchQueryChanged(newText ?: "")

        return false
    }

}
