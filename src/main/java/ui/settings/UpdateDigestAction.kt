package ui.settings

import ru.drabetra.klubochek.data.repo.UpdateDigestRequest

/**
 * Send a digest settings update through the notification repository.
 */
internal class UpdateDigestAction(
    private val viewModel: SettingsViewModel,
    private val digestRequest: UpdateDigestRequest,
) {
    /**
     * Returns the repository result unchanged. No UI state or message is touched here.
     */
    suspend operator fun invoke() =
        viewModel.notificationRepo.updateDigestState(digestRequest)
}
