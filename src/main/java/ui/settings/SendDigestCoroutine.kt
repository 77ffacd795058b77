/*
 * Triggers an immediate digest send, holding digestSending true while RequestDeleteCoroutine runs
 * under CoroutineHelper.safeCall. On success it may merge the acknowledged send times into the
 * stored digest, then clears the flag, logs the event and shows a confirmation. On failure it
 * clears the flag and shows a mapped error.
 */
package ui.settings

import app.coroutines.CoroutineHelper
import app.errors.ErrorMapper
import ru.drabetra.klubochek.data.models.DigestSettings
import ru.drabetra.klubochek.data.models.DigestStateAck

class SendDigestCoroutine(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val state = viewModel.uiStateFlow
        state.value = state.value.copy(notifications = state.value.notifications.copy(digestSending = true))
        CoroutineHelper.safeCall { RequestDeleteCoroutine(viewModel).run() }
            .onSuccess { ack ->
                val current = state.value.notifications.digest
                val settings = current?.digest
                // The merge needs loaded digest state, its settings and an acknowledged
                // lastSentDay. If any of these is null, the stored digest stays unchanged, yet
                // success is still reported.
                if (current != null && settings != null && ack.lastSentDay != null) {
                    // The other fields are copied from the current settings. A null ack.lastSentAt
                    // keeps the previous timestamp.
                    val updated = DigestSettings(
                        enabled = settings.enabled,
                        hour = settings.hour,
                        tz = settings.tz,
                        channel = settings.channel,
                        lastSentAt = ack.lastSentAt ?: settings.lastSentAt,
                        lastSentDay = ack.lastSentDay,
                    )
                    state.value = state.value.copy(
                        notifications = state.value.notifications.copy(
                            digest = DigestStateAck(updated, current.channels, current.canEnable),
                        ),
                    )
                }
                // This line re-reads state.value, so the digest merged just above is kept when the
                // flag is cleared.
                state.value = state.value.copy(notifications = state.value.notifications.copy(digestSending = false))
                viewModel.logger.logEvent("digest_send_now", emptyMap())
                viewModel.showMessage("Сводка отправлена")
            }.onFailure {
                state.value = state.value.copy(notifications = state.value.notifications.copy(digestSending = false))
                viewModel.showMessage(ErrorMapper.toMessage(it, "Ресурс не найден"))
            }
    }
}
