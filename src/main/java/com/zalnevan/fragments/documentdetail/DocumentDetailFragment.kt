/*
 * Shows one employee document or qualification record as a list of sections, and lets the user
 * edit it, delete it and manage its attachments. A presenter built from the fragment arguments
 * publishes DocumentDetailState values. onCreate observes them, and render rebuilds only the
 * sections whose values differ from the last rendered state before that state is cached. User
 * actions (type, dates, notes, custom fields, attachments, save, delete) are forwarded to the
 * presenter, which answers through the show methods. The floating action button belongs to the
 * activity and switches between edit and save, while a flag keeps the presenter running while the
 * file picker is open.
 */
package com.zalnevan.fragments.documentdetail

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.components.prompt.checkForUpdates
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.color
import com.ixtetia.common.extensions.getColor
import com.ixtetia.customfields.CustomFieldsHelper
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.FileType
import com.ixtetia.enums.MessageType
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.groupieitems.NotesItem
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.BaseSchedulerProvider
import com.ixtetia.models.CustomField
import com.ixtetia.models.Document
import com.ixtetia.models.DocumentType
import com.ixtetia.models.NetworkError
import com.ixtetia.models.Permissions
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.resultlauncher.ResultLauncher
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentDocumentDetailBinding
import com.zalnevan.fragments.di.IBuildConfig
import com.zalnevan.fragments.dialogs.ImageDialog
import com.zalnevan.fragments.documents.DocumentsContract.Mode
import com.zalnevan.fragments.recyclerview.SingleLineItem56
import com.zalnevan.fragments.utils.DownloadHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Calendar
import java.util.Locale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the View side of DocumentDetailContract: it draws each state the presenter emits and
 * turns taps, dialogs and pickers into presenter calls.
 */
@AndroidEntryPoint
class DocumentDetailFragment : Hilt_DocumentDetailFragment(), DocumentDetailContract.View {

    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var customFieldsHelper: CustomFieldsHelper
    @Inject lateinit var documentDetailModel: DocumentDetailModel
    @Inject lateinit var baseSchedulerProvider: BaseSchedulerProvider
    @Inject lateinit var buildConfig: IBuildConfig
    @Inject lateinit var downloadHelper: DownloadHelper
    @Inject lateinit var eventLogger: EventLogger
    /**
     * Set just before the file picker launches and cleared on the next onResume, so that pausing
     * for the picker neither stops nor restarts the presenter.
     */
    private var isFilePickerOpen = false
    /**
     * Last state passed to render, or null before the first one; render compares against it to
     * skip rebuilding unchanged sections, and checkForChanges reads its edit flag.
     */
    private var cachedState: DocumentDetailState? = null
    override val navigationIcon: Int = R.drawable.ic_chevron_left_24_dp_white

    /**
     * Built on first access, in onCreate when its state is observed, from the bundle written by
     * newInstance; each argument is force-unwrapped, so a missing document, type list, permissions
     * or employee id throws here.
     */
    override val presenter: DocumentDetailContract.Presenter by lazy {
        DocumentDetailPresenter(
                this,
                documentDetailModel,
                fragmentMode,
                arguments?.getParcelable<Document>(ARG_DOCUMENT)!!,
                arguments?.getParcelableArrayList<DocumentType>(ARG_DOCUMENT_TYPES)?.toList()!!,
                arguments?.getParcelable<Permissions>(ARG_PERMISSIONS)!!,
                arguments?.getString(ARG_EMPLOYEE_ID)!!,
                baseSchedulerProvider,
                eventLogger,
                dataManager,
                downloadHelper)
    }

    /**
     * Qualification is checked first; newInstance stores exactly one of the two flags, and a
     * bundle with neither throws instead of defaulting.
     */
    private val fragmentMode: Mode by lazy {
        when {
            requireArguments().getBoolean(ARG_MODE_QUALIFICATION) -> Mode.QUALIFICATION
            requireArguments().getBoolean(ARG_MODE_DOCUMENT) -> Mode.DOCUMENT
            else -> throw IllegalArgumentException("document mode missing in arguments")
        }
    }

