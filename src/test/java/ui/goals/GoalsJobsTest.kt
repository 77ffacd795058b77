/*
 * Drives the goals screen as anna, the family's owner. seedGoal creates the family and a goal over
 * HTTP, and openGoals logs in through the form and reaches the list through the «Ещё» sheet. Each
 * test then acts through cards, filter chips, menus and dialogs. Store checks sit inside waitUntil
 * because the UI's request can land after the screen has changed.
 */
package ui.goals

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.drabetra.klubochek.AppJobTest

/** The goals jobs, each from MainActivity against stubs/server, as anna, who owns the family. */
class GoalsJobsTest : AppJobTest() {
    private fun goals() = server.store().families.values.first().coll("goals").values
    /**
     * single() fails when the family has no goals or more than one, so callers must have exactly
     * one.
     */
    private fun goal(): JsonObject = goals().single()

    /** anna's family with the goal «Велосипед» (15 000 ₽ by 1 June 2099); returns its id. */
    private fun seedGoal(): String {
        seedUser("anna")
        val body = call("POST", "/api/goals", """{"title":"Велосипед","target":15000,"unit":"₽","deadline":"2099-06-01"}""")
        // The id is read from data.goal.id in the reply.
        return JsonParser.parseString(body).asJsonObject.getAsJsonObject("data").getAsJsonObject("goal")["id"].asString
    }

    private fun openGoals(title: String?) {
        logIn()
        rule.onNodeWithText("Ещё").performClick() // the dashboard has a «Цели» card of its own
        waitForText("Быстрые действия")
        // onLast, because «Цели» also appears on the dashboard; the sheet's item is taken to be
        // the last match.
        rule.onAllNodes(hasText("Цели")).onLast().performClick()
        // A null title means no goals exist, so the empty-state text is awaited instead.
        waitForText(title ?: "Активных целей нет")
    }

    /** Long-presses the goal's card and picks [option] from its action menu. */
    private fun menu(title: String, option: String) {
        // onNodeWithText needs exactly one node showing the title.
        rule.onNodeWithText(title).performTouchInput { longClick() }
        waitForText(option)
        rule.onNodeWithText(option).performClick()
    }

    private fun status() = goal()["status"].asString

    @Test
    fun listsTheGoalsByFilterChipWithProgressDeadlineAndUpdates() {
        val id = seedGoal()
        // 5000 of 15000 is 0.333…, which is shown as «33%»; the note appears among the goal's
        // updates.
        call("POST", "/api/goals/$id/progress", """{"delta":5000,"note":"Копилка"}""")
        // «Книга» is marked DONE, so the active filter hides it and «Достигнутые» shows it.
        val book = JsonParser.parseString(call("POST", "/api/goals", """{"title":"Книга"}""")).asJsonObject["data"].asJsonObject["goal"].asJsonObject["id"].asString
        call("PATCH", "/api/goals/$book", """{"status":"DONE"}""")
        openGoals("Велосипед")
        listOf("Активная", "33%", "Копилка").forEach { waitForText(it) }
        waitForText("до 1 июня 2099", substring = true)
        waitForText(" из ", substring = true)
        assertEquals(0, rule.onAllNodes(hasText("Книга")).fetchSemanticsNodes().size)
        rule.onNodeWithText("Достигнутые").performClick()
        waitForText("Книга")
        waitForText("Достигнута")
        // No goal is archived, so the archive shows its empty state.
        rule.onNodeWithText("Архив").performScrollTo().performClick()
        waitForText("Архив пуст")
        waitForText("Создайте первую цель")
        rule.onNodeWithText("Все").performScrollTo().performClick()
        waitForText("Книга")
        waitForText("Велосипед")
    }

