/*
 * Shows the question items of one announcement as a list driven by a view model. onCreate gets the
 * announcement and a read-only flag and passes them to the view model. onViewCreated attaches a
 * single Section to a new adapter and watches the view state. The watcher toggles the progress bar
 * and the empty-state view, shows errors and rebuilds the items. showUiErrorIndicators works on
 * the items from the last content render, and newInstance writes the arguments under the same keys
 * onCreate reads.
 */
package com.zalnevan.fragments.announcements.responses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Announcement
import com.zalnevan.fragments.announcements.responses.AnnouncementQuestionItem.Payload
import com.zalnevan.fragments.announcements.responses.AnnouncementResponsesViewModel.ViewState
import com.zalnevan.fragments.databinding.FragmentAnnouncementResponsesBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AnnouncementResponsesFragment : Hilt_AnnouncementResponsesFragment() {

    private lateinit var binding: FragmentAnnouncementResponsesBinding

    private val viewModel by viewModels<AnnouncementResponsesViewModel>()

    private val section = Section()
    /**
     * Holds the items from the most recent WithContent state, so that showUiErrorIndicators can
     * reach them; it stays empty until content first arrives.
     */
    private var cachedItems = listOf<AnnouncementQuestionItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The announcement comes from the saved state when present and otherwise from the
        // arguments; if neither holds it, null is passed to the view model.
        val announcement = savedInstanceState?.getParcelable<Announcement>(ANNOUNCEMENT)
            ?: arguments?.getParcelable<Announcement>(ANNOUNCEMENT)
        // The saved state bundle is read first when it holds the key; otherwise the arguments
        // are consulted, and a key missing from both yields false.
        val isReadOnly = savedInstanceState?.takeIf { it.containsKey(READ_ONLY) }?.getBoolean(READ_ONLY)
            ?: arguments?.getBoolean(READ_ONLY) ?: false
        viewModel.onCreate(announcement, isReadOnly)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAnnouncementResponsesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, but section is a fragment field,
        // so the same Section and its items are attached again.
        val groupAdapter = GroupAdapter<GroupieViewHolder>()
        groupAdapter.add(section)
        binding.recyclerView.adapter = groupAdapter

        // The observer is tied to the view's lifecycle rather than the fragment's, since it
        // touches binding, which belongs to the current view.
        viewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            when (val responseState = viewState.responseState) {
                ViewState.ResponseState.Loading -> {
                    binding.progressBar.isVisible = true
                    binding.emptyState.root.isGone = true
                }
                is ViewState.ResponseState.Error -> {
                    binding.progressBar.isGone = true
                    binding.emptyState.root.isGone = true

                    // isVisible is the fragment's visibility, so the error message is shown only
                    // while the fragment is visible; a null message becomes an empty string.
                    if (isVisible) {
                        showMessage(responseState.message ?: "", MessageType.NEGATIVE)
                    }
                }
                is ViewState.ResponseState.Ready.WithContent -> {
                    binding.progressBar.isGone = true
                    binding.emptyState.root.isGone = true

                    // Every item takes isYourResponses from the read-only flag; for example, when
                    // isReadOnly is true, each built item gets isYourResponses = true.
                    cachedItems = responseState.items.map {
                        AnnouncementQuestionItem(
                            customField = it,
                            isYourResponses = viewState.isReadOnly,
                        )
                    }
                    section.update(cachedItems)
                }
                ViewState.ResponseState.Ready.WithNoContent -> {
                    binding.progressBar.isGone = true
                    binding.emptyState.root.isVisible = true
                }
            }
        }
    }

    /**
     * Flags every cached item and notifies it with the VALIDATION payload; before any content has
     * arrived the list is empty, so nothing happens.
     */
    fun showUiErrorIndicators() {
        cachedItems.forEach {
            it.showingInvalidQuestions = true
            it.notifyChanged(Payload.VALIDATION)
        }
    }

    companion object {
        private const val ANNOUNCEMENT = "announcement"
        private const val READ_ONLY = "read_only"

        /**
         * Stores both values under the keys that onCreate falls back to when the saved state lacks
         * them.
         */
        fun newInstance(
            announcement: Announcement,
            isReadOnly: Boolean,
        ): AnnouncementResponsesFragment {
            return AnnouncementResponsesFragment().apply {
                arguments = bundleOf(
                    ANNOUNCEMENT to announcement,
                    READ_ONLY to isReadOnly,
                )
            }
        }
    }
}
