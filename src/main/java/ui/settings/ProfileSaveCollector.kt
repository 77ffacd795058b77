/*
 * Sends the profile draft to the API and writes the outcome into the view model's UI state. A
 * blank display name or check-in message is sent as null. On success, the returned user replaces
 * the profile user and loading is cleared, then an event is logged and a confirmation shown. On
 * failure, only loading is cleared, and ErrorHandling picks the message shown, with a fixed
 * fallback.
 */
package ui.settings

import errors.ErrorHandling
import app.util.runCatchingSuspend

suspend fun ProfileSaveCollector(viewModel: SettingsViewModel, profileDraft: AccountState) {
    runCatchingSuspend {
        viewModel.apiService.updateProfile(
            UpdateProfileRequest(
                displayName = profileDraft.displayName.ifBlank { null },
                checkInMessage = profileDraft.checkInMessage.ifBlank { null },
                selectedAuraId = profileDraft.selectedAuraId,
            )
        )
    }.onSuccess { updated ->
        viewModel._uiState.value = viewModel._uiState.value.copy(
            profile = viewModel._uiState.value.profile.copy(
                loading = false,
                user = updated,
            )
        )
        viewModel.logger.logEvent("profile_updated", mapOf("displayName" to updated.displayName))
        viewModel.showMessage("Профиль сохранён")
    }.onFailure {
        viewModel._uiState.value = viewModel._uiState.value.copy(
            profile = viewModel._uiState.value.profile.copy(
                loading = false,
            )
        )
        val msg = ErrorHandling.userMessage(
            error = it,
            fallback = "Ресурс не найден",
        )
        viewModel.showMessage(msg)
    }
}
