package ui.settings

import common.suspendRunCatching
import ru.drabetra.klubochek.data.repo.DeleteResolveAck

private class DeleteResolveAction(
    private val viewModel: SettingsViewModel,
    private val requestId: String,
    private val decision: String,
) {
    suspend operator fun invoke() {
        // The decision string is passed to the repository as given.
        suspendRunCatching { viewModel.repository.resolveDeleteRequest(requestId, decision) }
            .onSuccess { _: DeleteResolveAck ->
                viewModel.logger.i(
                    "delete_request_resolved",
                    mapOf("id" to requestId, "decision" to decision),
                )
                viewModel.showMessage("Заявка обработана")
                // Settings reload only after success, so the resolved request drops out of the
                // list. On failure, only the error message is shown.
                viewModel.loadSettings()
            }
            .onFailure { viewModel.showMessage(viewModel.errorMessage(it)) }
    }
}
