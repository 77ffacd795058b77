package ru.drabetra.klubochek

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProvider
import androidx.test.runner.intent.IntentCallback
import androidx.test.runner.intent.IntentMonitorRegistry
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.drabetra.klubochek.stub.StubServer

/**
 * Base of the job tests: stubs/server runs on the port the build put into BuildConfig.API_BASE_URL, and
 * the program starts as it does on a device (KlubochekApplication, then MainActivity). A job test seeds
 * the server through its HTTP API, logs in through the login form and then works through the UI.
 * Each route shows what app/navigation/RootNavigation.kt's RouteContent gives for its id.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppJobTest {
    lateinit var server: StubServer

    @get:Rule(order = 0)
    val serverRule = object : ExternalResource() {
        override fun before() {
            server = StubServer.start(URI(BuildConfig.API_BASE_URL).port)
            forgetStaticsOfEarlierTests()
            beforeStart()
        }
        override fun after() { server.stop() }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Robolectric keeps static fields from one test to the next, though each test has its own Application
     * and cache dir: FileProvider's roots per authority and the Application that AndroidViewModelFactory
     * serves (the dashboard's InviteViewModel) would belong to an earlier test.
     */
    private fun forgetStaticsOfEarlierTests() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    }

    /** What the program starts, as the test runner's monitor sees it. */
    val started = CopyOnWriteArrayList<Intent>()
    private val intentCallback = IntentCallback { started += it }

    @Before
    fun watchStartedIntents() = IntentMonitorRegistry.getInstance().addIntentCallback(intentCallback)

    @After
    fun stopWatching() = IntentMonitorRegistry.getInstance().removeIntentCallback(intentCallback)

    /**
     * The ACTION_SEND inside the chooser the screen started, as the monitor saw it: the activity's own queue of started
     * intents also holds what MainActivity started at launch (the notification permission request), which is no chooser.
     */
    fun sharedIntent(): Intent {
        fun chooser() = started.firstOrNull { it.action == Intent.ACTION_CHOOSER }
        waitUntil("the share sheet") { chooser() != null }
        @Suppress("DEPRECATION")
        return chooser()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.also { assertEquals(Intent.ACTION_SEND, it.action) }
    }

    /** The text of the file the sent intent shares through the app's FileProvider. */
    fun readShared(send: Intent): String {
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("ru.drabetra.klubochek.fileprovider", uri.authority)
        return java.io.File(rule.activity.cacheDir, uri.path!!).readText()
    }

    /** Runs once the server is up and before the program starts: seed what the start must see. */
    open fun beforeStart() {}

    /** A client of its own (own cookies) for seeding the server the way another device would. */
    val http = OkHttpClient.Builder().cookieJar(object : CookieJar {
        val cookies = mutableListOf<Cookie>()
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this.cookies.removeAll { c -> cookies.any { it.name == c.name } }; this.cookies += cookies }
        override fun loadForRequest(url: HttpUrl) = cookies
    }).build()

    fun call(method: String, path: String, json: String? = null): String {
        val body = json?.toRequestBody("application/json".toMediaType())
        http.newCall(Request.Builder().url(server.baseUrl() + path).method(method, body).build()).execute().use { response ->
            val text = response.body!!.string()
            assertTrue("$method $path: ${response.code} $text", response.isSuccessful)
            return text
        }
    }

    /** Registers [login] with a verified e-mail and, unless [family] is null, a family it owns. */
    fun seedUser(login: String = "anna", password: String = PASSWORD, family: String? = "Ивановы") {
        call("POST", "/api/auth/register", """{"username":"$login","email":"$login@example.org","displayName":"${login.replaceFirstChar { it.uppercase() }}","password":"$password","consent":true}""")
        http.newCall(Request.Builder().url(server.store().lastMail("$login@example.org").link()).build()).execute().close()
        call("POST", "/api/auth/login", """{"login":"$login","password":"$password"}""")
        if (family != null) call("POST", "/api/family", """{"name":"$family"}""")
    }

    /** Lets the main looper, the compose clock and the stub server's replies run until [done] or [millis]; whether it is done. */
    fun settle(millis: Long, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + millis
        while (!runCatching(done).getOrDefault(false) && System.currentTimeMillis() < deadline) {
            rule.mainClock.advanceTimeBy(100)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return runCatching(done).getOrDefault(false)
    }

    /** [settle]s for up to 10 s and fails with what the screen shows when [done] doesn't come. */
    fun waitUntil(what: String, done: () -> Boolean) {
        assertTrue("timed out waiting for $what; the screen shows ${screenTexts()}; last log entries ${lastLog()}", settle(10_000, done))
    }

    /**
     * Opens the guest-link dialog with [open] and presses «Создать ссылку (24 ч)» once the dialog has read
     * the link's status; a dialog whose status read doesn't land is closed and opened again, as a user would.
     */
    fun createGuestLink(open: () -> Unit) {
        val linkButton = hasText("Создать ссылку (24 ч)") and isEnabled()
        for (attempt in 1..3) {
            open()
            if (settle(5_000) { rule.onAllNodes(linkButton).fetchSemanticsNodes().isNotEmpty() }) break
            rule.onAllNodes(hasText("Закрыть")).onLast().performClick()
            rule.waitForIdle()
        }
        waitUntil("the link button, once the status is read") { rule.onAllNodes(linkButton).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(linkButton).onFirst().performClick()
        rule.waitForIdle()
    }

    fun screenTexts(): List<String> = rule.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
        generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
            .flatMap { it.config.getOrElse(androidx.compose.ui.semantics.SemanticsProperties.Text) { emptyList() }.map { t -> t.text } }
    }

    fun lastLog() = (rule.activity.application as KlubochekApplication).logger.snapshot().takeLast(12)
        .map { "${it.event} ${it.params}" }

    fun waitForText(text: String, substring: Boolean = false) = waitUntil("«$text»") {
        rule.onAllNodes(hasText(text, substring = substring), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Fills the login form and waits for [expect] (the main screen's first tab by default). */
    fun logIn(login: String = "anna", password: String = PASSWORD, expect: String = "Главная") {
        waitForText("Войти")
        rule.onNodeWithText("Логин").performTextInput(login)
        rule.onNodeWithText("Пароль").performTextInput(password)
        rule.onNodeWithText("Войти").performScrollTo().performClick()
        waitForText(expect)
    }

    /** Presses the first clickable node showing [text] once there is one, scrolled into view. */
    open fun click(text: String, substring: Boolean = false) {
        val clickable = hasText(text, substring = substring) and hasClickAction()
        waitUntil("a button «$text»") { rule.onAllNodes(clickable).fetchSemanticsNodes().isNotEmpty() }
        val node = rule.onAllNodes(clickable).onFirst()
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    /** Opens a bottom tab, or a «More» sheet item, by its label (scrolling the sheet's grid to it, as a user would). */
    fun openTab(label: String) {
        if (rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isEmpty()) {
            rule.onNodeWithText("Ещё").performClick()
            waitForText("Быстрые действия")
            rule.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(label))
        }
        waitForText(label)
        rule.onAllNodes(hasText(label)).onFirst().performClick()
        rule.waitForIdle()
    }

    companion object {
        const val PASSWORD = "Secret-pass-1!"
    }
}
