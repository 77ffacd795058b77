/*
 * Drives the lists screen end to end on a tall test screen. Each test seeds a user and lists
 * through the stub server's API, logs in, opens the «Списки» tab and works through the overview,
 * the list screen and their dialogs. It then checks the screen and the first family's stored
 * lists. seedList runs inside openLists' seed block, after seedUser and before logIn, so the lists
 * exist when the app first loads them. The read helpers go from all lists to one list by title,
 * then to its items array and to one item by text, and each fails when a title or text is missing
 * or repeated.
 */
package app.listdetail

import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest

/** The lists jobs: overview, the list's life cycle, its items, the CSV export and the guest link. */
@Config(qualifiers = "w360dp-h1200dp")
class ListsJobsTest : AppJobTest() {

    /**
     * Taps the first clickable node with this description, then idles so the tap's effects are
     * drawn before the next step.
     */
    private fun clickIcon(description: String) {
        rule.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    private fun chip(label: String) {
        // Matches only selectable nodes, so the filter chip is hit rather than other text with the
        // same label.
        rule.onNode(hasText(label) and isSelectable()).performClick()
        rule.waitForIdle()
    }

    private fun longPress(text: String) {
        // Long-presses the first clickable node with this text. On a list card this opens the
        // actions menu the tests then pick from.
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performTouchInput { longClick() }
        rule.waitForIdle()
    }

    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    private fun lists(): List<JsonObject> = server.store().families.values.first().coll("lists").values.toList()

    /**
     * Fails unless exactly one list has this title.
     */
    private fun list(title: String) = lists().single { it["title"].asString == title }

    /**
     * Items are an array inside the list object, not a collection of their own.
     */
    private fun items(title: String): List<JsonObject> = list(title)["items"].asJsonArray.map { it.asJsonObject }

    private fun item(list: String, text: String) = items(list).single { it["text"].asString == text }

    /** Seeds a list through the API with its items ("text" or "text*" for a checked one), returning its id. */
    private fun seedList(title: String, scope: String = "FAMILY", vararg items: String): String {
        // The list's fields go through JsonObject. Every seeded list gets the 🛒 emoji that
        // openList's header check expects.
        val body = JsonObject().apply { addProperty("title", title); addProperty("emoji", "🛒"); addProperty("scope", scope) }
        val id = JsonParser.parseString(call("POST", "/api/lists", body.toString())).asJsonObject["data"].asJsonObject["list"].asJsonObject["id"].asString
        // Scope comes before the items, so a caller that passes items must name the scope too.
        items.forEach { text ->
            val added = JsonParser.parseString(call("POST", "/api/lists/$id/items", """{"text":"${text.trimEnd('*')}"}"""))
            val itemId = added.asJsonObject["data"].asJsonObject["item"].asJsonObject["id"].asString
            if (text.endsWith("*")) call("PATCH", "/api/list-items/$itemId", """{"done":true}""")
        }
        return id
    }

    private fun openLists(seed: () -> Unit = {}) {
        seedUser()
        seed()
        logIn()
        // The dashboard shows the lists too: the bottom tab is the selectable «Списки».
        rule.onNode(hasText("Списки") and isSelectable()).performClick()
        waitForText("Все")
    }

    private fun openList(title: String, seed: () -> Unit) {
        openLists(seed)
        waitForText(title)
        click(title)
        // The list screen's header is the emoji followed by the title.
        waitForText("🛒 $title")
    }

    /**
     * Keeps only the given titles, in the order screenTexts returns them, so each comparison
     * checks both which lists show and their order.
     */
    private fun shownTitles(vararg titles: String) = screenTexts().filter { it in titles }

    @Test
    fun overviewFiltersByChipAndSearches() {
        openLists {
            seedList("Продукты", "FAMILY", "молоко")
            seedList("Подарки", "PERSONAL")
            // Seeded with defaults and then archived, so this list shows only under «Архив».
            call("PATCH", "/api/lists/${seedList("Старый")}", """{"archived":true}""")
        }
        waitForText("Продукты")
        waitUntil("both active lists") { shownTitles("Продукты", "Подарки", "Старый") == listOf("Подарки", "Продукты") }
        chip("Личное")
        waitUntil("personal lists only") { shownTitles("Продукты", "Подарки", "Старый") == listOf("Подарки") }
        chip("Архив")
        waitUntil("the archive") { shownTitles("Продукты", "Подарки", "Старый") == listOf("Старый") }
        waitForText("В архиве")
        chip("Все")
        clickIcon("Поиск")
        // A padded upper-case query is expected to find «Продукты» through its item «молоко»: the
        // search is trimmed, ignores case and matches item text.
        type("Поиск списков", " МОЛОКО ")
        waitUntil("the list holding the item") { shownTitles("Продукты", "Подарки", "Старый") == listOf("Продукты") }
    }

    @Test
    fun createsEditsDuplicatesArchivesRestoresAndDeletesAList() {
        openLists()
        waitForText("Списков пока нет")
        clickIcon("Создать список")
        waitForText("Новый список")
        // The padded name is stored trimmed, which is why list("Дача") finds it below.
        type("Название", "  Дача ")
        click("Создать")
        waitForText("Список создан")
        waitUntil("the list on the server") { lists().size == 1 }
        // A new list defaults to the family scope.
        assertEquals("FAMILY", list("Дача")["scope"].asString)

        waitForText("Дача")
        longPress("Дача")
        click("Изменить")
        waitForText("Редактировать список")
        rule.onNode(hasSetTextAction() and hasText("Название")).performTextClearance()
        type("Название", "Дача летом")
        click("Сохранить")
        waitForText("Список обновлён")
        waitUntil("the new title on the server") { lists().single()["title"].asString == "Дача летом" }

        longPress("Дача летом")
        click("Дублировать")
        // The duplicate gets the «(копия)» suffix and is stored as a second list.
        waitForText("Дача летом (копия)")
        assertEquals(2, lists().size)

        longPress("Дача летом (копия)")
        click("В архив")
        waitUntil("archived on the server") { list("Дача летом (копия)")["archived"].asBoolean }
        waitUntil("gone from «Все»") { "Дача летом (копия)" !in screenTexts() }
        chip("Архив")
        waitForText("Дача летом (копия)")
        longPress("Дача летом (копия)")
        click("Восстановить")
        waitUntil("restored on the server") { !list("Дача летом (копия)")["archived"].asBoolean }

        chip("Все")
        waitForText("Дача летом (копия)")
        longPress("Дача летом (копия)")
        click("Удалить")
        waitForText("Удалить список?")
        // The first «Удалить» is the menu entry and the second is the confirm button of the
        // question.
        click("Удалить")
        waitForText("Список удалён")
        // Only the duplicate is gone; the original stays.
        waitUntil("deleted on the server") { lists().map { it["title"].asString } == listOf("Дача летом") }
    }

    @Test
    fun worksTheItemsOfAList() {
        openList("Продукты") { seedList("Продукты", "FAMILY", "хлеб", "сыр") }
        // The counter reads as checked items out of all items.
        waitForText("Отмечено 0 из 2")
        type("Пункт", "молоко")
        // With a quantity of 2, the item shows «2×» and stores qty 2.
        type("Кол-во", "2")
        clickIcon("Добавить")
        waitForText("2×")
        waitUntil("the item on the server") { items("Продукты").size == 3 }
        assertEquals(2, item("Продукты", "молоко")["qty"].asInt)

        // The third checkbox belongs to the new item, which is added after «хлеб» and «сыр».
        rule.onAllNodes(isToggleable())[2].performClick()
        waitForText("Отмечено 1 из 3")
        waitUntil("checked on the server") { item("Продукты", "молоко")["done"].asBoolean }
        rule.onAllNodes(isToggleable())[2].performClick()
        waitForText("Отмечено 0 из 3")
        waitUntil("unchecked on the server") { !item("Продукты", "молоко")["done"].asBoolean }

        // The first delete icon belongs to «хлеб».
        rule.onAllNodes(hasContentDescription("Удалить пункт") and hasClickAction())[0].performClick()
        waitUntil("the item deleted by its icon") { items("Продукты").none { it["text"].asString == "хлеб" } }
        // A leftward swipe on «сыр» deletes that item too.
        rule.onAllNodes(hasText("сыр"))[0].performTouchInput { swipe(Offset(centerX + 200f, centerY), Offset(centerX - 80f, centerY), 300) }
        waitUntil("the item deleted by a swipe") { items("Продукты").none { it["text"].asString == "сыр" } }

        // Only «молоко» is left, so the single checkbox is its own.
        rule.onNode(isToggleable()).performClick()
        waitForText("Очистить отмеченные (1)")
        click("Очистить отмеченные (1)")
        waitForText("Отмеченные пункты удалены")
        waitUntil("the checked item deleted") { items("Продукты").isEmpty() }
        waitForText("Пунктов нет")
    }

    @Test
    fun exportsTheWholeListAsCsv() {
        // «хлеб*» is seeded checked. «=1+1» is a value that starts with '='.
        openList("Продукты") { seedList("Продукты", "FAMILY", "хлеб*", "=1+1") }
        clickIcon("Меню")
        // Picks the menu entry for exporting the whole list.
        click(" (все)", substring = true)
        val send = sharedIntent()
        assertEquals("text/csv", send.type)
        // The CSV starts with a byte-order mark, separates fields with semicolons, quotes every
        // field and ends each row with CRLF. Quantity defaults to 1, and «=1+1» comes before
        // «хлеб» although it was seeded after it. A value starting with '=' gets a leading
        // apostrophe, which spreadsheet programs read as text.
        assertEquals(
            "\uFEFF\"Пункт\";\"Количество\";\"Куплено\";\"Список\"\r\n" +
                "\"'=1+1\";\"1\";\"нет\";\"🛒 Продукты\"\r\n\"хлеб\";\"1\";\"да\";\"🛒 Продукты\"\r\n",
            readShared(send),
        )
    }

    @Test
    fun sharesAListThroughAGuestLink() {
        openList("Продукты") { seedList("Продукты", "FAMILY", "хлеб") }
        createGuestLink {
            clickIcon("Поделиться списком")
            waitForText("Поделиться: Продукты")
        }
        val shares = server.store().families.values.first().coll("shares").values
        // The share has kind LIST and points at the list's id.
        waitUntil("the share on the server") { shares.any { it["kind"].asString == "LIST" && it["entityId"].asString == list("Продукты")["id"].asString } }
        // The link shown holds the share's token.
        waitForText(shares.single()["token"].asString, substring = true)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun aBlankNameIsRefused() {
        openLists()
        waitForText("Списков пока нет")
        clickIcon("Создать список")
        // A name of spaces only counts as blank: the form refuses it and nothing is posted.
        type("Название", "   ")
        click("Создать")
        waitForText("Введите название списка")
        assertTrue(lists().isEmpty())
    }

    @Test
    fun theExportOfPurchasesLeavesOutCheckedItems() {
        openList("Продукты") { seedList("Продукты", "FAMILY", "хлеб*", "масло") }
        clickIcon("Меню")
        // The purchases export drops the «Куплено» column and the checked items.
        click(" (покупки)", substring = true)
        assertEquals(
            "\uFEFF\"Пункт\";\"Количество\";\"Список\"\r\n\"масло\";\"1\";\"🛒 Продукты\"\r\n",
            readShared(sharedIntent()),
        )
    }

    @Test
    fun anArchivedListIsReadOnly() {
        // The only list is archived, so «Все» shows none.
        openLists { call("PATCH", "/api/lists/${seedList("Старый", "FAMILY", "хлеб")}", """{"archived":true}""") }
        waitForText("Списков пока нет")
        chip("Архив")
        waitForText("Старый")
        click("Старый")
        waitForText("Список в архиве — только чтение")
        // Adding is disabled, and no item has a checkbox.
        rule.onNode(hasContentDescription("Добавить") and hasClickAction()).assertIsNotEnabled()
        rule.onAllNodes(isToggleable()).assertCountEquals(0)
    }

    @Test
    fun addingToAListDeletedElsewhereSaysSo() {
        openList("Продукты") { seedList("Продукты") }
        // The list is deleted through the API after the screen opened, so the screen still shows
        // it.
        call("DELETE", "/api/lists/${list("Продукты")["id"].asString}")
        type("Пункт", "хлеб")
        clickIcon("Добавить")
        // The failed add shows this message, and the item does not stay on screen.
        waitForText("Список не найден — возможно, удалён")
        assertFalse(screenTexts().contains("хлеб"))
    }
}
