/*
 * Shows an elapsed duration as text, either ticking every second from a start timestamp or fixed
 * from a length in milliseconds. Assigning time starts an Rx interval whose ticks become hours,
 * minutes and seconds, which are formatted on the main thread. Each new start, setStaticTime and
 * detaching from the window dispose the previous subscription.
 */
package com.ixtetia.common.components

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.Date
import java.util.concurrent.TimeUnit

class DurationTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    data class Duration(val hours: Int, val minutes: Int, val seconds: Int)

    var time : Long = 0
        set(value) {
            // Elapsed milliseconds are taken from the current clock, so a value 90,000 ms in the
            // past first shows 1m.
            startTimer(Date().time - value)
            field = value
        }

    private var timerDisposable: Disposable? = null

    private fun formatDuration(duration: Duration, isTablet: Boolean): String {
        val (hourUnit, minuteUnit, secondUnit) = if (isTablet) {
            Triple("hours", "minutes", "seconds")
        } else {
            Triple("h", "m", "s")
        }

        return when {
            // Seconds show only when hours and minutes are both zero; 3,725 seconds gives 1h 2m
            // and 7,200 gives 2h.
            duration.hours != 0 -> "${duration.hours}$hourUnit${if (duration.minutes != 0) " ${duration.minutes}$minuteUnit" else ""}"
            duration.minutes != 0 -> "${duration.minutes}$minuteUnit"
            else -> "${duration.seconds}$secondUnit"
        }
    }

    private fun startTimer(timeDifference : Long) {
        timerDisposable?.dispose()

        // Tick n adds n × 1000 ms to the starting offset, and the first tick is emitted at once.
        timerDisposable = Observable.just(timeDifference)

            .flatMap { t -> Observable.interval(0, 1, TimeUnit.SECONDS)
            .map { it * 1000 + t } }
            .map { (it / 1000).toInt() }
            .map { seconds -> Duration(seconds / 3600, seconds % 3600 / 60, seconds % 3600 % 60) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { duration ->
                text = formatDuration(duration, false)
            }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timerDisposable?.dispose()
    }

    fun setStaticTime(time: Long) {
        // Stops a running timer so later ticks cannot overwrite the fixed text.
        timerDisposable?.dispose()

        val seconds = (time / 1000).toInt()
        val durationObj = Duration(seconds / 3600, seconds % 3600 / 60, seconds % 3600 % 60)

        text = formatDuration(durationObj, false)
    }
}
