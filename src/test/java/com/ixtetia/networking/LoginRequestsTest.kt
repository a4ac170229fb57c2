/*
 * Drives the login sequence over real HTTP. It reads the instance config, requests a token with
 * credentials, decodes the user from that token, then lists the user's organizations with the
 * token attached. setUp builds the OkHttp client and the Retrofit service through NetworkModule's
 * providers around the app's NetworkInterceptor, so requests pass the same interceptor chain the
 * app uses. Each call is turned into a NetworkStateHandler by parseResultFor and read with
 * blockingGet. The interceptor keeps the domain and the token between calls, so the token must be
 * set on it before the organizations request.
 */
package com.ixtetia.networking

import android.app.Application
import backend.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixtetia.common.components.AuthTokenDecoder
import com.ixtetia.datacache.NetworkInterfaceImpl
import com.ixtetia.datacache.Preferences
import com.ixtetia.logging.EventLogger
import com.ixtetia.models.Domain
import com.ixtetia.models.NetworkRequestAction
import com.ixtetia.models.NetworkStateHandler
import com.ixtetia.models.TokenAuthRequest
import com.ixtetia.networking.NetworkExtensions.parseResultFor
import com.zalnevan.fragments.di.NetworkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The login's requests, through the app's interceptor and Retrofit service, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRequestsTest {
    private lateinit var server: BackendServer
    private lateinit var interceptor: NetworkInterceptor
    private lateinit var webService: WebService

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        // The app is initialised only when no FirebaseApp exists yet, so running setUp again in
        // the same process does not register a second default app for Crashlytics.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val eventLogger = EventLogger(context, FirebaseCrashlytics.getInstance())
        interceptor = NetworkInterceptor(NetworkInterfaceImpl(Preferences(context, eventLogger), eventLogger))
        // What DataManager.urlBase does with the company the user types
        interceptor.domain = Domain("http://127.0.0.1:${server.port()}").url
        val module = NetworkModule()
        val client = module.provideOkHttpClient(
            interceptor, module.provideLoggingInterceptor(), module.provideChuckInterceptor(context),
            module.provideCacheInterceptor(), context
        )
        webService = module.provideWebService(module.provideRetrofit(client, module.providesMoshi()))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun signsInAndReadsOrganizationsWithTheToken() {
        // parseResultFor wraps the response as Success or Error, and blockingGet waits for it on
        // the test thread.
        val config = webService.getAuthOptions().parseResultFor(NetworkRequestAction.LOAD, "config").blockingGet()
        assertEquals("au", (config as NetworkStateHandler.Success).data.region)

        val token = webService.getAuthToken(TokenAuthRequest(username = "alex@example.com", password = "secret1"))
            .parseResultFor(NetworkRequestAction.LOAD, "token").blockingGet()
        val jwt = (token as NetworkStateHandler.Success).data
        // decode gives a nullable result, and !! fails the test when the token cannot be read. The
        // user id from its claims feeds the next request.
        val user = AuthTokenDecoder.decode(jwt)!!
        assertEquals("user-1", user.nameId)

        // Without this line the organizations request goes out with no token and comes back as an
        // Error, as the second test shows.
        interceptor.authToken = jwt
        val organizations = webService.getOrganizations(user.nameId)
            .parseResultFor(NetworkRequestAction.LOAD, "organizations").blockingGet()
        assertTrue((organizations as NetworkStateHandler.Success).data.isNotEmpty())
    }

    @Test
    fun wrongPasswordAndMissingTokenBecomeErrors() {
        // A refused password gives an Error rather than a Success carrying an empty token.
        val token = webService.getAuthToken(TokenAuthRequest(username = "alex@example.com", password = "wrong"))
            .parseResultFor(NetworkRequestAction.LOAD, "token").blockingGet()
        assertTrue(token is NetworkStateHandler.Error)

        // This test's interceptor never had a token set, so the request is refused even for a user
        // id the server knows.
        val organizations = webService.getOrganizations("user-1")
            .parseResultFor(NetworkRequestAction.LOAD, "organizations").blockingGet()
        assertTrue(organizations is NetworkStateHandler.Error)
    }
}