    /**
     * Holds only mainSection; the detail sections are nested inside it in display order.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()

    private val mainSection = Section()

    private val typeSection =
            Section(HeaderItem("TYPE"))

    private val notesSection =
            Section(HeaderItem("NOTES"))

    private val obtainedSection =
            Section(HeaderItem("OBTAINED"))

    private val expirySection =
            Section(HeaderItem("EXPIRY"))

    private val customFieldsSection =
            Section(HeaderItem("CUSTOM FIELDS"))

    /**
     * Starts with the header that carries the add button; render swaps in a plain header when edit
     * mode is off.
     */
    private val attachmentsSection =
            Section(HeaderItem("ATTACHMENTS",
                    false,
                    true,
                    R.drawable.ic_add_box_black_24dp,
                    onAddAttachmentCLickListener()))

    /**
     * Looked up in the activity layout, not in this fragment's view, so it needs an attached
     * activity and is shared with the host screen; the lookup happens on first use in
     * onCreateView.
     */
    private val fab: FloatingActionButton by lazy { activity?.findViewById<FloatingActionButton>(R.id.fab)!! }

    /**
     * Both launchers are created as fields, during fragment construction, which is before the
     * fragment is created.
     */
    private val filePickerLauncher = ResultLauncher.FilePickerLauncher(this)
    private val permissionLauncher = ResultLauncher.MultiplePermissionLauncher(this)

    init {
        // Hide these group sections if they are empty
        typeSection.setHideWhenEmpty(true)
        notesSection.setHideWhenEmpty(true)
        obtainedSection.setHideWhenEmpty(true)
        expirySection.setHideWhenEmpty(true)
        customFieldsSection.setHideWhenEmpty(true)
        attachmentsSection.setHideWhenEmpty(true)

        // Group adapter setup
        mainSection.addAll(listOf(typeSection,
                obtainedSection,
                expirySection,
                notesSection,
                customFieldsSection,
                attachmentsSection))

        // Adding the single parent section once means later per-section update calls change rows
        // in place without touching the adapter again.
        groupAdapter.add(mainSection)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observe state
        presenter.state.observe(this, Observer {
            // Null states are ignored. render runs before cachedState is replaced, because render
            // diffs the new state against the previous one.
            it?.let {
                render(it)

                // Cache state
                cachedState = it
            }
        })
        // Routes the toolbar navigation tap to onNavigationIconPressed in this fragment.
        shouldOverrideNavigationPressed = true
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The delete item is inflated here, but the menu only appears once render calls
        // setHasOptionsMenu(true).
        inflater.inflate(R.menu.menu_delete, menu)

        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Opening the drawer while editing triggers the unsaved-changes prompt; other drawer states
     * are ignored.
     */
    override fun onDrawerState(drawerState: DrawerState) {
        // Check for changes
        if (drawerState == DrawerState.OPENED) {
            checkForChanges()
        }
    }

    override fun onBackPressed() {
        // Back only runs the unsaved-changes check here, which prompts only while editing.
        checkForChanges()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDocumentDetailBinding.inflate(inflater, container, false)

        val recyclerView = binding.recyclerViewDocumentDetail
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = groupAdapter

        // The button starts in its edit look and action; render later switches it through
        // updateFab when edit mode changes.
        fab.setOnClickListener { presenter.onEditClicked() }
        fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(fab.context, R.color.colorPrimary))
        fab.setImageDrawable(ContextCompat.getDrawable(fab.context, R.drawable.ic_edit_black_24dp))

        return binding.root
    }

    override fun onNavigationIconPressed() {
        super.onNavigationIconPressed()

        // Leaves the screen after the base class has handled the tap.
        removeFragment()
    }

