/*
 * These Compose UI tests drive the sign-in screens against a StubServer. They check both what the
 * screens show and what the server's store recorded: login history, sessions, sent mail and new
 * accounts. Most tests either seed a user or register over the API, and then go through the form
 * using the click, type and submitLogin helpers. Waiting happens through polling on text or
 * conditions, and never through fixed sleeps. The Robolectric main looper and the process
 * lifecycle are moved forward by hand to get the service recheck and the background PIN lock.
 */
package app.auth

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import java.net.URI
import java.time.Clock
import java.time.Duration
import java.util.concurrent.TimeUnit
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ru.drabetra.klubochek.AppJobTest
import ru.drabetra.klubochek.BuildConfig
import ru.drabetra.klubochek.stub.StubServer

/** The sign-in jobs: log in, challenge, service check, register, verify e-mail, forgot password, PIN lock, log out. */
class AuthJobsTest : AppJobTest() {

    /** Waits for an enabled button or item labelled [text] (none shows while a request runs), then clicks it. */
    private fun click(text: String) {
        // The matcher requires the node to be enabled, so a button that is disabled during a
        // request is not clicked too early. After the wait, onNode needs exactly one match, and
        // the click fails if two enabled nodes share the text.
        val matcher = hasText(text) and hasClickAction() and isEnabled()
        waitUntil("a clickable «$text»") { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        val node = rule.onNode(matcher)
        // performScrollTo throws for a node that has no scrollable parent, so that failure is
        // swallowed and the click still happens.
        runCatching { node.performScrollTo() }
        node.performClick()
        rule.waitForIdle()
    }

    /**
     * The field is found by its label text and scrolled into view before the text is typed.
     */
    private fun type(label: String, text: String) = rule.onNodeWithText(label).performScrollTo().performTextInput(text)

    private fun submitLogin(login: String, password: String) {
        waitForText("Войти")
        type("Логин", login)
        type("Пароль", password)
        click("Войти")
    }

    /** Seeds [login] with the PIN 123456 on the server. */
    private fun seedUserWithPin(login: String) {
        seedUser(login)
        // The PIN endpoint is called with the account password.
        call("POST", "/api/me/security/pin", """{"pin":"123456","password":"$PASSWORD"}""")
    }

    @Test
    fun logInWithLoginAndPassword() {
        seedUser()
        waitForText("Войти")
        click("Войти")
        waitForText("Введите логин и пароль")
        // After seeding, the history holds one entry.
        assertEquals(1, server.store().userByLogin("anna").loginHistory.size)

        submitLogin("anna", "wrong")
        waitForText("Неверный логин или пароль")
        val history = server.store().userByLogin("anna").loginHistory
        // A wrong login brings the history to 2. The four retries then wait for sizes 3 to 6,
        // making five failures in all, and after that the lock message has to appear.
        repeat(4) { i -> click("Войти"); waitUntil("failed attempt ${i + 2}") { history.size == 3 + i } }
        waitForText("Аккаунт временно заблокирован", substring = true)
        waitForText("Осталось", substring = true)
        rule.onNode(hasText("Войти") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun pinChallengeFiltersTheCodeAndGoesBack() {
        seedUserWithPin("anna")
        submitLogin("anna", PASSWORD)
        waitForText("Введите PIN-код")
        click("Закрыть")
        waitForText("Забыли пароль?")
        click("Войти")
        waitForText("Введите PIN-код")
        // The field gets "12a34567", and the test expects the letter to be dropped and input to
        // stop at six digits, leaving 123456. Only that correct PIN lets the confirm step reach
        // the main screen.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("12a34567")
        click("Подтвердить")
        waitForText("Главная")
    }

    @Test
    fun formShowsTheServiceDownAndOpensWhenItAnswers() {
        seedUser()
        waitForText("Войти")
        // The server is stopped after the form has appeared, so the login request is the first one
        // to find it down.
        server.stop()
        submitLogin("anna", PASSWORD)
        waitForText("Сервис «Клубочек» недоступен", substring = true)
        rule.onNode(hasText("Войти") and hasClickAction()).assertIsNotEnabled()

        // The server restarts on the port taken from API_BASE_URL, which is the address the app
        // calls.
        server = StubServer.start(URI(BuildConfig.API_BASE_URL).port)
        // Each poll moves the main looper on by a second, so the app's scheduled recheck gets to
        // run.
        waitUntil("the recheck") { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS); rule.onAllNodes(hasText("Сервис «Клубочек» недоступен", substring = true)).fetchSemanticsNodes().isEmpty() }
    }

    private fun openRegisterAndFill(username: String) {
        waitForText("Регистрация")
        click("Регистрация")
        waitForText("Зарегистрироваться")
        type("Имя", "Вера")
        type("Логин", username)
        type("Почта", "$username@example.org")
        rule.onAllNodes(hasText("Пароль")).onLast().performScrollTo()
        // After name, login and e-mail, the fourth and fifth text fields are the password and its
        // confirmation.
        rule.onAllNodes(hasSetTextAction())[3].performTextInput(PASSWORD)
        rule.onAllNodes(hasSetTextAction())[4].performTextInput(PASSWORD)
    }

    @Test
    fun registerChecksEveryFieldThenCreatesTheAccount() {
        waitForText("Регистрация")
        click("Регистрация")
        // The first submit without consent shows only the consent message. The field errors appear
        // only after the box is ticked.
        click("Зарегистрироваться")
        waitForText("Отметьте согласие", substring = true)
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Зарегистрироваться")
        listOf("Имя: минимум 2 символа", "Логин: минимум 3 символа", "Укажите адрес почты", "Пароль должен быть не короче 8 символов")
            .forEach { waitForText(it) }

        type("Имя", "Вера")
        // The assertion below expects the login "Vera Li!" to be stored as "verali".
        type("Логин", "Vera Li!")
        type("Почта", "vera@example.org")
        rule.onAllNodes(hasSetTextAction())[3].performTextInput("lowercase-only1")
        click("Зарегистрироваться")
        waitForText("Добавьте в пароль заглавную букву (A-Z, А-Я)")
        // "X" is added to "lowercase-only1". The confirmation field is still empty, so the next
        // error is about the mismatch.
        rule.onAllNodes(hasSetTextAction())[3].performTextInput("X")
        click("Зарегистрироваться")
        waitForText("Пароли не совпадают")
        rule.onAllNodes(hasSetTextAction())[4].performTextInput("lowercase-only1X")
        type("Промокод", "SPRING")
        click("Зарегистрироваться")
        waitForText("Проверьте почту")
        val account = server.store().userByLogin("verali")
        assertEquals("vera@example.org", account.email)
        assertEquals("SPRING", account.promoCode)
    }

    @Test
    fun aTakenUsernameOffersFreeOnesAsChips() {
        // The account "vera" is registered straight over the API, so the form's login is already
        // taken.
        call("POST", "/api/auth/register", """{"username":"vera","email":"vera.old@example.org","displayName":"Вера","password":"$PASSWORD","consent":true}""")
        openRegisterAndFill("vera")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Зарегистрироваться")
        waitForText("Этот логин уже занят")
        rule.onNodeWithText("vera_family").assertExists()
        // The chips' row scrolls sideways inside the form, so the tap goes through the chip's click action.
        rule.onNodeWithText("vera1").performSemanticsAction(SemanticsActions.OnClick)
        // The chips disappear once a free login is chosen.
        waitUntil("the chips gone") { rule.onAllNodes(hasText("vera_family")).fetchSemanticsNodes().isEmpty() }
        click("Зарегистрироваться")
        waitForText("Проверьте почту")
        assertEquals("vera@example.org", server.store().userByLogin("vera1").email)
    }

    @Test
    fun theConsentLinesDocumentsOpenTheirAddresses() {
        waitForText("Регистрация")
        click("Регистрация")
        waitForText("Зарегистрироваться")
        // The unmerged tree exposes the link spans inside the consent text as separate clickable
        // children.
        val links = rule.onNode(hasText("политику конфиденциальности", substring = true), useUnmergedTree = true)
            .onChildren().filter(hasClickAction())
        val opened = (0 until 3).map { i ->
            links[i].performSemanticsAction(SemanticsActions.OnClick)
            // Robolectric records each started intent, and its data string is the address that was
            // opened.
            shadowOf(rule.activity.application).nextStartedActivity.dataString
        }
        assertEquals(listOf("terms", "privacy", "consent").map { "https://site.example/?doc=$it" }, opened)
    }

    @Test
    fun verifyPendingResendsWithACooldownAndGoesBackToLogin() {
        openRegisterAndFill("vera")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        click("Зарегистрироваться")
        waitForText("Проверьте почту")
        waitForText("Откройте письмо", substring = true)
        click("Отправить письмо ещё раз")
        waitForText("Отправить повторно через 60 с")
        // Two letters are counted, the one from registering and the one from the resend.
        assertEquals(2, server.store().outbox().count { it.to() == "vera@example.org" && it.subject() == "Подтвердите почту" })
        click("Продолжить")
        waitForText("Забыли пароль?")
        // The login form comes back with the login "vera" already filled in.
        rule.onNodeWithText("vera").assertExists()
    }

    @Test
    fun forgotPasswordSendsTheResetLetter() {
        seedUser()
        waitForText("Забыли пароль?")
        click("Забыли пароль?")
        waitForText("Восстановление пароля")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("anna@example.org")
        click("Отправить")
        waitForText("Если адрес зарегистрирован, письмо отправлено.")
        assertEquals("Восстановление пароля", server.store().lastMail("anna@example.org").subject())
    }

    @Test
    fun pinLockAfterFifteenMinutesInTheBackground() {
        seedUserWithPin("anna")
        submitLogin("anna", PASSWORD)
        waitForText("Введите PIN-код")
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("123456")
        click("Подтвердить")
        waitForText("Главная")
        // The test waits until the server's PIN flag has reached the app, because the lock depends
        // on it.
        waitUntil("the PIN flag synced from the server") { lastLog().any { it.startsWith("security_flags_synced_on_login") } }

        // Robolectric runs no manifest provider, so androidx.startup never attaches ProcessLifecycleOwner to the
        // activities: the test sends the process's start and stop to the observers KlubochekApplication registers.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // The process is started first, so the ON_STOP that follows is a real transition that the
        // observers see.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        try {
            rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            // Sixteen minutes of idle time go past the fifteen-minute limit named by the test.
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MINUTES)
            process.handleLifecycleEvent(Lifecycle.Event.ON_START)
            rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
            waitForText("Приложение заперто после долгого бездействия")
            "111111".forEach { click(it.toString()) }
            // One wrong PIN leaves four attempts.
            waitForText("Неверный PIN-код. Осталось 4 попытки")
            "123456".forEach { click(it.toString()) }
            waitForText("Главная")
        } finally {
            // ProcessLifecycleOwner is shared by the whole process, so it is stopped again here
            // and later tests do not start with a started process.
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
    }

    @Test
    fun logOutFromSettingsReturnsToTheLoginForm() {
        seedUser()
        logIn()
        openTab("Настройки")
        click("Профиль")
        click("Выйти из аккаунта")
        waitForText("Забыли пароль?")
        // After logout, exactly one session is still stored for anna.
        assertEquals(1, server.store().sessions.values.count { it.userId == server.store().userByLogin("anna").id })
    }

    @Test
    fun tooManyRequestsCountsDownTheServersRetryAfter() {
        seedUser()
        // Twenty bad logins sent straight over HTTP set off the server's rate limit. Each response
        // is closed.
        repeat(20) { http.newCall(Request.Builder().url(server.baseUrl() + "/api/auth/login").post("""{"login":"anna","password":"x"}""".toRequestBody()).build()).execute().close() }
        submitLogin("anna", PASSWORD)
        waitForText("Осталось", substring = true)
        rule.onNode(hasText("Войти") and hasClickAction()).assertIsNotEnabled()
        // Done on the password submits nothing either, even once the server's window has passed
        // and a login sent now would get through.
        server.store().clock = Clock.offset(Clock.systemUTC(), Duration.ofMinutes(2))
        // The history size is recorded so the test can show that the IME action sent no login.
        val attempts = server.store().userByLogin("anna").loginHistory.size
        rule.onNodeWithText("Пароль").performImeAction()
        rule.onNodeWithText("Осталось", substring = true).assertExists()
        assertEquals(attempts, server.store().userByLogin("anna").loginHistory.size)
    }

    @Test
    fun emailedCodeStepAfterAFailedPassword() {
        seedUser()
        submitLogin("anna", "wrong")
        waitForText("Неверный логин или пароль")
        // The wrong password in the second text field is cleared before the right one is typed. A
        // correct password after a failed one leads to the e-mailed code step.
        rule.onAllNodes(hasSetTextAction())[1].performTextClearance()
        type("Пароль", PASSWORD)
        click("Войти")
        waitForText("Введите код подтверждения")
        // The code is read from the last letter sent to anna's address.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(server.store().lastMail("anna@example.org").code())
        click("Подтвердить")
        waitForText("Главная")
    }
}
