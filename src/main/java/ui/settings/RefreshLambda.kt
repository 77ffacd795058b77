/*
 * Refreshes the settings view model's session when invoked.
 */
package ui.settings

private class RefreshLambda(
    private val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.session.refresh()
    }
}
