/*
 * Sends an ownership transfer to newOwner through CoroutineHelper.runSafely and reports the
 * outcome on the settings view model. Success logs the new owner and the ack's transferred flag,
 * shows a toast and refreshes the session. Failure shows the error mapped with a not-found
 * message.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import kotlinx.coroutines.CoroutineScope

class TransferOwnershipAction(
    private val viewModel: SettingsViewModel,
    private val newOwner: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoroutineHelper.runSafely(TransferOwnershipRequest(viewModel, newOwner)).onSuccess { ack ->
            viewModel.logger.logEvent(event = "ownership_transferred", params = mapOf("newOwner" to newOwner, "transferred" to ack.transferred.toString()))
            viewModel.showToast("Владение передано")
            // The tab's members and owner controls come from the session: read it again.
            viewModel.session.refresh()
        }.onFailure { error ->
            viewModel.showMessage(ErrorMapper.toMessage(original = error, notFoundMessage = "Ресурс не найден"))
        }
    }
}
