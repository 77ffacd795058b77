/*
 * Suspends until the snackbar for the message is dismissed, then republishes a copy of the current
 * content as a new SuccessResult.
 */
package ui.goals

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult

private suspend fun SnackbarMessageEffect(
    snackbarHostState: SnackbarHostState,
    message: String,
    viewModel: GoalsViewModel,
) {
    snackbarHostState.showSnackbar(message)
    viewModel.currentContent()?.let { content ->
        viewModel.uiState.value = SuccessResult(content.copy())
    }
}
