/*
 * Asks the view model to send a step-up code, then shows one of two messages chosen by the
 * reported sent flag, or the view model's error text on failure.
 */
package ui.settings

import app.util.suspendRunCatching

class StepUpSendHandler(
  private val viewModel: SettingsViewModel,
) {
  suspend operator fun invoke() {
    val result = suspendRunCatching { viewModel.sendStepUp() }
    result
      .onSuccess {
        if (it.sent) {
          viewModel.showMessage(
            "Код подтверждения отправлен на почту",
          )
        } else {
          viewModel.showMessage(
            "Почтовый сервер не подтвердил доставку — проверьте " +
              "папку «Спам» или повторите позже",
          )
        }
      }
      .onFailure { e ->
        viewModel.showMessage(viewModel.errorMessage(e))
      }
  }
}
