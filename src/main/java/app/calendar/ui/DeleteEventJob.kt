/*
 * Deletes an event, or for a series occurrence cancels just that occurrence, then clears the
 * dialog state and reloads events. Failures go through showError, which puts the message into the
 * open dialog, or into editErrorState when the dialog is hidden.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Event

class DeleteEventJob(
        private val event: Event,
        private val viewModel: EventEditViewModel,
) {
    private val defaultMessage = "Не удалось удалить событие"
    private val shortMessage = "Не удалось удалить"

    suspend fun run() {
        try {
            val repository = viewModel.repository
            // A series instance is cancelled by series key plus its own start time, so the rest of
            // the series stays.
            if (event.isSeriesInstance) {
                repository.cancelEventOccurrence(event.seriesKey, event.startAt)
            } else {
                repository.deleteEvent(event.eventId)
            }
            viewModel.logger.i(
                "event_deleted",
                mapOf("id" to event.seriesKey, "occurrence" to event.isSeriesInstance.toString())
            )
            viewModel.dialogState.value = Idle
            viewModel.loadEvents(force = false)
        } catch (t: SyncException) {
            showError(dialogMessage = t.message ?: shortMessage, editMessage = t.message ?: defaultMessage)
        } catch (t: CancellationException) {
            throw t
        } catch (_: Throwable) {
            showError(shortMessage, defaultMessage)
        }
    }

    private fun showError(dialogMessage: String, editMessage: String) {
        // The open form and event are kept; only the message changes.
        viewModel.dialogState.value = when (val st = viewModel.dialogState.value) {
            is CreateState ->
                CreateState(st.form, dialogMessage)
            is EditState ->
                EditState(st.event, st.form, dialogMessage)
            DialogHidden -> {
                viewModel.editErrorState.value = editMessage
                Idle
            }
        }
    }
}
