/*
 * Shows a full-screen dialog that lists IdentityDto entries under letter headers A–Z plus '#',
 * filters them as the user types in a SearchView, and reports the tapped entry to a listener
 * before dismissing. newInstance must set the title, items and listener before the view is
 * created, because onViewCreated reads items and every row click calls the listener. The init
 * block builds one Section per key, all nested in a single Section held by the adapter.
 * updateItems then swaps each section's rows and records them in itemMap, so the next call can
 * remove them. Each query change refilters items, reruns updateItems and toggles the empty-state
 * view.
 */
package com.ixtetia.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseDialogFragment
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.groupieitems.SimpleSingleLineItem
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.databinding.DialogProjectSelectionBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Locale

class IdentitySelectFragment : BaseDialogFragment(), SearchView.OnQueryTextListener {
    interface OnItemSelectedListener {
        fun onItemSelected(item: IdentityDto)
    }

    private var title: String? = null
    private lateinit var items: List<IdentityDto>
    private lateinit var filteredItems: List<IdentityDto>
    private lateinit var onItemSelectedListener: OnItemSelectedListener
    private val groupAdapter = GroupAdapter<GroupieViewHolder>()
    private val section = Section()
    /**
     * Header order in the list follows this HashMap's iteration order, because init adds its
     * values in that order.
     */
    private val sectionMap = hashMapOf<Char, Section>()
    /**
     * Rows currently placed in each section. updateItems uses it to remove exactly those rows
     * before adding new ones; it is empty until the first update.
     */
    private var itemMap: Map<Char, List<SimpleSingleLineItem>> = emptyMap()

    private lateinit var binding: DialogProjectSelectionBinding

    init {
        ('A'..'Z').forEach { c ->
            sectionMap[c] = Section(DenseHeaderItem("$c"))
            sectionMap[c]?.setHeader(DenseHeaderItem("$c"))
            // Hidden while empty, so a letter with no matching items shows no header.
            sectionMap[c]?.setHideWhenEmpty(true)
        }
        // '#' collects names that are empty or that start with a character outside A–Z.
        sectionMap['#'] = Section(DenseHeaderItem("#"))
        sectionMap['#']?.setHideWhenEmpty(true)

        section.addAll(sectionMap.values)
        groupAdapter.add(section)
    }

    /**
     * Builds a click listener for one row that captures the DTO, because the row item itself
     * carries only the display name.
     */
    private fun onItemClicked(
        selectedItem: IdentityDto
    ) = object : SimpleSingleLineItem.OnItemClickListener {
        override fun onItemClicked(item: SimpleSingleLineItem) {
            onItemSelectedListener.onItemSelected(selectedItem)
            dismiss()
        }
    }

    private fun updateEmptyState() {
        binding.projectSelectionEmptyState.root.visibility =
            if (filteredItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Sorts filteredItems into buckets by first letter and replaces every section's rows. Example:
     * "alice" goes under A after uppercasing, "Bob" under B, and "9lives" under '#'.
     */
    private fun updateItems() {
        // collect letter => items map
        val keyedItems = linkedMapOf<Char, MutableList<SimpleSingleLineItem>>()
        ('A'..'Z').forEach { c ->
            keyedItems[c] = mutableListOf()
        }
        // An empty name yields '#' directly. An initial with no key, such as a digit or 'É', makes
        // the first add return null, so the elvis adds the row to '#' instead.
        keyedItems['#'] = mutableListOf()

        // build the items
        for (item in filteredItems) {
            // collect a char out of the item
            val initial = item.name.firstOrNull()?.uppercaseChar() ?: '#'
            // add the item to the group determined by name
            keyedItems[initial]?.add(SimpleSingleLineItem(item.name, null, onItemClicked(item)))
                ?: keyedItems['#']?.add(SimpleSingleLineItem(item.name, null, onItemClicked(item)))
        }

        // remove all items
        sectionMap.forEach { (key, section) ->
            section.setHideWhenEmpty(false)
            // Removes the rows added by the previous call, as recorded in itemMap; on the first
            // call nothing is removed.
            itemMap[key]?.let(section::removeAll)
        }

        // collect all items into a single list
        keyedItems.entries.fold(mutableListOf<SimpleSingleLineItem>()) { acc, (_, items) ->
            acc.also {
                it.addAll(items)
            }
        }

        // populate the sections with the items, again!
        keyedItems.entries.forEach { (sectionId, items) ->
            sectionMap[sectionId]?.addAll(items)
        }

        // enable hideWhenEmpty
        sectionMap.forEach { (_, section) ->
            section.setHideWhenEmpty(true)
        }

        // finally, update the current item map so that we can use it in the next update
        itemMap = keyedItems
    }

    override fun getTheme(): Int = R.style.Theme_Dialog_Fullscreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DialogProjectSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Closes the dialog whenever the fragment pauses, so it does not stay open after the user
     * leaves the screen.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    /**
     * Returning false leaves submit to the SearchView's default handling; filtering already
     * happens on every change.
     */
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // filter the results
        val lowerQuery = newText?.lowercase(Locale.getDefault())
        // This is a case-insensitive substring match against the full sorted list, so each query
        // starts from all items rather than from the previous result. An empty query matches
        // everything, because every string contains "".
        filteredItems = items.filter { item ->
            item.name.lowercase(Locale.getDefault()).contains(lowerQuery.toString())
        }
        updateItems() // update the adapter with changes
        updateEmptyState() // update empty message
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Falls back to a fixed title when newInstance received null.
        binding.dialogTitle.text = title ?: "Selection"

        binding.rvProjectSearch.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        binding.btnNegative.setOnClickListener { view -> onCloseClicked(this, view) }
        // Tapping the collapsed SearchView expands it through onViewClicked.
        binding.searchView.setOnClickListener { view -> onViewClicked(this, view) }

        binding.searchView.setOnQueryTextListener(this)

        // empty state views
        binding.projectSelectionEmptyState.apply {
            emptyStateText.text = "No data available to show"
            emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
        }

        // initial filteredItems
        filteredItems = items

        // populate items
        updateItems()
        binding.notifyChange()
    }

    companion object {
        val TAG = "IdentitySelectFragment"

        @JvmStatic
        fun onCloseClicked(fragment: IdentitySelectFragment, view: View) {
            fragment.dismiss()
        }

        @JvmStatic
        fun onViewClicked(fragment: IdentitySelectFragment, view: View) {
            fragment.binding.searchView.isIconified = false
        }

        fun newInstance(
            title: String?,
            items: List<IdentityDto>?, onItemSelectedListener: OnItemSelectedListener
        ): IdentitySelectFragment {
            val fragment = IdentitySelectFragment()
            fragment.title = title
            // always sort the items when this method is called
            fragment.items = items?.sortedBy { it.name } ?: emptyList()
            fragment.onItemSelectedListener = onItemSelectedListener
            return fragment
        }
    }

    fun show(activity: FragmentActivity?) {
        show(activity?.supportFragmentManager!!, TAG)
    }
}
