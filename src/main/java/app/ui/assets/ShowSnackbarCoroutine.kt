/*
 * Shows the message in the snackbar host. Once showSnackbar returns, it republishes a copy of the
 * view model's loaded user into balanceState as a SuccessResult, and a null user leaves
 * balanceState unchanged.
 */
package app.ui.assets

import androidx.compose.material3.SnackbarHostState
import app.format.SuccessResult
import kotlinx.coroutines.CoroutineScope

class ShowSnackbarCoroutine(
    val stateLabel: SnackbarHostState,
    val snackbarState: String,
    val label: AssetEditViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateLabel.showSnackbar(snackbarState)
        label.loadedUser()?.let { u ->
            label.balanceState.value = SuccessResult(u.copy())
        }
    }
}
