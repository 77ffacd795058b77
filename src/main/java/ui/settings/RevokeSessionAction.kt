/*
 * Asks the security repository to revoke one session by id. If that succeeds, it removes every
 * session with that id from the held list, logs the id and shows a confirmation. If it fails, it
 * shows a message built from the error. It never sets a saving flag.
 */
package ui.settings

import app.util.runSuspendCatching

/**
 * Revoke a session and drop it from the session list once the call succeeds.
 */
internal class RevokeSessionAction(
    private val viewModel: SettingsViewModel,
    private val sessionId: String,
) {
    suspend operator fun invoke() {
        runSuspendCatching {
            viewModel.securityRepo.revokeSession(sessionId)
        }.onSuccess {
            with(viewModel) {
                // The list is filtered in place rather than reloaded, so other sessions keep their
                // current data. If no entry matches the id, the list stays the same.
                uiState.value = uiState.value.copy(
                    security = uiState.value.security.copy(
                        security = uiState.value.security.security.copy(
                            sessions = uiState.value.security.security.sessions.filterNot { s ->
                                s.id == sessionId
                            },
                        ),
                    ),
                )
                logger.i("session_revoked", mapOf("id" to sessionId))
                showMessage("Сеанс завершён")
            }
        }.onFailure { error ->
            viewModel.showMessage(
                error.toErrorMessage(
                    fallback = "Ресурс не найден",
                ),
            )
        }
    }
}
