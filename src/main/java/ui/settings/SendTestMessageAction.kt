/*
 * Sends a messenger test notification: on success it logs the send and shows a confirmation, and
 * on failure it shows the error text.
 */
package ui.settings

import app.util.suspendRunCatching

suspend fun SettingsViewModel.sendTestMessage(platform: String) {
    suspendRunCatching {
        notificationRepo.sendTestMessage(platform)
    }.onSuccess {
        logger.logEvent(
            "messenger_test_sent",
            mapOf("platform" to platform),
        )
        // Matching ignores case, so "TELEGRAM" is shown as "Telegram", while any other platform
        // name is shown exactly as passed.
        val label = when (platform.lowercase()) {
            "telegram" -> "Telegram"
            "max" -> "MAX"
            else -> platform
        }
        showMessage("Тестовое сообщение отправлено в $label")
    }.onFailure { throwable ->
        showMessage(errorMessage(throwable))
    }
}
