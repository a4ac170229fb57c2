/*
 * Shows the details of one employment-history entry, which is taken from the saved state or the
 * fragment arguments and handed to the view model. The view model's values are copied into the
 * data-binding layout when the view is created. While the screen is resumed, the app bar is
 * collapsed and the screen is reported as "Employment History"; on pause the app bar is expanded
 * again. The back button and the navigation icon both hide the keyboard and ask the host activity
 * to remove this fragment.
 */
package com.zalnevan.fragments.employeeinfo.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixtetia.common.extensions.hideSoftKeyboard
import com.ixtetia.models.BaseSchedulerProvider
import com.zalnevan.fragments.R
import com.zalnevan.fragments.databinding.FragmentEmployeeInfoEmploymentDetailBinding
import com.zalnevan.fragments.employeeinfo.models.HistoryModel
import com.zalnevan.fragments.employeeinfo.viewmodels.EmployeeInfoEmploymentDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class EmployeeInfoEmploymentDetailFragment : Hilt_EmployeeInfoEmploymentDetailFragment() {
    companion object {
        val TAG = "EmployeeInfoEmploymentDetailFragment"

        fun newInstance(data: Bundle) = EmployeeInfoEmploymentDetailFragment().apply {
            arguments = data
        }
    }

    @Inject
    lateinit var baseSchedulerProvider: BaseSchedulerProvider

    override val navigationIcon: Int? = R.drawable.ic_chevron_left_24_dp_white

    private val viewModel: EmployeeInfoEmploymentDetailViewModel by viewModels()

    override fun onBackPressed() = removeFragment()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state takes priority over the original arguments; both are read under the key
        // "data", and the result may be null if neither holds it.
        val historyItem = savedInstanceState?.getParcelable<HistoryModel>("data") ?: arguments?.getParcelable<HistoryModel>("data")
        viewModel.setData(historyItem)

        // Set in onCreate, before any view exists; the back and navigation overrides below both
        // lead to removeFragment.
        shouldOverrideOnBackPressed = true
        shouldOverrideNavigationPressed = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself; the binding variables are assigned once each time the view is created.
        val binding = FragmentEmployeeInfoEmploymentDetailBinding.inflate(inflater, container, false)
        binding.dateTitle = viewModel.dateTitle
        binding.reasonTitle = viewModel.reasonTitle
        binding.showType = viewModel.showType
        binding.dateValue = viewModel.dateValue
        binding.typeValue = viewModel.typeValue
        binding.reasonValue = viewModel.reasonValue
        binding.note = viewModel.note
        return binding.root
    }

    override fun onNavigationIconPressed() = removeFragment()

    override fun onPause() {
        super.onPause()
        // Undoes the collapse done in onResume, so the next screen starts with an expanded app
        // bar.
        baseActivity?.shouldAppBarExpand = true
    }

    override fun onResume() {
        super.onResume()
        baseActivity?.let {
            it.setCurrentScreen("Employment History")
            it.shouldAppBarExpand = false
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
