/*
 * Loads cached work schedules for a start week and the weeks on either side of it, and publishes
 * them as a list of pages with a Loading placeholder at each end. Construction calls onStart,
 * which takes its start date from a companion field shared by every presenter, or else from this
 * week's Monday. onPageChanged updates that shared date and loads again around the page that was
 * reached. Each load queries the model on the io scheduler, handles the results on the main thread
 * and sends errors to the view as a dialog. Subscriptions are kept in compositeDisposable until
 * onStop clears them.
 */
package com.ixtetia.workschedule.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.datacache.DataManager
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.workschedule.WorkScheduleModel
import com.ixtetia.workschedule.WorkScheduleModel.ScheduleViewModel
import com.ixtetia.workschedule.WorkScheduleModel.ScheduleViewModel.Loading
import com.ixtetia.workschedule.WorkScheduleModel.ScheduleViewModel.Ready
import com.ixtetia.workschedule.WorkScheduleModel.WeekWorkSchedule
import com.ixtetia.workschedule.toViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Calendar

class WorkSchedulePresenter(
    val model: WorkScheduleModel,
    val orgId: String,
    val employeeId: String,
    val view: WorkScheduleContract.WorkScheduleView,
    val dataManager: DataManager
) {

    companion object {
        /**
         * Lives in the companion, so it outlives any single presenter and a newly built presenter
         * resumes from the last date that was reached.
         */
        var cachedLastStartDate: String? = null
    }

    val compositeDisposable = CompositeDisposable()

    private val _viewModels = MutableLiveData<List<ScheduleViewModel>>()
    val viewModels: LiveData<List<ScheduleViewModel>>
        get() = _viewModels

    /**
     * Loading starts as soon as the presenter is constructed, before any caller has a chance to
     * observe viewModels.
     */
    init {
        onStart()
    }

    /**
     * Returns the input unchanged when it cannot be parsed, so a bad date reloads the same week
     * instead of throwing.
     */
    private fun getNextWeek(startDate: String): String {
        return startDate.toCalendar()?.let {
            it.add(Calendar.DATE, 7)
            it.toServerDate()
        } ?: startDate
    }

    private fun getPreviousWeek(startDate: String): String {
        return startDate.toCalendar()?.let {
            it.add(Calendar.DATE, -7)
            it.toServerDate()
        } ?: startDate
    }

    /**
     * The zip waits for all three queries and passes on their results in the order previous,
     * current, next, which the getOrNull indexes below rely on.
     */
    private fun loadWorkSchedule(startDate: String) {
        val previousWeek = getPreviousWeek(startDate)
        val nextWeek = getNextWeek(startDate)

        // Waits for the cached schedules of the previous, current and next week together
        val disposable = Single.zip(
                listOf(
                    model.loadCachedWorkSchedules(orgId, employeeId, previousWeek),
                    model.loadCachedWorkSchedules(orgId, employeeId, startDate),
                    model.loadCachedWorkSchedules(orgId, employeeId, nextWeek)
                )
            ) { results: Array<Any> ->
                results.toList()
                    .filterIsInstance<NetworkStateHandler<List<WeekWorkSchedule>>>()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
            {
                // Runs when any of the three sources fails outright, rather than returning an
                // Error state; it shows a generic NetworkError.
                view.showDialogWithNetworkError(NetworkError(), dataManager)
            },
            { listOfStateHandlers ->
                listOfStateHandlers
                    .filterIsInstance<NetworkStateHandler.Error>()
                    .firstOrNull()
                    ?.let {
                        // Only the first Error state is shown, and in that case no pages are
                        // published at all.
                        view.showDialogWithNetworkError(it.error, dataManager)
                    }
                    ?: run {
                        // Any result that is not a Success becomes an empty list, so one week with
                        // no data does not block the other two.
                        val previousData =
                            listOfStateHandlers.getOrNull(0)?.let {
                                (it as? NetworkStateHandler.Success<List<WeekWorkSchedule>>)?.data
                            } ?: emptyList()

                        val currentData =
                            listOfStateHandlers.getOrNull(1)?.let {
                                (it as? NetworkStateHandler.Success<List<WeekWorkSchedule>>)?.data
                            } ?: emptyList()

                        val nextData =
                            listOfStateHandlers.getOrNull(2)?.let {
                                (it as? NetworkStateHandler.Success<List<WeekWorkSchedule>>)?.data
                            } ?: emptyList()

                        // Picks the single longest list rather than joining the three, and on a
                        // tie the earlier list wins: with sizes 0, 3 and 3 the current week's list
                        // is used.
                        listOf(previousData, currentData, nextData)
                            .maxByOrNull { it?.size ?: 0 }
                            .orEmpty()
                            .let { workSchedules ->
                                // Loading pages at both ends trigger loading of the adjacent weeks
                                _viewModels.value = (
                                    workSchedules
                                        .mapNotNull { it.toViewModel() }
                                        .toMutableList()
                                        .apply {
                                            // For start week W this placeholder is dated W-14
                                            // days; reaching it makes onPageChanged subtract 7
                                            // more and reload around W-21.
                                            add(
                                                0,
                                                Loading(
                                                    date = getPreviousWeek(previousWeek),
                                                    isFirst = true,
                                                    isLast = false
                                                )
                                            )
                                            // Mirrors the first placeholder: it is dated W+14, and
                                            // reaching it reloads around W+21.
                                            add(
                                                Loading(
                                                    date = getNextWeek(nextWeek),
                                                    isFirst = false,
                                                    isLast = true
                                                )
                                            )
                                        }
                                )
                            }
                    }
            }
        )
        compositeDisposable.add(disposable)
    }

    fun onPageChanged(viewModel: ScheduleViewModel) {
        when (viewModel) {
            is Loading -> {
                // Stores the placeholder's own date, not the shifted start date computed below.
                cachedLastStartDate = viewModel.date
                val newStartDate =
                    viewModel.date.toCalendar()?.let {
                        it.add(
                            Calendar.DATE,
                            if (viewModel.isFirst) -7 else {
                                // A Loading page that has neither flag set keeps its date, which
                                // gives an offset of 0.
                                if (viewModel.isLast) 7
                                else 0
                            }
                        )
                        it.toServerDate()
                    }

                // If the date cannot be parsed, nothing is loaded.
                if (newStartDate != null) {
                    loadWorkSchedule(newStartDate)
                }
            }
            is Ready -> {
                cachedLastStartDate = viewModel.startDate
                loadWorkSchedule(viewModel.startDate)
            }
        }
    }

    fun onStart() {
        if (cachedLastStartDate == null) {
            // This is the Monday of the current calendar week, with weeks counted from Monday.
            Calendar.getInstance().apply {
                // firstDayOfWeek is set before DAY_OF_WEEK so that Monday is resolved within a
                // week that starts on Monday; on a Sunday this gives the Monday before it, not the
                // one after.
                firstDayOfWeek = Calendar.MONDAY
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }.toServerDate()
                .let {
                    cachedLastStartDate = it
                }
        }

        // The value is always set by this point, so every onStart call loads.
        cachedLastStartDate?.let { loadWorkSchedule(it) }
    }

    fun onStop() {
        // clear() disposes pending loads but leaves the container usable, so a later onStart can
        // add new subscriptions to it.
        compositeDisposable.clear()
    }
}