    override fun removeFragment() {
        // popBackStack is skipped once state is saved, as the FragmentManager rejects that after
        // onSaveInstanceState, and also when the fragment is not visible.
        if (isVisible && !isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports a screen name that depends on the mode.
        when (fragmentMode) {
            Mode.QUALIFICATION -> {
                baseActivity?.setCurrentScreen("Record Detail")
            }
            Mode.DOCUMENT -> {
                baseActivity?.setCurrentScreen("Document Detail")
            }
            else -> {}
        }

        // Coming back from the file picker only clears the flag and restores the button; the
        // presenter was never stopped, so onStart is not called again.
        if (!isFilePickerOpen) {
            presenter.onStart()
        } else {
            isFilePickerOpen = false
            fab.show()
        }
    }

    override fun onPause() {
        super.onPause()

        // Keep the presenter running while the file picker is open
        if (!isFilePickerOpen) {
            presenter.onStop()
        }
        // The shared button is hidden whenever this screen pauses, and shown again on resume by
        // render or the picker branch.
        fab.hide()
    }

    @Suppress("DEPRECATION")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // Asks for confirmation first; deletion reaches the presenter only through the
            // positive button, and the title uses the mode's value.
            MaterialDialog.Builder(requireContext())
                    .title("Delete ${fragmentMode.value}?")
                    .content("This action cannot be undone")
                    .positiveText("Delete")
                    .negativeText("Cancel")
                    .onPositive { _, _ -> presenter.onDeleteDocumentClicked() }
                    .show()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    // -----------------------------------------------------------------------
    // View
    // -----------------------------------------------------------------------

    override fun render(state: DocumentDetailState) = with(state) {
        // Each section follows one rule: outside edit mode an empty value hides the section, and
        // otherwise the section is rebuilt only when its value or the edit flag differs from
        // cachedState. On the first render cachedState is null, so every non-empty section is
        // built.
        typeSection.run {
            // Make sure to check if documentType is newly set
            if ((!isInEditMode && documentType == null)) {
                update(listOf())
            } else if (documentType != cachedState?.documentType || isInEditMode != cachedState?.isInEditMode) {
                // The row label depends on the mode; the row's click asks the presenter to show
                // the type picker, through onDocumentTypeClickListener.
                val heading = when (fragmentMode) {
                    Mode.QUALIFICATION -> "Compliance Type"
                    Mode.DOCUMENT -> "Document Type"
                }

                update(listOf(DocumentDetailItem(heading,
                        documentType,
                        R.drawable.ic_edit_black_24dp,
                        onClickListener = onDocumentTypeClickListener(),
                        canEdit = isInEditMode)))
            }
        }

        obtainedSection.run {
            if (!isInEditMode && dateObtained == null) {
                update(listOf())
            } else if (dateObtained != cachedState?.dateObtained || isInEditMode != cachedState?.isInEditMode) {
                // An unset date shows "Not specified" in edit mode, so the row can still be tapped
                // to pick one.
                val date = dateObtained?.let { with(DateUtils.Iso8601) { it.formatDate() } } ?: "Not specified"

                update(listOf(DocumentDetailItem("Date Obtained",
                        date,
                        R.drawable.ic_date_range_black_24dp,
                        onClickListener = onDateObtainedClickListener(),
                        canEdit = isInEditMode)))
            }
        }

        expirySection.run {
            if (!isInEditMode && dateExpired == null) {
                update(listOf())
            } else if (dateExpired != cachedState?.dateExpired || isInEditMode != cachedState?.isInEditMode) {
                val date = dateExpired?.let { with(DateUtils.Iso8601) { it.formatDate() } } ?: "Not specified"

                update(listOf(DocumentDetailItem("Expiry Date",
                        date,
                        R.drawable.ic_date_range_black_24dp,
                        onClickListener = onDateExpiredClickListener(),
                        canEdit = isInEditMode)))
            }
        }

        attachmentsSection.run {
            // Update attachments
            if (isInEditMode || attachments.isNotEmpty()) {
                if (attachments != cachedState?.attachments || isInEditMode != cachedState?.isInEditMode) {
                    update(attachments.map { attachment ->
                        val id = attachment.filename?.hashCode()?.toLong()
                        val displayText = attachment.filename
                        // Takes the text after the last dot, lowercased: "scan.final.PDF" splits
                        // into scan, final, PDF and gives "pdf", while "README" has nothing after
                        // dropping its first part and gives null, which picks the generic icon.
                        val fileExtension = attachment.filename?.split(".")?.drop(1)?.lastOrNull()?.lowercase(Locale.getDefault())
                        val icon = when (fileExtension) {
                            "jpg", "jpeg", "png", "bmp", "gif" -> R.drawable.ic_file_image_black_24dp
                            "pdf", "doc", "docx", "odt", "rtf", "txt" -> R.drawable.ic_file_document_black_24dp
                            else -> R.drawable.ic_insert_drive_file_black_24dp
                        }
                        // The end (remove) icon appears only while editing; tapping it removes the
                        // attachment by filename.
                        val deleteIcon = if (isInEditMode) R.drawable.ic_clear_white_24dp else null
                        SingleLineItem56(id = id,
                                textPrimary = displayText,
                                iconStart = icon,
                                iconEnd = deleteIcon,
                                onItemClickListener = {
                                    // From API level 33 on, no storage permission is requested
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        presenter.onAttachmentClicked(requireContext(), attachment)
                                    } else {
                                        // Older versions need storage permissions granted first
                                        val permissions: Array<String> =
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) arrayOf(
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                                                ) else arrayOf(
                                                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                )

                                        permissionLauncher.launch(permissions) { permissionResults ->
                                            val isPermissionGranted = !permissionResults.values.any {
                                                !it
                                            }

                                            if (isPermissionGranted) {
                                                presenter.onAttachmentClicked(requireContext(), attachment)
                                            } else {
                                                showMessage("Please allow access to storage to view attachments",
                                                        MessageType.NEGATIVE)
                                            }
                                        }
                                    }
                                },
                                onItemEndClickListener = {
                                    presenter.onAttachmentRemoved(attachment.filename)
                                })
                    })
                }
            } else {
                update(listOf())
            }
        }

