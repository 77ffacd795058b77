/*
 * Fetches all investments and publishes them as the new state. It keeps the previous filter, or
 * ACTIVE when there is none, and carries the previous message over as toast.
 */
package investments

import api.SyncException
import app.format.ErrorResult
import app.format.SuccessResult
import java.util.concurrent.CancellationException

internal suspend fun InvestmentsViewModel.loadInvestmentsAction(current: InvestmentsData?, preserve: Boolean) {
    try {
        val loaded = repo.fetchInvestments()
        val filter = current?.filter ?: InvestmentFilter.ACTIVE
        actionState.value = SuccessResult(InvestmentsData(loaded, filter, preserve, false, toast = current?.message))
    } catch (e: SyncException) {
        // When earlier data exists, a failure keeps that data on screen with loading turned off
        // and a message. Without earlier data, an ErrorResult replaces the state.
        actionState.value = if (current != null) SuccessResult(current.copy(isLoading = false, message = e.message ?: "Не удалось загрузить")) else ErrorResult(e.message ?: DEFAULT_LOAD_ERROR)
    } catch (e: CancellationException) {
        throw e
    } catch (_: Throwable) {
        actionState.value = if (current != null) SuccessResult(current.copy(isLoading = false, message = DEFAULT_LOAD_ERROR)) else ErrorResult(DEFAULT_LOAD_ERROR)
    }
}

private const val DEFAULT_LOAD_ERROR = "Не удалось загрузить инвестиции"
