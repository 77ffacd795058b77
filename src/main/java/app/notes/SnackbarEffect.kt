package app.notes

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult

suspend fun SnackbarEffect(snackbarHostState: SnackbarHostState, feedback: String, viewModel: NotesViewModel) {
    // showSnackbar suspends until the snackbar is dismissed; without current content nothing is
    // cleared.
    snackbarHostState.showSnackbar(feedback)
    // Clear the shown message once the snackbar is gone
    viewModel.getCurrentContent()?.let { viewModel.uiStateHolder.value = SuccessResult(it.copy(message = null)) }
}
