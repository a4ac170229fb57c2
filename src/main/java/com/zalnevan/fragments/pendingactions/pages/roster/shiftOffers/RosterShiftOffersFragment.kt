/*
 * Shows the user's shift offers grouped by roster in a searchable list, and lets the user tick
 * offers and claim them one at a time or all at once. Each emission of viewModel.shiftOffers is
 * sorted newest first and grouped by roster id, then setOffersMap clears the selection and
 * rebuilds both section models, and updateOffers pushes the filtered model's per-roster sections
 * into the single outer section. Typed search text is lowercased and narrows the full model into
 * filteredSectionModel. checkedMap holds the ticked offers per roster id and drives the claim-all
 * button; the view must exist before any of this runs, because the updates write to binding.
 */
package com.zalnevan.fragments.pendingactions.pages.roster.shiftOffers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.extensions.DateUtils
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toLowerCaseTime
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.ShiftOfferState
import com.ixtetia.groupieitems.DummyItem
import com.ixtetia.groupieitems.HeaderItem
import com.ixtetia.models.NetworkError
import com.ixtetia.models.dtos.EmployeeShiftOfferDto
import com.ixtetia.models.dtos.RosterEntryShiftOfferDto
import com.ixtetia.models.dtos.RosterEntryV3Dto
import com.ixtetia.rosterentrydetails.RosterEntryDetailsFragment
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentApprovalsContentBinding
import com.zalnevan.fragments.pendingactions.items.ApprovalsHeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class RosterShiftOffersFragment : Hilt_RosterShiftOffersFragment(), SearchView.OnQueryTextListener {
  companion object {

    val TAG = "RosterShiftOffersFragment"

    /**
     * The claim-all button's click, for DraftApprovalsClickListener.
     */
    @JvmStatic
    fun onClaimAllButtonClicked(fragment: RosterShiftOffersFragment, view: View) {
      fragment.onClaimAllPressed()
    }

    /**
     * The arguments bundle is empty; the fragment takes all its data from the view model.
     */
    fun newInstance(): RosterShiftOffersFragment {
      return RosterShiftOffersFragment().apply {
        arguments = Bundle()
      }
    }
  }

  private lateinit var binding: FragmentApprovalsContentBinding

  internal val viewModel: RosterShiftOffersViewModel by viewModels()

  /**
   * Keyed by roster id, or by an empty string when the roster or its id is null. Each list keeps
   * the descending date order set in onCreateView.
   */
  private var offersMap: Map<String, List<EmployeeShiftOfferDto>> = mapOf()
  /**
   * Has the same keys as offersMap, so the checkedMap[id]?.apply blocks below only record
   * selections for roster ids that are already present. Every load and every claim-all dialog
   * replaces all of its sets with empty ones.
   */
  private var checkedMap: Map<String, MutableSet<RosterEntryShiftOfferDto>> = mapOf()

  private val groupAdapter = GroupAdapter<GroupieViewHolder>()
  /**
   * The single outer group in the adapter. Its children are swapped for the current per-roster
   * sections on each update.
   */
  private val section = Section()

  data class SectionModel(
    val rosterSections: List<RosterSection>
  ) {
    data class RosterSection(
      val rosterId: String,
      val section: Section,
      var offerItems: List<OfferItem>,
      var employeeShiftOfferDto: EmployeeShiftOfferDto
    )

    data class OfferItem(
      val shiftOffer: RosterEntryShiftOfferDto,
      val item: ShiftOfferItem,
      val rosterEntry: RosterEntryV3Dto
    )

    // Returns a new model in which each roster keeps only its items that contain the lowercase
    // query. The data-class copy is shallow, so each Section instance is shared with this model
    // and its contents are replaced in place. Each offerItems list is copied first, so this model
    // keeps its full lists. For example, the query "nurse" keeps an item whose role is "Night
    // Nurse" and drops the rest of that roster.
    fun filterOffers(query: String): SectionModel {
      return SectionModel(
        rosterSections = rosterSections.map {
          it.copy(offerItems = it.offerItems.toList())
        }
      ).also {
        it.rosterSections.forEach { rosterSection ->
          val filteredOfferItems = rosterSection.offerItems.filter { offerItem ->
            with(offerItem.rosterEntry) {
              // The query must already be lowercase, because every field is lowercased before
              // matching. Roster, role, times and date come from the item's own roster entry.
              this.roster?.name?.lowercase()?.contains(query) == true ||
                this.role?.name?.lowercase()?.contains(query) == true ||
                this.startTimeOfDay?.lowercase()?.contains(query) == true ||
                this.endTimeOfDay?.lowercase()?.contains(query) == true ||
                this.date?.lowercase()?.contains(query) == true ||
                offerItem.item.textSecondary?.lowercase(Locale.getDefault())?.contains(query) == true
            }
          }
          // Reassigns the field only on the copy, leaving the source model's list untouched.
          rosterSection.offerItems = filteredOfferItems
          // Changes only the children of the roster section, so its header stays. Because
          // hideWhenEmpty is set, a roster with no matches disappears from the list along with its
          // header.
          rosterSection.section.update(
            filteredOfferItems.map { offerItem -> offerItem.item }
          )
        }
      }
    }
  }

  /**
   * Holds every offer. It is built only by setOffersMap, and filtering always starts again from
   * it, so both shortening and lengthening the query work.
   */
  private lateinit var sectionModel: SectionModel
  /**
   * The model currently on screen. Selection, the empty state and the header checkboxes are all
   * read from it.
   */
  private lateinit var filteredSectionModel: SectionModel


  /**
   * Wires the adapter when the fragment is constructed, so the same adapter and outer section are
   * reused when the view is recreated.
   */
  init {
    section.setHeader(DummyItem())
    section.setFooter(HeaderItem(null, true, false))
    groupAdapter.add(section)
  }

  /**
   * Unticks only the items that are in the filtered model. After that it clears every selection
   * set and unticks every roster header in the full model.
   */
  private fun deselectAllSelectedValues() {
    val allSelectedOffers = checkedMap.values.flatten()

    allSelectedOffers.forEach { selectedOffer ->
      val employeeShiftOfferRemoved = filteredSectionModel.rosterSections.find { employeeShiftOfferSection ->
        employeeShiftOfferSection.offerItems.any { offerItem -> offerItem.shiftOffer == selectedOffer }
      }
      val offerItemRemoved = employeeShiftOfferRemoved
        ?.offerItems
        ?.find { offerItem -> offerItem.shiftOffer == selectedOffer }

      if (offerItemRemoved != null) {
        offerItemRemoved.item.isChecked = false
        offerItemRemoved.item.notifyChanged(ShiftOfferItem.Payload.IS_CHECKED)
        offerItemRemoved.item.notifyChanged(ShiftOfferItem.Payload.CANCELLED)
      }
    }

    // Gives each roster key a fresh empty set rather than sharing a single instance.
    checkedMap = offersMap.mapValues {
      mutableSetOf()
    }

    sectionModel.rosterSections.forEach { rosterSection ->
      if (rosterSection.section.itemCount == 0) return@forEach
      val header = rosterSection.section.getItem(0) as ApprovalsHeaderItem

      header.isChecked = false
      header.notifyChanged(ApprovalsHeaderItem.Payload.IS_CHECKED)
    }

    // The count is now zero, so this hides the button.
    updateClaimAllButton()
  }

  private fun filterOffers(query: String) {
    filteredSectionModel = sectionModel.filterOffers(query)
    updateOffers()
  }

  /**
   * Builds one RosterSection per roster key, with a header named after the roster of its first
   * group entry. Every employeeRosterEntryShiftOffers element becomes its own item, and items from
   * the same roster entry share that entry's role, date and times.
   */
  private fun initSectionModel(): SectionModel {
    val rosterSections = offersMap.entries.map { (rosterId, shiftOffers) ->
      val employeeShiftOfferDto = shiftOffers.first()

      val section = employeeShiftOfferDto.rosterEntry.roster
      val headerTitle = section?.name.orEmpty()

      val checkedValues = checkedMap[section?.id]
      val isChecked = checkedValues?.isNotEmpty() == true

      val header = ApprovalsHeaderItem(
        headerTitle,
        null,
        isChecked,
        onHeaderItemInteractionListener(rosterId = rosterId)
      )
      val expandableGroup = Section(header).apply {
        this.setHideWhenEmpty(true)
      }

      val offerItems = mutableListOf<SectionModel.OfferItem>()

      shiftOffers.forEach { shiftOffer ->
        val rosterEntry = shiftOffer.rosterEntry

        shiftOffer.employeeRosterEntryShiftOffers.forEach { offer ->
          val subtitle = if (rosterEntry.timePeriodMode == "Duration") {
            "%.2f hours".format(rosterEntry.durationHours)
          } else {
            listOf(
              rosterEntry.startTimeOfDay
                ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                .toLowerCaseTime(),
              rosterEntry.endTimeOfDay
                ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
                .toLowerCaseTime()
            ).joinToString(" - ")
          }

          val offerItem = ShiftOfferItem(
            textPrimary = rosterEntry.role?.name,
            textSecondary = DateUtils.Iso8601.toDateSimple(
              rosterEntry.date
            ),
            textBottom = subtitle,
            isChecked = checkedMap[rosterEntry.roster?.id]?.contains(offer) == true,
            state = offer.shiftOfferState,
            isCurrentEmployee = rosterEntry.employee?.id == viewModel.employeeId,
            onInteractionListener = onItemInteractionListener(offer = offer, rosterEntry = rosterEntry)
          )

          expandableGroup.add(offerItem)

          // Keeps the DTO, its view item and its roster entry together, so filtering, selection
          // and claiming can move between them.
          offerItems += SectionModel.OfferItem(shiftOffer = offer, item = offerItem, rosterEntry = rosterEntry)
        }
      }

      SectionModel.RosterSection(
        rosterId = rosterId,
        section = expandableGroup,
        offerItems = offerItems,
        employeeShiftOfferDto = employeeShiftOfferDto
      )
    }

    return SectionModel(rosterSections = rosterSections)
  }

  /**
   * Takes the list of offers before the dialog opens, so the confirm branch still sends every
   * ticked offer after deselectAllSelectedValues has emptied checkedMap. Both buttons clear the
   * selection.
   */
  private fun onClaimAllPressed() {
    val shiftOffers = checkedMap.values.flatten()

    MaterialDialog.Builder(requireContext())
      .title("Are you sure?")
      .content("You are accepting ${shiftOffers.size} shifts.")
      .positiveText("Confirm")
      .negativeText("Cancel")
      .onPositive { _, _ ->
        deselectAllSelectedValues()
        viewModel.onClaimClicked(shiftOffers)
      }
      .onNegative { _, _ ->
        deselectAllSelectedValues()
      }
      .show()
  }

  private fun onHeaderItemInteractionListener(rosterId: String) = object : ApprovalsHeaderItem.OnInteractionListener {
    override fun onCheckedChanged(item: ApprovalsHeaderItem, isChecked: Boolean, isHuman: Boolean) {
      // Programmatic checkbox updates report isHuman false and are ignored here, so refreshing a
      // header does not loop back into a selection change.
      if (!isHuman) return

      val section = filteredSectionModel.rosterSections.find { rosterSection ->
        rosterSection.rosterId == rosterId
      }

      // Only Opened offers among the currently visible items follow the header. If a roster shows
      // three offers and two are Opened, ticking the header selects those two.
      val openOffers = section
        ?.offerItems
        ?.filter { offerItem -> offerItem.shiftOffer.shiftOfferState == ShiftOfferState.Opened }

      if (openOffers != null) {
        checkedMap[rosterId]?.apply {
          openOffers.forEach { offerItem ->
            if (isChecked) add(offerItem.shiftOffer)
            else remove(offerItem.shiftOffer)
          }
        }

        openOffers.forEach { offerItem ->
          offerItem.item.isChecked = isChecked
          offerItem.item.notifyChanged(ShiftOfferItem.Payload.IS_CHECKED)
          offerItem.item.notifyChanged(ShiftOfferItem.Payload.CANCELLED)
        }
      }

      updateClaimAllButton()
    }
  }

  private fun onItemInteractionListener(offer: RosterEntryShiftOfferDto, rosterEntry: RosterEntryV3Dto) =
    object : ShiftOfferItem.OnInteractionListener {
      // Opens the details for this roster entry and offer through navigationHandler when it is
      // set; nothing happens when it is null.
      override fun onItemClicked(item: ShiftOfferItem) {
        navigationHandler
          ?.addFragment(RosterEntryDetailsFragment.newInstance(rosterEntry, offer))
      }

      override fun onCheckedChanged(item: ShiftOfferItem, isChecked: Boolean, isHuman: Boolean) {
        if (!isHuman) return

        // Looks up the roster with the same orEmpty id used as the groupBy key. Only the filtered
        // model is searched.
        val offerItem = filteredSectionModel.rosterSections.find { rosterSection ->
          rosterSection.rosterId == rosterEntry.roster?.id.orEmpty()
        }

        checkedMap[rosterEntry.roster?.id.orEmpty()]?.apply {
          if (isChecked) add(offer)
          else remove(offer)
        }

        val header = offerItem
          ?.section
          ?.getItem(0) as? ApprovalsHeaderItem

        if (header != null && offerItem != null) {
          // The header is ticked only when every visible item in the roster reads as checked, so
          // two ticked out of three leaves it unticked.
          header.isChecked = offerItem.offerItems.all { offer -> offer.item.isChecked }
          // Refreshes position 0, which is the section's header.
          offerItem.section.notifyItemChanged(0)
        }

        updateClaimAllButton()
      }

      // Claims this single offer on its own, without going through checkedMap. Cancel only unticks
      // this item's checkbox.
      override fun onClaimClicked(item: ShiftOfferItem) {
        val title = "Are you sure?"

        val role = rosterEntry.role?.name
        val date = DateUtils.Iso8601.toDateSimple(rosterEntry.date)

        val startTime = rosterEntry.startTimeOfDay
          ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
          .toLowerCaseTime()

        val endTime = rosterEntry.endTimeOfDay
          ?.convertToFormat(DateRegex.ServerTimeRegex, DateFormat.DisplayTimeFormat)
          .toLowerCaseTime()

        val content = "You are accepting $role Shift on $date at $startTime - $endTime."

        MaterialDialog.Builder(requireContext())
          .title(title)
          .content(content)
          .positiveText("Confirm")
          .negativeText("Cancel")
          .onPositive { _, _ ->
            viewModel.onClaimClicked(listOf(offer))
          }
          .onNegative { _, _ ->
            item.isChecked = false
            item.notifyChanged(ShiftOfferItem.Payload.IS_CHECKED)
            item.notifyChanged(ShiftOfferItem.Payload.CANCELLED)
          }
          .show()
      }
    }

  /**
   * Every new load drops all selections and shows the unfiltered model. Any search text still in
   * the box is not applied again until it changes.
   */
  private fun setOffersMap(value: Map<String, List<EmployeeShiftOfferDto>>) {
    offersMap = value
    checkedMap = value.mapValues { mutableSetOf() }
    sectionModel = initSectionModel()
    filteredSectionModel = sectionModel
  }

  private fun showErrorMessage(error: NetworkError) {
    // Falls back to the literal "Error" when the error has no title value.
    val title = error.title?.value ?: "Error"
    val message = error.message

    AlertDialog.Builder(requireContext())
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton("OK") { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  /**
   * Counts the selections across all rosters, so 2 + 1 gives 3 in the claim_selected text. A count
   * of zero hides the button.
   */
  internal fun updateClaimAllButton() {
    val checkedCount = checkedMap.values.flatten().size

    with(binding.buttonApproveAll) {
      text = context.getString(R.string.claim_selected, checkedCount)
      visibility = if (checkedCount == 0) View.GONE else View.VISIBLE
    }
  }

  /**
   * Reads the filtered model, so a search with no matches also shows the empty state.
   */
  private fun updateEmptyState() {
    val emptyState = binding.emptyState.root
    val offers = filteredSectionModel.rosterSections.flatMap { offerSection -> offerSection.offerItems }

    emptyState.visibility = if (offers.isEmpty()) View.VISIBLE else View.GONE
  }

  /**
   * Replaces the outer section's children with the filtered per-roster sections; any roster with
   * no items stays hidden.
   */
  private fun updateOffers() {
    val offers = filteredSectionModel.rosterSections.map { offerSection -> offerSection.section }
    section.update(offers)

    updateEmptyState()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentApprovalsContentBinding.inflate(inflater, container, false)

    binding.cardSearch.visibility = View.VISIBLE

    with(binding.recyclerViewTimesheetApprovals) {
      layoutManager = LinearLayoutManager(context)
      adapter = groupAdapter
    }

    with(binding.emptyState) {
      emptyStateText.text = getString(R.string.no_shift_offers_found)
      emptyStateImage.setImageResource(R.drawable.ic_cancel_black_24dp)
    }

    with(binding.buttonApproveAll) {
      text = getString(R.string.claim_selected)
      setOnClickListener {
        this@RosterShiftOffersFragment.onClaimAllPressed()
      }
    }

    with(binding.searchView) {
      setOnClickListener {
        // Tapping anywhere on the view expands the search field instead of only its icon.
        binding.searchView.isIconified = false
      }
      setOnQueryTextListener(this@RosterShiftOffersFragment)
    }

    // Sorting happens before grouping, and groupBy keeps order, so each roster's list is newest
    // first and rosters appear in order of their newest entry. Null dates sort last.
    viewModel.shiftOffers.observe(viewLifecycleOwner) { offers ->
      setOffersMap(offers.sortedByDescending { offer -> offer.rosterEntry.date }.groupBy { offer ->
        val roster = offer.rosterEntry.roster
        roster?.id.orEmpty()
      })
      updateOffers()
    }

    viewModel.errors.observe(viewLifecycleOwner) { error ->
      showErrorMessage(error)
    }

    return binding.root
  }

  override fun onQueryTextChange(query: String?): Boolean {
    // Before any data arrives, sectionModel is still uninitialised, so queries are skipped. The
    // query is lowercased here because the matching code expects lowercase input.
    if (query != null && offersMap.isNotEmpty()) {
      filterOffers(query = query.lowercase(Locale.getDefault()))
    }
    return false
  }

  /**
   * Filtering already runs on every change, so submitting adds nothing; returning false leaves the
   * default SearchView handling in place.
   */
  override fun onQueryTextSubmit(query: String?): Boolean {
    return false
  }
}
