/*
 * Wraps one payload object whose type is fixed by the wha role code chosen at construction, and
 * implements many callback, listener and task interfaces by casting that payload to what each
 * method needs. A method called on a holder whose payload has a different type fails with
 * ClassCastException. The constructors set wha and either build the payload or store the one
 * passed in, for example a latch for role 9, a list for role 18 and a map for the other
 * size-taking roles. The three complete methods share a TaskSource's lock and complete flag, and
 * they dispatch listeners only after releasing that lock.
 */
package app.holder

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log

import androidx.appcompat.widget.u0_2

import com.google.android.gms.common.api.a_2
import com.google.android.play.core.assetpacks.o
import com.google.android.play.core.assetpacks.q1_2
import com.google.android.play.core.common.LocalTestingException
import com.google.firebase.messaging.h0_2
import com.google.firebase.messaging.i0_2
import com.google.firebase.messaging.n_2

import analytics.EventSink
import base.BaseClient
import base.RequestData
import breadcrumbs.BreadcrumbSink
import breadcrumbs.HandlerRegistry
import callbacks.ResultCallback
import connections.ConnectionPoolCore
import downloads.DatabaseManager
import downloads.DownloadRecord
import entries.Entry
import playtasks.PlayFailureListener
import playtasks.PlaySuccessListener
import playtasks.TaskSource
import providers.ValueSource
import remote.ClientCall
import scheduling.TaskScheduler
import service.RemoteService
import service.ServiceClient
import service.ServiceEntry
import tasks.CancelListener
import tasks.CompleteListener
import tasks.CompletionSource
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskCallback

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

