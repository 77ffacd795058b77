/*
 * Toggles an investment between active and archived through the view model's repository, then
 * reports the outcome as a toast on the screen's current data and reloads. It reads and writes the
 * view model's actionState, so a toast is set only when that state already holds loaded data.
 * Cancellation is rethrown so the coroutine stops normally.
 */
package investments

import api.SyncException
import kotlinx.coroutines.CancellationException
import app.format.SuccessResult
import ru.drabetra.klubochek.data.models.Investment

/** Переключает активность выбранного инструмента. */
class ArchiveInvestmentJob(private val viewModel: InvestmentsViewModel, private val investment: Investment) {
    suspend operator fun invoke() {
        try {
            viewModel.repo.archiveInvestment(investment.id, investment.isActive)
            viewModel.currentError()?.let { viewModel.actionState.value = SuccessResult(it.copy(toast = if (investment.isActive) "Инструмент в архиве" else "Инструмент восстановлен")) }
            // refresh() copies the current data, toast included, so the reload keeps this toast.
            viewModel.refresh()
        } catch (e: SyncException) {
            // A SyncException shows its own message; other failures get a fixed text, and neither
            // path reloads.
            viewModel.currentError()?.let { viewModel.actionState.value = SuccessResult(it.copy(toast = e.message ?: "Не удалось")) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.currentError()?.let { viewModel.actionState.value = SuccessResult(it.copy(toast = "Не удалось изменить архив")) }
        }
    }
}
