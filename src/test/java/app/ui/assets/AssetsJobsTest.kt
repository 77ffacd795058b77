/*
 * Drives the assets screens through Compose semantics on top of AppJobTest's rule and fake server.
 * Objects and expenses are seeded with REST calls, and results are read back from the server's
 * only family. Each test signs a seeded user in, opens the Активы tab, types into labelled fields
 * and presses visible texts, then checks both the screen and the stored JSON. assets() needs
 * exactly one family and expenses() exactly one asset, so a test that seeds two objects reads only
 * the screen. Deletions pass through a confirmation whose button repeats the menu item's text,
 * which is why clickLast picks the last match.
 */
package app.ui.assets

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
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
 * The assets jobs: the Housing / Vehicles tabs with their empty states, add, edit and delete
 * an object, the housing and vehicle cards, and an object's expenses (add, edit, paid / unpaid,
 * delete, due date).
 */
@Config(qualifiers = "w360dp-h1200dp")
class AssetsJobsTest : AppJobTest() {

    /** Presses the last clickable node showing [text] (a dialog's button over the card's). */
    private fun clickLast(text: String) {
        // Waits first, since the dialog may still be composing when the press comes.
        waitUntil("a button «$text»") { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val node = rule.onAllNodes(hasText(text) and hasClickAction()).onLast()
        // performScrollTo fails on a node with no scrollable ancestor, such as a dialog button;
        // runCatching lets the click go ahead in that case.
        runCatching { node.performScrollTo() }
        node.performClick()
        // Lets recomposition settle so the next lookup sees the screen after the press.
        rule.waitForIdle()
    }

    private fun type(label: String, text: String, clear: Boolean = false) {
        // onNode demands exactly one match, so each label must belong to a single text field on
        // screen.
        val node = rule.onNode(hasText(label) and hasSetTextAction())
        runCatching { node.performScrollTo() }
        // Without clear, performTextInput adds to what the field already holds; edits of existing
        // values pass clear = true.
        if (clear) node.performTextClearance()
        node.performTextInput(text)
    }

    /**
     * single() throws unless the server holds exactly one family.
     */
    private fun assets(): List<JsonObject> = server.store().families.values.single().coll("assets").values.toList()

    /**
     * Throws unless there is exactly one asset; each expense is read as a JSON object from the
     * asset's expenses array.
     */
    private fun expenses(): List<JsonObject> = assets().single().getAsJsonArray("expenses").map { it.asJsonObject }

    /**
     * The POST's reply is ignored, and the new id is taken from the last asset in the collection's
     * order.
     */
    private fun seedAsset(json: String): String = call("POST", "/api/assets", json).let { assets().last().get("id").asString }

    private fun openAssets() {
        logIn()
        openTab("Активы")
        waitForText("Имущество")
    }

    @Test
    fun tabsShowEachKindWithTheirErrorAndEmptyStates() {
        seedUser()
        seedAsset("""{"type":"VEHICLE","title":"Семейная машина"}""")
        val modules = server.store().families.values.single().modules
        // Switching the module off makes the first load fail, so the error with its Повторить
        // button shows.
        modules["assets"] = false
        openAssets()
        waitForText("Повторить")
        // Switched back on before the retry, so the same press now loads the lists.
        modules["assets"] = true
        click("Повторить")
        // Housing is the tab shown first, and only a vehicle was seeded, so it is empty.
        waitForText("Недвижимости пока нет")
        waitForText("Добавьте объект")
        click("Авто")
        waitForText("Семейная машина")
        // With one vehicle stored, the vehicle tab's empty text must not show.
        assertFalse(screenTexts().contains("Автомобилей пока нет"))
        click("Недвижимость")
        waitForText("Недвижимости пока нет")
    }

    @Test
    fun addsEditsAndDeletesAnObject() {
        seedUser()
        openAssets()
        waitForText("Недвижимости пока нет")
        // Several nodes may carry this description; the first clickable one is pressed.
        rule.onAllNodes(hasContentDescription("Добавить объект") and hasClickAction()).onFirst().performClick()
        waitForText("Новый объект")
        type("Название", "Квартира")
        type("Адрес объекта", "ул. Ленина, 1")
        type("Площадь (м²)", "54")
        type("Комнат", "2")
        type("Этаж", "3")
        click("Сохранить")
        // The card joins address, area, room count and floor with " · ". For example, "ул. Ленина,
        // 1", 54 and 2 rooms give "2 комнаты".
        waitForText("ул. Ленина, 1 · 54 м² · 2 комнаты · 3 этаж")
        val saved = assets().single()
        // Saved as HOUSING because the dialog was opened from the housing tab.
        assertEquals("HOUSING", saved.get("type").asString)
        assertEquals("ул. Ленина, 1", saved.get("address").asString)
        assertEquals(54.0, saved.get("areaM2").asDouble, 0.001)

        click("Квартира")
        click("Изменить")
        waitForText("Изменить объект")
        type("Название", "Квартира у парка", clear = true)
        click("Сохранить")
        // Waits on the server rather than the screen, since the old card may still be drawn while
        // the save is in flight.
        waitUntil("the new title on the server") { assets().single().get("title").asString == "Квартира у парка" }
        waitUntil("the dialog closed") { !screenTexts().contains("Изменить объект") }
        waitForText("Квартира у парка")

        click("Квартира у парка")
        click("Удалить")
        waitForText("Удалить «Квартира у парка»?")
        // The menu's Удалить and the confirmation's Удалить share the text; the last match is the
        // dialog's.
        clickLast("Удалить")
        waitForText("Недвижимости пока нет")
        assertTrue(assets().isEmpty())
    }

    @Test
    fun savingANewObjectWithoutATitleAsksForOne() {
        seedUser()
        openAssets()
        rule.onAllNodes(hasContentDescription("Добавить объект") and hasClickAction()).onFirst().performClick()
        waitForText("Новый объект")
        click("Сохранить")
        waitForText("Введите название")
        // The title check stops the save before any request, so nothing is stored.
        assertTrue(assets().isEmpty())
    }

    @Test
    fun cardsShowHousingMetaOwnershipMetricsAndTheVehicle() {
        seedUser()
        seedAsset("""{"type":"HOUSING","title":"Дом у озера","address":"пос. Сосны","propertyKind":"Дом","areaM2":120,"rooms":5,"floor":2,""" +
            """"ownership":"MORTGAGE","value":9000000,"mortgageMonthly":45000,"mortgageLeft":3000000}""")
        seedAsset("""{"type":"VEHICLE","title":"Машина","makeModel":"Lada Vesta","plateNumber":"А123ВС77","year":2020,"mileageKm":30000}""")
        openAssets()
        waitForText("Дом у озера")
        // The property kind sits between address and area. With 5 rooms the plural reads "5
        // комнат", and with 2 in the earlier test it reads "2 комнаты".
        waitForText("пос. Сосны · Дом · 120 м² · 5 комнат · 2 этаж")
        // MORTGAGE ownership shows as this label, with the monthly payment and the remaining
        // balance below it.
        waitForText("В ипотеке")
        waitForText("Платёж")
        // 45000 is grouped with a non-breaking space, U+00A0, and not a plain one.
        waitForText("45\u00A0000 ₽/мес")
        waitForText("Остаток")
        click("Авто")
        waitForText("Lada Vesta")
        waitForText("А123ВС77")
        waitForText("2020")
    }

    @Test
    fun expensesAddEditMarkPaidAndUnpaidAndDelete() {
        seedUser()
        val id = seedAsset("""{"type":"HOUSING","title":"Квартира"}""")
        // Seeds an expense directly on the asset's expenses endpoint, before the screen is opened.
        call("POST", "/api/assets/$id/expenses", """{"category":"Налог на имущество","title":"Налог","amount":1200,"dueDate":"2031-12-01"}""")
        openAssets()
        // Only the prefix is matched, so the due date's display format is not pinned here.
        waitForText("Налог на имущество · до ", substring = true)

        click("Добавить расход")
        waitForText("Новый расход")
        type("Название", "Квартплата")
        click("Категория")
        click("ЖКХ")
        type("Сумма", "5000")
        // The due date is typed in ISO form and comes back unchanged, both on the row and on the
        // server.
        type("Срок оплаты", "2031-01-15")
        click("Сохранить")
        waitUntil("the dialog closed") { !screenTexts().contains("Новый расход") }
        waitForText("ЖКХ · до 2031-01-15")
        val added = expenses().single { it.get("title").asString == "Квартплата" }
        assertEquals("ЖКХ", added.get("category").asString)
        assertEquals(5000.0, added.get("amount").asDouble, 0.001)
        assertEquals("2031-01-15", added.get("dueDate").asString)

        click("Квартплата")
        click("Изменить")
        waitForText("Изменить расход")
        type("Сумма", "5500", clear = true)
        click("Сохранить")
        // The edited amount is shown grouped, 5500 as "5 500 ₽" with a non-breaking space.
        waitForText("5\u00A0500 ₽")
        waitUntil("the edited amount on the server") { expenses().single { it.get("title").asString == "Квартплата" }.get("amount").asDouble == 5500.0 }

        click("Квартплата")
        click("Отметить оплаченным")
        // Marking paid sets paidAt on the stored expense.
        waitUntil("the expense paid on the server") { expenses().single { it.get("title").asString == "Квартплата" }.has("paidAt") }
        // Only this expense is paid, so exactly one toggle reads on.
        waitUntil("its row ticked") { rule.onAllNodes(isOn()).fetchSemanticsNodes().size == 1 }
        // Presses the last toggleable node, which the test takes to be Квартплата's tick, added
        // after Налог.
        rule.onAllNodes(isToggleable()).onLast().performClick()
        rule.waitForIdle()
        // Unticking removes paidAt rather than clearing it.
        waitUntil("the expense unpaid on the server") { !expenses().single { it.get("title").asString == "Квартплата" }.has("paidAt") }
        waitUntil("no row ticked") { rule.onAllNodes(isOn()).fetchSemanticsNodes().isEmpty() }

        click("Квартплата")
        click("Удалить")
        waitForText("Удалить «Квартплата»?")
        clickLast("Удалить")
        waitUntil("the expense gone from the server") { expenses().none { it.get("title").asString == "Квартплата" } }
        // The seeded tax expense stays after the deletion.
        waitForText("Налог")
    }
}
