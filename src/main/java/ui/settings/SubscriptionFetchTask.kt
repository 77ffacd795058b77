/*
 * Cancels the subscription through the repository and returns the repository's result.
 */
package ui.settings

class SubscriptionFetchTask(
    private val viewModel: SettingsViewModel
) {
    suspend operator fun invoke() = viewModel.subscriptionRepo.cancelSubscription()
}
