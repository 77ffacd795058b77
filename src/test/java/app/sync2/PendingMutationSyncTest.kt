/*
 * Exercises PendingMutationSync against a file-backed Room database and an ApiClient whose OkHttp
 * interceptor never calls chain.proceed. Instead, it records each request as "METHOD path" in sent
 * and answers with whatever the server lambda returns, which by default throws IOException.
 * SessionManager and PendingMutationSync each take the other, so the sync receives the session
 * through a dagger.Lazy that reads the lateinit field only on use. The init block then builds the
 * session and applies a signed-in user whose active family is f1. Each test swaps server between a
 * status response and a failure, then checks the queue through the sync's counters and the Room
 * DAO.
 */
package app.sync2

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import api.PersistentCookieJar
import app.logging.AppLogger
import app.remote.ApiRepository
import app.result.Analytics
import app.search.SearchHistoryStore
import app.session.AuthApi
import app.session.AuthEventChannelHolder
import app.session.LastUserStore
import app.session.SessionCrypto
import app.session.SessionManager
import app.session.SessionVault
import app.support.AppCacheDirs
import app.support.CurrentFamilyName
import app.support.KeyRefresher
import app.sync.ContextHolder
import app.sync.NotificationPoster
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.drabetra.klubochek.data.local.AppDatabase
import ru.drabetra.klubochek.data.models.MeResponse

/** The offline queue and entity cache on the app's Room database, replaying through ApiClient. */
@RunWith(RobolectricTestRunner::class)
class PendingMutationSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * A named database file, so queued rows are read back through db.requestBuilder() in the same
     * way the sync writes them.
     */
    private val db = Room.databaseBuilder(context, AppDatabase::class.java, "klubochek-offline.db").build()
    /**
     * Each intercepted request lands here. JUnit makes a fresh instance per test, so the list
     * starts empty in every test.
     */
    private val sent = mutableListOf<String>()
    /**
     * The interceptor calls this per request, so reassigning it mid-test changes the answer for
     * the next call only.
     */
    private var server: (Request) -> Response = { throw IOException("offline") }
    /**
     * Each call makes a DataStore on its own file under filesDir, so the logger, the last-user
     * store and the search history never share a file.
     */
    private fun store(name: String) = PreferenceDataStoreFactory.create { File(context.filesDir, "$name.preferences_pb") }
    private val logger = AppLogger(AppCacheDirs(context), store("logger"))
    private val crypto = SessionCrypto(logger)
    private val cookies = PersistentCookieJar(context, json, logger, crypto)
    private val api = ApiClient(
        OkHttpClient.Builder().addInterceptor { chain ->
            sent += chain.request().method + " " + chain.request().url.encodedPath
            // Returning here without chain.proceed means no connection is ever opened to the base
            // URL given below.
            server(chain.request())
        }.build(),
        json, cookies, Analytics(logger), AuthEventChannelHolder(), "http://127.0.0.1:9",
    )
    private lateinit var session: SessionManager
    /**
     * Reads session only when get() is called. At construction of offline the lateinit field is
     * still unset, and an eager read would throw.
     */
    private val lazySession = dagger.Lazy { session }
    /**
     * Built before the init block runs, because property initializers and init run in declaration
     * order; every session access goes through lazySession.
     */
    private val offline = PendingMutationSync(
        db.requestBuilder(), db.bookDao(), db.syncDao(), api, logger,
        CurrentFamilyName(lazySession, 0), CurrentFamilyName(lazySession, 1), KeyRefresher(lazySession),
    )

    init {
        val owner = LastUserStore(store("klubochek"))
        session = SessionManager(
            context, AuthApi(api), logger, AuthEventChannelHolder(), cookies,
            ApiRepository(context, api, NotificationPoster(context, ContextHolder(context)), owner, logger),
            offline, SearchHistoryStore(store("search")), owner, SessionVault(context, json, logger, crypto),
        )
        // Makes f1 the active family; the offline queue stamps this id onto each queued mutation,
        // as the first test checks.
        session.applySession(
            json.decodeFromString(
                MeResponse.serializer(),
                """{"user":{"id":"u1","email":"a@b.c","displayName":"Аня","avatarEmoji":"🙂"},"activeFamily":{"id":"f1","name":"Мы","emoji":"🏠"}}""",
            )
        )
    }

    /**
     * Builds a response carrying the request, HTTP/1.1, the given code, an empty message and an
     * empty body, which are the parts OkHttp's builder demands.
     */
    private fun status(code: Int) = { request: Request ->
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("")
            .body("".toResponseBody(null)).build()
    }

    @Test
    fun refusedMutationIsDroppedAndOneQueuedOfflineIsKept() = runBlocking {
        // A 404 answer stands for the server refusing the mutation.
        server = status(404)
        // The call sends at once, and on a refusal reports true with nothing left queued, as the
        // count of 0 below shows.
        assertTrue(offline.removePending("DELETE", "/api/notes/n1", null))
        assertEquals(listOf("DELETE /api/notes/n1"), sent)
        assertEquals(0, offline.countPending())

        // Back to the failing default: every request now throws IOException.
        server = { throw IOException("offline") }
        // A failed send keeps the mutation as one Room row carrying method, path, body and the
        // active family.
        offline.removePending(method = "POST", path = "/api/lists/l1/items", bodyText = """{"title":"Хлеб"}""")
        val queued = db.requestBuilder().getAll().single()
        assertEquals("POST /api/lists/l1/items", queued.method + " " + queued.path)
        assertEquals("""{"title":"Хлеб"}""", queued.body)
        assertEquals("f1", queued.familyId)
        // The failed attempt already counts as one retry.
        assertEquals(1, queued.retryCount)
        assertTrue(offline.hasPending.value)

        // Replaying while still offline sends nothing successfully, so it returns 0 and the row
        // stays.
        assertEquals(0, offline.flushPending())
        assertEquals(1, offline.countPending())
    }

    @Test
    fun cachedPayloadIsReadBackUntilTheFamilyChanges() = runBlocking {
        // Stores a payload under the kind "tasks" and the key "all".
        offline.insertPending("tasks", "all", """{"tasks":[]}""")
        assertEquals("""{"tasks":[]}""", offline.loadEntityPayload("tasks", "all"))
        // After processQueue the cached payload is gone, so the load returns null.
        offline.processQueue()
        assertNull(offline.loadEntityPayload("tasks", "all"))
    }
}
