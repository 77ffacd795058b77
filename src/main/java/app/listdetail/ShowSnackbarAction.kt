/*
 * Shows one message in a snackbar, and clears the view model's error only after showSnackbar
 * returns, that is, once the snackbar is dismissed.
 */
package app.listdetail

import androidx.compose.material3.SnackbarHostState

internal class ShowSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val viewModel: ListDetailViewModel
) {

    suspend operator fun invoke() {
        snackbarHostState.showSnackbar(message = message)
        viewModel.clearError()
    }
}
