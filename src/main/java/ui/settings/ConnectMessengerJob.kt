/*
 * Connects the messenger for userId with the phone, or unlinks it when withPhone is false, then
 * returns the refreshed messenger list; repository exceptions propagate to the caller.
 */
package ui.settings

import ru.drabetra.klubochek.data.repo.MessengerConnectRequest

class ConnectMessengerJob(private val viewModel: SettingsViewModel, private val withPhone: Boolean, private val userId: String, private val phone: String) {
    // Подключить или отвязать мессенджер, затем перечитать список мессенджеров.
    suspend operator fun invoke() = run {
        val repo = viewModel.notificationRepo
        if (withPhone) {
            // A blank phone is sent as null; a non-blank one is passed untrimmed.
            val phoneTrim = if (phone.isBlank()) null else phone
            repo.connectMessenger(MessengerConnectRequest(userId, phoneTrim, true))
        } else {
            repo.unlinkMessenger(userId)
        }
        repo.fetchMessengers()
    }
}
