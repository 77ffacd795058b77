/*
 * When invoked from a coroutine, sends the three stored strings in order to the security
 * repository.
 */
package ui.settings

internal class ThreeStringSuspendAction(private val viewModel: SettingsViewModel, val first: String, val second: String, val third: String) {
    suspend operator fun invoke() = viewModel.securityRepo.submit(first, second, third)
}
