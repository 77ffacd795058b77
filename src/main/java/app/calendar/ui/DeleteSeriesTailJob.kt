/*
 * Deletes a recurring series from this event's start onward by splitting it with the delete-tail
 * scope and no new input. It then clears the dialog and reloads events. Failures become a form
 * error, using the sync message when there is one.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Event

class DeleteSeriesTailJob(
        private val viewModel: EventEditViewModel,
        private val event: Event,
) {

    suspend fun run() {
        try {
            viewModel.repository.splitSeries(
                id = event.seriesKey,
                fromOriginalStart = event.startAt,
                scope = "delete-tail",
                input = null
            )
            viewModel.logger.i("event_series_tail_deleted", mapOf("id" to event.seriesKey))
            viewModel.dialogState.value = Idle
            viewModel.loadEvents(force = false)
        } catch (t: SyncException) {
            viewModel.setFormError(t.message ?: "Не удалось удалить серию")
        } catch (t: CancellationException) {
            // Rethrown so cancellation is not reported as a failed deletion.
            throw t
        } catch (_: Throwable) {
            viewModel.setFormError("Не удалось удалить серию")
        }
    }
}
