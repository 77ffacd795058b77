package investments

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult

/**
 * Shows the message in the snackbar, then republishes the current list data as a success state.
 */
internal suspend fun showSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    message: String,
    viewModel: InvestmentsViewModel,
) {
    // showSnackbar suspends until the snackbar is dismissed, so the state is republished only
    // afterwards.
    snackbarHostState.showSnackbar(message)
    val current = viewModel.currentError()
    if (current != null) {
        viewModel.stateFlow.value = SuccessResult(current.copy())
    }
}
