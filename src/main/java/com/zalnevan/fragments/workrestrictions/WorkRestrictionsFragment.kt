/*
 * Shows a list of work restriction alerts for one organization, optional employee, view type and
 * date. onCreate resolves those values from saved state or arguments and passes them to the view
 * model once. onViewCreated attaches a Groupie adapter whose single Section is refilled on each
 * Loaded state. Every state emission first resets the error, loading and empty-state views, then
 * shows the one that matches the state. onSaveInstanceState copies the arguments into the outgoing
 * bundle so a recreated fragment resolves the same values.
 */
package com.zalnevan.fragments.workrestrictions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.common.extensions.toStringWithFormat
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.ViewType
import com.ixtetia.models.WorkRestrictionAlertsModel
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentWorkRestrictionsBinding
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class WorkRestrictionsFragment : Hilt_WorkRestrictionsFragment() {
    private lateinit var binding: FragmentWorkRestrictionsBinding

    @Inject
    lateinit var dataManager: DataManager

    private val section = Section()
    /**
     * The section is added once, at construction, so later calls to section.update change the
     * visible rows without touching the adapter's group list.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }
    private val viewModel: WorkRestrictionsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over arguments for each key. If organization id, date or view
        // type is absent from both, onCreate returns before setData, so the view model is never
        // given its inputs. Employee id alone may be null and is passed through as is.
        val organizationId = savedInstanceState?.getString(ORGANIZATION_ID)
            ?: arguments?.getString(ORGANIZATION_ID) ?: return

        val employeeId = savedInstanceState?.getString(EMPLOYEE_ID)
            ?: arguments?.getString(EMPLOYEE_ID)

        val selectedDate = savedInstanceState?.getString(SELECTED_DATE)
            ?: arguments?.getString(SELECTED_DATE) ?: return

        // If the stored value is not a ViewType, the cast throws rather than yielding null, so the
        // elvis fallback to arguments applies only when the value is missing.
        val viewType = savedInstanceState?.getSerializable(VIEW_TYPE) as ViewType?
            ?: arguments?.getSerializable(VIEW_TYPE) as ViewType? ?: return

        viewModel.setData(organizationId, employeeId, viewType, selectedDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorkRestrictionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Individual maps to null, so the let block is skipped and no screen name is set for that
        // view type.
        when (viewModel.viewType) {
            ViewType.Individual -> null
            ViewType.Team -> "Team Work Alerts"
            ViewType.Own -> "My Work Alerts"
        }?.let { baseActivity?.setCurrentScreen(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Values are read from arguments, not from the ones resolved in onCreate, so a key missing
        // from arguments is saved as null.
        outState.putString(ORGANIZATION_ID, arguments?.getString(ORGANIZATION_ID))
        outState.putString(EMPLOYEE_ID, arguments?.getString(EMPLOYEE_ID))
        outState.putSerializable(VIEW_TYPE, arguments?.getSerializable(VIEW_TYPE))
        outState.putString(SELECTED_DATE, arguments?.getString(SELECTED_DATE))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = groupAdapter
        }

        // The three resets run before the when so that leftovers from the previous state are
        // cleared. The header is refreshed from state.data for every state, including Loading and
        // Error.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            hideError()
            hideLoading()
            hideEmptyState()
            updateHeader(state.data)

            when (state) {
                is WorkRestrictionsViewModel.State.Loading -> showLoading()
                is WorkRestrictionsViewModel.State.Error -> showError()
                is WorkRestrictionsViewModel.State.Loaded -> {
                    // The empty state appears only when data is null or an empty list.
                    updateEmptyState(state.data.isNullOrEmpty())
                    updateHeader(state.data)

                    // Null data maps to an empty list, which clears the section. The boolean
                    // passed to each item is true only in the Team view.
                    section.update(state.data?.map {
                        WorkRestrictionAlertsItem(
                            it,
                            viewModel.viewType == ViewType.Team,
                            dataManager
                        )
                    } ?: emptyList())
                }
            }
        }
    }

    private fun hideEmptyState() {
        binding.emptyStateWorkRestrictions.root.visibility = View.GONE
    }

    private fun hideError() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.textPrimary.visibility = View.VISIBLE
        binding.textErrorMessage.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.textPrimary.visibility = View.VISIBLE
        loader.set(false)
    }

    private fun showError() {
        // INVISIBLE rather than GONE keeps the list and header in the layout, so the error message
        // does not shift their space.
        binding.recyclerView.visibility = View.INVISIBLE
        binding.textPrimary.visibility = View.INVISIBLE
        binding.textErrorMessage.visibility = View.VISIBLE
    }

    private fun showLoading() {
        binding.recyclerView.visibility = View.INVISIBLE
        binding.textPrimary.visibility = View.INVISIBLE
        loader.set(true)
    }

    private fun updateEmptyState(data: Boolean) {
        // The flag is true when there is nothing to show. False hides the empty state and returns
        // early.
        if (data.not()) return hideEmptyState()

        binding.emptyStateWorkRestrictions.root.visibility = View.VISIBLE
        binding.emptyStateWorkRestrictions.emptyStateText.text = when (viewModel.viewType) {
            ViewType.Individual -> "No work alerts"
            ViewType.Team -> "You don't have any team work alerts"
            ViewType.Own -> "You don't have any work alerts"
        }
        binding.emptyStateWorkRestrictions.emptyStateImage.setImageResource(R.drawable.ic_check_circle_outline_black_24dp)
    }

    private fun updateHeader(data: List<WorkRestrictionAlertsModel>?) {
        // Team counts the models themselves, one row per member. Other views count the alerts of
        // the first model only. For example, Team with 3 models gives "3 Team Members have…", and
        // Own whose first model has 1 alert gives "You have 1 … alert". A count of zero gives an
        // empty header.
        val alertsSize = when (viewModel.viewType) {
            ViewType.Team -> data?.size ?: 0
            else -> data?.firstOrNull()?.alerts?.size ?: 0
        }
        val text = when (viewModel.viewType) {
            ViewType.Own -> when {
                alertsSize > 1 -> "You have $alertsSize Work Restriction Policy alerts"
                alertsSize == 1 -> "You have 1 Work Restriction Policy alert"
                else -> ""
            }
            ViewType.Team -> when {
                alertsSize > 1 -> "$alertsSize Team Members have Work Restriction\nPolicy alerts"
                alertsSize == 1 -> "1 Team Member has Work Restriction\nPolicy alerts"
                else -> ""
            }
            ViewType.Individual -> when {
                alertsSize > 1 -> "$alertsSize Work Restriction Policy alerts"
                alertsSize == 1 -> "1 Work Restriction Policy alert"
                else -> ""
            }
        }
        binding.textPrimary.text = text
    }

    companion object {
        val TAG = "WorkRestrictionsFragment"

        private const val ORGANIZATION_ID = "organization_id"
        private const val EMPLOYEE_ID = "employee_id"
        private const val SELECTED_DATE = "selected_date"
        private const val VIEW_TYPE = "view_type"

        /**
         * Defaults give the Own view and the current date, formatted with ServerDateFormat.
         * ViewType is stored as a Serializable, which onCreate and onSaveInstanceState read back
         * with getSerializable.
         */
        fun newInstance(
            organizationId: String,
            employeeId: String?,
            viewType: ViewType = ViewType.Own,
            selectedDate: String = Date().toStringWithFormat(DateFormat.ServerDateFormat)
        ): WorkRestrictionsFragment =
            WorkRestrictionsFragment().apply {
                arguments = bundleOf(
                    ORGANIZATION_ID to organizationId,
                    EMPLOYEE_ID to employeeId,
                    VIEW_TYPE to viewType,
                    SELECTED_DATE to selectedDate
                )
            }
    }
}
