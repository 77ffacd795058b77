/*
 * Drives account-level settings jobs through the app's UI and checks their effect in
 * server.store(). The jobs are deleting an account with a subscription handed to an adult,
 * withdrawing that request, an adult deciding two children's deletion requests, the About tab's
 * update check and links, turning logging off and on and exporting the log, and switching the
 * account. Each test runs seedUser, and join where it needs more members, over HTTP before the UI
 * is opened. Clicks that follow a snackbar wait for it with snackbarGone, and launched activities
 * are read from started through startedIntent.
 */
package ui.settings

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.BuildConfig

/** The account's danger zone and the About tab, from MainActivity against stubs/server. */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsAccountJobsTest : SettingsJobTestBase() {

    /** Logs in as anna and opens settings, then the row [row] if given. */
    private fun openSettings(row: String? = null) {
        // None of the callers rely on this to seed: each has already run seedUser, and join where
        // needed. The wait on the export row marks the settings list as loaded before a row is
        // clicked.
        logIn()
        openTab("Настройки")
        waitForText("Экспорт данных")
        if (row != null) click(row)
    }


    /** Waits until the snackbar showing [text] is gone: while it shows it lies over the buttons at the bottom. */
    private fun snackbarGone(text: String, substring: Boolean = false) = waitUntil("the snackbar «$text» gone") {
        // Counts matching nodes instead of asserting absence, so the condition can be polled. With
        // substring true, a text that is only part of a longer message also matches.
        rule.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isEmpty()
    }

    /** Invites [login] into anna's family with [role] (as anna) and signs them up and in, accepting it. */
    private fun join(login: String, role: String) {
        // Logs in as anna again first, so the invitation is sent from her family whichever user
        // the previous call acted as.
        call("POST", "/api/auth/login", """{"login":"anna","password":"$PASSWORD"}""")
        val invitation = call("POST", "/api/family/invite", """{"email":"$login@example.org","role":"$role"}""")
        // Takes the first "id" value in the invitation's JSON: a body holding "id":"inv-1" gives
        // inv-1. The !! fails the test if there is none.
        val id = Regex("\"id\":\"([^\"]+)\"").find(invitation)!!.groupValues[1]
        // The invitee is created with no family, and the accept after it is sent once this user
        // exists.
        seedUser(login, family = null)
        call("POST", "/api/family/invitations/accept", """{"invitationId":"$id"}""")
    }

    /** The first intent the app started that [matches] (through the activity or the application context, the monitor sees both). */
    private fun startedIntent(what: String, matches: (Intent) -> Boolean): Intent {
        // Polls until some recorded intent matches, then returns the first match. A test that
        // checks a second intent clears started first, so an earlier intent cannot answer for it.
        waitUntil(what) { started.any(matches) }
        return started.first(matches)
    }

    /**
     * A paid family with an adult besides anna makes the deletion form ask who takes the
     * subscription. The request keeps that choice and can be withdrawn from the profile.
     */
    @Test
    fun deletingTheAccountLeavesTheSubscriptionToAnAdultAndTheRequestIsWithdrawn() {
        seedUser()
        join("boris", "ADULT")
        // Marked paid after boris joins, so his row is offered as the adult to receive the MONTHLY
        // plan.
        server.store().markPaid(family().id, "MONTHLY")
        openSettings("Профиль")
        click("Удалить аккаунт")
        type("Подтвердите паролем", PASSWORD)
        type("Напишите УДАЛИТЬ", "УДАЛИТЬ")
        // The subscription choice appears only after both the password and the phrase are typed.
        waitForText("Выберите подписку и дождитесь проверки lock", substring = true)
        click("Boris", substring = true)
        waitForText("Остальные подписки уйдут на free. Подтвердите удаление ниже.")
        click("Удалить")
        waitForText("Запрос на удаление аккаунта получен. Заявку можно отозвать в течение 72 часов.")
        // The snackbar lies over the buttons at the bottom, so the withdraw button is pressed only
        // after it has gone.
        snackbarGone("Заявка создана", substring = true)
        val request = anna().deleteRequest
        assertEquals("PENDING", request.get("status").asString)
        // _transferTo must hold the id of boris, the member picked in the list.
        assertEquals(server.store().userByLogin("boris").id, request.get("_transferTo").asString)
        click("Отозвать заявку")
        waitForText("Заявка на удаление отозвана — аккаунт и данные сохранены")
        assertNull(anna().deleteRequest)
        assertTrue(server.store().users.values.any { it.username == "anna" })
    }

    /**
     * Two children file deletion requests over HTTP, and anna rejects the first and approves the
     * second from her profile.
     */
    @Test
    fun anAdultRejectsOneChildsDeletionRequestAndApprovesAnother() {
        seedUser()
        // Each child joins, then files its own deletion request with the password and the phrase
        // under the session join left for it.
        for (kid in listOf("kid", "lena")) {
            join(kid, "CHILD")
            call("POST", "/api/me/delete", """{"password":"$PASSWORD","confirmPhrase":"УДАЛИТЬ"}""")
        }
        openSettings("Профиль")
        waitForText("Запросы на удаление аккаунта")
        waitForText("Kid: до", substring = true)
        // The kid's row is expected first, so the first Отклонить declines the kid's request.
        click("Отклонить")
        waitUntil("the kid's request declined") { server.store().userByLogin("kid").deleteRequest?.get("status")?.asString == "DECLINED" }
        waitUntil("the declined row gone") { rule.onAllNodes(hasText("Kid: до", substring = true)).fetchSemanticsNodes().isEmpty() }
        waitForText("Lena: до", substring = true)
        // Подтвердить is pressed only after the declined row is gone and its snackbar has cleared,
        // so the press reaches Lena's row.
        snackbarGone("Заявка обработана")
        click("Подтвердить")
        waitUntil("lena's account deleted") { server.store().users.values.none { it.username == "lena" } }
        assertTrue(server.store().users.values.any { it.username == "kid" })
        // Of anna, kid and lena, two members remain once lena's account is deleted.
        assertEquals(2, family().members.size)
    }

    @Test
    fun aboutChecksForAnUpdateAndOpensTheDownloadAndTheLinks() {
        seedUser()
        openSettings("О приложении")
        // The first check runs against the store's current apkVersion and reports the app as up to
        // date.
        click("Проверить обновления")
        waitForText("У вас последняя версия")
        // A newer apkVersion and a 64-byte apk body make the next check offer an update.
        server.store().apkVersion = "1.0.49"
        server.store().apk = ByteArray(64) { it.toByte() }
        click("Проверить обновления")
        waitForText("⬆️ Доступно обновление 1.0.49")
        click("Скачать")
        val download = startedIntent("the download page") { it.action == Intent.ACTION_VIEW }
        assertEquals(BuildConfig.UPDATE_RELEASES_URL, download.dataString)
        // Cleared so that the download intent already recorded cannot answer the next wait. The
        // filter also skips the releases URL.
        started.clear()
        click("Политика конфиденциальности")
        val link = startedIntent("the privacy policy") { it.action == Intent.ACTION_VIEW && it.dataString != BuildConfig.UPDATE_RELEASES_URL }
        assertEquals("https://app.example/privacy", link.dataString)
    }

    @Test
    fun loggingOffClearsTheLogAndOnLogsShowsAndExportsIt() {
        seedUser()
        openSettings("О приложении")
        waitForText("Журнал действий")
        // The first toggleable node in the About tab is taken as the logging switch. Turning it
        // off clears the journal, so the viewer shows it empty and the export has nothing to send.
        rule.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        waitForText("Логирование выключено — журналы очищены")
        click("Показать журнал")
        waitForText("Журнал пуст")
        click("Выгрузить логи")
        waitForText("Нет логов для выгрузки")
        // Turning logging on records the toggle itself as logging_toggled, which the viewer and
        // the export must then contain.
        rule.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        waitForText("Логирование включено")
        click("Показать журнал")
        waitForText("Журнал действий (", substring = true)
        waitForText("logging_toggled")
        click("Закрыть")
        click("Выгрузить логи")
        // The export goes through a chooser, and the ACTION_SEND intent it wraps is read from
        // EXTRA_INTENT.
        val send = startedIntent("the log export") { it.action == Intent.ACTION_CHOOSER }
            .let { @Suppress("DEPRECATION") it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!! }
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/json", send.type)
        @Suppress("DEPRECATION")
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
        // The shared file's content must include the logged toggle event.
        assertTrue(readShared(send).contains("logging_toggled"))
    }

    @Test
    fun switchingTheAccountEndsTheSessionAndShowsTheLoginForm() {
        seedUser()
        openSettings("О приложении")
        // Read again on each poll. Two sessions for anna are expected while the app is signed in,
        // and one after the switch, so the switch ends only the app's own session.
        val sessions = { server.store().sessions.values.count { it.userId == anna().id } }
        waitUntil("the app's session") { sessions() == 2 }
        click("Сменить аккаунт")
        waitForText("Войти")
        waitUntil("the app's session ended on the server") { sessions() == 1 }
        assertFalse(rule.onAllNodes(hasText("Экспорт данных")).fetchSemanticsNodes().isNotEmpty())
    }
}
