/*
 * Switches logging on or off through the view model's logger and reports the outcome as a toast in
 * settingsState. The flag and loggingEnabled change only after setEnabled returns without
 * throwing.
 */
package ui.settings

class LoggingToggleCoroutine(
    private val viewModel: SettingsViewModel2,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        val result = runCatching { viewModel.logger.setEnabled(enabled) }
        result.onSuccess {
            // Reached only on success, so a throwing setEnabled leaves the logger flag and the
            // loggingEnabled state as they were.
            viewModel.logger.enabled = enabled
            viewModel.logger.logEvent("logging_toggled", mapOf("enabled" to enabled.toString()))
            viewModel.settingsState.value = viewModel.settingsState.value.copy(
                loggingEnabled = enabled,
                toast = if (enabled) "Логирование включено" else "Логирование выключено — журналы очищены",
            )
        }
        result.onFailure {
            viewModel.settingsState.value = viewModel.settingsState.value.copy(
                toast = "Не удалось переключить логирование",
            )
        }
    }
}
