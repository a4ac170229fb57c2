// Stand-in for LiveData.toPublisher of androidx.lifecycle:lifecycle-reactivestreams, which the
// registry does not serve; written from the app's calls, not from the library's source.
@file:JvmName("LiveDataReactiveStreams")

package androidx.lifecycle

import android.os.Handler
import android.os.Looper
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

/**
 * A publisher of this LiveData's values: each subscriber observes the LiveData with [lifecycle],
 * so it gets the values while the owner is started (the current value first, if there is one).
 * Values wait until the subscriber has requested them; of values not yet requested only the latest
 * is kept. Null values are skipped. Observing and delivery happen on the main thread.
 */
fun <T> LiveData<T>.toPublisher(lifecycle: LifecycleOwner): Publisher<T> =
    Publisher { subscriber -> LiveDataSubscription(subscriber, lifecycle, this) }

private class LiveDataSubscription<T>(
    private val subscriber: Subscriber<in T>,
    private val lifecycle: LifecycleOwner,
    private val liveData: LiveData<T>
) : Subscription, Observer<T> {

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var canceled = false
    private var observing = false
    private var requested = 0L
    private var latest: T? = null

    init {
        subscriber.onSubscribe(this)
        onMain {
            if (!canceled) {
                observing = true
                liveData.observe(lifecycle, this)
            }
        }
    }

    override fun onChanged(value: T) {
        if (canceled || value == null) return
        if (requested > 0) {
            latest = null
            requested--
            subscriber.onNext(value)
        } else {
            latest = value
        }
    }

    override fun request(n: Long) {
        if (canceled) return
        onMain {
            if (canceled) return@onMain
            if (n <= 0L) {
                cancelOnMain()
                subscriber.onError(IllegalArgumentException("Non-positive request"))
                return@onMain
            }
            requested = if (requested + n < 0L) Long.MAX_VALUE else requested + n
            latest?.let {
                latest = null
                requested--
                subscriber.onNext(it)
            }
        }
    }

    override fun cancel() {
        if (canceled) return
        canceled = true
        onMain { cancelOnMain() }
    }

    private fun cancelOnMain() {
        canceled = true
        if (observing) {
            observing = false
            liveData.removeObserver(this)
        }
        latest = null
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
