/*
 * Sends a test messenger notification for the given token through the notification repository.
 */
package ui.settings

suspend fun SubmitCoroutine(viewModel: SettingsViewModel, token: String){
    viewModel.notificationRepo.testMessenger(token)
}
