/*
 * Exercises the investments screen against the stub server: each test seeds instruments through
 * POST /api/investments, opens the Инвестиции tab, fills dialogs by their field labels and then
 * checks screen text and the stored JSON. seedInvestment returns the new id by taking the last
 * stored instrument, so seeding order matters. Amounts and percentages appear with a comma decimal
 * separator, as in 8,5 and +10,0%.
 */
package investments

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest

/**
 * The investment jobs: the list with its filter and summary, add and edit, archive and
 * delete, operations, the card's quick drafts. The assets jobs are in app.ui.assets.AssetsJobsTest.
 */
@Config(qualifiers = "w360dp-h1200dp")
class InvestmentsJobsTest : AppJobTest() {

    /**
     * onNode requires exactly one field with the label. clear empties the field first because
     * performTextInput appends. A failed scroll is ignored for fields outside a scroller.
     */
    private fun type(label: String, text: String, clear: Boolean = false) {
        val node = rule.onNode(hasText(label) and hasSetTextAction())
        runCatching { node.performScrollTo() }
        if (clear) node.performTextClearance()
        node.performTextInput(text)
    }

    /** The add button, which has an icon and no label. */
    private fun clickFab() {
        // Matches nodes that have neither Text nor ContentDescription, which singles out the
        // icon-only add button among clickable nodes; onLast takes the last such node in tree
        // order.
        val unlabeled = SemanticsMatcher("has no label") {
            SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
        }
        rule.onAllNodes(hasClickAction() and unlabeled).onLast().performClick()
        rule.waitForIdle()
    }

    /**
     * single() fails if the store holds more than one family.
     */
    private fun investments(): List<JsonObject> = server.store().families.values.single().coll("investments").values.toList()

    private fun seedInvestment(title: String, invested: Double, value: Double, type: String = "DEPOSIT"): String {
        call("POST", "/api/investments", """{"type":"$type","title":"$title","invested":$invested,"value":$value}""")
        // The last value of the collection is taken as the one just created, which holds only if
        // the collection keeps insertion order.
        return investments().last().get("id").asString
    }

    private fun openInvestments() {
        logIn()
        openTab("Инвестиции")
    }

    @Test
    fun listWithFilterSummaryAndCards() {
        seedUser()
        seedInvestment("Вклад", 100000.0, 110000.0)
        val archived = seedInvestment("Старый фонд", 5000.0, 4000.0, "FUND")
        call("PATCH", "/api/investments/$archived", """{"archived":true}""")
        openInvestments()
        waitForText("Вклад")
        waitForText("110000")
        // The gain is value minus invested: 110000 − 100000 = +10000, and 10000 / 100000 shows as
        // +10,0%.
        waitForText("+10000 (+10,0%)")
        assertFalse(screenTexts().contains("Старый фонд"))
        click("Архив")
        waitForText("Старый фонд")
        waitForText("В архиве")
        // The Архив filter shows only archived instruments, so the active deposit's gain line is
        // absent.
        assertFalse(screenTexts().contains("+10000 (+10,0%)"))
        click("Все")
        waitForText("Вклад")
        waitForText("Старый фонд")
    }

    @Test
    fun addAndEditAnInvestment() {
        seedUser()
        openInvestments()
        waitForText("Добавьте инструмент")
        clickFab()
        waitForText("Новый инструмент")
        type("Название", "Вклад в банке")
        // No type is picked in the form, so the stored DEPOSIT comes from the form's default.
        type("Начальная сумма, ₽", "100000")
        type("Текущая оценка, ₽", "100000")
        type("Ставка, %", "8,5")
        click("Сохранить")
        waitForText("Вклад в банке")
        waitForText("Ставка 8,5% годовых")
        val created = investments().single()
        assertEquals("DEPOSIT", created.get("type").asString)
        assertEquals(100000.0, created.get("invested").asDouble, 0.001)

        click("Вклад в банке")
        click("Редактировать")
        waitForText("Изменить инструмент")
        type("Текущая оценка, ₽", "104000", clear = true)
        click("Сохранить")
        // 104000 − 100000 = +4000, and 4000 / 100000 shows as +4,0%.
        waitForText("+4000 (+4,0%)")
        assertEquals(104000.0, investments().single().get("value").asDouble, 0.001)
    }

