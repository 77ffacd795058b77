/*
 * Drives the calendar screen end to end. Each test seeds a user, and often events, through the
 * stub server's API, then logs in and opens the calendar tab. It then taps through the month grid,
 * the day sheet and the event dialog, and checks both the screen and the stub server's stored
 * family. Seeding happens before logIn, so the first month load already holds the events.
 * openCalendar must run before openToday, since the tap on today's cell needs the current month
 * drawn. events() reads the first family's store, so the assertions see exactly what the app sent.
 */
package app.calendar.ui

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.drabetra.klubochek.AppJobTest

/** The calendar jobs, from MainActivity against stubs/server: month, day sheet, events and series, categories, feed, sharing. */
class CalendarJobsTest : AppJobTest() {
    /**
     * Read once per test instance. Seeded start times, the month label waited for and the cell
     * tapped in openToday all use this same date.
     */
    private val today = LocalDate.now()

    /**
     * Upper-cases only the first character of the formatted month and leaves the rest as the
     * formatter gives it, so the text matches the month header that waitForText looks for.
     */
    private fun monthLabel(month: YearMonth) = month.format(monthYearFormatter).replaceFirstChar { it.uppercase() }

    /** Creates an event through the API at [hour]:00 of [day]; returns its id. */
    private fun seedEvent(title: String, hour: Int = 12, extra: String = "", day: LocalDate = today): String {
        // By default this is noon of the given local day, turned into an instant in the device's
        // zone. Instant.toString gives the ISO-8601 UTC form, which the body sends as startAt.
        val start = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()
        // The title and [extra] go into the JSON unescaped, so titles must hold no quotes. [extra]
        // must start with a comma, as in ,"recurrence":"WEEKLY", so that it adds fields to the
        // same object.
        val text = call("POST", "/api/events", """{"title":"$title","startAt":"$start","category":"family","scope":"FAMILY"$extra}""")
        // The reply wraps the new event under data.event. The id taken from it is what the
        // server-side assertions later match against.
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data").getAsJsonObject("event").get("id").asString
    }

    /**
     * Reads the stub server's store directly, not through the API, and takes the first family in
     * it as the one every test works in.
     */
    private fun events(): Collection<JsonObject> = server.store().families.values.first().coll("events").values

    private fun openCalendar() {
        // Waiting for the current month's label shows the calendar has drawn before any day is
        // tapped.
        openTab("Календарь")
        waitForText(monthLabel(YearMonth.from(today)))
    }

    /**
     * Taps today's cell (days of the neighbouring months share numbers at the grid's edges); a tap on
     * the selected day unselects it, so a second tap opens its sheet again.
     */
    private fun openToday() {
        // Uses the unmerged tree so that the day number's own text node is found inside its cell.
        // Several nodes can match, because the grid also shows days of the adjacent months.
        val cells = rule.onAllNodes(hasText(today.dayOfMonth.toString()), useUnmergedTree = true)
        // A day of 22 or more can also appear among the previous month's days at the grid's start,
        // so the last match is taken. A smaller day can repeat among the next month's days at the
        // end, so the first match is taken. For example, on the 28th a leading 28 may come first;
        // on the 3rd a closing 3 may come last.
        val cell = if (today.dayOfMonth >= 22) cells.onLast() else cells.onFirst()
        cell.performClick()
        rule.waitForIdle()
        // If no day header shows after the tap, the tap unselected a day that was already
        // selected, so one more tap selects it and opens its sheet.
        if (rule.onAllNodes(hasText(today.format(dayHeaderFormatter))).fetchSemanticsNodes().isEmpty()) cell.performClick()
        waitForText(today.format(dayHeaderFormatter))
    }

    /** Lets the main looper, the compose clock and the server's replies run for up to [millis] or until [done]. */
    private fun shows(text: String) = rule.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * Opens [title] from today's sheet until its dialog shows [expect]: after a change the month
     * reloads, and a dialog opened before the reload lands shows the event as it was.
     */
    private fun openEventShowing(title: String, expect: String) {
        // Tries at most five rounds. Each round reopens the sheet and the event, so the dialog is
        // rebuilt from the latest month data.
        repeat(5) {
            openToday()
            rule.onAllNodes(hasText(title)).onFirst().performClick()
            waitForText("Событие")
            // When [expect] shows within two seconds, the helper returns and leaves the dialog
            // open for the caller.
            if (settle(2_000) { shows(expect) }) return
            // Closes the stale dialog so the next round can tap the event in the sheet again.
            rule.onNodeWithText("Отмена").performScrollTo().performClick()
        }
        waitForText(expect)
    }

