/*
 * View-model actions whose repository members are not written yet: SecurityApi.confirmEmailChange
 * (POST /api/auth/confirm-email {token}) and FamilyRepository.deleteFamily (DELETE /api/family), both
 * asked of app/remote. This file stays out of the build until they land.
 */
package ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** Confirms the change with the code the mail to the new address carries (ConfirmEmailChangeRequest). */
fun SettingsViewModel.confirmEmailChange(newEmail: String, confirmation: String) {
    viewModelScope.launch {
        runCatching { securityRepo.confirmEmailChange(confirmation.trim()) }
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
        runCatching { familyRepo.deleteFamily() }
            .onSuccess { logger.logEvent("family_deleted", emptyMap()); onFamilyLeft("Семья удалена") }
            .onFailure { e -> showMessage(errorMessage(e)) }
    }
}
