/*
 * Wraps the family repository's leaveFamily call as an invokable suspend job returning its result.
 */
package ui.settings

class RefreshAccountJob(private val viewModel: SettingsViewModel) {
    suspend operator fun invoke() = viewModel.familyRepo.leaveFamily()
}