    /** Taps [description] (an icon of the open event dialog) and the button [label] of the question it asks. */
    private fun confirm(description: String, label: String) {
        // [description] is the icon's content description, not visible text. The question waited
        // for next is the deletion one, so this helper serves deletions only.
        rule.onNode(hasContentDescription(description)).performClick()
        waitForText("Удалить событие?")
        // The scope chips of the event dialog below carry the same words.
        rule.onAllNodes(hasText(label)).onLast().performClick()
    }

    private fun titleField() = rule.onNode(hasSetTextAction() and hasText("Название"))

    @Test
    fun monthShowsWeekDaysAndMovesBetweenMonths() {
        seedUser()
        logIn()
        openCalendar()
        rule.onNodeWithText("Пн").assertExists()
        // One tap forward and two back land on the month before the current one, for example from
        // March to April and then to February. «Сегодня» then returns to the current month.
        rule.onNodeWithText(">").performClick()
        waitForText(monthLabel(YearMonth.from(today).plusMonths(1)))
        rule.onNodeWithText("<").performClick()
        rule.onNodeWithText("<").performClick()
        waitForText(monthLabel(YearMonth.from(today).minusMonths(1)))
        rule.onNodeWithText("Сегодня").performClick()
        waitForText(monthLabel(YearMonth.from(today)))
    }

    @Test
    fun aSelectedDayListsItsEventsInTheSheet() {
        seedUser()
        // Seeded at noon today, before logging in.
        seedEvent("Футбол")
        logIn()
        openCalendar()
        openToday()
        waitForText("Футбол")
    }

    @Test
    fun createsAnEventFromADay() {
        seedUser()
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Добавить").performClick()
        waitForText("Новое событие")
        titleField().performTextInput("Родительское собрание")
        // Two tasks, the first removed again: only the second goes with the event.
        for (task in listOf("Торт", "Шары")) {
            rule.onNodeWithText("Добавить задачу").performScrollTo().performClick()
            // Each tap adds an empty task field at the end, so the last matching field is the one
            // just added.
            rule.onAllNodes(hasSetTextAction() and hasText("Например: купить подарок")).onLast().performTextInput(task)
        }
        // Removes the first task, «Торт».
        rule.onAllNodes(hasContentDescription("Убрать задачу")).onFirst().performScrollTo().performClick()
        rule.onNodeWithText("Сохранить").performScrollTo().performClick()
        // Waits on the server first, because the tasks and the event are only checked once the
        // save has landed.
        waitUntil("the event on the server") { events().any { it.get("title").asString == "Родительское собрание" } }
        assertEquals(listOf("Шары"), server.store().families.values.first().coll("tasks").values.map { it.get("title").asString })
        // single() also proves that the save made exactly one event.
        val saved = events().single()
        assertEquals("family", saved.get("category").asString)
        // The stored instant, read back in the device's zone, falls on today, so the tapped day
        // becomes the event's date.
        assertEquals(today, LocalDate.ofInstant(java.time.Instant.parse(saved.get("startAt").asString), ZoneId.systemDefault()))
    }

    @Test
    fun editsOneOccurrenceOfASeries() {
        seedUser()
        // A weekly series that starts today, so today's sheet shows its first occurrence.
        val series = seedEvent("Бассейн", extra = ""","recurrence":"WEEKLY"""")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Бассейн").performClick()
        waitForText("Событие")
        // The dialog of a series occurrence offers the choice of saving only this occurrence.
        rule.onNodeWithText("Только это вхождение").assertExists()
        titleField().performTextInput(" с тренером")
        rule.onNodeWithText("Сохранить").performScrollTo().performClick()
        // Saving one occurrence makes a separate event whose exceptionOf.seriesId points at the
        // series. The series itself keeps its old title.
        waitUntil("a replacement of the occurrence") { events().any { it.has("exceptionOf") } }
        val replacement = events().single { it.has("exceptionOf") }
        assertEquals(series, replacement.getAsJsonObject("exceptionOf").get("seriesId").asString)
        // Only containment is checked, so the test does not depend on where the typed words land
        // in the field.
        assertTrue(replacement.get("title").asString.contains("с тренером"))
        assertEquals("Бассейн", events().single { it.get("id").asString == series }.get("title").asString)
    }

