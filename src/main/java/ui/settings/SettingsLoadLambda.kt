package ui.settings

import SettingsViewModel

class SettingsLoadLambda(
    private val viewModel: SettingsViewModel,
) {
    /**
     * Calling an instance runs the repository's load directly, with no extra handling.
     */
    suspend operator fun invoke() = viewModel.repository.load()
}
