/*
 * Checks the input of a security dialog and then launches one of three coroutines on the view
 * model's scope: set a PIN, turn off the PIN, or turn off two-factor login. Which credential is
 * required depends on whether security is already on: if it is, the current password; if not, a
 * 6-character confirmation code. Each rejection shows a message through the view model and starts
 * no job. In every branch the text fields are cleared when the call ends, so the dialog never
 * keeps a secret after a confirm.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// action 0 sets a PIN (firstState holds the PIN); the other actions close a dialog
// (firstState holds its visibility) and confirm with the current password or a code.
class SecurityAction(
    val viewModel: SettingsViewModel,
    val firstState: MutableState<Any?>,
    val codeState: MutableState<String>,
    val confirmState: MutableState<String>,
    val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Action 0 requires firstState to hold a String; the cast throws if it holds
                // anything else.
                val codeVal = firstState.value as String
                val currentVal: String? = codeState.value
                val confirmVal: String? = confirmState.value
                // A PIN must be exactly 6 characters, all digits; for example "123456" passes,
                // while "12a456" and "12345" are rejected.
                if (codeVal.length != 6 || codeVal.any { !it.isDigit() }) {
                    viewModel.showMessage("PIN должен быть 6 цифр")
                    firstState.value = ""
                    codeState.value = ""
                    confirmState.value = ""
                    return
                }
                // Here codeState holds the current password, which is needed only when security is
                // already on.
                if (viewModel.uiStateFlow.value.security.state.enabled && (currentVal == null || currentVal.isBlank())) {
                    viewModel.showMessage("Введите текущий пароль")
                    firstState.value = ""
                    codeState.value = ""
                    confirmState.value = ""
                    return
                }
                if (!viewModel.uiStateFlow.value.security.state.enabled && (confirmVal == null || confirmVal.isBlank() || confirmVal.length != 6)) {
                    viewModel.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его")
                    firstState.value = ""
                    codeState.value = ""
                    confirmState.value = ""
                    return
                }
                // The job gets the values read into locals above, so clearing the fields right
                // after the launch does not change what it receives.
                viewModel.viewModelScope.launch(block = PinSetupJob(viewModel, codeVal, currentVal, confirmVal, null))
                firstState.value = ""
                codeState.value = ""
                confirmState.value = ""
            }

            // The dialog is hidden before the checks, so a rejected input closes it too, and both
            // fields are cleared in every case.
            1 -> {
                firstState.value = false
                val currentVal: String? = codeState.value
                val confirmVal: String? = confirmState.value
                if (viewModel.uiStateFlow.value.security.state.enabled && (currentVal.isNullOrBlank())) {
                    viewModel.showMessage("Введите текущий пароль")
                } else if (!viewModel.uiStateFlow.value.security.state.enabled && (confirmVal.isNullOrBlank() || confirmVal.length != 6)) {
                    viewModel.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его")
                } else {
                    viewModel.viewModelScope.launch(block = DisablePinCoroutine(viewModel, currentVal, confirmVal, null))
                }
                codeState.value = ""
                confirmState.value = ""
            }

            else -> {
                // Every action value other than 0 and 1, such as 2 or -1, takes this branch.
                firstState.value = false
                val passVal = codeState.value
                val confirmVal: String? = confirmState.value
                // Here codeState holds the authenticator or backup code; after trimming, it must
                // be at least 6 characters.
                if (passVal.trim().length < 6) {
                    viewModel.showMessage("Введите код из приложения или резервный код")
                } else if (viewModel.uiStateFlow.value.security.state.enabled && (confirmVal.isNullOrBlank())) {
                    viewModel.showMessage("Введите текущий пароль")
                } else if (!viewModel.uiStateFlow.value.security.state.enabled && (confirmVal.isNullOrBlank() || confirmVal.length != 6)) {
                    viewModel.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его")
                } else {
                    // confirmState is routed to exactly one target: with security on, confirmVal
                    // "secret" gives currentPass "secret" and confirmCode "". With it off, the
                    // code goes to confirmCode and currentPass is "".
                    val enabledVal = viewModel.uiStateFlow.value.security.state.enabled
                    val currentPass = if (enabledVal) confirmVal.orEmpty() else ""
                    val confirmCode = if (enabledVal) "" else confirmVal.orEmpty()
                    viewModel.viewModelScope.launch(
                        block = { DisableTwoFactorAction(viewModel, passVal, currentPass, confirmCode)() }
                    )
                }
                codeState.value = ""
                confirmState.value = ""
            }
        }
    }
}
