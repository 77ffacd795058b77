/*
 * Shows each non-null state message as a snackbar, then clears it so it is not shown again.
 */
package app.ui.family

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun CreateFamilySnackbarEffect(
    uiState: androidx.compose.runtime.State<CreateFamilyState>,
    snackbarHostState: SnackbarHostState,
    viewModel: CreateFamilyViewModel,
) {
    // A change of message restarts the effect and cancels a snackbar that is still showing, so its
    // clear step does not run.
    LaunchedEffect(uiState.value.message) {
        uiState.value.message?.let {
            snackbarHostState.showSnackbar(it)
            // Clear the shown message so it is not displayed again
            viewModel.state.value = viewModel.state.value.copy(message = null)
        }
    }
}
