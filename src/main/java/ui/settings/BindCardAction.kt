/*
 * Binds the card through the view model's subscription repository, keeps the saving flag raised
 * while the calls run, and reports the result as a message.
 */
package ui.settings

import app.util.runSuspendCatching

/**
 * Binds a card, then reloads the subscription; if reloading fails, the current subscription
 * is updated locally from the bind acknowledgement.
 */
class BindCardAction(
    val viewModel: SettingsViewModel,
    val last4: String,
) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
            subscription = viewModel.uiStateFlow.value.subscription.copy(saving = true),
        )
        // A failed bind skips the refresh and logging and only shows the text from errorMessage.
        runSuspendCatching {
            viewModel.subscriptionRepo.bindCard(last4)
        }.onSuccess { ack ->
            val sub = runSuspendCatching { viewModel.subscriptionRepo.flushPending() }.getOrNull()
                ?: viewModel.uiStateFlow.value.subscription.subscription?.copy(
                    card = ack.card,
                )
            // If flushPending throws or returns null, the stored subscription is kept with its
            // card set to ack.card, and with nothing stored the result is null.
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                subscription = viewModel.uiStateFlow.value.subscription.copy(saving = false, subscription = sub),
            )
            viewModel.logger.logEvent("card_bound", mapOf("last4" to last4))
            viewModel.showMessage("Карта привязана")
        }.onFailure { e ->
            viewModel.showMessage(viewModel.errorMessage(e))
        }
        // This runs after either outcome, so the failure path also clears the saving flag.
        viewModel.openPinSetup()
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
            subscription = viewModel.uiStateFlow.value.subscription.copy(saving = false),
        )
    }
}
