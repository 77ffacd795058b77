/*
 * Private helper passing login, password and token straight to securityRepo.updateCredentials.
 */
package ui.settings

private suspend fun SettingsViewModel.updateCredentialsCoroutine(login: String, password: String, token: String) = securityRepo.updateCredentials(login, password, token)
