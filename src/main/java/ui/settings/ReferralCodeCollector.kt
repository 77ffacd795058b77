/*
 * Suspends on the subscription repository's flushPending and returns its result.
 */
package ui.settings

suspend fun ReferralCodeCollector(viewModel: SettingsViewModel) =
    viewModel.subscriptionRepo.flushPending()
