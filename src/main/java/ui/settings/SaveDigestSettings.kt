/*
 * Saves the digest notification settings through UpdateDigestAction and keeps the view model's
 * digestSaving flag in step, setting it before the call and clearing it afterwards on either
 * outcome. On success the returned acknowledgement is stored and logged; on failure a mapped error
 * message is shown.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.repo.UpdateDigestRequest

class SaveDigestSettings(
    private val viewModel: SettingsViewModel,
    private val request: UpdateDigestRequest,
) {
    suspend operator fun invoke() {
        // Each state update copies the value current at that moment, so other fields changed in
        // the meantime are kept.
        viewModel.mutableState.value = viewModel.mutableState.value.let {
            it.copy(notifications = it.notifications.copy(digestSaving = true))
        }
        CoroutineHelper.runCatchingSuspend {
            UpdateDigestAction(viewModel, request)()
        }.onSuccess { ack ->
            viewModel.mutableState.value = viewModel.mutableState.value.let {
                it.copy(notifications = it.notifications.copy(digest = ack, digestSaving = false))
            }
            // A missing digest or missing field is logged as the text null, so the log map always
            // has all three keys.
            viewModel.logger.i(
                "digest_settings_changed",
                mapOf(
                    "enabled" to (ack.digest?.enabled?.toString() ?: "null"),
                    "hour" to (ack.digest?.hour?.toString() ?: "null"),
                    "channel" to (ack.digest?.channel ?: "null"),
                ),
            )
        }.onFailure { error ->
            viewModel.mutableState.value = viewModel.mutableState.value.let {
                // Clearing the flag here as well stops the saving state from sticking after an
                // error; the previously stored digest is left unchanged.
                it.copy(notifications = it.notifications.copy(digestSaving = false))
            }
            viewModel.showMessage(ErrorMapper.toUserMessage(error, "Ресурс не найден"))
        }
    }
}
