/*
 * Shows one tab of payslips, current or past, as header rows each followed by expandable payslip
 * rows. The period is fixed in onCreate. Each state from the activity-scoped view model then picks
 * the matching half of PayslipData and rebuilds the one Section in the adapter. Expand toggles
 * update both the list in the view state and the view model. A one-time initial scroll runs after
 * data is shown, only in the tab whose period the view model asked for.
 */
package com.zalnevan.fragments.payslips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.convertToFormat
import com.ixtetia.common.extensions.toPx
import com.ixtetia.enums.DateFormat
import com.ixtetia.enums.DateRegex
import com.ixtetia.groupieitems.DenseHeaderItem
import com.ixtetia.models.EmployeePayslip
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentPayslipsTabBinding
import com.zalnevan.fragments.payslips.items.PayslipItem
import com.zalnevan.fragments.payslips.items.PayslipSubItem
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.text.NumberFormat
import java.util.Locale

class PayslipTabFragment : BaseFragment() {

    private lateinit var binding: FragmentPayslipsTabBinding

    /**
     * Scoped to the activity, so every tab instance shares one view model and one state stream.
     */
    private val viewModel: PayslipsViewModel by activityViewModels()

    /**
     * Decides which half of PayslipData this tab renders, for example pastPayslipState for a Past
     * tab; it is restored in onCreate and saved in onSaveInstanceState.
     */
    private var payslipPeriod: PayslipPeriod = PayslipPeriod.Current

    private val section = Section()

    /**
     * The adapter holds only this Section, so rebuilds replace the section's contents, not the
     * adapter.
     */
    private val groupAdapter = GroupAdapter<GroupieViewHolder>().apply {
        add(section)
    }

    /**
     * Loading and data states hide the empty view and errors show it. Any other state leaves the
     * screen unchanged.
     */
    private val viewState: (PayslipsViewModel.ViewState) -> Unit = { state ->
        when (state) {
            PayslipsViewModel.ViewState.Loading ->{
                hideEmpty()
            }
            is PayslipsViewModel.ViewState.PayslipData -> {
                hideEmpty()

                when(payslipPeriod){
                    PayslipPeriod.Current -> updatePayslips(state.currentPayslipState)
                    PayslipPeriod.Past -> updatePayslips(state.pastPayslipState)
                }
            }
            is PayslipsViewModel.ViewState.Error -> {
                showEmpty()
            }
            else -> { /* Do nothing */ }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state wins over arguments, so a restored tab keeps its period. With neither, the
        // tab falls back to Current.
        payslipPeriod = (savedInstanceState?.getSerializable(KEY_PERIOD) ?: arguments?.getSerializable(KEY_PERIOD) ?: PayslipPeriod.Current) as PayslipPeriod
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPayslipsTabBinding.inflate(inflater, container, false)

        binding.recyclerViewPayslipsCurrent.adapter = groupAdapter

        // Bound to viewLifecycleOwner so observation stops when the view is destroyed while the
        // fragment lives on.
        viewModel.viewState.observe(viewLifecycleOwner, viewState)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_PERIOD, payslipPeriod)
    }

    private fun updatePayslips(viewState: PayslipsViewModel.ViewState.PayslipData.PayslipState) {
        when (viewState) {
            PayslipsViewModel.ViewState.PayslipData.PayslipState.Empty -> {
                showEmpty()
            }

            is PayslipsViewModel.ViewState.PayslipData.PayslipState.Data -> {
                showPayslips(viewState.payslips, viewState.expanded)

                // This must follow showPayslips, because the scroll looks items up in the freshly
                // filled section.
                updateForInitialScroll()
            }
        }
    }

