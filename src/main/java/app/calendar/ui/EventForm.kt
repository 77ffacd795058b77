/*
 * Holds the edited event fields and turns them into create, edit-patch and split request payloads.
 * All three builders derive fields the same way: a trimmed title, ISO instants, a blank note as
 * null, and recurrence fields cleared when there is no repeat. The week index and until text come
 * from the two helpers at the end.
 */
package app.calendar.ui

import app.calendar.ui.MonthlyWeekRecurrence.MONTHLY_WEEK
import app.calendar.ui.MonthlyWeekdayRecurrence.MONTHLY_WEEKDAY
import app.model2.Scope
import java.time.LocalDate
import java.time.LocalDateTime
import ru.drabetra.klubochek.data.models.CreateEventRequest
import ru.drabetra.klubochek.data.models.EventEditPatchRequest
import ru.drabetra.klubochek.data.models.SplitEventInput

data class EventForm(
    val title: String,
    val startAt: LocalDateTime,
    val endAt: LocalDateTime?,
    val allDay: Boolean,
    val category: String,
    val scope: Scope,
    val note: String,
    val recurrence: RepeatOption,
    val recurrenceInterval: Int?,
    val recurrenceWeekIndex: Int?,
    val recurrenceUntil: LocalDate?,
    val tasks: List<String>,
    val participants: List<String> = emptyList(),
) {
    fun toCreateRequest(): CreateEventRequest {
        return CreateEventRequest(title = title.trim(),
            startAt = CalendarUtils.toIsoInstant(startAt),
            endAt = if (!allDay) endAt?.let(CalendarUtils::toIsoInstant) else null,
            allDay = allDay,
            category = category,
            scope = scope,
            note = note.trim().ifBlank { null },
            recurrence = if (recurrence is NoneRecurrence) null else recurrence.name,
            recurrenceInterval = if (recurrence !is NoneRecurrence && !recurrence.usesWeekday()) {
                // Out-of-range intervals are dropped: 1 or 60 becomes null, 3 stays 3.
                // Weekday-based rules never send an interval.
                recurrenceInterval?.takeIf { it in 2..52 }
            } else {
                null
            },
            recurrenceWeekIndex = computeWeekIndex(),
            recurrenceUntil = if (recurrence !is NoneRecurrence) recurrenceUntilText() else null,
            tasks = CalendarUtils.normalizeTags(tasks),
            participantIds = participants,
        )
    }

    fun toEditPatchRequest(): EventEditPatchRequest {
        return EventEditPatchRequest(title = title.trim(),
            startAt = CalendarUtils.toIsoInstant(startAt),
            endAt = if (!allDay) endAt?.let(CalendarUtils::toIsoInstant) else null,
            allDay = allDay,
            category = category,
            scope = scope,
            note = note.trim().ifBlank { null },
            location = null,
            recurrence = if (recurrence is NoneRecurrence) null else recurrence.name,
            recurrenceInterval = if (recurrence !is NoneRecurrence && !recurrence.usesWeekday()) {
                recurrenceInterval?.takeIf { it in 2..52 }
            } else {
                null
            },
            recurrenceWeekIndex = computeWeekIndex(),
            recurrenceUntil = if (recurrence !is NoneRecurrence) recurrenceUntilText() else null,
            newTasks = CalendarUtils.normalizeTags(tasks),
            participantIds = participants,
        )
    }

    fun toSplitInput(): SplitEventInput {
        // Unlike the other two builders, the split payload carries no scope, tasks or
        // participants.
        return SplitEventInput(title = title.trim(),
            note = note.trim().ifBlank { null },
            startAt = CalendarUtils.toIsoInstant(startAt),
            endAt = if (!allDay) endAt?.let(CalendarUtils::toIsoInstant) else null,
            allDay = allDay,
            category = category,
            recurrence = if (recurrence is NoneRecurrence) null else recurrence.name,
            recurrenceUntil = if (recurrence !is NoneRecurrence) recurrenceUntilText() else null,
            recurrenceInterval = if (recurrence !is NoneRecurrence && !recurrence.usesWeekday()) {
                recurrenceInterval?.takeIf { it in 2..52 }
            } else {
                null
            },
            recurrenceWeekIndex = computeWeekIndex()
        )
    }

    // Without an explicit index, the week ordinal is taken from the start date.
    fun computeWeekIndex(): Int? {
        // Only weekday-based rules carry a week index; all others send null.
        if (!recurrence.usesWeekday()) {
            return null
        }
        recurrenceWeekIndex?.let { return it }
        val date = startAt.toLocalDate()
        // Any weekday-based rule other than the two listed gets index 1.
        return when (recurrence) {
            // getWeekOrdinals returns a pair for the date: MONTHLY_WEEKDAY takes the first value
            // and MONTHLY_WEEK the second.
            MONTHLY_WEEKDAY -> CalendarUtils.getWeekOrdinals(date).first
            MONTHLY_WEEK -> CalendarUtils.getWeekOrdinals(date).second
            else -> 1
        }
    }

    // The series runs through the end of the last day.
    fun recurrenceUntilText(): String? {
        // An until date becomes 23:59:59 on that day, converted to an ISO instant; a null date
        // yields null.
        return recurrenceUntil?.atTime(23, 59, 59)?.let(CalendarUtils::toIsoInstant)
    }
}
