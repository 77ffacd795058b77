/*
 * Sets the security section's saving flag, then runs SubmitFormJob with the account id, password
 * and code inside runSuspendCatching. On success it marks two-factor as disabled, clears saving,
 * logs the event, reapplies the PIN settings and shows a confirmation. On failure it clears saving
 * and shows a message built from the error.
 */
package ui.settings

import app.util.runSuspendCatching

/**
 * Disable two-factor authentication, updating state afterwards.
 */
internal class DisableTwoFactorAction(
    private val viewModel: SettingsViewModel,
    private val accountId: String,
    private val password: String,
    private val code: String,
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // Saving is cleared in both the success and the failure branch below.
            uiState.value = uiState.value.copy(
                security = uiState.value.security.copy(saving = true),
            )
            runSuspendCatching {
                SubmitFormJob(viewModel, accountId, password, code)()
            }.onSuccess {
                // State is read again after the suspended call, so only twoFactor.enabled and
                // saving change and the other security fields stay as they are now.
                uiState.value = uiState.value.copy(
                    security = uiState.value.security.copy(
                        security = uiState.value.security.security.copy(
                            twoFactor = uiState.value.security.security.twoFactor.copy(enabled = false),
                        ),
                        saving = false,
                    ),
                )
                logger.i("2fa_disabled", emptyMap())
                // Keeps the current PIN flag and passes false as the second argument, after
                // two-factor is already marked off in state.
                applyPinSettings(uiState.value.security.security.pin.enabled, false)
                showMessage("2FA отключена")
            }.onFailure { error ->
                uiState.value = uiState.value.copy(
                    security = uiState.value.security.copy(saving = false),
                )
                showMessage(
                    error.toErrorMessage(
                        fallback = "Ресурс не найден",
                    ),
                )
            }
        }
    }
}
