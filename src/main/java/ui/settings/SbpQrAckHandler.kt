/*
 * Requests an SBP QR through the view model and folds the reply into the subscription's
 * paymentFallback state. It then shows a message when the reply reports SBP unavailable or the
 * call fails.
 */
package ui.settings

import app.util.suspendRunCatching

class SbpQrAckHandler(
  private val viewModel: SettingsViewModel,
  private val qrRequest: PaymentFallbackUi,
) {
  suspend operator fun invoke() {
    val result = suspendRunCatching { viewModel.requestSbpQr(qrRequest) }
    result
      .onSuccess { ack ->
        // Записываем ответ и помечаем, что СБП уже пробовали
        val s = viewModel.uiState.value
        // If paymentFallback is null, the ?.copy leaves it null and nothing is recorded.
        viewModel.uiState.value =
          s.copy(
            subscription =
              s.subscription.copy(
                paymentFallback =
                  s.subscription.paymentFallback?.copy(
                    sbpUrl = ack.sbpUrl,
                    sbpTried = true,
                    loadingSbp = false,
                  ),
              ),
          )
        if (!ack.available) {
          viewModel.showMessage(
            "СБП недоступен — воспользуйтесь ссылкой или QR выше",
          )
        }
      }
      .onFailure { e ->
        val s = viewModel.uiState.value
        // loadingSbp is cleared on failure too, so loading ends either way, while sbpUrl and
        // sbpTried stay unchanged.
        viewModel.uiState.value =
          s.copy(
            subscription =
              s.subscription.copy(
                paymentFallback =
                  s.subscription.paymentFallback?.copy(
                    loadingSbp = false,
                  ),
              ),
          )
        viewModel.showMessage(
          e.describe(
            "Ресурс не найден",
          ),
        )
      }
  }
}
