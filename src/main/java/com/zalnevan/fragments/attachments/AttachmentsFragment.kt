/*
 * Shows a list of attachments handed in at creation, and forwards the Wi-Fi-only switch, the
 * action-for-all button and pause/resume to AttachmentsViewModel. The view model gets the list and
 * the delete flag in onCreate, then pushes ViewState updates that drive the progress loader, error
 * dialogs or messages, the action button and the item Section. The attachments travel in the
 * arguments bundle, while canDelete survives recreation only through the saved instance state.
 */
package com.zalnevan.fragments.attachments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Attachment
import com.ixtetia.networking.NetworkErrorDialog
import com.zalnevan.fragments.attachments.AttachmentsViewModel.ViewState
import com.zalnevan.fragments.databinding.FragmentAttachmentsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AttachmentsFragment : Hilt_AttachmentsFragment() {


    public lateinit var binding: FragmentAttachmentsBinding

    private val viewModel: AttachmentsViewModel by viewModels()
    @Inject
    lateinit var dataManager: DataManager
    private var attachments: List<Attachment> = emptyList()
    /**
     * Not stored in the arguments, so onSaveInstanceState is the only thing that keeps it across
     * recreation.
     */
    private var canDelete: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            canDelete = getBoolean(ARGS_CAN_DELETE)
        }
        arguments?.getParcelableArrayList<Attachment>(ARGS_ATTACHMENTS)?.let { attachments = it }
        // Runs after canDelete is restored, so the view model gets the saved flag. attachments
        // holds what newInstance put in the arguments, which the system keeps when it recreates
        // the fragment.
        viewModel.initialize(attachments, canDelete)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAttachmentsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putBoolean(ARGS_CAN_DELETE, canDelete)
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // groupAdapter is a fragment field that outlives the view, so detaching it here keeps it
        // from referring to the destroyed RecyclerView.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.switchWifiOnly.setOnCheckedChangeListener { _, isChecked -> viewModel.onWifiToggled(isChecked) }

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            if (state.isLoading) {
                showProgressBar()
            } else hideProgressBar()

            // A non-OK state is cast to Error. While the fragment is hidden, onErrorShown is not
            // called, so the view model is not told that the error was seen.
            if (state.errorState != ViewState.ErrorState.OK && isVisible) {
                showError(state.errorState as ViewState.ErrorState.Error)
                viewModel.onErrorShown()
            }

            // Any other actionForAllState leaves the button as it was.
            if (state.actionForAllState == ViewState.ActionForAllState.DoNotShow) {
                binding.btnActionAll.setOnClickListener(null)
                binding.btnActionAll.visibility = View.GONE
            } else if (state.actionForAllState is ViewState.ActionForAllState.Action) {
                binding.btnActionAll.text = state.actionForAllState.displayName
                binding.btnActionAll.visibility = View.VISIBLE
                // The listener captures this emission's state, whose actionForAllState is known to
                // be an Action.
                binding.btnActionAll.setOnClickListener { view -> onActionAllClick(this, state, view) }
            }

            section.update(state.items)

            // Section.update diffs the items and may skip rebinding items it judges unchanged, so
            // every item is told to rebind.
            state.items.forEach {
                it.notifyChanged()
            }
        }
    }

    private fun showProgressBar() {
        loader.set(true)
    }

    private fun hideProgressBar() {
        loader.set(false)
    }


    /**
     * The single Section is added to the adapter at construction, so updating it refreshes the
     * RecyclerView.
     */
    val section = Section()
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    private fun showError(error: AttachmentsViewModel.ViewState.ErrorState.Error) {
        // Both parts are independent: an error with a network error and a message shows a dialog
        // and a message, and null parts are skipped.
        error.networkError?.let {
            NetworkErrorDialog.Builder()
                    .setShowOffline(dataManager.canGoOffline)
                    .setNetworkError(it)
                    .show(requireContext())
        }
        error.errorMessage?.let {
            showMessage(it, MessageType.NEGATIVE)
        }
    }

    companion object {
        val TAG = "AttachmentsFragment"
        const val ARGS_CAN_DELETE = "canDelete"
        const val ARGS_ATTACHMENTS = "attachments"

        /** The wifi-only switch's checked-change lambda, for CheckedChangeDispatcher (3). */
        @JvmStatic
        fun onWifiToggled(fragment: AttachmentsFragment, button: CompoundButton, isChecked: Boolean) = fragment.viewModel.onWifiToggled(isChecked)

        @JvmStatic
        fun onActionAllClick(fragment: AttachmentsFragment, state: ViewState, view: View) {
            // Safe only because the listener is set in the Action branch of the observer.
            val action = (state.actionForAllState as ViewState.ActionForAllState.Action)
            fragment.viewModel.onActionAllClicked(action.action)
        }

        /**
         * For example, newInstance(list, true) stores list in the arguments, and a recreated
         * fragment reads it back there, while true lives only in the field and, later, the saved
         * state.
         */
        fun newInstance(attachments: List<Attachment>, canDelete: Boolean): AttachmentsFragment {
            val fragment = AttachmentsFragment()
            fragment.attachments = attachments
            fragment.canDelete = canDelete
            // The list is copied into an ArrayList because the bundle stores Parcelable lists as
            // ArrayList.
            fragment.arguments = bundleOf(ARGS_ATTACHMENTS to ArrayList(attachments))

            return fragment
        }
    }
}
