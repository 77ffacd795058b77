/*
 * Loads the dashboard and publishes the outcome to the view model's uiState, setting isLoading
 * around the fetch. A blocking LoadingState appears only while no SuccessResult is on screen yet,
 * and a failed refresh leaves the widgets already shown untouched.
 */
package app.dashboard

import app.util.safeCall
import app.errors.describe
import app.format.ErrorResult
import app.format.LoadingState
import app.format.SuccessResult
import kotlinx.coroutines.CoroutineScope
import ru.drabetra.klubochek.data.models.Dashboard

class DashboardLoader(
    private val viewModel: DashboardViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentUiState = viewModel.uiState.value
        val wasWidgetsLoaded = currentUiState is SuccessResult<*>
        viewModel.isLoading.value = true

        // On a first load uiState is not a SuccessResult, so it becomes LoadingState, and a
        // failure then turns it into ErrorResult. On a refresh the old SuccessResult stays visible
        // throughout.
        val showBlockingLoading = !wasWidgetsLoaded
        if (showBlockingLoading) {
            viewModel.uiState.value = LoadingState
        }
        val result = safeCall { DashboardFetcher(viewModel)() }
        viewModel.isLoading.value = false
        val error = result.exceptionOrNull()
        when {
            error == null -> {
                val dashboard = result.getOrNull() as Dashboard
                viewModel.uiState.value = SuccessResult(dashboard)
            }
            wasWidgetsLoaded -> {
                // Keep the widgets already shown.
                return
            }
            else -> {
                viewModel.uiState.value = ErrorResult(
                    error.describe("Раздел не найден", fallbackMessage = "Не удалось загрузить обзор")
                )
            }
        }
    }
}
