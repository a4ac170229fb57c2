/*
 * Shows a rounded bottom sheet that lists identities by name and reports the one tapped. Build it
 * through newInstance, which stores the callback and fills the Section before any view exists.
 * onCreateView later attaches that filled Section to a new GroupAdapter. Tapping a row calls the
 * callback, if there is one, and then dismisses the sheet.
 */
package com.ixtetia.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtetia.base.classes.RoundedBottomSheetDialogFragment
import com.ixtetia.groupieitems.IdentitySelectItem
import com.ixtetia.libraryextensions.addDividerDecoration
import com.ixtetia.models.dtos.IdentityDto
import com.ixtetia.selection.databinding.FragmentIdentityBottomSheetSelectBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class IdentityBottomSheetSelectFragment : RoundedBottomSheetDialogFragment() {

    /**
     * This is null when the fragment was not built through newInstance, for example after the
     * system recreates it. In that case a tap only dismisses the sheet.
     */
    private var onChosenCallback: ((IdentityDto) -> Unit)? = null
    private val section = Section()

    /**
     * Items are added, not replaced, so calling this twice would list each option twice.
     */
    private fun setupSection(options: List<IdentityDto>) {
        section.addAll(options.map { option ->
            IdentitySelectItem(option.name) {
                onChosenCallback?.invoke(option)
                dismiss()
            }
        })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentIdentityBottomSheetSelectBinding.inflate(inflater, container, false).apply {

        // The section already holds its items, so the list shows them as soon as the adapter is
        // attached.
        recyclerView.adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
        recyclerView.addDividerDecoration(requireContext(), R.drawable.divider)
        recyclerView.adapter?.let { it.notifyDataSetChanged() }
    }.root

    companion object {
        val TAG = "IdentityBottomSheetSelectFragment"

        fun newInstance(options: List<IdentityDto>, onChosen: (IdentityDto) -> Unit) =
                IdentityBottomSheetSelectFragment().apply {
                    onChosenCallback = onChosen
                    setupSection(options)
                }
    }

}