class TaskHolder : ClientCall,
    SuccessListener,
    CancelListener,
    PlaySuccessListener,
    ValueSource,
    PlayFailureListener,
    EventSink,
    HandlerRegistry,
    CompleteListener,
    TaskCallback,
    ResultCallback {
    /**
     * Every method casts this to the type its role needs. It is public and setEventReceiver
     * overwrites it, so a role only holds while nothing else reassigns it.
     */
    @JvmField
    var payload: Any? = null

    // Selects which role this holder plays and so how payload is read.
    @JvmField
    var wha: Int = 0

    /**
     * Role 9 gets a latch with count 1. The first handleResult or onFailure call counts it down,
     * so a waiter proceeds after either outcome.
     */
    constructor() {
        wha = 9
        payload = CountDownLatch(1)
    }

    /**
     * Role 19 gets a pool with a minutes time unit, role 15 gets a day-of-month formatter, and
     * every other value gets an empty TaskSource for the complete methods.
     */
    constructor(i: Int) {
        wha = i
        when (i) {
            19 -> payload = ConnectionPoolCore(TaskScheduler.INSTANCE, TimeUnit.MINUTES)
            15 -> payload = SimpleDateFormat("d", Locale.getDefault())
            else -> payload = TaskSource<Any?>()
        }
    }

    constructor(i: Int, prankdef: u0_2) {
        wha = i
    }

    constructor(i: Int, payload: Any?) {
        wha = i
        this.payload = payload

    }

    /**
     * Builds the pool with the given time unit instead of the minutes used by the Int constructor.
     */
    constructor(unit: TimeUnit) : this(ConnectionPoolCore(TaskScheduler.INSTANCE, unit)) {
        wha = 19
    }

    constructor(dwnld: DatabaseManager) {
        wha = 16
        payload = dwnld
    }

    constructor(crash: CancelListener) {
        wha = 3
        payload = crash
    }

    /**
     * Role 18 gets a list presized to the count. Every other role gets a LinkedHashMap sized so
     * that count entries fit under its 0.75 load factor.
     */
    constructor(capicity: Int, x: Int) {
        wha = x
        if (x == 18) payload = ArrayList<Any?>(capicity)
        else {
            var capacity = capicity
            // Counts below 3 gain one. Counts below 2^30 are divided by 0.75 and incremented, so
            // 10 gives 14.33, truncated to 14. Larger counts use Int.MAX_VALUE so the result
            // cannot overflow.
            if (capacity < 3) {
                capacity++
            } else if (capacity < 1073741824) {
                capacity = (capacity / .75f + 1.0f).toInt()
            } else {
                capacity = Int.MAX_VALUE
            }
            payload = LinkedHashMap<Any?, Any?>(capacity)
        }
    }

    constructor(pool: ConnectionPoolCore) {
        wha = 19
        payload = pool
    }


    /**
     * For role 13, null is passed to d on the payload's b. Every other role must hold a
     * ScheduledFuture, and cancel(false) cancels it without interrupting it if it is already
     * running.
     */
    override fun onComplete(task: PendingTask<*>) {
        if (wha != 13) (payload as ScheduledFuture<*>).cancel(false) else {
            val aVar: i0_2.a_2 = payload as i0_2.a_2
            h0_2.b.also {
                aVar.b.d(null)
            }
        }
    }


    /**
     * Role 6 prunes files, role 3 forwards a cancel, and every other role releases the latch.
     */
    override fun handleResult(result: Any?) {
        when (wha) {
            6 -> {
                val packs = payload as o

                val list: List<String> = result as List<String>
                // The value is read once before the loop. A file goes to o.f only when its name is
                // absent from the result list and o.b(file, true) differs from that value.
                val generateUniqueId: Int = packs.b.a()
                for (file in packs.c() as ArrayList<File>) {
                    if (!list.contains(file.getName()) && o.b(file, true) != generateUniqueId) {
                        o.f(file)
                    }
                }
            }

            3 -> {
                (payload as CancelListener).onCanceled()
            }

            else -> (payload as CountDownLatch).countDown()
        }
    }

    /**
     * Counts down the same latch as handleResult, so a waiter is released on failure as well as on
     * success.
     */
    override fun onFailure(e: Exception) {
        (payload as CountDownLatch).countDown()
    }


    /**
     * Checks the keys in a fixed order: registration_id, then unregistered, then error. The first
     * key present decides the outcome.
     */
    @Throws(IOException::class)
    override fun then(task: PendingTask<*>): Any? {
        val prank = payload as n_2
        val result = task.value() as Bundle?
        prank.javaClass
        if (result != null) {
            val registrationId = result.getString("registration_id")
            if (registrationId != null) return registrationId
            val unregistered = result.getString("unregistered")
            if (unregistered != null) return unregistered
            val error = result.getString("error")
            // An error of RST is reported as INSTANCE_ID_RESET. Any other error text becomes the
            // exception message unchanged.
            if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
            if (error != null) throw IOException(error)
            // 21 is the length of the "Unexpected response: " prefix. The Throwable puts the call
            // stack into the log entry.
            val valueLength = result.toString().length
            Log.w(
                "FirebaseMessaging",
                u0_2.m(
                    StringBuilder(valueLength + 21),
                    "Unexpected response: ",
                    result.toString()
                ),
                Throwable()
            )
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // A null bundle fails the same way as a bundle with none of the known keys.
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Returns null when the app has no manifest metadata, when the key is absent, or when the
     * package lookup fails.
     */
    override fun getLocalTestingDir(): String? {
        val context = (payload as q1_2).a()
        try {
            // 128 is PackageManager.GET_META_DATA. Without that flag, metaData is not filled in.
            val bundle =
                context.packageManager.getApplicationInfo(
                    context.packageName,
                    128
                ).metaData
                ?: return null as String?
            return bundle.getString("local_testing_dir")
        } catch (unused: PackageManager.NameNotFoundException) {
            return null as String?
        }
    }

    override fun setEventReceiver(analyticsConnector: BreadcrumbSink) {
        payload = analyticsConnector
        // 3 is Log.DEBUG, so the message is written only when debug logging is enabled for the
        // tag. The receiver is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    /**
     * The payload must be a CompletionSource, and the cancellation is forwarded to its task.
     */
    override fun onCanceled() {
        (payload as CompletionSource<*>).task.tryCancel()
    }

    /**
     * The callback gets null only after submit returns, so an exception from submit leaves the
     * callback incomplete.
     */
    override fun finishSetup(client: a_2.e_2, callback: Any?) {
        val locationRequest = payload as RequestData
        val serviceClient: BaseClient = client as ServiceClient
        val tmp = callback as CompletionSource<Any?>
        val api = ServiceEntry.API
        (serviceClient.getService() as RemoteService).submit(locationRequest)
        tmp.setResult(null)
    }

    /**
     * With no receiver registered, the event is dropped silently. A serialization failure is
     * logged, and the event is dropped as well.
     */
    override fun logEventBreadcrumb(params: Bundle, name: String) {
        val cd: BreadcrumbSink? = payload as BreadcrumbSink?
        if (cd != null) try {
            // The recorded text is $A$: followed by the JSON, for example
            // $A$:{"name":"click","parameters":{"id":5}}.
            cd.record(("\$A\$:" + buildEventJson(params, name)))
        } catch (e: JSONException) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
        }
    }

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(params: Bundle, name: String): String {
            val messageJson = JSONObject()
            val paramsJson = JSONObject()
            val keys: Iterator<String> = params.keySet().iterator()
            while (keys.hasNext()) {
                val key = keys.next()
                paramsJson.put(key, params[key])
            }
            messageJson.put("name", name)
            messageJson.put("parameters", paramsJson)
            return messageJson.toString()
        }
    }

    /**
     * Unlike the two methods below, a second completion throws IllegalStateException instead of
     * being ignored.
     */
    fun completeWithLocalTestingError(pending: LocalTestingException?) {
        val taskz = payload as TaskSource<Any?>
        synchronized(taskz.lock) {
            check(!taskz.complete) {
                "Task is already complete"
            }
            taskz.complete = true
            taskz.exception = pending
        }
        taskz.listenerQueue.dispatch(taskz)
    }

    /**
     * The first completion wins: later calls return without touching the task. Listeners are
     * dispatched after the lock is released, so they never run while holding it.
     */
    fun completeWithException(exception: Exception?) {
        val taskz = payload as TaskSource<Any?>
        val obj: Any = taskz.lock
        synchronized(obj) {
            if (taskz.complete) {
                return
            }
            taskz.complete = true
            taskz.exception = exception
        }
        taskz.listenerQueue.dispatch(taskz)
    }

    val crashlyticsDir: File?
        get() {
            // The payload must be a Context. The directory is created under its files directory
            // when missing, and null is returned if creation fails.
            var output: File? = File((payload as Context).filesDir, ".com.google.firebase.crashlytics")
            if (!output!!.exists() && !output.mkdirs()) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Couldn't create file",
                    null
                )
                output = null
            }
            return output
        }

    /**
     * Follows the same first-wins rule as completeWithException but stores a result instead of an
     * exception.
     */
    fun completeWithValue(value: Any?) {
        val taskz = payload as TaskSource<Any?>
        val obj: Any = taskz.lock
        synchronized(obj) {
            if (taskz.complete) {
                return
            }
            taskz.complete = true
            taskz.result = value
        }
        taskz.listenerQueue.dispatch(taskz)
    }

    fun addItem(item: Any?) {
        (payload as ArrayList<Any?>).add(item)
    }

    /**
     * Null values and empty arrays add nothing, and an Iterator is consumed. A Map or any other
     * non-iterable type throws UnsupportedOperationException.
     */
    fun addAllItems(any: Any?) {
        if (any == null) return
        else {
            if (any is Array<*>) {
                if (any.isEmpty()) return
                (payload as ArrayList<Any?>).apply {
                    // Grows the list once for the whole array rather than once per element.
                    ensureCapacity(count() + any.size)
                }
                Collections.addAll(payload as ArrayList<Any?>, *any)
            } else if (any is Collection<*>) {
                (payload as ArrayList<Any?>).addAll(any)
            } else if (any is Iterable<*>) {
                // This branch comes after Collection because every Collection is also Iterable.
                for (item in any) {
                    (payload as ArrayList<Any?>).add(
                        item
                    )
                }
            } else if (any is Iterator<*>) {
                while (any.hasNext()) (payload as ArrayList<Any?>).add(
                    any.next()
                )
            } else {
                throw UnsupportedOperationException(
                    "Don't know how to spread " + any.javaClass
                )
            }
        }
    }

    /**
     * Follows ArrayList.toArray: an array that is large enough is filled in place, and otherwise a
     * new array of the same type is returned.
     */
    fun toTypedArray(array: Array<Any?>): Array<Any?> {
        return (payload as ArrayList<Any?>).toArray(array)
    }

    /**
     * The payload must be the map from the size-taking constructor. A repeated id replaces the
     * earlier entry.
     */
    fun putEntry(id: String, value: Entry) {
        (payload as MutableMap<String?, Entry?>)[id as String?] = value
    }

    /**
     * Needs the DatabaseManager payload that the role-16 constructor sets.
     */
    fun dispatchDownload(downloadInfo: DownloadRecord) {
        (payload as DatabaseManager).saveDownload(downloadInfo)
    }

    /**
     * Counts the list built for role 18 or passed in as the payload.
     */
    fun size(): Int {
        return (payload as ArrayList<*>).size
    }
}
