/*
 * Builds a series exception for one occurrence and reloads the calendar. The replacement comes
 * from the open form when one is given, or else from the event's own fields. On success it hides
 * the dialog and posts a notice; on failure it writes an error into the form.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.CreateEventExceptionRequest
import ru.drabetra.klubochek.data.models.Event
import ru.drabetra.klubochek.data.models.EventReplacementInput

/**
 * Detaches one occurrence from its series: a series exception at the occurrence's start whose
 * replacement is the occurrence itself (with the dialog's edits, when the dialog is open), so it
 * stays on the calendar as an event of its own.
 */
internal class DetachOccurrenceJob(
    private val viewModel: EventEditViewModel,
    private val event: Event,
    private val form: EventForm?,
) {
    suspend fun run() {
        // Error text shown when the failure carries no usable message.
        val failed = "Не удалось отделить вхождение"
        try {
            // Form values are trimmed, and a blank note becomes null. An all-day replacement never
            // carries an end time.
            val replacement = if (form != null) {
                EventReplacementInput(
                    title = form.title.trim(),
                    note = form.note.trim().ifEmpty { null },
                    startAt = CalendarUtils.toIsoInstant(form.startAt),
                    endAt = if (form.allDay) null else form.endAt?.let { CalendarUtils.toIsoInstant(it) },
                    allDay = form.allDay,
                    category = form.category,
                )
            } else {
                EventReplacementInput(
                    title = event.title,
                    note = event.note,
                    startAt = event.startAt,
                    endAt = if (event.allDay) null else event.endAt,
                    allDay = event.allDay,
                    category = event.category,
                )
            }
            // originalStart is always the stored start of the occurrence, even if the form moved
            // it, so the exception matches the slot it replaces.
            viewModel.repository.createEventException(
                event.seriesKey(),
                CreateEventExceptionRequest(originalStart = event.startAt, replacement = replacement),
            )
            viewModel.logger.logEvent("event_occurrence_detached", mapOf("id" to event.seriesKey()))
            viewModel.dialogState.value = DialogHidden
            viewModel.editErrorState.value = "Вхождение отделено от серии"
            viewModel.loadEvents(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SyncException) {
            viewModel.setFormError(e.message ?: failed)
        } catch (e: Throwable) {
            viewModel.setFormError(failed)
        }
    }
}
