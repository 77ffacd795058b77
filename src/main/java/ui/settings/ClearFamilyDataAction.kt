/*
 * Sets the family card's saving flag, runs the repository clear and resets the flag on both
 * outcomes before showing a message. On success it logs the counts and refreshes the session; a
 * failure's message comes from treatAsFamilyNotFound with a fallback text.
 */
package ui.settings

import app.util.suspendRunCatching

/** Clears the family's data; on success logs it, reports it and reloads. */
suspend fun SettingsViewModel.clearFamilyData(
    familyKey: String,
    familyName: String,
    source: String,
) {
    _uiState.value = _uiState.value.copy(family = _uiState.value.family.copy(saving = true))
    suspendRunCatching { familyRepo.clearFamilyData(familyKey, familyName, source) }.fold(
        { ack ->
            _uiState.value = _uiState.value.copy(family = _uiState.value.family.copy(saving = false))
            logger.i("family_data_cleared", mapOf("cleared" to ack.cleared.toString(), "removed" to ack.removed.size.toString()))
            showMessage("Данные семьи очищены безвозвратно")
            // The refresh is wrapped on its own and its result is dropped, so a refresh error
            // never reaches the failure branch below.
            suspendRunCatching { session.refresh() }
        },
        {
            _uiState.value = _uiState.value.copy(family = _uiState.value.family.copy(saving = false))
            showMessage(treatAsFamilyNotFound(it, "Ресурс не найден"))
        },
    )
}
