/*
 * Delegates to the repository's checkSubscription with the given label and returns its result.
 */
package ui.settings

suspend fun SuspendFetch(
    viewModel: SettingsViewModel,
    label: String
) = viewModel.subscriptionRepo.checkSubscription(label)
