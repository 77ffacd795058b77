/*
 * Cancels the pending payment through the subscription repository and, on success, restarts the
 * purchase with the plan and amount saved in pendingRequest. The subscription loading flag is
 * raised before the call and lowered on both outcomes.
 */
package ui.settings

/**
 * Отменяет ожидающий платёж и сразу повторяет покупку того же плана.
 */
class PendingCancelHandler(
    val viewModel: SettingsViewModel,
    val pendingRequest: PaymentPendingUi,
) {
    suspend fun run() {
        // Показываем загрузку на время отмены
        viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
            it.copy(subscription = it.subscription.copy(loading = true))
        }
        viewModel.subscriptionRepo.cancelPendingPayment()
            .onSuccess { ack ->
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
                    it.copy(subscription = it.subscription.copy(loading = false, pendingPayment = null))
                }
                viewModel.log.info(
                    "pending_payment_cancelled",
                    mapOf("cancelled" to ack.cancelled.toString()),
                )
                viewModel.showSnackbar(
                    if (ack.cancelled) "Платёж отменён — оформляем заново…"
                    else "Окно оплаты уже свободно — оформляем заново…",
                )
                // This runs after pendingPayment is cleared, whether or not the server reported an
                // actual cancellation.
                viewModel.purchasePlan(pendingRequest.plan, pendingRequest.confirmAmountRub)
            }
            .onFailure { e ->
                viewModel.uiStateFlow.value = viewModel.uiStateFlow.value.let {
                    it.copy(subscription = it.subscription.copy(loading = false))
                }
                // On failure pendingPayment stays set, so the pending state remains shown and no
                // new purchase starts.
                viewModel.showSnackbar(e.toUserMessage("Ресурс не найден"))
            }
    }
}
