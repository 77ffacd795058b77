/*
 * Runs an email change: it marks the security section as saving, calls the security repository's
 * changeEmail with the password, step-up code and new address, and writes the outcome back into
 * the view model's UI state. On success the new address becomes pending and the current one is
 * kept. Either way, saving is cleared and the typed password is wiped.
 */
package ui.settings

import app.util.suspendRunCatching

import ru.drabetra.klubochek.data.models.EmailPendingAck
import ru.drabetra.klubochek.data.repo.EmailState
import ru.drabetra.klubochek.data.repo.SecurityState

internal suspend fun EmailChangeSuspendLambda(
    viewModel: SettingsViewModel,
    stepUpCode: String,
    newEmail: String,
    password: String,
) {
    // Sets saving before the suspend call. Both branches below reset it.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        security = viewModel._uiState.value.security.copy(saving = true),
    )
    suspendRunCatching {
        viewModel.securityRepo.changeEmail(password, stepUpCode, newEmail)
    }.onSuccess { ack: EmailPendingAck ->
        val security = viewModel._uiState.value.security
        val securityState: SecurityState = security.security
        viewModel._uiState.value = viewModel._uiState.value.copy(
            security = security.copy(
                saving = false,
                security = securityState.copy(
                    email = EmailState(
                        current = securityState.email.current,
                        pending = ack.pending ?: newEmail,
                    ),
                ),
                emailPassword = "",
            ),
        )
        viewModel.analytics.logEvent("email_change_requested", emptyMap())
        viewModel.showMessage("Письмо подтверждения отправлено на $newEmail")
    }.onFailure { err ->
        viewModel._uiState.value = viewModel._uiState.value.copy(
            security = viewModel._uiState.value.security.copy(
                saving = false,
                emailPassword = "",
            ),
        )
        viewModel.showMessage(err.friendlyMessage("Ресурс не найден"))
    }
}
