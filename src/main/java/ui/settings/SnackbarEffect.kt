package ui.settings

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import ru.drabetra.klubochek.data.repo.TwoFactorEnabled

// Reacts to one security event: shows a snackbar, stores an error message or the new two-factor state.
suspend fun SnackbarEffect(
    event: SecurityEvent,
    snackbarHostState: SnackbarHostState,
    errorMessage: MutableState<String?>,
    twoFactorEnabled: MutableState<TwoFactorEnabled?>
) {
    // showSnackbar suspends until the snackbar is dismissed or times out, so this call waits that
    // long.
    when (event) {
        IdleEvent -> Unit
        is MessageEvent -> errorMessage.value = event.text
        is ErrorEvent -> snackbarHostState.showSnackbar(event.text)
        is TwoFactorEvent -> {
            // A new two-factor state clears any stale inline error.
            errorMessage.value = null
            twoFactorEnabled.value = event.enabled
        }
    }
}