    @Test
    fun quickValueInvestedAndCloseFromTheCard() {
        seedUser()
        seedInvestment("Вклад", 100000.0, 110000.0)
        openInvestments()
        waitForText("+10000 (+10,0%)")
        // Оценка on the card opens a quick edit of the current value: 120000 − 100000 = +20000,
        // shown as +20,0%.
        click("Оценка")
        type("Текущая оценка, ₽", "120000", clear = true)
        click("Сохранить")
        waitForText("+20000 (+20,0%)")
        assertEquals(120000.0, investments().single().get("value").asDouble, 0.001)
        click("Вложено")
        type("Вложено, ₽", "110000", clear = true)
        click("Сохранить")
        waitUntil("the invested amount on the server") { investments().single().get("invested").asDouble == 110000.0 }
        // Закрыть on the card closes the instrument; the dialog warns that the value becomes 0,
        // and saving stores 0.0.
        click("Закрыть")
        waitForText("Текущая оценка станет 0.")
        click("Сохранить")
        waitUntil("the closed value on the server") { investments().single().get("value").asDouble == 0.0 }
    }

    @Test
    fun archiveRestoreAndDelete() {
        seedUser()
        seedInvestment("Вклад", 1000.0, 1000.0)
        openInvestments()
        click("Вклад")
        // В архив on an archived instrument restores it, removing archivedAt.
        click("В архив")
        waitForText("Инструмент в архиве")
        waitForText("Активных инструментов нет")
        assertTrue(investments().single().has("archivedAt"))
        click("Архив")
        click("Вклад")
        click("В архив")
        waitForText("Инструмент восстановлен")
        waitUntil("restored on the server") { !investments().single().has("archivedAt") }

        click("Все")
        click("Вклад")
        click("Удалить")
        waitForText("«Вклад» будет удалено без возможности восстановления. Все связанные операции тоже будут удалены.")
        click("Удалить")
        waitUntil("deleted on the server") { investments().isEmpty() }
    }

    @Test
    fun addAndDeleteAnOperation() {
        seedUser()
        seedInvestment("Вклад", 1000.0, 1000.0)
        openInvestments()
        click("Добавить операцию")
        waitForText("Новая операция")
        // A 500 operation on a deposit worth 1000 raises its value to 1500 and is stored as a
        // TOPUP event.
        type("Сумма операции, ₽", "500")
        click("Сохранить")
        waitForText("Операция добавлена")
        waitForText("Журнал (1)")
        val investment = investments().single()
        assertEquals(1500.0, investment.get("value").asDouble, 0.001)
        assertEquals("TOPUP", investment.getAsJsonArray("events")[0].asJsonObject.get("type").asString)

        // The operation row is found by its amount text 500; the first Удалить asks for
        // confirmation, the second confirms.
        click("500")
        click("Удалить")
        click("Удалить")
        waitUntil("the operation deleted") { investments().single().getAsJsonArray("events").isEmpty }
        waitUntil("the journal gone") { !screenTexts().contains("Журнал (1)") }
    }

    // ---------- Rules and error paths ----------

    @Test
    fun operationValidationsAndServerRefusal() {
        seedUser()
        seedInvestment("Акции", 1000.0, 1000.0, "STOCK")
        openInvestments()
        click("Добавить операцию")
        // An amount of zero is refused even with a valid quantity.
        type("Сумма операции, ₽", "0")
        type("Количество", "1")
        click("Сохранить")
        waitForText("Введите сумму операции больше нуля")
        type("Сумма операции, ₽", "500", clear = true)
        // A quantity with more than one separator is refused, so the events array stays empty.
        type("Количество", "1,2,3", clear = true)
        click("Сохранить")
        waitForText("Некорректное количество — используйте цифры и один разделитель")
        assertTrue(investments().single().getAsJsonArray("events").isEmpty)
    }

    @Test
    fun aNewInvestmentWithoutTitleIsRefusedAndMarked() {
        seedUser()
        openInvestments()
        clickFab()
        waitForText("Новый инструмент")
        type("Начальная сумма, ₽", "1000")
        click("Сохранить")
        // A missing title marks the field as required and nothing is stored.
        waitForText("Обязательное поле")
        assertTrue(investments().isEmpty())
    }
}
