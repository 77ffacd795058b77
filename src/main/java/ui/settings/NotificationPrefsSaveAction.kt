/*
 * Saves one messenger notification preference, then settles the notifications UI state to the
 * outcome, logging success and reporting failure.
 */
package ui.settings

import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.models.NotificationPrefs
import app.coroutines.CoroutineHelper

internal suspend fun NotificationPrefsSaveAction(viewModel: SettingsViewModel, key: String, value: Boolean, current: NotificationPrefs) {
    // Success keeps the prefs returned by the save, not the requested value.
    CoroutineHelper.runSuspend { viewModel.updateMessengerPrefs(key, value) }
        .onSuccess { saved ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                notifications = viewModel.uiStateFlow.value.notifications.copy(prefs = saved, saving = false),
            )
            viewModel.logger.logEvent("notif_pref_changed", mapOf("key" to key, "value" to value.toString()))
        }
        .onFailure {
            // On failure, restores the current snapshot the caller passed in and clears saving
            // before the mapped error is shown.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                notifications = viewModel.uiStateFlow.value.notifications.copy(prefs = current, saving = false),
            )
            viewModel.showMessage(ErrorMapper.mapError(it, "Ресурс не найден"))
        }
}
