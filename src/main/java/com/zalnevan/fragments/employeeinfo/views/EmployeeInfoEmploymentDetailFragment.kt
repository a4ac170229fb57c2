package com.zalnevan.fragments.employeeinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.base.classes.BaseActivity
import com.ixtetia.base.classes.BaseFragment
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.models.BaseSchedulerProvider
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoEmploymentDetailBinding
import com.zalnevan.fragments.employeeinfo.models.HistoryModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmployeeInfoEmploymentDetailFragment : BaseFragment() {
    companion object {
        val TAG = "EmployeeInfoEmploymentDetailFragment"

        /**
         * The bundle is expected to carry a HistoryModel under the "data" key, which onCreate
         * reads back.
         */
        fun newInstance(data: Bundle) = EmployeeInfoEmploymentDetailFragment().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    private val navigationIcon = R.drawable.ic_chevron_left_24_dp_white

    private val viewModel: EmployeeInfoEmploymentDetailViewModel by viewModels()

    override fun getNavigationIcon(): Int? = navigationIcon

    override fun onBackPressed() = removeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the launch arguments, and both are read under the
        // "data" key. If neither holds a value, the view model receives null.
        val historyItem = savedInstanceState?.getParcelable<HistoryModel>("data") ?: arguments?.getParcelable<HistoryModel>("data")
        viewModel.setData(historyItem)

        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentEmployeeInfoEmploymentDetailBinding.inflate(inflater, container, false)
        binding.dateTitle = viewModel.getDateTitle()
        binding.reasonTitle = viewModel.getReasonTitle()
        binding.showType = viewModel.getShowType()
        binding.dateValue = viewModel.getDateValue()
        binding.typeValue = viewModel.getTypeValue()
        binding.reasonValue = viewModel.getReasonValue()
        binding.note = viewModel.getNote()
        return binding.root
    }

    override fun onNavigationIconPressed() = removeFragment()

    override fun onPause() {
        super.onPause()
        baseActivity?.setShouldAppBarExpand(true)
    }

    /**
     * The app bar stays collapsed while this screen is showing. onPause expands it again, so
     * whichever screen follows sees the expanded bar.
     */
    override fun onResume() {
        super.onResume()
        baseActivity?.let {
            it.setCurrentScreen("Employment History")
            it.setShouldAppBarExpand(false)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.onSaveInstanceState(outState)
    }

    private fun removeFragment() {
        // The keyboard is hidden before removal so it does not stay open over the screen
        // underneath.
        hideSoftKeyboard()
        baseActivity?.removeFragment(this)
    }
}
