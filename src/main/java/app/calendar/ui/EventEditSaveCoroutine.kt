/*
 * Saves the event dialog's form through the repository and moves the dialog state to the outcome.
 * EventEditSaveCoroutine is the callable that runs saveEditCoroutine, setting the view model's
 * savingState to true first and back to false afterwards. A create or a plain edit is one
 * repository call. An edit of a series instance picks its call by EditScope. Success closes the
 * dialog and reloads events, and a failure restores the dialog with a message.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.CreateEventExceptionRequest
import ru.drabetra.klubochek.data.models.EventReplacementInput

/** Сообщение об ошибке сохранения события. */
private const val SAVE_FAILED = "Не удалось сохранить"

internal suspend fun EventEditViewModel.saveEditCoroutine(
    action: EventDialogState,
    form: EventForm,
    editScope: EditScope,
) {
    try {
        when (action) {
            is CreateState -> {
                repository.createEvent(form.toCreateRequest())
                logger.logEvent(
                    "event_created",
                    mapOf("scope" to form.scope.name, "tasks" to form.tasks.size.toString()),
                )
            }
            is EditState -> {
                val event = action.event
                // Events outside a series are patched directly by id, and editScope is ignored.
                if (!event.isSeriesInstance) {
                    repository.updateEvent(event.eventId, form.toEditPatchRequest())
                } else when (editScope) {
                    EditScope.TAIL -> repository.splitSeries(
                        event.seriesKey(), event.startAt, "edit-tail", form.toSplitInput(),
                    )
                    EditScope.SINGLE -> {
                        // An exception is created only when isFormChanged reports a difference; an
                        // unchanged form still counts as success and closes the dialog.
                        if (isFormChanged(event, form)) {
                            // The replacement trims title and note, sends a blank note as null and
                            // leaves endAt null for all-day events.
                            repository.createEventException(
                                event.seriesKey(),
                                CreateEventExceptionRequest(
                                    originalStart = event.startAt,
                                    replacement = EventReplacementInput(
                                        title = form.title.trim(),
                                        note = form.note.trim().ifEmpty { null },
                                        startAt = CalendarUtils.toIsoInstant(form.startAt),
                                        endAt = if (form.allDay) null else form.endAt?.let { CalendarUtils.toIsoInstant(it) },
                                        category = form.category,
                                        allDay = form.allDay,
                                    ),
                                ),
                            )
                        }
                    }
                    EditScope.SERIES -> {
                        // The last argument is true only when the stored start, parsed to local
                        // time, equals the form's start. An unparsable start gives null, so the
                        // result is false unless the form's start is also null.
                        val now = parseStartAt(event.startAt)
                        repository.updateEventFields(
                            event.seriesKey(), form.toEditPatchRequest(), now == form.startAt,
                        )
                    }
                }
                logger.logEvent(
                    "event_updated",
                    mapOf(
                        "id" to event.seriesKey(),
                        "scope" to form.scope.name,
                        "newTasks" to form.tasks.size.toString(),
                    ),
                )
            }
            // A hidden dialog has nothing to save, so this returns before the state reset and
            // reload below.
            DialogHidden -> return
        }
        dialogState.value = IdleState
        loadEvents(false)
    } catch (e: SyncException) {
        // Sync errors restore the dialog with the action's own form and the exception's message,
        // or SAVE_FAILED when the message is null.
        dialogState.value = when (action) {
            is CreateState -> CreateState(action.form, e.message ?: SAVE_FAILED)
            is EditState -> EditState(action.event, action.form, e.message ?: SAVE_FAILED)
            DialogHidden -> IdleState
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation keeps propagating; otherwise the Throwable clause
        // below would catch it and show a save error.
        throw e
    } catch (e: Throwable) {
        // Any other failure shows only the generic SAVE_FAILED text.
        dialogState.value = when (action) {
            is CreateState -> CreateState(action.form, SAVE_FAILED)
            is EditState -> EditState(action.event, action.form, SAVE_FAILED)
            DialogHidden -> IdleState
        }
    }
}

// ISO-инстант в локальной зоне, иначе локальная дата-время; null, если не разобралось.
private fun parseStartAt(text: String?): java.time.LocalDateTime? {
    // Null or blank input yields null without trying either parse.
    if (text.isNullOrBlank()) return null
    return runCatching {
        java.time.Instant.parse(text).atZone(java.time.ZoneId.systemDefault()).toLocalDateTime()
    }.getOrElse { runCatching { java.time.LocalDateTime.parse(text) }.getOrNull() }
}

/**
 * The save that EventEditViewModel.editEvent launches: saveEditCoroutine for the dialog's state,
 * with the view model's savingState set while it runs.
 */
internal class EventEditSaveCoroutine(
    private val action: EventDialogState,
    private val form: EventForm,
    private val viewModel: EventEditViewModel,
    private val editScope: EditScope,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.savingState.value = true
        try {
            viewModel.saveEditCoroutine(action, form, editScope)
        } finally {
            viewModel.savingState.value = false
        }
    }
}
