/*
 * View-model actions no repository has a member for: the e-mail change confirmed with the mailed code
 * (ConfirmEmailChangeRequest to POST /api/auth/confirm-email) and the family's deletion (DELETE
 * /api/family). They go through the view model's ApiClient.
 */
package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.drabetra.klubochek.core.auth.ConfirmEmailChangeRequest

/** Confirms the change with the code the mail to the new address carries (ConfirmEmailChangeRequest). */
fun SettingsViewModel.confirmEmailChange(newEmail: String, confirmation: String) {
    viewModelScope.launch {
        runCatching { apiClient.post("/api/auth/confirm-email", apiClient.json.encodeToString(ConfirmEmailChangeRequest.serializer(), ConfirmEmailChangeRequest(confirmation.trim()))) }
            .onSuccess {
                updateNewEmailConfirmation("")
                logger.logEvent("email_changed", emptyMap())
                showMessage("E-mail изменён на $newEmail")
                refreshSecurity()
                session.refresh()
            }
            .onFailure { e -> showMessage(errorMessage(e)) }
    }
}

/** Deletes the family (DELETE /api/family); the session is read again, as after leaving. */
fun SettingsViewModel.deleteFamily() {
    viewModelScope.launch {
        runCatching { apiClient.delete("/api/family") }
            .onSuccess { logger.logEvent("family_deleted", emptyMap()); onFamilyLeft("Семья удалена") }
            .onFailure { e -> showMessage(errorMessage(e)) }
    }
}
