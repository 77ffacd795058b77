/*
 * Turns one messenger binding, picked by platform and bindingId, on or off by running a
 * MessengerToggleJob inside CoroutineHelper.safeCall. The outcome is mirrored in the notifications
 * part of the view model's state. messengerSaving is raised before the job starts and cleared on
 * both the success and the failure path.
 */
package ui.settings

import app.coroutines.CoroutineHelper

class MessengerToggleCoroutine(
    private val viewModel: SettingsViewModel,
    private val platform: String,
    private val bindingId: String,
    private val enabled: Boolean,
) {
    suspend fun invoke() {
        viewModel.state.value = viewModel.state.value.copy(
            notifications = viewModel.state.value.notifications.copy(messengerSaving = true),
        )
        // On success the result holds the new messenger list, which replaces the old one in the
        // state.
        val result = CoroutineHelper.safeCall(MessengerToggleJob(null, platform, bindingId, viewModel, enabled))
        result.onSuccess { newList ->
            viewModel.state.value = viewModel.state.value.copy(
                notifications = viewModel.state.value.notifications.copy(
                    messengers = newList,
                    messengerSaving = false,
                ),
            )
            viewModel.logger.logEvent("messenger_set", mapOf("platform" to platform, "enabled" to enabled.toString()))
            viewModel.showMessage(if (enabled) "Мессенджер обновлён" else "Мессенджер отвязан")
        }
        // A failure keeps the previous messenger list, clears only the saving flag and shows an
        // error message.
        result.onFailure { e ->
            viewModel.state.value = viewModel.state.value.copy(
                notifications = viewModel.state.value.notifications.copy(messengerSaving = false),
            )
            viewModel.showMessage(errorMessage(e, "Ресурс не найден"))
        }
    }
}
