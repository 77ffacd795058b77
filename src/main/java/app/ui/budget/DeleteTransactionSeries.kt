/*
 * Deletes a transaction series through the repository, logs the removed count, applies the
 * deletion to the loaded month, then reloads the month; failures become a toast on the current
 * month.
 */
package app.ui.budget

import api.SyncException
import app.format.SuccessResult
import java.util.concurrent.CancellationException

internal suspend fun BudgetViewModel.deleteTransactionSeries(seriesId: String) {
    try {
        val ack = repository.deleteTransactionSeries(seriesId)
        logger.i("transaction_series_deleted", mapOf("id" to seriesId, "count" to ack.removedCount.toString()))
        val label = PluralForms.ru(ack.removedCount, "запись", "записи", "записей")
        updateMonthData(DeleteAckReducer(ack, label, 1))
        loadMonth()
    } catch (error: SyncException) {
        // With no month loaded, the error is dropped silently.
        val observMonth = currentMonth() ?: return
        monthState.value = SuccessResult(observMonth.copy(toast = error.message ?: "Не удалось удалить серию"))
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (error: Throwable) {
        val observMonth = currentMonth() ?: return
        monthState.value = SuccessResult(observMonth.copy(toast = "Не удалось удалить серию"))
    }
}
