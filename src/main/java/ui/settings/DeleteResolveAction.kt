/*
 * Resolves one delete request by passing the held request id and decision to the view model's
 * security repository. On success it logs the result, shows a confirmation, and reloads the
 * settings and then the delete state. On failure it shows the view model's error text.
 */
package ui.settings

import app.util.suspendRunCatching
import ru.drabetra.klubochek.data.repo.DeleteResolveAck

internal class DeleteResolveAction(
    private val viewModel: SettingsViewModel,
    private val requestId: String,
    private val decision: String,
) {
    /** The same, launched with its scope. */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The scope overload above ignores its scope and runs this same body.
     */
    suspend operator fun invoke() {
        suspendRunCatching { viewModel.securityRepo.resolveDeleteRequest(requestId, decision) }
            .onSuccess { _: DeleteResolveAck ->
                viewModel.logger.i(
                    "delete_request_resolved",
                    mapOf("id" to requestId, "decision" to decision),
                )
                viewModel.showMessage("Заявка обработана")
                viewModel.loadSettings()
                // loadSettings loads once: the request list is read again here.
                viewModel.loadDeleteState()
            }
            .onFailure { viewModel.showMessage(viewModel.errorMessage(it)) }
    }
}
