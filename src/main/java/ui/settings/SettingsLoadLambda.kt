/*
 * Suspends until viewModel.repository.load() returns and passes its result through unchanged.
 */
package ui.settings

import ui.settings.SettingsViewModel

class SettingsLoadLambda(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() = viewModel.repository.load()
}
