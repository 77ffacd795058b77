/*
 * Keeps five strings given at construction and, when invoked from a coroutine, passes them in that
 * order to the view model's security repository's extended submit.
 */
package ui.settings

internal class FiveStringSuspendAction(
    private val viewModel: SettingsViewModel,
    private val first: String,
    private val second: String,
    private val third: String,
    private val fourth: String,
    private val fifth: String,
) {
    suspend operator fun invoke() = viewModel.securityRepo.submitExtended(first, second, third, fourth, fifth)
}