    private fun updateForInitialScroll() {
        // Runs only in the tab matching initialScrollPeriod. The request is cleared even when no
        // position is set, so it fires at most once.
        if (viewModel.scrollToInitialPosition && viewModel.initialScrollPeriod == payslipPeriod) {
            // -1 means there is no initial position to scroll to
            viewModel.initialScrollPosition?.takeIf { it != -1 }?.let { position ->
                val item = section.getItem(position)

                // The section item is mapped to its adapter position, then scrolled to with
                // OFFSET, converted by toPx, as the gap from the top.
                val groupPos = groupAdapter.getAdapterPosition(item)

                (binding.recyclerViewPayslipsCurrent.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(groupPos, OFFSET.toPx())
            }

            viewModel.onInitialScrollActioned()
        }
    }

    /**
     * Per map entry, in iteration order, adds a header named by the key and then one
     * ExpandableGroup per payslip, then swaps everything in with one update. Rows whose ID is in
     * expandedPayslips start open.
     */
    private fun showPayslips(payslips: Map<String, List<EmployeePayslip>>, expandedPayslips: MutableList<String>) {

        val items = mutableListOf<Group>().apply {
            payslips.entries.forEach {
                add(DenseHeaderItem(it.key, R.layout.payslip_header_item))

                // True for every payslip under the final map entry.
                val isLastGroup = it == payslips.entries.last()

                it.value.forEach { payslip ->
                    val startDate = payslip.periodStart?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
                    val endDate = payslip.periodEnd?.convertToFormat(DateRegex.ServerDateRegex, DateFormat.DisplayDateFormat)
                    val range = "$startDate  -  $endDate"

                    val isExpanded = expandedPayslips.contains(payslip.paySlipId)

                    // Australian English currency formatting turns 1234.5 into $1,234.50.
                    val format = NumberFormat.getCurrencyInstance(Locale("en", "AU"))

                    // A toggle records the change in the shared expanded list, then tells the view
                    // model. A null ID is passed as an empty string.
                    val payslipItem = PayslipItem("Run #${payslip.payRunNumber}", range, isLastGroup) { expanded ->
                        updateLocalExpandedCache(expandedPayslips, payslip.paySlipId ?: "", expanded)
                        viewModel.updatePayslipSelected(payslip.paySlipId ?: "", expanded)
                    }

                    val expandableGroup = ExpandableGroup(payslipItem, isExpanded).apply {
                        add(PayslipSubItem(payslip.payRunNumber?.toString(), "Run Number"))

                        add(PayslipSubItem(startDate, "Paid From"))

                        add(PayslipSubItem(endDate, "Paid To"))

                        add(PayslipSubItem(format.format(payslip.grossPay), "Gross Pay"))

                        add(PayslipSubItem(format.format(payslip.taxableIncome), "Taxable"))

                        add(PayslipSubItem(format.format(payslip.taxWithheld), "Tax Withheld"))

                        add(PayslipSubItem(format.format(payslip.deductions), "Deductions"))

                        add(PayslipSubItem(format.format(payslip.netPay), "Net Pay"))

                        add(PayslipSubItem(null, "View") {
                            viewModel.onPayslipViewClicked(payslip.paySlipId, payslip.payRunNumber?.toString())
                        })
                    }

                    add(expandableGroup)
                }
            }
        }

        section.update(items)
    }

    /**
     * Mutates the list held by the current view state in place, so a later rebuild from that same
     * state reopens the same rows.
     */
    private fun updateLocalExpandedCache(payslips: MutableList<String>, payslipId: String, expanded: Boolean) {
        if (expanded) {
            payslips.add(payslipId)
        } else {
            payslips.remove(payslipId)
        }
    }

    private fun showEmpty() {
        with(binding.emptyStateCurrent) {
            root.visibility = View.VISIBLE
        }
    }

    private fun hideEmpty() {
        with(binding.emptyStateCurrent) {
            root.visibility = View.GONE
        }
    }

    enum class PayslipPeriod {
        Current, Past
    }

    companion object {
        val TAG = "PayslipTabFragment"

        private const val KEY_PERIOD = "period"

        /**
         * The period goes into the arguments under the key onCreate reads.
         */
        fun newInstance(payslipPeriod: PayslipPeriod): PayslipTabFragment {
            return PayslipTabFragment().apply {
                arguments = bundleOf("period" to payslipPeriod)
            }
        }

        private const val OFFSET = 64
    }
}
