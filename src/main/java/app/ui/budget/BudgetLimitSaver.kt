/*
 * Saves one category limit through the repository, copies the change into the view model's loaded
 * month, then reloads the month. The target decides the path. A GoalsListContent target appends an
 * entry named by the trimmed form category. A CategoryTarget replaces the entry for its existing
 * category. EmptyTarget does nothing. Each save path resets categoryState to EmptyTarget. Failures
 * become a limit error message, and cancellation is rethrown.
 */
package app.ui.budget

import java.util.concurrent.CancellationException
import ru.drabetra.klubochek.data.models.BudgetLimit
import api.SyncException

/**
 * Сохраняет лимит категории.
 */
internal class BudgetLimitSaver(
    private val target: LimitTarget, // Метка цели (GoalsListContent = новый лимит, CategoryTarget = изменение существующего)
    private val viewModel: BudgetViewModel, // Ссылка на родительский ViewModel
    private val formState: LimitForm, // Текущее состояние формы лимита
    private val amount: Double // Введённая сумма
) {
    /** Основной метод сохранения лимита. Отправляет запрос к BE (создание или обновление). */
    suspend fun save() { // Основной блок сохранения лимита
        try {
            // Trimming keeps the name the repository stores equal to the one used in the new local
            // entry.
            val category = formState.category.trim()
            when (target) {
                is GoalsListContent -> {
                    viewModel.repository.upsertBudgetLimit(
                        category,
                        amount,
                    )
                    viewModel.logger.i(
                        "budget_limit_saved",
                        mapOf("category" to category.take(40)),
                    )
                    // The appended entry uses the category as its id and starts with nothing spent
                    // and zero usage.
                    val newLimit = BudgetLimit(
                        id = category,
                        category = category,
                        limitRub = amount,
                        spentRub = 0.0,
                        usage = 0.0,
                    )
                    // Appends without checking for an entry with the same category.
                    viewModel.updateMonthData { old ->
                        old.copy(limits = old.limits + newLimit)
                    }
                    viewModel.categoryState.value = EmptyTarget
                    // The month is read again for what the server counts as spent.
                    viewModel.loadMonth()
                }
                is CategoryTarget -> {
                    viewModel.repository.upsertBudgetLimit(
                        target.limit.category,
                        amount,
                    )
                    viewModel.logger.i(
                        "budget_limit_saved",
                        mapOf("category" to target.limit.category.take(40)),
                    )
                    val month = viewModel.currentMonth()
                    // The spent amount comes from the loaded month's entry for this category. If
                    // no month or no entry is loaded, it falls back to 0.
                    val limit = month?.limits?.firstOrNull { it.category == target.limit.category }
                    val limitRub = amount
                    val spentRub = limit?.spentRub ?: 0.0
                    // Usage is spent divided by the new limit. For example, 3000 spent against a
                    // 12000 limit gives 0.25. A zero or negative limit gives 0 instead of
                    // dividing.
                    val usageRatio = if (limit != null && limitRub > 0) (limit.spentRub / limitRub) else 0.0
                    val updatedLimit = BudgetLimit(
                        id = target.limit.category,
                        category = target.limit.category,
                        limitRub = limitRub,
                        spentRub = spentRub,
                        usage = usageRatio,
                    )
                    viewModel.updateMonthData { old ->
                        old.copy(
                            limits = old.limits.map {
                                // Only entries with a matching category are replaced. If none
                                // matches, the list is unchanged until the reload.
                                if (it.category == target.limit.category) updatedLimit else it
                            },
                        )
                    }
                    viewModel.categoryState.value = EmptyTarget
                    // The month is read again for what the server counts as spent.
                    viewModel.loadMonth()
                }
                EmptyTarget -> return
            }
        } catch (error: SyncException) {
            // Shows the server's message when it has one, otherwise the generic text.
            viewModel.setLimitError(error.message ?: "Не удалось сохранить лимит")
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of showing an error. This
            // catch must come before the Throwable catch.
            throw error
        } catch (error: Throwable) {
            viewModel.setLimitError("Не удалось сохранить лимит")
        }
    }
}
