package ui.settings

/**
 * Return type is inferred from whatever flushPending() yields.
 */
private suspend fun SettingsViewModel.fetchData() = subscriptionRepo.flushPending()
