package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Event

/**
 * Cancels or restores an event (the whole series for an occurrence). The outcome goes to the
 * view model's notice, the open dialog closes and the month reloads.
 */
internal class EventStatusJob(
    private val viewModel: EventEditViewModel,
    private val event: Event,
    private val kind: Int,
) {
    suspend fun run() {
        val failed = if (kind == CANCEL) "Не удалось отменить событие" else "Не удалось восстановить событие"
        try {
            if (kind == CANCEL) {
                viewModel.repository.cancelEvent(event.seriesKey())
            } else {
                viewModel.repository.restoreEvent(event.seriesKey())
            }
            viewModel.logger.logEvent(if (kind == CANCEL) "event_cancelled" else "event_restored", mapOf("id" to event.seriesKey()))
            viewModel.dialogState.value = DialogHidden
            viewModel.editErrorState.value = if (kind == CANCEL) "Событие отменено" else "Событие восстановлено"
            viewModel.loadEvents(false)
        } catch (e: CancellationException) {
            throw e
        } catch (e: SyncException) {
            viewModel.setFormError(e.message ?: failed)
        } catch (e: Throwable) {
            viewModel.setFormError(failed)
        }
    }

    companion object {
        const val CANCEL = 0
        const val RESTORE = 1

        /** A participant's answer to the invitation: ACCEPTED or DECLINED. */
        suspend fun answer(viewModel: EventEditViewModel, eventId: String, userId: String, status: String) =
            update(viewModel, eventId, "Не удалось сохранить ответ") {
                viewModel.repository.setEventParticipantStatus(eventId, userId, status)
            }

        suspend fun comment(viewModel: EventEditViewModel, eventId: String, text: String) {
            if (text.isBlank()) return
            update(viewModel, eventId, "Не удалось добавить комментарий") {
                viewModel.repository.addEventComment(eventId, text.trim())
            }
        }

        /**
         * Runs the call, then shows the event's new participants and comments in the open dialog
         * and reloads the month; a failure goes to the dialog's error.
         */
        private suspend fun update(viewModel: EventEditViewModel, eventId: String, failed: String, call: suspend () -> Event) {
            try {
                val updated = call()
                val open = viewModel.dialogState.value
                if (open is EditState && open.event.seriesKey() == eventId) {
                    val event = open.event.copy(participants = updated.participants, comments = updated.comments)
                    viewModel.dialogState.value = EditState(event, open.form, null)
                }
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
}
