/*
 * Collects the view model's event flow and passes each event to SnackbarEffect, along with the
 * snackbar host, the context and the three mutable screen states. collectLatest cancels the
 * handling of an earlier event when a newer one arrives.
 */
package ui.settings

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class EventCollector(
    private val viewModel: SettingsViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val screenState: MutableState<ScreenState>,
    private val pendingState: MutableState<Pending?>,
    private val messageState: MutableState<String?>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.events.collectLatest { event ->
            SnackbarEffect(event, snackbarHostState, scope, context, screenState, pendingState, messageState)
        }
    }
}
