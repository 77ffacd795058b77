/*
 * Turns off PIN lock through the security repository, keeping the security section's saving flag
 * true while the call runs. On success it updates the state, the vault and the PIN settings, then
 * shows a message. On failure it only clears the saving flag and shows a mapped error.
 */
package ui.settings

import app.util.suspendRunCatching
import app.errors.ErrorMapper

internal suspend fun SettingsViewModel.disablePinCoroutine(
    passwordRef: String,
    pinRef: String
) {
    // This is set before the call so the UI can show the pending save. Both result branches reset
    // it.
    _uiState.value = _uiState.value.copy(security = _uiState.value.security.copy(saving = true))

    val result = suspendRunCatching {
        securityRepo.setPinLock(
            enabled = false,
            passwordRef = passwordRef.trim(),
            pinRef = pinRef.trim()
        )
    }

    result.onSuccess {
        _uiState.value = _uiState.value.copy(
            security = _uiState.value.security.copy(
                saving = false,
                security = _uiState.value.security.security.copy(
                    pin = _uiState.value.security.security.pin.copy(enabled = false)
                )
            )
        )
        logger.i("pin_disabled")
        vault.onPinDisabled()
        // Two-factor is read after the state copy above, so PIN is applied as disabled while
        // two-factor keeps its current value.
        applyPinSettings(
            enabled = false,
            _uiState.value.security.security.twoFactor.enabled
        )
        showMessage("PIN отключён")
    }

    result.onFailure { error ->
        _uiState.value = _uiState.value.copy(security = _uiState.value.security.copy(saving = false))
        showMessage(ErrorMapper.toUserMessage(error, "Ресурс не найден"))
    }
}
