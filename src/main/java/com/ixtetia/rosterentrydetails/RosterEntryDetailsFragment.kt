/*
 * Shows one roster entry as a scrolling list of titled Groupie sections, with a shift-offer button
 * below them. newInstance packs the entry and an optional shift offer into the arguments, and
 * onCreate reads them back and hands them to RosterEntryDetailsViewModel. From then on the view
 * model drives the screen through two observed streams. Each viewState goes to render, which
 * refills every section and restyles the button. Each event opens either a claim confirmation
 * dialog, whose Confirm or Cancel choice is reported back to the view model, or an error dialog.
 * The section tree is built once at construction, so only section contents change and their
 * on-screen order stays fixed.
 */
package com.ixtetia.rosterentrydetails

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.R
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.isNeitherNullNorBlank
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.ShiftOfferState
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.groupieitems.NotesItem
import com.ixtetia.groupieitems.TextWithTitleItem
import com.ixtetia.models.CustomField
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.RosterEntryShiftOfferDto
import com.ixtetia.models.dtos.RosterEntryV3Dto
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import com.ixtetia.rosterentrydetails.databinding.FragmentRosterEntryDetailsBinding

@AndroidEntryPoint
class RosterEntryDetailsFragment : Hilt_RosterEntryDetailsFragment() {


