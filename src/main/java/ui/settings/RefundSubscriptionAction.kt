/*
 * Runs a subscription refund through the view model: it marks the refund as in progress in the UI
 * state, calls the repository, then clears the flag, shows a message on the outcome and opens PIN
 * setup whether the call succeeded or failed.
 */
package ui.settings

import app.errors.ErrorMapper

suspend fun RefundSubscriptionAction(
    viewModel: SettingsViewModel,
    label: String?,
    detail: String?
) {
    // Setting refunding before the call lets the UI show progress; each outcome branch resets it
    // to false.
    viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
        subscription = viewModel.uiStateFlow.value.subscription.copy(refunding = true)
    )
    callSafe {
        viewModel.subscriptionRepo.refund(label, detail)
    }
        .onSuccess { ack ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                subscription = viewModel.uiStateFlow.value.subscription.copy(
                    refunding = false,
                    showRefundDialog = false
                )
            )
            viewModel.logger.logEvent("subscription_refund", mapOf("refunded" to ack.refunded.toString()))
            // A successful call can still report no refund, and that case gets its own message.
            if (ack.refunded) {
                viewModel.showMessage("Возврат оформлен — деньги придут на карту. Доступ семьи закрыт.")
            } else {
                viewModel.showMessage("Запрос принят, но возврат не выполнен — попробуйте позже")
            }
            viewModel.openPinSetup()
        }
        .onFailure { error ->
            viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.copy(
                subscription = viewModel.uiStateFlow.value.subscription.copy(refunding = false)
            )
            viewModel.showMessage(ErrorMapper.toMessage(error, "Ресурс не найден"))
            viewModel.openPinSetup()
        }
}
