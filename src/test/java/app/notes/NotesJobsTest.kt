/*
 * Drives the personal notes screen. Notes are posted through the API while the server's clock is
 * pinned, so created and updated times, and with them every sort order, are fixed. Tests then act
 * through small helpers (clickIcon by content description, longPress for the context menu, type by
 * a field's label) and check the family's «notes» collection in the store as well as the screen.
 * Share tests read the file handed to the share intent through the base class's sharedIntent and
 * readShared. The last tests cover the rules: a blank title, sharing an empty filtered list, the
 * CSV formula guard and a delete the server no longer accepts.
 */
package app.notes

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.drabetra.klubochek.AppJobTest

/** The notes jobs: list with search and sort, create and edit, pin, delete, open, share as a file. */
@Config(qualifiers = "w360dp-h1200dp")
class NotesJobsTest : AppJobTest() {

    private fun clickIcon(description: String) {
        // Clicks the first clickable node with this content description, since icons have no text
        // to match.
        rule.onAllNodes(hasContentDescription(description) and hasClickAction()).onFirst().performClick()
        rule.waitForIdle()
    }

    private fun longPress(text: String) {
        // A long click on the note's row opens its context menu.
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performTouchInput { longClick() }
        rule.waitForIdle()
    }

    /**
     * Finds the single text field whose text includes [label]. onNode throws if no field or two
     * fields match.
     */
    private fun type(label: String, text: String) = rule.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)

    /**
     * Reads the first family's notes straight from the store, so checks see what the server holds.
     */
    private fun notes(): List<JsonObject> = server.store().families.values.first().coll("notes").values.toList()

    /**
     * Throws unless exactly one note carries this exact title.
     */
    private fun note(title: String) = notes().single { it["title"].asString == title }

    /** Seeds a note through the API at [at] (the server's clock), returning its id. */
    private fun seedNote(title: String, content: String, at: String, pinned: Boolean = false): String {
        // Pinning the clock makes the note's times equal [at]. The system clock is restored right
        // after, so later calls use real time.
        server.store().clock = Clock.fixed(Instant.parse(at), ZoneOffset.UTC)
        val body = JsonObject().apply { addProperty("title", title); addProperty("content", content); addProperty("pinned", pinned) }
        // The new id sits at data.note.id in the create response.
        val id = JsonParser.parseString(call("POST", "/api/notes", body.toString()))
            .asJsonObject["data"].asJsonObject["note"].asJsonObject["id"].asString
        server.store().clock = Clock.systemUTC()
        return id
    }

    private fun openNotes(vararg seeded: Triple<String, String, String>) {
        seedUser()
        // Each triple is (title, content, time), seeded in order before sign-in so the list loads
        // them all at once.
        seeded.forEach { (title, content, at) -> seedNote(title, content, at) }
        logIn()
        openTab("Личное")
        waitForText("Личные заметки")
    }

    /**
     * Keeps only the given titles, in the order screenTexts reports them, so comparing with a list
     * checks the on-screen order.
     */
    private fun shownTitles(vararg titles: String) = screenTexts().filter { it in titles }

    @Test
    fun listsNotesWithSearchAndSortPinnedFirst() {
        seedUser()
        val alpha = seedNote("Альфа", "про дачу", "2025-01-01T10:00:00Z")
        seedNote("Бета", "рецепт", "2025-01-02T10:00:00Z", pinned = true)
        seedNote("Гамма", "книги", "2025-01-03T10:00:00Z")
        // «Альфа» is edited on Jan 4, after «Гамма» was created on Jan 3, so «Альфа» has the
        // newest change.
        server.store().clock = Clock.fixed(Instant.parse("2025-01-04T10:00:00Z"), ZoneOffset.UTC)
        call("PATCH", "/api/notes/$alpha", """{"content":"про дачу и сад"}""")
        server.store().clock = Clock.systemUTC()
        logIn()
        openTab("Личное")
        waitForText("Всего заметок: 3")
        // The default order is by last change, newest first, with no pinned-first rule: «Альфа»
        // (Jan 4), «Гамма» (Jan 3), «Бета» (Jan 2), even though «Бета» is pinned.
        assertEquals(listOf("Альфа", "Гамма", "Бета"), shownTitles("Альфа", "Бета", "Гамма"))

        click("По созданию")
        // By creation, newest first: Jan 3, Jan 2, Jan 1.
        waitUntil("newest created first") { shownTitles("Альфа", "Бета", "Гамма") == listOf("Гамма", "Бета", "Альфа") }
        clickIcon("Закреплённые сверху")
        // With pinned-first on, the pinned «Бета» heads the list.
        waitUntil("pinned first") { shownTitles("Альфа", "Бета", "Гамма") == listOf("Бета", "Альфа", "Гамма") }

        clickIcon("Поиск")
        // Upper-case «САД» finds «сад» in the content, so search ignores case and looks beyond
        // titles.
        type("Поиск заметок", "САД")
        waitForText("Всего заметок: 1")
        assertEquals(listOf("Альфа"), shownTitles("Альфа", "Бета", "Гамма"))
        // onNode(hasSetTextAction()) needs the search field to be the only text field on screen.
        rule.onNode(hasSetTextAction()).performTextClearance()
        rule.onNode(hasSetTextAction()).performTextInput("нет такой")
        waitForText("Ничего не найдено")
        clickIcon("Закрыть поиск")
        waitForText("Всего заметок: 3")
    }

    @Test
    fun createsANoteAndEditsIt() {
        openNotes()
        waitForText("Заметок пока нет")
        clickIcon("Создать заметку")
        waitForText("Новая заметка")
        // The title is typed with spaces around it. note("Покупки") below finds it only if the
        // saved title was trimmed.
        type("Заголовок", "  Покупки ")
        type("Содержание", "хлеб, молоко")
        click("Создать")
        waitForText("Заметка создана")
        waitUntil("the note on the server") { notes().size == 1 }
        assertEquals("хлеб, молоко", note("Покупки")["content"].asString)

        click("Покупки")
        waitForText("Редактировать заметку")
        // Clears the title first, since performTextInput adds to the text already there.
        rule.onNode(hasSetTextAction() and hasText("Заголовок")).performTextClearance()
        type("Заголовок", "Покупки на неделю")
        click("Сохранить")
        waitForText("Заметка сохранена")
        waitUntil("the new title on the server") { notes().single()["title"].asString == "Покупки на неделю" }
        waitForText("Покупки на неделю")
    }

    @Test
    fun pinsAndUnpinsFromTheContextMenu() {
        openNotes(Triple("Идеи", "подарки", "2025-01-01T10:00:00Z"))
        waitForText("Идеи")
        longPress("Идеи")
        // The menu offers «Закрепить» for an unpinned note and «Открепить» once it is pinned.
        click("Закрепить")
        waitForText("Заметка закреплена")
        waitUntil("pinned on the server") { note("Идеи")["pinned"].asBoolean }

        longPress("Идеи")
        click("Открепить")
        waitForText("Заметка откреплена")
        waitUntil("unpinned on the server") { !note("Идеи")["pinned"].asBoolean }
    }

    @Test
    fun deletesANoteAfterTheConfirmation() {
        openNotes(Triple("Старое", "удалить", "2025-01-01T10:00:00Z"))
        waitForText("Старое")
        longPress("Старое")
        // The first «Удалить» is the menu item. The second, clicked after the dialog appears,
        // confirms.
        click("Удалить")
        waitForText("Удалить заметку?")
        click("Удалить")
        waitForText("Заметка удалена")
        waitUntil("the note gone from the server") { notes().isEmpty() }
        waitForText("Заметок пока нет")
    }

    @Test
    fun opensANoteFromTheContextMenu() {
        openNotes(Triple("Рецепт", "мука, яйца, молоко", "2025-01-01T10:00:00Z"))
        waitForText("Рецепт")
        longPress("Рецепт")
        click("Открыть")
        waitForText("Редактировать заметку")
        // The editor opened from the menu shows the note's content in a text field.
        rule.onNode(hasSetTextAction() and hasText("мука, яйца, молоко")).assertExists()
    }

    @Test
    fun sharesTheNotesAsAMarkdownFile() {
        openNotes(Triple("Дача", "посадить *лук*", "2025-01-01T10:00:00Z"))
        waitForText("Дача")
        clickIcon("Поделиться заметками")
        click("Markdown (.md)")
        val send = sharedIntent()
        // The shared file is Markdown with CRLF line ends, a level-one heading, the count, and
        // each note under a level-two heading.
        assertEquals("text/markdown", send.type)
        val text = readShared(send)
        assertTrue(text, text.startsWith("# Личные заметки — Клубочек\r\n"))
        // Markdown markup in content is escaped: *лук* is written as \*лук\*.
        assertTrue(text, "Всего заметок: 1\r\n" in text && "## Дача\r\n" in text && "посадить \\*лук\\*" in text)
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    fun aBlankTitleIsRefusedAndTheSearchFilteredShareHasNothing() {
        openNotes(Triple("Список дел", "позвонить", "2025-01-01T10:00:00Z"))
        waitForText("Список дел")
        clickIcon("Создать заметку")
        type("Содержание", "без заголовка")
        click("Создать")
        // Saving with no title shows the error instead of closing the dialog.
        waitForText("Введите заголовок заметки")
        type("Заголовок", "Т")
        // Typing any character removes the error before another save attempt.
        waitUntil("the error cleared while typing") { "Введите заголовок заметки" !in screenTexts() }
        click("Отмена")
        // Cancelling leaves the store with only the seeded note.
        assertEquals(1, notes().size)

        clickIcon("Поиск")
        type("Поиск заметок", "отпуск")
        waitForText("Ничего не найдено")
        clickIcon("Поделиться заметками")
        click("Таблица CSV (.csv)")
        // With the search filtering out every note, sharing shows a message and no chooser is
        // started.
        waitForText("Нет заметок для шаринга")
        assertTrue(started.none { it.action == Intent.ACTION_CHOOSER })
    }

    @Test
    fun sharesCsvWithItsFormulaGuard() {
        // The title starts with = and the content holds a semicolon and quotes, to exercise the
        // CSV escaping.
        openNotes(Triple("=СУММ(A1)", "строка; с \"кавычками\"", "2025-01-01T10:00:00Z"))
        waitForText("=СУММ(A1)")
        clickIcon("Поделиться заметками")
        click("Таблица CSV (.csv)")
        val send = sharedIntent()
        val text = readShared(send)
        // The CSV starts with a byte order mark, U+FEFF.
        assertTrue(text, text.startsWith("\uFEFF"))
        // A leading = gets an apostrophe so spreadsheets read the cell as text. Inner quotes are
        // doubled, and the file ends with CRLF.
        assertTrue(text, "'=СУММ(A1)" in text && "\"\"кавычками\"\"" in text && text.endsWith("\r\n"))
    }

    @Test
    fun aDeleteTheServerRefusesPutsTheNoteBack() {
        openNotes(Triple("Чужая", "удалена в другом месте", "2025-01-01T10:00:00Z"))
        waitForText("Чужая")
        // Deletes the note behind the app's back, so the app's own delete gets a not-found answer.
        call("DELETE", "/api/notes/${note("Чужая")["id"].asString}")
        longPress("Чужая")
        click("Удалить")
        waitForText("Удалить заметку?")
        click("Удалить")
        waitForText("Заметка не найдена — возможно, удалена")
        // After the refusal, the note shows in the list again.
        waitForText("Чужая")
    }
}
