/*
 * Tests the session chain without UI. Graph wires the cookie jar, ApiClient, AuthApi,
 * SessionVault, the offline sync and SessionManager by hand, and each test builds its own Graph
 * against the local server. The jar, the vault and the DataStore keep their state in the app's
 * files, so a second Graph in the same test reads what the first wrote; that is how a restart is
 * played. Every flow goes register, verify through the mailed link, signIn, then handleLogin. The
 * tests then drive refreshSession or refreshSilently and read authState and the jar's cookies.
 */
package app.session

import android.content.Context
import android.os.Looper
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import api.PersistentCookieJar
import app.logging.AppLogger
import app.remote.ApiRepository
import app.result.Analytics
import app.search.SearchHistoryStore
import app.support.AppCacheDirs
import app.support.CurrentFamilyName
import app.support.KeyRefresher
import app.sync.ContextHolder
import app.sync.NotificationPoster
import app.sync2.PendingMutationSync
import java.io.File
import java.net.URI
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.drabetra.klubochek.BuildConfig
import ru.drabetra.klubochek.data.local.AppDatabase
import ru.drabetra.klubochek.data.models.RegisterRequest
import ru.drabetra.klubochek.stub.StubServer

/** Login, the session check at start, a forced logout on 401 and the offline restore, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class SessionKeepingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One preferences DataStore per test instance, shared by the logger, LastUserStore and
     * SearchHistoryStore of every Graph it builds.
     */
    private val dataStore = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("klubochek") }
    private lateinit var server: StubServer

    /** The session's objects, built as the app's singleton bindings build them. */
    private inner class Graph {
        val logger = AppLogger(AppCacheDirs(context), dataStore)
        val crypto = SessionCrypto(logger)
        val json = Json { ignoreUnknownKeys = true }
        val cookieJar = PersistentCookieJar(context, json, logger, crypto)
        val events = AuthEventChannelHolder()
        val api = ApiClient(OkHttpClient.Builder().cookieJar(cookieJar).build(), json, cookieJar, Analytics(logger), events, BuildConfig.API_BASE_URL)
        val authApi = AuthApi(api)
        val lastUser = LastUserStore(dataStore)
        val vault = SessionVault(context, json, logger, crypto)
        lateinit var session: SessionManager
        /**
         * An in-memory database, so the offline queue starts empty in each Graph.
         */
        private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build()
        /**
         * session is assigned only in init, after these fields. The Lazy delays reading it until
         * first use, and a use before init ends throws UninitializedPropertyAccessException.
         */
        private val lazySession = dagger.Lazy { session }
        val offline = PendingMutationSync(db.requestBuilder(), db.bookDao(), db.syncDao(), api, logger,
            CurrentFamilyName(lazySession, 0), CurrentFamilyName(lazySession, 1), KeyRefresher(lazySession))

        /**
         * Runs after every property initializer above, because Kotlin runs initializers and init
         * blocks in textual order, so offline already exists when SessionManager takes it.
         */
        init {
            session = SessionManager(context, authApi, logger, events, cookieJar,
                ApiRepository(context, api, NotificationPoster(context, ContextHolder(context)), lastUser, logger),
                offline, SearchHistoryStore(dataStore), lastUser, vault)
        }
    }

    @Before
    fun startServer() {
        // The server listens on the port of API_BASE_URL, so the ApiClient built with that URL
        // reaches it.
        server = StubServer.start(URI(BuildConfig.API_BASE_URL).port)
    }

    @After
    fun stopServer() {
        // The offline test has already stopped the server, so the second stop's error is ignored.
        runCatching { server.stop() }
    }

    /** Registers a user, opens the mail's verification link as a browser would, and logs in through AuthApi and SessionManager. */
    private fun loggedIn(graph: Graph, username: String): Authenticated = runBlocking {
        val email = "$username@example.org"
        graph.authApi.register(RegisterRequest(username, "Тест", email, "secret-pass-1"))
        // A separate client without the jar, so following the verification link adds no cookies to
        // the app's session.
        OkHttpClient().newCall(Request.Builder().url(server.store().lastMail(email).link()).build()).execute().close()
        val result = graph.authApi.signIn(username, "secret-pass-1")
        assertTrue("login ends in $result", result is Success)
        graph.session.handleLogin((result as Success).me)
        // The cast throws if handleLogin did not leave the state Authenticated.
        graph.session.authState.value as Authenticated
    }

    /**
     * Session cookies from every host in the jar, picked by name.
     */
    private fun sessionCookies(graph: Graph) =
        graph.cookieJar.cookieStore.values.flatten().filter { it.name == "klubochek_session" }

    @Test
    fun loginThenTheStartCheckReadsMeWithTheSessionCookie() {
        val graph = Graph()
        val me = loggedIn(graph, "anna").me
        // Login records the user's id as the last user.
        assertEquals(me.user?.id, runBlocking { graph.lastUser.readLastUserId() })
        assertEquals(1, sessionCookies(graph).size)

        runBlocking { graph.session.refreshSession() }
        val state = graph.session.authState.value
        assertTrue("state after the check: $state", state is Authenticated)
        assertEquals("anna", (state as Authenticated).me.user?.login)
    }

    @Test
    fun unauthorizedAnswerEndsTheSession() {
        val graph = Graph()
        loggedIn(graph, "boris")
        // Dropping every server session makes the next call answer 401.
        server.store().sessions.clear()

        assertFalse(runBlocking { graph.session.refreshSilently() })
        // Runs the forced logout's work posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(SessionActive, graph.session.authState.value)
        // The logout removes the session cookie from the jar.
        assertTrue(sessionCookies(graph).isEmpty())

        // Another user signing in after the forced logout keeps their session cookie.
        loggedIn(graph, "anna")
        // Exactly one session cookie remains: the new login's.
        assertEquals(1, sessionCookies(graph).size)
        runBlocking { graph.session.refreshSession() }
        val state = graph.session.authState.value
        assertTrue("state after the check: $state", state is Authenticated)
        assertEquals("anna", (state as Authenticated).me.user?.login)
    }

    @Test
    fun withoutNetworkAnUnexpiredCookieAndCachedProfileRestoreTheSession() {
        val first = Graph()
        val me = loggedIn(first, "vera").me
        val vaultFile = File(context.noBackupFilesDir, "session_vault.json")
        val deadline = System.currentTimeMillis() + 5_000
        // The vault is written asynchronously, so this polls every 20 ms for up to 5 s until the
        // file exists.
        while (!vaultFile.exists() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        // Stopping the server makes the next refresh fail to connect.
        server.stop()

        // A new start: the jar and the vault read their files again.
        val restarted = Graph()
        // With no network, refreshSession restores the state from the saved cookie and the cached
        // profile in the vault.
        runBlocking { restarted.session.refreshSession() }
        val state = restarted.session.authState.value
        assertTrue("state without network: $state", state is Authenticated)
        assertEquals(me.user?.id, (state as Authenticated).me.user?.id)
    }
}
