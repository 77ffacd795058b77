package ui.settings

import app.util.suspendRunCatching

/** Revokes every session except the current one. On success the local sessions
 *  list is pruned to the current session. */
suspend fun SettingsViewModel.revokeOtherSessions() {
    suspendRunCatching { securityRepo.revokeOtherSessions() }.fold(
        { ack ->
            // Keep only the current session in the list.
            val security = _uiState.value.security.security
            // The list is pruned locally without reloading from the server.
            _uiState.value = _uiState.value.copy(
                security = _uiState.value.security.copy(
                    security = security.copy(sessions = security.sessions.filter { it.current }),
                ),
            )
            logger.i("other_sessions_revoked", emptyMap())
            // A revoked count of zero falls back to a generic message instead of showing the
            // count.
            showMessage(if (ack.revoked > 0) "Завершено сеансов: ${ack.revoked}" else "Другие сеансы завершены")
        },
        { showMessage(treatAsFamilyNotFound(it, "Ресурс не найден")) },
    )
}
