/*
 * Collects the logger's state, handing each emitted value to onLoggerState in turn.
 */
package ui.settings

suspend fun SettingsViewModel.observeStateFlow() {
    logger.state.collect { state -> onLoggerState(state) }
}
