/*
 * Deletes a transaction through the repository and acts on the returned ack. A stopped ack only
 * sets a toast, while any other ack runs DeleteAckReducer with kind 0 to remove the id locally.
 * loadMonth() runs in both cases. Failures restore the passed-in transactions snapshot with a
 * toast, unless currentMonth() is null.
 */
package app.ui.budget

import api.SyncException
import app.format.SuccessResult
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.Transaction

// Deletes a transaction and reloads the month; on failure the given transactions are put back.
internal class DeleteTransactionAction(private val viewModel: BudgetViewModel, private val transactionId: String, private val seriesHead: Boolean, private val transactions: List<Transaction>) {
    suspend operator fun invoke() {
        try {
            val ack = viewModel.repository.deleteTransaction(transactionId)
            viewModel.logger.i("transaction_deleted", mapOf("seriesHead" to seriesHead.toString()))
            // When ack.stopped is true, no entry is filtered out locally and only the toast is
            // set.
            if (ack.stopped) {
                viewModel.currentMonth()?.let { current ->
                    viewModel.monthState.value = SuccessResult(current.copy(toast = "Повторы остановлены — история записей осталась"))
                }
            } else {
                viewModel.updateMonthData(DeleteAckReducer(ack, transactionId, 0))
            }
            viewModel.loadMonth()
        } catch (e: SyncException) {
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value = SuccessResult(current.copy(transactions = transactions, toast = e.message ?: "Не удалось удалить"))
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation out of the Throwable branch, so a cancelled call
            // restores nothing.
            throw e
        } catch (e: Throwable) {
            val current = viewModel.currentMonth() ?: return
            viewModel.monthState.value = SuccessResult(current.copy(transactions = transactions, toast = "Не удалось удалить"))
        }
    }
}
