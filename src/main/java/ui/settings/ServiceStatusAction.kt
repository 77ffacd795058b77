/*
 * Suspending callable that deletes the card through the view model's subscription repository.
 */
package ui.settings

class ServiceStatusAction(
    private val viewModel: SettingsViewModel,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.subscriptionRepo.deleteCard()
    }
}
