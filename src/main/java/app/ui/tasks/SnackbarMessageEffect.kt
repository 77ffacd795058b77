/*
 * Shows a short snackbar, then clears the refreshing flag and toast in the view model's loaded
 * state; showSnackbar suspends until dismissed, so the reset comes afterwards.
 */
package app.ui.tasks

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult as LoadedState

suspend fun SnackbarMessageEffect(snackbarHostState: SnackbarHostState, message: String, viewModel: TasksViewModel) {
    snackbarHostState.showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
    // With no current state there is nothing to reset.
    val currentState = viewModel.currentState() ?: return
    val newState = currentState.copy(refreshing = false, toast = null)
    viewModel._tasksState.value = LoadedState(newState)
}
