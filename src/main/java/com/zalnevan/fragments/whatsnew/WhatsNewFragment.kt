/*
 * A full-screen dialog that lists what's-new entries. The list arrives in the fragment arguments,
 * or in saved state after recreation, and is handed to the view model in onCreate. After that, the
 * view model's state is observed in onViewCreated, and each emitted list is wrapped as
 * WhatsNewItem rows inside a Section. The Section lives on the fragment, so it outlives each view
 * and keeps updating the adapter that each view creates.
 */
package com.zalnevan.fragments.whatsnew

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.ixtetia.base.classes.BaseDialogFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentWhatsNewBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section

class WhatsNewFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentWhatsNewBinding
    private val viewModel: WhatsNewViewModel by viewModels()

    private val section = Section()
    /**
     * Reads the arguments again on every access. It gives an empty list when there are no
     * arguments or the key is missing.
     */
    private val cachedItems: ArrayList<WhatsNewModel>
        get() {
            return arguments?.getParcelableArrayList<WhatsNewModel>(ITEMS) ?: arrayListOf()
        }

    companion object {
        val TAG = WhatsNewFragment::class.java.simpleName

        private const val ITEMS = "items"

        fun newInstance(items: List<WhatsNewModel>): WhatsNewFragment {
            return WhatsNewFragment().apply {
                arguments = bundleOf(ITEMS to items)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.FullscreenPopupAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments. When neither holds a list, the view model receives an
        // empty list.
        val cache = savedInstanceState?.getParcelableArrayList<WhatsNewModel>(ITEMS) ?: cachedItems
        viewModel.onCreate(cache)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhatsNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the list from the arguments, not whatever the view model currently holds.
        outState.putParcelableArrayList(ITEMS, cachedItems)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnBack.setOnClickListener { dismiss() }

        // A new adapter is built for each view. It reuses the long-lived section, so earlier rows
        // carry over when the view is recreated.
        binding.recyclerViewWhatsNew.layoutManager = LinearLayoutManager(requireContext())
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.add(section)
        binding.recyclerViewWhatsNew.adapter = adapter

        viewModel.viewState.observe(viewLifecycleOwner) {
            // Section.update diffs the new rows against the current ones instead of replacing them
            // all.
            section.update(it.map(::WhatsNewItem))
        }
    }

}
