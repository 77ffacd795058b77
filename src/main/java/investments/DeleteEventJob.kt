/*
 * Deletes one event of an investment and then reloads. Each outcome is reported by copying the
 * value from currentError() with a toast message and publishing it to actionState wrapped in
 * SuccessResult. When currentError() returns null, no toast is published.
 */
package investments

import api.SyncException
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.Investment
import ru.drabetra.klubochek.data.models.InvestmentEvent
import java.util.concurrent.CancellationException

suspend fun InvestmentsViewModel.deleteEventJob(investment: Investment, event: InvestmentEvent) {

    try {
        repo.deleteEvent(investment.id, event.id)
        logger.i("investment_event_deleted", mapOf("id" to event.id, "investmentId" to investment.id))
        currentError()?.let {
            val it2 = it.copy(toast = "Запись удалена из журнала (суммы не меняются)")
            actionState.value = SuccessResult(it2)
        }
        // Only reached after the delete succeeded, so a failed delete never triggers a reload.
        refresh()
    } catch (e: SyncException) {
        currentError()?.let {
            actionState.value = SuccessResult(
                it.copy(toast = e.message ?: "Не удалось удалить")
            )
        }
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation keeps propagating instead of showing a failure
        // toast.
        throw e
    } catch (e: Throwable) {

        val current = currentError() ?: return

        val it2 = current.copy(toast = "Не удалось удалить операцию")

        actionState.value = SuccessResult(it2)
    }
}