        // Update header for attachments based on mode
        if (isInEditMode != cachedState?.isInEditMode) {
            if (isInEditMode) {
                attachmentsSection.setHeader(HeaderItem("ATTACHMENTS",
                        false,
                        true,
                        R.drawable.ic_add_box_black_24dp,
                        onAddAttachmentCLickListener()))
                attachmentsSection.setHideWhenEmpty(false)
            } else {
                attachmentsSection.setHeader(HeaderItem("ATTACHMENTS"))
                attachmentsSection.setHideWhenEmpty(true)
            }
        }

        notesSection.run {
            if (!isInEditMode && notes.isNullOrEmpty()) {
                update(listOf())
            } else if ((cachedState?.notes == null && !isInEditMode) || isInEditMode != cachedState?.isInEditMode) {
                update(listOf(NotesItem(textNotes = notes,
                        canEdit = isInEditMode,
                        onTextChanged = { text ->
                            presenter.onNotesTextChanged(text)
                        },
                        onFocusChangeListener = { _, focused ->
                            if (!focused) {
                                // Hide keyboard when the notes section loses focus
                                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view?.windowToken,
                                        0)
                            }
                        })))
            }
        }

        customFieldsSection.run {
            if (!isInEditMode && customFields.isEmpty()) {
                update(listOf())
            } else {
                // Rebuilds when the field list changed, or when the list is equal but the edit
                // mode flipped; an equal list in the same mode is left alone.
                if (customFields == cachedState?.customFields) {
                    if (isInEditMode != cachedState?.isInEditMode) {
                        updateCustomFieldsSection(customFields, isInEditMode)
                    }
                } else {
                    updateCustomFieldsSection(customFields, isInEditMode)
                }
            }
        }

        if (isFabVisible) {
            // The visibility checks keep an already showing or hiding button from restarting its
            // animation on every state.
            if (fab.isOrWillBeHidden) {
                fab.show()
            }
        } else {
            if (fab.isOrWillBeShown) {
                fab.hide()
            }
        }

        if (isDeleteButtonVisible) {
            // A cached value other than true, including no cached state, counts as a change, so
            // the menu flag is set on the first render and only on later transitions.
            if (cachedState?.isDeleteButtonVisible != true) {
                setHasOptionsMenu(true)
            }
        } else {
            if (cachedState?.isDeleteButtonVisible != false) {
                setHasOptionsMenu(false)
            }
        }

        if (isFabVisible) {
            // The icon and action are swapped only when the edit mode changes, not on every state.
            if (isInEditMode != cachedState?.isInEditMode) {
                updateFab(isInEditMode)
            }
        }
    }

    override fun showDocumentTypePicker(documentTypes: List<DocumentType>) {
        // If we have more than 8 document types, display the selection dialog
        if (documentTypes.size > 8) {
            DocumentTypeSelectionDialog.newInstance(documentTypes,
                            fragmentMode,
                            object : DocumentTypeSelectionDialog.OnDocumentTypeSelectedListener {
                                override fun onDocumentTypeSelected(documentType: DocumentType) {
                                    presenter.onDocumentTypeSelected(documentType)
                                }
                            })
                    .show(activity)
        } else {
            // Otherwise, display the Popup menu
            val item = typeSection.getItem(1) as DocumentDetailItem

            val popup = PopupMenu(context, item.icon)
            // Each menu item id is the type's index, so a tap maps straight back into the list:
            // with three types the ids are 0, 1 and 2.
            documentTypes.mapIndexed { index, documentType ->
                popup.menu.add(Menu.NONE, index, index, documentType.name)
            }
            popup.setOnMenuItemClickListener { menuItem ->
                presenter.onDocumentTypeSelected(documentTypes[menuItem.itemId])
                true
            }
            popup.show()
        }
    }

    override fun showDateObtainedPicker() {
        // The year, month and day arrive as DatePickerDialog gives them, with the month counted
        // from 0, so March reaches the presenter as 2.
        showDatePickerDialog(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            presenter.onDateObtainedSelected(year, month, dayOfMonth)
        })
    }

    override fun showDateExpiredPicker() {
        showDatePickerDialog(DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            presenter.onDateExpiredSelected(year, month, dayOfMonth)
        })
    }

    override fun showImageDialog(fileId: String, fileName: String) {
        // Image attachments are loaded from the server base URL plus the attachment id, not from a
        // local file.
        val url = "${dataManager.urlBase}/api/attachments/$fileId"

        ImageDialog.newInstance(fileName, url).show(activity)
    }

    override fun showNetworkError(networkError: NetworkError) {
        // The offline option depends on whether the data manager can work offline.
        NetworkErrorDialog.Builder()
                .setShowOffline(dataManager.canGoOffline)
                .setNetworkError(networkError)
                .show(requireContext())
    }

    override fun showMessage(message: String, type: MessageType) {
        // Skipped when the fragment has no view or is detached, since requireView would throw
        // then.
        view?.let {
            if (isAdded) {
                val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
                val ctx = snackbar.context
                val view = snackbar.view

                when (type) {
                    MessageType.POSITIVE -> view.setBackgroundColor(ctx.color(R.color.ixtetia_green_1))
                    MessageType.NEGATIVE -> view.setBackgroundColor(ctx.color(R.color.ixtetia_red_1))
                    MessageType.NEUTRAL -> view.setBackgroundColor(ctx.color(R.color.colorPrimary))
                }

                snackbar.show()
            }
        }
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    private fun adjustFabForVisibility(isInEditMode: Boolean) {
        // Applies the save look (green tick, save action, back and drawer overridden) while
        // editing, or the edit look (pencil, edit action, overrides released) otherwise, then
        // shows the button. Nothing happens without a context.
        if (isInEditMode) {
            context?.let {
                // Save hands the presenter a ContentResolver, which it needs for attachment URIs
                // picked with the file picker.
                fab.setOnClickListener { presenter.onSaveClicked(requireContext().contentResolver) }
                fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.ixtetia_green_1))
                fab.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_check_black_24dp))
                shouldOverrideDrawerState = true
                shouldOverrideOnBackPressed = true
                fab.show()
            }
        } else {
            context?.let {
                fab.setOnClickListener { presenter.onEditClicked() }
                fab.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(it, R.color.colorPrimaryLight))
                fab.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_edit_black_24dp))
                shouldOverrideDrawerState = false
                shouldOverrideOnBackPressed = false
                fab.show()
            }
        }
    }

    private fun updateFab(isInEditMode: Boolean) {
        // The look is applied at once, then the button is hidden and the same look is applied
        // again once hiding ends, which shows it again, so a mode switch plays as a hide-then-show
        // with the new icon and action.
        adjustFabForVisibility(isInEditMode)

        fab.hide(object : FloatingActionButton.OnVisibilityChangedListener() {
            override fun onHidden(fab: FloatingActionButton?) {
                super.onHidden(fab)

                adjustFabForVisibility(isInEditMode)
            }
        })
    }

    private fun checkForChanges() {
        // Prompts only when the last rendered state was in edit mode; with no context or no state
        // yet, nothing happens.
        context?.let { ctx ->
            cachedState?.let { state ->
                if (state.isInEditMode) {
                    checkForUpdates(null, Any(), object : NetworkPromptHandler(ctx) {
                        override fun discardOrNoChanges(hasChanges: Boolean) {
                            // Discard changes
                            if (hasChanges) {
                                // Changes are discarded through the presenter only when the prompt
                                // reports there were some.
                                presenter.discardChanges()
                            }
                        }

                        override fun cancelAction() {
                            // Close the drawer
                            baseActivity?.drawerHandler?.closeDrawer()
                        }
                    })
                }
            }
        }
    }

    @Suppress("KDocUnresolvedReference")
    private fun onCustomFieldClickListener(customFieldModel: CustomField?):
            DocumentDetailItem.OnItemClickListener {
        // Clicks do nothing without a context or a field. Otherwise the helper opens the editor
        // that matches the field's data type, anchored at the row icon, and each callback passes
        // the chosen value back to the presenter with the field.
        return object : DocumentDetailItem.OnItemClickListener {
            override fun onItemClicked(item: DocumentDetailItem) {
                context?.let { ctx ->
                    customFieldModel?.let { field ->
                        customFieldsHelper.actionDataType(context = ctx,
                                anchor = item.icon,
                                customField = field,
                                onAction = object : CustomFieldsHelper.OnAction {
                                    override fun onStringSelected(string: String) {
                                        presenter.onCustomFieldValueChanged(field, string)
                                    }

                                    override fun onDecimalSelected(decimal: String) {
                                        // Decimal and integer input arrives as text and is
                                        // converted to a number before reaching the presenter.
                                        presenter.onCustomFieldValueChanged(field,
                                                decimal.toDoubleOrNull())
                                    }

                                    override fun onIntegerSelected(integer: String) {
                                        // Only whole numbers parse: "12" gives 12, while "1.5" or
                                        // an empty string gives null.
                                        presenter.onCustomFieldValueChanged(field,
                                                integer.toIntOrNull())
                                    }

                                    override fun onBooleanSelected(isChecked: Boolean) {
                                        presenter.onCustomFieldValueChanged(field, isChecked)
                                    }

                                    override fun onDateSelected(date: String) {
                                        presenter.onCustomFieldValueChanged(field, date)
                                    }

                                    override fun onMultiSelectSelected(items: List<CharSequence>?) {
                                        presenter.onCustomFieldValueChanged(field, items)
                                    }

                                    override fun onTimeBasedSelected() {}

                                    override fun onDropDownSelected(selectedItem: String?) {
                                        presenter.onCustomFieldValueChanged(field, selectedItem)
                                    }
                                })
                    }
                }
            }
        }
    }

    /**
     * The type, date and add-attachment listeners below only forward the tap; the presenter
     * decides whether to open a picker.
     */
    private fun onDocumentTypeClickListener(): DocumentDetailItem.OnItemClickListener {
        return object : DocumentDetailItem.OnItemClickListener {
            override fun onItemClicked(item: DocumentDetailItem) {
                presenter.onDocumentTypeClicked()
            }
        }
    }

    private fun onDateObtainedClickListener(): DocumentDetailItem.OnItemClickListener {
        return object : DocumentDetailItem.OnItemClickListener {
            override fun onItemClicked(item: DocumentDetailItem) {
                presenter.onDateObtainedClicked()
            }
        }
    }

    private fun onDateExpiredClickListener(): DocumentDetailItem.OnItemClickListener {
        return object : DocumentDetailItem.OnItemClickListener {
            override fun onItemClicked(item: DocumentDetailItem) {
                presenter.onDateExpiredClicked()
            }
        }
    }

    private fun onAddAttachmentCLickListener(): View.OnClickListener {
        return View.OnClickListener {
            startFilePicker()
        }
    }

    private fun startFilePicker() {
        // Set before launching, because launching pauses this fragment, and onPause reads the
        // flag.
        isFilePickerOpen = true
        filePickerLauncher.launch(FileType.ALL) { uri: Uri, filename: String ->
            handleDocumentUri(uri, filename)
        }
    }

    private fun handleDocumentUri(uri: Uri, filename: String) {
        // The picked file is passed as a URI and name; reading its content is left to the
        // presenter and the save call.
        presenter.onAttachmentUriSelected(uri, filename)
    }

    /**
     * Updates the custom fields section with the provided list of [CustomField] list
     */
    private fun updateCustomFieldsSection(customFields: List<CustomField>, isInEditMode: Boolean) {
        // Fields are shown in ascending order. Boolean fields get a toggle state, with a missing
        // or non-Boolean value shown as unchecked, while other types get no toggle.
        customFieldsSection.update(customFields.sortedBy {
            it.order
        }.map {
            val isToggleSelected = if (it.dataType == "Boolean") {
                it.value as? Boolean ?: false
            } else {
                null
            }

            val text = customFieldsHelper.displayStringForValue(it)
            val icon = customFieldsHelper.displayIconForValue(it)

            val context = context
            // The lambda decides whether the row gets the red color: true only for mandatory
            // fields whose value the helper reports as incomplete for their type and time period
            // mode.
            val textColor = getColor(context, R.color.ixtetia_red_1) {
                // Find out whether or not flag on field should be red
                it.isMandatory == true && customFieldsHelper.isCustomFieldValueIncomplete(it.dataType,
                        it.value,
                        it.timePeriodMode)
            }

            DocumentDetailItem(
                    textPrimary = it.displayName,
                    textSecondary = text,
                    iconRes = icon,
                    textPrimaryColor = textColor,
                    onClickListener = onCustomFieldClickListener(it),
                    canEdit = isInEditMode,
                    isChecked = isToggleSelected)
        })
        // Sent after the update so the section redraws its rows again even where update finds no
        // change.
        customFieldsSection.notifyChanged()
    }

    private fun showDatePickerDialog(onDateSetListener: DatePickerDialog.OnDateSetListener) {
        // The dialog opens on today's date in the device time zone, whatever date is already set.
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(),
                onDateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }

    companion object {
        /**
         * Name of this class, for use as a fragment tag.
         */
        val TAG: String = DocumentDetailFragment::class.java.simpleName

        // Bridges for the click and date listener classes of this package.
        @JvmStatic
        fun fabClicked(fragment: DocumentDetailFragment, view: View) = fragment.presenter.onEditClicked()

        /**
         * Each bridge takes the fragment explicitly and forwards to the same presenter call or
         * helper as the listeners above; the View and DatePicker arguments are not read.
         */
        @JvmStatic
        fun onActionButtonClicked(fragment: DocumentDetailFragment, view: View) = fragment.startFilePicker()

        @JvmStatic
        fun onDocumentViewClicked(fragment: DocumentDetailFragment, view: View) = fragment.presenter.onEditClicked()

        @JvmStatic
        fun onDocumentActionClicked(fragment: DocumentDetailFragment, view: View) =
            fragment.presenter.onSaveClicked(fragment.requireContext().contentResolver)

        @JvmStatic
        fun onDateObtainedPicked(fragment: DocumentDetailFragment, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) =
            fragment.presenter.onDateObtainedSelected(year, month, dayOfMonth)

        @JvmStatic
        fun onDateExpiredPicked(fragment: DocumentDetailFragment, datePicker: DatePicker, year: Int, month: Int, dayOfMonth: Int) =
            fragment.presenter.onDateExpiredSelected(year, month, dayOfMonth)

        /** The document type popup of showDocumentTypePicker, for leaveapplication.MenuItemClickListener. */
        @JvmStatic
        fun onDocumentMenuItemClick(documentTypes: List<DocumentType>, fragment: DocumentDetailFragment, menuItem: MenuItem): Boolean {
            // Uses the same index-as-id mapping as the popup menu, so the list must be the one the
            // menu was built from.
            fragment.presenter.onDocumentTypeSelected(documentTypes[menuItem.itemId])
            return true
        }

        /**
         * Bundle keys shared by newInstance and the lazy presenter and mode; both mode keys are
         * booleans.
         */
        private const val ARG_MODE_QUALIFICATION = "mode_qualification"
        private const val ARG_MODE_DOCUMENT = "mode_document"
        private const val ARG_DOCUMENT = "document"
        private const val ARG_DOCUMENT_TYPES = "document_types"
        private const val ARG_PERMISSIONS = "permissions"
        private const val ARG_EMPLOYEE_ID = "employee_id"

        fun newInstance(employeeId: String,
                        document: Document,
                        documentTypes: List<DocumentType>,
                        mode: Mode,
                        permissions: Permissions): DocumentDetailFragment {
            // Only the flag for the chosen mode is written, which fragmentMode depends on.
            return DocumentDetailFragment().apply {
                arguments = Bundle().apply {
                    // Only add one of these; it's hacky but it works
                    when (mode) {
                        Mode.QUALIFICATION -> {
                            putBoolean(ARG_MODE_QUALIFICATION,
                                    true)
                        }
                        Mode.DOCUMENT -> {
                            putBoolean(ARG_MODE_DOCUMENT,
                                    true)
                        }
                    }

                    putString(ARG_EMPLOYEE_ID, employeeId)
                    putParcelable(ARG_DOCUMENT, document)
                    // The type list is copied into an ArrayList because putParcelableArrayList
                    // takes only that type.
                    putParcelableArrayList(ARG_DOCUMENT_TYPES,
                            ArrayList(documentTypes))
                    putParcelable(ARG_PERMISSIONS, permissions)
                }
            }
        }
    }
}
