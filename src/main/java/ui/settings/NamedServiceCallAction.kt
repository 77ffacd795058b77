/*
 * Suspending callable that passes its stored value to the subscription repository's bindCard.
 */
package ui.settings

class NamedServiceCallAction(
    private val viewModel: SettingsViewModel,
    private val value: String,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.subscriptionRepo.bindCard(value)
    }
}
