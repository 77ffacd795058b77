/*
 * Suspends on the security repository's login call and returns its result.
 */
package ui.settings

suspend fun LoginCollector(viewModel: SettingsViewModel, email: String, verificationToken: String) =
    viewModel.securityRepo.login(email, verificationToken)
