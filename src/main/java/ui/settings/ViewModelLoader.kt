/*
 * Gives SettingsViewModel a file-private suspend shortcut that loads through its securityRepo.
 */
package ui.settings

private suspend fun SettingsViewModel.load2() = securityRepo.load()
