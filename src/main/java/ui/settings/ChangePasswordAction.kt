/*
 * Validates a password-change form held in four mutable states. When every check passes, it
 * launches the change in the view model's scope and clears the form. Only one of the current
 * password and the confirmation code is read, chosen by usesPassword, and the other is sent as an
 * empty string.
 */
package ui.settings

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class ChangePasswordAction(
    private val owner: SettingsViewModel,
    private val newPassword: MutableState<String>,
    private val confirmPassword: MutableState<String>,
    private val currentPassword: MutableState<String>,
    private val usesPassword: Boolean,
    private val confirmationCode: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // A mismatch returns silently, with no message and the fields left as typed.
        if (newPassword.value != confirmPassword.value) return
        val current = if (usesPassword) currentPassword.value else null
        val next = newPassword.value
        val confirmationCode = if (usesPassword) null else this.confirmationCode.value
        when {
            next.length < 8 -> { owner.showMessage("Новый пароль слишком короткий (мин. 8 символов)"); return }
            // These checks read hasPassword from the current UI state, not usesPassword, so with
            // usesPassword false and a password already set, current is null and this message
            // shows.
            owner.uiStateFlow.value.security.security.hasPassword && (current == null || current.isBlank()) -> { owner.showMessage("Введите текущий пароль"); return }
            // The code must be non-blank and exactly 6 characters, so a 5-character code stops
            // here with the form kept.
            !owner.uiStateFlow.value.security.security.hasPassword && (confirmationCode == null || confirmationCode.isBlank() || confirmationCode.length != 6) -> { owner.showMessage("Запросите код подтверждения кнопкой «Отправить код» и введите его"); return }
            else -> owner.viewModelScope.launch { ChangePasswordLambda(owner, current.orEmpty(), next, confirmationCode.orEmpty())() }
        }
        // Reached only after the request is launched; validation messages return above.
        currentPassword.value = ""
        newPassword.value = ""
        confirmPassword.value = ""
        this.confirmationCode.value = ""
    }
}
