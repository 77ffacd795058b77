package rewards

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult

/** Shows the message, then clears the toast from the current data. */
internal suspend fun SnackbarMessageEffect(
    snackbarHostState: SnackbarHostState,
    message: String,
    viewModel: RewardsViewModel,
): Unit {
    // showSnackbar suspends until the snackbar is dismissed or times out, so the toast is cleared
    // only after it has been shown.
    snackbarHostState.showSnackbar(message)
    // With no current data state there is nothing to clear, and the call is skipped.
    val currentState: RewardsData? = viewModel.currentState()
    currentState?.let { data ->
        viewModel.mutableState.value =
            SuccessResult(data.copy(toast = null))
    }
    return
}
