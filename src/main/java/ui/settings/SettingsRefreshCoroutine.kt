/*
 * Asks the view model's session to refresh and changes no settings state itself.
 */
package ui.settings

class SettingsRefreshCoroutine(
    private val viewModel: SettingsViewModel,
) {
    suspend fun invoke() {
        viewModel.session.refresh()
    }
}
