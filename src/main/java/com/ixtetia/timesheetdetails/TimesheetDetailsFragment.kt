/*
 * Shows one timesheet's details in a fragment that draws the state and one-shot events coming from
 * a view model, and sends button taps back to it. The view model is created lazily on first
 * access, and that same access builds the timesheet and assets child fragments. Any code that
 * reads those child fragments must therefore run after the view model has been read. Each state
 * emission passes through updateState, which updates the two-page pager and its top tab buttons,
 * the action buttons, the status banner, the badges and the loader. Events are routed to messages,
 * dismissal or the approval callback. cachedFragmentFlags is shared between pager setup and the
 * top buttons, and clearing it in onStop makes the next state rebuild them.
 */
package com.ixtetia.timesheetdetails

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixtetia.common.components.prompt.NetworkPromptHandler
import com.ixtetia.common.extensions.canPopParentBackStack
import com.ixtetia.common.extensions.parseDateUsingRegex
import com.ixtetia.datacache.DataManager
import com.ixtetia.dialoghelper.SimpleDialogBuilder
import com.ixtetia.enums.ApprovalStatus
import com.ixtetia.enums.DateRegex
import com.ixtetia.enums.DrawerState
import com.ixtetia.enums.MessageType
import com.ixtetia.models.Timesheet
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.timesheetdetails.databinding.FragmentTimesheetDetailsBinding
import com.ixtetia.timesheetdetails.interfaces.TimesheetDetailsInterface
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import kotlin.math.max

/**
 * Hilt injects dataManager when the fragment attaches, before onCreate runs. The base class
 * supplies onBackPressed, onDrawerState, loader, baseActivity and the shouldOverride flags used
 * below.
 */
@AndroidEntryPoint
class TimesheetDetailsFragment : Hilt_TimesheetDetailsFragment() {

    /**
     * Optional callback supplied through newInstance. parseEvent calls it after the view model
     * reports an approval or rejection, once the pending count has been lowered.
     */
    interface OnApprovalAction {
        fun onApproved()
        fun onRejected()
    }

    @Inject
    lateinit var dataManager: DataManager

    /*
    region Serializable Object References
     */
    private var cachedTimesheet: Timesheet? = null
    /**
     * Like cachedTimesheet above, this is set only by newInstance and never written to the
     * saved-state bundle, so both fields are null on any instance the system recreates.
     */
    private var onApprovalAction: OnApprovalAction? = null
    /*
    endregion
     */

    /*
    region Private Properties
     */
    private lateinit var binding: FragmentTimesheetDetailsBinding
    /**
     * Both child fragments are assigned inside the viewModel lazy initializer, so reading them
     * before viewModel has been accessed throws UninitializedPropertyAccessException.
     */
    private lateinit var timesheetFragment: TimesheetDetailsTimesheetFragment
    private lateinit var assetsFragment: TimesheetDetailsAssetsFragment
    /**
     * Last set of page flags applied to the pager. updateViewPagerForFragments compares against it
     * without regard to order to skip redundant work, and onStop empties it.
     */
    private var cachedFragmentFlags: MutableList<TimesheetFragments> = ArrayList()
    /*
    endregion
     */

    /*
    region Lazy Properties
     */
    private val viewModel: TimesheetDetailsInterface by lazy {
        // A ViewModelProvider scoped to this fragment keeps the same view model across
        // configuration changes. The also block runs once and hands that instance to both child
        // fragments, so all three share it.
        val provider = ViewModelProvider(this)
        provider.get(TimesheetDetailsViewModel::class.java).also {
            timesheetFragment = TimesheetDetailsTimesheetFragment.newInstance(it)
            assetsFragment = TimesheetDetailsAssetsFragment.newInstance(it)
        }
    }
    /*
    endregion
     */

    /*
    region Viewpager Property
     */
    class TimesheetViewPagerAdapter(
            fragmentManager: FragmentManager,
            private val fragments: List<Fragment>,
            private val names: List<String>
    ) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Always two here, because updateViewPagerForFragments passes both fragments whatever the
         * flags say; the flags only decide which tab buttons show.
         */
        override fun getCount(): Int = this.fragments.size

