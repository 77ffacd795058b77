/*
 * Sends the transaction form to the repository, then patches the view model's month state, calls
 * loadMonth and sets amountState to Hidden. A NewTransactionTarget sends a create request and an
 * EditState sends an update request. The form fields are normalised once before the branch, so
 * both requests carry the same category, comment, date and recurrence values. A Hidden target
 * returns at once. Repository errors go to setAmountError, except cancellation, which is rethrown.
 */
package app.ui.budget

import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.CreateTransactionRequest
import ru.drabetra.klubochek.data.models.UpdateTransactionRequest
import api.SyncException
import app.format.UiState as BudgetUiState
import app.format.DateFormats.parseIsoDate
import app.ui.budget.toIsoString

/**
 * Сохраняет операцию в зависимости от target (создание или редактирование) на основе текущей формы.
 */
internal class TransactionSaver(
    private val target: TransactionTarget,
    private val form: TransactionForm,
    private val amount: Double,
    private val viewModel: BudgetViewModel
) {
    suspend fun save() {
        // Type and scope are read outside the try because both requests use them and the log
        // entries record them.
        val type = form.type
        val scope = form.scope
        try {
            val category = form.category.trim()
            // A comment that is blank after trimming is sent as null.
            val comment = form.comment.trim().takeIf { it.isNotBlank() }
            val date = form.date.toIsoString()
            val recurrence = form.recurrence
            // The until-date is sent only with a recurrence. Without one, any stored until-date is
            // dropped.
            val recurrenceUntil = if (recurrence != null) form.recurrenceUntil?.toIsoString() else null
            // false becomes null, so the update request carries applyToSeries only when it is
            // true.
            val applyToSeries = form.applyToSeries.takeIf { it }
            when (target) {
                is NewTransactionTarget -> {
                    val request = CreateTransactionRequest(
                        type = type,
                        amountRub = amount,
                        category = category,
                        comment = comment,
                        scope = scope,
                        date = date,
                        recurrence = recurrence,
                        recurrenceUntil = recurrenceUntil,
                    )
                    val response = viewModel.repository.createTransaction(request)
                    viewModel.logger.i("transaction_created", mapOf("type" to type.name, "scope" to scope.name))
                    // With no month loaded, it hides amountState and returns.
                    val current = viewModel.currentMonth() ?: run {
                        viewModel.amountState.value = AmountState.Hidden
                        return
                    }
                    val transaction = response.transaction
                    // If the response includes the created transaction, it goes to the top of the
                    // local list only when its date falls in the loaded month. An unparsable
                    // occurredAt counts as today.
                    if (transaction != null) {
                        val txDate = parseIsoDate(transaction.occurredAt) ?: LocalDate.now()
                        val txMonth = YearMonth.from(txDate)
                        if (txMonth == current.month) {
                            // Reads the month again instead of reusing current, and sets the toast
                            // together with the prepended transaction.
                            viewModel.currentMonth()?.let { latest ->
                                viewModel.monthState.value = BudgetUiState.Success(
                                    latest.copy(
                                        transactions = listOf(transaction) + latest.transactions,
                                        toast = "Запись добавлена",
                                    ),
                                )
                            }
                            viewModel.loadMonth()
                        } else {
                            // A transaction outside the loaded month only triggers the toast, and
                            // no reload is requested.
                            viewModel.updateMonthData { it.copy(toast = "Запись добавлена") }
                        }
                    } else {
                        // Without a returned transaction, the toast is shown and the reload is
                        // left to supply the new entry.
                        viewModel.currentMonth()?.let { latest ->
                            viewModel.monthState.value = BudgetUiState.Success(
                                latest.copy(toast = "Запись добавлена"),
                            )
                        }
                        viewModel.loadMonth()
                    }
                    // Reached only when a month was loaded. Otherwise the earlier return has
                    // already hidden amountState.
                    viewModel.amountState.value = AmountState.Hidden
                }
                is EditState -> {
                    val request = UpdateTransactionRequest(
                        type = type,
                        amountRub = amount,
                        category = category,
                        comment = comment,
                        scope = scope,
                        date = date,
                        recurrence = recurrence,
                        recurrenceUntil = recurrenceUntil,
                        applyToSeries = applyToSeries,
                    )
                    viewModel.repository.updateTransaction(target.transaction.id, request)
                    viewModel.logger.i(
                        "transaction_updated",
                        mapOf("id" to target.transaction.id, "type" to type.name, "scope" to scope.name),
                    )
                    // Rewrites only the edited transaction locally, from the request values
                    // through toUi. Other entries stay as they were.
                    viewModel.updateMonthData { old ->
                        old.copy(
                            transactions = old.transactions.map {
                                if (it.id == target.transaction.id) it.toUi(request) else it
                            },
                        )
                    }
                    // The local patch shows the edit at once, and loadMonth then replaces it with
                    // the server data.
                    viewModel.loadMonth()
                    viewModel.amountState.value = AmountState.Hidden
                }
                // A Hidden target means no form is open, so nothing is sent and no state changes.
                AmountState.Hidden -> return
            }
        } catch (error: SyncException) {
            // Shows the server's message when it has one, otherwise the generic text.
            viewModel.setAmountError(error.message ?: "Не удалось сохранить")
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error. This
            // catch must come before the Throwable catch.
            throw error
        } catch (error: Throwable) {
            viewModel.setAmountError("Не удалось сохранить")
        }
    }
}
