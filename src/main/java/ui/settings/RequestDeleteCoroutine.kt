package ui.settings

/**
 * Thin suspend wrapper; any exception propagates to the caller uncaught.
 */
private suspend fun SettingsViewModel.requestDeleteCoroutine() = notificationRepo.requestDelete()
