/*
 * Loads the notifications section of the settings UI state. It first sets the loading flag, and it
 * clears that flag on success and on failure. Preferences are required: if they fail, the catch
 * block runs and the user sees an error. Messengers, history and digest are each loaded on their
 * own, and any of them can fail without failing the whole load.
 */
package ui.settings

import app.errors.ErrorMapper

suspend fun loadNotificationsJob(viewModel: SettingsViewModel) {
    val currentState = viewModel._uiState.value
    viewModel._uiState.value = currentState.copy(
        notifications = currentState.notifications.copy(
            loading = true
        )
    )

    try {
        val prefs = viewModel.loadNotificationPrefs()
        // A failed messenger load gives an empty list, and a failed history or digest load gives
        // null.
        val messengers = runCatching { viewModel.loadMessengers() }.getOrDefault(emptyList())
        val history = runCatching { viewModel.loadNotificationHistory() }.getOrNull()
        val digest = runCatching { viewModel.loadDigestState() }.getOrNull()
        // The state is read again after the suspending loads, so changes made to other parts of it
        // in the meantime are not overwritten.
        val latestUiState = viewModel._uiState.value
        viewModel._uiState.value = latestUiState.copy(
            notifications = latestUiState.notifications.copy(
                loading = false,
                prefs = prefs,
                messengers = messengers,
                history = history?.notifications?.take(20).orEmpty(),
                unread = history?.unread ?: 0,
                digest = digest ?: latestUiState.notifications.digest
            )
        )
    } catch (error: Throwable) {
        // The latest state is reused here as well, so the only change is turning off the loading
        // flag.
        val latestUiState = viewModel._uiState.value
        viewModel._uiState.value = latestUiState.copy(
            notifications = latestUiState.notifications.copy(
                loading = false
            )
        )
        viewModel.showError(ErrorMapper.toUserError(error, userMessage = "Ресурс не найден"))
    }
}
