/*
 * A full-screen dialog that lists document types under alphabetical headers, lets the user filter
 * them by name and hands the chosen type to a listener. newInstance supplies the sorted types, the
 * mode and the listener; onCreateDialog builds the view and fills the list. Each query change
 * refilters the full list, then updateDocumentTypes redistributes the matches into the per-letter
 * sections and updateEmptyState toggles the empty view. A click on a row notifies the listener and
 * closes the dialog.
 */
package com.zalnevan.fragments.documentdetail

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.SimpleSingleLineItem
import com.ixtetia.models.DocumentType
import com.ixtetia.selection.databinding.DialogProjectSelectionBinding
import com.zalnevan.fragments.R
import com.zalnevan.fragments.documents.DocumentsContract
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Locale

class DocumentTypeSelectionDialog : BaseDialogFragment(), SearchView.OnQueryTextListener {

    companion object {
        val TAG = "DocumentTypeSelectionDialog"

        fun newInstance(
            documentTypes: List<DocumentType>?,
            mode: DocumentsContract.Mode,
            onDocumentTypeSelectedListener: OnDocumentTypeSelectedListener
        ): DocumentTypeSelectionDialog {
            val fragment = DocumentTypeSelectionDialog()
            // A null list becomes empty; sortedBy places types with a null name before all named
            // ones.
            fragment.types = documentTypes?.sortedBy { it.name } ?: emptyList()
            fragment.mode = mode
            fragment.onDocumentTypeSelectedListener = onDocumentTypeSelectedListener
            return fragment
        }
    }

    /**
     * The adapter holds the single outer section, whose children are the 27 sections of
     * sectionMap, so all later changes go through sectionMap.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    private val section = Section()
    /**
     * Keyed by the uppercase header character, 'A'–'Z' plus '#'. updateDocumentTypes looks
     * sections up here by the same keys.
     */
    private val sectionMap = HashMap<Char, Section>()
    lateinit var types: List<DocumentType>
    /**
     * The subset of types shown now; it drives both the rows and the empty state.
     */
    private lateinit var filteredTypes: List<DocumentType>
    lateinit var mode: DocumentsContract.Mode
    lateinit var onDocumentTypeSelectedListener: OnDocumentTypeSelectedListener

    init {
        for (c in 'A'..'Z') {
            sectionMap[c] = Section(DenseHeaderItem(c.toString()))
            sectionMap[c]?.setHeader(DenseHeaderItem(c.toString()))
            // Hidden when empty, so a letter with no matching types shows no header.
            sectionMap[c]?.setHideWhenEmpty(true)
        }
        sectionMap['#'] = Section(DenseHeaderItem("#"))
        sectionMap['#']?.setHideWhenEmpty(true)
        section.addAll(sectionMap.values)
        groupAdapter.add(section)
    }

    private lateinit var binding: DialogProjectSelectionBinding

    fun show(activity: FragmentActivity?) {
        show(activity?.supportFragmentManager!!, TAG)
    }

    interface OnDocumentTypeSelectedListener {
        fun onDocumentTypeSelected(documentType: DocumentType)
    }

    /**
     * Each row gets its own listener that closes over its type, so the click reports that type
     * rather than reading it back from the item.
     */
    private fun onItemClicked(documentType: DocumentType): SimpleSingleLineItem.OnItemClickListener {
        return object : SimpleSingleLineItem.OnItemClickListener {
            override fun onItemClicked(item: SimpleSingleLineItem) {
                onDocumentTypeSelectedListener.onDocumentTypeSelected(documentType)
                dialog?.dismiss()
            }
        }
    }

    private fun updateDocumentTypes() {
        // Every one of the 27 keys gets a list, even an empty one, so sections that lost all their
        // matches are cleared and hidden. Without these, they would keep their old rows.
        val update = HashMap<Char?, ArrayList<SimpleSingleLineItem>>()
        for (i in 'A'..'Z') {
            update[i] = ArrayList()
        }
        update['#'] = ArrayList()
        for (type in filteredTypes) {
            // For example, "invoice" gives 'I' and "1099 form" gives '1'. A null or empty name
            // gives null, which has no list either.
            val itemHeader = type.name?.firstOrNull()?.uppercaseChar()
            // Names that don't start with a letter A-Z go under '#'
            update[itemHeader]?.apply {
                add(
                    SimpleSingleLineItem(
                        type.name,
                        null,
                        onItemClicked(type)
                    )
                )
            } ?: kotlin.run {
                update['#'].apply {
                    this?.add(
                        SimpleSingleLineItem(
                            type.name,
                            null,
                            onItemClicked(type)
                        )
                    )
                }
            }
        }
        sectionMap.forEach {
            // Section.update replaces the section's rows with the new list.
            update[it.key]?.let { value ->
                it.value.update(value)
            }
        }

    }

    private fun updateEmptyState() {
        val emptyState = binding.projectSelectionEmptyState
        // This reads filteredTypes, so call it only after filteredTypes has been set.
        emptyState.root.visibility = if (filteredTypes.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Rebuilt by the system through the empty constructor (e.g. on rotation), the dialog has no
        // types, mode or listener, and nothing hands them back: it closes, and the user opens it again.
        if (!::mode.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DialogProjectSelectionBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)
        // With this, the window resizes when the keyboard opens, so the list stays above it.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val params = WindowManager.LayoutParams()
        params.copyFrom(dialog.window?.attributes)
        // The window is stretched to fill the screen in both directions, rather than keeping the
        // default dialog size.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params
        binding.apply {
            rvProjectSearch.layoutManager = LinearLayoutManager(rvProjectSearch.context)
            rvProjectSearch.adapter = groupAdapter
            // The title and the empty text are built from mode.value.
            dialogTitle.text = mode.value + " Type"
            btnNegative.setOnClickListener { this@DocumentTypeSelectionDialog.dialog?.dismiss() }
            // Tapping anywhere on the search bar expands it, not only tapping its icon.
            searchView.setOnClickListener { binding.searchView.isIconified = false }
            searchView.setOnQueryTextListener(this@DocumentTypeSelectionDialog)
            projectSelectionEmptyState.apply {
                emptyStateText.text = "No ${mode.value.lowercase(Locale.getDefault())} types found"
                emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
            }
            // types and mode are lateinit and are set only by newInstance, so create this dialog
            // through newInstance (one the system rebuilt without them closed above). filteredTypes
            // has to be set before the first updateDocumentTypes or any query change reads it.
            filteredTypes = types
            updateDocumentTypes()
            updateEmptyState()
        }
        return dialog
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens on every change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        val query = newText?.lowercase(Locale.getDefault())
        // The filter always starts from the full types list, not the previous result, so deleting
        // characters widens the list again. For example, "inv" matches "Invoice" and "Pre-invoice"
        // whatever their case. Types with a null name never match.
        filteredTypes = types.filter { type ->
            type.name?.lowercase(Locale.getDefault())?.contains(query.toString()) == true
        }
        updateDocumentTypes()
        updateEmptyState()
        // Returning false lets the SearchView apply its default handling as well.
        return false
    }
}
