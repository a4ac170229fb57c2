package com.ixtetia.workschedule.widget

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.commit
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.enums.Day
import com.ixtetia.networking.WebService
import com.ixtetia.workschedule.WorkScheduleModel
import com.ixtetia.workschedule.WorkScheduleModel.ScheduleViewModel
import com.ixtetia.workschedule.bottomSheet.WorkScheduleSheetFragment
import com.ixtetia.workschedule.widget.WeekScheduleFragment.OnInteractionListener
import java.util.Calendar

/**
 * The [WorkScheduleAdapter] is for handling the actual data
 * for the work schedule viewPager.
 *
 * Make sure you [onStop] this adapter whenever it's removed from a view.
 * This typically happens in the onStop of the fragments lifecycle for
 * this adapter.
 */
class WorkScheduleAdapter(
    val fragmentManager: FragmentManager,
    val baseFragment: WorkScheduleContract.WorkScheduleView,
    val viewPager: ViewPager,
    val employeeId: String,
    val organizationId: String,
    val dataManager: DataManager,
    val webService: WebService
) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val presenter = WorkSchedulePresenter(
        model = WorkScheduleModel(webService),
        orgId = organizationId,
        employeeId = employeeId,
        view = baseFragment,
        dataManager = dataManager
    )

    /**
     * Starts with a single Loading page so the pager has content before data arrives.
     */
    private var viewModels: List<ScheduleViewModel> = listOf(ScheduleViewModel.Loading())

    /**
     * Bumped whenever [viewModels] is replaced, so page item ids (and fragment tags) change with it.
     */
    private var generation: Long = 0

    init {
        // Drops listeners left by any earlier adapter on this pager, so only this adapter reports
        // page changes.
        viewPager.clearOnPageChangeListeners()

        viewPager.offscreenPageLimit = 1
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Guards against a stale position after the list shrinks.
                if (position >= 0 && position < viewModels.size) {
                    presenter.onPageChanged(viewModels[position])
                }
            }
        })

        presenter.viewModels.observe(baseFragment.lifecycleOwner) { newViewModels ->
            if (newViewModels == null) return@observe

            // Only bother updating if the view models are different
            if (viewModels != newViewModels) {
                viewModels = newViewModels
                generation++
                notifyDataSetChanged()

                if (newViewModels.size == 5) {
                    // There are 5 models, show the center
                    viewPager.setCurrentItem(2, false)
                } else {
                    // There are not 5 models, move towards the center
                    if (viewPager.currentItem == 1) {
                        viewPager.setCurrentItem(2, false)
                    }

                    if (viewPager.currentItem == 0) {
                        viewPager.setCurrentItem(1, false)
                    }
                }
            }
        }
    }

    override fun getCount() = viewModels.size

    override fun getItem(position: Int): WeekScheduleFragment {
        return WeekScheduleFragment.newInstance(
            employeeId = employeeId,
            viewModel = viewModels[position],
            onInteractionListener = onInteractionListener(viewModels[position])
        )
    }

    /**
     * Returning POSITION_NONE makes every page be recreated on notifyDataSetChanged, so each
     * fragment is rebuilt with its new view model.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    override fun getItemId(position: Int): Long = (generation shl 32) or position.toLong()

    /**
     * Call this in your onStop().
     * */
    fun onStop() {
        // Stops page changes reaching the presenter once it is stopped.
        viewPager.clearOnPageChangeListeners()

        presenter.onStop()

        // Remove all week fragments from the fragment manager.
        fragmentManager.fragments.mapNotNull { it as? WeekScheduleFragment }.forEach {
            fragmentManager.commit {
                remove(it)
            }
        }
    }

    private fun onInteractionListener(viewModel: ScheduleViewModel) : OnInteractionListener {
        return object : OnInteractionListener {
            override fun onDayClicked(day: Day) {
                // Only Ready pages carry a start date, so clicks on any other page throw.
                val startDateCal = when (viewModel) {
                    is ScheduleViewModel.Ready -> viewModel.startDate
                    else -> throw IllegalArgumentException("How did you even click on this?")
                }.toCalendar()

                val serverDate = startDateCal?.let {
                    // The day's ordinal is its offset from the week start: ordinal 2 gives start
                    // date plus 2 days.
                    it.add(Calendar.DATE, day.ordinal)
                    it.toServerDate()
                }

                val fragment = WorkScheduleSheetFragment.newInstance(
                    employeeId = employeeId,
                    workScheduleDays = presenter.model.cachedScheduleDays.toList().sortedBy {
                        it.first
                    }.map { it.second },
                    date = serverDate!!,
                    model = presenter.model
                )

                // Replace current fragment with the schedule sheet fragment.
                baseFragment.baseActivity?.replaceCurrentFragment(
                    fragment = fragment,
                    tag = WorkScheduleSheetFragment.TAG
                )
            }

            // Moves to the next week if the user presses right arrow
            override fun onRightArrowClicked() {
                // ViewPager clamps the index to the page range, so arrows at either end have no
                // effect.
                viewPager.currentItem = viewPager.currentItem + 1
            }

            override fun onLeftArrowClicked() {
                viewPager.currentItem = viewPager.currentItem - 1
            }
        }
    }
}
