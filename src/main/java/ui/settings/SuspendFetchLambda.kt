/*
 * Suspend function object that fetches the subscription through the view model's subscriptionRepo
 * and returns the result untyped.
 */
package ui.settings

private class SuspendFetchLambda(private val viewModel: SettingsViewModel) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.subscriptionRepo.fetchSubscription()
}