    @Test
    fun createsAGoalWithADeadlineFromThePicker() {
        seedUser("anna")
        openGoals(null)
        // The create button has neither text nor a content description; onNode fails if more than
        // one clickable node matches.
        val noText = SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config }
        rule.onNode(hasClickAction() and noText).performClick()
        waitForText("Новая цель")
        rule.onNodeWithText("Название *").performTextInput("Велосипед")
        rule.onNodeWithText("Целевая сумма *").performTextInput("15000")
        rule.onNodeWithText("Единица").performTextInput("₽")
        rule.onNodeWithText("Срок: Без срока").performScrollTo().performClick()
        waitForText("OK")
        // Pressing OK without choosing a day gives today's date, which the final assertion expects
        // as today's UTC date.
        rule.onNodeWithText("OK").performClick()
        waitForText("Сбросить")
        // Reset must bring back «Срок: Без срока»; the deadline is then picked again so the goal
        // is saved with one.
        rule.onNodeWithText("Сбросить").performScrollTo().performClick()
        waitForText("Срок: Без срока")
        rule.onNodeWithText("Срок: Без срока").performScrollTo().performClick()
        waitForText("OK")
        rule.onNodeWithText("OK").performClick()
        waitForText("Сбросить")
        rule.onNodeWithText("Создать").performClick()
        waitForText("Цель создана")
        waitUntil("the created goal") { goals().size == 1 }
        assertEquals(listOf("Велосипед", "15000.0", "₽", LocalDate.now(ZoneOffset.UTC).toString()),
            listOf("title", "target", "unit", "deadline").map { goal()[it].asString.let { v -> v.toDoubleOrNull()?.toString() ?: v } })
    }

    @Test
    fun editsAGoalFromItsCard() {
        seedGoal()
        openGoals("Велосипед")
        rule.onNodeWithText("Велосипед").performClick() // a tap opens the action menu, as a long press does
        waitForText("Изменить")
        rule.onNodeWithText("Изменить").performClick()
        waitForText("Изменить цель")
        // hasSetTextAction picks the title field rather than the card behind the dialog, which
        // shows the same text.
        rule.onNode(hasText("Велосипед") and hasSetTextAction()).performTextReplacement("Самокат")
        rule.onNodeWithText("Сохранить").performClick()
        waitForText("Самокат")
        waitUntil("the renamed goal") { goal()["title"].asString == "Самокат" }
    }

    @Test
    fun addsAndWithdrawsProgressWithANote() {
        seedGoal()
        openGoals("Велосипед")
        menu("Велосипед", "Добавить прогресс")
        waitForText("Сумма, ₽")
        rule.onNodeWithText("Сумма, ₽").performTextInput("500")
        rule.onNodeWithText("Заметка (необязательно)").performTextInput("Копилка")
        rule.onNodeWithText("Готово").performClick()
        waitForText("Копилка")
        waitUntil("the added progress") { goal()["progress"].asDouble == 500.0 }
        menu("Велосипед", "Добавить прогресс")
        waitForText("Снять")
        // «Снять» switches the dialog to withdrawal, so the 200 entered next is stored as −200,
        // and 500 − 200 leaves 300.
        rule.onNodeWithText("Снять").performClick()
        rule.onNodeWithText("Сумма, ₽").performTextInput("200")
        rule.onNodeWithText("Готово").performClick()
        waitUntil("the withdrawn progress") { goal()["progress"].asDouble == 300.0 }
        assertEquals(listOf(500.0, -200.0), goal()["updates"].asJsonArray.map { it.asJsonObject["delta"].asDouble })
    }

    @Test
    fun marksAGoalAchievedAndBackAndArchivesAndActivatesIt() {
        seedGoal()
        openGoals("Велосипед")
        menu("Велосипед", "Отметить достигнутой")
        waitUntil("the achieved goal") { status() == "DONE" }
        waitForText("Активных целей нет")
        rule.onNodeWithText("Достигнутые").performClick()
        waitForText("Велосипед")
        menu("Велосипед", "Вернуть в активные")
        waitUntil("the active goal") { status() == "ACTIVE" }
        // Once the goal is active again the «Достигнутые» filter no longer lists it, so the test
        // switches to «Все» to reach its card.
        rule.onNodeWithText("Все").performScrollTo().performClick()
        menu("Велосипед", "В архив")
        waitUntil("the archived goal") { status() == "ARCHIVED" }
        // Under «Все» the archived goal stays listed and its card shows «В архиве».
        waitForText("В архиве")
        menu("Велосипед", "Активировать")
        waitUntil("the activated goal") { status() == "ACTIVE" }
    }

    @Test
    fun deletesAGoalAfterTheConfirmation() {
        seedGoal()
        openGoals("Велосипед")
        menu("Велосипед", "Удалить")
        waitForText("Удалить цель?")
        // The confirmation's button has the same label as the menu item that opened it.
        rule.onNodeWithText("Удалить").performClick()
        waitForText("Активных целей нет")
        waitUntil("the deleted goal") { goals().isEmpty() }
    }
}
