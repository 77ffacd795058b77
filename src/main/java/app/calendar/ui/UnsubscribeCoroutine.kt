/*
 * Revokes the calendar feed; success resets listState to Idle and puts a notice that the address
 * stopped working into editErrorState, failures set an ErrorState.
 */
package app.calendar.ui

import api.SyncException
import java.util.concurrent.CancellationException

internal class UnsubscribeCoroutine( private val viewModel: EventEditViewModel) { suspend fun invoke() { 
        val fallback = "Не удалось отозвать подписку"
        try {
            viewModel.repository.revokeCalendarFeed()
            viewModel.listState.value = Idle
            viewModel.editErrorState.value = "Подписка отозвана — адрес больше не работает"
        } catch (e: SyncException) {
            viewModel.listState.value = ErrorState(e.message ?: fallback)
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not turned into an error.
            throw e
        } catch (e: Throwable) {
            viewModel.listState.value = ErrorState(fallback)
        }
     } }
