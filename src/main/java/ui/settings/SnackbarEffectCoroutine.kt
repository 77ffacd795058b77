/*
 * Shows the pending toast from the screen state as a snackbar, then clears it so it appears once.
 */
package ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

internal class SnackbarEffectCoroutine(
    private val uiState: State<AboutState2>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: SettingsScreenViewModel,
) {
    suspend operator fun invoke() {
        val message = uiState.value.toast ?: return
        snackbarHostState.showSnackbar(message)
        // This runs only after showSnackbar returns, which happens when the snackbar is dismissed
        // or times out.
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(toast = null)
    }
}
