/*
 * Forwards a deletion request to notificationRepo and returns whatever its requestDelete call
 * yields.
 */
package ui.settings

internal suspend fun SettingsViewModel.requestDeleteCoroutine() = notificationRepo.requestDelete()