    @Test
    fun createsACustomCategoryForTheFamily() {
        seedUser()
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Добавить").performClick()
        waitForText("Своя категория")
        rule.onNodeWithText("Своя категория").performScrollTo().performClick()
        waitForText("Появится у всей семьи")
        // The category name field is taken as the last editable node on screen.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Секции")
        rule.onNodeWithText("🐾").performClick()
        rule.onNodeWithText("Создать категорию").performClick()
        val categories = server.store().families.values.first().coll("categories")
        // The same collection object is polled here and at the end, where deleting the category
        // must empty it.
        waitUntil("the category on the server") { categories.values.any { it.get("title").asString == "Секции" } }
        assertEquals("🐾", categories.values.single().get("emoji").asString)
        waitForText("Секции", substring = true)
        // The delete icon shows once the category has come back from the server with its id.
        waitUntil("the category's delete icon") { rule.onAllNodes(hasContentDescription("Удалить категорию")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasContentDescription("Удалить категорию")).performScrollTo().performClick()
        waitForText("Удалить категорию?")
        // The confirm button is taken as the last node reading «Удалить».
        rule.onAllNodes(hasText("Удалить")).onLast().performClick()
        waitUntil("the category deleted on the server") { categories.isEmpty() }
    }

    @Test
    fun issuesACalendarFeedAddress() {
        seedUser()
        logIn()
        openCalendar()
        // Feeds are kept per family. This map is polled as the feed is issued, reissued and
        // revoked.
        val feeds = server.store().families.values.first().feeds
        rule.onNode(hasContentDescription("Подписка на календарь")).performClick()
        // Opening the subscription dialog is enough to issue a feed: the address appears with no
        // other tap, and the store then holds exactly one feed.
        waitForText("/api/calendar/feed?token=", substring = true)
        val first = feeds.values.single().get("token").asString
        waitForText(first, substring = true)
        rule.onNodeWithText("Копировать").performClick()
        // The toast confirms the copy. The clipboard must then end with the token that was just
        // issued.
        waitUntil("the copied address") { ShadowToast.getTextOfLatestToast() == "Ссылка скопирована" }
        val clipboard = rule.activity.getSystemService(android.content.ClipboardManager::class.java)!!
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("token=$first"))

        rule.onNode(hasContentDescription("Подписка на календарь")).performClick()
        waitForText("Подписка активна")
        rule.onNodeWithText("Перевыпустить").performClick()
        waitForText("Перевыпустить адрес?")
        // «Перевыпустить» is both the action and the confirm button of the question, and the last
        // match is the confirm.
        rule.onAllNodes(hasText("Перевыпустить")).onLast().performClick()
        // Reissuing replaces the token in the single feed entry; no second feed is added.
        waitUntil("a new address") { feeds.values.single().get("token").asString != first }
        waitForText(feeds.values.single().get("token").asString, substring = true)
        // Started intents are captured only between watchStartedIntents and stopWatching, so the
        // intent read is the one «Отправить» started.
        watchStartedIntents()
        rule.onNodeWithText("Отправить").performClick()
        val send = sharedIntent()
        stopWatching()
        // The shared text must end with the reissued token, not the first one.
        assertTrue(send.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.endsWith("token=" + feeds.values.single().get("token").asString))
        rule.onNodeWithText("Копировать").performClick()

        rule.onNode(hasContentDescription("Подписка на календарь")).performClick()
        waitForText("Подписка активна")
        rule.onNodeWithText("Отозвать").performClick()
        // Revoking removes the feed from the store.
        waitUntil("the feed revoked on the server") { feeds.isEmpty() }
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Подписка отозвана — адрес больше не работает" }
    }

    @Test
    fun cancelsAnEventAndCommentsOnIt() {
        seedUser()
        val id = seedEvent("Концерт")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Концерт").performClick()
        waitForText("Отменить событие")
        rule.onNodeWithText("Отменить событие").performScrollTo().performClick()
        // Cancelling marks the same event with a cancelled field and does not delete it.
        waitUntil("the cancelled event") { events().single().has("cancelled") }
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Событие отменено" }

        // The event is reopened through openEventShowing, because the dialog must reflect the
        // cancellation.
        openEventShowing("Концерт", "Событие отменено")
        rule.onNode(hasSetTextAction() and hasText("Комментарий")).performScrollTo().performTextInput("Билеты у меня")
        rule.onNodeWithText("Отправить").performScrollTo().performClick()
        waitUntil("the comment on the server") { events().single().has("comments") }
        // The comment is stored on the event itself: the store still holds one event, and it keeps
        // the seeded id.
        assertEquals(id, events().single().get("id").asString)
        waitForText("Билеты у меня")
        rule.onNodeWithText("Восстановить").performScrollTo().performClick()
        // Restoring removes the cancelled field again.
        waitUntil("the event restored on the server") { !events().single().has("cancelled") }
    }

    @Test
    fun opensATaskLinkedToAnEvent() {
        seedUser()
        // Tasks given with the event are created as separate task records.
        seedEvent("Поход", extra = ""","tasks":["Купить палатку"]""")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Поход").performClick()
        waitForText("Задачи события")
        rule.onNodeWithText("Купить палатку").performScrollTo().performClick()
        waitForText("Исполнитель")
        waitForText("Купить палатку")
        // The task record links back to its event through _event.
        assertEquals(
            events().single().get("id").asString,
            server.store().families.values.first().coll("tasks").values.single().get("_event").asString,
        )
    }

