/*
 * Drives the budget screens through Compose semantics on top of AppJobTest's rule and fake server,
 * seeding transactions with REST calls and reading results from the server's only family.
 * openBudget signs in, opens the Бюджет tab and waits for the current month's title; waitLoaded
 * waits until no indeterminate progress indicator remains, so a month's load is finished before
 * the next step. Most tests then act as a user would and check both the visible texts, with
 * amounts grouped by non-breaking spaces, and the stored JSON collections. The last two tests
 * cover a switched-off module and refusals, first on the screen and then from the server.
 */
package app.ui.budget

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest

/** The budget jobs: the budget month, transactions and series, filters, limits, statistics, debts, toasts and the child's view. */
@Config(qualifiers = "w360dp-h1200dp")
class BudgetJobsTest : AppJobTest() {

    /**
     * Read once when the instance is built; seeded dates and the stopped-series cut-off derive
     * from it.
     */
    private val today = LocalDate.now()

    private fun clickIcon(description: String) {
        // Matches by content description, so icon buttons are found even where a text with the
        // same words is also on screen.
        rule.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    private fun type(label: String, text: String, clear: Boolean = false) {
        // Unlike the assets helper, there is no scroll here, so the field must already be
        // composed; onNode still requires a single match.
        val node = rule.onNode(hasText(label) and hasSetTextAction())
        if (clear) node.performTextClearance()
        node.performTextInput(text)
    }

    /**
     * single() throws unless the server holds exactly one family.
     */
    private fun family() = server.store().families.values.single()

    private fun stored(collection: String): List<JsonObject> = family().coll(collection).values.toList()

    /**
     * Builds the body by string templates. For example, ("EXPENSE", 700.0, "Кафе") gives kind,
     * amount 700.0, category, scope FAMILY and occurredAt as an ISO date. The recurrence field is
     * appended only when given, and otherwise the object is closed right after occurredAt.
     */
    private fun seedTransaction(kind: String, amount: Double, category: String, scope: String = "FAMILY", date: LocalDate = today, recurrence: String? = null) =
        call("POST", "/api/budget", """{"kind":"$kind","amount":$amount,"category":"$category","scope":"$scope","occurredAt":"$date"""" +
            (if (recurrence != null) ""","recurrence":"$recurrence"}""" else "}"))

    private fun openBudget() {
        logIn()
        openTab("Бюджет")
        waitForText(title(YearMonth.now()))
    }

    private fun waitLoaded() = waitUntil("the month's load") {
        // Done once no indeterminate progress indicator is left in the tree.
        rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty()
    }

    /**
     * "LLLL" is the stand-alone month name in Russian; only the first letter is raised, so a March
     * month reads "Март" followed by the year.
     */
    private fun title(month: YearMonth) =
        month.format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale("ru"))).replaceFirstChar { it.uppercase() }

    @Test
    fun monthHeaderTotalsPreviousNextTodayAndTabs() {
        seedUser()
        seedTransaction("INCOME", 50000.0, "Зарплата")
        seedTransaction("EXPENSE", 12500.5, "Продукты")
        openBudget()
        // Income 50000 shows with no fraction, and expense 12500.5 shows as "12 500,50": a comma
        // decimal with two digits.
        waitForText("50\u00A0000 ₽")
        waitForText("12\u00A0500,50 ₽")
        // The balance is 50000 − 12500.5 = 37499.5, shown as "37 499,50 ₽".
        waitForText("37\u00A0499,50 ₽")
        // Each month is let load before the next press, as a user waits for the list; loads that overlap land in any order.
        clickIcon("Предыдущий месяц")
        waitForText(title(YearMonth.now().minusMonths(1)))
        waitLoaded()
        // Nothing was seeded in the previous month.
        waitForText("Записей нет")
        clickIcon("Следующий месяц")
        waitLoaded()
        clickIcon("Следующий месяц")
        waitForText(title(YearMonth.now().plusMonths(1)))
        waitLoaded()
        // Сегодня jumps back to the current month wherever the view stands.
        click("Сегодня")
        waitForText(title(YearMonth.now()))
        waitForText("Зарплата")
        click("Лимиты")
        waitForText("Лимитов нет")
        click("Долги")
        waitForText("Долгов нет")
    }

    @Test
    fun addTransactionFromTheFab() {
        seedUser()
        openBudget()
        clickIcon("Добавить")
        waitForText("Новая запись")
        // A comma decimal is accepted: "1500,5" is stored as 1500.5.
        type("Сумма", "1500,5")
        click("Категория")
        click("Продукты")
        type("Комментарий", "Рынок")
        // The Мес choice marks the record MONTHLY, which also creates one stored series.
        click("Мес")
        // This press hits the dialog's button text, while clickIcon above matched the FAB's
        // description.
        click("Добавить")
        waitForText("Запись добавлена")
        waitForText("Рынок")
        val tx = stored("transactions").single()
        assertEquals(1500.5, tx.get("amount").asDouble, 0.001)
        assertEquals("Продукты", tx.get("category").asString)
        assertEquals("MONTHLY", tx.get("recurrence").asString)
        assertEquals(1, stored("txSeries").size)
    }

    @Test
    fun editDeleteAndDeleteSeries() {
        seedUser()
        seedTransaction("EXPENSE", 700.0, "Кафе")
        seedTransaction("EXPENSE", 300.0, "Транспорт")
        // A monthly series starting on the first day of the month two months back, so the current
        // month holds an occurrence too.
        seedTransaction("EXPENSE", 900.0, "Жильё", date = today.minusMonths(2).withDayOfMonth(1).coerceAtMost(today), recurrence = "MONTHLY")
        openBudget()

        click("Кафе")
        click("Изменить")
        waitForText("Изменить запись")
        type("Сумма", "750", clear = true)
        click("Сохранить")
        // Passes only once the server holds Кафе at 750.
        waitUntil("the edited amount on the server") { stored("transactions").any { it.get("category").asString == "Кафе" && it.get("amount").asDouble == 750.0 } }

        click("Транспорт")
        click("Удалить")
        waitForText("Удалить запись?")
        click("Удалить")
        waitUntil("the record deleted") { stored("transactions").none { it.get("category").asString == "Транспорт" } }

        click("Жильё")
        // Pressing the repeat control of a series row asks to stop the repeats.
        click("Повторять")
        waitForText("Остановить повторы?")
        click("Остановить")
        // ISO dates compare as strings in date order, so this checks that no Жильё record remains
        // from the current month's first day on.
        waitUntil("the series stopped") { stored("transactions").none { it.get("category").asString == "Жильё" && it.get("occurredAt").asString >= today.withDayOfMonth(1).toString() } }
        // Stopping keeps the series but sets an end on it.
        assertTrue(stored("txSeries").single().has("recurrenceUntil"))
    }

    @Test
    fun anAmountOfMillionsWithKopecksOpensPlainForEditing() {
        seedUser()
        // Interpolated into the JSON, this Double becomes "1.23456789E7", since Kotlin's toString
        // uses exponent form from 10^7 upward.
        seedTransaction("EXPENSE", 12345678.9, "Жильё")
        openBudget()
        click("Жильё")
        click("Изменить")
        waitForText("Изменить запись")
        // The edit field shows the amount in plain digits, with a dot and no grouping, not in
        // exponent form.
        waitForText("12345678.9")
    }

    @Test
    fun filterByScopeAndCategory() {
        seedUser()
        seedTransaction("EXPENSE", 400.0, "Продукты")
        seedTransaction("EXPENSE", 250.0, "Кафе", scope = "PERSONAL")
        openBudget()
        waitForText("Кафе")
        // The scope chips: Семья keeps FAMILY records, Личное keeps PERSONAL ones, and Все clears
        // the filter.
        click("Семья")
        waitUntil("only the family's records") { screenTexts().contains("Продукты") && !screenTexts().contains("Кафе") }
        click("Все")
        click("Личное")
        waitUntil("only the personal records") { screenTexts().contains("Кафе") && !screenTexts().contains("Продукты") }
        click("Все")
        waitForText("Продукты")
        // Presses the second clickable «Все», then the last clickable «Продукты», and expects only
        // that category's records afterwards.
        rule.onAllNodes(hasText("Все") and hasClickAction())[1].performClick()
        rule.onAllNodes(hasText("Продукты") and hasClickAction()).onLast().performClick()
        waitUntil("only Продукты") { screenTexts().contains("Продукты") && !screenTexts().contains("Кафе") }
    }

    @Test
    fun addsEditsAndRemovesLimits() {
        seedUser()
        seedTransaction("EXPENSE", 1500.0, "Продукты")
        openBudget()
        click("Лимиты")
        waitForText("Лимитов нет")
        clickIcon("Добавить")
        waitForText("Новый лимит")
        click("Категория расходов")
        click("Продукты")
        type("Лимит", "1000")
        click("Сохранить")
        // 1500 spent against a limit of 1000 is 150%, flagged as exceeded.
        waitForText("ПРЕВЫШЕН")
        waitForText("150%")
        assertEquals(1000.0, stored("limits").single().get("limit").asDouble, 0.001)

        clickIcon("Действия с лимитом")
        click("Изменить")
        waitForText("Изменить лимит")
        type("Лимит", "3000", clear = true)
        click("Сохранить")
        // The same 1500 against 3000 is 50%.
        waitForText("50%")
        assertEquals(3000.0, stored("limits").single().get("limit").asDouble, 0.001)
        // The save reads the month again; its list lands before the removal, as a user who looks at it waits for.
        click("Операции")
        // Switching to Операции and waiting for the load lets the re-read month arrive before the
        // removal.
        waitLoaded()
        click("Лимиты")
        clickIcon("Действия с лимитом")
        click("Снять лимит")
        click("Снять")
        waitForText("Лимит «Продукты» снят")
        waitForText("Лимитов нет")
        assertTrue(stored("limits").isEmpty())
    }

    @Test
    fun statisticsChartsAndModes() {
        seedUser()
        seedTransaction("EXPENSE", 1500.0, "Продукты")
        seedTransaction("INCOME", 5000.0, "Зарплата")
        openBudget()
        click("Статистика")
        waitForText("Доходы и расходы по месяцам")
        // MONTH_ABBREVIATIONS is indexed from zero, so monthValue − 1 picks the current month's
        // entry.
        waitForText(MONTH_ABBREVIATIONS[YearMonth.now().monthValue - 1])
        click("Накопительно")
        click("Доходы и расходы")
        waitForText("Только расходы")
        click("По месяцам")
        waitForText("Расходы по категориям")
        waitForText("Продукты · 1\u00A0500 ₽")
    }

    @Test
    fun debtsAddPayAndDelete() {
        seedUser()
        openBudget()
        click("Долги")
        waitForText("Долгов нет")
        clickIcon("Добавить")
        waitForText("Новый долг")
        // Мне должны is stored as OWED_TO_US.
        click("Мне должны")
        type("Кто должен", "Пётр")
        type("Сумма, ₽", "1000")
        type("Заметка (необязательно)", "до зарплаты")
        click("Сохранить")
        waitForText("Долг добавлен")
        // The debts tab sums what is owed to the family: "1 000 ₽" with a non-breaking space.
        waitForText("Нам должны: 1\u00A0000 ₽")
        val debt = stored("debts").single()
        assertEquals("OWED_TO_US", debt.get("direction").asString)

        click("Погасить")
        type("Сумма", "400", clear = true)
        click("Оплатить")
        // 1000 − 400 = 600 remains.
        waitForText("Остаток: 600 ₽", substring = true)
        // Reads debt as fetched before the payment, so it passes only if the server updates that
        // stored object in place.
        assertEquals(400.0, debt.get("paid").asDouble, 0.001)

        clickIcon("Действия")
        click("Удалить")
        // The first press is the actions menu item, and the second is the confirmation with the
        // same text.
        click("Удалить")
        waitForText("Долг удалён")
        assertTrue(stored("debts").isEmpty())
    }

    @Test
    fun aChildSeesTheBudgetButCannotEditIt() {
        seedUser()
        seedTransaction("EXPENSE", 400.0, "Продукты")
        // Invites a CHILD member; the kid is then seeded with no family and accepts by invitation
        // id.
        call("POST", "/api/family/invite", """{"email":"kid@example.org","role":"CHILD"}""")
        seedUser("kid", family = null)
        val invitation = family().invitations.single().get("id").asString
        call("POST", "/api/family/invitations/accept", """{"invitationId":"$invitation"}""")
        logIn("kid")
        openTab("Бюджет")
        waitForText("Продукты")
        // The child gets no add button and no debts tab.
        assertTrue(rule.onAllNodes(hasContentDescription("Добавить")).fetchSemanticsNodes().isEmpty())
        assertTrue(rule.onAllNodes(hasText("Долги")).fetchSemanticsNodes().isEmpty())
        click("Продукты")
        // Opening a record offers the child no edit action.
        assertTrue(rule.onAllNodes(hasText("Изменить")).fetchSemanticsNodes().isEmpty())
    }

    // ---------- Rules and error paths ----------

    @Test
    fun aSwitchedOffModuleShowsTheErrorAndRetryLoads() {
        seedUser()
        family().modules["budget"] = false
        logIn()
        openTab("Бюджет")
        // With the module off, the load fails with this message and a Повторить button.
        waitForText("Модуль выключен владельцем")
        family().modules["budget"] = true
        click("Повторить")
        // Once the module is back on, the retry loads the current month.
        waitForText(title(YearMonth.now()))
    }

    @Test
    fun serverRefusalsShowInTheDialogs() {
        seedUser()
        seedTransaction("EXPENSE", 100.0, "Прочее")
        openBudget()
        // A new record with no amount is refused before any request.
        clickIcon("Добавить")
        click("Категория")
        click("Продукты")
        click("Добавить")
        // An empty amount is rejected in the dialog, before any request is sent.
        waitForText("Введите сумму")
        click("Отмена")
        // A debt payment above what is left is refused by the server and reported.
        click("Долги")
        clickIcon("Добавить")
        // The direction is left unchanged, so the field is labelled Кому должен.
        type("Кому должен", "Банк")
        type("Сумма, ₽", "100")
        click("Сохранить")
        waitForText("Остаток: 100 ₽", substring = true)
        click("Погасить")
        type("Сумма", "25a0", clear = true)
        // The field drops the letter, leaving 250.
        waitForText("250")
        click("Оплатить")
        // 250 exceeds the 100 left, so the server refuses and the dialog shows its message.
        waitForText("Сумма больше остатка долга")
        // The refused payment leaves paid at 0.
        assertEquals(0.0, stored("debts").single().get("paid").asDouble, 0.001)
    }
}
