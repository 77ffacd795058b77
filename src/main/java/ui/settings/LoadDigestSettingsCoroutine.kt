/*
 * Delegates to accountRepo.sendStepUpCode and returns whatever that call returns.
 */
package ui.settings

class LoadDigestSettingsCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() = viewModel.accountRepo.sendStepUpCode()
}
