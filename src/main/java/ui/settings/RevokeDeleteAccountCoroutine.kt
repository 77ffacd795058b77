package ui.settings

import app.errors.ErrorMapper
import app.util.runSuspendCatching

import kotlinx.coroutines.flow.update

/**
 * Coroutine body that revokes a deferred-delete request and reports `delete_account_revoked`.
 */
class RevokeDeleteAccountCoroutine(private val viewModel: SettingsViewModel) {
    /**
     * Revokes the pending account deletion request and clears the local deadline.
     *
     * Calls the server, clears deleteScheduledFor and pendingDelete in ProfileUiState,
     * emits an analytics event, and shows a success message. On failure shows a
     * readable error message.
     */
    suspend operator fun invoke() {
        runSuspendCatching { RevokeDeleteRequestCoroutine(viewModel).invoke() }
            .onSuccess {
                // Local state is cleared only after the server accepts the revoke. On failure the
                // deadline stays visible.
                viewModel.uiStateFlow.update {
                    // Both fields are reset together, so no pending flag is left without a
                    // deadline.
                    it.copy(profile = it.profile.copy(
                            deleteScheduledFor = null, pendingDelete = false,
                        ),
                    )
                }
                // No properties are sent with this event.
                viewModel.logger.i("delete_account_revoked", emptyMap())
                viewModel.showMessage(
                    "Заявка на удаление отозвана — аккаунт и данные сохранены"
                )
            }
            .onFailure { e ->
                viewModel.showMessage(
                    ErrorMapper.toReadableMessage(
                        e,
                        notFound = "Ресурс не найден",
                    )
                )
            }
    }
}
