/*
 * Shows the message in a snackbar and, only after it is dismissed, tells the view model to clear
 * its error; cancellation skips the clearing.
 */
package app.listdetail

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class ShowMessageCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
    private val listener: ListDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message)
        listener.clearError()
    }
}
