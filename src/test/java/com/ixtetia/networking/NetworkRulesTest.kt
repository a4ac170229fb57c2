/*
 * Checks the request rules shared by the app's client, NetworkInterceptor and DataManager against
 * a local server. These are the headers sent on each request, turning a typed company name into a
 * server address, the cache on a @Cacheable route, and how HTTP and connection failures become
 * NetworkError titles and messages. setUp fills Preferences with an app version and a user id,
 * builds the client and WebService through NetworkModule, and wires DataManager over them.
 * DataManager and the interceptor share state: setting DataManager's urlBase or authToken changes
 * where the interceptor sends requests and what it sends.
 */
package com.ixtetia.networking

import android.app.Application
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtetia.database.DatabaseHelper
import com.ixtetia.database.DatabaseServiceImpl
import com.ixtetia.datacache.DataManager
import com.ixtetia.datacache.EventServiceImpl
import com.ixtetia.datacache.NetworkInterfaceImpl
import com.ixtetia.datacache.Preferences
import com.ixtetia.datacache.QuickLinksInterfaceImpl
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Domain
import com.ixtetia.models.NetworkErrorTitle
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TokenAuthRequest
import com.ixtetia.models.TrampolineSchedulerProvider
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.ixtetia.quicklinks.helpers.QuickLinksHelper
import com.zalnevan.fragments.di.MapperModule
import com.zalnevan.fragments.di.NetworkModule
import io.reactivex.Single
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * DataManager's and the interceptors' rules, with the client built as NetworkModule builds it, against the backend
 * stand-in: the headers NetworkInterceptor sends, the domain rewrite, @Cacheable routes and the mapping of failures
 * to NetworkError.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkRulesTest {
    private lateinit var server: BackendServer
    private lateinit var preferences: Preferences
    private lateinit var interceptor: NetworkInterceptor
    private lateinit var client: OkHttpClient
    private lateinit var webService: WebService
    private lateinit var dataManager: DataManager

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val eventLogger = EventLogger(context, FirebaseCrashlytics.getInstance())
        preferences = Preferences(context, eventLogger)
        // These are set before the interceptor is built. The User-agent and version headers
        // checked below carry this version.
        preferences.appVersion = "9.9.9"
        // It is sent as the Ixtetia-App-UserId header.
        preferences.userId = "user-1"
        interceptor = NetworkInterceptor(NetworkInterfaceImpl(preferences, eventLogger))
        val module = NetworkModule()
        client = module.provideOkHttpClient(
            interceptor, module.provideLoggingInterceptor(), module.provideChuckInterceptor(context),
            module.provideCacheInterceptor(), context
        )
        webService = module.provideWebService(module.provideRetrofit(client, module.providesMoshi()))
        val schedulers = TrampolineSchedulerProvider()
        val database = DatabaseServiceImpl(DatabaseHelper(context, eventLogger = eventLogger))
        dataManager = DataManager(
            QuickLinksHelper(QuickLinksInterfaceImpl(preferences)), preferences, MapperModule().provideUserSettingsMapper(),
            webService, schedulers, database, EventServiceImpl(database, webService, schedulers), interceptor
        )
        // Points both DataManager and the interceptor at the local server. A full URL is kept as
        // the server address, as the domain test shows.
        dataManager.urlBase = server.url()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Gets a real token with valid credentials and stores it through DataManager, which passes it
     * to the interceptor. Later requests then carry it in X-Auth-Token.
     */
    private fun signIn() {
        val token = webService.getAuthToken(TokenAuthRequest(username = "alex@example.com", password = "secret1"))
            .parseResultFor(NetworkRequestAction.LOAD, "token").blockingGet()
        dataManager.authToken = (token as NetworkStateHandler.Success).data
    }

    /**
     * The result is cast to Error, so a call that unexpectedly succeeds fails the test with a
     * ClassCastException.
     */
    private fun <T> Single<Response<T>>.error() =
        (parseResultFor(NetworkRequestAction.LOAD, "item").blockingGet() as NetworkStateHandler.Error).error

    /** The headers the backend received for one request made through the app's client. */
    private fun receivedHeaders(): JSONObject {
        // The host is localhost with no port. The interceptor's domain rewrites it to the server
        // set in setUp, so the request reaches the route the test opened.
        val call = client.newCall(okhttp3.Request.Builder().url("http://localhost/api/test/headers").build())
        // use closes the response after its body is read as the JSON object the route returns.
        return call.execute().use { JSONObject(it.body!!.string()) }
    }

    @Test
    fun headersCarryAppDetailsAndTheTokenOnceSet() {
        val names = listOf("User-agent", "Ixtetia-App", "Ixtetia-App-Version", "Ixtetia-App-UserId", "X-Auth-Token", "X-Auth-Token-Custom")
        // The route answers with each listed header's value, or an empty string when the header is
        // absent, so getString never throws for a missing header.
        server.open("GET", "/api/test/headers") { r -> names.associateWith { r.header(it) ?: "" } }

        val before = receivedHeaders()
        assertEquals("Acmepay-Android/9.9.9", before.getString("User-agent"))
        assertEquals("Android", before.getString("Ixtetia-App"))
        assertEquals("9.9.9", before.getString("Ixtetia-App-Version"))
        assertEquals("user-1", before.getString("Ixtetia-App-UserId"))
        // Before sign-in the token header is either absent or empty.
        assertEquals("", before.getString("X-Auth-Token"))

        // A custom token saved later goes out only once the headers are rebuilt by setting the token
        preferences.authTokenCustom = "custom-1"
        assertEquals("", receivedHeaders().getString("X-Auth-Token-Custom"))
        signIn()
        val after = receivedHeaders()
        assertEquals(dataManager.authToken, after.getString("X-Auth-Token"))
        assertEquals("custom-1", after.getString("X-Auth-Token-Custom"))
        // With the token in place, a route that needs authentication now succeeds.
        assertTrue(webService.getOrganizations("user-1").parseResultFor(NetworkRequestAction.LOAD, "organizations")
            .blockingGet() is NetworkStateHandler.Success)
    }

    @Test
    fun companyNameBecomesTheServerUrlAndABadDomainIsRefused() {
        // A bare name is trimmed, lowercased and put under a fixed host suffix with https. A name
        // that already ends in that suffix only gains the scheme. A full URL keeps its scheme and
        // port and loses its trailing slash.
        assertEquals("https://acme.workplace.example", Domain(" Acme ").url)
        assertEquals("https://acme.workplace.example", Domain("acme.workplace.example").url)
        assertEquals("http://127.0.0.1:8080", Domain("http://127.0.0.1:8080/").url)
        // isValid refuses blank input and names that contain a space.
        assertTrue(Domain("acme").isValid())
        assertFalse(Domain("  ").isValid())
        assertFalse(Domain("my company").isValid())

        // A URL that cannot be parsed is refused and requests still go to the server set before
        val serverUrl = dataManager.urlBase
        // The setter may throw IllegalArgumentException here. Catching it keeps the test on its
        // real point, which is that the earlier domain stays in force.
        try {
            interceptor.domain = "not a url"
        } catch (expected: IllegalArgumentException) {
        }
        assertEquals(serverUrl, interceptor.domain)
        assertTrue(webService.getAuthOptions().parseResultFor(NetworkRequestAction.LOAD, "config")
            .blockingGet() is NetworkStateHandler.Success)

        // A plain company name is rewritten to its own host, which does not resolve here: no connectivity
        dataManager.urlBase = "Acme"
        assertEquals("https://acme.workplace.example", dataManager.urlBase)
        assertEquals("https://acme.workplace.example", interceptor.domain)
        // The rewritten host cannot be reached, and that failure maps to NO_INTERNET_CONNECTIVITY
        // rather than to a server error.
        assertEquals(NetworkErrorTitle.NO_INTERNET_CONNECTIVITY, webService.getAuthOptions().error().title)
    }

    @Test
    fun cacheableRouteIsServedFromTheCacheForItsMaxAge() {
        signIn()
        // The first call reaches the server, and its response's Cache-control allows reuse for ten
        // seconds.
        val first = webService.getPermissions("emp-1", "org-1").blockingGet()
        assertEquals("max-age=10", first.headers()["Cache-control"])
        @Suppress("UNCHECKED_CAST")
        (server.store().find("employees", "employeeId", "emp-1")["permissions"] as MutableList<Any>).add("ApproveLeave")

        // Same route with all its parameters: answered from the cache, without the new permission
        val second = webService.getPermissions("emp-1", "org-1").blockingGet()
        // A cache response with no network response means OkHttp answered without contacting the
        // server.
        assertNotNull(second.raw().cacheResponse)
        assertNull(second.raw().networkResponse)
        assertEquals(first.body(), second.body())
        // Only part of the route's parameters: not @Cacheable's route, so it goes to the server
        val partial = webService.getPermissions("emp-1", null).blockingGet()
        // The partial call carries no Cache-control and includes the permission added above, so
        // its answer came from the server.
        assertNull(partial.headers()["Cache-control"])
        assertTrue(partial.body()!!.contains("ApproveLeave"))
    }

    @Test
    fun failuresMapToNetworkErrors() {
        // The default second argument is used. With no token, the server's refusal maps to
        // UNAUTHORISED.
        assertEquals(NetworkErrorTitle.UNAUTHORISED, webService.getPermissions("emp-1").error().title)
        // DataManager refuses to ask for permissions before sign-in, without a request
        val refused = dataManager.loadEmployeePermissions("emp-1").blockingGet() as NetworkStateHandler.Error
        // DataManager's own refusal uses the NOT_FOUND title with an authentication message, not
        // UNAUTHORISED.
        assertEquals(NetworkErrorTitle.NOT_FOUND, refused.error.title)
        assertEquals("Authentication failed", refused.error.message)

        signIn()
        // The server's not-found message is carried through into the NetworkError message.
        val notFound = webService.getEmployeeContactDetails("emp-404").error()
        assertEquals(NetworkErrorTitle.NOT_FOUND, notFound.title)
        assertEquals("No employee emp-404", notFound.message)
        // A message object in the body is shown also without the X-UserMessage header
        server.route("GET", "/api/employees/emp-400/contact-details") { BackendServer.Reply(400, mapOf("message" to "Employee is archived")) }
        assertEquals("Employee is archived", webService.getEmployeeContactDetails("emp-400").error().message)
        // A handler that throws ends up as INTERNAL_SERVER_ERROR on the client side.
        server.route("GET", "/api/support/fakeerror") { throw IllegalStateException("boom") }
        assertEquals(NetworkErrorTitle.INTERNAL_SERVER_ERROR, webService.getFakeError().error().title)

        // With nothing listening, the connection fails. Unlike the unresolvable host above, this
        // maps to the generic ERROR title and message.
        server.stop()
        val offline = webService.getAuthOptions().error()
        assertEquals(NetworkErrorTitle.ERROR, offline.title)
        assertEquals("An application error occurred", offline.message)
        // A new server is assigned so that tearDown stops a running server rather than the one
        // already stopped.
        server = BackendServer.start(0)
    }
}
