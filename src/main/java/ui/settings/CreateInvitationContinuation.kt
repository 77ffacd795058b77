package ui.settings

import app.model2.FamilyRole
import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper

/**
 * Creates an invitation for [email] with [role]. On success the returned invitation, if any, is
 * appended to the outgoing list, the event is logged and a confirmation is shown; when the mail
 * could not be sent the user is asked to pass the code on manually. On failure the mapped error
 * message is shown.
 */
suspend fun SettingsViewModel.createInvitation(email: String, role: FamilyRole) {
    // Failures from the send are shown through ErrorMapper with the given fallback text.
    CoroutineHelper.runSafely { sendInviteLambda(this, email, role) }
        .onSuccess { (invitation, mailFailed) ->
            // Append the new invitation, if the server returned one.
            _uiState.value = _uiState.value.copy(
                family = _uiState.value.family.copy(
                    outgoingInvitations = _uiState.value.family.outgoingInvitations +
                        listOfNotNull(invitation)
                )
            )
            // Logged only on success, after the state update; the entry carries the raw email
            // address.
            logger.i("invitation_created", mapOf("email" to email, "role" to role.name))
            // mailFailed is nullable; only an explicit true picks the manual-code message, and
            // null counts as sent.
            val message = if (mailFailed == true) {
                "Приглашение создано, но письмо не удалось отправить (сбой почты) — передайте код вручную"
            } else {
                "Приглашение отправлено на $email"
            }
            startEmailAction(message)
        }
        .onFailure { error ->
            showMessage(
                ErrorMapper.messageFor(
                    error,
                    "Ресурс не найден"
                )
            )
        }
}
