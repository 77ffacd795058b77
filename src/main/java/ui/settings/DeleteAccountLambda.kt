/*
 * Sends an account-deletion request through the security repository and turns the acknowledgement
 * into profile state, analytics and a user message. When the server deletes at once, the session
 * is refreshed and an idle event is emitted. When deletion is deferred, the profile is marked
 * pending with the server's date and settings reload. Request failures become a message through
 * ErrorMapper.
 */
package ui.settings

import app.errors.ErrorMapper
import app.util.safeCall

import ru.drabetra.klubochek.data.repo.DeleteAccountAck

internal suspend fun SettingsViewModel.DeleteAccountLambda(
    password: String,
    totpCode: String,
    reason: String,
    recaptchaToken: String?,
    otpVerifiedToken: String?) {
  safeCall {
        // A blank or whitespace-only reason is sent as null rather than as an empty string.
        securityRepo.requestDeleteAccount(
            password = password,
            totpCode = totpCode,
            reason = reason.trim().ifBlank { null },
            recaptchaToken = recaptchaToken,
            otpVerifiedToken = otpVerifiedToken)
      }
      .onSuccess { ack ->
        if (ack.deleted) {
          analytics.track("delete_account_deleted", emptyMap())
          showMessage(
              if (ack.familyDeleted) {
                "Аккаунт и семейное пространство удалены"
              } else {
                "Аккаунт удалён"
              })
          safeCall { session.refresh() }
              .onFailure {
                // If the session refresh fails, the pending-delete fields are still cleared, so
                // the profile does not keep showing a schedule for an account that is gone.
                _uiState.value =
                    _uiState.value.copy(
                        profile =
                            _uiState.value.profile.copy(
                                deleteScheduledFor = null,
                                pendingDelete = false,
                            ))
              }
          eventFlow.emit(UiEvent.Idle)
        } else {
          // Storing ack.executeAt lets the profile show when the deferred deletion will run.
          _uiState.value =
              _uiState.value.copy(
                  profile =
                      _uiState.value.profile.copy(
                          deleteScheduledFor = ack.executeAt,
                          pendingDelete = true,
                      ))
          analytics.track(
              "delete_account_requested",
              mapOf("needsAdultConfirmation" to ack.needsAdultConfirmation.toString()))
          showMessage(
              if (ack.needsAdultConfirmation) {
                "Заявка создана: другой взрослый должен подтвердить удаление в течение 72 часов"
              } else {
                "Заявка создана: данные будут полностью удалены через 72 часа — до этого момента её можно отменить"
              })
          loadSettings()
        }
      }
      .onFailure { showMessage(ErrorMapper.toMessage(it, "Ресурс не найден")) }
}
