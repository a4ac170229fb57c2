/*
 * Shows a pager of work schedule days, one page per day, and keeps it in step with a presenter.
 * newInstance hands over the day list and model as plain fields, and puts the employee id and
 * target date in the arguments Bundle. onCreateView builds the adapter and opens on the day
 * matching that date. Swipes and arrow taps report the new position through
 * presenter.onPageChanged. The presenter calls back into setLoading, clearLoading,
 * updateWorkScheduleDays, showMessage and showNetworkError to change the pages or show feedback.
 */
package com.ixtetia.workschedule.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtetia.common.extensions.color
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.MessageType
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.NetworkError
import com.ixtetia.models.WorkScheduleDay
import com.ixtetia.networking.NetworkErrorDialog
import com.ixtetia.networking.WebService
import com.ixtetia.workschedule.R
import com.ixtetia.workschedule.WorkScheduleModel
import com.ixtetia.workschedule.viewmodels.WorkScheduleViewModel.WorkScheduleInteraction
import com.ixtetia.workschedule.views.WorkScheduleFragment
import com.google.android.material.snackbar.Snackbar
import com.zalnevan.fragments.databinding.FragmentWorkScheduleDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class WorkScheduleSheetFragment : Hilt_WorkScheduleSheetFragment(), WorkScheduleSheetContract.View
{
	private var model: WorkScheduleModel? = null
	private var workScheduleDays = emptyList<WorkScheduleDay>()
	@Inject lateinit var webService: WebService
	@Inject lateinit var dataManager: DataManager
	@Inject lateinit var eventLogger: EventLogger
	override val navigationIcon = R.drawable.ic_chevron_left_24_dp_white

	private var binding: FragmentWorkScheduleDialogBinding? = null
	private lateinit var viewPager: ViewPager

	// Built on first access. That access must come after injection, because the fallback model and
	// orgId read injected fields. The `!!` throws if the arguments lack an employee id.
	override val presenter: WorkScheduleSheetContract.Presenter by lazy {
		WorkScheduleSheetPresenter(
			view = this,
			model = model?: WorkScheduleModel(webService = webService),
			employeeId = arguments?.getString(ARG_EMPLOYEE_ID)!!,
			orgId = dataManager.currentOrg.organizationId,
			eventLogger = eventLogger
		)
	}

	// Stays null when the arguments carry no date, and then no page matches it in onCreateView.
	private val date by lazy {
		arguments?.getString(ARG_DATE)
	}

	companion object
	{
		val TAG = WorkScheduleSheetFragment::class.java.simpleName
		private const val ARG_EMPLOYEE_ID = "employee_id"
		private const val ARG_DATE = "date"
		
		// Only the employee id and date go into arguments. The day list and model are assigned
		// straight onto the new instance.
		fun newInstance(
			employeeId: String,
			workScheduleDays: List<WorkScheduleDay>,
			date: String,
			model: WorkScheduleModel
		) = WorkScheduleSheetFragment().apply {
			this.workScheduleDays = workScheduleDays
			this.model = model
			arguments = Bundle().apply {
				putString(ARG_EMPLOYEE_ID, employeeId)
				putString(ARG_DATE, date)
			}
		}
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		shouldOverrideNavigationPressed = true
		shouldOverrideOnBackPressed = true
		
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	) = FragmentWorkScheduleDialogBinding.inflate(inflater, container, false).let { binding ->
		this.binding = binding
		viewPager = binding.viewPager
		val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, workScheduleDays, onInteractionListener)
		viewPager.adapter = viewPagerAdapter
		viewPager.addOnPageChangeListener(onPageChangeListener)
		// Compares the first ten characters of each day's date with the date argument and opens
		// the first match. With no match, indexOfFirst gives -1, which becomes null, so the pager
		// falls back to index 3.
		viewPager.currentItem = (viewPager.adapter as ViewPagerAdapter).workScheduleDays.indexOfFirst {
			it?.date?.take(10) == date
		}.let { if (it == -1) null else it }
			?: 3 // Default to the 4th item when the date isn't found
		binding.root
	}

	class ViewPagerAdapter(
		fragmentManager: FragmentManager,
		var workScheduleDays: List<WorkScheduleDay>,
		private val onInteractionListener: WorkScheduleInteraction,
	) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
	{
		/**
		 * Holds positions the presenter has marked as loading. getItem reads it to tell each page
		 * about its neighbours.
		 */
		val loadingDays = mutableSetOf<Int>()
		override fun getCount() = workScheduleDays.size
		/**
		 * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so new days and
		 * loading flags reach fragments that already exist.
		 */
		override fun getItemPosition(`object`: Any) = POSITION_NONE

		/**
		 * For a list of 7 days at position 6, the fifth argument is true unless 7 is in
		 * loadingDays, and the last argument is true only if 7 is loading. Position 0 works the
		 * same way in mirror, checking -1.
		 */
		override fun getItem(position: Int) = WorkScheduleFragment.newInstance(
			position,
			onInteractionListener,
			workScheduleDays[position],
			position == 0 && position - 1 !in loadingDays,
			position == count - 1 && position + 1 !in loadingDays,
			position - 1 in loadingDays,
			position + 1 in loadingDays
		)
	}

	private val onPageChangeListener = object : ViewPager.OnPageChangeListener
	{
		override fun onPageScrollStateChanged(state: Int) {}
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
		override fun onPageSelected(position: Int)
		{
			presenter.onPageChanged(position = position)
		}
	}

	private val onInteractionListener = object : WorkScheduleInteraction
	{
		override fun onLeftArrowClicked()
		{
			// Changing currentItem also fires onPageSelected when the page actually moves, so the
			// presenter is notified from both places.
			viewPager.currentItem = viewPager.currentItem - 1
			presenter.onPageChanged(position = viewPager.currentItem)
		}

		override fun onRightArrowClicked()
		{
			viewPager.currentItem = viewPager.currentItem + 1
			presenter.onPageChanged(position = viewPager.currentItem)
		}
	}

	override fun clearLoading()
	{
		(viewPager.adapter as? ViewPagerAdapter)?.run {
			// Clears every loading flag at once and rebuilds the pages.
			loadingDays.clear()
			notifyDataSetChanged()
		}
	}

	override fun setLoading(position: Int)
	{
		(viewPager.adapter as? ViewPagerAdapter)?.run {
			// Adds the position, then rebuilds all pages so that the pages next to it see the
			// flag.
			loadingDays.add(position)
			notifyDataSetChanged()
		}
	}

	override fun onBackPressed()
	{
		super.onBackPressed()
		// Pops the parent's back stack to close this sheet after the base handling.
		parentFragmentManager.popBackStack()
	}

	override fun onNavigationIconPressed()
	{
		super.onNavigationIconPressed()
		parentFragmentManager.popBackStack()
	}
	
	override fun onResume()
	{
		super.onResume()
		
		baseActivity?.setCurrentScreen("Work Schedule")
	}
	
	override fun showMessage(
		message: String,
		type: MessageType
	)
	{
		// Both checks are needed because requireView throws when the fragment has no view or is
		// detached.
		if (view != null && isAdded)
		{
			val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
			val view = snackbar.view
			val context = snackbar.context
			@Suppress("WHEN_ENUM_CAN_BE_NULL_IN_JAVA") when (type)
			{
				MessageType.NEUTRAL -> view.setBackgroundColor(context.color(R.color.colorPrimary))
				MessageType.POSITIVE -> view.setBackgroundColor(context.color(R.color.ixtetia_green_1))
				MessageType.NEGATIVE -> view.setBackgroundColor(context.color(R.color.ixtetia_red_1))
			}
			snackbar.show()
		}
	}
	
	override fun showNetworkError(networkError: NetworkError)
	{
		// The dialog offers the offline option only when the data manager allows going offline.
		NetworkErrorDialog.Builder()
			.setShowOffline(dataManager.canGoOffline)
			.setNetworkError(networkError)
			.build()
			.show(requireContext())
	}
	
	override fun updateWorkScheduleDays(workScheduleDays: List<WorkScheduleDay>)
	{
		(viewPager.adapter as? ViewPagerAdapter)?.let { viewPagerAdapter ->
			val loadingLeft = workScheduleDays.size - viewPagerAdapter.workScheduleDays.size
			val newDates = loadingLeft > viewPager.currentItem
			
			val newItem =
				if (newDates) workScheduleDays.size - viewPagerAdapter.workScheduleDays.size
				else viewPager.currentItem
			
			// The list is swapped and the flags are cleared before the pages rebuild, so the jump
			// below lands on the new data.
			viewPagerAdapter.workScheduleDays = workScheduleDays
			viewPagerAdapter.loadingDays.clear()
			viewPagerAdapter.notifyDataSetChanged()
			if (newItem != viewPager.currentItem)
			{
				// Passing false jumps straight to the page without a scroll animation.
				viewPager.setCurrentItem(viewPager.currentItem + newItem, false)
			}
		}
	}
}
