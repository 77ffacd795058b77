/*
 * Deletes an event's series by its series key, logs it, closes the dialog and reloads events;
 * failures become a form error.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Event

internal class DeleteSeriesCoroutine( private val viewModel: EventEditViewModel, private val event: Event) { suspend fun invoke() { 
        val fallback = "Не удалось удалить серию"
        try {
            viewModel.repository.deleteEvent(event.seriesKey())
            viewModel.logger.logEvent("event_series_deleted", mapOf("id" to event.seriesKey()))
            // Runs only after a successful delete, so failures leave the dialog open showing the
            // error.
            viewModel.dialogState.value = DialogHidden
            viewModel.loadEvents(force = false)
        } catch (e: SyncException) {
            viewModel.setFormError(e.message ?: fallback)
        } catch (e: CancellationException) {
            // Rethrown so the Throwable catch does not swallow cancellation.
            throw e
        } catch (e: Throwable) {
            viewModel.setFormError(fallback)
        }
     } }
