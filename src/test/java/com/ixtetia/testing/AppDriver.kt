package com.ixtetia.testing

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewRootImpl
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ixtetia.R
import com.ixtetia.main.activities.LoginActivity
import com.ixtetia.main.components.EditTextDomain
import com.ixtetia.main.components.EditTextEmail
import com.ixtetia.main.components.EditTextPassword
import com.ixtetia.main.activities.MainActivity
import com.ixtetia.splashscreen.SplashScreenFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowValueAnimator
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** Drives the app as a user does: the launcher, the login steps, then MainActivity, against the backend stand-in. */
object AppDriver {

    /** The MainActivity the last [login] started, for [close]. */
    private var mainController: ActivityController<MainActivity>? = null

    /**
     * Runs the main looper until [done] holds (background Rx work finishes on its own threads), or fails after 30 s.
     * The main thread's clock goes on as the wait does, so messages time out and the next one shows, as on a device.
     */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The texts that show under [root], blank ones left out. */
    fun texts(root: View): List<String> = views(root)
        .filter { it is TextView && it.isShown }
        .mapNotNull { (it as TextView).text?.toString()?.takeIf(String::isNotBlank) }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun shows(activity: Activity, text: String) = texts(activity).any { it.contains(text) }

    fun findText(root: View, text: String): View? = views(root)
        .firstOrNull { it is TextView && it.isShown && it.text?.toString() == text }