    companion object {
        /** The shift offer button listener, as ViewClickDispatcher calls it. */
        @JvmStatic
        fun onViewClicked(fragment: RosterEntryDetailsFragment, view: View) {
            // This makes the same call as the listener set in updateClaimShiftSection, so both
            // click paths start a claim the same way.
            fragment.viewModel.claimShiftOffering()
        }

        /**
         * newInstance writes with these keys and onCreate reads with them, so the two must stay
         * identical.
         */
        private const val arg_roster_entry = "rosterEntry"
        private const val arg_shift_offer = "shiftOffer"

        /**
         * The shift offer may be null; it is stored as null, read back as null in onCreate and
         * passed on as such.
         */
        fun newInstance(
            rosterEntry: RosterEntryV3Dto,
            shiftOffer: RosterEntryShiftOfferDto?,
        ): RosterEntryDetailsFragment {
            return RosterEntryDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(arg_roster_entry, rosterEntry)
                    putParcelable(arg_shift_offer, shiftOffer)
                }
            }
        }
    }

    /**
     * Scoped to this fragment by viewModels(), so the state outlives configuration changes while
     * the fragment stays on the back stack.
     */
    private val viewModel: RosterEntryDetailsViewModel by viewModels()
    /**
     * Inflated on first access, which happens in onCreateView when the recycler view receives its
     * adapter.
     */
    private val binding by lazy { FragmentRosterEntryDetailsBinding.inflate(layoutInflater) }
    override val navigationIcon = R.drawable.ic_chevron_left_24_dp_white


    /**
     * The one adapter holding every section below; render changes only section contents, never
     * this list.
     */
    private val groupAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()
    /**
     * These eight header sections are the top-level groups; roster, date and time period are never
     * set to hide, so their headers always show.
     */
    private val rosterGroup = Section().apply { setHeader(HeaderItem("Roster")) }
    private val dateGroup = Section().apply { setHeader(HeaderItem("Date")) }
    private val timePeriodGroup = Section().apply { setHeader(HeaderItem("Time Period")) }
    private val breakGroup = Section().apply { setHeader(HeaderItem("Breaks")) }
    private val costingGroup = Section().apply { setHeader(HeaderItem("Costing")) }
    private val noteGroup = Section().apply { setHeader(HeaderItem("Notes")) }
    private val customFieldsGroup = Section().apply { setHeader(HeaderItem("CustomFields")) }
    private val historyGroup = Section().apply { setHeader(HeaderItem("History")) }

    /**
     * Each of these holds at most one costing row and hides when empty, so a blank value leaves no
     * gap inside the costing group.
     */
    private val projectsSection = Section().apply { setHideWhenEmpty(true) }
    private val roleSection = Section().apply { setHideWhenEmpty(true) }
    private val locationSection = Section().apply { setHideWhenEmpty(true) }
    private val departmentSection = Section().apply { setHideWhenEmpty(true) }
    private val positionSection = Section().apply { setHideWhenEmpty(true) }
    private val shiftTypeSection = Section().apply { setHideWhenEmpty(true) }

    /**
     * Runs at construction, before onCreate, so the whole section tree exists before the first
     * render.
     */
    init {

        // This order is the on-screen row order, and it must match the order of the fallback chain
        // that picks hideDividerString in updateCostingSection.
        costingGroup.addAll(
            listOf(
                projectsSection,
                roleSection,
                locationSection,
                departmentSection,
                positionSection,
                shiftTypeSection
            )
        )

        // The display order of the groups, top to bottom, which render also follows.
        groupAdapter.addAll(
            listOf(
                rosterGroup,
                dateGroup,
                timePeriodGroup,
                breakGroup,
                costingGroup,
                noteGroup,
                customFieldsGroup,
                historyGroup
            )
        )

        // A headed section that hides when empty also hides its header; the costing group hides
        // only when all six child sections are empty.
        breakGroup.setHideWhenEmpty(true)
        costingGroup.setHideWhenEmpty(true)
        noteGroup.setHideWhenEmpty(true)
        customFieldsGroup.setHideWhenEmpty(true)
        historyGroup.setHideWhenEmpty(true)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These flags make the base class route the toolbar icon and system back to the overrides
        // at the end of this class.
        shouldOverrideNavigationPressed = true
        shouldOverrideOnBackPressed = true

        // Without arguments nothing is passed to the view model.
        arguments?.let {
            val rosterEntry: RosterEntryV3Dto?
            val shiftOffer: RosterEntryShiftOfferDto?
            if (SDK_INT >= TIRAMISU) {
                rosterEntry = it.getParcelable(arg_roster_entry, RosterEntryV3Dto::class.java)
                shiftOffer = it.getParcelable(arg_shift_offer, RosterEntryShiftOfferDto::class.java)
            } else {
                rosterEntry = it.getParcelable(arg_roster_entry)
                shiftOffer = it.getParcelable(arg_shift_offer)
            }

            // The view model is set only when a roster entry was found; a missing shift offer does
            // not block it.
            rosterEntry?.let {
                viewModel.setRosterEntry(it, shiftOffer)
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Sections were added to the adapter at construction, so the list shows its fixed headers
        // even before the first state arrives.
        binding.recyclerView.adapter = groupAdapter

        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner, ::render)
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)

        return binding.root
    }

    /**
     * The claim prompt receives the entry carried in the event, not the one from the arguments.
     */
    private fun handleEvent(event: RosterEntryDetailsViewModel.Event) {
        when (event) {
            is RosterEntryDetailsViewModel.Event.PromptForShiftClaim -> {
                showPromptForShiftClaim(event.rosterEntry)
            }

            is RosterEntryDetailsViewModel.Event.Error -> {
                showNetworkError(event.networkError)
            }
        }
    }

    /**
     * Every section is refilled on each state; Section.update compares the new items with the old
     * ones, so unchanged rows stay in place.
     */
    private fun render(viewState: RosterEntryDetailsViewModel.ViewState) {
        updateRosterSection(viewState.rosterName)
        updateDateSection(viewState.date)
        updateTimePeriodSection(viewState.timePeriod)
        updateBreaksSection(viewState.breaks)
        updateCostingSection(viewState)
        updateNotesSection(viewState.notes)
        updateCustomFieldsSection(viewState.customFields)
        updateHistorySection(viewState.history)
        updateClaimShiftSection(viewState)
    }

    /**
     * The title falls back to "Error" when the error has no title or its title has no value.
     */
    private fun showNetworkError(networkError: NetworkError) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(networkError.title?.value ?: "Error")
            .setMessage(networkError.message)
            .setPositiveButton("Okay") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showPromptForShiftClaim(rosterEntry: RosterEntryV3Dto) {
        val role = rosterEntry.role?.name
        // The date and both times are turned into display text before being put into the
        // confirmation message.
        val date = DateUtils.Iso8601.toDateSimple(rosterEntry.date)
        val startTime = rosterEntry.startTimeOfDay?.convertToFormat(
            DateRegex.ServerTimeRegex,
            DateFormat.DisplayTimeFormat
        ).toLowerCaseTime()
        val endTime = rosterEntry.endTimeOfDay?.convertToFormat(
            DateRegex.ServerTimeRegex,
            DateFormat.DisplayTimeFormat
        ).toLowerCaseTime()

        val message = "You are accepting $role Shift on $date at $startTime - $endTime."

        // Only the view model decides what happens after the choice; this dialog just reports
        // Confirm or Cancel.
        MaterialDialog.Builder(requireContext())
            .title("Are you sure?")
            .content(message)
            .positiveText("Confirm")
            .negativeText("Cancel")
            .onPositive { _, _ ->
                viewModel.onShiftClaimPromptAccepted()
            }
            .onNegative { _, _ ->
                viewModel.onShiftClaimPromptCancelled()
            }
            .show()
    }

    /**
     * Rows are numbered from one, and only the last row drops its bottom divider; for example, two
     * breaks give "Break #1" with a divider and "Break #2" without one. An empty list leaves the
     * section hidden.
     */
    private fun updateBreaksSection(breaks: List<String>) {
        val items = breaks.mapIndexed { indx, b ->
            TextWithTitleItem(
                title = "Break #${indx + 1}",
                text = b,
                showBottomDivider = indx != breaks.size - 1
            )
        }
        breakGroup.update(items)
    }

    private fun updateClaimShiftSection(viewState: RosterEntryDetailsViewModel.ViewState) {
        // The view state alone decides whether the button appears at all.
        binding.shiftOfferBtn.setVisibility(if (viewState.showShiftState) VISIBLE else GONE)

        // A state not listed here gets the label "Other".
        binding.shiftOfferBtn.text = when (viewState.shiftState) {
            ShiftOfferState.NotOffered -> "Not Offered"
            ShiftOfferState.Opened -> "Claim"
            ShiftOfferState.Claimed -> "Claimed"
            ShiftOfferState.Expired -> "Expired"
            ShiftOfferState.Removed -> "Removed"
            else -> "Other"
        }

        // The button is clickable and enabled only for an offer in the Opened state.
        val enabledState = viewState.shiftState == ShiftOfferState.Opened
        binding.shiftOfferBtn.setClickable(enabledState)
        binding.shiftOfferBtn.setEnabled(enabledState)

        // takeIf returns null when its test fails, so the elvis chain falls through. Opened gives
        // purple. Any other state gives green for the current employee and gray for everyone else.
        // For example, Claimed with isCurrentEmployee true gives green.
        val color = R.color.ixtetiaPurplePrimary.takeIf {
            enabledState
        } ?: R.color.ixtetiaGreenMid.takeIf {
            viewState.isCurrentEmployee
        } ?: R.color.ixtetiaGray3


        binding.shiftOfferBtn.setBackgroundColor(ContextCompat.getColor(requireContext(), color))

        // The listener is set again on every render; while the button is disabled it gets no
        // clicks.
        binding.shiftOfferBtn.setOnClickListener {
            viewModel.claimShiftOffering()
        }
    }

    private fun updateCostingSection(viewState: RosterEntryDetailsViewModel.ViewState) {
        // Each flag decides whether its costing row exists and also feeds the choice of
        // hideDividerString below.
        val hasProjects = viewState.project.isNeitherNullNorBlank
        val hasRoles = viewState.role.isNeitherNullNorBlank
        val hasLocations = viewState.location.isNeitherNullNorBlank
        val hasDepartments = viewState.department.isNeitherNullNorBlank
        val hasPositions = viewState.position.isNeitherNullNorBlank
        val hasShiftTypes = viewState.shiftType.isNeitherNullNorBlank
        // Picks the title of the first non-blank costing value in display order (project, role,
        // location, department, position, shift type). The item with that title is treated as the first
        // visible row: it hides its bottom divider and keeps its top divider, while every other
        // row does the reverse. For example, with a blank project, role "Nurse" and location "Ward
        // 3", the role row keeps its top divider and the location row hides its top divider. With
        // no costing values this is "", which no shown row can match because blank rows are
        // filtered out.
        val hideDividerString =
            hasProjects.takeIf { it }?.let { "Project" }
                ?: hasRoles.takeIf { it }?.let { "Role" }
                ?: hasLocations.takeIf { it }?.let { "Location" }
                ?: hasDepartments.takeIf { it }?.let { "Department" }
                ?: hasPositions.takeIf { it }?.let { "Position" }
                ?: hasShiftTypes.takeIf { it }?.let { "Shift Type" } ?: ""

        // takeIf yields null when the flag is false, and filterNotNull turns that into an empty
        // list, which hides the section; otherwise the section holds exactly one row. The five
        // sections that follow use the same pattern.
        projectsSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Project",
                    text = viewState.project,
                    showBottomDivider = "Project" != hideDividerString,
                    showTopDivider = "Project" == hideDividerString,
                ).takeIf { hasProjects }
            ).filterNotNull()
        )
        roleSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Role",
                    text = viewState.role,
                    showBottomDivider = "Role" != hideDividerString,
                    showTopDivider = "Role" == hideDividerString,
                ).takeIf { hasRoles }
            ).filterNotNull()
        )

        locationSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Location",
                    text = viewState.location,
                    showBottomDivider = "Location" != hideDividerString,
                    showTopDivider = "Location" == hideDividerString,
                ).takeIf { hasLocations }
            ).filterNotNull()
        )

        departmentSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Department",
                    text = viewState.department,
                    showBottomDivider = "Department" != hideDividerString,
                    showTopDivider = "Department" == hideDividerString,
                ).takeIf { hasDepartments }
            ).filterNotNull()
        )

        positionSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Position",
                    text = viewState.position,
                    showBottomDivider = "Position" != hideDividerString,
                    showTopDivider = "Position" == hideDividerString,
                ).takeIf { hasPositions }
            ).filterNotNull()
        )

        shiftTypeSection.update(
            listOf(
                TextWithTitleItem(
                    title = "Shift Type",
                    text = viewState.shiftType,
                    showBottomDivider = "Shift Type" != hideDividerString,
                    showTopDivider = "Shift Type" == hideDividerString,
                ).takeIf { hasShiftTypes }
            ).filterNotNull()
        )


    }

    private fun updateCustomFieldsSection(customFields: List<CustomField>) {
        // no op
    }

    /**
     * The date section always gets one row, even when the date is null.
     */
    private fun updateDateSection(date: String?) {
        dateGroup.update(
            listOf(
                TextWithTitleItem(
                    title = "Shift Date",
                    text = date,
                )
            )
        )
    }

    /**
     * Each pair becomes one row, with the first value as title and the second as text. For
     * example, with three entries only the first row has a top divider, and only the third lacks a
     * bottom divider. An empty list leaves the section hidden.
     */
    private fun updateHistorySection(history: List<Pair<String, String>>) {
        historyGroup.update(
            history.mapIndexed { indx, p ->
                TextWithTitleItem(
                    title = p.first,
                    text = p.second,
                    showTopDivider = indx == 0,
                    showBottomDivider = indx != history.size - 1
                )
            }
        )
    }

    /**
     * Blank notes give an empty list, so the notes section and its header disappear.
     */
    private fun updateNotesSection(notes: String) {
        noteGroup.update(
            listOf(
                NotesItem(
                    notes,
                    false,
                    {}
                ).takeIf { !notes.isBlank() }
            ).filterNotNull()
        )
    }


    /**
     * The roster section always holds exactly one row, whatever the name.
     */
    private fun updateRosterSection(rosterName: String?) {
        rosterGroup.update(
            listOf(
                TextWithTitleItem(
                    title = "Roster Name",
                    text = rosterName,
                )
            )
        )
    }

    /**
     * Like the date section, this always holds one row even when timePeriod is null.
     */
    private fun updateTimePeriodSection(timePeriod: String?) {
        timePeriodGroup.update(
            listOf(
                TextWithTitleItem(
                    title = "Shift Time",
                    text = timePeriod,
                )
            )
        )
    }

    /**
     * System back and the toolbar icon take the same path out of the screen.
     */
    override fun onBackPressed() {
        onNavigationIconPressed()
    }

    override fun onNavigationIconPressed() {
        // popping the back stack after the state is saved would throw
        if (!isStateSaved) {
            // popBackStack is asynchronous, so the fragment is removed on a later pass of the
            // fragment manager.
            parentFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // baseActivity may be null, in which case no screen name is reported.
        baseActivity?.setCurrentScreen("Roster Entry Details")
    }

}
