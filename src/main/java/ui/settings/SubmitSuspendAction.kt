/*
 * Suspending passthrough that saves one platform's notification toggle through notificationRepo.
 */
package ui.settings

suspend fun SettingsViewModel.updateMessengerPrefs(platform: String, enabled: Boolean) =
    notificationRepo.updateNotificationPrefs(platform, enabled)
