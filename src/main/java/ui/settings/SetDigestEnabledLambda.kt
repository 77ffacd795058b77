/*
 * Passes the given flag to the subscription repository's setAutoPay and returns its result.
 */
package ui.settings

suspend fun setDigestEnabledLambda(viewModel: SettingsViewModel, it: Boolean) =
    viewModel.subscriptionRepo.setAutoPay(it)
