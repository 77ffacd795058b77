/*
 * Deletes one investment, logs the deletion and reloads the list. On failure, the message is
 * attached to the current data as a SuccessResult, so the list stays visible.
 */
package investments

import api.SyncException
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.Investment
import java.util.concurrent.CancellationException

internal suspend fun InvestmentsViewModel.deleteInvestmentAction(investment: Investment) {
    try {
        // The steps run in order: if deleteInvestment throws, neither logging nor refresh happens.
        repo.deleteInvestment(investment.id); logger.logEvent("investment_deleted", mapOf("id" to investment.id)); refresh()
    } catch (e: SyncException) {
        currentData()?.let {
            actionState.value = SuccessResult(
                it.copy(
                    message = e.message ?: "Не удалось удалить"
                )
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is passed on rather than shown as a failed delete.
        throw e
    } catch (_: Throwable) {
        currentData()?.let {
            actionState.value = SuccessResult(
                it.copy(
                    message = "Не удалось удалить инструмент"
                )
            )
        }
    }
}
