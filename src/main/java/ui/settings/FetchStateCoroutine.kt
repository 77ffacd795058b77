package ui.settings

/**
 * Suspend block that cancels the pending subscription.
 */
class FetchStateCoroutine(private val viewModel: SettingsViewModel) {
    /** Cancels the pending subscription. */
    suspend operator fun invoke() = viewModel.subscriptionRepo.cancelPendingSubscription()
}
