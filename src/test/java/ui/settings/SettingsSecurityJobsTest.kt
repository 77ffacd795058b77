/*
 * Drives the Security tab through the UI: two-factor on and off with a backup or mailed code,
 * removing and setting the PIN, setting and changing the password, changing e-mail and login, and
 * ending sessions. It extends AppJobTest directly and brings its own field, type, click and
 * clickLast. These pick the first or the last matching node, so the fields and buttons of an open
 * dialog, which come after the tab's cards, can be reached. openDialog presses without waiting for
 * idle and widens the new window before idling. openSecurity runs a seed step after login, as
 * anna's other device would. Results are read back from server.store() or checked with logins over
 * http.
 */
package ui.settings

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest
import ru.drabetra.klubochek.stub.Totp

/** The settings' Security tab from MainActivity against stubs/server. */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsSecurityJobsTest : AppJobTest() {

    /**
     * With last, the final match is taken, which is the open dialog's field. The scroll's failure
     * is ignored for a node that cannot be scrolled to.
     */
    private fun field(label: String, last: Boolean = false): SemanticsNodeInteraction {
        val nodes = rule.onAllNodes(hasSetTextAction() and hasText(label, substring = true))
        return (if (last) nodes.onLast() else nodes.onFirst()).also { node -> runCatching { node.performScrollTo() } }
    }

    private fun type(label: String, text: String, last: Boolean = false) = field(label, last).performTextInput(text)

    /**
     * Presses the first enabled button showing [text], scrolled into view. The press goes to the button itself:
     * the tab's last message stays in the snackbar over the bottom of the scrolled column.
     */
    override fun click(text: String, substring: Boolean) {
        // Only enabled clickable nodes match, so a disabled button or plain text with the same
        // words is skipped.
        val button = hasText(text, substring = substring) and hasClickAction() and isEnabled()
        waitUntil("an enabled button «$text»") { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        // The press is a semantics action rather than a touch, so a snackbar lying over the button
        // does not take it.
        rule.onAllNodes(button).onFirst().also { runCatching { it.performScrollTo() } }.performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Presses the last button showing [text]: the open dialog's, over the tab's cards. */
    private fun clickLast(text: String) {
        // No substring match here, and the last node is used because the dialog's button comes
        // after the tab's.
        val button = hasText(text) and hasClickAction() and isEnabled()
        waitUntil("an enabled button «$text»") { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(button).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> =
        WindowManagerGlobal.getInstance().let { g -> g.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(g) as List<View> }

    /**
     * Presses [text] and waits for the dialog it opens. Robolectric measures a dialog window that wraps its
     * content at two widths on every pass, so a single-line text field in it is laid out again and again and
     * Compose never reports idle: the press goes through the button's click action without waiting, and the
     * dialog's window takes the screen's width before the test waits for idle again.
     */
    private fun openDialog(text: String) {
        val button = hasText(text) and hasClickAction() and isEnabled()
        waitUntil("an enabled button «$text»") { rule.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        // Takes the OnClick lambda out of the node's semantics, so it can run on the UI thread
        // without the rule waiting for idle afterwards.
        val press = rule.onAllNodes(button).onFirst().fetchSemanticsNode().config[SemanticsActions.OnClick].action!!
        // A window count above this marks the dialog as added.
        val before = windows().size
        rule.runOnUiThread { press() }
        assertTrue("the dialog of «$text»", settle(10_000) { windows().size > before })
        rule.runOnUiThread {
            val dialog = windows().last()
            // With the window at the screen's full width, the repeated measuring stops and
            // waitForIdle can return.
            val params = (dialog.layoutParams as WindowManager.LayoutParams).apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
            dialog.context.getSystemService(WindowManager::class.java)!!.updateViewLayout(dialog, params)
        }
        rule.waitForIdle()
    }

    /** Logs in as anna, runs [seed] as her other device would, and opens the Security tab. */
    private fun openSecurity(seed: () -> Unit = {}) {
        // seed runs after logIn and before the tab opens, so its changes are already on the server
        // when the tab first loads.
        seedUser()
        logIn()
        seed()
        openTab("Настройки")
        waitForText("Экспорт данных")
        click("Безопасность")
        waitForText("PIN-код")
    }

    private fun anna() = server.store().userByLogin("anna")

    private fun mailCode(to: String, subject: String): String {
        // Waits until the newest mail to [to] has [subject], then reads its code, so an older mail
        // with another subject is not used.
        waitUntil("the mail «$subject» to $to") { server.store().lastMail(to)?.subject() == subject }
        return server.store().lastMail(to).code()
    }

    /** The step-up button counts its 60 s down once pressed, disabled meanwhile. */
    private fun waitForTheCooldown() {
        // Matches a two-digit count from 10 to 59: «через 58 с» passes, while «через 5 с» does
        // not.
        waitUntil("the cooldown counting down") { screenTexts().any { Regex("Отправить код ещё раз через [1-5]\\d с").matches(it) } }
        rule.onNode(hasText("Отправить код ещё раз через", substring = true) and hasClickAction()).assertIsNotEnabled()
    }

    /**
     * Returns the login response's body, used both to prove a password works and to read a login
     * token.
     */
    private fun logInOverHttp(login: String, password: String): String = call("POST", "/api/auth/login", """{"login":"$login","password":"$password"}""")

    @Test
    fun twoFactorIsEnabledWithTheShownSecretAndDisabledWithABackupCode() {
        openSecurity()
        waitForText("Статус: Выключена")
        openDialog("Включить 2FA")
        waitForText("Секрет:", substring = true)
        // The secret is the text after the «Секрет: » prefix in the dialog.
        val secret = screenTexts().first { it.startsWith("Секрет: ") }.removePrefix("Секрет: ")
        // The code is computed from the secret at the store's clock, so it matches the time the
        // server checks it against.
        type("Код из приложения", Totp.code(secret, server.store().now()), last = true)
        type("Текущий пароль", PASSWORD, last = true)
        click("Включить")
        waitForText("Сохраните резервные коды", substring = true)
        // Backup codes are texts of three groups of four lowercase letters or digits joined by
        // hyphens, and eight are expected.
        val codes = screenTexts().filter { Regex("[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}").matches(it) }
        assertEquals(8, codes.size)
        assertTrue(anna().hasTotp())
        click("Готово")
        waitForText("Резервных кодов: 8")

        openDialog("Отключить 2FA")
        waitForText("Отключение 2FA")
        // The backup code goes into the app-code field, where it is accepted for disabling.
        type("Код из приложения", codes.first(), last = true)
        type("Пароль", PASSWORD, last = true)
        clickLast("Отключить")
        waitForText("Статус: Выключена")
        assertFalse(anna().hasTotp())
    }

    @Test
    fun twoFactorOfAnAccountWithoutAPasswordIsDisabledWithTheMailedCode() {
        var backup = ""
        openSecurity {
            // Two-factor is enabled over HTTP and then the password dropped, so turning it off
            // needs the mailed code instead of a password.
            val secret = Regex("\"secret\":\"(\\w+)\"").find(call("POST", "/api/me/security/2fa/setup", "{}"))!!.groupValues[1]
            val enabled = call("POST", "/api/me/security/2fa/enable", """{"code":"${Totp.code(secret, server.store().now())}","password":"$PASSWORD"}""")
            backup = Regex("[a-z0-9]{4}-[a-z0-9]{4}-[a-z0-9]{4}").find(enabled)!!.value
            server.store().dropPassword("anna")
        }
        waitForText("Статус: Включена")
        openDialog("Отключить 2FA")
        type("Код из приложения", backup, last = true)
        clickLast("Отправить код")
        // mailCode waits for the letter that the Отправить код press above triggered.
        type("Код из письма", mailCode("anna@example.org", "Код подтверждения"), last = true)
        clickLast("Отключить")
        waitForText("Статус: Выключена")
        assertFalse(anna().hasTotp())
    }

    @Test
    fun pinIsDisabledThenSetAnew() {
        // The PIN is set over HTTP before the tab opens, so the tab starts with status Установлен.
        openSecurity { call("POST", "/api/me/security/pin", """{"pin":"111111","password":"$PASSWORD"}""") }
        waitForText("Статус: Установлен")
        openDialog("Отключить PIN")
        waitForText("Введите пароль для подтверждения.")
        // The dialog's password field is the last text field on screen.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput(PASSWORD)
        clickLast("Отключить PIN")
        waitForText("Статус: Не задан")
        assertFalse(anna().hasPin())

        type("PIN (6 цифр)", "654321")
        type("Текущий пароль", PASSWORD)
        click("Установить PIN")
        waitForText("Статус: Установлен")
        // The server now asks anna's other devices for the new PIN at login.
        val token = Regex("\"token\":\"([^\"]+)\"").find(logInOverHttp("anna", PASSWORD))!!.groupValues[1]
        // The token comes from the first "token" value in the login response and is answered with
        // the new PIN.
        call("POST", "/api/auth/login/challenge", """{"token":"$token","kind":"pin","value":"654321"}""")
    }

    @Test
    fun passwordIsSetWithTheMailedStepUpCodeThenChanged() {
        openSecurity { server.store().dropPassword("anna") }
        waitForText("Установка пароля")
        // The PIN card asks for a code too; the password card's field and button come second.
        rule.onAllNodes(hasText("Отправить код") and hasClickAction())[1].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The countdown shows that the code was sent before the mail is read.
        waitForTheCooldown()
        // The second such field belongs to the password card, as with the button above.
        rule.onAllNodes(hasSetTextAction() and hasText("Код из письма"))[1].performScrollTo()
            .performTextInput(mailCode("anna@example.org", "Код подтверждения"))
        type("Новый пароль", "Garden-key-22")
        type("Повторите пароль", "Garden-key-22")
        click("Установить пароль")
        // Once a password exists the card turns into Смена пароля, and the HTTP login proves the
        // new password works.
        waitForText("Смена пароля")
        logInOverHttp("anna", "Garden-key-22")

        // With last, the current-password field of the change card is used, the last one on
        // screen.
        type("Текущий пароль", "Garden-key-22", last = true)
        // The earlier text is cleared from both fields, since typing adds to what they hold.
        field("Новый пароль").performTextClearance()
        type("Новый пароль", "River-stone-33")
        field("Повторите пароль").performTextClearance()
        type("Повторите пароль", "River-stone-33")
        click("Сменить пароль")
        // Each poll posts a login with the new password, closes the response and holds once it
        // succeeds.
        waitUntil("the new password on the server") {
            http.newCall(Request.Builder().url(server.baseUrl() + "/api/auth/login")
                .post("""{"login":"anna","password":"River-stone-33"}""".toRequestBody("application/json".toMediaType())).build()).execute().use { it.isSuccessful }
        }
    }

    @Test
    fun emailIsChangedWithTheCodesFromBothMails() {
        openSecurity()
        waitForText("Текущий: anna@example.org")
        type("Новый e-mail", "anna.new@example.org")
        click("Отправить код")
        waitForTheCooldown()
        // The first code is mailed to the current address.
        type("Код из письма", mailCode("anna@example.org", "Код подтверждения"))
        click("Запросить смену")
        waitForText("Подтвердите смену на: anna.new@example.org (письмо отправлено)")
        // The new address waits in pendingEmail until it is confirmed.
        assertEquals("anna.new@example.org", anna().pendingEmail)

        // The second round sends the same address with the code mailed to the new address.
        type("Новый e-mail", "anna.new@example.org")
        type("Код из письма", mailCode("anna.new@example.org", "Подтвердите новый адрес"))
        click("Запросить смену")
        waitForText("Текущий: anna.new@example.org")
        assertEquals("anna.new@example.org", anna().email)
    }

    @Test
    fun loginIsChangedWithThePassword() {
        openSecurity()
        waitForText("Текущий: anna")
        type("Новый логин", "anna_p")
        type("Пароль", PASSWORD)
        click("Сменить логин")
        waitForText("Текущий: anna_p")
        // Looked up by e-mail, since the login has changed.
        assertEquals("anna_p", server.store().userByLogin("anna@example.org").username)
        logInOverHttp("anna_p", PASSWORD)
    }

    @Test
    fun sessionsAreListedRevokedOneThenTheOthersAndTheLoginHistoryShown() {
        openSecurity {
            // One good and one failed HTTP login. The tab then expects three sessions and four
            // history entries, one of them a failed password attempt.
            logInOverHttp("anna", PASSWORD)
            http.newCall(Request.Builder().url(server.baseUrl() + "/api/auth/login")
                .post("""{"login":"anna","password":"wrong"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        }
        val mine = { server.store().sessions.values.count { it.userId == anna().id } }
        waitForText("Сеансы (3)")
        waitForText("История входов (4)")
        waitForText("✗ password", substring = true)
        waitForText("Это текущий сеанс")
        // The first Завершить ends one session, and the store's count for anna falls to 2.
        click("Завершить")
        waitForText("Сеансы (2)")
        assertEquals(2, mine())
        click("Завершить другие сеансы")
        waitForText("Сеансы (1)")
        assertEquals(1, mine())
    }
}
