package app.calendar.ui

import java.time.LocalDate
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.Family
import ru.drabetra.klubochek.data.models.MeResponse

/*
 * Names the calendar files use for members that stand elsewhere under other names.
 */

/** The calendar screen's view model, named CalendarViewModel by the screen and its actions. */
typealias CalendarViewModel = EventEditViewModel

/** The event's note, sent as "description". */
val Event.description: String? get() = note

val Event.eventId: String get() = id

val Event.seriesKey: String get() = seriesKey()

val MeResponse.family: Family? get() = activeFamily

val CalendarData.eventsByDate: Map<LocalDate, List<Event>> get() = events

