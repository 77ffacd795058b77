/*
 * Handles three calendar callbacks, chosen by kind. Kind 1 turns an Event into an EventForm and
 * opens the edit dialog, kind 0 toggles the selected day in the loaded calendar state, and any
 * other kind starts a create form for the tapped day. The argument must be an Event for kind 1 and
 * a LocalDate otherwise, or the cast throws.
 */
package app.calendar.ui

import app.format.SuccessResult
import app.functions.OneArgFunction
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import ru.drabetra.klubochek.data.models.Event
import app.util.DateTimeParser

class CalendarEventCallback(
    val viewModel: EventEditViewModel,
    val kind: Int
) : OneArgFunction {

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val event = arg as Event
                // A start that fails to parse falls back to noon today. A missing or unparsable
                // end stays null.
                val startDt = DateTimeParser.parseDateTime(event.startAt) ?: LocalDate.now().atTime(12, 0)
                val endD = event.endAt?.let { DateTimeParser.parseDateTime(it) }
                val desc = event.description.orEmpty()
                val repeatList = RepeatOption.ALL
                // Matching ignores case through uppercase. An unknown value and a null recurrence
                // both give NONE.
                val rec = event.recurrence?.uppercase()?.let { r ->
                    when (r) {
                        "DAILY" -> DailyRecurrence.DAILY
                        "WEEKLY" -> WeeklyRecurrence.WEEKLY
                        "MONTHLY_WEEK" -> MonthlyWeekRecurrence.MONTHLY_WEEK
                        "MONTHLY_WEEKDAY" -> MonthlyWeekdayRecurrence.MONTHLY_WEEKDAY
                        "MONTHLY" -> MonthlyRecurrence.MONTHLY
                        "YEARLY" -> YearlyRepeat.YEARLY
                        else -> NoneRecurrence.NONE
                    }
                } ?: NoneRecurrence.NONE
                // An interval of 1 or less becomes null, so only values such as 2, meaning every
                // second period, are kept.
                val interval = event.recurrenceInterval?.takeIf { it > 1 }
                // The value is read as an ISO-8601 instant and turned into a date in the device's
                // zone. A bad string gives null instead of throwing.
                val until = event.recurrenceUntil?.let { iso ->
                    runCatching {
                        Instant.parse(iso).atZone(ZoneId.systemDefault()).toLocalDate()
                    }.getOrNull()
                }
                val scope = event.scope
                // Participants are reduced to their user ids, and tasks start empty.
                val form = EventForm(
                    title = event.title,
                    startAt = startDt,
                    endAt = endD,
                    allDay = event.allDay,
                    category = event.category,
                    scope = scope,
                    note = desc,
                    recurrence = rec,
                    recurrenceInterval = interval,
                    recurrenceWeekIndex = event.recurrenceWeekIndex,
                    recurrenceUntil = until,
                    participants = event.participants.map { it.userId },
                    tasks = emptyList()
                )
                // Storing the event with its form in dialogState opens editing; the third value is
                // null.
                viewModel.dialogState.value = EditState(event, form, null)
            }

            0 -> {
                val day = arg as LocalDate
                // Tapping the already selected day clears the selection
                (viewModel.formStateFlow.value as? SuccessResult<*>)?.let { result ->
                    val data = result.data as CalendarData
                    // The state is read from formStateFlow but written to formState. If it is not
                    // a SuccessResult, for example while loading, the tap is ignored.
                    viewModel.formState.value = (
                        SuccessResult(data.copy(selectedDate = if (data.selectedDate == day) null else day))
                    )
                }
            }

            else -> {
                val day = arg as LocalDate
                viewModel.prepareCreateForm(day)
            }
        }
        return Unit
    }
}
