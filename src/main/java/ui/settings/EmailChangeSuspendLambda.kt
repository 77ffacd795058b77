package ui.settings

import ru.drabetra.klubochek.data.models.EmailPendingAck
import ru.drabetra.klubochek.data.repo.EmailState
import ru.drabetra.klubochek.data.repo.SecurityState

private suspend fun EmailChangeSuspendLambda(
    viewModel: SettingsViewModel,
    oldEmail: String,
    newEmail: String,
    password: String,
) {
    // Marks security as saving before the suspending request so the UI can reflect progress.
    viewModel._uiState.value = viewModel._uiState.value.copy(
        security = viewModel._uiState.value.security.copy(saving = true),
    )
    suspendRunCatching {
        viewModel.repository.requestEmailChange(
            currentEmail = oldEmail,
            newEmail = newEmail,
            currentPassword = password,
        )
    }.onSuccess { ack: EmailPendingAck ->
        val security = viewModel._uiState.value.security
        // State is re-read after the suspension, not captured before it, so changes made while the
        // request ran are kept.
        val securityState: SecurityState = security.securityState
        // The current address is left unchanged; pending falls back to the requested address when
        // the server returns none.
        viewModel._uiState.value = viewModel._uiState.value.copy(
            security = security.copy(
                saving = false,
                securityState = securityState.copy(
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
