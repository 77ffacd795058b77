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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ru.drabetra.klubochek.AppJobTest

/** Issue 10's jobs, from MainActivity against stubs/server: month, day sheet, events and series, categories, feed, sharing. */
class CalendarJobsTest : AppJobTest() {
    private val today = LocalDate.now()

    private fun monthLabel(month: YearMonth) = month.format(monthYearFormatter).replaceFirstChar { it.uppercase() }

    /** Creates an event through the API at [hour]:00 today; returns its id. */
    private fun seedEvent(title: String, hour: Int = 12, extra: String = ""): String {
        val start = today.atTime(hour, 0).atZone(ZoneId.systemDefault()).toInstant()
        val text = call("POST", "/api/events", """{"title":"$title","startAt":"$start","category":"family","scope":"FAMILY"$extra}""")
        return JsonParser.parseString(text).asJsonObject.getAsJsonObject("data").getAsJsonObject("event").get("id").asString
    }

    private fun events(): Collection<JsonObject> = server.store().families.values.first().coll("events").values

    private fun openCalendar() {
        openTab("Календарь")
        waitForText(monthLabel(YearMonth.from(today)))
    }

    /**
     * Taps today's cell (days of the neighbouring months share numbers at the grid's edges); a tap on
     * the selected day unselects it, so a second tap opens its sheet again.
     */
    private fun openToday() {
        val cells = rule.onAllNodes(hasText(today.dayOfMonth.toString()), useUnmergedTree = true)
        val cell = if (today.dayOfMonth >= 22) cells.onLast() else cells.onFirst()
        cell.performClick()
        rule.waitForIdle()
        if (rule.onAllNodes(hasText(today.format(dayHeaderFormatter))).fetchSemanticsNodes().isEmpty()) cell.performClick()
        waitForText(today.format(dayHeaderFormatter))
    }

    private fun titleField() = rule.onNode(hasSetTextAction() and hasText("Название"))

    @Test
    fun monthShowsWeekDaysAndMovesBetweenMonths() {
        seedUser()
        logIn()
        openCalendar()
        rule.onNodeWithText("Пн").assertExists()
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
        rule.onNodeWithText("Сохранить").performScrollTo().performClick()
        waitUntil("the event on the server") { events().any { it.get("title").asString == "Родительское собрание" } }
        val saved = events().single()
        assertEquals("family", saved.get("category").asString)
        assertEquals(today, LocalDate.ofInstant(java.time.Instant.parse(saved.get("startAt").asString), ZoneId.systemDefault()))
    }

    @Test
    fun editsOneOccurrenceOfASeries() {
        seedUser()
        val series = seedEvent("Бассейн", extra = ""","recurrence":"WEEKLY"""")
        logIn()
        openCalendar()
        openToday()
        rule.onNodeWithText("Бассейн").performClick()
        waitForText("Событие")
        rule.onNodeWithText("Только это вхождение").assertExists()
        titleField().performTextInput(" с тренером")
        rule.onNodeWithText("Сохранить").performScrollTo().performClick()
        waitUntil("a replacement of the occurrence") { events().any { it.has("exceptionOf") } }
        val replacement = events().single { it.has("exceptionOf") }
        assertEquals(series, replacement.getAsJsonObject("exceptionOf").get("seriesId").asString)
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
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("Секции")
        rule.onNodeWithText("Создать категорию").performClick()
        waitUntil("the category on the server") { server.store().families.values.first().coll("categories").values.any { it.get("title").asString == "Секции" } }
        waitForText("Секции", substring = true)
    }

    @Test
    fun issuesACalendarFeedAddress() {
        seedUser()
        logIn()
        openCalendar()
        rule.onNode(hasContentDescription("Подписка на календарь")).performClick()
        waitForText("/api/calendar/feed?token=", substring = true)
        val feed = server.store().families.values.first().feeds.values.single()
        waitForText(feed.get("token").asString, substring = true)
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
        waitUntil("the cancelled event") { events().single().has("cancelled") }
        waitUntil("the toast") { ShadowToast.getTextOfLatestToast() == "Событие отменено" }

        openToday()
        rule.onNodeWithText("Концерт").performClick()
        waitForText("Событие отменено")
        rule.onNode(hasSetTextAction() and hasText("Комментарий")).performScrollTo().performTextInput("Билеты у меня")
        rule.onNodeWithText("Отправить").performScrollTo().performClick()
        waitUntil("the comment on the server") { events().single().has("comments") }
        assertEquals(id, events().single().get("id").asString)
        waitForText("Билеты у меня")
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
        rule.onNode(hasContentDescription("Поделиться событием")).performClick()
        waitUntil("the link button, once the status is read") { rule.onAllNodes(hasText("Создать ссылку (24 ч)") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Создать ссылку (24 ч)") and isEnabled()).performClick()
        waitUntil("the share on the server") { server.store().families.values.first().coll("shares").values.any { it.get("entityId").asString == id } }
        waitForText("?share=", substring = true)
    }
}
