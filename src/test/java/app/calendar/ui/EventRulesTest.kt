/*
 * Checks, as plain JVM tests without the UI, how an EventForm becomes create, edit-patch and split
 * requests, and how an Event picks its series key. One fixed form, with a padded title, a blank
 * note, a blank task and a Friday start, shows each trimming and dropping rule. Copies of it
 * change one field at a time.
 */
package app.calendar.ui

import app.model2.Scope
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.drabetra.klubochek.data.models.Event

/** The rules the event dialog's save rests on: which recurrence parts a request carries, and series keys. */
class EventRulesTest {
    private val start = LocalDateTime.of(2025, 1, 31, 18, 30)
    /**
     * The padded title, blank note and blank task test trimming and dropping. Interval 1 and week
     * index 2 test what a weekly rule leaves out.
     */
    private val form = EventForm(
        title = "  Кружок  ", startAt = start, endAt = start.plusHours(1), allDay = false, category = "school",
        scope = Scope.FAMILY, note = " ", recurrence = WeeklyRecurrence.WEEKLY, recurrenceInterval = 1,
        recurrenceWeekIndex = 2, recurrenceUntil = LocalDate.of(2025, 3, 1), tasks = listOf(" купить ", " "),
        participants = listOf("u2"),
    )

    @Test
    fun requestsCarryOnlyTheRecurrencePartsTheirRuleUses() {
        val weekly = form.toCreateRequest()
        assertEquals("Кружок", weekly.title)
        assertNull(weekly.note)
        assertNull("an interval of 1 is the default and is not sent", weekly.recurrenceInterval)
        assertNull("a week index belongs to weekday rules only", weekly.recurrenceWeekIndex)
        // The end date is sent as an instant: that day's 23:59:59 in the device's zone.
        assertEquals(LocalDate.of(2025, 3, 1).atTime(23, 59, 59).atZone(ZoneId.systemDefault()).toInstant().toString(), weekly.recurrenceUntil)
        assertEquals(listOf("купить"), weekly.tasks)
        assertEquals(listOf("u2"), weekly.participantIds)
        assertEquals(3, form.copy(recurrenceInterval = 3).toEditPatchRequest().recurrenceInterval)
        // An interval of 53 is not sent either.
        assertNull(form.copy(recurrenceInterval = 53).toCreateRequest().recurrenceInterval)

        // Friday the 31st of a month that starts on a Wednesday is its last Friday.
        val weekday = form.copy(recurrence = MonthlyWeekdayRecurrence.MONTHLY_WEEKDAY, recurrenceInterval = 3, recurrenceWeekIndex = null)
        // A missing week index is filled in from the start day, and the last such weekday of the
        // month is sent as -1.
        assertEquals(-1, weekday.toCreateRequest().recurrenceWeekIndex)
        // A monthly-weekday request leaves the interval out, even when it is 3.
        assertNull(weekday.toCreateRequest().recurrenceInterval)
        // A week earlier, 24 January is the fourth Friday of the month, so the index becomes 4.
        assertEquals(4, weekday.copy(startAt = start.minusDays(7)).toSplitInput().recurrenceWeekIndex)

        val once = form.copy(recurrence = NoneRecurrence.NONE, allDay = true).toEditPatchRequest()
        assertNull(once.recurrence)
        assertNull(once.recurrenceUntil)
        assertNull("an all-day event has no end", once.endAt)
    }

    @Test
    fun anOccurrenceIsKeyedByItsSeries() {
        // The occurrence has an id of its own, but seriesKey returns the series id. An event with
        // no seriesId falls back to its own id.
        val occurrence = Event(id = "e1#3", title = "Кружок", startAt = "2025-02-14T15:30:00Z", category = "school", scope = Scope.FAMILY, seriesId = "e1")
        assertTrue(occurrence.isSeriesInstance)
        assertEquals("e1", occurrence.seriesKey())
        val single = occurrence.copy(id = "e2", seriesId = null)
        assertFalse(single.isSeriesInstance)
        assertEquals("e2", single.seriesKey())
    }
}