    /** Clicks what shows [text] (within [root]): the view itself or its nearest parent that listens for clicks. */
    fun clickText(activity: Activity, text: String, root: () -> View = { activity.window.decorView }) {
        var found: View? = null
        waitUntil("\"$text\"") { found = findText(root(), text); found != null }
        var view: View = found!!
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the middle of [view] as a finger does: the touch goes to whatever is drawn on top at that point of its window. */
    fun tap(view: View) {
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps what shows [text] (within [root]) once it shows, as [tap] does. */
    fun tapText(activity: Activity, text: String, root: () -> View = { activity.window.decorView }) {
        var found: View? = null
        waitUntil("\"$text\"") { found = findText(root(), text); found != null }
        tap(found!!)
    }

    /**
     * Opens the drawer and clicks its items in turn, e.g. openFromDrawer(main, "My Details", "Payslips"); then the frames of
     * its slide go by until it settles (the test window draws none), as they do on a device before the user taps the screen.
     */
    fun openFromDrawer(main: MainActivity, vararg items: String) {
        val drawerLayout = views(main.window.decorView).filterIsInstance<DrawerLayout>().first()
        val drawer = drawerLayout.getChildAt(1)
        drawerLayout.openDrawer(GravityCompat.START, false)
        items.forEach { item -> clickText(main, item) { drawer } }
        var left = drawer.left
        waitUntil("the drawer to settle") { drawerLayout.computeScroll(); (drawer.left == left).also { left = drawer.left } }
        drawerLayout.computeScroll() // its scrim's next frame
    }

    /** Opens a screen's filters from the toolbar and waits until [foreground], the layer over them, has slid to rest. */
    fun openFilters(main: MainActivity, foreground: View) {
        tap(main.findViewById(R.id.action_filter))
        var last = 0f
        waitUntil("the filters open") { (foreground.translationY > 0f && foreground.translationY == last).also { last = foreground.translationY } }
    }

    /** Scrolls the lists on screen until [text] shows (rows below the screen are not laid out). */
    fun scrollTo(activity: Activity, text: String) = waitUntil("\"$text\" in a list") {
        views(activity.window.decorView).filterIsInstance<RecyclerView>().filter { it.isShown }.any { list ->
            (0 until (list.adapter?.itemCount ?: 0)).any { position ->
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idle()
                findText(list, text) != null
            }
        }
    }

    /** Types [text] into the login step [field] once it shows, and presses Next. */
    fun enter(login: LoginActivity, field: Class<out EditText>, text: String) {
        fun find() = views(login.window.decorView).firstOrNull { field.isInstance(it) && it.isShown } as EditText?
        waitUntil(field.simpleName) { find() != null }
        find()!!.setText(text)
        login.findViewById<View>(R.id.btn_next).performClick()
    }

    /** Gives the stand-in a second organization, "Second Company" (org-2), where Alex (user-1) is employee emp-2. */
    fun addSecondOrganization(server: BackendServer) {
        server.store().insert("organizations", null, mutableMapOf<String, Any?>(
            "organizationId" to "org-2", "organizationFriendlyId" to "second", "organizationName" to "Second Company",
            "organizationImageUri" to null, "employeeSupportEmail" to null))
        server.store().insert("employees", null, mutableMapOf<String, Any?>(
            "employeeId" to "emp-2", "userId" to "user-1", "organizationId" to "org-2", "firstName" to "Alex",
            "surname" to "Sample", "primaryRoleName" to "Driver", "managerEmployeeId" to null,
            "permissions" to listOf("ViewEmployee"), "teamPermissions" to listOf<String>()))
    }

    /** Logs in through LoginActivity (company, email, password) and returns the MainActivity it starts. */
    fun login(server: BackendServer, email: String = "alex@example.com", password: String = "secret1"): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        enter(login, EditTextDomain::class.java, server.url())
        enter(login, EditTextEmail::class.java, email)
        enter(login, EditTextPassword::class.java, password)
        var started: Intent? = null
        waitUntil("MainActivity") { started = shadowOf(login).nextStartedActivity; started != null }
        check(started!!.component?.className == MainActivity::class.java.name) { "started $started" }
        val main = Robolectric.buildActivity(MainActivity::class.java, started).setup().also { mainController = it }.get()
        waitUntil("the dashboard") { main.supportFragmentManager.fragments.isNotEmpty() }
        // The drawer's items are rebuilt (groups collapsed) when the licence settings and permissions arrive.
        waitUntil("the licence settings and permissions") {
            main.dataManager.liveLicensingSettings.value != null && main.dataManager.livePermissions.value != null
        }
        return main
    }

    /** Recreates the MainActivity the last [login] started, as a rotation does (its fragments rebuilt from their saved state). */
    fun recreate(): MainActivity = mainController!!.recreate().get()

    /** Sends the MainActivity the last [login] started to the background and brings it back, as leaving the app and returning does. */
    fun leaveAndReturn() {
        mainController!!.pause().stop().restart().resume()
    }

    /**
     * Closes the MainActivity the last [login] started, as a user leaving the app does: its screens stop and are destroyed,
     * so their delayed work (a pending-approvals page filters and reloads a second after it opens) does not run on into the
     * next test, which shares this main looper.
     */
    fun close() {
        mainController?.pause()?.stop()?.destroy()
        mainController = null
    }

    /**
     * The next activity [activity] starts, passing over the system's permission requests. Frames go by as on a device,
     * with the splash window visible as the window manager makes it (Robolectric leaves windows app-invisible, and Lottie
     * pauses an animation whose view is not shown), and the splash loop repeating until its ending is asked for
     * (Robolectric's ValueAnimator shadow turns an infinite repeat into one, so the loop would end by itself first and
     * the ending block, asked for later, would never run).
     */
    fun startedFrom(activity: FragmentActivity, what: String): Intent {
        var started: Intent? = null
        waitUntil(what) {
            val root = (activity.supportFragmentManager.findFragmentByTag(SplashScreenFragment.TAG) as DialogFragment?)?.dialog?.window?.decorView
            (root?.parent as? ViewRootImpl)?.dispatchAppVisibility(true)
            val lottie = root?.let(::views)?.filterIsInstance<LottieAnimationView>()?.firstOrNull()?.drawable as LottieDrawable?
            val animator = lottie?.let { ReflectionHelpers.getField<ValueAnimator>(it, "animator") }
            if (animator != null && Shadow.extract<ShadowValueAnimator>(animator).actualRepeatCount == ValueAnimator.INFINITE) {
                ReflectionHelpers.setField(animator, "mRepeatCount", ValueAnimator.INFINITE)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            started = shadowOf(activity).nextStartedActivity?.takeIf { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            started != null
        }
        return started!!
    }
}
