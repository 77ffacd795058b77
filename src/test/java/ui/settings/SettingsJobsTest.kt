/*
 * Runs the settings screen's main jobs through the app's UI, then the rules that block them: a
 * lowercase clearing phrase, an owner leaving without a transfer, a wrong password when setting a
 * PIN, and a child asked to pay. openSettings seeds anna, logs in and opens a row. Tests that need
 * data on the server before login, such as a task or a child member, seed and log in themselves
 * instead. Outcomes are checked on server.store() through anna() and family(), with waitUntil
 * wherever the write follows a click.
 */
package ui.settings

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The settings screen's jobs from MainActivity against stubs/server, then the rules they rest on. */
@Config(qualifiers = "w360dp-h1200dp")
class SettingsJobsTest : SettingsJobTestBase() {

    /** Logs in as anna and opens settings, then the row [row] if given. */
    private fun openSettings(row: String? = null) {
        // Seeds before logging in, so a test that needs more data before login does these steps
        // itself instead of calling this.
        seedUser()
        logIn()
        openTab("Настройки")
        waitForText("Экспорт данных")
        if (row != null) click(row)
    }


    private fun systemBack() {
        // Sends back through the activity's dispatcher on the UI thread, as the system Back key
        // would, then waits for Compose to settle.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    @Test
    fun listOpensATabGoesBackAndReselectingSettingsResetsToTheList() {
        openSettings("О приложении")
        waitForText("Версия: 1.0.48")
        // Back from a tab returns to the list, which is expected to show «Скоро будет доступно».
        systemBack()
        waitForText("Скоро будет доступно")
        click("Безопасность")
        waitForText("PIN-код")
        // Tapping the Настройки tab again while in Безопасность brings back the list with its
        // export row.
        openTab("Настройки")
        waitForText("Экспорт данных")
    }

    @Test
    fun profileShowsTheAccountSavesTheAvatarAndTheName() {
        openSettings("Профиль")
        waitForText("Мой профиль")
        waitForText("anna@example.org")
        // The prefilled name is cleared first, since performTextInput adds to the text the field
        // holds.
        rule.onAllNodes(hasSetTextAction() and hasText("Имя")).onFirst().performScrollTo().performTextClearance()
        type("Имя", "Анна Петровна")
        click("Сохранить")
        waitUntil("the name on the server") { anna().displayName == "Анна Петровна" }
        // The avatar is saved on its own tap, with no Сохранить press.
        click("🦊")
        waitForText("✓ Сохранено")
        waitUntil("the avatar on the server") { anna().avatarEmoji == "🦊" }
    }

    @Test
    fun dangerZoneClearsTheFamilyDataInThreeSteps() {
        seedUser()
        // A task is created before login, so the family has data to clear.
        call("POST", "/api/tasks", """{"title":"Купить хлеб"}""")
        logIn()
        openTab("Настройки")
        waitForText("Экспорт данных")
        click("Профиль")
        click("Очистить все данные семьи")
        // Two Продолжить presses pass the steps before the password and the phrase: three steps in
        // all.
        click("Продолжить")
        click("Продолжить")
        type("Подтвердите паролем", PASSWORD)
        type("Напишите ОЧИСТИТЬ", "ОЧИСТИТЬ")
        click("Очистить")
        // Every data collection of the family must be empty afterwards.
        waitUntil("the family data cleared") { family().data.values.all { it.isEmpty() } }
    }

    @Test
    fun familyIsRenamed() {
        openSettings("Семья")
        waitForText("Эмодзи семьи")
        // The name field is found by its current text, Ивановы, and cleared before the new name is
        // typed.
        rule.onAllNodes(hasSetTextAction() and hasText("Ивановы")).onFirst().performScrollTo().performTextClearance()
        type("Название семьи", "Петровы")
        click("Сохранить")
        waitUntil("the new name on the server") { family().name == "Петровы" }
    }

    @Test
    fun securitySetsThePin() {
        openSettings("Безопасность")
        waitForText("Статус: Не задан")
        type("PIN (6 цифр)", "123456")
        type("Текущий пароль", PASSWORD)
        click("Установить PIN")
        waitForText("Статус: Установлен")
        assertTrue(anna().hasPin())
    }

    @Test
    fun appearanceStoresTheThemeModeAndAccent() {
        openSettings("Внешний вид")
        click("Тёмная")
        // The stored mode is compared ignoring case.
        waitUntil("the theme on the server") { anna().profile.get("themeMode")?.asString.equals("dark", ignoreCase = true) }
        click("Лес")
        waitUntil("the accent on the server") { anna().profile.get("accentColor")?.asString == "forest" }
    }

    @Test
    fun aboutShowsTheVersionAndSendsFeedback() {
        openSettings("О приложении")
        waitForText("Версия: 1.0.48")
        waitForText("Сборка: 49")
        type("Имя", "Анна")
        type("E-mail для ответа", "anna@example.org")
        type("Вопрос", "Как добавить бабушку?")
        click("Отправить")
        // The receipt mailed to the reply address is expected to carry ticket number 1 in its
        // subject.
        waitUntil("the ticket letter") { server.store().lastMail("anna@example.org").subject() == "Обращение №1 получено" }
    }

    @Test
    fun notificationsSwitchOffAnEventAndStoreIt() {
        openSettings("Уведомления")
        waitForText("Назначение задачи")
        // The first toggle is expected to be the task-assignment event. Turning it off stores
        // false under TASK_ASSIGNED.
        rule.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
        waitUntil("the pref on the server") { anna().prefs.get("TASK_ASSIGNED")?.asBoolean == false }
    }

    @Test
    fun subscriptionPurchaseStaysPendingAndUnpaid() {
        openSettings("Подписка")
        waitForText("Статус: Пробный период")
        click("Оформить")
        // The consent checkbox is ticked before a period can be chosen.
        rule.onNode(isToggleable() and hasText("Я прочитал(а)", substring = true)).performClick()
        click("1 мес.")
        waitForText("Проверить оплату")
        // One payment is recorded, yet the check reports it pending and paidUntil stays null.
        assertEquals(1, family().payments.size)
        click("Проверить оплату")
        waitForText("Платёж ещё не подтверждён банком (статус: ожидает)")
        assertNull(family().paidUntil)
    }

    @Test
    fun aCouponAppliedToTheFamilyLowersThePricesTheTabReadsAgain() {
        // A 10 percent coupon: 350 becomes 315 and 3360 becomes 3024, as the two price lines below
        // expect.
        server.store().coupons["VESNA10"] = 10
        openSettings("Подписка")
        waitForText("Месяц: 350 ₽ • Год: 3360 ₽")
        // Sent in lowercase and still applied. The tab shows the new prices only after Обновить
        // reads them again.
        call("POST", "/api/subscription/coupon", """{"code":"vesna10"}""")
        click("Обновить")
        waitForText("Месяц: 315 ₽ • Год: 3024 ₽")
        assertNull(family().paidUntil)
    }

    @Test
    fun referralShowsTheCode() {
        openSettings("Позови друзей")
        // referralCode is read on each poll and checked for null before it is matched on screen.
        waitUntil("the referral code") { anna().referralCode != null && rule.onAllNodes(hasText(anna().referralCode, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun clearingNeedsTheExactPhrase() {
        openSettings("Профиль")
        click("Очистить все данные семьи")
        click("Продолжить")
        click("Продолжить")
        type("Подтвердите паролем", PASSWORD)
        // With the lowercase phrase, the form shows the uppercase hint and keeps the Очистить
        // button disabled.
        type("Напишите ОЧИСТИТЬ", "очистить")
        waitForText("Введите слово ОЧИСТИТЬ заглавными буквами.")
        rule.onNode(hasText("Очистить") and hasClickAction()).assertIsNotEnabled()
    }

    @Test
    fun theOwnerMustTransferBeforeLeaving() {
        openSettings("Семья")
        click("Выйти из семьи")
        waitForText("Сначала передайте владение другому участнику")
        // The refusal leaves the family's single member in place.
        assertEquals(1, family().members.size)
    }

    @Test
    fun aWrongPasswordKeepsThePinUnset() {
        openSettings("Безопасность")
        waitForText("Статус: Не задан")
        type("PIN (6 цифр)", "123456")
        type("Текущий пароль", "wrong-pass")
        click("Установить PIN")
        waitForText("Неверный пароль", substring = true)
        // After the error, the status still reads Не задан.
        rule.onNode(hasText("Статус: Не задан")).assertExists()
        assertFalse(anna().hasPin())
    }

    @Test
    fun aChildIsToldThatPayingIsForAdults() {
        seedUser()
        // The kid joins as CHILD, then logs in to the app under its own account.
        val invitation = call("POST", "/api/family/invite", """{"email":"kid@example.org","role":"CHILD"}""")
        val id = Regex("\"id\":\"([^\"]+)\"").find(invitation)!!.groupValues[1]
        seedUser("kid", family = null)
        call("POST", "/api/family/invitations/accept", """{"invitationId":"$id"}""")
        logIn("kid")
        openTab("Настройки")
        waitForText("Экспорт данных")
        click("Подписка")
        waitForText("Продление подписки доступно взрослым")
        // No payment is created, since the child is only shown the adults-only notice.
        assertTrue(family().payments.isEmpty())
    }
}
