/*
 * Unbinds the card through the view model's subscription repository. On success it logs an event
 * and shows a message, and on failure it shows the error text.
 */
package ui.settings

import app.util.runSuspendCatching

/** Unbinds the card and reports the outcome; the loading flag is set for the duration. */
class UnbindCardAction(
    val viewModel: SettingsViewModel,
) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
            subscription = viewModel.uiStateFlow.value.subscription.copy(saving = true),
        )
        runSuspendCatching {
            viewModel.subscriptionRepo.unbindCard()
        }.onSuccess {
            viewModel.logger.logEvent("card_unbound", emptyMap())
            viewModel.showMessage("Карта отвязана")
        }.onFailure { e ->
            viewModel.showMessage(viewModel.errorMessage(e))
        }
        // This runs after either outcome, opening pin setup and clearing the saving flag that was
        // raised at the start.
        viewModel.openPinSetup()
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
            subscription = viewModel.uiStateFlow.value.subscription.copy(saving = false),
        )
    }
}
