/*
 * Loads further weeks of a paged work schedule when the user reaches the first or last page, then
 * gives the view the cached days sorted by key, or an error. The model's cachedScheduleDays
 * decides which page is an edge and is also what gets shown after a load. Loads run on the io
 * scheduler, results arrive on the main thread, and onStop cancels pending ones.
 */
package com.ixtetia.workschedule.bottomSheet

import com.ixtetia.common.extensions.toCalendar
import com.ixtetia.common.extensions.toServerDate
import com.ixtetia.enums.Direction
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.NetworkError
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.workschedule.WorkScheduleModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.MONDAY
import java.util.Calendar.SUNDAY
import java.util.Calendar.WEEK_OF_YEAR

class WorkScheduleSheetPresenter(
  val view: WorkScheduleSheetContract.View,
  val model: WorkScheduleModel,
  val employeeId: String,
  val orgId: String,
  eventLogger: EventLogger
) : WorkScheduleSheetContract.Presenter {

  private val compositeDisposable = CompositeDisposable()

  init {
    eventLogger.workScheduleExpanded()
  }

  override fun onStart() {
  }

  override fun onStop() {
    compositeDisposable.clear()
  }

  override fun onPageChanged(position: Int) {

    // On the first or last page, load the week before the earliest or after the latest cached day.
    val (weekFromDate, direction) = when (position) {
      // Position 0 is matched first, so with one cached day only a backward load is requested;
      // with no cached days minOrNull gives null and nothing loads.
      0 -> {
        val minDate = model.cachedScheduleDays.keys.minOrNull() ?: return
        val calendar = minDate.take(10).toCalendar() ?: return
        // A Sunday earliest day is moved back one week before the day is set to Monday.
        if (calendar.get(DAY_OF_WEEK) == SUNDAY) {
          calendar.add(WEEK_OF_YEAR, -1)
        }
        calendar.set(DAY_OF_WEEK, MONDAY)
        Pair(calendar.toServerDate() ?: return, Direction.BACKWARD)
      }
      model.cachedScheduleDays.size - 1 -> {
        val maxDate = model.cachedScheduleDays.keys.maxOrNull() ?: return
        val calendar = maxDate.take(10).toCalendar() ?: return
        // Mirrors the backward case: every day except Sunday moves a week forward before Monday is
        // set.
        if (calendar.get(DAY_OF_WEEK) != SUNDAY) {
          calendar.add(WEEK_OF_YEAR, 1)
        }
        calendar.set(DAY_OF_WEEK, MONDAY)
        Pair(calendar.toServerDate() ?: return, Direction.FORWARD)
      }
      else -> Pair(null, Direction.FORWARD)
    }

    if (weekFromDate != null) {
      // The loading indicator goes on the neighbouring page, in the direction being loaded.
      val newPosition = when (direction) {
        Direction.FORWARD -> position + 1
        Direction.BACKWARD -> position - 1
      }
      val disposable = model.loadCachedWorkSchedules(orgId, employeeId, weekFromDate)
          .subscribeOn(Schedulers.io())
          .doOnSubscribe { view.setLoading(newPosition) }
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(
              {
                when (it) {
                  is NetworkStateHandler.Success -> {
                    // The whole list is rebuilt from the cache and ordered by key string, so old
                    // and newly loaded weeks form one sequence.
                    val data = model.cachedScheduleDays
                        .toList()
                        .sortedBy { day -> day.first }.map { d -> d.second }
                    view.updateWorkScheduleDays(data)
                  }
                  is NetworkStateHandler.Error -> {
                    view.clearLoading()
                    view.showNetworkError(it.error)
                  }
                }
              },
              {
                view.clearLoading()
                view.showNetworkError(NetworkError())
              })

      compositeDisposable.add(disposable)
    }
  }
}
