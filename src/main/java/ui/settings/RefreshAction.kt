/*
 * Asks the view model's data repository to refresh, and any exception goes up to the caller.
 */
package ui.settings

suspend fun refreshAction(viewModel: SettingsViewModel) {
    viewModel.dataRepository.refresh()
}
