package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.coroutines.CoroutineHelper

/**
 * Показывает сообщение (с пометкой, если изменение применится только при появлении сети),
 * затем в фоне обновляет приглашения в семью.
 */
internal suspend fun NetworkCheckAction(viewModel: SettingsViewModel, message: String) {
    // A refresh that fails counts as not restored. The user then gets the offline suffix and
    // nothing is thrown.
    val restored = CoroutineHelper.runSuspend { viewModel.refreshSubscription() }.getOrDefault(false)
    viewModel.showMessage(
        if (restored) message else message + " — применится при появлении сети",
    )
    // Launched separately, so updating invitations does not delay this function's return.
    viewModel.viewModelScope.launch { viewModel.loadFamilyInvitations() }
}