        /**
         * Only positions 0 and 1 are mapped, and any other index throws.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            POSITION_TIMESHEET, POSITION_ASSET -> this.fragments[position]
            else -> throw IllegalStateException("No fragment found for ViewPager position")
        }

        /**
         * Unlike getItem, an unmapped position yields an empty title instead of throwing.
         */
        override fun getPageTitle(position: Int): CharSequence =
            if (position in listOf(POSITION_TIMESHEET, POSITION_ASSET)) {
                this.names[position]
            } else {
                ""
            }

        /**
         * Maps a page index to its kind by the runtime type of the fragment stored there, not by
         * the position constants. Out-of-range indices and unknown types give null.
         */
        fun getFragmentType(position: Int): TimesheetFragments? {
            return if (position in fragments.indices) {
                when (this.fragments[position]) {
                    is TimesheetDetailsTimesheetFragment -> TimesheetFragments.TIMESHEET
                    is TimesheetDetailsAssetsFragment -> TimesheetFragments.ASSET
                    else -> null
                }
            } else {
                null
            }
        }
    }

    /**
     * Keeps the top tab buttons' selection in step with whichever page the pager lands on,
     * including pages chosen through setCurrentItem.
     */
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) = Unit
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

        override fun onPageSelected(position: Int) {
            val adapter = binding.viewPager.adapter as? TimesheetViewPagerAdapter
            adapter?.getFragmentType(position)?.let { fragmentType ->
                updateTopButtonForSwipe(fragmentType)
            }
        }
    }
    /*
    endregion
     */

    /*
    region Back Press Property
     */
    override fun onBackPressed() = checkForChanges()
    /*
    endregion
     */

    /*
    region Lifecycle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remove this Fragment if Process is recreated again
        if (savedInstanceState != null && savedInstanceState.getBoolean(REMOVE_FRAGMENT)) {
            // Posting defers dismiss until after onCreate has returned, and the view model is
            // never initialized on this path. onSaveInstanceState writes the flag on every save,
            // so a restore after a configuration change also takes this branch.
            Handler(Looper.getMainLooper()).post {
                dismiss()
            }
        } else {
            // Passes the arguments bundle from newInstance together with the timesheet held in
            // memory, which may be null.
            viewModel.initialize(arguments, cachedTimesheet)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding must exist before initButtons and the observers below, because they all touch
        // its views.
        this.binding = FragmentTimesheetDetailsBinding.inflate(inflater, container, false)
        initButtons()
        // The observers are tied to viewLifecycleOwner, so they stop with the view and are
        // registered again for each new view.
        this.viewModel.timesheetDetailsState.observe(viewLifecycleOwner, ::updateState)
        this.viewModel.timesheetDetailsEvents.observe(viewLifecycleOwner) {
            // Events whose consume() yields null are skipped; only a non-null payload reaches
            // parseEvent.
            it.consume()?.let(::parseEvent)
        }
        return binding.root
    }

    /**
     * Opening the navigation drawer runs the same unsaved-changes check as a back press; other
     * drawer states are ignored.
     */
    override fun onDrawerState(drawerState: DrawerState) {
        if (drawerState == DrawerState.OPENED) {
            checkForChanges()
        }
    }

    /**
     * Only this flag is written. The timesheet and callback fields are not saved, and onCreate's
     * removal branch depends on that.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(REMOVE_FRAGMENT, true)
    }

    override fun onStart() {
        super.onStart()
        viewModel.updateEditChecks()
    }

    override fun onStop() {
        super.onStop()
        // Hiding the FAB and clearing the flag cache means the next state after onStart reruns
        // pager setup, reselects the initial page and redraws the top buttons, even when the flags
        // have not changed.
        this.binding.fabEdit.hide()
        this.cachedFragmentFlags.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen name comes from the in-memory timesheet date, so it falls back to an empty
        // label when no timesheet is held.
        setCurrentScreen()
        this.binding.timesheetDetailsTimesheetBtn.setOnClickListener(::onTimesheetTabClick)
        this.binding.timesheetDetailsAssetBtn.setOnClickListener(::onAssetTabClick)
    }
    /*
    endregion
     */

    /*
    region Initialization
     */
    private fun initButtons() {
        // On the restore path onCreate skipped viewModel, so this is its first read, and the child
        // fragments get created here.
        if (viewModel.isDraft) {
            binding.buttonUpdate.text = "Submit"
        }
        binding.buttonApprove.setOnClickListener(::onApproveButtonClick)
        binding.buttonSubmit.setOnClickListener(::onSubmitButtonClick)
        binding.buttonUpdate.setOnClickListener(::onUpdateButtonClick)
        binding.buttonDelete.setOnClickListener(::onDeleteButtonClick)
        binding.buttonReject.setOnClickListener(::onRejectButtonClick)
        binding.buttonWithdraw.setOnClickListener(::onWithdrawButtonClick)
        binding.fabEdit.setOnClickListener(::onEditButtonClick)
    }
    /*
    endregion
     */

    /*
    region Update UI
     */
    private fun updateState(state: TimesheetDetailsInterface.TimesheetDetailsState) {
        // Pager setup runs first and sets badge visibility from the page flags; the badge loop
        // below then overrides that by count.
        updateViewPagerForFragments(fragmentFlags = state.capsules)
        // A null button list hides every action button.
        updateButtons(flags = state.buttons ?: emptyList())
        updateEditChecks(checkChanges = state.checkForChanges)
        state.status?.let { status ->
            updateStatus(status = status)
        }
        // activePage is cleared after use, so a later delivery of the same state object does not
        // move the pager back to that page.
        state.activePage?.let {
            setCurrentItem(item = it)
            state.activePage = null
        }
        // Each pair is a page kind and its count. For example, (ASSET, 3) shows 3 on the assets
        // badge, while a count of 0 hides it.
        for (pair in state.capsuleBadgeCounts) {
            updateBadge(fragment = pair.first, count = pair.second)
        }
        updateLoadingScreen(show = state.loading)
    }

    /**
     * Banner colour and icon follow the approval status: mint with a check for approved or
     * partially approved, red with a cross for rejected or withdrawn, purple with info for
     * pending, and tangerine with a draft icon for draft. Any other status keeps the previous
     * colour and icon.
     */
    private fun updateStatus(status: TimesheetDetailsInterface.TimesheetDetailsState.Status) {
        binding.textTimesheetStatus.text = status.approvalStatus.getDisplayName()
        // The reason line is shown whenever a reason exists, but its text is assigned only in the
        // rejected and withdrawn branch below.
        binding.textTimesheetStatusReason.visibility = when (status.reason) {
            null -> View.GONE
            else -> View.VISIBLE
        }
        binding.layoutTimesheetStatus.visibility = View.VISIBLE
        when (status.approvalStatus) {
            ApprovalStatus.APPROVED, ApprovalStatus.PARTIALLY_APPROVED -> {
                // getDrawable on a colour resource yields a solid colour drawable, which becomes
                // the banner background.
                binding.layoutTimesheetStatus.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.ixtetiaMintPrimary
                )
                binding.imageTimesheetStatus.setImageResource(
                    R.drawable.ic_check_black_24dp
                )
            }
            ApprovalStatus.REJECTED, ApprovalStatus.WITHDRAWN -> {
                binding.layoutTimesheetStatus.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.ixtetiaRedPrimary
                )
                // With a null reason the template renders the literal word null after the prefix,
                // but the line is GONE in that case.
                binding.textTimesheetStatusReason.text = "Reason: ${status.reason}"
                binding.imageTimesheetStatus.setImageResource(
                    R.drawable.ic_clear_white_24dp
                )
            }
            ApprovalStatus.PENDING -> {
                binding.layoutTimesheetStatus.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.ixtetiaPurpleMid
                )
                binding.imageTimesheetStatus.setImageResource(
                    R.drawable.ic_info_black_24dp
                )
            }
            ApprovalStatus.DRAFT -> {
                binding.layoutTimesheetStatus.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.color.ixtetiaTangerinePrimary
                )
                binding.imageTimesheetStatus.setImageResource(
                    R.drawable.ic_draft_black_24dp
                )
            }
            else -> {
            }
        }
        // No time-clock events means a manual entry. Otherwise the source reads as time-clock
        // generated, with an optional bold note.
        if (status.hasNoTimeClockEvents) {
            binding.textTimesheetSource.text = "Manually Entered Timesheet"
            binding.imageTimesheetSource.setImageResource(
                R.drawable.ic_edit_black_24dp
            )
        } else {
            val mutableList: MutableList<CharSequence> = ArrayList()
            mutableList.add(SpannableString("TimeClock Generated Timesheet"))
            if (status.manuallyModified) {
                // The bold span covers this whole piece, including its leading newline, so only
                // the second line appears bold.
                mutableList.add(SpannableString("\n(Manually Modified)").apply {
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                })
            }
            // TextUtils.concat keeps each piece's spans, which plain string joining would drop.
            // Starting from an empty string, one piece gives the plain label and two give the
            // label plus the bold note on a new line.
            binding.textTimesheetSource.text = mutableList.fold<CharSequence, CharSequence>("") { str, charSequence ->
                TextUtils.concat(
                    str,
                    charSequence
                )
            }
            binding.imageTimesheetSource.setImageResource(
                R.drawable.ic_timeclock_white_24dp
            )
        }
    }

    // shows only the action buttons listed in flags
    private fun updateButtons(flags: List<TimesheetButtons>) {
        // Every button is hidden first, so any button absent from flags stays hidden and an empty
        // list hides them all. A duplicate flag just shows the same button again.
        binding.buttonSubmit.visibility = View.GONE
        binding.buttonUpdate.visibility = View.GONE
        binding.buttonApprove.visibility = View.GONE
        binding.buttonReject.visibility = View.GONE
        binding.buttonWithdraw.visibility = View.GONE
        binding.buttonDelete.visibility = View.GONE
        binding.fabEdit.hide()
        for (flag in flags) {
            when (flag) {
                TimesheetButtons.SUBMIT -> {
                    binding.buttonSubmit.visibility = View.VISIBLE
                }
                TimesheetButtons.UPDATE -> {
                    binding.buttonUpdate.visibility = View.VISIBLE
                }
                TimesheetButtons.APPROVE -> {
                    binding.buttonApprove.visibility = View.VISIBLE
                }
                TimesheetButtons.REJECT -> {
                    binding.buttonReject.visibility = View.VISIBLE
                }
                TimesheetButtons.WITHDRAW -> {
                    binding.buttonWithdraw.visibility = View.VISIBLE
                }
                TimesheetButtons.DELETE -> {
                    binding.buttonDelete.visibility = View.VISIBLE
                }
                TimesheetButtons.EDIT -> {
                    binding.fabEdit.show()
                }
                else -> {
                }
            }
        }
    }

    /**
     * The order of this list defines the pager positions: timesheet at 0 and assets at 1. The
     * lists are only used when an adapter is created.
     */
    private fun updateViewPagerForFragments(fragmentFlags: List<TimesheetFragments>) {
        val fragments = mutableListOf<Fragment>(
            this.timesheetFragment,
            this.assetsFragment
        )
        val tabLabels = mutableListOf(
            "Timesheet",
            "Plant and Equipment"
        )
        // Equality here ignores order: cached [TIMESHEET, ASSET] and new [ASSET, TIMESHEET] match
        // and return early. Because the cache starts empty, an empty flag list on the first state
        // also returns before any adapter is set.
        if (cachedFragmentFlags.containsAll(fragmentFlags) &&
            cachedFragmentFlags.size == fragmentFlags.size
        ) {
            return
        }
        // The cache is updated before the adapter work, so updateTopButtonsForFragments below
        // reads the new flags.
        cachedFragmentFlags = fragmentFlags.toMutableList()
        // Timesheet wins when both pages are flagged; null selects neither.
        val initialPage = when {
            fragmentFlags.contains(TimesheetFragments.TIMESHEET) ->
                TimesheetFragments.TIMESHEET
            fragmentFlags.contains(TimesheetFragments.ASSET) ->
                TimesheetFragments.ASSET
            else -> null
        }
        // Adapter, listener and tab wiring happen once per view. A new view starts with no adapter
        // and repeats them.
        if (binding.viewPager.adapter == null) {
            this.binding.viewPager.adapter = TimesheetViewPagerAdapter(
                childFragmentManager,
                fragments,
                tabLabels
            )
            // With only two pages, a limit of 2 keeps both pages alive rather than recreating the
            // other one on a page change.
            this.binding.viewPager.offscreenPageLimit = 2
            this.binding.viewPager.addOnPageChangeListener(pageChangeListener)
            this.binding.viewPager.enableSwipe(false)
            this.binding.tabLayout.setupWithViewPager(binding.viewPager)
        }
        updatePagerForInitiallySelectedPage(initialPage)
        updateTopButtonsForFragments()
    }

    /**
     * Clears both selections first, then selects and scrolls to the chosen page. Null leaves both
     * tab buttons unselected and the pager where it was.
     */
    private fun updatePagerForInitiallySelectedPage(initialItem: TimesheetFragments?) {
        binding.timesheetDetailsTimesheetBtn.isSelected = false
        binding.timesheetDetailsAssetBtn.isSelected = false
        when (initialItem) {
            TimesheetFragments.TIMESHEET -> {
                binding.timesheetDetailsTimesheetBtn.isSelected = true
                binding.viewPager.setCurrentItem(
                    POSITION_TIMESHEET,
                    true
                )
            }
            TimesheetFragments.ASSET -> {
                binding.timesheetDetailsAssetBtn.isSelected = true
                binding.viewPager.setCurrentItem(
                    POSITION_ASSET,
                    true
                )
            }
            else -> {
            }
        }
    }

    /**
     * Each badge keeps its current visibility when its page is flagged and is forced GONE
     * otherwise. The header row hides when zero or one page is flagged.
     */
    private fun updateTopButtonsForFragments() {
        binding.timesheetDetailsTimesheetBtn.visibility =
            if (cachedFragmentFlags.contains(TimesheetFragments.TIMESHEET))
                View.VISIBLE
            else
                View.GONE
        binding.timesheetDetailsTimesheetBadge.visibility =
            if (cachedFragmentFlags.contains(TimesheetFragments.TIMESHEET))
                binding.timesheetDetailsTimesheetBadge.visibility
            else
                View.GONE

        binding.timesheetDetailsAssetBtn.visibility =
            if (cachedFragmentFlags.contains(TimesheetFragments.ASSET))
                View.VISIBLE
            else
                View.GONE
        binding.timesheetDetailsAssetBadge.visibility =
            if (cachedFragmentFlags.contains(TimesheetFragments.ASSET))
                binding.timesheetDetailsAssetBadge.visibility
            else
                View.GONE

        binding.headerLayout.visibility =
            if (cachedFragmentFlags.size <= 1) View.GONE else View.VISIBLE
    }

    /**
     * A count of zero or less hides the badge, but the text is still set to that count.
     */
    private fun updateBadge(fragment: TimesheetFragments, count: Int) {
        when (fragment) {
            TimesheetFragments.TIMESHEET -> {
                binding.timesheetDetailsTimesheetBadge.text = count.toString()
                binding.timesheetDetailsTimesheetBadge.visibility =
                    if (count <= 0) View.GONE else View.VISIBLE
            }
            TimesheetFragments.ASSET -> {
                binding.timesheetDetailsAssetBadge.text = count.toString()
                binding.timesheetDetailsAssetBadge.visibility =
                    if (count <= 0) View.GONE else View.VISIBLE
            }
            else -> {
            }
        }
    }

    /**
     * Unlike updatePagerForInitiallySelectedPage, this leaves tab selection alone.
     * pageChangeListener updates the selection when the page actually changes.
     */
    private fun setCurrentItem(item: TimesheetFragments) {
        when (item) {
            TimesheetFragments.TIMESHEET -> {
                this.binding.viewPager.setCurrentItem(
                    POSITION_TIMESHEET,
                    true
                )
            }
            TimesheetFragments.ASSET -> {
                this.binding.viewPager.setCurrentItem(
                    POSITION_ASSET,
                    true
                )
            }
            else -> {
            }
        }
    }

    /**
     * Exactly one tab button ends up selected for a known page kind.
     */
    private fun updateTopButtonForSwipe(fragment: TimesheetFragments) {
        binding.timesheetDetailsTimesheetBtn.isSelected = false
        binding.timesheetDetailsAssetBtn.isSelected = false
        when (fragment) {
            TimesheetFragments.TIMESHEET -> binding.timesheetDetailsTimesheetBtn.isSelected = true
            TimesheetFragments.ASSET -> binding.timesheetDetailsAssetBtn.isSelected = true
            else -> Unit
        }
    }
    /*
    endregion
     */

    /*
    region Menu Button Click Listeners
     */
    fun onTimesheetTabClick(view: View) {
        // Tapping the already-selected tab does nothing. Otherwise selection moves to this tab and
        // the pager scrolls to the timesheet page.
        if (!view.isSelected) {
            this.binding.timesheetDetailsAssetBtn.isSelected = false
            view.isSelected = true
            this.binding.viewPager.setCurrentItem(POSITION_TIMESHEET, true)
            this.binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * Mirror of onTimesheetTabClick for the assets page.
     */
    fun onAssetTabClick(view: View) {
        if (!view.isSelected) {
            this.binding.timesheetDetailsTimesheetBtn.isSelected = false
            view.isSelected = true
            this.binding.viewPager.setCurrentItem(POSITION_ASSET, true)
            this.binding.viewPager.adapter?.notifyDataSetChanged()
        }
    }
    fun onWithdrawButtonClick(view: View) {
        // Nothing shows while there is no context, and the view model is called only after the
        // user confirms.
        context?.let { context ->
            MaterialDialog.Builder(context)
                    .title("Withdraw Timesheet?")
                    .content("This action cannot be undone")
                    .positiveText("Withdraw")
                    .negativeText("Cancel")
                    .onPositive { _, _ ->
                        viewModel.onWithdrawClicked()
                    }
                    .show()
        }
    }

    fun onRejectButtonClick(view: View) {
        // The extra sentence is added only for a non-empty employee name; otherwise the
        // description ends with a trailing space.
        val employeeName = viewModel.employeeName
        val description = "Please describe why this Timesheet has been rejected. ${
            if (employeeName.isNullOrEmpty()) {
                ""
            } else {
                "${viewModel.employeeName} will receive this message."
            }
        }"
        // textInput may return null, in which case no dialog appears. A null entry is passed on as
        // an empty reason.
        SimpleDialogBuilder().textInput(
                context = context,
                title = "Reject Timesheet",
                content = description,
                hint = null,
                prefill = null,
                allowEmptyInput = 0,
                inputCallback = { _, text ->
                    viewModel.onRejectClicked(text?.toString() ?: "")
                }
        )?.show()
    }

    /**
     * Same confirm-then-act pattern as withdraw.
     */
    fun onDeleteButtonClick(view: View) {
        context?.let { context ->
            MaterialDialog.Builder(context)
                    .title("Delete Timesheet?")
                    .content("This action cannot be undone")
                    .positiveText("Delete")
                    .negativeText("Cancel")
                    .onPositive { _, _ ->
                        viewModel.onDeleteClicked()
                    }
                    .show()
        }
    }

    fun onSubmitButtonClick(view: View) {
        // Disabling the tapped button blocks repeat submissions while the request is outstanding.
        view.isEnabled = false
        // re-enables the button once the submit request has finished, whether it failed or succeeded
        viewModel.onSubmitClicked().subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribeBy({
            view.isEnabled = true
        }, {
            view.isEnabled = true
        })
    }

    /**
     * Approve, update and edit go straight to the view model with no confirmation; results come
     * back through state and events.
     */
    fun onApproveButtonClick(view: View) {
        viewModel.onApproveClicked()
    }

    fun onUpdateButtonClick(view: View) {
        viewModel.onUpdateClicked()
    }

    fun onEditButtonClick(view: View) {
        viewModel.onEditClicked()
    }

    /**
     * Takes the same path as the reject dialog's callback, with null input becoming an empty
     * reason.
     */
    fun onRejectReasonEntered(dialog: MaterialDialog, input: CharSequence?) {
        viewModel.onRejectClicked(input?.toString() ?: "")
    }

    /**
     * Does what confirming the delete dialog does.
     */
    fun onDeleteConfirmed(dialog: MaterialDialog, action: DialogAction) {
        viewModel.onDeleteClicked()
    }
    /*
    endregion
     */

    /*
    region Update UI Helpers
     */
    private fun updateEditChecks(checkChanges: Boolean) {
        // Sets both base-class override flags to the same value, so the back and drawer overrides
        // are switched together.
        this.shouldOverrideDrawerState = checkChanges
        this.shouldOverrideOnBackPressed = checkChanges
    }
    /*
    endregion
     */

    /*
    region On Event
     */
    private fun parseEvent(event: TimesheetDetailsInterface.TimesheetEvent) {
        // Messages go to sendMessage. Approval and rejection both lower the pending timesheet
        // count, then notify the optional callback. Other events are ignored.
        when (event) {
            is TimesheetDetailsInterface.TimesheetEvent.Message -> sendMessage(event)
            TimesheetDetailsInterface.TimesheetEvent.OnApproved -> {
                dataManager.updatePendingAcknowledgementSummary {
                    // Clamped at zero: a count of 3 becomes 2, and a count of 0 stays 0.
                    it.copy(pendingTimesheet = max(0, it.pendingTimesheet - 1))
                }
                this.onApprovalAction?.onApproved()
            }
            TimesheetDetailsInterface.TimesheetEvent.onRejected -> {
                dataManager.updatePendingAcknowledgementSummary {
                    it.copy(pendingTimesheet = max(0, it.pendingTimesheet - 1))
                }
                this.onApprovalAction?.onRejected()
            }
            else -> Unit
        }
    }
    /*
    endregion
     */

    /*
    region Loading
     */
    private fun updateLoadingScreen(show: Boolean) {
        loader.set(show)
    }
    /*
    endregion
     */

    /*
    region Send Message
     */
    private fun sendMessage(
            it: TimesheetDetailsInterface.TimesheetEvent.Message
    ) {
        // One message event can carry an error, a text message and a dismiss request, and each
        // part present is handled in this order.
        it.error?.let { error ->
            NetworkErrorDialog.Builder()
                    .setNetworkError(error)
                    .setShowOffline(dataManager.canGoOffline)
                    .show(requireContext())
        }
        it.message?.let { message ->
            showMessage(message, MessageType.NEUTRAL)
        }
        if (it.dismiss) {
            dismiss()
        }
    }
    /*
    endregion
     */

    /*
    region Miscellaneous Methods
     */
    private fun dismiss() {
        // dismiss can run from the post in onCreate before onCreateView has inflated the binding,
        // hence the initialization check.
        if (::binding.isInitialized) {
            binding.fabEdit.hide()
        }
        // The fragment pops itself only when canPopParentBackStack is true; otherwise it stays.
        if (canPopParentBackStack) {
            val fragmentManager = parentFragmentManager
            fragmentManager.popBackStack()
        }
    }

    private fun checkForChanges() {
        this.context?.let {
            // Without a context nothing happens. Cancelling the prompt closes the drawer, while
            // discarding or having no changes tells the view model to discard; noChanges is not
            // read.
            this.viewModel.checkForChanges(object: NetworkPromptHandler(it) {
                override fun cancelAction() {
                    this@TimesheetDetailsFragment.baseActivity?.drawerHandler?.closeDrawer()
                }

                override fun discardOrNoChanges(noChanges: Boolean) {
                    viewModel.discardChanges()
                }
            })
        }
    }

    private fun setCurrentScreen() {
        // A missing timesheet, a missing date or a date that fails to parse all fall through to an
        // empty screen label.
        this.cachedTimesheet?.date?.let {
            val date = it.parseDateUsingRegex(DateRegex.ServerDateRegex)
            if (date != null) {
                // The pattern gives the full weekday name, a two-digit day, the full month name
                // and a four-digit year, using the device locale.
                val sdf: DateFormat = SimpleDateFormat(
                        "EEEE, dd MMMM yyyy",
                        Locale.getDefault()
                )
                this.baseActivity?.setCurrentScreen(
                        TAG,
                        sdf.format(date)
                )
                // Returning here skips the empty-label fallback below.
                return
            }
        }
        this.baseActivity?.setCurrentScreen(TAG, "")
    }
    /*
    endregion
     */

    /*
    region Statics
     */
    companion object {
        /**
         * Passed with the label to setCurrentScreen to identify this screen.
         */
        val TAG = "TimesheetDetailsFragment"
        private const val REMOVE_FRAGMENT = "RemoveFragment"
        /**
         * Both position values must match the order of the fragment list built in
         * updateViewPagerForFragments.
         */
        private const val POSITION_TIMESHEET = 0
        private const val POSITION_ASSET = 1

        /**
         * Identifiers and edit mode go into arguments and survive recreation, while the timesheet
         * and callback are only assigned to fields. A null workScheduleId is stored as null.
         */
        fun newInstance(
                organizationId: String,
                employeeId: String,
                startInEditMode: Boolean,
                timesheet: Timesheet?,
                onApprovalAction: OnApprovalAction? = null,
                workScheduleId: String?
        ): TimesheetDetailsFragment =
                TimesheetDetailsFragment().apply {
                    arguments = Bundle().apply {
                        putString("organizationId", organizationId)
                        putString("employeeId", employeeId)
                        putBoolean("edit_mode", startInEditMode)
                        putString("work_schedule_id", workScheduleId)
                    }
                    this.cachedTimesheet = timesheet
                    this.onApprovalAction = onApprovalAction
                }
    }
    /*
    endregion
     */
}