    @Test
    fun sharesAnEventThroughAGuestLink() {
        seedUser()
        val id = seedEvent("Выпускной")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Выпускной").performClick()
        waitForText("Событие")
        // createGuestLink wraps the steps that open the share dialog for this event.
        createGuestLink {
            rule.onNode(hasContentDescription("Поделиться событием")).performClick()
            waitForText("Поделиться: Выпускной")
        }
        // The share record points at the event through entityId, and the link shown carries
        // ?share=.
        waitUntil("the share on the server") { server.store().families.values.first().coll("shares").values.any { it.get("entityId").asString == id } }
        waitForText("?share=", substring = true)
    }

    @Test
    fun deletesAnOccurrenceTheRestOfASeriesAndAWholeSeries() {
        seedUser()
        // Three weekly series at 9, 10 and 11 o'clock, so each shows in today's sheet under its
        // own title.
        val single = seedEvent("Бассейн", hour = 9, extra = ""","recurrence":"WEEKLY"""")
        // This series starts a week ago, so it has a past occurrence. Cutting it from today keeps
        // the series in the store, now with an end.
        val tail = seedEvent("Хор", hour = 10, extra = ""","recurrence":"WEEKLY"""", day = today.minusWeeks(1))
        val whole = seedEvent("Шахматы", hour = 11, extra = ""","recurrence":"WEEKLY"""")
        // Returns null once the event is gone from the store.
        fun event(id: String) = events().firstOrNull { it.get("id").asString == id }
        logIn()
        openCalendar()

        openToday()
        rule.onNodeWithText("Бассейн").performClick()
        waitForText("Событие")
        confirm("Удалить", "Только это вхождение")
        // Deleting only this occurrence keeps the series and records one entry in its _exceptions.
        waitUntil("the occurrence's exception") { event(single)!!.getAsJsonObject("_exceptions")?.size() == 1 }
        waitUntil("today's sheet without it") { !shows("Бассейн") }

        openToday()
        rule.onNodeWithText("Хор").performClick()
        waitForText("Событие")
        confirm("Удалить", "Это и все следующие")
        waitUntil("the series cut before today") { event(tail)!!.has("recurrenceUntil") }
        // The series now ends before today's 10 o'clock occurrence, so today's occurrence and all
        // later ones are dropped.
        assertTrue(java.time.Instant.parse(event(tail)!!.get("recurrenceUntil").asString) < today.atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant())
        waitUntil("today's sheet without it") { !shows("Хор") }

        openToday()
        rule.onNodeWithText("Шахматы").performClick()
        waitForText("Событие")
        confirm("Удалить", "Всю серию")
        // Deleting the whole series removes its event from the store.
        waitUntil("the series gone") { event(whole) == null }
        waitUntil("today's sheet without it") { !shows("Шахматы") }
        // Only the series cut at one occurrence and the series cut at a date remain.
        assertEquals(setOf(single, tail), events().map { it.get("id").asString }.toSet())
    }

    @Test
    fun answersAnInvitationDetachesAnOccurrenceAndDuplicatesIt() {
        seedUser()
        // The seeded user's id. It makes the series invite that user, so the dialog shows the
        // answer buttons.
        val me = server.store().users.values.first().id
        val series = seedEvent("Бассейн", extra = ""","recurrence":"WEEKLY","participantIds":["$me"]""")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Бассейн").performClick()
        waitForText("Пойду")
        rule.onNodeWithText("Пойду").performScrollTo().performClick()
        // The answer sets the status of the single participant entry to ACCEPTED.
        waitUntil("the answer on the server") {
            events().single().getAsJsonArray("participants").single().asJsonObject.get("status").asString == "ACCEPTED"
        }

        rule.onNodeWithText("Отделить от серии").performScrollTo().performClick()
        // Detaching makes an exception event that points at the series, the same shape a
        // single-occurrence edit produces.
        waitUntil("the detached occurrence") { events().any { it.has("exceptionOf") } }
        val detached = events().single { it.has("exceptionOf") }
        assertEquals(series, detached.getAsJsonObject("exceptionOf").get("seriesId").asString)
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Вхождение отделено от серии" }

        // Reopens the dialog until it offers «Дублировать», which is after the month has reloaded
        // with the detached occurrence.
        openEventShowing("Бассейн", "Дублировать")
        rule.onNodeWithText("Дублировать").performScrollTo().performClick()
        // Three events: the series, the detached occurrence and the copy.
        waitUntil("the copy on the server") { events().size == 3 }
        // The copy is the only event that is neither the series nor an exception.
        val copy = events().single { it.get("id").asString != series && !it.has("exceptionOf") }
        assertEquals("Бассейн", copy.get("title").asString)
        // The copy does not repeat: its recurrence is either absent or NONE.
        assertFalse(copy.has("recurrence") && copy.get("recurrence").asString != "NONE")
    }
}
