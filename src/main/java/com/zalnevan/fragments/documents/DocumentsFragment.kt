/*
 * Shows one employee's documents or compliance records as a list of folders and files, driven by a
 * presenter whose state LiveData is rendered again on every change. The mode and employee id come
 * from the arguments that newInstance builds; onCreate parses the mode before the lazily built
 * presenter is first touched. User actions go to the presenter: search text, folder and file
 * clicks, add, filter and back. render turns each state into the add button, an error dialog, the
 * loader and the Groupie section's items. The presenter is started on resume and stopped on pause.
 */
package com.zalnevan.fragments.documents

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Slide
import com.ixtetia.common.extensions.color
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.filter.FilterService
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentDocumentsBinding
import com.zalnevan.fragments.documentdetail.DocumentDetailFragment
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DocumentsFragment : Hilt_DocumentsFragment(), DocumentsContract.View, SearchView.OnQueryTextListener {

    // Views
    private lateinit var binding: FragmentDocumentsBinding

    // Dependencies
    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var documentsModel: DocumentsModel

    @Inject
    lateinit var filterService: FilterService

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    /**
     * Built on first access from the injected dependencies. It reads the lateinit fragmentMode, so
     * it must not be touched before onCreate has parsed the arguments. The `!!` throws if the
     * employee id argument is absent.
     */
    override val presenter: DocumentsPresenter by lazy {
        DocumentsPresenter(
            view = this,
            model = documentsModel,
            mode = fragmentMode,
            employeeId = arguments?.getString(ARG_EMPLOYEE_ID)!!,
            filterService = filterService,
            baseSchedulerProvider = baseSchedulerProvider
        )
    }

    // Global Members
    private lateinit var fragmentMode: DocumentsContract.Mode

    /**
     * Back presses that reach this fragment go to the presenter. render turns the override flag on
     * only while a document type is selected.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /*
   * Screen Lifecycle
   */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Read fragment args
        arguments?.let {
            // QUALIFICATION is checked first, so it wins if both flags are true. If neither is
            // set, an IllegalArgumentException is thrown. newInstance always sets exactly one.
            fragmentMode = when {
                it.getBoolean(ARG_MODE_QUALIFICATION) -> DocumentsContract.Mode.QUALIFICATION
                it.getBoolean(ARG_MODE_DOCUMENT) -> DocumentsContract.Mode.DOCUMENT
                else -> throw IllegalArgumentException("document mode missing in arguments")
            }
        } ?: run { activity?.onBackPressed() }

        // Recycler Setup
        groupAdapter.add(section)

        // Subscribe to changes
        presenter.state.observe(this, { state -> state?.let { render(state) } })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_filter, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The presenter is told about the filter before the filter screen opens. Returning true
        // marks the menu item as handled.
        return if (item.itemId == R.id.action_filter) {
            presenter.onFilterPressed()
            baseActivity?.navigationHandler?.goToFilterFragment()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDocumentsBinding.inflate(inflater, container, false).apply {
            recyclerViewDocuments.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = groupAdapter
                // A null animator means section.update swaps the rows without change animations.
                itemAnimator = null
            }

            searchView.setOnQueryTextListener(this@DocumentsFragment)
            // A tap anywhere on the collapsed search view expands it for typing.
            searchView.setOnClickListener { this.searchView.isIconified = false }

            btnAdd.setOnClickListener { presenter.onAddDocumentClicked() }

            emptyStateDocuments.emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)

        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // A default screen name is set from the mode. The next render replaces it with
        // state.title.
        when (fragmentMode) {
            DocumentsContract.Mode.QUALIFICATION -> baseActivity?.setCurrentScreen("Compliance Records")
            DocumentsContract.Mode.DOCUMENT -> baseActivity?.setCurrentScreen("Documents")
        }

        // The onStart/onStop pairing keeps the presenter's work limited to the span between resume
        // and pause.
        presenter.onStart()
    }

    override fun onPause() {
        super.onPause()
        presenter.onStop()
    }

    /*
     * View Contract
     */
    override fun render(state: DocumentsState) {
        // The back override is on only while a folder is open.
        shouldOverrideOnBackPressed = state.selectedDocumentType != null

        baseActivity?.setCurrentScreen(state.title)

        // The button needs both edit permission and a selected type. For example, with permission
        // but no folder open, it stays hidden.
        binding.btnAdd.visibility = if (state.hasPermissionToEdit && state.selectedDocumentType != null) View.VISIBLE else View.GONE
        binding.btnAdd.text = when(state.mode) {
            DocumentsContract.Mode.QUALIFICATION -> "Add New Record"
            DocumentsContract.Mode.DOCUMENT -> "Add New Document"
        }

        // This applies the state's own empty flag first. When loading has finished,
        // updateDocuments recomputes the flag from the actual items and overwrites it.
        updateEmptyState(state.isEmptyStateVisible, state.showAllDocuments)

        // Error State Check
        state.networkError?.let {
            // A dialog opens on every render that still carries a networkError. The offline option
            // follows dataManager.canGoOffline.
            NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(it)
                .show(requireContext())
        }

        // Loading State
        loader.set(state.isLoading)
        // While loading, the section keeps its previous items instead of being cleared.
        if (!state.isLoading) {
             updateDocuments(
                 state.filteredDocumentTypes,
                 state.filteredDocuments,
                 state.showAllDocuments
             )
        }
    }

    override fun showMessage(
        message: String,
        type: MessageType
    ) {
        // The snackbar needs an attached view, so the message is dropped silently once the view is
        // gone or the fragment is detached.
        if (view != null && isAdded) {
            val snackbar = Snackbar.make(
                requireView(),
                message,
                Snackbar.LENGTH_LONG
            )

            // Set color
            when (type) {
                MessageType.POSITIVE -> snackbar.view.setBackgroundColor(
                    snackbar.context.color(R.color.ixtetia_green_1)
                )
                MessageType.NEUTRAL -> snackbar.view.setBackgroundColor(
                    snackbar.context.color(R.color.colorPrimary)
                )
                MessageType.NEGATIVE -> snackbar.view.setBackgroundColor(
                    snackbar.context.color(R.color.ixtetia_red_1)
                )
            }

            // Show the messagebar
            snackbar.show()
        }
    }

    override fun navigateToDocumentDetail(
        document: Document,
        documentTypes: List<DocumentType>,
        mode: DocumentsContract.Mode,
        permissions: Permissions,
        employeeId: String
    ) {
        // The detail screen receives the full type list and permissions, and slides in from the
        // top over 255 ms.
        val fragment = DocumentDetailFragment.newInstance(
            employeeId = employeeId,
            document = document,
            documentTypes = documentTypes,
            mode = mode,
            permissions = permissions
        ).apply {
            enterTransition =
                Slide(Gravity.TOP).apply { duration = 255L }
        }
        baseActivity?.replaceCurrentFragment(fragment, null)
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submission to the SearchView's default handling. Filtering
        // already happens on every text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Null text is sent as an empty query, which the presenter receives as a cleared search.
        presenter.onSearchQueryChanged(newText ?: "")
        return false
    }

    /*
      * Views
      */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * This is created with the fragment and attached to groupAdapter in onCreate, so updates made
     * later in render go to an adapter that is already wired.
     */
    private val section = Section()

    private fun updateDocuments(
        documentTypes: List<DocumentType>,
        documents: List<Document>,
        showAllDocuments: Boolean
    ) {
        // Each click lambda captures its own type, so a tap reports exactly the folder that was
        // shown.
        val folderItems =
            documentTypes.map { type ->
                DocumentFolderItem(documentType = type) {
                    presenter.onDocumentFolderClicked(type)
                }
            }
        val fileItems = documents.map { document ->
            DocumentItem(document = document) {
                presenter.onDocumentClicked(document)
            }
        }

        // Files come before folders. For example, 2 documents and 3 types give 5 rows, with the 2
        // files first.
        section.update(fileItems + folderItems)

        // The empty view shows only when both lists are empty. A screen holding only folders
        // counts as non-empty.
        updateEmptyState(
            isEmptyStateVisible = fileItems.isEmpty() && folderItems.isEmpty(),
            showAllDocuments = showAllDocuments
        )
    }

    private fun updateEmptyState(
        isEmptyStateVisible: Boolean,
        showAllDocuments: Boolean
    ) {
        // Update Empty State
        section.setHideWhenEmpty(isEmptyStateVisible)
        binding.emptyStateDocuments.apply {
            // The wording follows the mode. For example, DOCUMENT with showAllDocuments false
            // yields "No current documents available".
            val entity = when(fragmentMode) {
                DocumentsContract.Mode.QUALIFICATION -> "compliance records"
                DocumentsContract.Mode.DOCUMENT -> "documents"
            }
            emptyStateText.text = if (showAllDocuments) "No $entity available" else "No current $entity available"
            root.visibility = if (isEmptyStateVisible)
                View.VISIBLE
            else
                View.GONE
        }
    }

    /*
     * Getters
     */
    fun isShowingAllTypes(): Boolean {
        // This reads the model's state directly, not the presenter's. A missing state value counts
        // as showing all types.
        return documentsModel.state.value?.selectedDocumentType == null
    }

    companion object {
        val TAG = "DocumentsFragment"
        private const val ARG_MODE_QUALIFICATION = "mode_qualification"
        private const val ARG_MODE_DOCUMENT = "mode_document"
        private const val ARG_EMPLOYEE_ID = "employee_id"

        /**
         * Exactly one mode flag is stored, matching the when in onCreate. The employee id is put
         * next to it so the presenter's `!!` succeeds.
         */
        fun newInstance(employeeId: String, mode: DocumentsContract.Mode) =
            DocumentsFragment().apply {
                arguments = Bundle().apply {
                    when (mode) {
                        DocumentsContract.Mode.QUALIFICATION -> putBoolean(ARG_MODE_QUALIFICATION, true)
                        DocumentsContract.Mode.DOCUMENT -> putBoolean(ARG_MODE_DOCUMENT, true)
                    }
                    putString(ARG_EMPLOYEE_ID, employeeId)
                }
            }
    }
}
